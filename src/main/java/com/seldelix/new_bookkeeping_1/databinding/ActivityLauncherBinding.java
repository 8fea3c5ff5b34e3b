package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_launcher.xml: a field per view id, as data binding generates it.
 */
public class ActivityLauncherBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View masker;

    /**
     * Each id is looked up once under root; an id missing from the layout leaves its field null.
     */
    public ActivityLauncherBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
