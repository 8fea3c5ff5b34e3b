/*
 * Binds the third main tab: the same five header views as tab one, a CalendarView, zwtit, a
 * RecyclerView and a FrameLayout. The constructor resolves each view once by id.
 * setOnClickListener gives one listener to the five header views only. The calendar is not among
 * them, so picking a day goes through the calendar's own callbacks.
 * VTBTimeUtils.formatCalendarToDateString turns a picked day into "yyyy/MM/dd".
 */
package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fra_main_three.xml: a field per view id, as data binding generates it.
 */
public class FraMainThreeBinding extends ViewDataBinding {
    public final TextView rl;
    public final View rlMore;
    public final View rlimg;
    public final View icSearch;
    public final View changeBack;
    public final CalendarView calendarView;
    public final View zwtit;
    public final RecyclerView recycler;
    public final FrameLayout container;

    public FraMainThreeBinding(View root) {
        super(root);
        rl = root.findViewById(R.id.rl);
        rlMore = root.findViewById(R.id.rlMore);
        rlimg = root.findViewById(R.id.rlimg);
        icSearch = root.findViewById(R.id.ic_search);
        changeBack = root.findViewById(R.id.changeBack);
        calendarView = root.findViewById(R.id.calendarView);
        zwtit = root.findViewById(R.id.zwtit);
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }

    /**
     * The layout's onClickListener variable: set on each of its clickable views.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // calendarView, zwtit, recycler and container get no listener here.
        rl.setOnClickListener(listener);
        rlMore.setOnClickListener(listener);
        rlimg.setOnClickListener(listener);
        icSearch.setOnClickListener(listener);
        changeBack.setOnClickListener(listener);
    }
}
