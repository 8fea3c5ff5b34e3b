/*
 * Renders the same date-grouped transaction rows as FlowingWaterAdapter, and also writes into each
 * row the sum of all negative amounts in the list. The sum is recomputed over the whole list on
 * every bind, so it reflects the current data. The cost is a full pass over the list for each row
 * bound.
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

public class FlowingWaterAdapter2 extends BaseRecylerAdapter<FlowingWaterEntity> {

    private Context context;

    private float totalExpense = 0;

    public FlowingWaterAdapter2(Context context, List<FlowingWaterEntity> datas, int item_bill) {
        super(context, datas, item_bill);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // Reset before summing, otherwise each bind would add the whole list's total on top of the
        // previous result.
        totalExpense = 0;

        // Only amounts containing "-" are added, so the total is zero or negative. For example,
        // "-12.5", "30" and "-7.5" give -20.0.
        for (FlowingWaterEntity bill : mDatas) {
            if (bill.getAmount().contains("-")) {
                // Float.parseFloat throws NumberFormatException if an amount is not a plain number.
                totalExpense += Float.parseFloat(bill.getAmount());
            }
        }

        if (position == 0) {
            holder.getView(R.id.con_date).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_date, mDatas.get(position).getBelongingDate() + "      " + VTBTimeUtils.formatDate(mDatas.get(position).getBelongingDate()));
        } else {
            if (mDatas.get(position).getBelongingDate().equals(mDatas.get(position - 1).getBelongingDate())) {
                holder.getView(R.id.con_date).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.con_date).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_date, mDatas.get(position).getBelongingDate() + "      " + VTBTimeUtils.formatDate(mDatas.get(position).getBelongingDate()));
            }
        }
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        TextView tv_money = holder.itemView.findViewById(R.id.tv_money);

        if (mDatas.get(position).getAmount().contains("-")) {
            tv_money.setTextColor(context.getColor(R.color.money_jian));
            tv_money.setText("↓ ￥" + mDatas.get(position).getAmount());
        } else {
            tv_money.setTextColor(context.getColor(R.color.money_jia));
            tv_money.setText("↑ ￥" + mDatas.get(position).getAmount());
        }

        // String.format without a locale uses the device default, so the decimal separator can
        // vary. -20.0 prints as ￥-20.00.
        holder.setText(R.id.tv_zzc, "￥" + String.format("%.2f", totalExpense));
        holder.setImageResource(R.id.iv_icon, BookCategories.iconForKey(mDatas.get(position).getKey()));


    }
}
