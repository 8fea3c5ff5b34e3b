/*
 * Renders transaction entries grouped under date headers. A row shows its header only when it is
 * the first row or its date differs from the row above, so the list must already be ordered by
 * date for each day to get one header. Amounts containing a minus sign get one colour and a down
 * arrow, all others a different colour and an up arrow. The row icon is looked up from the entry's
 * category key.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.BookCategories;
import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;
import com.seldelix.new_bookkeeping_1.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 流水
 */

public class FlowingWaterAdapter extends BaseRecylerAdapter<FlowingWaterEntity> {

    private Context context;

    public FlowingWaterAdapter(Context context, List<FlowingWaterEntity> datas, int item_bill) {
        super(context, datas, item_bill);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Example: dates A, A, B show headers on rows 0 and 2 only, because row 1 matches row 0.
        if (position == 0) {
            holder.getView(R.id.con_date).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_date, mDatas.get(position).getBelongingDate() + "      " + VTBTimeUtils.formatDate(mDatas.get(position).getBelongingDate()));
        } else {
            if (mDatas.get(position).getBelongingDate().equals(mDatas.get(position - 1).getBelongingDate())) {
                // GONE removes the header's space entirely, and every branch sets visibility so a
                // recycled view never keeps a stale header.
                holder.getView(R.id.con_date).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.con_date).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_date, mDatas.get(position).getBelongingDate() + "      " + VTBTimeUtils.formatDate(mDatas.get(position).getBelongingDate()));
            }
        }
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        TextView tv_money = holder.itemView.findViewById(R.id.tv_money);

        // Only the presence of "-" decides the sign, so "-3.00" is shown as an outflow and "3.00"
        // as an inflow.
        if (mDatas.get(position).getAmount().contains("-")) {
            tv_money.setTextColor(context.getColor(R.color.money_jian));
            tv_money.setText("↓ ￥" + mDatas.get(position).getAmount());
        } else {
            tv_money.setTextColor(context.getColor(R.color.money_jia));
            tv_money.setText("↑ ￥" + mDatas.get(position).getAmount());
        }

        holder.setImageResource(R.id.iv_icon, BookCategories.iconForKey(mDatas.get(position).getKey()));


    }
}
