/*
 * Tests Home's banners, news rows, product registration dialog and menu dialogs against the local
 * API server. Pages the app opens in its own web views are checked through the shadow's last
 * loaded URL or loaded data. Scans and permission answers are faked by feeding results into the
 * activity's callbacks. Dialog buttons are checked for contrast by compositing their resolved
 * colors.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zennolor.panasonic.ui.home.qrcode.QrcodeContent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J3, Home's banners and news, and J4, Home's menu. */
public class HomeTest extends AppTestSupport {
    /**
     * News rows, manual registration and the bind page all load into this web view.
     */
    private WebView pageWebView(MainActivity activity) {
        return activity.findViewById(R.id.homeyoutube_url);
    }

    @Test
    public void newsRowOpensItsPageAndBannersComeFromTheServer() {
        MainActivity activity = startApp();
        Banner banner = activity.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).contains("服務據點春節營業時間"));
        clickText(root, "服務據點春節營業時間");
        WebView page = pageWebView(activity);
        assertEquals("https://www.example.com/news/2", shadowOf(page).getLastLoadedUrl());
        assertLinksLoadOnceInTheirOwnView(page);
    }

    /** A page's link loads once, in the view that raised it; a phone link has no host. */
    static void assertLinksLoadOnceInTheirOwnView(WebView page) {
        // The client is called directly, as a link tap inside the page would call it; true means
        // the app loads the URL itself.
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.example.com/news/3"));
        assertEquals("https://www.example.com/news/3", shadowOf(page).getLastLoadedUrl());
        // A second web view, never shown, acts as a popup. Its link must load there while page
        // keeps news/3, so the client cannot send every link to one fixed view.
        WebView popup = new WebView(page.getContext());
        assertTrue(client.shouldOverrideUrlLoading(popup, "https://www.example.com/news/4"));
        assertEquals("https://www.example.com/news/4", shadowOf(popup).getLastLoadedUrl());
        assertEquals("https://www.example.com/news/3", shadowOf(page).getLastLoadedUrl());
        // The result for a URL with no host is not checked; the call only has to return without
        // throwing.
        client.shouldOverrideUrlLoading(page, "tel:0800000000");
    }

    @Test
    public void refusedLocationPermissionIsExplained() {
        MainActivity activity = startApp();
        // Accepting the app's location explanation makes it request the permission, which the
        // shadow records without any system prompt.
        clickInDialog("使用您的位置資訊", "確認");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The denial goes straight into onRequestPermissionsResult with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertTrue(dialogTexts().contains("Permission Required"));
    }

    @Test
    public void youTubeBannerPlaysItsVideoId() {
        MainActivity activity = startApp();
        Banner banner = activity.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Without the settle, the pager would not yet have bound position 2, and
        // findViewHolderForAdapterPosition could return null.
        banner.setCurrentItem(2, false);
        settle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        WebView video = activity.findViewById(R.id.homeyoutube_id);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The video is loaded as HTML through loadData, so the check reads that data for the embed
        // path with the id.
        assertTrue(shadowOf(video).getLastLoadData().data.contains("youtube.com/embed/dQw4w9WgXcQ"));
    }

    @Test
    public void scannedCodeIsShownThroughMainActivity() {
        MainActivity activity = startApp();
        clickText(activity.getWindow().getDecorView(), "商品註冊");
        clickInDialog("掃描 QR Code", "掃描 QR Code");
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.zennolor.panasonic.ui.home.qrcode.QrcodeActivity", scan.intent.getComponent().getClassName());
        // The scanner's result is faked with a SCAN_RESULT extra. MainActivity must then start
        // QrcodeContent, which is built here from the recorded intent.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SN-2026-0001"));
        Intent content = shadowOf(activity).getNextStartedActivity();
        QrcodeContent shown = Robolectric.buildActivity(QrcodeContent.class, content).setup().get();
        assertEquals("SN-2026-0001", ((TextView) shown.findViewById(R.id.tvQrcodeContent)).getText().toString());
        // Only the last two entries of the server's log are compared, so codes logged earlier in
        // the test do not matter.
        assertEquals(Arrays.asList(1, 13), server.logCodes().subList(server.logCodes().size() - 2, server.logCodes().size()));
    }

    @Test
    public void manualProductRegistrationOpensTheRegistrationPage() {
        MainActivity activity = startApp();
        clickText(activity.getWindow().getDecorView(), "商品註冊");
        clickInDialog("手動輸入", "手動輸入");
        assertEquals("https://pmst.vendor.example/service/register.aspx", shadowOf(pageWebView(activity)).getLastLoadedUrl());
    }

    /** Each button shows its label on its fill, over the dialog's white, at a readable contrast. */
    private static void assertReadable(View dialog, int... ids) {
        for (int id : ids) {
            Button button = dialog.findViewById(id);
            // The tint is resolved for the button's current state, white if absent, and composited
            // over white so a translucent fill counts as it is seen. The text color is then
            // composited over that fill.
            int fill = ColorUtils.compositeColors(ViewCompat.getBackgroundTintList(button)
                    .getColorForState(button.getDrawableState(), Color.WHITE), Color.WHITE);
            int text = ColorUtils.compositeColors(button.getCurrentTextColor(), fill);
            // 4.5 is the ratio WCAG asks of normal text; black on white, for example, gives 21.
            assertTrue(button.getText() + " can be read", ColorUtils.calculateContrast(text, fill) >= 4.5);
        }
    }

    @Test
    public void registrationAndLoginDialogButtonsCanBeRead() {
        MainActivity activity = startApp();
        View root = activity.getWindow().getDecorView();
        clickText(root, "商品註冊");
        assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                R.id.btnQrcode, R.id.btnHandleInput, R.id.btnQrcodeCancel);
        // loginDialog picks the newest showing dialog that has the account field, not simply the
        // latest dialog.
        clickText(root, "會員登入");
        assertReadable(loginDialog(), R.id.btnMemberCancel, R.id.btnMemberLogin, R.id.btnMemberGoogleLogin, R.id.btnMemberFBLogin);
    }
}
