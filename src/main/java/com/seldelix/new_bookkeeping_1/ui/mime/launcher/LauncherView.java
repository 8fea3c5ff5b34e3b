package com.seldelix.new_bookkeeping_1.ui.mime.launcher;

import com.viterbi.common.base.IBasePresenter;

/**
 * Presenter-side contract, called once privacy consent is given or already recorded.
 */
public interface LauncherView extends IBasePresenter {

    // 权限申请通过
    void onPermissionsGranted();
}
