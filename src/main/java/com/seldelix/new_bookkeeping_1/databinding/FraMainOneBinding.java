/*
 * Binds the first main tab: six tappable views, three number TextViews, zwtit, a RecyclerView and
 * container5. The constructor finds every view once by id. setOnClickListener gives the same
 * listener to the six tappable views, so that listener tells them apart by id. ivAdd is the view
 * the test driver clicks to open the add-record screen.
 */
package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fra_main_one.xml: a field per view id, as data binding generates it.
 */
public class FraMainOneBinding extends ViewDataBinding {
    public final TextView rl;
    public final View rlMore;
    public final View rlimg;
    public final View icSearch;
    public final View changeBack;
    public final View ivAdd;
    public final TextView ysrNum;
    public final TextView yzcNum;
    public final TextView shengyuNum;
    public final View zwtit;
    public final RecyclerView recycler;
    public final FrameLayout container5;

    public FraMainOneBinding(View root) {
        super(root);
        rl = root.findViewById(R.id.rl);
        rlMore = root.findViewById(R.id.rlMore);
        rlimg = root.findViewById(R.id.rlimg);
        icSearch = root.findViewById(R.id.ic_search);
        changeBack = root.findViewById(R.id.changeBack);
        ivAdd = root.findViewById(R.id.iv_add);
        ysrNum = root.findViewById(R.id.ysr_num);
        yzcNum = root.findViewById(R.id.yzc_num);
        shengyuNum = root.findViewById(R.id.shengyu_num);
        zwtit = root.findViewById(R.id.zwtit);
        recycler = root.findViewById(R.id.recycler);
        container5 = root.findViewById(R.id.container5);
    }

    /**
     * The layout's onClickListener variable: set on each of its clickable views.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // The three number TextViews, zwtit, recycler and container5 get no listener here.
        rl.setOnClickListener(listener);
        rlMore.setOnClickListener(listener);
        rlimg.setOnClickListener(listener);
        icSearch.setOnClickListener(listener);
        changeBack.setOnClickListener(listener);
        ivAdd.setOnClickListener(listener);
    }
}
