package com.seldelix.new_bookkeeping_1.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.kmbz.xpyj.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_search.xml: a field per view id, as data binding generates it.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final RecyclerView recycler;

    /**
     * Both ids are looked up once. SearchActivity puts its text watcher on etSearch and shows its
     * results in recycler.
     */
    public ActivitySearchBinding(View root) {
        super(root);
        etSearch = root.findViewById(R.id.et_search);
        recycler = root.findViewById(R.id.recycler);
    }
}
