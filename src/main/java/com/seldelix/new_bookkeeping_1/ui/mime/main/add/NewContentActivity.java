/*
 * Screen for creating or editing one bookkeeping entry, which arrives as a serialized entity in
 * the intent under "flowingWater" and is written back through the DAO on submit. A ViewPager2
 * holds two category grids, expenses on page 0 and incomes on page 1, kept in step with two radio
 * buttons in both directions. Amount entry goes through a custom keypad helper bound to a
 * non-focusable input, whose callbacks drive the "=" label, the date picker and submission. The
 * time picker writes the chosen day back into the same entity that submit later validates, signs
 * and saves.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main.add;

import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.BookCategories;
import com.seldelix.new_bookkeeping_1.databinding.ActivityNewContentBinding;
import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;
import com.seldelix.new_bookkeeping_1.greendao.daoUtils.FlowingWaterDaoUtils;
import com.seldelix.new_bookkeeping_1.utils.VTBTimeUtils;
import com.seldelix.new_bookkeeping_1.widget.view.KeyboardHelper;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

/**
 * The entity, DAO, keypad helper, both fragments and the picker are all created in initView; the
 * listeners below assume they exist.
 */
public class NewContentActivity extends BaseActivity<ActivityNewContentBinding, BasePresenter> {
    private FlowingWaterEntity waterEntity;
    private FlowingWaterDaoUtils daoUtils;
    private KeyboardHelper helper;
    private NewContentFragment oneFra;
    private NewContentFragment twoFra;
    private TimePickerView pvTime;
    private List<RadioButton> radiobuttons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_new_content);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate instead of the default one, so the activity's views
        // take part in skin switching.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        daoUtils = new FlowingWaterDaoUtils(this);
        // Precondition: the intent carries an entity whose belonging date follows the "yyyy/MM/dd"
        // pattern, since the calendar setup below parses it by fixed offsets.
        waterEntity = (FlowingWaterEntity) getIntent().getSerializableExtra("flowingWater");
        oneFra = NewContentFragment.newInstance(BookCategories.getExpenseCategories());
        twoFra = NewContentFragment.newInstance(BookCategories.getIncomeCategories());
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        //创建适配器
        MainPager2Adapter mAdapter = new MainPager2Adapter(this, mFragmentList);
        //设置ViewPager的缓存界面数
        binding.pageNew.setOffscreenPageLimit(3);
        //ViewPager设置适配器
        binding.pageNew.setAdapter(mAdapter);
        binding.pageNew.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position indexes the radio list, so page 0 checks rbOne and page 1 checks rbTwo.
                RadioButton button = radiobuttons.get(position);
                // The listener is detached while checking, otherwise setChecked would call
                // setCurrentItem again from inside a page callback.
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        initKey();
        //时间选择器
        //记录所属日期
        Calendar selectedDate = Calendar.getInstance();
        // Characters 0-3 are the year, 5-6 the month and 8 onward the day; a month text of "05"
        // becomes Calendar month 4 because Calendar months start at 0.
        selectedDate.set(Integer.valueOf(waterEntity.getBelongingDate().substring(0, 4)),
                Integer.valueOf(waterEntity.getBelongingDate().substring(5, 7)) - 1, Integer.valueOf(waterEntity.getBelongingDate().substring(8)));
        //选择日期开始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this start bound is January 1, 2020.
        startDate.set(2020, 0, 1);
        //选择日期结束时间
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //回调日期格式
                String time = VTBTimeUtils.dateToStrOnPattern(date, "yyyy/MM/dd");
                // The picker returns "yyyy/MM/dd", so the year field gets the first 4 characters
                // and the month field the first 7, the "yyyy/MM" prefix.
                waterEntity.setBelongingYear(time.substring(0, 4));
                waterEntity.setBelongingMonth(time.substring(0, 7));
                waterEntity.setBelongingDate(time);
                // Keeps the date shown on the keypad in step with the entity.
                helper.setDate(waterEntity.getBelongingDate());
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "时", "分", "秒").isCenterLabel(true)

                .setDividerColor(Color.DKGRAY)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.colorBlack333))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.colorGrey999)).setTitleText("选择时间")
                .setContentTextSize(20)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setDecorView(null).build();
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_new_cancle:
                finish();
                break;
            case R.id.view_keborad:
                showKeyBorad();
                break;
        }
    }

    /**
     * 点击显示键盘
     */
    public void showKeyBorad() {
        // Toggles rather than only showing, so the same call also hides a visible keypad.
        if (binding.llKeborad.getVisibility() == View.GONE) {
            binding.llKeborad.setVisibility(View.VISIBLE);
        } else {
            binding.llKeborad.setVisibility(View.GONE);
        }
    }


    private void initKey() {
        // The input is made non-focusable so the system soft keyboard never opens; text only comes
        // from the custom keypad.
        binding.etInput.setFocusable(false);
        binding.etInput.setFocusableInTouchMode(false);
        helper = new KeyboardHelper(this, binding.keyboardTemp);
        helper.bindInput(binding.etInput);
        //设置当前日期
        helper.setDate(waterEntity.getBelongingDate());
        if (!TextUtils.isEmpty(waterEntity.getRemarks()))
            binding.etNote.setText(waterEntity.getRemarks()); //备注
        if (!TextUtils.isEmpty(waterEntity.getAmount())) {//金额
            // Expenses are stored with a leading minus, so the sign is stripped for display;
            // "-12.5" shows as "12.5".
            if (waterEntity.getAmount().startsWith("-")) {
                binding.etInput.setText(waterEntity.getAmount().replace("-", ""));

            } else {
                binding.etInput.setText(waterEntity.getAmount());
            }
            // The cursor goes to the end of the shown text, one character shorter when a minus was
            // removed: "-12.5" puts it at 4.
            binding.etInput.setSelection((waterEntity.getAmount().startsWith("-")) ? waterEntity.getAmount().length() - 1 : waterEntity.getAmount().length());
        }

        helper.setKeyListener(new KeyboardHelper.OnKeyListener() {
            @Override
            public void onKeyPressed(int primaryCode, String label) {
                if (!label.isEmpty()) {
                    // After '+' or '-' is pressed, the done key shows "=" until it is pressed
                    // again and switches back to "完成".
                    if (primaryCode == '+' || primaryCode == '-') {
                        Keyboard.Key key = helper.findKey(Keyboard.KEYCODE_DONE);
                        key.label = "=";
                        Log.i("=coed ", primaryCode + "  " + key.label);
                    }
                    if (primaryCode == Keyboard.KEYCODE_DONE) {
                        Keyboard.Key key = helper.findKey(Keyboard.KEYCODE_DONE);
                        key.label = "完成";
                        Log.i("=--coed ", primaryCode + "   " + key.label);
                    }
                }

            }

            @Override
            public void onSubmit() {
                String note = binding.etNote.getText().toString().trim();
                String amount = binding.etInput.getText().toString().trim();
                //点击完成按钮 -添加数据
                submit(note, amount);
            }

            @Override
            public void onDateKey(Keyboard.Key key) {
                // Guards the case where the key fires before the picker exists, since initKey runs
                // before pvTime is built.
                if (pvTime != null)
                    pvTime.show(binding.pageNew);
            }
        });
    }

    /**
     * Saves the entity using whichever radio button is checked; when neither is checked, amount
     * and category are kept as they were and only time and remarks change.
     */
    private void submit(String note, String amount) {
        // An empty amount counts as zero.
        BigDecimal bigDecimal = new BigDecimal(TextUtils.isEmpty(amount) ? "0" : amount);
        if (binding.rbOne.isChecked()) {
            if (oneFra.getSe() == -1) {
                ToastUtils.show("请先选择支出类型.");
                return;
            }
            // Only a positive expense gets a minus sign: "12.5" is stored as "-12.5", while "0"
            // stays "0".
            waterEntity.setAmount((bigDecimal.compareTo(BigDecimal.ZERO) > 0) ? "-" + bigDecimal.toString() : bigDecimal.toString());
            // The fragment's selection index indexes the same category list it was built from, so
            // key and name always match the tapped cell.
            waterEntity.setKey(BookCategories.getExpenseCategories().get(oneFra.getSe()).getKey());
            waterEntity.setName(BookCategories.getExpenseCategories().get(oneFra.getSe()).getName());
        } else if (binding.rbTwo.isChecked()) {
            if (twoFra.getSe() == -1) {
                ToastUtils.show("请先选择收入类型.");
                return;
            }
            // A zero income passes; only negative values are refused.
            if (bigDecimal.signum() == -1) {
                ToastUtils.show("收入不能为负数");
                return;
            }
            waterEntity.setAmount(bigDecimal.toString());
            waterEntity.setKey(BookCategories.getIncomeCategories().get(twoFra.getSe()).getKey());
            waterEntity.setName(BookCategories.getIncomeCategories().get(twoFra.getSe()).getName());
        }
        // A time of 0 marks a new entry and gets the current time; an edited entry keeps its
        // original time.
        if (0 == waterEntity.getTime()) {
            waterEntity.setTime(VTBTimeUtils.currentDateParserLong());
        }
        waterEntity.setRemarks(note);
        daoUtils.insertOrReplaceFlowingWater(waterEntity);
        ToastUtils.show("添加成功");
        finish();

    }

    /**
     * Maps a newly checked button to its page; the unchecked event of the other button is ignored.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.pageNew.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.pageNew.setCurrentItem(1);
                        break;
                }
            }
        }
    };

    @Override
    public void bindEvent() {
        this.binding.tvNewCancle.setOnClickListener(this);
        this.binding.viewKeborad.setOnClickListener(this);
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * fragment 式刷新换肤
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private void notifySkinChange() {// notify all attached Fragments to refresh their skin
        // Only fragments that implement the skin interface are refreshed, which holds for both
        // category fragments.
        for (Fragment f : mFragmentList) {
            if (f instanceof SkinCompatSupportable) {
                ((SkinCompatSupportable) f).applySkin();
            }
        }
    }
}
