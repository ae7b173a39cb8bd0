/*
 * Tests the message tab's news and supplies lists, its unread badge, read tracking in LitePal, and
 * location messages. The server's live data is changed mid-test to shape what the next load
 * returns. Read state is counted in read_message rows. Geofence entries are fed through the
 * PendingIntent the app registered, and any notification that follows is opened by building
 * MainActivity from its saved intent.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.JsonArray;
import com.zennolor.panasonic.database.table.pushed_lbs;
import com.zennolor.panasonic.database.table.read_message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

/** J16, messages, J17, supplies messages and buying, and J18, location messages. */
public class MessageTest extends AppTestSupport {
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void openMessageTab() {
        activity.findViewById(R.id.messageFragment).performClick();
        settle();
    }

    /**
     * Returns all visible texts under a list in layout order, so rows can be compared by index.
     */
    private List<String> rows(int list) {
        return texts(activity.findViewById(list));
    }

    private int badge() {
        return activity.nav_view.getBadge(R.id.messageFragment).getNumber();
    }

    @Test
    public void pastNewsNewestFirstAndATapMarksItRead() {
        activity = startApp();
        openMessageTab();
        List<String> news = rows(R.id.rvMessage);
        // The index comparison checks that the newest row comes first. Two other titles must be
        // missing here; the filter title shows up later on the supplies tab.
        assertTrue(news.indexOf("系統維護公告") < news.indexOf("會員日優惠"));
        assertFalse(news.contains("新年抽獎預告"));
        assertFalse(news.contains("濾網更換提醒"));
        // There are three unread before any tap. Opening a row stores one read_message and lowers
        // the badge to 2.
        assertEquals(3, badge());
        clickText(screen(), "會員日優惠");
        assertTrue(rows(R.id.rvMessage).contains("本週末會員日全館九折。"));
        assertEquals(1, LitePal.findAll(read_message.class).size());
        assertEquals(2, badge());
        RecyclerView list = activity.findViewById(R.id.rvMessage);
        // The link icon sits inside the row, so the row is found by its texts and the icon is
        // clicked within it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("會員日優惠")) list.getChildAt(i).findViewById(R.id.ivMessageLink).performClick();
        }
        settle();
        assertEquals("https://www.example.com/msg/101", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void suppliesListItsRowsCartAndShop() {
        activity = startApp();
        openMessageTab();
        clickText(screen(), "耗材訊息");
        assertEquals(Arrays.asList("濾網更換提醒"), rows(R.id.rvSuppliesMessage).subList(0, 1));
        clickText(screen(), "濾網更換提醒");
        activity.findViewById(R.id.ivSuppliesCart).performClick();
        settle();
        assertEquals("https://shop.example.com/cart?item=filter", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        clickText(screen(), "前往耗材購買");
        assertEquals("https://shop.example/Shop/", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void readingWhenNothingIsCountedUnread() {
        activity = startApp();
        openMessageTab();
        clickText(screen(), "會員日優惠");
        clickText(screen(), "系統維護公告");
        JsonArray messages = server.data().getAsJsonArray("messages");
        // The server's live list is edited in place, so the next load is one message shorter and
        // both listed news rows are already read.
        messages.remove(0);
        // Going to Home and back is expected to load the message tab again from the server.
        activity.findViewById(R.id.HomeFragment).performClick();
        settle();
        openMessageTab();
        assertFalse("2 read of the 2 listed", activity.nav_view.getBadge(R.id.messageFragment).isVisible());
        clickText(screen(), "耗材訊息");
        clickText(screen(), "濾網更換提醒");
        // Three rows: the two news rows and the supplies row. Reading while nothing is unread must
        // leave the badge hidden.
        assertEquals(3, LitePal.findAll(read_message.class).size());
        assertFalse(activity.nav_view.getBadge(R.id.messageFragment).isVisible());
    }

    @Test
    public void noMessagesShowsTheEmptyNotice() {
        // The data changes before the app starts, so the first load already returns an empty list.
        server.data().add("messages", new JsonArray());
        activity = startApp();
        openMessageTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lynomessage).getVisibility());
    }

    private void enter(String placeId) throws PendingIntent.CanceledException {
        // Builds an entry event with the transition and the place id as extras, then sends it
        // through the PendingIntent the app registered.
        Intent event = new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(Arrays.asList(placeId)));
        GeofencingClient.registeredIntent().send(activity, 0, event);
        settle();
    }

    @Test
    public void enteringAPlaceInItsTimeAddsItsMessage() throws Exception {
        activity = startApp();
        assertEquals(2, GeofencingClient.registeredGeofences().size());
        // Place 502 must add no pushed_lbs row; 501 must add exactly one, plus a notification.
        enter("502");
        assertTrue(LitePal.findAll(pushed_lbs.class).isEmpty());
        enter("501");
        assertEquals(1, LitePal.findAll(pushed_lbs.class).size());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("信義旗艦店限時優惠", shadowOf(notification).getContentTitle().toString());
        // Opening the notification is played by building MainActivity from the intent its
        // PendingIntent holds. That start must select the message tab and show the message,
        // already marked read.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        settle();
        assertEquals(R.id.messageFragment, activity.nav_view.getSelectedItemId());
        assertTrue(rows(R.id.rvMessage).containsAll(Arrays.asList("信義旗艦店限時優惠", "到店出示訊息享好禮。")));
        assertEquals(1, LitePal.where("msg_id = ?", "501").find(read_message.class).size());
    }
}
