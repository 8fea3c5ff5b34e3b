/*
 * Skin chooser page with four options. Each option switches the app skin through MainActivity,
 * saves the choice under the skin preference key and marks the chosen option. initSelect sets the
 * markers from the saved key when the view is built, and applySkin reloads that same key each time
 * the page resumes. onResume also shows the value stored under tvGy with a ￥ prefix, and the
 * header shows the current month label.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main.fra;

import android.view.View;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.databinding.FraMainTwoBinding;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.seldelix.new_bookkeeping_1.utils.VTBTimeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PagePosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> implements SkinCompatSupportable {

    /**
     * Shows the marker of the saved skin and hides the other three; an empty or unknown key leaves
     * every marker as the layout defines it.
     */
    private void initSelect() {
        String skin = SPutils.getString("skin", "");
        if (skin.equals("black")) {
            binding.selectRed.setVisibility(View.INVISIBLE);
            binding.selectBlack.setVisibility(View.VISIBLE);
            binding.selectPink.setVisibility(View.INVISIBLE);
            binding.selectGreen.setVisibility(View.INVISIBLE);
        } else if (skin.equals("pink")) {
            binding.selectRed.setVisibility(View.INVISIBLE);
            binding.selectBlack.setVisibility(View.INVISIBLE);
            binding.selectPink.setVisibility(View.VISIBLE);
            binding.selectGreen.setVisibility(View.INVISIBLE);
        } else if (skin.equals("green")) {
            binding.selectRed.setVisibility(View.INVISIBLE);
            binding.selectBlack.setVisibility(View.INVISIBLE);
            binding.selectPink.setVisibility(View.INVISIBLE);
            binding.selectGreen.setVisibility(View.VISIBLE);
        } else if (skin.equals("red")) {
            binding.selectRed.setVisibility(View.VISIBLE);
            binding.selectBlack.setVisibility(View.INVISIBLE);
            binding.selectPink.setVisibility(View.INVISIBLE);
            binding.selectGreen.setVisibility(View.INVISIBLE);
        }
    }

    private String currentSkin;

    @Override
    public void applySkin() {
        // Uses the same key mapping as the options: green restores the default theme, the other
        // known keys load built-in skins, and anything else changes nothing.
        String skin = SPutils.getString("skin", "");
        if ("black".equals(skin)) {
            SkinCompatManager.getInstance().loadSkin("black", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("pink".equals(skin)) {
            SkinCompatManager.getInstance().loadSkin("pink", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else if ("green".equals(skin)) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else if ("red".equals(skin)) {
            SkinCompatManager.getInstance().loadSkin("red", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initSelect();

        // Only an 8-character label such as 2024年03月 is shown; anything else leaves the header as
        // it is.
        setTime(VTBTimeUtils.getCurrentTimeZi());

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    private void setTime(String time) {
        if (time.length() == 8) {
            binding.rl.setText(time);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // activity can be null when the fragment is detached. The skin is still saved and the
        // markers still change, so the choice takes effect on the next applySkin.
        final MainActivity activity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.type_red:
                if (activity != null) {
                    activity.changeSkin("red");
                }
                currentSkin = "red";
                SPutils.putString("skin", "red");

                // These marker updates match what initSelect would set for the saved key, so the
                // screen agrees with the preference without a reload.
                binding.selectRed.setVisibility(View.VISIBLE);
                binding.selectBlack.setVisibility(View.INVISIBLE);
                binding.selectPink.setVisibility(View.INVISIBLE);
                binding.selectGreen.setVisibility(View.INVISIBLE);
                break;
            case R.id.type_black:
                if (activity != null) {
                    activity.changeSkin("black");
                }
                currentSkin = "black";
                SPutils.putString("skin", "black");

                binding.selectRed.setVisibility(View.INVISIBLE);
                binding.selectBlack.setVisibility(View.VISIBLE);
                binding.selectPink.setVisibility(View.INVISIBLE);
                binding.selectGreen.setVisibility(View.INVISIBLE);
                break;
            case R.id.type_pink:
                if (activity != null) {
                    activity.changeSkin("pink");
                }
                currentSkin = "pink";
                SPutils.putString("skin", "pink");

                binding.selectRed.setVisibility(View.INVISIBLE);
                binding.selectBlack.setVisibility(View.INVISIBLE);
                binding.selectPink.setVisibility(View.VISIBLE);
                binding.selectGreen.setVisibility(View.INVISIBLE);
                break;
            case R.id.type_green:
                if (activity != null) {
                    activity.changeSkin("green");
                }
                currentSkin = "green";
                SPutils.putString("skin", "green");

                binding.selectRed.setVisibility(View.INVISIBLE);
                binding.selectBlack.setVisibility(View.INVISIBLE);
                binding.selectPink.setVisibility(View.INVISIBLE);
                binding.selectGreen.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        applySkin();
        // Shows whatever was last stored under tvGy; with nothing stored the field reads just ￥.
        String tvGy = SPutils.getString("tvGy", "");
        binding.shengyuNum.setText("￥" + tvGy);
        CoreManager.getInstance().onPageShow(getActivity(), PagePosition.TWO_MAIN);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }
}
