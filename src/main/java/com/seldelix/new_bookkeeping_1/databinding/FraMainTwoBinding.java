/*
 * Binds the second main tab: rl, four type views, four select views, shengyuNum and a FrameLayout.
 * The constructor finds each view once by id. setOnClickListener hands the listener to the four
 * type views only. The select views are never made clickable here.
 */
package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fra_main_two.xml: a field per view id, as data binding generates it.
 */
public class FraMainTwoBinding extends ViewDataBinding {
    public final TextView rl;
    public final View typeRed;
    public final View typeBlack;
    public final View typePink;
    public final View typeGreen;
    public final View selectRed;
    public final View selectBlack;
    public final View selectPink;
    public final View selectGreen;
    public final TextView shengyuNum;
    public final FrameLayout container;

    public FraMainTwoBinding(View root) {
        super(root);
        rl = root.findViewById(R.id.rl);
        typeRed = root.findViewById(R.id.type_red);
        typeBlack = root.findViewById(R.id.type_black);
        typePink = root.findViewById(R.id.type_pink);
        typeGreen = root.findViewById(R.id.type_green);
        selectRed = root.findViewById(R.id.select_red);
        selectBlack = root.findViewById(R.id.select_black);
        selectPink = root.findViewById(R.id.select_pink);
        selectGreen = root.findViewById(R.id.select_green);
        shengyuNum = root.findViewById(R.id.shengyu_num);
        container = root.findViewById(R.id.container);
    }

    /**
     * The layout's onClickListener variable: set on each of its clickable views.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // The shared listener can tell these four apart by id, for example R.id.type_red against
        // R.id.type_green.
        typeRed.setOnClickListener(listener);
        typeBlack.setOnClickListener(listener);
        typePink.setOnClickListener(listener);
        typeGreen.setOnClickListener(listener);
    }
}
