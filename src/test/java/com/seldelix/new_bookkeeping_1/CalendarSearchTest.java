/*
 * Drives the calendar tab and the search screen in a freshly started app. Records are added
 * through AppDriver, then the test taps days, uses the month picker, clicks list rows and types in
 * the search box. It checks the list, the day total and the intents that get started. The @Before
 * method captures the calendar fragment's view and its recycler once, so every test reads the same
 * list.
 */
package com.seldelix.new_bookkeeping_1;

import static com.seldelix.new_bookkeeping_1.AppDriver.addRecord;
import static com.seldelix.new_bookkeeping_1.AppDriver.click;
import static com.seldelix.new_bookkeeping_1.AppDriver.fragment;
import static com.seldelix.new_bookkeeping_1.AppDriver.idle;
import static com.seldelix.new_bookkeeping_1.AppDriver.pickDate;
import static com.seldelix.new_bookkeeping_1.AppDriver.row;
import static com.seldelix.new_bookkeeping_1.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.add.NewContentActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_bookkeeping_1.ui.mime.main.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarSearchTest {
    private ActivityController<MainActivity> main;
    private View three;
    private RecyclerView list;

    @Before
    public void start() {
        main = AppDriver.startApp();
        three = fragment(main.get(), ThreeMainFragment.class).requireView();
        list = three.findViewById(R.id.recycler);
    }

    /**
     * idle() runs pending main-looper work so the tab change has settled before any assertion
     * reads the views.
     */
    private void openTabThree() {
        main.get().findViewById(R.id.rb_three).performClick();
        idle();
    }

    @Test
    public void tappingADayListsItsRecordsWithTheDaysSpending() {
        addRecord(main, false, 0, null, "10", "");
        addRecord(main, false, 1, null, "2.5", "");
        addRecord(main, true, 0, null, "100", "");
        openTabThree();
        View calendar = three.findViewById(R.id.calendarView);
        // Today's day number is the cell to tap, because addRecord with a null date stores records
        // on the current day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        click(calendar, String.valueOf(today));
        assertEquals(3, list.getAdapter().getItemCount());
        // Only the two expenses count toward this total: -10 + -2.5 gives ￥-12.50. The 100 income
        // is listed but left out.
        assertEquals("￥-12.50", text(row(list, 0), R.id.tv_zzc));
        assertEquals(View.GONE, three.findViewById(R.id.zwtit).getVisibility());

        // Picks another day of the same month that has no records: 2 when today is the 1st, 1
        // otherwise. The empty list then shows zwtit.
        click(calendar, String.valueOf(today == 1 ? 2 : 1));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, three.findViewById(R.id.zwtit).getVisibility());

        click(calendar, "›");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // The header uses an unpadded month, such as 3月 for March. Calendar.MONTH is zero-based,
        // hence the +1.
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", text(three, R.id.rl));
    }

    @Test
    public void monthPickerMovesTheCalendarAndListsTheChosenDay() {
        addRecord(main, false, 0, new int[]{2020, 1, 5}, "8", "");
        openTabThree();
        three.findViewById(R.id.rlMore).performClick();
        // Picking 5 January 2020 both moves the header and selects that day, so its one row
        // appears without a further tap.
        pickDate(new int[]{2020, 1, 5});
        assertEquals("2020年1月", text(three, R.id.rl));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("↓ ￥-8", text(row(list, 0), R.id.tv_money));
    }

    @Test
    public void recordsOpenForEditingAndDeleteOnConfirm() {
        addRecord(main, false, 0, null, "10", "午饭");
        openTabThree();
        // A tap starts NewContentActivity with the record in the flowingWater extra, which is how
        // the note reaches the edit screen. A long press asks for confirmation, and only the
        // positive button deletes.
        row(list, 0).performClick();
        Intent edit = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewContentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("午饭", ((FlowingWaterEntity) edit.getSerializableExtra("flowingWater")).getRemarks());

        row(list, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, three.findViewById(R.id.zwtit).getVisibility());
    }

    @Test
    public void searchFindsRecordsByNameOrNote() {
        addRecord(main, false, 0, null, "10", "生日蛋糕");
        addRecord(main, false, 1, null, "3", "");
        fragment(main.get(), OneMainFragment.class).requireView().findViewById(R.id.ic_search).performClick();
        SearchActivity search = AppDriver.startNext(main.get(), SearchActivity.class).get();
        EditText word = search.findViewById(R.id.et_search);
        RecyclerView found = search.findViewById(R.id.recycler);
        // Setting the text alone runs the search, with no submit step. A note word finds the 糕点
        // record and a category name finds the other record. An unmatched word and an empty box
        // both give no rows.
        word.setText("蛋糕");
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("糕点", text(row(found, 0), R.id.tv_name));
        word.setText("水果");
        assertEquals("↓ ￥-3", text(row(found, 0), R.id.tv_money));
        word.setText("房租");
        assertEquals(0, found.getAdapter().getItemCount());
        word.setText("");
        assertEquals(0, found.getAdapter().getItemCount());

        // The calendar tab has its own search icon, and it opens the same SearchActivity.
        openTabThree();
        three.findViewById(R.id.ic_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeBackMovesToTabTwo() {
        openTabThree();
        three.findViewById(R.id.changeBack).performClick();
        assertEquals(1, ((ViewPager2) main.get().findViewById(R.id.main_page)).getCurrentItem());
        assertTrue(((android.widget.RadioButton) main.get().findViewById(R.id.rb_two)).isChecked());
    }
}
