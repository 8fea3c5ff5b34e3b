/*
 * Shows the bookkeeping records of one chosen day under a month calendar, and lets the user open
 * or delete them. The date field holds that day as a 10-character string. A tap on a calendar day
 * or a choice in the year-month picker sets it and calls showList. showList reloads the shared
 * list from the DAO, pushes it into the adapter and totals it on a background thread. initView
 * builds the picker, DAO, list and adapter, and bindEvent attaches listeners to that adapter, so
 * initView must run first.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main.fra;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.BookCategories;
import com.seldelix.new_bookkeeping_1.databinding.FraMainThreeBinding;
import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;
import com.seldelix.new_bookkeeping_1.greendao.daoUtils.FlowingWaterDaoUtils;
import com.seldelix.new_bookkeeping_1.ui.mime.adapter.FlowingWaterAdapter2;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.add.NewContentActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.search.SearchActivity;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.seldelix.new_bookkeeping_1.utils.VTBTimeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PagePosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> implements SkinCompatSupportable {

    /**
     * Year-and-month picker built once in initView; the click handler checks it for null before
     * showing it.
     */
    private TimePickerView pvTime;
    /**
     * Selected day as a 10-character string such as 2024/03/05; showList does nothing while it is
     * null or empty.
     */
    private String date;
    private FlowingWaterDaoUtils dao;
    /**
     * Shared with the adapter and refilled by showList; the item click and long-click listeners
     * index into it, so positions match only while it mirrors what the adapter shows.
     */
    private List<FlowingWaterEntity> list;
    private FlowingWaterAdapter2 adapter;

    /**
     * Accepts each argument only at its expected length and ignores it otherwise. A date such as
     * 2024/03/05 has 10 characters and is stored; a month label such as 2024年03月 has 8 and goes
     * into the rl header.
     */
    private void setTime(String date, String time) {
        if (date.length() == 10) {
            this.date = date;
        }
        if (time.length() == 8) {
            binding.rl.setText(time);
        }
    }

    @Override
    public void applySkin() {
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
        // The header follows every selection, but only a real click changes the stored date and
        // reloads the list.
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                binding.rl.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                if (isClick) {
                    String date = VTBTimeUtils.formatCalendarToDateString(calendar);
                    if (date.length() == 10) {
                        ThreeMainFragment.this.date = date;
                    }
                    showList();
                }

            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Opens the tapped record in the editing screen, taking it from the shared list by
                // adapter position.
                startNew(list.get(position));
            }
        });

        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Deletes only after the user confirms, then reloads so both the list and the
                // adapter drop the removed record.
                DialogUtil.showConfirmDialog(mContext, "", "是否确认删除当前记录", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        dao.deleteFlowingWater(list.get(position));
                        showList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // Starts with today's date and month label, so showList has a day to load before the user
        // picks one.
        setTime(VTBTimeUtils.getCurrentTimeG(), VTBTimeUtils.getCurrentTimeZi());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this sets the start of the picker range to 1 January
        // 2020. The end of the range is the current moment.
        startDate.set(2020, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Only the year and month columns are shown. On a choice, the picker sets date to the
        // chosen day and the header to its month, scrolls the calendar to the first of that month
        // and reloads.
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = VTBTimeUtils.dateToStrOnPattern(date, "yyyy年MM月");
                String d = VTBTimeUtils.dateToStrOnPattern(date, "yyyy/MM/dd");
                setTime(d,time);
                // Reuses the captured selectedDate instance to read the year and month of the
                // chosen Date.
                selectedDate.setTime(date);
                int year = selectedDate.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so March gives 2 and 3 is passed to the calendar
                // view.
                int month = selectedDate.get(Calendar.MONTH) + 1;
                binding.calendarView.scrollToCalendar(year,month,1);
                showList();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.colorBlack333))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.colorGrey999))
                .setTitleText("选择时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        dao = new FlowingWaterDaoUtils(mContext);
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        // The adapter receives the same list instance that showList clears and refills.
        adapter = new FlowingWaterAdapter2(mContext, list, R.layout.item_main_flowingwater2);
        binding.recycler.setAdapter(adapter);
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_search:
                skipAct(SearchActivity.class);
                break;
            case R.id.rlimg:
            // The header, its image and the more button all open the same picker, anchored on the
            // header.
            case R.id.rl:
            case R.id.rlMore:
                if (pvTime != null) {
                    pvTime.show(binding.rl);
                }
                break;
            case R.id.changeBack:
                // The skin page is reached through MainActivity; under any other host this click
                // does nothing.
                if (requireActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) requireActivity();
                    activity.skipToSkinPage();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the skin and reloads each time the page is shown, so records changed on
        // another screen appear on return.
        applySkin();
        showList();
        CoreManager.getInstance().onPageShow(getActivity(), PagePosition.THREE_MAIN);
    }

    private void showList() {
        // With no date there is nothing to load, and the shown list stays as it was.
        if (TextUtils.isEmpty(date)) return;
        list.clear();
        List<FlowingWaterEntity> allFlowingWater = dao.getAllFlowingWater(date);
        list.addAll(allFlowingWater);
        adapter.addAllAndClear(list);
        // The zwtit label is visible only when the selected day has no records.
        if (list.size() > 0) {
            binding.zwtit.setVisibility(View.GONE);
        } else {
            binding.zwtit.setVisibility(View.VISIBLE);
        }
        // Sums income, expenditure and balance of the listed records over a copy, so a later
        // showList call clearing and refilling the shared list can't change it mid-loop.
        List<FlowingWaterEntity> list = new ArrayList<>(this.list);
        // Totals on the io scheduler and delivers the map to a consumer on the main thread. The
        // keys tvIncome, tvExpenditure and tvGy hold strings, and with no records all three are 0.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> map = new HashMap<>();
                if (list.size() > 0) {
                    BigDecimal expenditure = BigDecimal.ZERO;
                    BigDecimal income = BigDecimal.ZERO;
                    for (int i = 0; i < list.size(); i++) {
                        // A record whose key is an expense category counts toward expenditure;
                        // every other record counts toward income.
                        if (BookCategories.isExpenseKey(list.get(i).getKey())) {
                            String amount = list.get(i).getAmount();
                            // Strips a leading minus, so a stored -12.50 adds 12.50 and
                            // expenditure stays positive.
                            if (amount.startsWith("-")) {
                                amount = amount.substring(1);
                            }
                            expenditure = expenditure.add(new BigDecimal(amount));
                        } else {
                            income = income.add(new BigDecimal(list.get(i).getAmount()));
                        }
                    }
                    // The balance is income minus expenditure in double arithmetic; for income
                    // 100.00 and expenditure 12.50 this gives 87.5.
                    double incomeValue = Double.parseDouble(income.toString());
                    double expenditureValue = Double.parseDouble(expenditure.toString());
                    String tvGy = String.valueOf(incomeValue - expenditureValue);
                    map.put("tvIncome", income.toString());
                    map.put("tvExpenditure", expenditure.toString());
                    map.put("tvGy", tvGy);
                } else {
                    map.put("tvIncome", "0");
                    map.put("tvExpenditure", "0");
                    map.put("tvGy", "0");
                }
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {

                    }
                });


    }

    /**
     * Passes the record to NewContentActivity as a Serializable under the key flowingWater.
     */
    private void startNew(FlowingWaterEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("flowingWater", entity);
        skipAct(NewContentActivity.class, bundle);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

}
