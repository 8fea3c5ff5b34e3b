package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fra_new_content.xml: a field per view id, as data binding generates it.
 */
public class FraNewContentBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    /**
     * This is the only id bound for fra_new_content.xml. It is null if the layout lacks it.
     */
    public FraNewContentBinding(View root) {
        super(root);
        recycler = root.findViewById(R.id.recycler);
    }
}
