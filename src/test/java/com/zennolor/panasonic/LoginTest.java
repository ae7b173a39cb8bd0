/*
 * Tests each way of logging in from Home, logging out, and the forced logout when the server no
 * longer knows the session. Each login is checked both on screen and on the server, through the
 * token the app stored in its preferences. Social sign-ins take their email from system properties
 * and finish through returnSignInScreen. The lost-session cases restart the server from its data
 * file after logging in.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.biometric.FingerprintSensor;

import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Test;

/** J7..J10 from Home: password, fast, Google and Facebook login, logout and forced logout. */
public class LoginTest extends AppTestSupport {
    private MainActivity activity;

    /**
     * These properties outlive a test, so clearing them keeps one test's email out of the next.
     */
    @After
    public void clearSignIn() {
        System.clearProperty("google.email");
        System.clearProperty("facebook.email");
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private View openLoginDialog() {
        clickText(screen(), "會員登入");
        return loginDialog();
    }

    private void loginWithPassword(String account, String password) {
        login(screen(), "會員登入", account, password);
    }

    private SharedPreferencesUtils prefs() {
        return new SharedPreferencesUtils(activity);
    }

    /**
     * Checks the success dialog, the name, points and logout label, that the server still maps the
     * stored token to a member, and that Encrypt holds the same value as memberToken.
     */
    private void assertLoggedInAs(String name, String points) {
        assertTrue(dialogTexts().contains("登入成功"));
        assertEquals(name, ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(points, ((TextView) activity.findViewById(R.id.tvPoint)).getText().toString());
        assertEquals("會員登出", ((TextView) activity.findViewById(R.id.imageLogin)).getText().toString());
        assertNotNull(server.memberOfToken(prefs().getValue("memberToken")));
        assertEquals(prefs().getValue("memberToken"), prefs().getValue("Encrypt"));
    }

    @Test
    public void passwordLoginShowsTheMemberAndPoints() {
        // The handler sits on the java.util.logging logger named for OkHttpClient. It collects
        // each message during the login and is removed right after, so later requests are not
        // collected.
        List<String> httpLog = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { httpLog.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(handler);
        activity = startApp();
        loginWithPassword("amy@example.com", "amy123");
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(handler);
        assertLoggedInAs("王小美", "1200");
        assertEquals("王小美", prefs().getValue("test"));
        // A non-empty log shows that logging was on, so the two absence checks below cannot pass
        // just because nothing was written.
        assertFalse(httpLog.isEmpty());
        assertFalse("the HTTP log keeps the password out", httpLog.toString().contains("amy123"));
        assertFalse("the HTTP log keeps the token out", httpLog.toString().contains(prefs().getValue("memberToken")));
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheServersMessage() {
        activity = startApp();
        loginWithPassword("amy@example.com", "wrong");
        assertTrue(dialogTexts().contains("帳號或密碼錯誤"));
        // The empty-account attempt runs after the failed one on the same screen; the token is
        // still empty after both.
        loginWithPassword("", "amy123");
        assertTrue(dialogTexts().contains("請輸入帳號及密碼"));
        assertEquals("", prefs().getValue("memberToken"));
        assertEquals("會員登入", ((TextView) activity.findViewById(R.id.imageLogin)).getText().toString());
    }

    @Test
    public void fastLoginUsesTheStoredAccount() {
        activity = startApp();
        loginWithPassword("ben", "ben456");
        clickText(screen(), "會員登出");
        // Fast login is turned on by writing the stored flag directly, not through the settings
        // switch.
        prefs().setValue("biometric", "1");
        View dialog = openLoginDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvFastlogin).getVisibility());
        clickText(dialog, "快速登入");
        // The fast-login tap waits for the sensor; recognise delivers the match, and settle lets
        // the login request answer.
        FingerprintSensor.recognise(activity);
        settle();
        assertLoggedInAs("陳大明", "300");
        // The flag must survive the login that used it.
        assertEquals("1", prefs().getValue("biometric"));
    }

    @Test
    public void googleLoginWithABoundEmail() {
        System.setProperty("google.email", "amy@example.com");
        activity = startApp();
        clickText(openLoginDialog(), "Google 登入");
        // The sign-in result carries no account; the account comes from the email set above in a
        // system property.
        returnSignInScreen(activity);
        assertLoggedInAs("王小美", "1200");
        assertEquals("Google", prefs().getValue("login"));
    }

    @Test
    public void facebookLoginWithAnUnboundEmailOpensTheBindPage() {
        System.setProperty("facebook.email", "nobody@example.com");
        activity = startApp();
        clickText(openLoginDialog(), "Facebook 登入");
        returnSignInScreen(activity);
        // An email with no bound member must end on the bind page in the home web view, with no
        // token stored.
        assertTrue(dialogTexts().contains("此FB帳號尚未綁定會員，請先綁定"));
        assertEquals("https://club.vendor.example/Member/Logined/PSCPMem3rd.aspx",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.homeyoutube_url)).getLastLoadedUrl());
        assertEquals("", prefs().getValue("memberToken"));
    }

    @Test
    public void logoutClearsTheLoginAndEndsTheSession() {
        activity = startApp();
        loginWithPassword("amy@example.com", "amy123");
        String token = prefs().getValue("memberToken");
        clickText(screen(), "會員登出");
        assertTrue(dialogTexts().contains("登出成功"));
        // Null shows that logout ended the session on the server too, not only on the device.
        assertNull(server.memberOfToken(token));
        assertEquals("", prefs().getValue("memberToken"));
        assertEquals("", prefs().getValue("Encrypt"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vLogoutActivity).getVisibility());
    }

    /** Logs in, then restarts the server, which forgets the session. */
    private void loginThenLoseTheSession() throws Exception {
        activity = startApp();
        loginWithPassword("amy@example.com", "amy123");
        server.stop();
        server = newServer();
    }

    @Test
    public void callAnswered416LogsOut() throws Exception {
        loginThenLoseTheSession();
        // The store tab is pressed by its id. The app must ask for the login again, and confirming
        // clears the token and resets the login label.
        activity.findViewById(R.id.storeFragment).performClick();
        settle();
        clickInDialog("請重新輸入帳號", "確認");
        assertEquals("", prefs().getValue("memberToken"));
        assertEquals("會員登入", ((TextView) activity.findViewById(R.id.imageLogin)).getText().toString());
    }

    @Test
    public void memberPageAnswered416LogsOut() throws Exception {
        loginThenLoseTheSession();
        clickText(screen(), "會員點數到期查詢");
        clickInDialog("請重新輸入帳號", "確認");
        assertEquals("", prefs().getValue("memberToken"));
    }
}
