/*
 * Start-up screen that gates the app on privacy consent before anything else runs. If consent is
 * already recorded, or once the user agrees in the dialog, presenter.onPermissionsGranted is
 * called. toMain initialises CoreManager and shows the splash only after that init finishes. When
 * the splash ends, MainActivity is opened and this screen finishes. A touch mask over the screen
 * swallows touches whenever CoreManager asks for touches to be blocked.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.App;
import com.seldelix.new_bookkeeping_1.databinding.ActivityLauncherBinding;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyAgreeUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

/**
 * 启动界面
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherView> implements LauncherNavigator {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // SPutils must be initialised before permissionsCheck, because the first-run branch writes
        // the skin preference through it.
        SPutils.init(mContext, "sp");
        permissionsCheck();


    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * 权限检查
     */
    private void permissionsCheck() {
        // 检测权限
        if (!PrivacyAgreeUtil.hasAgreed(this)) {
            showPermissionsDialog();
            // On first run the skin is stored as "green", which MainActivity treats as the
            // built-in default theme.
            SPutils.putString("skin", "green");
        } else {
            presenter.onPermissionsGranted();
        }
    }


    // 显示隐私协议
    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.OnDialogClickListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.DocType.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "行票易记");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.DocType.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "行票易记");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                // Declining exits the app, so nothing after the dialog runs without consent.
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onAgree() {
                // Post-consent initialisation runs before the presenter is notified, and the
                // agreed flag is saved last.
                VTBApplication.getInstance().initAfterAgree();
                presenter.onPermissionsGranted();
                PrivacyAgreeUtil.setAgreed(LauncherActivity.this, true);
            }
        });

        // A dialog cannot be shown on an activity that is finishing, so it is skipped in that
        // case.
        if (!mContext.isFinishing()) {
            dialog.show();

        }
    }


    private void start() {
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashListener() {
            @Override
            public void onSplashFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing after starting MainActivity takes the launcher off the back stack, so
                // Back from the main screen does not return here.
                finish();
            }
        });

    }


    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 开屏展示期间拦截触摸
                if (CoreManager.getInstance().shouldBlockTouch()) {
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void toMain() {
        // The splash is started only from the init callback, so it never runs before CoreManager
        // is ready.
        CoreManager.getInstance().init(this, App.channelName, new CoreManager.InitListener() {
            @Override
            public void onInitFinish() {
                start();
            }
        });
    }

    public void hideLoading() {
        hideLoadingDialog();
    }


}
