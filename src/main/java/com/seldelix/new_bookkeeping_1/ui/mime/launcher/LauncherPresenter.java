package com.seldelix.new_bookkeeping_1.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * Presenter of the launcher screen: once the user has agreed to the terms, the screen goes on to
 * the main page.
 */
public class LauncherPresenter extends BasePresenter<LauncherNavigator> implements LauncherView {

    public LauncherPresenter(LauncherNavigator view) {
        super(view);
    }

    @Override
    public void onPermissionsGranted() {
        // Moves on to the main page through the navigator this presenter was built with.
        view.toMain();
    }
}
