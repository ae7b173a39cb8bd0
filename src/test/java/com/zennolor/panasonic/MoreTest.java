/*
 * Drives the More tab through the shared app harness. It checks the order and colours of the three
 * link buttons, follows the middle button into the web-view screen, then signs in with Google and
 * out again while reading the member panel and the stored preferences. The Google account is
 * supplied through the google.email system property, which is set just before the dialog's button
 * is clicked and cleared right after, so it does not carry over into later steps or tests.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonic.ui.slide.WebView;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J19, the More tab's link buttons and member panel. */
public class MoreTest extends AppTestSupport {
    @Test
    public void buttonsInOrderOpenTheirPagesAndThePanelFollowsTheLogin() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.moreFragment).performClick();
        settle();
        View screen = activity.getWindow().getDecorView();
        RecyclerView buttons = activity.findViewById(R.id.rvmore);
        assertEquals(Arrays.asList("會員權益說明", "線上客服", "隱私權政策"), texts(buttons));
        TextView second = buttons.getChildAt(1).findViewById(R.id.tvMoreListTitle);
        // The middle button's background must be a GradientDrawable; its fill colour is read as
        // the default colour of its ColorStateList and compared with the parsed hex value.
        assertEquals(Color.parseColor("#FFC107"), ((GradientDrawable) second.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#222222"), second.getCurrentTextColor());
        clickText(screen, "線上客服");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.example.com/more/service", page.getStringExtra("url"));
        // The intent that the click started is replayed into a WebView activity built by
        // Robolectric, so HomeTest's shared link check runs against the real target screen.
        HomeTest.assertLinksLoadOnceInTheirOwnView(Robolectric.buildActivity(WebView.class, page).setup().get().findViewById(R.id.homeyoutube_url));
        // containsAll rather than equality, because the log may hold other codes; only 11, the
        // More tab's code, and 38 must be present.
        assertTrue(server.logCodes().containsAll(Arrays.asList(11, 38)));

        System.setProperty("google.email", "ben.chen@example.com");
        clickText(screen, "會員登入");
        clickText(loginDialog(), "Google 登入");
        System.clearProperty("google.email");
        returnSignInScreen(activity);
        assertEquals("Google", new SharedPreferencesUtils(activity).getValue("login"));
        assertEquals("陳大明", ((TextView) activity.findViewById(R.id.tvLoginMemberName)).getText().toString());
        clickText(screen, "會員登出");
        assertEquals("會員登入", ((TextView) activity.findViewById(R.id.btnLogin)).getText().toString());
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(activity);
        // After logout, Encrypt, memberToken and login are blanked and test is reset to its
        // signed-out greeting, in that list order.
        assertEquals(Arrays.asList("", "", "您好，請登入", ""),
                Arrays.asList(prefs.getValue("Encrypt"), prefs.getValue("memberToken"), prefs.getValue("test"), prefs.getValue("login")));
    }
}
