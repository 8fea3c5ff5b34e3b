package com.seldelix.new_bookkeeping_1.ui.mime.launcher;

import com.viterbi.common.base.IBaseView;

/**
 * Screen-side contract, implemented by LauncherActivity, for moving on to the main interface.
 */
public interface LauncherNavigator extends IBaseView {

    // 跳转到主界面
    void toMain();
}
