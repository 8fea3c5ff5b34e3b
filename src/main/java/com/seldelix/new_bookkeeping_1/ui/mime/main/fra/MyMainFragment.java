/*
 * Shows the settings page, where each resume reapplies the skin saved under "skin", refreshes the
 * cache-size label and reports the page shown to CoreManager. initView sets the
 * personalized-content switch from CoreManager and writes later changes back, and hides the
 * privacy-settings row. Clicks from the layout reach onClickCallback through the binding. That
 * handler opens the about, feedback and document pages, or clears the cache and re-reads its size
 * so the label matches what is left.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.App;
import com.seldelix.new_bookkeeping_1.databinding.FraMainMyBinding;
import com.seldelix.new_bookkeeping_1.utils.CacheDataManager;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PagePosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacySettingDialog;
import com.viterbi.common.utils.ToastUtils;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> implements SkinCompatSupportable {

    /**
     * Maps the saved skin name to a skin: black, pink and red load the built-in skin of that name,
     * and green restores the default theme. An empty or unknown value leaves the current skin
     * untouched.
     */
    private void applyCurrentSkin() {
        String currentSkin = SPutils.getString("skin", "");
        if ("black".equals(currentSkin)) {
            SkinCompatManager.getInstance().loadSkin("black", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("pink".equals(currentSkin)) {
            SkinCompatManager.getInstance().loadSkin("pink", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("green".equals(currentSkin)) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else if ("red".equals(currentSkin)) {
            SkinCompatManager.getInstance().loadSkin("red", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    /**
     * Uses the same name-to-skin mapping as applyCurrentSkin and is also called from onResume, so
     * a skin picked on another page takes effect when this one returns.
     */
    @Override
    public void applySkin() {
        // 应用当前皮肤
        String currentSkin = SPutils.getString("skin", "");
        if ("black".equals(currentSkin)) {
            SkinCompatManager.getInstance().loadSkin("black", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("pink".equals(currentSkin)) {
            SkinCompatManager.getInstance().loadSkin("pink", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("green".equals(currentSkin)) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else if ("red".equals(currentSkin)) {
            SkinCompatManager.getInstance().loadSkin("red", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    @Override
    public void bindEvent() {
        // Only the handler is given to the binding here; the layout decides which views call it.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initView() {
        initCacheSize();
        //设置开关状态
        boolean personalizedEnabled = CoreManager.getInstance().isPersonalizedEnabled(getActivity());
        // The switch is set before its listener is attached, so setting the starting state does
        // not call setPersonalizedEnabled.
        binding.stGxh.setChecked(personalizedEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked);

            }
        });

         //隐藏隐私设置入口
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void onClickCallback(View v) {
        // Stays null in the cases that use skipAct or a dialog; only the two document cases build
        // an Intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // Opens the privacy document; unlike the agreement case, it also passes the
                // channel name and privacy URL from App.
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.DocType.privacy.name());
                intent.putExtra("replayCompanyName", "演示企业");
                intent.putExtra("replayAppName", "行票易记");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.DocType.agreement.name());
                intent.putExtra("replayCompanyName", "演示企业");
                intent.putExtra("replayAppName", "行票易记");
                startActivity(intent);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_clear:
                CacheDataManager.clearAllCache(requireContext());
                // The size is read again right after clearing, so the label shows what is left
                // rather than the old total.
                initCacheSize();
                ToastUtils.show("已经清理干净了");
                break;
            case R.id.ll_yinsi_setting:
                // The row for this case is set GONE in initView, so this branch runs only while
                // that row is visible.
                new PrivacySettingDialog(getActivity()).show();
                break;
        }
    }

    private void initCacheSize() {
        // If reading the cache size throws, the exception is printed and the label still gets this
        // fallback instead of staying stale.
        String totalCacheSize = "0.0M";
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.setTotalCacheSize(totalCacheSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The skin is reapplied on every resume, not only when the view is created.
        applySkin();
        initCacheSize();
        CoreManager.getInstance().onPageShow(getActivity(), PagePosition.MINE);

    }
}
