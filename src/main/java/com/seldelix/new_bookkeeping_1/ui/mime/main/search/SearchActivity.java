/*
 * Searches the stored records as the user types. initView creates the DAO and attaches one adapter
 * to the RecyclerView. bindEvent hooks a TextWatcher to the search field, and each edit calls
 * search, which queries FlowingWaterDaoUtils and passes the result to the adapter. search depends
 * on initView having already set dao and adapter.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.databinding.ActivitySearchBinding;
import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;
import com.seldelix.new_bookkeeping_1.greendao.daoUtils.FlowingWaterDaoUtils;
import com.seldelix.new_bookkeeping_1.ui.mime.adapter.FlowingWaterAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: lists the records whose name or note holds the typed word.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {
    private FlowingWaterDaoUtils dao;
    private FlowingWaterAdapter adapter;
    /**
     * The adapter is built over this list, and later results reach the rows only through the
     * adapter.
     */
    private final List<FlowingWaterEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        dao = new FlowingWaterDaoUtils(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FlowingWaterAdapter(this, list, R.layout.item_main_flowingwater);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes "   " count as empty and clear the list, and "  rent " searches
                // for "rent".
                search(s.toString().trim());
            }
        });
    }

    // No word lists nothing
    private void search(String word) {
        List<FlowingWaterEntity> found = TextUtils.isEmpty(word) ? new ArrayList<>() : dao.searchFlowingWater(word);
        // The adapter's addAllAndClear gets the whole result on every edit, or an empty list when
        // the word is empty, so one keystroke runs at most one query.
        adapter.addAllAndClear(found);
    }

    @Override
    public void onClickCallback(View v) {
    }
}
