/*
 * Hosts four tab fragments in a ViewPager2 with swiping turned off, kept in step with four radio
 * buttons. Checking a button selects the page with the same index. Selecting a page checks the
 * matching button while its listener is detached, so the two do not call back into each other. The
 * screen also applies the saved skin's status-bar style at start, switches skins at runtime
 * through SkinCompatManager, and exits only on a second Back press within two seconds.
 * radiobuttons and mFragmentList are both indexed by page position, so their orders must match.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.databinding.ActivityMainBinding;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.TwoMainFragment;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.IBaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements IBaseView {

    /**
     * Order must match mFragmentList and the indices passed to setCurrentItem in
     * onCheckedChangeListener.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();

    List<Fragment> mFragmentList = new ArrayList<>();

    //保存第一次按下返回键的时间
    private long firstTime = 0;

    private OneMainFragment   oneFra;
    private TwoMainFragment   twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no saved skin the default "" is returned, which falls to the light-status-bar
            // branch.
            if (SPutils.getString("skin", "").equals("black")) {
                // The black skin draws content behind a transparent status bar. Other skins
                // request dark status-bar icons, which needs API 23 (M) or later.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        }

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();


        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);


        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 3 with four pages keeps every page alive, so tab fragments are not recreated
        // when switching tabs.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPager2Adapter);
        // With swiping disabled, pages change only through the radio buttons or setCurrentItem.
        binding.mainPage.setUserInputEnabled(false);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching the listener stops this programmatic check from calling setCurrentItem
                // again.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // Lets skin changes apply to every activity, not only this one.
        SkinCompatManager.getInstance().setSkinAllActivityEnable(true);
        CoreManager.getInstance().onMainCreated(this);
    }

    /**
     * 换肤
     *
     * @param newskin 皮肤编号
     */
    public void changeSkin(final String newskin) {

        // The status-bar style is applied before the skin loads, so it changes even if loading
        // later fails.
        if (newskin.equals("black")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        // "green" is the built-in theme, so it restores the default instead of loading named skin
        // resources.
        if (newskin.equals("green")) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
            ToastUtils.show("换肤成功");

        } else {
            // With the BUILD_IN strategy, the skin named by newskin is taken from resources
            // packaged in the app.
            SkinCompatManager.getInstance().loadSkin(newskin, new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    ToastUtils.show("换肤成功");
                    // The choice is saved only after a successful load, so after a failure
                    // initView still reads the previous skin on the next start.
                    SPutils.putString("skin", newskin);
                    // Only fragments implementing SkinCompatSupportable get applySkin. Any other
                    // fragment is not refreshed here.
                    notifySkinChange();
                }

                @Override
                public void onFailed(String errMsg) {
                    ToastUtils.show("换肤失败");
                }
            }, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    private void notifySkinChange() {
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof SkinCompatSupportable) {
                ((SkinCompatSupportable) fragment).applySkin();
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returning the skin library's delegate lets it take part in view inflation, so views can
        // react to skin changes.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    //当radio button 切换的时候 viewpage 也切换
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking a button also calls this listener with false. Only the call with true
            // moves the page.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean available) {
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void bindEvent() {

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {

                // The same listener-detach pattern as in initView keeps this check from
                // re-triggering setCurrentItem.
                RadioButton radioButton = radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);


                Fragment fragment = mFragmentList.get(position);
                // 确保fragment对象不为null，并且它已经被添加到Activity中
                if (fragment != null && fragment.isAdded()) {
                    // The selected fragment's onResume is called directly on every page selection,
                    // in addition to its normal lifecycle calls. isAdded skips fragments that are
                    // not yet attached.
                    fragment.onResume();

                }

            }
        });


    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // firstTime starts at 0, so the first press always shows the toast. Example: presses at
        // 1000 ms and 2500 ms exit the app. Presses at 1000 ms and 3500 ms only show the prompt
        // again and reset firstTime.
        if (secondTime - firstTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
        }
    }


    public void skipToSkinPage() {
        // Index 1 is the second tab (twoFra). The page-change callback then checks rbTwo to match.
        binding.mainPage.setCurrentItem(1);
    }
}
