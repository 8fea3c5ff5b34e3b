/*
 * Lists the bookkeeping records of one selected month and shows that month's income, expenditure
 * and balance. The selected day is kept in date as "yyyy/MM/dd": initView starts it at today, and
 * the picker replaces it and reloads. showList loads the month from FlowingWaterDaoUtils into the
 * shared list, sums the totals with BigDecimal on a single background thread and writes them to
 * the header on the main thread. Tapping a record or the add button opens NewContentActivity.
 * bindEvent uses adapter, so initView must run first.
 */
package com.seldelix.new_bookkeeping_1.ui.mime.main.fra;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.BookCategories;
import com.seldelix.new_bookkeeping_1.databinding.FraMainOneBinding;
import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;
import com.seldelix.new_bookkeeping_1.greendao.daoUtils.FlowingWaterDaoUtils;
import com.seldelix.new_bookkeeping_1.ui.mime.adapter.FlowingWaterAdapter;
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

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> implements SkinCompatSupportable {

    /**
     * Created in initView and null before then, which is why the click handler checks it.
     */
    private TimePickerView pvTime;
    /**
     * Holds the day as a 10-character "yyyy/MM/dd" string. Its first 7 characters, "yyyy/MM", are
     * the month key used for loading and for new records.
     */
    private String date;//获取到的日期
    private FlowingWaterDaoUtils dao;
    private FlowingWaterAdapter adapter;
    /**
     * The click and long-click handlers index this list by adapter position, so it must hold the
     * shown rows in the same order.
     */
    private List<FlowingWaterEntity> list;

    // 应用皮肤
    @Override
    public void applySkin() {
        // Uses the same mapping as the settings page: black, pink and red load built-in skins,
        // green restores the default theme, and anything else changes nothing.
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
     * 绑定事件
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                // Opens the tapped record for editing, passing the existing entity instead of a
                // new one.
                startNew(list.get(position));
            }
        });

        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                DialogUtil.showConfirmDialog(mContext, "", "是否确认删除当前记录", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The row is read when the user confirms, and the month is reloaded
                        // afterwards so the list and totals drop the deleted record.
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

    /**
     * 绑定布局
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initView() {
        // Starts the page on today before any pick, so showList has a date to load.
        setTime(VTBTimeUtils.getCurrentTimeG(), VTBTimeUtils.getCurrentTimeZi());

        //时间选择器
        //设置当前时间
        Calendar selectedDate = Calendar.getInstance();

        //设置时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so this sets January 1, 2020 as the earliest date that
        // can be picked.
        startDate.set(2020, 0, 1);
        // Left at the current moment, so the picker offers no future month.
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both strings are built from the picked Date in the exact shapes that setTime's
                // length checks accept.
                String date1 = VTBTimeUtils.dateToStrOnPattern(date, "yyyy/MM/dd");
                String date2 = VTBTimeUtils.dateToStrOnPattern(date, "yyyy年MM月");
                setTime(date1, date2);
                showList();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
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
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        adapter = new FlowingWaterAdapter(mContext, list, R.layout.item_main_flowingwater);
        binding.recycler.setAdapter(adapter);

        // CoreManager fills this container in the host activity.
        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    /**
     * Updates only values of the expected length: "yyyy/MM/dd" has 10 characters and a "yyyy年MM月"
     * label has 8. Any other length is ignored and the previous value is kept.
     */
    private void setTime(String date, String label) {
        if (date.length() == 10) {
            this.date = date;
        }
        if (label.length() == 8) {
            binding.rl.setText(label);
        }
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                addRecord();
                break;
            case R.id.ic_search:
                skipAct(SearchActivity.class);
                break;
            case R.id.rl:
            case R.id.rlMore:
            case R.id.rlimg:
                // The same picker serves all three header views.
                if (pvTime != null) {
                    pvTime.show(binding.rl);
                }
                break;
            case R.id.changeBack:
                // The skin page switch goes through MainActivity, so with any other host the click
                // does nothing.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).skipToSkinPage();
                }
                break;
        }
    }

    // 添加记录
    private void addRecord() {
        FlowingWaterEntity entity = new FlowingWaterEntity();
        // The first 4 characters give the year and the first 7 give the "yyyy/MM" month key. That
        // key matches what showList queries, so a record saved under it shows up in this month.
        entity.setBelongingYear(date.substring(0, 4));
        entity.setBelongingMonth(date.substring(0, 7));
        entity.setBelongingDate(date);
        startNew(entity);
    }

    /**
     * The entity travels under "flowingWater" as a Serializable, for a new record and an edited
     * one alike.
     */
    private void startNew(FlowingWaterEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("flowingWater", entity);
        skipAct(NewContentActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 应用皮肤
        applySkin();
        // Reloads on every resume, so records added, edited or deleted in NewContentActivity
        // appear on return.
        showList();
        CoreManager.getInstance().onPageShow(getActivity(), PagePosition.HOME);
    }

    private void showList() {
        // Without a date there is no month key, so nothing is loaded and the totals keep their
        // previous text.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        list.clear();
        // Queries by the 7-character month prefix of the selected day.
        list.addAll(dao.getAllFlowingWaterOnMonth(date.substring(0, 7)));
        adapter.addAllAndClear(list);

        // The placeholder view shows only when the month has no records.
        if (list.size() > 0){
            binding.zwtit.setVisibility(View.GONE);
        }else {
            binding.zwtit.setVisibility(View.VISIBLE);
        }


        // The totals run over a copy, so a later refresh that clears and refills the shared list
        // on the main thread can't change it mid-loop; one background thread keeps them in order,
        // so the latest refresh's totals are shown last.
        List<FlowingWaterEntity> list = new ArrayList<>(this.list);
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> map = new HashMap<>();
                if (list.size() > 0) {
                    BigDecimal expenditure = BigDecimal.ZERO;
                    BigDecimal income = BigDecimal.ZERO;
                    for (int i = 0; i < list.size(); i++) {
                        // Expense amounts are added without a leading minus, so expenditure is a
                        // positive sum. For example, expense amounts "-12.50" and "30" give 42.50.
                        // Income amounts are added exactly as stored.
                        if(BookCategories.isExpenseKey(list.get(i).getKey())) {
                            //支出
                            expenditure = expenditure.add(new BigDecimal(list.get(i).getAmount().startsWith("-") ? list.get(i).getAmount().substring(1) : list.get(i).getAmount()));
                        } else {
                            //收入
                            income = income.add(new BigDecimal(list.get(i).getAmount()));
                        }
                    }
                    // The balance goes through double only for two-decimal formatting. For
                    // example, income 100 and expenditure 42.50 give "57.50". Income and
                    // expenditure keep their BigDecimal scale as written.
                    double incomeValue = Double.parseDouble(income.toString());
                    double expenditureValue = Double.parseDouble(expenditure.toString());
                    String gy = String.format("%.2f", incomeValue - expenditureValue);
                    map.put("tvIncome", income.toString());
                    map.put("tvExpenditure", expenditure.toString());
                    map.put("tvGy", gy);
                } else {
                    // An empty month shows zero for all three figures.
                    map.put("tvIncome", "0");
                    map.put("tvExpenditure", "0");
                    map.put("tvGy", "0");
                }
                // One map is emitted per refresh; onComplete is never called, and nothing needs
                // it.
                emitter.onNext(map);
            }
        })
                .subscribeOn(Schedulers.single()) //发射
                .observeOn(AndroidSchedulers.mainThread()) //接收
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {
                        // Each field is written only if its key is present, so a missing entry
                        // leaves the old text in place.
                        if (stringStringMap != null) {
                            if (stringStringMap.get("tvIncome") != null) {
                                binding.ysrNum.setText("￥" + stringStringMap.get("tvIncome"));
                            }
                            if (stringStringMap.get("tvExpenditure") != null) {
                                binding.yzcNum.setText("￥" + stringStringMap.get("tvExpenditure"));
                            }
                            if (stringStringMap.get("tvGy") != null) {
                                binding.shengyuNum.setText("￥" + stringStringMap.get("tvGy"));
                                // The balance is also saved under "tvGy" so code outside this page
                                // can read the latest monthly figure.
                                SPutils.putString("tvGy", stringStringMap.get("tvGy"));

                            }
                        }
                    }
                });
    }
}
