/*
 * Holds the add-record screen's views, each found by id in the inflated root when the binding is
 * built. Besides a ViewPager2 and two radio buttons, it exposes a note field, a second input
 * field, and a KeyboardView with the views around it. The test driver's addRecord expects
 * llKeborad to be visible once a category is picked, and it taps keys on keyboardTemp by code.
 */
package com.seldelix.new_bookkeeping_1.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_new_content.xml: a field per view id, as data binding generates it.
 */
public class ActivityNewContentBinding extends ViewDataBinding {
    public final TextView tvNewCancle;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final ViewPager2 pageNew;
    public final EditText etNote;
    public final View viewKeborad;
    public final LinearLayout llKeborad;
    public final EditText etInput;
    /**
     * KeyboardHelper loads its number layout into a KeyboardView like this one and listens to its
     * keys, so no system keyboard is involved.
     */
    public final KeyboardView keyboardTemp;

    public ActivityNewContentBinding(View root) {
        super(root);
        tvNewCancle = root.findViewById(R.id.tv_new_cancle);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        pageNew = root.findViewById(R.id.page_new);
        etNote = root.findViewById(R.id.et_note);
        viewKeborad = root.findViewById(R.id.view_keborad);
        llKeborad = root.findViewById(R.id.ll_keborad);
        etInput = root.findViewById(R.id.et_input);
        keyboardTemp = root.findViewById(R.id.keyboard_temp);
    }
}
