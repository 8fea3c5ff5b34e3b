/*
 * Binds each category's icon and name into a list row and highlights at most one row, the one
 * whose index equals selectedPosition. setSe only stores the index, so the highlight moves only
 * when rows are bound again.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.entitys.BookCategoryEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 分类
 */

public class BookCategoryAdapter extends BaseRecylerAdapter<BookCategoryEntity> {
    private Context context;
    /**
     * -1 matches no row index, so no row is highlighted until setSe stores a real position.
     */
    private int      selectedPosition = -1; // 记录被选中的item位置


    @SuppressLint("ResourceAsColor")
    public BookCategoryAdapter(Context context, List<BookCategoryEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setImageResource(R.id.iv_list_bg, mDatas.get(position).getResIcon());
        holder.setText(R.id.tv_list_name, mDatas.get(position).getName());

        boolean isSelected = selectedPosition == position;
        // A row that is not selected gets a null background, which clears a highlight left on a
        // recycled view.
        holder.getLinearLayout(R.id.ll_item).setBackground(isSelected ? ContextCompat.getDrawable(context, R.drawable.shape_bg_main_title) : null);

    }

    // 获取选中的位置
    public int getSe() {
        return selectedPosition;
    }

    // 设置点击的位置
    public void setSe(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
