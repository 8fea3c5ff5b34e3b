/*
 * Covers the launcher's consent flow and the main screen's navigation under Robolectric. On first
 * start a consent dialog appears. Its link texts open the privacy or agreement page, and its agree
 * and disagree buttons decide whether MainActivity starts. Once consent is stored, a later launch
 * skips the dialog. The last test checks that the pager and the radio buttons follow each other,
 * and that a second back press closes the app.
 */
package com.seldelix.new_bookkeeping_1;

import static com.seldelix.new_bookkeeping_1.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.App;
import com.seldelix.new_bookkeeping_1.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_bookkeeping_1.ui.mime.main.MainActivity;
import com.seldelix.new_bookkeeping_1.utils.SPutils;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyAgreeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void firstStartShowsConsentAndAgreeOpensMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();

        // Views are clicked by their visible text on the dialog's decor view. Each link starts
        // UserPrivacyOrAgreementActivity with type, channelType and app_privacy extras taken from
        // App.
        click(content, "《隐私政策》");
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.channelName, privacy.getStringExtra("channelType"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        click(content, "《用户协议》");
        assertEquals("agreement", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));

        click(content, "同意");
        assertTrue(PrivacyAgreeUtil.hasAgreed(launcher));
        // Agreeing also stores green as the skin preference before MainActivity is started.
        assertEquals("green", SPutils.getString("skin", ""));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void disagreeFinishesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(launcher.isFinishing());
        assertFalse(PrivacyAgreeUtil.hasAgreed(launcher));
        // Null here means refusing started no activity at all.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        AppDriver.startApp();
        // startApp leaves consent stored. Clearing the recorded dialogs lets the null check below
        // prove that this launch showed none.
        ShadowDialog.reset();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void tabsFollowButtonsAndBackTwiceExits() {
        MainActivity main = AppDriver.startApp().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // Buttons are clicked from last to first, starting on page 0, so every click moves the
        // pager to a different page: 3, 2, 1, then 0.
        for (int i = buttons.length - 1; i >= 0; i--) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        // Setting the page directly must check the matching radio button, which tests the reverse
        // direction.
        pager.setCurrentItem(2);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_three)).isChecked());

        // Advances Robolectric's paused clock three seconds so the first back press is not timed
        // right after start-up. That press only shows the toast. A second, immediate press
        // finishes the activity.
        SystemClock.sleep(3000);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
