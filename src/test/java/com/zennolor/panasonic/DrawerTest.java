/*
 * Drives MainActivity's side drawer and the account-security screen against the local API server
 * that AppTestSupport starts for each test. Each test starts the app, opens the drawer through its
 * menu label and taps one row. When a row starts another activity, the test takes the intent the
 * shadow recorded and builds that activity from it by hand, because Robolectric starts nothing on
 * its own.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.biometric.FingerprintSensor;

import com.zennolor.panasonic.ui.slide.Biometrics;
import com.zennolor.panasonic.ui.slide.WebView;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J11, the side drawer, and J12, the fast-login setting. */
public class DrawerTest extends AppTestSupport {
    @Test
    public void loggedOutDrawerLoginRowReopensHomeWithTheLoginDialog() {
        MainActivity activity = startApp();
        clickText(activity.getWindow().getDecorView(), "選單");
        // The root of the version label's view tree holds the whole drawer, so its texts can be
        // read on their own.
        View drawer = activity.findViewById(R.id.tvVersion).getRootView();
        assertTrue(texts(drawer).contains("版本號1.0.62"));
        clickText(drawer, "您好，請登入");
        // Null here shows that the tap closed the drawer's views before the restarted home
        // activity is built.
        assertTrue(activity.findViewById(R.id.tvVersion) == null);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The login dialog is expected on this new instance, and is found among all shown dialogs.
        Robolectric.buildActivity(MainActivity.class, restart).setup();
        settle();
        assertTrue(dialogTexts().contains("Google 登入"));
    }

    @Test
    public void loggedInLinkRowOpensItsPageThroughAMemberToken() {
        MainActivity activity = startApp();
        login(activity.getWindow().getDecorView(), "會員登入", "amy@example.com", "amy123");
        clickText(activity.getWindow().getDecorView(), "選單");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("王小美"));
        clickText(activity.getWindow().getDecorView(), "會員俱樂部");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://vendor.example/q/ECjCC7fX", page.getStringExtra("url"));
        Robolectric.buildActivity(WebView.class, page).setup();
        settle();
        // Loading the page must reach the server: its log holds code 17, and a token is issued for
        // this account and URL.
        assertTrue(server.logCodes().contains(17));
        assertNotNull(server.xTokenIssuedFor("amy@example.com", "https://vendor.example/q/ECjCC7fX"));
    }

    @Test
    public void accountSecuritySwitchTurnsFastLoginOnAndOff() {
        MainActivity activity = startApp();
        login(activity.getWindow().getDecorView(), "會員登入", "amy@example.com", "amy123");
        clickText(activity.getWindow().getDecorView(), "選單");
        clickText(activity.getWindow().getDecorView(), "帳號安全");
        Biometrics biometrics = Robolectric.buildActivity(Biometrics.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(texts(biometrics.getWindow().getDecorView()).contains("王小美"));
        Switch fastLogin = biometrics.findViewById(R.id.switch1);
        fastLogin.performClick();
        settle();
        // Turning the switch on waits for a sensor match, so the flag reads 1 only after recognise
        // and settle; turning it off is checked right after the click, with no match.
        FingerprintSensor.recognise(biometrics);
        settle();
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(biometrics);
        assertEquals("1", prefs.getValue("biometric"));
        fastLogin.performClick();
        assertEquals("0", prefs.getValue("biometric"));
    }
}
