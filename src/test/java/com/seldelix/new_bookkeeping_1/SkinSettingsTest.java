/*
 * Checks the second and fourth tabs. Tab two shows the month header, a balance mirrored from tab
 * one and the skin swatches. The settings rows of MyMainFragment open the about, privacy,
 * agreement and feedback pages, clear the cache and toggle personalised ads. Skin and switch
 * choices are checked again after AppDriver.startApp builds a new main activity, so the stored
 * preferences are exercised.
 */
package com.seldelix.new_bookkeeping_1;

import static com.seldelix.new_bookkeeping_1.AppDriver.addRecord;
import static com.seldelix.new_bookkeeping_1.AppDriver.click;
import static com.seldelix.new_bookkeeping_1.AppDriver.fragment;
import static com.seldelix.new_bookkeeping_1.AppDriver.idle;
import static com.seldelix.new_bookkeeping_1.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.App;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_bookkeeping_1.ui.mime.main.fra.TwoMainFragment;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.seldelix.new_bookkeeping_1.utils.VTBTimeUtils;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SkinSettingsTest {
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        main = AppDriver.startApp();
    }

    /**
     * Reads whatever main currently holds, so after a restart it returns the new activity's
     * fragment view.
     */
    private View page(Class<? extends androidx.fragment.app.Fragment> type) {
        return fragment(main.get(), type).requireView();
    }

    @Test
    public void tabTwoShowsTheMonthAndTabOnesBalance() {
        addRecord(main, false, 0, null, "12.5", "");
        main.get().findViewById(R.id.rb_two).performClick();
        idle();
        View two = page(TwoMainFragment.class);
        assertEquals(VTBTimeUtils.getCurrentTimeZi(), text(two, R.id.rl));
        // With only a 12.5 expense, the balance is 0 − 12.5 = ￥-12.50, and tab two must show
        // exactly tab one's figure.
        assertEquals(text(page(OneMainFragment.class), R.id.shengyu_num), text(two, R.id.shengyu_num));
        assertEquals("￥-12.50", text(two, R.id.shengyu_num));
    }

    @Test
    public void skinChoiceIsStoredMarkedAndKeptAfterRestart() {
        View two = page(TwoMainFragment.class);
        int[] marks = {R.id.select_red, R.id.select_black, R.id.select_pink, R.id.select_green};
        int[] swatches = {R.id.type_red, R.id.type_black, R.id.type_pink, R.id.type_green};
        String[] skins = {"red", "black", "pink", "green"};
        for (int i = 0; i < skins.length; i++) {
            // Clearing toasts first makes the check below see only the toast from this click.
            ShadowToast.reset();
            two.findViewById(swatches[i]).performClick();
            assertEquals("换肤成功", ShadowToast.getTextOfLatestToast());
            assertEquals(skins[i], SPutils.getString("skin", ""));
            for (int j = 0; j < marks.length; j++) {
                // Only the chosen mark is visible. The others are INVISIBLE rather than GONE, so
                // they keep their layout space.
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, two.findViewById(marks[j]).getVisibility());
            }
        }
        // The loop ended on green, so choosing pink here makes the restart check prove that the
        // latest choice was kept.
        two.findViewById(R.id.type_pink).performClick();
        main = AppDriver.startApp();
        View restarted = page(TwoMainFragment.class);
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.select_pink).getVisibility());
        assertEquals(View.INVISIBLE, restarted.findViewById(R.id.select_green).getVisibility());
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        View my = page(MyMainFragment.class);
        my.findViewById(R.id.ll_mine_about_us).performClick();
        // next() takes the oldest not-yet-read intent started from the main activity, so each
        // row's intent is checked in turn.
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        my.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = next();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.channelName, privacy.getStringExtra("channelType"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        my.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("agreement", next().getStringExtra("type"));

        my.findViewById(R.id.ll_mine_message).performClick();
        FeedbackActivity feedback = AppDriver.startNext(main.get(), FeedbackActivity.class).get();
        // Submitting empty feedback is refused with a toast, and the page stays open.
        click(feedback.getWindow().getDecorView(), "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Here AppDriver.find with an empty string is expected to return the message EditText.
        EditText message = (EditText) AppDriver.find(feedback.getWindow().getDecorView(), "");
        message.setText("希望增加预算功能");
        click(feedback.getWindow().getDecorView(), "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    private Intent next() {
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws IOException {
        File cache = main.get().getCacheDir();
        // Writes 2048 zero bytes into the cache folder. The settings page shows this as 2.0K, that
        // is 2048 / 1024 with one decimal.
        try (FileOutputStream out = new FileOutputStream(new File(cache, "pic.tmp"))) {
            out.write(new byte[2048]);
        }
        main.get().findViewById(R.id.rb_my).performClick();
        idle();
        View my = page(MyMainFragment.class);
        assertEquals("2.0K", text(my, R.id.tv_cache_size));
        my.findViewById(R.id.ll_mine_clear).performClick();
        assertEquals("0.0K", text(my, R.id.tv_cache_size));
        assertEquals("已经清理干净了", ShadowToast.getTextOfLatestToast());
        // Clearing must delete the file itself, not just reset the label.
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void personalisedAdsSwitchIsStored() {
        View my = page(MyMainFragment.class);
        Switch personalised = my.findViewById(R.id.st_gxh);
        // Personalised ads start switched on, and the ll_yinsi_setting row stays hidden. One click
        // turns the switch off, and a rebuilt activity still reads it as off.
        assertTrue(personalised.isChecked());
        assertEquals(View.GONE, my.findViewById(R.id.ll_yinsi_setting).getVisibility());
        personalised.performClick();
        main = AppDriver.startApp();
        assertFalse(((Switch) page(MyMainFragment.class).findViewById(R.id.st_gxh)).isChecked());
    }
}
