package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zennolor.panasonic.ui.home.qrcode.QrcodeContent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J3, Home's banners and news, and J4, Home's menu. */
public class HomeTest extends AppTestSupport {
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
        assertEquals("https://www.example.com/news/2", shadowOf(pageWebView(activity)).getLastLoadedUrl());
    }

    @Test
    public void youTubeBannerPlaysItsVideoId() {
        MainActivity activity = startApp();
        Banner banner = activity.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        banner.setCurrentItem(2, false);
        settle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        WebView video = activity.findViewById(R.id.homeyoutube_id);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(shadowOf(video).getLastLoadData().data.contains("youtube.com/embed/dQw4w9WgXcQ"));
    }

    @Test
    public void scannedCodeIsShownThroughMainActivity() {
        MainActivity activity = startApp();
        clickText(activity.getWindow().getDecorView(), "商品註冊");
        clickInDialog("掃描 QR Code", "掃描 QR Code");
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.zennolor.panasonic.ui.home.qrcode.QrcodeActivity", scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SN-2026-0001"));
        Intent content = shadowOf(activity).getNextStartedActivity();
        QrcodeContent shown = Robolectric.buildActivity(QrcodeContent.class, content).setup().get();
        assertEquals("SN-2026-0001", ((TextView) shown.findViewById(R.id.tvQrcodeContent)).getText().toString());
        assertEquals(Arrays.asList(1, 13), server.logCodes().subList(server.logCodes().size() - 2, server.logCodes().size()));
    }

    @Test
    public void manualProductRegistrationOpensTheRegistrationPage() {
        MainActivity activity = startApp();
        clickText(activity.getWindow().getDecorView(), "商品註冊");
        clickInDialog("手動輸入", "手動輸入");
        assertEquals("https://pmst.vendor.example/service/register.aspx", shadowOf(pageWebView(activity)).getLastLoadedUrl());
    }
}
