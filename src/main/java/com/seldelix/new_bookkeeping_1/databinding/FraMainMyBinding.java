/*
 * Binds the settings tab: six clickable rows, a switch and the text that shows the cache size. The
 * constructor resolves each view once. setOnClickListener then routes all six rows to one
 * listener, which must tell them apart by view id. setTotalCacheSize writes a prepared string,
 * such as the one from CacheDataManager.getTotalCacheSize.
 */
package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fra_main_my.xml: a field per view id, as data binding generates it.
 */
public class FraMainMyBinding extends ViewDataBinding {
    public final LinearLayout llMineAboutUs;
    public final LinearLayout llMineYinsi;
    public final LinearLayout llMineTiaokuan;
    public final LinearLayout llMineMessage;
    public final LinearLayout llMineClear;
    public final LinearLayout llYinsiSetting;
    /**
     * The switch is left out of setOnClickListener below, so taps on it never reach the shared
     * listener.
     */
    public final Switch stGxh;
    public final TextView tvCacheSize;

    public FraMainMyBinding(View root) {
        super(root);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineClear = root.findViewById(R.id.ll_mine_clear);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
        stGxh = root.findViewById(R.id.st_gxh);
        tvCacheSize = root.findViewById(R.id.tv_cache_size);
    }

    /**
     * The layout's onClickListener variable: set on each of its clickable views.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // Each row simply takes the value given, so passing null removes the listener from all six
        // rows at once.
        llMineAboutUs.setOnClickListener(listener);
        llMineYinsi.setOnClickListener(listener);
        llMineTiaokuan.setOnClickListener(listener);
        llMineMessage.setOnClickListener(listener);
        llMineClear.setOnClickListener(listener);
        llYinsiSetting.setOnClickListener(listener);
    }

    /**
     * The layout's totalCacheSize variable, shown beside the clear-cache row.
     */
    public void setTotalCacheSize(String totalCacheSize) {
        // The text is shown as given, for example "1.5M" or "2.0K" as CacheDataManager formats it.
        tvCacheSize.setText(totalCacheSize);
    }
}
