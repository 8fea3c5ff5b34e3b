/* Stand-in for the vendor's base activity (com.viterbi.common), written for this project:
   data-binding layout setup, presenter holder and click dispatch for the app's activities. */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<B extends ViewDataBinding, P extends IBasePresenter>
        extends AppCompatActivity implements View.OnClickListener, IBaseView {

    protected B binding;
    protected P presenter;
    protected Activity mContext;

    /** The loading dialog, if one was shown; hideLoadingDialog() closes it. */
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Inflates the layout as the content view, keeps its binding, then runs initView and bindEvent. */
    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Called when the network availability changes; subclasses override it to react. */
    public void networkstateChange(boolean available) {
    }
}
