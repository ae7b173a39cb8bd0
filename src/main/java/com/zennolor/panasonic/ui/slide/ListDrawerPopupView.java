/*
 * Side drawer menu shown as a popup. On creation it binds its views and checks for a saved member
 * token. With a token it shows the stored member name and the account entry; without one it shows
 * an underlined login prompt. Each menu entry clears the stored "dialog" preference, sends a
 * numbered event to the log API off the main thread, and opens a screen. The link entries also
 * record an analytics event and open the in-app WebView activity with a fixed address in the "url"
 * extra. The login row navigates only while the prompt is shown, and the back button only
 * dismisses the drawer.
 */
package com.zennolor.panasonic.ui.slide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.core.DrawerPopupView;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.application.MyApplication;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.log.LogResponse;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Layout comes from getImplLayoutId; the annotated fields stay null until ButterKnife.bind runs in
 * onCreate, which fills them through the generated binding class.
 */
public class ListDrawerPopupView extends DrawerPopupView {
    @BindView(R.id.tvDraMemberName)
    TextView tvDraMemberName;
    @BindView(R.id.tvAccountSave)
    TextView tvAccountSave;
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;
    /**
     * Member name read from preferences in onCreate; it is assigned only when a token exists, so
     * it stays null for a logged-out user.
     */
    String name;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.linearLayout7)
    LinearLayout linearLayout7;
    /**
     * Created in onCreate and shared by every analytics call in the click handlers below.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    public ListDrawerPopupView(Context context) {
        super(context);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.list_drawer;
    }

    @Override
    protected void onCreate() {
        // Binding must come first: every view field and click listener is attached here, and the
        // setText calls that follow would throw on the still-null fields otherwise.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());
        String token = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("memberToken");
        // Login state is decided only by memberToken being non-null and non-empty; an empty string
        // is treated the same as a missing token.
        if (token!=null && !token.isEmpty()) {
            // The token is copied under the "Encrypt" key every time the drawer opens while logged
            // in.
            new SharedPreferencesUtils(MyApplication.getAppContext()).setValue("Encrypt", token);
            // The displayed name comes from the "test" key, not from the token itself.
            name = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("test");
            tvDraMemberName.setText(name);
            // The account entry is only ever made visible here; for a logged-out user it keeps
            // whatever visibility the layout gives it.
            tvAccountSave.setVisibility(View.VISIBLE);
            new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        }else{
            // fromHtml underlines the login word; the plain text of this Spanned is what
            // linearLayout7_menu compares against.
            tvDraMemberName.setText(Html.fromHtml("您好，請<u>登入</u>"));
        }
        tvVersion.setText("版本號1.0.62");
    }
    /**
     * Back button: dismisses the drawer and clears the "dialog" preference, the same reset every
     * menu handler performs.
     */
    @OnClick(R.id.ibSideBarBack)
    public void slide_menu(){
        ListDrawerPopupView.this.dismiss();
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
    }
    @OnClick(R.id.linearLayout7)
    public void linearLayout7_menu(){
        //linearLayout7_menu
        if (tvDraMemberName.getText().toString().equals("您好，請登入")){
            dismiss();
            Intent i = new Intent();
            i.setClass(getContext(), MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity forward and finishes the activities above
            // it instead of stacking a new copy.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(i);
            ((Activity) getContext()).overridePendingTransition(0, 0);
        }

    }
    @OnClick(R.id.tvAccountSave)
    public void tvAccountSave(){
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        // The log request with code 15 runs on the io scheduler and is observed on the main
        // thread. The observer only logs the response, the error or completion, so a failed
        // request changes nothing here. The activity below starts at once, without waiting for the
        // request.
        RetrofitManager.getApiLog().Log(new LogResponse(15)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>(){

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        });

        //生物認證
        getContext().startActivity(new Intent(getContext(),Biometrics.class));

    }
    /**
     * Same sequence as the other link entries: reset "dialog", record an analytics event under the
     * side-menu category, log code 16, then open WebView with the target address in the "url"
     * extra.
     */
    @OnClick(R.id.tvFacebook)
    public void tvFacebook(){
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        AppUtils.ga(mFirebaseAnalytics,"右側選單","Acme Taiwan Facebook");
        RetrofitManager.getApiLog().Log(new LogResponse(16)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>(){

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        });
        //Facebook
        Intent intent = new Intent();
        // WebView resolves to the activity class in this package, since android.webkit.WebView is
        // not imported.
        intent.setClass(getContext(), WebView.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://vendor.example/q/9HtiwPzV");
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
    @OnClick(R.id.tvClub)
    public void tvClub(){
        //CLIB
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        AppUtils.ga(mFirebaseAnalytics,"右側選單","CLIB Acme 會員俱樂部");
        // Code 17 identifies this entry; each menu handler sends its own number, from 15 through
        // 21.
        RetrofitManager.getApiLog().Log(new LogResponse(17)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>(){

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        });
        Intent intent = new Intent();
        intent.setClass(getContext(), WebView.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://vendor.example/q/ECjCC7fX");
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
    @OnClick(R.id.tvCommodityBuy)
    public void tvCommodityBuy(){
        //TvBuy
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        // Analytics label and log code 18 are the only things that set this handler apart from the
        // other link entries, apart from the address.
        AppUtils.ga(mFirebaseAnalytics,"右側選單","商品耗材購買");
        RetrofitManager.getApiLog().Log(new LogResponse(18)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>(){

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        });
        //商品購物
        Intent intent = new Intent();
        intent.setClass(getContext(), WebView.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://vendor.example/q/3giktMfR");
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
    @OnClick(R.id.tvCommodityBook)
    public void tvCommodityBook(){
        //TvBook
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        AppUtils.ga(mFirebaseAnalytics,"右側選單","商品說明書");
        // Log code 19; the observer only writes to the logger, the same as in the other handlers.
        RetrofitManager.getApiLog().Log(new LogResponse(19)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>(){

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        });
        //商品說明書
        Intent intent = new Intent();
        intent.setClass(getContext(), WebView.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://vendor.example/q/7e3xsKYb");
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
    @OnClick(R.id.tvCommodityQuestion)
    public void tvCommodityQuestion(){
        //TvQuestion
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        AppUtils.ga(mFirebaseAnalytics,"右側選單","商品常見問題");
        // Log code 20 is sent before the screen opens, but nothing waits for it to finish.
        RetrofitManager.getApiLog().Log(new LogResponse(20)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>(){

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        });
        //商品常見問題
        Intent intent = new Intent();
        intent.setClass(getContext(), WebView.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://vendor.example/q/6egxgTah");
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
    @OnClick(R.id.tvCommodityOnline)
    public void tvCommodityOnline(){
        //TvOnline
        new SharedPreferencesUtils(getContext()).setValue("dialog", "");
        AppUtils.ga(mFirebaseAnalytics,"右側選單","線上報修");
        // Log code 21, the last in the range used by this menu.
        RetrofitManager.getApiLog().Log(new LogResponse(21)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>(){

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        });
        //線上報修
        Intent intent = new Intent();
        intent.setClass(getContext(), WebView.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://vendor.example/q/PLztsifX");
        intent.putExtras(bundle);
        // Unlike the login row, the link handlers never call dismiss before starting their
        // activity.
        getContext().startActivity(intent);
    }
}
