/*
 * Drives the app's activity screens end to end under Robolectric. Each test starts MainActivity
 * through startApp, clicks by visible text or view id, and checks the texts, enabled states and
 * started pages that follow. The shared activity field is set by openActivityTab or startApp, so
 * screen and startedUrl work only after one of them. Tests change the server's data, even
 * mid-test, to steer what the app gets back.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J13, the Activity tab, J14, the activity detail and joining, and J6, Home's activity button. */
public class ActivityTest extends AppTestSupport {
    /**
     * Replaced on each startApp call and null until a test or openActivityTab assigns it.
     */
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void openActivityTab() {
        activity = startApp();
        // Clicked by id rather than text, and settle follows so the tab's content is there before
        // tests read texts.
        activity.findViewById(R.id.activityFragment).performClick();
        settle();
    }

    private String startedUrl() {
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // start; with nothing started the extra lookup fails with NullPointerException.
        Intent page = shadowOf(activity).getNextStartedActivity();
        return page.getStringExtra("url");
    }

    @Test
    public void activityTabShowsTheActivityCarouselAndWinnersPage() {
        openActivityTab();
        assertTrue(texts(screen()).contains("冬季會員獨享抽獎"));
        Banner carousel = activity.findViewById(R.id.bannerActivity);
        assertEquals(2, carousel.getRealCount());
        assertFalse("the carousel leaves its dots uncovered", Rect.intersects(onScreen(carousel), onScreen(activity.findViewById(R.id.indicatorActivity))));
        clickText(screen(), "得獎名單");
        assertEquals("https://www.example.com/act/A2026/winners", startedUrl());
        // ViewPager2's first child is its internal RecyclerView, the only route to the page view
        // holders.
        RecyclerView pages = (RecyclerView) carousel.getViewPager2().getChildAt(0);
        // Adapter positions include the carousel's looping pages; jumping without animation makes
        // position 2's view holder exist before it is clicked.
        carousel.setCurrentItem(2, false);
        settle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals("https://www.example.com/other/2", startedUrl());
        // Codes 8 and 27 must both have been logged during these taps; containsAll ignores order
        // and any other codes.
        assertTrue(server.logCodes().containsAll(Arrays.asList(8, 27)));
    }

    @Test
    public void joiningNeedsALoginThenIsRecorded() {
        openActivityTab();
        clickText(screen(), "冬季會員獨享抽獎");
        List<String> detail = texts(screen());
        assertTrue(detail.containsAll(Arrays.asList("2026.12.01 ~ 2026.12.31", "活動期間登入會員並報名，即可參加抽獎。", "智慧電子鍋", "限本站會員參加，每人限報名一次。")));
        clickText(screen(), "參加活動");
        // Joining while logged out first asks for a login, and confirming opens the login dialog
        // filled in below.
        clickInDialog("請先登入會員", "確認");
        View dialog = loginDialog();
        ((EditText) dialog.findViewById(R.id.etLoginAccount)).setText("amy@example.com");
        ((EditText) dialog.findViewById(R.id.etLoginPassword)).setText("amy123");
        clickText(dialog, "登入");
        // The server's first activity is edited in place, so the next join request sees IsOnline 0
        // without restarting the app.
        JsonObject current = server.data().getAsJsonArray("activities").get(0).getAsJsonObject();
        current.addProperty("IsOnline", "0");
        clickText(screen(), "參加活動");
        assertTrue("a refused join shows the server's message", dialogTexts().contains("活動已結束"));
        // After a refusal the button stays enabled, which the retry below relies on.
        assertTrue(activity.findViewById(R.id.btAddActivity).isEnabled());
        current.addProperty("IsOnline", "1");
        clickText(screen(), "參加活動");
        assertTrue(dialogTexts().contains("參加成功"));
        assertTrue(server.joined("A2026", "amy@example.com"));
        // Leaving and reopening the detail makes it load again, now showing the joined state with
        // the button disabled.
        clickText(screen(), "返回");
        clickText(screen(), "冬季會員獨享抽獎");
        assertTrue(texts(screen()).contains("已參加過活動"));
        assertFalse(activity.findViewById(R.id.btAddActivity).isEnabled());
    }

    @Test
    public void detailWithTheServerGoneGivesTheScreenBack() {
        openActivityTab();
        // With the server stopped the detail request fails, and the window must not keep the
        // FLAG_NOT_TOUCHABLE that AppUtils.disableUI sets.
        server.stop();
        clickText(screen(), "冬季會員獨享抽獎");
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void endedActivityCannotBeJoined() {
        // Changed before openActivityTab starts the app, so it applies from the first request.
        server.data().addProperty("currentActID", "A2025");
        openActivityTab();
        clickText(screen(), "夏日清涼活動");
        assertTrue(texts(screen()).contains("活動結束"));
        assertFalse(activity.findViewById(R.id.btAddActivity).isEnabled());
    }

    @Test
    public void homeActivityButtonOpensTheDetailAndBackReturnsHome() {
        activity = startApp();
        clickText(screen(), "專屬活動");
        assertTrue(texts(screen()).contains("智慧電子鍋"));
        clickText(screen(), "返回");
        // Back must return to the Home tab the detail was opened from.
        assertEquals(R.id.HomeFragment, activity.nav_view.getSelectedItemId());
        assertTrue(texts(screen()).contains("最新消息"));
    }
}
