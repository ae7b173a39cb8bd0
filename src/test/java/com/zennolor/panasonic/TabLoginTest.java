/*
 * Runs the same login and logout round trip on the Activity, Store and Messages tabs, each of
 * which shows its own login dialog. For each tab, it checks the success dialog, the imageLogin
 * label switching both ways, that the stored token maps to a member on the mock server, and that
 * logout empties the token.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import org.junit.Test;

/** J7 and J10 through the Activity, Store and Messages tabs' own copies of the login dialog. */
public class TabLoginTest extends AppTestSupport {
    @Test
    public void eachTabLogsInAndOut() {
        MainActivity activity = startApp();
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(activity);
        for (int tab : new int[]{R.id.activityFragment, R.id.storeFragment, R.id.messageFragment}) {
            activity.findViewById(tab).performClick();
            settle();
            View screen = activity.getWindow().getDecorView();
            login(screen, "會員登入", "amy@example.com", "amy123");
            assertTrue(dialogTexts().contains("登入成功"));
            assertEquals("會員登出", ((TextView) activity.findViewById(R.id.imageLogin)).getText().toString());
            // The token saved by login must name a member on the mock server.
            assertNotNull(server.memberOfToken(prefs.getValue("memberToken")));
            clickText(screen, "會員登出");
            assertTrue(dialogTexts().contains("登出成功"));
            assertEquals("會員登入", ((TextView) activity.findViewById(R.id.imageLogin)).getText().toString());
            // Logout empties the token, so the next tab in the loop starts signed out.
            assertEquals("", prefs.getValue("memberToken"));
        }
    }
}
