/*
 * Checks app start and tab switching against the mock server: the opening screen and its badge, a
 * start with the server stopped, the update prompt, a stored dialog preference, the log code each
 * tab sends, and logout on a rejected token. server is shared test state; the unreachable-server
 * test stops it and ends by assigning a fresh one from newServer.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.badge.BadgeDrawable;
import com.zennolor.panasonic.database.table.lbs;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import java.util.Arrays;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

/** J1, the app's start, and J2, switching tabs. */
public class StartTest extends AppTestSupport {
    @Test
    public void startShowsHomeStoresPlacesAndCountsUnreadMessages() {
        MainActivity activity = startApp();
        assertEquals(R.id.HomeFragment, activity.nav_view.getSelectedItemId());
        assertEquals(5, activity.nav_view.getMenu().size());
        // Start shows the success dialog but no update prompt under the default data.
        assertTrue(dialogTexts().contains("成功"));
        assertFalse(dialogTexts().contains("有新版本可以更新，請前往下載。"));
        // The start data leaves two lbs rows in the LitePal database.
        assertEquals(2, LitePal.findAll(lbs.class).size());
        BadgeDrawable badge = activity.nav_view.getBadge(R.id.messageFragment);
        assertTrue(badge.isVisible());
        // The Messages tab's badge is visible and shows 4.
        assertEquals(4, badge.getNumber());
    }

    @Test
    public void startTabsAndLoginWithTheServerUnreachable() throws Exception {
        server.stop();
        MainActivity activity = startApp();
        // Every other tab is opened with the server down; the test only requires that nothing
        // throws and that login still leaves the More tab selected.
        for (int tab : new int[]{R.id.activityFragment, R.id.storeFragment, R.id.messageFragment, R.id.moreFragment}) {
            activity.findViewById(tab).performClick();
            settle();
        }
        login(activity.getWindow().getDecorView(), "會員登入", "amy@example.com", "amy123");
        assertEquals(R.id.moreFragment, activity.nav_view.getSelectedItemId());
        // Replaces the stopped server so the shared field again holds a running one.
        server = newServer();
    }

    @Test
    public void newerServerVersionAsksForTheUpdate() {
        // A server version the app treats as newer makes start show the update prompt.
        server.data().addProperty("version", "1.0.70");
        MainActivity activity = startApp();
        clickInDialog("有新版本可以更新，請前往下載。", "確認");
        Intent download = shadowOf(activity).getNextStartedActivity();
        // Skips other started activities until the first ACTION_VIEW intent, the download link.
        while (download != null && !Intent.ACTION_VIEW.equals(download.getAction())) {
            download = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, download.getAction());
    }

    @Test
    public void storedDialogPrefOpensThatTabWithItsLoginDialog() {
        // Written before startApp so that start reads it and opens the store tab with its login
        // dialog.
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).setValue("dialog", "store");
        MainActivity activity = startApp();
        assertEquals(R.id.storeFragment, activity.nav_view.getSelectedItemId());
        assertTrue(dialogTexts().contains("會員登入"));
    }

    @Test
    public void tabsNavigateAndLogTheirCodes() {
        MainActivity activity = startApp();
        int[] tabs = {R.id.activityFragment, R.id.storeFragment, R.id.messageFragment, R.id.moreFragment, R.id.HomeFragment};
        String[] titles = {"其他活動", "門市查詢", "一般訊息", "會員權益說明", "最新消息"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(tabs[i], activity.nav_view.getSelectedItemId());
            assertTrue(texts(activity.getWindow().getDecorView()).contains(titles[i]));
        }
        // Each tab sends one code in click order: activity 8, store 9, messages 10, more 11, home
        // 7.
        assertEquals(Arrays.asList(8, 9, 10, 11, 7), server.logCodes());
    }

    @Test
    public void invalidMemberTokenLogsOutWhenATabIsOpened() {
        MainActivity activity = startApp();
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(activity);
        // Writing rejected values straight into the preferences makes the next tab's check fail.
        prefs.setValue("memberToken", "expired");
        prefs.setValue("Encrypt", "expired");
        activity.findViewById(R.id.storeFragment).performClick();
        settle();
        clickInDialog("請重新輸入帳號", "確認");
        assertEquals("", prefs.getValue("memberToken"));
        // The token is emptied and the greeting is reset to its signed-out text.
        assertEquals("您好，請登入", prefs.getValue("test"));
    }
}
