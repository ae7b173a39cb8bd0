/*
 * Shows a web page whose address arrives in the launching intent's "url" extra, in a WebView with
 * JavaScript, DOM storage, cookies and multiple windows enabled. When a stored login value exists,
 * it first asks the X-token endpoint for a token for that address. On success it posts the token
 * to a member login page instead of loading the address; otherwise it loads the address as is.
 * UriWebViewClient decides which navigations the main view loads and sends downloads to an outside
 * viewer, while UriChromeClient builds a second WebView for script-opened windows and may show it
 * in a dialog. The popup view and dialog sit in shared fields so onCloseWindow can tear down
 * whatever the last onCreateWindow built.
 */
package com.zennolor.panasonic.ui.slide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.application.MyApplication;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.home.UrlResponse;
import com.zennolor.panasonic.net.response.home.XtokenDataJson;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.litepal.LitePalApplication;

/**
 * An activity, not the framework view class, so the framework WebView is always written with its
 * full package name inside this file.
 */
public class WebView extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    /**
     * webView is the view from the layout; mWebviewPop holds only the most recent popup from
     * onCreateWindow, so a later popup replaces the reference to an earlier one.
     */
    android.webkit.WebView webView, mWebviewPop;
    /**
     * Application-wide context set in onCreate and used to build popup views, so it must be set
     * before any page can open a window.
     */
    private Context mContext;
   private String url;
   /**
    * Fixed user-agent string given to both the main view and every popup, so the server sees the
    * same client for both.
    */
   String ua ="Mozilla/5.0 (Linux; Android 9; HTC_U-3u) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Mobile Safari/537.36";
    /**
     * Form body for the login post, rebuilt on each successful token response as XToken= followed
     * by the URL-encoded token.
     */
    String postData;
    /**
     * Dialog that holds the popup on member pages; it stays null until such a popup is shown,
     * which is why onCloseWindow wraps dismiss in a try.
     */
    private AlertDialog popupDialog;


    /**
     * Back button wired by the generated binding class; it finishes the activity rather than
     * stepping back through the page history.
     */
    @OnClick(R.id.ibNewsContentBack)
    public void backNewsFragment() {
       finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_webview);

        // Assumes the theme supplies a support action bar, since getSupportActionBar returns null
        // when there is none.
        getSupportActionBar().hide();


        // Binding must follow setContentView so that loadingSpinKit and the back button exist; the
        // token subscriber below shows and hides loadingSpinKit.
        ButterKnife.bind(this);

        Bundle bundle = this.getIntent().getExtras();
        // The extra is required: this local address is what every load and the token request below
        // use.
        String url = bundle.getString("url");

        webView = findViewById(R.id.homeyoutube_url);
        WebSettings ws = webView.getSettings();
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Allowing script-opened windows together with multiple-window support makes window.open
        // reach UriChromeClient.onCreateWindow instead of replacing the current page.
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportMultipleWindows(true);
        ws.setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);

        /* 避免外連 */
        webView.setWebViewClient(new UriWebViewClient());
        /* 跳轉外連 */
        webView.setWebChromeClient(new UriChromeClient());
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setDomStorageEnabled(true);
        /* 啟用 Cookie */
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is a per-view setting that exists from Lollipop on, so
            // it is set only for this view and only on those versions.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        mContext = LitePalApplication.getContext();


        /* 登入後跳轉 */
        String memberToken = new SharedPreferencesUtils(WebView.this).getValue("memberToken");
        // A stored memberToken is copied into the Encrypt preference, so either value counts as
        // logged in for the check below.
        if (memberToken != null && !memberToken.equals("")) {
           new SharedPreferencesUtils(WebView.this).setValue("Encrypt", memberToken);
        }

        String Encrypt = new SharedPreferencesUtils(WebView.this).getValue("Encrypt");
        // With a non-empty Encrypt value the page is reached through the token exchange; the
        // request runs on the io scheduler and its callbacks run on the main thread, because they
        // touch views.
        if (null != Encrypt && !"".equals(Encrypt)) {// 已登入
           disposables.add(RetrofitManager.getApiXtoken().getXToken(new UrlResponse(url))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PanasonicResponse<XtokenDataJson>>() {
                       @Override
                       protected void onStart() {
                          super.onStart();

                          // bringToFront keeps the spinner above the WebView while the request is
                          // in flight; both onError and onComplete hide it again.
                          loadingSpinKit.bringToFront();
                          loadingSpinKit.setVisibility(View.VISIBLE);

                       }

                       @Override
                       public void onNext(PanasonicResponse<XtokenDataJson> response) {
                          Logger.d("onNext(" + response + ")");

                          // ResponseManager decides success; on failure the plain address is
                          // loaded, so a rejected token still shows the page, only without login.
                          if (ResponseManager.isResponse(response)) { //UrlResponse 回傳正常
                             // Replaces UriWebViewClient on the main view for the rest of the
                             // activity, so its link rules and download handling no longer apply
                             // after a token login.
                             webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                                   // Forwards the request-based callback to the four-argument
                                   // form, which is empty, so load errors trigger no action here.
                                   this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                                }

                                @Override
                                public void onReceivedError(android.webkit.WebView view, int errorCode,
                                                            String description, String failingUrl) {
                                }
                             });

                             try {
                                // Example: a token a+b/c becomes XToken=a%2Bb%2Fc, the
                                // form-urlencoded body that postUrl sends.
                                postData = "XToken=" + URLEncoder.encode(response.getData().getxToken(), "UTF-8");
                             } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                             }
                             // Posts the token form to the member login endpoint; in this branch
                             // the requested address reached the server only inside the token
                             // request.
                             webView.postUrl("https://club.example/Member/login", postData.getBytes());

                             webView.setVisibility(View.VISIBLE);
                          }else{
                             webView.loadUrl(url);
                          }


                       }

                       @Override
                       public void onError(Throwable e) {
                          Logger.e("onError()" + e.toString());

                          // The error text is compared with a string resource to choose the
                          // network-status message; any other error shows its own text. Both
                          // dialogs show on this activity.
                          if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                             DialogUtils.confirmDialog(WebView.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                          } else {

                             DialogUtils.confirmDialog(WebView.this, "提示", "出現非預期錯誤 : " + e.toString(), "確認");
                          }

                          loadingSpinKit.setVisibility(View.GONE);

                       }

                       @Override
                       public void onComplete() {
                          Logger.d("onComplete()");

                          loadingSpinKit.setVisibility(View.GONE);
                       }
                    }));
        } else {// 未登入
            // Not logged in: the address loads directly, and UriWebViewClient still rules
            // navigation.
            webView.loadUrl(url);
        }
    }
    // 避免外連的 Client
    private class UriWebViewClient extends WebViewClient {
        /**
         * Returning true cancels a navigation, and returning false lets the calling view load it.
         * The branches that call webView.loadUrl start a load on the main view and still return
         * false. Each also installs a listener that sends downloads to the system ACTION_VIEW
         * handler. Every load here targets the main view, even when the callback comes from a
         * popup that uses this client.
         */
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            Uri uri = Uri.parse(url);
            // A mail or phone link has no host.
            String host = uri.getHost() != null ? uri.getHost() : "";


            // 排除非外連網址(站內導頁)
            if (url.startsWith("fb://") && host.contains("profile")) {

                // Facebook-app profile links are swallowed: no view loads them and nothing else
                // handles them.
                return true;

            }else if ( url.contains("/member/pscplogin.aspx")
                     || url.contains("/Member/Logined/PSCPMyPage.aspx")
                     || url.contains("/member/PSCP3rd.aspx")) {

                // Member login and my-page paths load in the main view; onCreateWindow checks the
                // same three paths to decide whether to show its dialog.
                webView.loadUrl(url);

                webView.setDownloadListener(new DownloadListener() {

                    @Override
                    public void onDownloadStart(String url, String userAgent,
                                                String contentDisposition, String mimetype,
                                                long contentLength) {

                        // Only the download URL is used; the user agent, content disposition, MIME
                        // type and length are ignored.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                });
                return true;

            }else  if (!host.contains("m.facebook.com") &&  !host.contains("facebook.co") && !host.contains("accounts.google.com")){

                view.loadUrl(url);

                webView.setDownloadListener(new DownloadListener() {

                    @Override
                    public void onDownloadStart(String url, String userAgent,
                                                String contentDisposition, String mimetype,
                                                long contentLength) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                });
                return true;
            }else{

               // Sign-in hosts load in the main view only while the main page's address contains
               // this marker. Otherwise nothing loads here, and the false return leaves the load
               // to whichever view raised the callback, such as a popup.
               if (webView.getUrl().contains("pmst.example")){

                  webView.loadUrl(url);
                  webView.setDownloadListener(new DownloadListener() {
                     @Override
                     public void onDownloadStart(String url, String userAgent,
                                                 String contentDisposition, String mimetype,
                                                 long contentLength) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                     }

                  });
                  if (view == webView) return true;
               }
            }
            return false;

        }
        /* SSL 錯誤只記錄，不繼續也不取消 */
        @Override
        public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {

            Log.d("onReceivedSslError", "onReceivedSslError");
        }
    }

    // 彈出視窗以新的 WebView 開啟，登入頁面時顯示於 Dialog
    class UriChromeClient extends WebChromeClient {
        /**
         * Builds the new window's view with the same client classes, JavaScript setting and user
         * agent as the main view. It returns that view to the page through the transport in
         * resultMsg, and returns true to mark the window as handled.
         */
        @Override
        public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
           mWebviewPop = new android.webkit.WebView(mContext);

           mWebviewPop.setVerticalScrollBarEnabled(false);
           mWebviewPop.setHorizontalScrollBarEnabled(false);
           mWebviewPop.setWebViewClient(new UriWebViewClient());
           mWebviewPop.setWebChromeClient(new UriChromeClient());
           mWebviewPop.getSettings().setJavaScriptEnabled(true);
           mWebviewPop.getSettings().setSavePassword(true);
           mWebviewPop.getSettings().setSaveFormData(true);
           mWebviewPop.getSettings().setUserAgentString(ua);

           // The dialog is shown only while the main page is one of the member paths; on other
           // pages the popup view is still handed to the page but never attached to any layout.
           if ( webView.getUrl().contains("/member/pscplogin.aspx")
           || webView.getUrl().contains("/Member/Logined/PSCPMyPage.aspx")
           || webView.getUrl().contains("/member/PSCP3rd.aspx")){

              popupDialog = new AlertDialog.Builder(WebView.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
              popupDialog.setTitle("");
              popupDialog.setView(mWebviewPop);
              // Close destroys the popup view before dismissing the dialog, so the view can't be
              // reused; the next onCreateWindow builds a fresh one.
              popupDialog.setButton("Close", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    mWebviewPop.destroy();//Handle destroy
                    dialog.dismiss();// 跳轉外連的 Dialog也要關閉
                 }
              });
              popupDialog.show();
              // The flags are cleared after show so that text fields in the popup can take focus
              // and bring up the soft keyboard inside the dialog.
              popupDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
           }

           /* 啟用 Cookie */
           CookieManager cookieManager = CookieManager.getInstance();
           cookieManager.setAcceptCookie(true);
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              cookieManager.setAcceptThirdPartyCookies(mWebviewPop, true);
           }
           // The transport must be filled and the message sent for the new view to be linked to
           // the opening page.
           android.webkit.WebView.WebViewTransport transport = (android.webkit.WebView.WebViewTransport) resultMsg.obj;
           transport.setWebView(mWebviewPop);
           resultMsg.sendToTarget();
           return true;
        }


        /**
         * Runs when the page's script closes the popup. Each teardown step is wrapped on its own,
         * because Close may already have destroyed the view and the dialog may never have been
         * created. Any exception is discarded.
         */
        @Override
        public void onCloseWindow(android.webkit.WebView window) {

           try {
              mWebviewPop.destroy();
           } catch (Exception e) {
           }
           try {
              popupDialog.dismiss();
           } catch (Exception e) {
           }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
