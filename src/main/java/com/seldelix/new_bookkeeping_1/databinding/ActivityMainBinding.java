/*
 * Holds the main screen's views: a ViewPager2 and four radio buttons. The constructor looks each
 * one up by id in the inflated root once and keeps it in a final field. Callers read the fields
 * after construction, and a view missing from the layout leaves its field null.
 */
package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_main.xml: a field per view id, as data binding generates it.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    public ActivityMainBinding(View root) {
        super(root);
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }
}
