/*
 * Hosts the app's bottom-tab navigation and runs its startup network work. onResume reconciles the
 * stored login keys in SharedPreferences and asks the server whether an update is required.
 * onCreate binds the views, routes each tab tap to an analytics event, a navigation and a log
 * request, registers the push token, and loads LBS places into a LitePal table. It then turns
 * every stored place into a geofence registered through Google Play services, with this activity
 * as the completion listener. Scan results from ZXing open QrcodeContent, and every Rx
 * subscription is collected so onDestroy can drop them together.
 */
package com.zennolor.panasonic;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.application.MyApplication;
import com.zennolor.panasonic.database.table.lbs;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.home.GetVersionDataJson;
import com.zennolor.panasonic.net.response.home.GetVersionResponse;
import com.zennolor.panasonic.net.response.lbs.LbsDataJson;
import com.zennolor.panasonic.net.response.log.LogResponse;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;
import com.zennolor.panasonic.service.GeofenceBroadcastReceiver;
import com.zennolor.panasonic.ui.home.qrcode.QrcodeContent;
import com.zennolor.panasonic.ui.store.adapter.StoreAdapter;
import com.zennolor.panasonic.ui.store.been.StoreBean;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.Encrypt;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;
import com.zennolor.panasonic.utils.Token;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import retrofit2.HttpException;

public class MainActivity extends AppCompatActivity implements OnCompleteListener<Void> {
    /**
     * Holds every Rx subscription this activity starts: the version check, the tab logs, the push
     * token and the LBS load. onDestroy can then clear them in one call, so no callback touches
     * views after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static List<StoreBean> storeBeanList = new ArrayList<>();

    /**
     * Selects the geofence operation that performPendingGeofenceTask runs next. onComplete sets it
     * back to NONE once the client call finishes.
     */
    private enum PendingGeofenceTask {
        ADD, REMOVE, NONE
    }

    public static int distance = 0;
    public static StoreAdapter storeAdapter;

    private Token token;

    /**
     * Starts at NONE, so performPendingGeofenceTask does nothing until a successful LBS response
     * sets ADD.
     */
    private PendingGeofenceTask mPendingGeofenceTask = PendingGeofenceTask.NONE;
    /**
     * Obtained only inside the LBS success path, just before performPendingGeofenceTask. Both
     * addGeofences and removeGeofences dereference it, so neither may run before that point.
     */
    private GeofencingClient mGeofencingClient;
    /**
     * Rebuilt from the whole lbs table on every accepted LBS response, then read by
     * getGeofencingRequest.
     */
    private ArrayList<Geofence> mGeofenceList;
    private Context mContext;
    /**
     * Created lazily and cached by getGeofencePendingIntent, so adding and removing fences use the
     * same PendingIntent.
     */
    private PendingIntent mGeofencePendingIntent;

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call. It is public so other
     * classes can reach the bottom bar.
     */
    @BindView(R.id.nav_view)
    public BottomNavigationView nav_view;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    /**
     * Shown while the push-token and LBS requests run. Each request's onError or onComplete hides
     * it again.
     */
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    private Intent data;
    private int requestCode;
    private int resultCode;
    /**
     * Created in onCreate and handed to AppUtils.ga in every tab case.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Each constant carries a fixed string code that getValue returns.
     */
    public enum BannerCType {
        EXCLUSIVE_ACTIVITY("3");

        private String value;

        BannerCType(String new_value) {
            value = new_value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Runs on every return to the foreground. It reconciles the login keys before starting the
     * version request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A non-null, non-empty memberToken is copied into Encrypt. Otherwise Encrypt, memberToken
        // and login are all set to "", and a fixed prompt text is stored under "test". For
        // example, a memberToken of "" takes the else branch and resets all four keys.
        if (!(new SharedPreferencesUtils(MainActivity.this).getValue("memberToken") == null || new SharedPreferencesUtils(MainActivity.this).getValue("memberToken").equals(""))) {
            new SharedPreferencesUtils(MainActivity.this).setValue("Encrypt", new SharedPreferencesUtils(MainActivity.this).getValue("memberToken"));
        } else {
            new SharedPreferencesUtils(MainActivity.this).setValue("Encrypt", "");
            new SharedPreferencesUtils(MainActivity.this).setValue("memberToken", "");
            new SharedPreferencesUtils(MainActivity.this).setValue("test", "您好，請登入");
            new SharedPreferencesUtils(MainActivity.this).setValue("login", "");
        }

        // Sends a fixed version string with platform "ANDROID". The work runs on the io scheduler
        // and is observed on the main thread, because onNext may open a dialog.
        disposables.add(RetrofitManager.getApiGetVersion().GetVersion(new GetVersionResponse("1.0.62", "ANDROID")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse<GetVersionDataJson>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PanasonicResponse<GetVersionDataJson> response) {
                Logger.d("onNext(" + response + ")");
                // The dialog appears only when ResponseManager.isResponse accepts the response and
                // updateStatus is exactly "1". Any other status, such as "0", leaves the screen
                // unchanged. The dialog's confirm button opens the download page with ACTION_VIEW.
                if (ResponseManager.isResponse(response)) {
                    if (response.getData().getUpdateStatus().equals("1")) {
                        DialogUtils.customSystemDialog(MainActivity.this, "提示", response.getData().getUpdateMessage(), "確認", (dialogInterface, i) -> {
                            Intent webapp = new Intent(Intent.ACTION_VIEW);
                            webapp.setData(Uri.parse("https://app-download.example/web/applist/app/Android/0"));
                            startActivity(webapp);
                        }, null, null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
            }
        }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind must come before nav_view is
        // used. Otherwise the bound fields are still null.
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        nav_view.setVisibility(View.VISIBLE);

        // The Token is built here so that the tab handlers' logout calls have one to read.
        token = new Token(MainActivity.this);
        token.getToken();
        // The host is a FragmentContainerView, so Home's view is made once this activity has bound
        // its views; its NavController comes from the host fragment, which exists already.
        final NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Links the bottom bar to the nav graph. The listener installed further down replaces the
        // item-selection listener this call sets, so taps go through that switch, while the
        // checked item still follows the controller.
        NavigationUI.setupWithNavController(nav_view, navController);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Hands the message tab's badge to Encrypt.msg together with the application context. The
        // badge is created on this first request if absent.
        Encrypt.msg(nav_view.getOrCreateBadge(R.id.messageFragment), MyApplication.getAppContext());

        mContext = MainActivity.this;

        // Every tab case does the same three steps: an analytics event, a navigation to the
        // matching destination, and a log request whose code depends on the tab. The codes are
        // Home 7, activity 8, store 9, message 10 and more 11.
        nav_view.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.HomeFragment: {
                        AppUtils.ga(mFirebaseAnalytics, "底部tab鍵", "首頁");
                        Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment).navigate(R.id.HomeFragment);
                        // The log request's success is only logged. Its failures are handled in
                        // onError below.
                        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(7)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>() {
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
                                // A network failure is recognised by comparing the throwable's
                                // text with a string resource. Only an HttpException is read below;
                                // any other error is ignored.
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(MainActivity.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    // Only the HTTP error body is examined here. When the text of
                                    // its stream equals either of the two fixed strings,
                                    // Encrypt.allLogout runs with the current token. Any other
                                    // HTTP error is ignored.
                                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                        Encrypt.allLogout(token.getToken(), MainActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                            }
                        }));
                        break;
                    }
                    case R.id.activityFragment: {
                        AppUtils.ga(mFirebaseAnalytics, "底部tab鍵", "活動");
                        Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment).navigate(R.id.activityFragment);
                        // Same request and error handling as the Home case, with log code 8.
                        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(8)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>() {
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
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(MainActivity.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                        Encrypt.allLogout(token.getToken(), MainActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                            }
                        }));
                        break;
                    }
                    case R.id.messageFragment: {
                        AppUtils.ga(mFirebaseAnalytics, "底部tab鍵", "訊息");
                        Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment).navigate(R.id.messageFragment);
                        // Same request and error handling as the Home case, with log code 10.
                        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>() {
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
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(MainActivity.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                        Encrypt.allLogout(token.getToken(), MainActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                            }
                        }));
                        break;
                    }
                    case R.id.moreFragment: {
                        AppUtils.ga(mFirebaseAnalytics, "底部tab鍵", "更多");
                        Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment).navigate(R.id.moreFragment);
                        // Same request and error handling as the Home case, with log code 11.
                        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(11)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>() {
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
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(MainActivity.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                        Encrypt.allLogout(token.getToken(), MainActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                            }
                        }));
                        break;
                    }
                    case R.id.storeFragment: {
                        AppUtils.ga(mFirebaseAnalytics, "底部tab鍵", "門市");
                        Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment).navigate(R.id.storeFragment);
                        // Same request and error handling as the Home case, with log code 9.
                        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(9)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>() {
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
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(MainActivity.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                        Encrypt.allLogout(token.getToken(), MainActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                            }
                        }));
                        break;
                    }
                }

                // Returns true for every id, including ids with no case, so the tapped item is
                // always shown as selected.
                return true;
            }
        });
        // A fresh Token is built before its value is sent with the push-token request.
        token = new Token(MainActivity.this);
        // Registers the push token with type "1". Its failure path matches the tab logs, but it
        // also hides the spinner.
        disposables.add(RetrofitManager.getApiNotify().AddPushToken(new NotifyResponse("1", token.getToken())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                // bringToFront keeps the spinner drawn above the navigation host while the request
                // is pending.
                loadingSpinKit.bringToFront();
                loadingSpinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(PanasonicResponse response) {
                Logger.d("onNext(" + response + ")");
                // When the response is accepted, the server's message is shown in a confirm
                // dialog.
                if (ResponseManager.isResponse(response)) {
                    //成功
                    DialogUtils.confirmDialog(MainActivity.this, "提示", response.getMessage(), "確認");
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                    DialogUtils.confirmDialog(MainActivity.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                } else if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                        Encrypt.allLogout(token.getToken(), MainActivity.this);
                    }
                }
                // In Rx, onComplete does not follow onError, so the error path must hide the
                // spinner itself.
                loadingSpinKit.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
                loadingSpinKit.setVisibility(View.GONE);
            }
        }));

        // Loads the LBS place list. On success it fills the lbs table if empty and registers
        // geofences for every stored row.
        disposables.add(RetrofitManager.getApiLBS().GetLBS().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PanasonicResponse<LbsDataJson>>() {
            @Override
            protected void onStart() {
                super.onStart();
                loadingSpinKit.bringToFront();
                loadingSpinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(PanasonicResponse<LbsDataJson> response) {
                Logger.d("onNext(" + response + ")");
                if (ResponseManager.isResponse(response)) {
                    //成功
                    LitePal.getDatabase();
                    List<LbsDataJson.LbsListData> listDataList = response.getData().getList();
                    // If the table already has rows, the response list is only logged and not
                    // saved. Server changes after the first save therefore never reach the table.
                    int storedSize = LitePal.findAll(lbs.class).size();
                    if (storedSize != 0) {
                        Logger.d("onNext(" + response + ")");
                    } else {
                        // Store the LBS entries locally only when the table is still empty
                        for (LbsDataJson.LbsListData lbsListData : listDataList) {
                            lbs lbsRow = new lbs();
                            // lbsid arrives as text and is parsed to an int. A non-numeric value
                            // throws NumberFormatException.
                            lbsRow.setLbsid(Integer.parseInt(lbsListData.getLbsid()));
                            lbsRow.setTitle(lbsListData.getTitile());
                            lbsRow.setTimefr(lbsListData.getTimefr());
                            lbsRow.setTimeto(lbsListData.getTimeto());
                            lbsRow.setContent(lbsListData.getContent());
                            lbsRow.setPhone(lbsListData.getPhone());
                            lbsRow.setUrl(lbsListData.getUrl());
                            lbsRow.setGoogleurl(lbsListData.getGoogleUrl());
                            lbsRow.setLatitude(lbsListData.getLatitude());
                            lbsRow.setLongitude(lbsListData.getLongitude());
                            lbsRow.setRange(lbsListData.getRange());
                            lbsRow.save();
                        }
                    }


                    // One fence per stored place: its circle, reported on entering.
                    mGeofenceList = new ArrayList<>();
                    // Fences come from all stored rows, not only from this response. Each request
                    // id is the row's lbsid as text: for example, lbsid 12 gives "12".
                    for (lbs place : LitePal.findAll(lbs.class)) {
                        mGeofenceList.add(new Geofence.Builder().setRequestId(String.valueOf(place.getLbsid()))
                                .setCircularRegion(place.getLatitude(), place.getLongitude(), place.getRange())
                                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build());
                    }
                    // ADD must be set and the client obtained before performPendingGeofenceTask
                    // runs, because that call dispatches on the flag and addGeofences uses the
                    // client.
                    mPendingGeofenceTask = PendingGeofenceTask.ADD;
                    // Get the geofencing client
                    mGeofencingClient = LocationServices.getGeofencingClient(MainActivity.this);
                    performPendingGeofenceTask();

                } else {
                    // A rejected response shows the server's message and registers no fences.
                    DialogUtils.confirmDialog(MainActivity.this, "提示", response.getMessage(), "確認");
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                    DialogUtils.confirmDialog(MainActivity.this, "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                } else if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                        Encrypt.allLogout(token.getToken(), MainActivity.this);
                    }
                }
                // As in the push-token request, onComplete is not called after an error, so the
                // spinner is hidden here.
                loadingSpinKit.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete()");
                loadingSpinKit.setVisibility(View.GONE);
            }
        }));

        // Chooses a starting screen from stored values. A non-empty msgid opens messages first. A
        // matching dialog value then navigates again on top, so msgid "5" with dialog "store" ends
        // on the store tab. Neither value is cleared here, so each onCreate repeats this.
        String msgid = new SharedPreferencesUtils(this).getValue("msgid");
        if (msgid != null && !msgid.isEmpty()) {
            navController.navigate(R.id.messageFragment);
        }
        String dialog = new SharedPreferencesUtils(this).getValue("dialog");
        if (dialog != null && !dialog.isEmpty()) {
            // Only "activity", "store", "message" and "more" navigate. Any other non-empty value,
            // such as "home", stays on the start destination.
            if (dialog.equals("activity")) {
                navController.navigate(R.id.activityFragment);
            } else if (dialog.equals("store")) {
                navController.navigate(R.id.storeFragment);
            } else if (dialog.equals("message")) {
                navController.navigate(R.id.messageFragment);
            } else if (dialog.equals("more")) {
                navController.navigate(R.id.moreFragment);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not a ZXing scan, and those go to
        // super. A scan with contents opens QrcodeContent with the decoded text under "key". A
        // cancelled scan, with null contents, returns without calling super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            //處理掃描結果（在界面上顯示）
            if (result.getContents() != null) {
                Intent intent_qr = new Intent();
                intent_qr.setClass(this, QrcodeContent.class);
                Bundle bundle_qr = new Bundle();
                bundle_qr.putString("key", result.getContents());   //result.getContents() 得到解碼結果
                intent_qr.putExtras(bundle_qr);
                startActivity(intent_qr);
            } else {
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * The queued geofence action has run.
     */
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Resets the flag whether the task succeeded or failed, because the task's result is not
        // read.
        mPendingGeofenceTask = PendingGeofenceTask.NONE;
    }

    /**
     * Runs addGeofences for ADD and removeGeofences for REMOVE. NONE does nothing.
     */
    private void performPendingGeofenceTask() {
        if (mPendingGeofenceTask == PendingGeofenceTask.ADD) {
            addGeofences();
        } else if (mPendingGeofenceTask == PendingGeofenceTask.REMOVE) {
            removeGeofences();
        }
    }

    /**
     * addGeofences needs the location permission at runtime. The lint check for that permission is
     * suppressed on this method.
     */
    @SuppressLint("MissingPermission")
    private void addGeofences() {
        // Registers every fence in mGeofenceList in one request. Passing this as the listener
        // routes completion to onComplete, which clears the pending task.
        mGeofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent())
                .addOnCompleteListener(this);
    }

    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent;
        }
        Intent intent = new Intent(this, GeofenceBroadcastReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single broadcast PendingIntent for
        // GeofenceBroadcastReceiver, updating its extras if it already exists.
        mGeofencePendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return mGeofencePendingIntent;
    }

    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // INITIAL_TRIGGER_ENTER makes a fence fire at once if the device is already inside it when
        // the fence is added.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(mGeofenceList);
        return builder.build();
    }

    private void removeGeofences() {
        // Removing by PendingIntent drops every fence registered with that intent, not just a
        // subset.
        mGeofencingClient.removeGeofences(getGeofencePendingIntent()).addOnCompleteListener(this);
    }

    /**
     * Enables every item in menu group 0, then disables only the item at position. For example,
     * position 2 leaves the third item disabled and the rest enabled. A position at or beyond the
     * item count makes getItem throw.
     */
    public void navViewBlock(int position) {
        nav_view.getMenu().setGroupEnabled(0, true);
        nav_view.getMenu().getItem(position).setEnabled(false);
    }

    /**
     * Each call resets the resources' configuration to defaults before returning it. As a result,
     * for example, fontScale is 1.0 whatever the device's font-size setting, so text does not
     * follow the user's system font size.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return resources;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes every pending subscription but leaves the container usable, unlike
        // dispose().
        disposables.clear();
    }
}
