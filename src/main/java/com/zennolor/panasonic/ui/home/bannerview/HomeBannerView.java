/*
 * Shows a banner target in one of two WebViews, picked by the navigation argument type. Type "2"
 * treats the url argument as a YouTube video id, wraps it in an iframe and loads that HTML into
 * homeyoutube_id. Types "1", "O", "S" and "" copy a stored memberToken into the "Encrypt"
 * preference. If "Encrypt" is then set, they request an XToken for the url through RetrofitManager
 * and POST it as form data to a login page in homeyoutube_url; if not, or if the response is
 * rejected, they load the url directly. UriWebViewClient and UriChromeClient route links and
 * pop-up windows, sharing mWebviewPop and popupDialog between window creation and closing, while
 * disposables holds the requests until onDestroyView.
 */
package com.zennolor.panasonic.ui.home.bannerview;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.home.UrlResponse;
import com.zennolor.panasonic.net.response.home.XtokenDataJson;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.Encrypt;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;
import com.zennolor.panasonic.utils.Token;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HomeBannerView extends Fragment {
    /**
     * Collects every XToken request subscription so onDestroyView can drop them once the views are
     * gone; clear() leaves the container usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Used only for type "2": a plain WebViewClient plus WebViewChrom, showing inline iframe HTML
     * rather than a fetched page.
     */
    WebView homeyoutube_id;
    /**
     * Used for every handled type except "2"; it loads pages or the token POST, and its
     * window.open calls reach UriChromeClient.
     */
    WebView homeyoutube_url;
    private String url;
    private String type;
    /**
     * Captured in onViewCreated and used later by onCreateWindow to build pop-up WebViews.
     */
    private Context mContext;
    /**
     * Passed to Encrypt.allLogout when an XToken request fails with any error other than the one
     * matched against the string resource.
     */
    private Token phone_token;
    /**
     * Created in onCreateWindow only for the member pages, and dismissed by its Close button or
     * onCloseWindow; stays null when no dialog has been built.
     */
    private AlertDialog popupDialog;
    /**
     * Holds the latest pop-up WebView; each new window replaces the reference, so close handling
     * acts on the most recent one.
     */
    WebView mWebviewPop;
    /**
     * Bound by ButterKnife in onCreateView and shown while an XToken request is running.
     */
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;
    /**
     * Form body "XToken=<url-encoded token>" rebuilt in each successful onNext; a later response
     * overwrites it.
     */
    String postData;
    /**
     * Fixed user agent applied to homeyoutube_url and to every pop-up WebView, so both send the
     * same browser identity.
     */
    String ua = "Mozilla/5.0 (Linux; Android 9; HTC_U-3u) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Mobile Safari/537.36";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (false) because the Fragment attaches the returned view
        // itself; binding must follow inflation so loadingSpinKit exists before any request's
        // onStart runs.
        View view = inflater.inflate(R.layout.fragment_home_banner_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.back_newfragment)
    public void backNewsFragment() {
        // Goes to the HomeFragment destination by id through the navigation graph.
        NavHostFragment.findNavController(HomeBannerView.this).navigate(R.id.HomeFragment);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // After the super call, the host activity's bottom navigation is hidden for this screen;
        // this cast requires the host to be MainActivity.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);
        // type and url come from the generated navigation args; type must not be null, since each
        // branch below calls equals on it, and a value outside the five handled ones loads
        // nothing.
        type = HomeBannerViewArgs.fromBundle(getArguments()).getType();
        url = HomeBannerViewArgs.fromBundle(getArguments()).getUrl();
        homeyoutube_id = view.findViewById(R.id.homeyoutube_id);
        // Wide viewport plus overview mode let the 100% sized iframe fill the view's width instead
        // of rendering at a desktop width.
        homeyoutube_id.getSettings().setPluginState(WebSettings.PluginState.ON);
        homeyoutube_id.setWebViewClient(new WebViewClient());
        homeyoutube_id.getSettings().setJavaScriptEnabled(true);
        homeyoutube_id.getSettings().setLoadWithOverviewMode(true);
        homeyoutube_id.getSettings().setUseWideViewPort(true);
        homeyoutube_id.setWebChromeClient(new WebViewChrom(getActivity()));
        homeyoutube_url = view.findViewById(R.id.homeyoutube_url);
        WebSettings webSettings = homeyoutube_url.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Allowing automatic window opening and multiple windows is what routes window.open to
        // UriChromeClient.onCreateWindow; without both, pop-ups would not get their own WebView.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        homeyoutube_url.getSettings().setUserAgentString(ua);
        homeyoutube_url.getSettings().setSavePassword(true);
        homeyoutube_url.getSettings().setSaveFormData(true);
        homeyoutube_url.setWebViewClient(new UriWebViewClient());
        homeyoutube_url.setWebChromeClient(new UriChromeClient());
        homeyoutube_url.getSettings().setSavePassword(true);
        // CookieManager is a process-wide singleton, but third-party cookie acceptance is set per
        // WebView, which is why onCreateWindow repeats it for each pop-up.
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        /* 第三方Cookie必須手動設定成true */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.setAcceptThirdPartyCookies(homeyoutube_url, true);
        }
        mContext = getContext();
        phone_token = new Token(getContext());
        // url is used as a video id on the embed path, so a url argument of abc123 becomes the
        // embed path ending in abc123, followed by the player options for inline play, no related
        // videos and visible controls.
        String iframe_html = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + url + "?playsinline=1;rel=0;showinfo=0;controls=1\"  frameborder=\"0\" allowfullscreen></iframe>";
        if (type.equals("2")) {
            // The charset is given inside the MIME type so the player HTML is read as UTF-8.
            homeyoutube_id.loadData(iframe_html, "text/html; charset=utf-8", "UTF-8");
            homeyoutube_id.setVisibility(View.VISIBLE);
            homeyoutube_url.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            // A non-empty memberToken is copied into "Encrypt"; the check that follows reads
            // "Encrypt" again, so a value stored earlier still enables the request even when
            // memberToken is now empty.
            SharedPreferencesUtils spu_token = new SharedPreferencesUtils(getActivity());
            String token = spu_token.getValue("memberToken");
            if(token != null && !token.isEmpty()){
                SharedPreferencesUtils spu_Encrypt = new SharedPreferencesUtils(getActivity());
                spu_Encrypt.setValue("Encrypt",token);
            }
            spu_token = new SharedPreferencesUtils(getActivity());
            if(spu_token.getValue("Encrypt") != null){
                // The request runs on the io scheduler and results come back on the main thread,
                // because every callback below changes views.
                disposables.add(RetrofitManager.getApiXtoken()
                        .getXToken(new UrlResponse(url))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<XtokenDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(PanasonicResponse<XtokenDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                // An accepted response replaces UriWebViewClient with a client
                                // whose error callbacks do nothing, so the link routing in
                                // shouldOverrideUrlLoading no longer applies to homeyoutube_url
                                // after this point.
                                if (ResponseManager.isResponse(response)) {
                                    homeyoutube_url.setWebViewClient(new WebViewClient() {
                                        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                                            // The newer error overload only forwards to the older
                                            // four-argument overload, which is empty.
                                            onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                                        }
                                        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                                        }
                                    });
                                    try {
                                        // The token is form-encoded before being added, e.g. a
                                        // token a+b/c becomes XToken=a%2Bb%2Fc.
                                        postData = "XToken="+ URLEncoder.encode(response.getData().getxToken(),"UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // postUrl sends the bytes as an
                                    // application/x-www-form-urlencoded body; after encoding the
                                    // string is plain ASCII, so the default charset used by
                                    // getBytes does not change it.
                                    homeyoutube_url.postUrl("https://club.appvendor.example/Member/login", postData.getBytes());
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                    homeyoutube_id.setVisibility(View.GONE);
                                }else {
                                    // For a rejected response the page is loaded without a token;
                                    // in this branch homeyoutube_id keeps its layout visibility.
                                    homeyoutube_url.loadUrl(url);
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                Logger.e("onError()" + t.toString());
                                // Only a throwable whose toString equals that string resource gets
                                // the network dialog; every other error calls Encrypt.allLogout
                                // with the phone token.
                                if (t.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else {
                                    Encrypt.allLogout(phone_token.getToken(), getActivity());
                                }
                                // The spinner is hidden here as well because onComplete is not
                                // called after onError.
                                loadingSpinKit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                // Reached after onNext for a normal end of the request.
                                loadingSpinKit.setVisibility(View.GONE);
                            }
                        }));
            }else {
                homeyoutube_url.loadUrl(url);
                homeyoutube_url.setVisibility(View.VISIBLE);
                homeyoutube_id.setVisibility(View.GONE);
            }
        } else if (type.equals("O")) {
            SharedPreferencesUtils spu_token = new SharedPreferencesUtils(getActivity());
            String token = spu_token.getValue("memberToken");
            if(token != null && !token.isEmpty()){
                SharedPreferencesUtils spu_Encrypt = new SharedPreferencesUtils(getActivity());
                spu_Encrypt.setValue("Encrypt",token);
            }
            spu_token = new SharedPreferencesUtils(getActivity());
            if(spu_token.getValue("Encrypt") != null){
                // The request is built from the same url argument as in type "1".
                disposables.add(RetrofitManager.getApiXtoken()
                        .getXToken(new UrlResponse(url))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<XtokenDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(PanasonicResponse<XtokenDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                if (ResponseManager.isResponse(response)) {
                                    homeyoutube_url.setWebViewClient(new WebViewClient() {
                                        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                                            onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                                        }
                                        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                                        }
                                    });
                                    try {
                                        postData = "XToken="+ URLEncoder.encode(response.getData().getxToken(),"UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // Same login POST as type "1"; homeyoutube_id is hidden only
                                    // after the POST is issued.
                                    homeyoutube_url.postUrl("https://club.appvendor.example/Member/login", postData.getBytes());
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                    homeyoutube_id.setVisibility(View.GONE);
                                }else {
                                    homeyoutube_url.loadUrl(url);
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                Logger.e("onError()" + t.toString());
                                // Same error split: a dialog for the matched message,
                                // Encrypt.allLogout for any other error.
                                if (t.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else {
                                    Encrypt.allLogout(phone_token.getToken(), getActivity());
                                }
                                loadingSpinKit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                loadingSpinKit.setVisibility(View.GONE);
                            }
                        }));
            }else {
                homeyoutube_url.loadUrl(url);
                homeyoutube_url.setVisibility(View.VISIBLE);
                homeyoutube_id.setVisibility(View.GONE);
            }
        } else if (type.equals("S")) {
            SharedPreferencesUtils spu_token = new SharedPreferencesUtils(getActivity());
            String token = spu_token.getValue("memberToken");
            if(token != null && !token.isEmpty()){
                SharedPreferencesUtils spu_Encrypt = new SharedPreferencesUtils(getActivity());
                spu_Encrypt.setValue("Encrypt",token);
            }
            spu_token = new SharedPreferencesUtils(getActivity());
            if(spu_token.getValue("Encrypt") != null){
                // Type "S" issues the identical request and callbacks.
                disposables.add(RetrofitManager.getApiXtoken()
                        .getXToken(new UrlResponse(url))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<XtokenDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(PanasonicResponse<XtokenDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                if (ResponseManager.isResponse(response)) {
                                    homeyoutube_url.setWebViewClient(new WebViewClient() {
                                        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                                            onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                                        }
                                        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                                        }
                                    });
                                    try {
                                        postData = "XToken="+ URLEncoder.encode(response.getData().getxToken(),"UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    homeyoutube_url.postUrl("https://club.appvendor.example/Member/login", postData.getBytes());
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                    homeyoutube_id.setVisibility(View.GONE);
                                }else {
                                    homeyoutube_url.loadUrl(url);
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                Logger.e("onError()" + t.toString());
                                // The spinner is hidden in both arms of this error split.
                                if (t.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else {
                                    Encrypt.allLogout(phone_token.getToken(), getActivity());
                                }
                                loadingSpinKit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                loadingSpinKit.setVisibility(View.GONE);
                            }
                        }));
            }else {
                homeyoutube_url.loadUrl(url);
                homeyoutube_url.setVisibility(View.VISIBLE);
                homeyoutube_id.setVisibility(View.GONE);
            }
        } else if(type.equals("")){
            SharedPreferencesUtils spu_token = new SharedPreferencesUtils(getActivity());
            String token = spu_token.getValue("memberToken");
            if(token != null && !token.isEmpty()){
                SharedPreferencesUtils spu_Encrypt = new SharedPreferencesUtils(getActivity());
                spu_Encrypt.setValue("Encrypt",token);
            }
            spu_token = new SharedPreferencesUtils(getActivity());
            if(spu_token.getValue("Encrypt") != null){
                // As in the other token branches, a missing "Encrypt" value skips the request and
                // loads the url directly.
                disposables.add(RetrofitManager.getApiXtoken()
                        .getXToken(new UrlResponse(url))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<XtokenDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(PanasonicResponse<XtokenDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                if (ResponseManager.isResponse(response)) {
                                    homeyoutube_url.setWebViewClient(new WebViewClient() {
                                        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                                            onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                                        }
                                        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                                        }
                                    });
                                    try {
                                        postData = "XToken="+ URLEncoder.encode(response.getData().getxToken(),"UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    homeyoutube_url.postUrl("https://club.appvendor.example/Member/login", postData.getBytes());
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                    homeyoutube_id.setVisibility(View.GONE);
                                }else {
                                    // This fallback differs from types "1", "O" and "S" in also
                                    // hiding homeyoutube_id.
                                    homeyoutube_url.loadUrl(url);
                                    homeyoutube_url.setVisibility(View.VISIBLE);
                                    homeyoutube_id.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                Logger.e("onError()" + t.toString());
                                if (t.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else {
                                    Encrypt.allLogout(phone_token.getToken(), getActivity());
                                }
                                loadingSpinKit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                loadingSpinKit.setVisibility(View.GONE);
                            }
                        }));
            }else {
                homeyoutube_url.loadUrl(url);
                homeyoutube_url.setVisibility(View.VISIBLE);
                homeyoutube_id.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides where links in homeyoutube_url and in pop-ups load; returning true means the load
     * was started here, false lets the calling WebView load the link itself.
     */
    private class UriWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // A mail or phone link has no host.
            String host = uri.getHost() != null ? uri.getHost() : "";
                // The three member page paths are matched case-sensitively anywhere in the link.
                // They always load into homeyoutube_url, even when the click came from a pop-up,
                // because the view parameter is not used in this branch.
                if(url.contains("/member/pscplogin.aspx") || url.contains("/Member/Logined/PSCPMyPage.aspx") || url.contains("/member/PSCP3rd.aspx")) {
                homeyoutube_url.loadUrl(url);
                // Downloads from the main view are handed to an ACTION_VIEW intent for the
                // download URL; the listener is set again on each handled link.
                homeyoutube_url.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
                return true;
            }else if (host.contains("m.facebook.com") || host.contains("facebook.co") || host.contains("accounts.google.com")) {
                if (homeyoutube_url.getUrl().contains("service.appvendor.example")) {
                    homeyoutube_url.loadUrl(url);
                    homeyoutube_url.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    });
                    // True only when the request came from homeyoutube_url; from a pop-up the
                    // method falls through to false, so the pop-up loads the link itself.
                    if (view == homeyoutube_url) return true;
                }
                return false;
            } else {
                // Any other link loads in whichever WebView asked, which keeps pop-up navigation
                // inside the pop-up.
                view.loadUrl(url);
                homeyoutube_url.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
                return true;
            }
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d("onReceivedSslError", "onReceivedSslError");
        }
    }

    /**
     * Supplies a new WebView whenever a page in homeyoutube_url or a pop-up opens a window.
     */
    class UriChromeClient extends WebChromeClient {
        @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Each pop-up gets new instances of both client classes, so links inside it follow the
            // same routing as the main view.
            mWebviewPop = new WebView(mContext);
            mWebviewPop.setVerticalScrollBarEnabled(false);
            mWebviewPop.setHorizontalScrollBarEnabled(false);
            mWebviewPop.setWebViewClient(new UriWebViewClient());
            mWebviewPop.setWebChromeClient(new UriChromeClient());
            mWebviewPop.getSettings().setJavaScriptEnabled(true);
            mWebviewPop.getSettings().setSavePassword(true);
            mWebviewPop.getSettings().setSaveFormData(true);
            mWebviewPop.getSettings().setUserAgentString(ua);
            // A dialog is shown only while the main page is one of the member paths; otherwise the
            // pop-up WebView is still handed to the page but is never placed on screen.
            if(homeyoutube_url.getUrl().contains("/member/pscplogin.aspx") || homeyoutube_url.getUrl().contains("/Member/Logined/PSCPMyPage.aspx") || homeyoutube_url.getUrl().contains("/member/PSCP3rd.aspx")) {
                popupDialog = new AlertDialog.Builder(HomeBannerView.this.getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
                popupDialog.setTitle("");
                popupDialog.setView(mWebviewPop);
                popupDialog.setButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mWebviewPop.destroy();
                        dialog.dismiss();
                    }
                });
                popupDialog.show();
                // Clearing these flags after show lets the soft keyboard open for fields inside
                // the pop-up WebView.
                popupDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cm.setAcceptThirdPartyCookies(mWebviewPop, true);
            }
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(mWebviewPop);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            // Runs when the page calls window.close; each step has its own try so the WebView is
            // still destroyed when popupDialog is null because no dialog was built.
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
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
