/*
 * One page of category choices shown as a five-column grid; the adapter keeps which cell is
 * selected and getSe exposes it to the host activity, where -1 means nothing is picked yet.
 * Tapping a cell records the selection, redraws the grid and toggles the host's keypad. Each
 * resume reapplies the skin stored in preferences.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main.add;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.databinding.FraNewContentBinding;
import com.seldelix.new_bookkeeping_1.entitys.BookCategoryEntity;
import com.seldelix.new_bookkeeping_1.ui.mime.adapter.BookCategoryAdapter;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

public class NewContentFragment extends BaseFragment<FraNewContentBinding, BasePresenter> implements SkinCompatSupportable {
    private List<BookCategoryEntity> listAda; //全部类型
    private BookCategoryAdapter adapter;

    /**
     * The list is kept as given and shown as is; a null list becomes an empty grid in initView.
     */
    public NewContentFragment(List<BookCategoryEntity> adaData) {
        this.listAda = adaData;
    }

    /**
     * 获取实例
     */
    public static NewContentFragment newInstance(List<BookCategoryEntity> adaData) {
        return new NewContentFragment(adaData);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_new_content;
    }

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(15));
        if (listAda == null) listAda = new ArrayList<>();
        adapter = new BookCategoryAdapter(mContext, listAda, R.layout.item_new_bookcategory);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The whole grid is redrawn so the previously selected cell loses its highlight.
                adapter.setSe(position);
                adapter.notifyDataSetChanged();
                // Calls the host's toggle, so tapping a category while the keypad is open hides
                // it.
                showKeyBorad();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    public int getSe() {
        // Reads the adapter created in initView.
        return adapter.getSe();
    }

    /**
     * 点击显示键盘
     */
    private void showKeyBorad() {
        ((NewContentActivity) mContext).showKeyBorad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplying on every resume picks up a skin changed elsewhere while this screen was in
        // the background.
        applySkin();
    }

    @Override
    public void applySkin() {
        // An empty or unknown name matches no branch and leaves the current skin untouched.
        String lastSkinName = SPutils.getString("skin","");
        if ("black".equals(lastSkinName)) {
            SkinCompatManager.getInstance().loadSkin("black",null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("pink".equals(lastSkinName)) {
            SkinCompatManager.getInstance().loadSkin("pink", null,SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("green".equals(lastSkinName)) {
            // "green" is served by restoring the default theme rather than loading a built-in
            // skin.
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else if ("red".equals(lastSkinName)) {
            SkinCompatManager.getInstance().loadSkin("red",null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }
}
