/*
 * Robolectric helpers that drive the app through its real screens. startApp runs the launcher,
 * answers the terms dialog and returns the set-up main activity. startNext turns each started
 * Intent into a set-up activity. click and find, row, and press reach views, list rows and
 * keyboard keys, and idle runs queued main-looper work after each action so its effects can be
 * checked. addRecord chains these steps into adding one record from tab one.
 */
package com.seldelix.new_bookkeeping_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_bookkeeping_1.ui.mime.launcher.LauncherActivity;
import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.add.NewContentActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_bookkeeping_1.widget.view.KeyboardHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Drives the app as a user does: starts it from LauncherActivity, taps views and keys.
 */
public final class AppDriver {

    /** Starts the app from the launcher, agreeing to the terms on a first start. */
    public static ActivityController<MainActivity> startApp() {
        // Trampoline runs io-scheduler work at once on the calling thread, so background work the
        // screens start finishes inside the test. It must be set before the launcher is built.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // When no dialog is showing, the launcher is expected to go on to the main page without
        // it.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        }
        // Fails with "no activity started" if the launcher never started MainActivity.
        return startNext(launcher, MainActivity.class);
    }

    /** Builds and shows the activity that from last started. */
    public static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call for
        // the same start finds nothing and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // setup runs create, start, postCreate, resume and makes the activity visible. idle then
        // drains the work those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Throws when no fragment of that type is attached to the activity yet.
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static <V extends View> V view(Fragment fragment, int id) {
        // Returns null instead of failing when the id is absent. The cast to V is unchecked and
        // only fails where the result is used.
        return fragment.requireView().findViewById(id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing exactly this text. */
    public static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
        idle();
    }

    public static View find(View root, String text) {
        // The match is exact, so "同意" does not find a view showing "同意并继续". The search is depth
        // first and returns the first match in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at this position of a list, laid out. */
    public static View row(RecyclerView recycler, int position) {
        // A RecyclerView creates row holders only after measure and layout. A 1080×4000 px frame
        // lays out enough rows for small positions, and a row below that height has no holder and
        // fails "no row".
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the key with this code on the keyboard, as a finger does. */
    public static void press(KeyboardView keyboardView, int code) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // key.x and key.y are relative to the keyboard's content, so the padding is added.
                // For example, a key at x 0, width 270 with padding 0 is tapped at x 135.
                float x = keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboardView.getPaddingTop() + key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // A down and then an up 50 ms later at the same point make KeyboardView report the
                // key to its listener's onKey.
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                idle();
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /**
     * Adds a record through tab one's add button: picks the category at this position of the
     * expense or income grid, picks the date when one is given, types the keys and a note, and
     * presses 完成 (twice after a sum). Returns the screen, finished or not.
     */
    public static NewContentActivity addRecord(ActivityController<MainActivity> main, boolean income,
            int category, int[] date, String keys, String note) {
        // Clicking tab one's iv_add starts NewContentActivity, whose intent startNext then picks
        // up.
        fragment(main.get(), OneMainFragment.class).requireView().findViewById(R.id.iv_add).performClick();
        NewContentActivity screen = startNext(main.get(), NewContentActivity.class).get();
        if (income) {
            screen.findViewById(R.id.rb_two).performClick();
            idle();
        }
        if (category >= 0) {
            // The grids are taken in fragment order: index 0 for expense and 1 for income.
            Fragment grid = screen.getSupportFragmentManager().getFragments().get(income ? 1 : 0);
            row(view(grid, R.id.recycler), category).performClick();
            idle();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_keborad).getVisibility());
        }
        KeyboardView keyboard = screen.findViewById(R.id.keyboard_temp);
        if (date != null) {
            // The date key (-7) goes to the listener's onDateKey, which is expected to open the
            // date picker that pickDate answers.
            press(keyboard, KeyboardHelper.KEYCODE_DATE);
            pickDate(date);
        }
        ((EditText) screen.findViewById(R.id.et_note)).setText(note);
        // Each char is sent as its own key code, for example '5' as 53.
        type(keyboard, keys);
        // With an operator in keys, the done key is labelled "=", so this press works out the sum,
        // for example "12+3.5" becomes "15.5". The second press then submits. Without an operator,
        // this first press submits.
        press(keyboard, -4);
        if (keys.matches(".*[+-].*")) {
            press(keyboard, -4);
        }
        // Pausing and resuming MainActivity runs its resume callbacks against the newly stored
        // record.
        main.pause().resume();
        idle();
        return screen;
    }

    /** Picks {year, month 1-12, day} in the open date picker. */
    public static void pickDate(int[] date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0 to 11, so {2024, 3, 1} becomes updateDate(2024, 2, 1), which is
        // 1 March.
        dialog.updateDate(date[0], date[1] - 1, date[2]);
        // The positive button confirms the picked date and fires the dialog's date-set listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types digits, '.', '+' and '-' on the keyboard. */
    public static void type(KeyboardView keyboardView, String keys) {
        for (char c : keys.toCharArray()) {
            // The char widens to its int code: '+' presses 43 and '.' presses 46.
            press(keyboardView, c);
        }
    }
}
