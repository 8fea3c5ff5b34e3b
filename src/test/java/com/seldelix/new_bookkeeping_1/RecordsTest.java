/*
 * Adds, edits, lists and deletes bookkeeping records from the first tab, checking both the screen
 * and the database. Records go in through AppDriver.addRecord or the calculator keyboard of
 * NewContentActivity. They are read back with FlowingWaterDaoUtils by date string and compared
 * with the list rows and with the month's income, spending and balance figures. Each test starts a
 * fresh app, and the @Before method captures the first fragment's view once.
 */
package com.seldelix.new_bookkeeping_1;

import static com.seldelix.new_bookkeeping_1.AppDriver.addRecord;
import static com.seldelix.new_bookkeeping_1.AppDriver.fragment;
import static com.seldelix.new_bookkeeping_1.AppDriver.idle;
import static com.seldelix.new_bookkeeping_1.AppDriver.pickDate;
import static com.seldelix.new_bookkeeping_1.AppDriver.press;
import static com.seldelix.new_bookkeeping_1.AppDriver.row;
import static com.seldelix.new_bookkeeping_1.AppDriver.text;
import static com.seldelix.new_bookkeeping_1.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;
import com.seldelix.new_bookkeeping_1.greendao.daoUtils.FlowingWaterDaoUtils;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.add.NewContentActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.seldelix.new_bookkeeping_1.utils.VTBTimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private ActivityController<MainActivity> main;
    private View one;
    private final FlowingWaterDaoUtils dao = new FlowingWaterDaoUtils(RuntimeEnvironment.getApplication());

    @Before
    public void start() {
        main = AppDriver.startApp();
        one = fragment(main.get(), OneMainFragment.class).requireView();
    }

    /**
     * Returns the records stored under today's date string, which uses the same yyyy/MM/dd form as
     * the 2020/01/05 key below.
     */
    private List<FlowingWaterEntity> today() {
        return dao.getAllFlowingWater(VTBTimeUtils.getCurrentTimeG());
    }

    @Test
    public void addedExpenseAndIncomeAreListedWithTheMonthTotals() {
        assertEquals(View.VISIBLE, one.findViewById(R.id.zwtit).getVisibility());
        // As the stored record shows, false with index 0 adds an expense in the first expense
        // category. It is saved with a minus sign as -12, under key YINSHI and name 糕点.
        NewContentActivity screen = addRecord(main, false, 0, null, "12", "蛋糕");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        FlowingWaterEntity stored = today().get(0);
        assertEquals("-12", stored.getAmount());
        assertEquals("YINSHI", stored.getKey());
        assertEquals("糕点", stored.getName());
        assertEquals("蛋糕", stored.getRemarks());
        String date = VTBTimeUtils.getCurrentTimeG();
        // The year and month fields are the first four and seven characters of the date string,
        // such as 2020 and 2020/01.
        assertEquals(date.substring(0, 4), stored.getBelongingYear());
        assertEquals(date.substring(0, 7), stored.getBelongingMonth());
        assertTrue(stored.getTime() > 0);

        addRecord(main, true, 3, null, "100", "");
        // get(0) is now the income record, so the later-added record comes first. Income amounts
        // carry no sign.
        assertEquals("TUOZI_IN", today().get(0).getKey());
        assertEquals("100", today().get(0).getAmount());

        RecyclerView list = one.findViewById(R.id.recycler);
        View income = row(list, 0);
        View expense = row(list, 1);
        // Only a day's first row shows the date header: the date, six spaces, then formatDate's
        // weekday text. The next row of the same day hides con_date.
        assertEquals(date + "      " + VTBTimeUtils.formatDate(date), text(income, R.id.tv_date));
        assertEquals(View.GONE, expense.findViewById(R.id.con_date).getVisibility());
        assertEquals("↑ ￥100", text(income, R.id.tv_money));
        TextView money = expense.findViewById(R.id.tv_money);
        assertEquals("↓ ￥-12", money.getText().toString());
        // Spending rows show a down arrow, the signed amount and the money_jian colour. Income
        // rows show an up arrow.
        assertEquals(main.get().getColor(R.color.money_jian), money.getCurrentTextColor());
        assertEquals(View.GONE, one.findViewById(R.id.zwtit).getVisibility());

        // Month totals: income 100, spending 12 shown without a sign, and balance 100 − 12 = 88.00
        // with two decimals, also saved as tvGy.
        assertEquals("￥100", text(one, R.id.ysr_num));
        assertEquals("￥12", text(one, R.id.yzc_num));
        assertEquals("￥88.00", text(one, R.id.shengyu_num));
        assertEquals("88.00", SPutils.getString("tvGy", ""));
    }

    @Test
    public void checksStoreNothing() {
        // Index -1 means no category was picked, so a toast appears and the screen stays open. A
        // negative income is refused the same way, and cancel closes the screen with nothing
        // stored.
        NewContentActivity screen = addRecord(main, false, -1, null, "5", "");
        assertEquals("请先选择支出类型.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen = addRecord(main, true, -1, null, "5", "");
        assertEquals("请先选择收入类型.", ShadowToast.getTextOfLatestToast());
        screen = addRecord(main, true, 0, null, "-5", "");
        assertEquals("收入不能为负数", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_new_cancle).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(today().isEmpty());
    }

    @Test
    public void keyboardTypesSumsDeletesAndPicksTheDate() {
        one.findViewById(R.id.iv_add).performClick();
        NewContentActivity screen = AppDriver.startNext(main.get(), NewContentActivity.class).get();
        KeyboardView keyboard = screen.findViewById(R.id.keyboard_temp);
        TextView input = screen.findViewById(R.id.et_input);
        // While an expression is pending the -4 key reads =. Pressing it evaluates 12 + 3.5 to
        // 15.5, and the key reads 完成 again.
        type(keyboard, "12+3.5");
        assertEquals("=", keyboard.getKeyboard().getKeys().stream()
                .filter(k -> k.codes[0] == -4).findFirst().get().label);
        press(keyboard, -4);
        assertEquals("15.5", input.getText().toString());
        assertEquals("完成", keyboard.getKeyboard().getKeys().stream()
                .filter(k -> k.codes[0] == -4).findFirst().get().label);
        type(keyboard, "-0.5");
        press(keyboard, -4);
        // 15.5 − 0.5 gives 15, shown without a decimal part. The -5 key then removes the last
        // character, leaving 1.
        assertEquals("15", input.getText().toString());
        press(keyboard, -5);
        assertEquals("1", input.getText().toString());

        // The -7 key opens the date picker and afterwards shows the chosen date as its label.
        press(keyboard, -7);
        pickDate(new int[]{2020, 1, 5});
        assertEquals("2020/01/05", keyboard.getKeyboard().getKeys().stream()
                .filter(k -> k.codes[0] == -7).findFirst().get().label);
        // Row 1 of the category grid picks a category. With no expression pending, -4 then saves 1
        // as -1 under 2020/01/05.
        AppDriver.row(AppDriver.view(screen.getSupportFragmentManager().getFragments().get(0), R.id.recycler), 1)
                .performClick();
        press(keyboard, -4);
        FlowingWaterEntity stored = dao.getAllFlowingWater("2020/01/05").get(0);
        assertEquals("-1", stored.getAmount());
        assertEquals("2020/01", stored.getBelongingMonth());
        assertEquals("2020", stored.getBelongingYear());
    }

    @Test
    public void monthPickerListsThatMonthGroupedNewestFirst() {
        addRecord(main, false, 1, new int[]{2020, 1, 5}, "3", "");
        addRecord(main, false, 2, new int[]{2020, 1, 20}, "4", "");
        addRecord(main, true, 0, new int[]{2020, 1, 20}, "50", "");
        one.findViewById(R.id.rlimg).performClick();
        // Picking 1 January 2020 selects that month, shown with a padded month as 2020年01月.
        pickDate(new int[]{2020, 1, 1});
        assertEquals("2020年01月", text(one, R.id.rl));
        RecyclerView list = one.findViewById(R.id.recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        // The newest day comes first: both 20 January rows precede 5 January, and only the first
        // of them shows the date header, with income category 工资. Totals: 50 income, 3 + 4 = 7
        // spending, and 50 − 7 = 43.00 balance.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.con_date).getVisibility());
        assertEquals("工资", text(row(list, 0), R.id.tv_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.con_date).getVisibility());
        assertEquals("2020/01/05      星期日", text(row(list, 2), R.id.tv_date));
        assertEquals("￥50", text(one, R.id.ysr_num));
        assertEquals("￥7", text(one, R.id.yzc_num));
        assertEquals("￥43.00", text(one, R.id.shengyu_num));

        one.findViewById(R.id.rl).performClick();
        // A month with no records empties the list, shows zwtit and sets the balance to ￥0 with no
        // decimals.
        pickDate(new int[]{2020, 2, 1});
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, one.findViewById(R.id.zwtit).getVisibility());
        assertEquals("￥0", text(one, R.id.shengyu_num));
    }

    @Test
    public void tappingARecordEditsItInPlace() {
        addRecord(main, false, 0, null, "12", "蛋糕");
        row(one.findViewById(R.id.recycler), 0).performClick();
        NewContentActivity screen = AppDriver.startNext(main.get(), NewContentActivity.class).get();
        TextView input = screen.findViewById(R.id.et_input);
        // The edit screen is filled from the tapped record: the amount without its minus sign, the
        // note, and the record's date on the -7 key.
        assertEquals("12", input.getText().toString());
        assertEquals("蛋糕", text(screen.getWindow().getDecorView(), R.id.et_note));
        KeyboardView keyboard = screen.findViewById(R.id.keyboard_temp);
        assertEquals(VTBTimeUtils.getCurrentTimeG(), keyboard.getKeyboard().getKeys().stream()
                .filter(k -> k.codes[0] == -7).findFirst().get().label);
        AppDriver.row(AppDriver.view(screen.getSupportFragmentManager().getFragments().get(0), R.id.recycler), 4)
                .performClick();
        // Picking category 4 and appending 0 turns 12 into 120. Saving updates the existing
        // record, so today still holds one record, now -120 under 旅游.
        type(keyboard, "0");
        press(keyboard, -4);
        assertEquals(1, today().size());
        assertEquals("-120", today().get(0).getAmount());
        assertEquals("旅游", today().get(0).getName());
    }

    @Test
    public void longPressDeletesOnlyOnConfirm() {
        addRecord(main, false, 0, null, "12", "");
        RecyclerView list = one.findViewById(R.id.recycler);
        row(list, 0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认删除当前记录", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // The negative button keeps the record. idle() lets the dialog handling finish before the
        // database is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, today().size());
        row(list, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(today().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting the only record also drops the month spending to ￥0.
        assertEquals("￥0", text(one, R.id.yzc_num));
    }

    @Test
    public void changeBackMovesToTabTwo() {
        // changeBack on this tab moves the pager to index 1, the second page.
        one.findViewById(R.id.changeBack).performClick();
        assertEquals(1, ((ViewPager2) main.get().findViewById(R.id.main_page)).getCurrentItem());
    }
}
