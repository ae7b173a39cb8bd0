package com.zennolor.panasonic.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.activity.ActivityDataJson;
import com.zennolor.panasonic.net.response.home.CarouselListDataJson;
import com.zennolor.panasonic.net.response.home.NewsListDataJson;
import com.zennolor.panasonic.net.response.log.LogResponse;
import com.zennolor.panasonic.net.response.more.Login3rdResponse;
import com.zennolor.panasonic.net.response.more.LoginBy3rdDataJson;
import com.zennolor.panasonic.net.response.more.LoginResponse;
import com.zennolor.panasonic.net.response.more.LogoutResponse;
import com.zennolor.panasonic.net.response.more.MoreLoginDataJson;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;
import com.zennolor.panasonic.net.response.product.PointDataJson;
import com.zennolor.panasonic.net.response.product.ProductDataJson;
import com.zennolor.panasonic.net.response.product.ProductResponse;
import com.zennolor.panasonic.ui.custom.ViewPagerIndicator;
import com.zennolor.panasonic.ui.home.adapter.HomeNewsLoadMoreAdapter;
import com.zennolor.panasonic.ui.home.adapter.HomeProductLoadMoreAdapter;
import com.zennolor.panasonic.ui.home.adapter.ImageAdapter;
import com.zennolor.panasonic.ui.home.adapter.MenuAdapter;
import com.zennolor.panasonic.ui.home.bean.CarouselListDataBean;
import com.zennolor.panasonic.ui.home.bean.HomeMenuBean;
import com.zennolor.panasonic.ui.home.bean.HomeNewsBean;
import com.zennolor.panasonic.ui.home.bean.HomeProductBean;
import com.zennolor.panasonic.ui.home.qrcode.QrcodeActivity;
import com.zennolor.panasonic.ui.product.bean.ProductListBean;
import com.zennolor.panasonic.ui.slide.ListDrawerPopupView;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.Encrypt;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;
import com.zennolor.panasonic.utils.Token;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class HomeFragment extends Fragment {
    /**
     * Every request the fragment starts is added here so onDestroyView can cancel whatever is
     * still running; clear is used rather than dispose, so the same container keeps accepting
     * requests when the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Carousel filled by the CarouselList response; onCreateView clips it to a rounded outline and
     * onViewCreated gives it an empty adapter until the data arrives.
     */
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.vLogoutActivity)
    RelativeLayout vLogoutActivity;//未登入
    @BindView(R.id.vLoginActivity)
    RelativeLayout vLoginActivity;//已登入
    @BindView(R.id.tvName)
    TextView tvAccountName;//會員名稱
    @BindView(R.id.tvPoint)
    TextView tvPoint;//點數
    /**
     * Its text doubles as the login flag: button_login compares it with 會員登出 to choose logout, and
     * every login, logout and invalid-token path rewrites it.
     */
    @BindView(R.id.imageLogin)
    TextView imageLogin;

    /**
     * Made visible by getProduct only when the product list has items, and hidden by the logout
     * handler in button_login.
     */
    @BindView(R.id.vProduct)
    public RelativeLayout vProduct;//熱門商品

    @BindView(R.id.rvProduct)
    public RecyclerView rvProduct;
    /**
     * Both list adapters are replaced by a fresh instance on each accepted response, so reloading
     * never piles old items onto new ones.
     */
    private HomeProductLoadMoreAdapter homeProductLoadMoreAdapter;
    private HomeNewsLoadMoreAdapter homeNewsLoadMoreAdapter;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.rvHomeNews)
    public RecyclerView rvHomeNews;
    /**
     * Page-level spinner shared by most requests; each observer shows it in onStart and hides it
     * in onError or onComplete, so when requests overlap the first one to finish hides it for all.
     */
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;
    /**
     * Filled from the Act response just before it is passed to the activity content page.
     */
    String actId;
    /**
     * Views of the two dialogs, looked up once in onViewCreated: the three Qrcode and HandleInput
     * buttons belong to the scan dialog, the member buttons to the login dialog.
     */
    Button btnQrcode, btnQrcodeCancel, btnHandleInput, btnMemberLogin, btnMemberCancel, btnMemberFBLogin, btnMemberGoogleLogin;
    EditText etLoginAccount, etLoginPassword;
    /**
     * Shared by login and the biometric success callback; each fills both fields before its Login
     * request reads them.
     */
    String account, password;
    LoginButton login_button;
    /**
     * Spinner inside the login dialog, used only by the password login request so progress shows
     * above the dialog rather than behind it.
     */
    SpinKitView loading;
    TextView tvFastlogin, tv2, tvForgot, tvrRegisterMember;

    /**
     * Scan-choice dialog, built once in onViewCreated and reshown each time button_qrcode runs.
     */
    private Dialog dialog;
    /**
     * Member login dialog built once in onViewCreated; every successful login cancels it, and
     * button_login shows it again with its views and any typed text kept.
     */
    private Dialog dialoglogin;
    /**
     * Created only in facebookLogin; onActivityResult forwards every result whose code is not
     * RC_SIGN_IN to it, so that branch expects a Facebook login to have been started first.
     */
    CallbackManager callbackManager;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.indicatorLine)
    public ViewPagerIndicator indicatorLine;
    /**
     * Rebuilt from the context after each login and before logout so that getToken reflects the
     * member token just stored.
     */
    private Token token;
    /**
     * Member point total: set by getPoint, reset to 0 on logout, shown in tvPoint and passed to
     * the product list and product detail pages.
     */
    private int point = 0;
    /**
     * Menu type codes placed in each HomeMenuBean by initMenu and matched by its listener to pick
     * a handler; they only need to differ from one another.
     */
    private static int MENU_TYPE_QRCODE = 1;          // QRCODE
    private static int MENU_TYPE_FOOD = 2;          // 食譜說明
    private static int MENU_TYPE_BUY = 3;           // 耗材購買
    private static int MENU_TYPE_START_APP = 4;     //  下載smart app
    private static int MENU_TYPE_ONLINE_ACT = 5;
    private static int MENU_TYPE_POINT = 6;
    /**
     * Marks the Google sign-in result in onActivityResult; any other request code is treated as a
     * Facebook result.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleSignInClient mGoogleSignInClient;
    private static final int INITIAL_REQUEST = 1337;
    /**
     * Let onRequestPermissionsResult tell the foreground location request apart from the
     * background request that follows it.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;
    private static final int LOCATION_BACKGROUND_PERMISSION_REQUEST_CODE = 101;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Returns whether fine location is already granted; getContext must be non-null, so it only
     * gives an answer while the fragment is attached.
     */
    private boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the fragment's own requestPermissions, so the answer returns to this fragment's
     * onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
     */
    private void requestLocationPermission() {
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Explains a refused permission with the given text and offers a Settings button that opens
     * this app's system details page, where the permission can be granted by hand; the negative
     * button does nothing beyond closing the dialog.
     */
    private void denyPermissionDialog(String Descriptiontxt) {
        // custom dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Permission Required");
        builder.setMessage(Descriptiontxt);
        builder.setPositiveButton("Settings", (dialog, which) -> {
            // Builds a package URI from the application's package name so the settings screen
            // opens on this app's own details page.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package",
                            FacebookSdk.getApplicationContext().getPackageName(),
                            null));
            // The new-task flag starts the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("No, thanks", (dialog, which) -> {

        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Chains the two location steps: a granted fine-location answer leads to the
     * background-location request, and a refusal shows an explanation dialog.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // If the request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission is granted, you can perform your operation here
                    if (ActivityCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                                LOCATION_BACKGROUND_PERMISSION_REQUEST_CODE);
                    }
                } else {
                    denyPermissionDialog("如果您不允許使用位置權限，則將無法訪問該應用程序的某些功能，例如:鄰近門市搜尋和活動資訊推播。 ");
                }
                break;
            case LOCATION_BACKGROUND_PERMISSION_REQUEST_CODE:
                break;
            // Any other request code returns here, so the check after the switch runs only for the
            // two location codes.
            default:
                return;
        }
        // Runs after either location case whenever the first result is a refusal; an empty array
        // skips it.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            denyPermissionDialog("如果您不允許後台位置權限，則該應用不會包含您當應用程序在後台運行時的位置，而當應用程序在後台運行時，將無法隨時接收門市活動資訊。 ");
        }
    }

    /**
     * Inflates the home layout, binds the annotated view fields, rounds the carousel, and on first
     * use asks the user to agree to location access.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The permission key stays null until the consent dialog is confirmed, so the dialog
        // appears on each view creation until then; confirming requests fine location and stores
        // 1, after which it never appears again.
        if (new SharedPreferencesUtils(getActivity()).getValue("permission") == null) {
            DialogUtils.customSystemDialog(getActivity(), "使用您的位置資訊", "\nApp使用期間，會偵測使用者所在地區，進行鄰近門市搜尋和活動資訊推播。\n\nApp關閉時仍會存取使用者所在地區，以隨時接收門市活動資訊。", "確認", (dialog, which) -> {
                isLocationPermissionGranted();
                requestLocationPermission();
                new SharedPreferencesUtils(getActivity()).setValue("permission", "1");
            }, null, null);
        }

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the banner is touched below, since every annotated field is
        // null until then.
        ButterKnife.bind(this, root);


        // The outline is a rectangle with corners of radius 30 pixels sized from the view's
        // current width and height, so it follows the banner if its size changes.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });

        // Without clipping the outline would only shape the shadow; this makes the images
        // themselves follow the rounded corners.
        banner.setClipToOutline(true);

        return root;
    }

    /**
     * Wires every view, dialog and listener and starts the first requests; the dialogs, adapters
     * and promptInfo are created only here, so every click handler below depends on this having
     * run.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field so the click handlers can pass it on; the casts that follow assume the
        // host activity is MainActivity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());


        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.VISIBLE);

        // The casts just above call navViewBlock with 0 on the host and make its bottom bar
        // visible; token is then built for the first requests.
        token = new Token(getContext());
        //banner
        banner.bringToFront();
        // Registering the fragment as lifecycle owner lets the banner start and stop its automatic
        // paging with the fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);

        List<CarouselListDataBean> bannerDatas = new ArrayList<>();
        // An empty adapter is installed first so the banner has an adapter before CarouselList
        // returns and replaces it.
        banner.setAdapter(new ImageAdapter(bannerDatas));


        //最新消息

        homeNewsLoadMoreAdapter = new HomeNewsLoadMoreAdapter();
        // The news list starts with an empty adapter; the NewsList response swaps in a filled one.
        rvHomeNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHomeNews.setAdapter(homeNewsLoadMoreAdapter);

        // A stored member token is copied into the Encrypt key so both keys hold the same value
        // before Encrypt.msg runs on the next line.
        String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        if (memberToken!=null&&!memberToken.equals("")){
        new SharedPreferencesUtils(getActivity()).setValue("Encrypt",memberToken);}

        // Passes the badge of the message tab in the bottom bar to Encrypt.msg; getOrCreateBadge
        // creates the badge the first time it is asked for.
        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());

        //會員登入
        dialoglogin = new Dialog(getContext(), R.style.selectorDialog);
        // The login dialog is built once and reused; cancelling it only hides it, so its views and
        // listeners stay valid for later shows.
        dialoglogin.setContentView(R.layout.item_login_dialog);
        dialoglogin.setCanceledOnTouchOutside(false);

        // Looked up on the dialog rather than on the fragment layout, because these views live in
        // the dialog's own content view.
        btnMemberLogin = dialoglogin.findViewById(R.id.btnMemberLogin);
        btnMemberCancel = dialoglogin.findViewById(R.id.btnMemberCancel);
        btnMemberGoogleLogin = dialoglogin.findViewById(R.id.btnMemberGoogleLogin);
        btnMemberFBLogin = dialoglogin.findViewById(R.id.btnMemberFBLogin);
        login_button = dialoglogin.findViewById(R.id.login_button);
        tvrRegisterMember = dialoglogin.findViewById(R.id.tvrRegisterMember);
        tvForgot = dialoglogin.findViewById(R.id.tvForgot);
        tv2 = dialoglogin.findViewById(R.id.tv2);
        tvFastlogin = dialoglogin.findViewById(R.id.tvFastlogin);
        loading = dialoglogin.findViewById(R.id.loading);

        //快速登入是否顯示
        String biometric = new SharedPreferencesUtils(getActivity()).getValue("biometric");
        // When the biometric key is absent the fast-login hint and link keep their layout
        // visibility; 1 shows both and any other value hides both. button_login repeats this check
        // each time it opens the dialog.
        if(biometric!=null){
        if (biometric.equals("1")) {
            tv2.setVisibility(View.VISIBLE);
            tvFastlogin.setVisibility(View.VISIBLE);
        } else {
            tv2.setVisibility(View.GONE);
            tvFastlogin.setVisibility(View.GONE);
        }}

        //scanbar
        dialog = new Dialog(getContext(), R.style.selectorDialog);
        // The scan-choice dialog is built the same way as the login dialog and is shown later by
        // button_qrcode.
        dialog.setContentView(R.layout.item_qrcode_dialog);
        dialog.setCanceledOnTouchOutside(false);

        btnQrcodeCancel = dialog.findViewById(R.id.btnQrcodeCancel);
        btnQrcode = dialog.findViewById(R.id.btnQrcode);
        btnHandleInput = dialog.findViewById(R.id.btnHandleInput);

        // Cancel just closes the scan dialog; nothing is logged.
        btnQrcodeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        btnQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.ga(mFirebaseAnalytics,"首頁button","qrcode 掃描");

                // Sends log code 13 without waiting; the observer only writes to the log, so the
                // scanner starts at once whatever the log call returns.
                disposables.add(RetrofitManager.getApiLog()
                        .Log(new LogResponse(13))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(PanasonicResponse panasonicResponse) {
                                Logger.d("onNext(" + panasonicResponse + ")");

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

                // Starts the scanner with the app's own capture screen, free rotation and an empty
                // prompt; since the integrator is built on the activity, the scan result goes to
                // the activity's onActivityResult rather than this fragment's. The scan dialog
                // stays open on this path.
                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.setCaptureActivity(QrcodeActivity.class);
                intentIntegrator.setPrompt("");
                intentIntegrator.initiateScan();


            }
        });
        btnHandleInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.ga(mFirebaseAnalytics,"首頁button","手動輸入");

                // Sends log code 14 the same way before leaving for manual entry.
                disposables.add(RetrofitManager.getApiLog()
                        .Log(new LogResponse(14))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(PanasonicResponse panasonicResponse) {
                                Logger.d("onNext(" + panasonicResponse + ")");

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

                // The dialog is closed before navigating so it does not stay on top of the web
                // page.
                dialog.cancel();

                // Opens the banner web view with type 1 and a fixed registration page for manual
                // product entry.
                NavHostFragment.findNavController(HomeFragment.this)
                        .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview("1", "https://pmst.vendor.example/service/register.aspx"));

            }
        });


        //首頁banner
        disposables.add(RetrofitManager.getApiHomeService()
                .CarouselList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<CarouselListDataJson>>() {
                    // Shows the page spinner while the carousel loads; CarouselList and NewsList
                    // start together, so whichever finishes first hides the spinner.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<CarouselListDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

                        // On a response that ResponseManager.isResponse accepts the carousel is
                        // rebuilt; otherwise the server's message is shown in a dialog.
                        if (ResponseManager.isResponse(panasonicResponse)) {

                            List<CarouselListDataBean> bannerDatas = new ArrayList<>();
                            // Each server item is copied into a bean with title, url, image, type
                            // and sort, keeping the server's order.
                            for (CarouselListDataJson.CarouselListData data : panasonicResponse.getData().getList()) {
                                bannerDatas.add(new CarouselListDataBean(data.getTitle(), data.getUrl(),
                                        data.getImg(), data.getcType(), data.getSort()));
                            }

                            //banner
                            banner.setAdapter(new ImageAdapter(bannerDatas))
                                    .setIndicator(indicator, false)
                                    .setBannerGalleryEffect(18, 10)
                                    .setIndicatorNormalColor(Color.parseColor("#ffffff"))
                                    .setIndicatorSelectedColor(Color.parseColor("#ffffff"))
                                    .setLoopTime(8000)
                                    .addPageTransformer(new AlphaPageTransformer())
                                    .setOnBannerListener((data, position) -> {
                                        // A slide click casts the item back to its bean and opens
                                        // the banner web view with that slide's type and url.
                                        // Slides are configured above with a white indicator in
                                        // both states, a turn every 8000 ms and a gallery effect
                                        // with values 18 and 10.
                                        LogUtils.d("position：" + position);
                                        NavController navController = NavHostFragment.findNavController(HomeFragment.this);
                                        CarouselListDataBean carouselListData = (CarouselListDataBean) data;
                                        navController.navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview(carouselListData.getcType(),
                                                carouselListData.getUrl()));
                                    });

                            // When the drawer menu last set the dialog key to home, the login
                            // dialog is passed to Encrypt.dialog; any exception here is swallowed
                            // so the carousel stays as built.
                            try {
                                String dialog = new SharedPreferencesUtils(getActivity()).getValue("dialog");
                                if (dialog != null && !dialog.equals("")) {
                                    if (dialog.equals("home")) {
                                        Encrypt.dialog(dialoglogin, getContext());
                                    }
                                }
                            } catch (Exception e) {
                            }


                        } else {
                            // Checks getActivity because the response may arrive after the
                            // fragment has left its activity.
                            if (getActivity() != null) DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors whose text equals the toast_voice_shot_on string get a
                        // network-status dialog; HTTP errors whose error-body stream text matches
                        // either of two fixed forms run Encrypt.allLogout with the current token,
                        // reset the label to 會員登入 and call signOut. The spinner is hidden in every
                        // case.
                        Logger.e("onError()" + e.toString());
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                    httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                Encrypt.allLogout(token.getToken(), getActivity());

                                imageLogin.setText("會員登入");

                                signOut();
                            }
                        }
                        loadingSpinKit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // Normal completion hides the spinner, pairing with the show in onStart.
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));


        //最新消息
        disposables.add(RetrofitManager.getApiHomeNewsService().NewsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<NewsListDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Shows the same page spinner as the carousel request.
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<NewsListDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

                        // Accepted responses rebuild the news list; any other response shows the
                        // server's message.
                        if (ResponseManager.isResponse(panasonicResponse)) {

                            List<HomeNewsBean> newsDatas = new ArrayList<>();
                            // Each news item keeps title, url, publish date and dType in server
                            // order.
                            for (NewsListDataJson.NewsListData data : panasonicResponse.getData().getList()) {
                                newsDatas.add(new HomeNewsBean(data.getTitle(), data.getUrl(),
                                        data.getPublishDate(), data.getdType()));
                            }

                            // 最新消息
                            homeNewsLoadMoreAdapter = new HomeNewsLoadMoreAdapter();
                            // A new adapter replaces the one installed in onViewCreated and is
                            // filled in server order, so a reload never duplicates items.
                            for (HomeNewsBean homeLatestNews : newsDatas) {
                                homeNewsLoadMoreAdapter.addData(homeLatestNews);
                            }

                            // A news click reads the bean at that position and opens its url in
                            // the banner web view, using its dType as the type.
                            homeNewsLoadMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    HomeNewsBean homeNewsBean = (HomeNewsBean) adapter.getItem(position);

                                    NavHostFragment.findNavController(HomeFragment.this)
                                            .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview(homeNewsBean.getdType(),homeNewsBean.getUrl()));

                                }
                            });
                            // Setting the new adapter is what makes the filled list appear; the
                            // old adapter is dropped.
                            rvHomeNews.setAdapter(homeNewsLoadMoreAdapter);

                        } else {
                            DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error handling as the carousel request: network dialog, forced
                        // logout on either fixed error-body form, spinner hidden.
                        Logger.e("onError()" + e.toString());
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                    httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                Encrypt.allLogout(token.getToken(), getActivity());

                                imageLogin.setText("會員登入");

                                signOut();
                            }
                        }
                        loadingSpinKit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));


        // Built here, before the fast-login link gets its listener just below, so fastLogin always
        // finds promptInfo set; pressing the negative button arrives in fastLogin as an
        // authentication error.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("請感應指紋")
                .setSubtitle("")
                .setNegativeButtonText("使用一般帳號登入")
                .build();

        tvFastlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-login link is visible only when the biometric key is 1, so this runs
                // only after a password login has stored an account.
                fastLogin();
            }
        });

        // Register link opens the membership rules page in the banner web view with an empty type,
        // then closes the login dialog.
        tvrRegisterMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","註冊帳號");

                //註冊
                NavHostFragment.findNavController(HomeFragment.this)
                        .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview("", "https://club.vendor.example/Member/PSCPMemRule.aspx"));

                dialoglogin.cancel();
            }
        });

        // Forgot-password link opens the password reset page the same way, then closes the login
        // dialog.
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","忘記密碼");

                //忘記密碼
                NavHostFragment.findNavController(HomeFragment.this)
                        .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview("", "https://club.vendor.example/Member/PSCPFgPW1.aspx"));

                dialoglogin.cancel();
            }
        });

        // Cancel only hides the login dialog; typed text is kept for the next show.
        btnMemberCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogin.cancel();

            }
        });

        // Looked up here, after the other dialog views, but still before login can run, since
        // login only runs from the login button's click.
        etLoginAccount = dialoglogin.findViewById(R.id.etLoginAccount);
        etLoginPassword = dialoglogin.findViewById(R.id.etLoginPassword);

        //獲得點數和產品列表
        memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        // Opening state: with a stored member token the label becomes 會員登出 and getPoint loads the
        // points and then the products; with none, products load with the fixed value 1000000 and
        // the logged-out view.
        if(memberToken!=null&&memberToken!=""){
            imageLogin.setText("會員登出");
            getPoint();
        }else{
            getProduct(1000000, false);
        }

        // The login button always runs the password login; the biometric and third-party paths
        // have their own listeners.
        btnMemberLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();


            }
        });

        //googleLogin
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // The Google client asks for the account email, which onActivityResult sends to Login3rd.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        btnMemberGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","google 登入");

                // Sends log code 24, then starts the Google account chooser and closes the login
                // dialog right away; the outcome arrives later in onActivityResult.
                disposables.add(RetrofitManager.getApiLog()
                        .Log(new LogResponse(24))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(PanasonicResponse panasonicResponse) {
                                Logger.d("onNext(" + panasonicResponse + ")");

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
                signIn();
                dialoglogin.cancel();
            }
        });

        //facbook
        btnMemberFBLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Facebook login does its own logging and starts its flow in facebookLogin.
            facebookLogin();
            }
        });


        // The shortcut menu is built after all dialogs exist, since its handlers show them.
        initMenu();
        // A stored url and sToken pair opens the home web view once; both keys are then set to
        // empty so the next view creation does not open it again. Either key null or empty skips
        // the jump.
        String url = new SharedPreferencesUtils(getActivity()).getValue("url");
        String sToken = new SharedPreferencesUtils(getActivity()).getValue("sToken");

        if (url != null && sToken != null) {
            if (!"".equals(url) && !"".equals(sToken)) {
                NavHostFragment.findNavController(HomeFragment.this)
                        .navigate(HomeFragmentDirections.actionHomeFragmentToHomeWebView(url, sToken));
                new SharedPreferencesUtils(getActivity()).setValue("url", "");
                new SharedPreferencesUtils(getActivity()).setValue("sToken", "");
            }
        }
    }


    /**
     * Builds six menu entries in display order, each tying a type code to a label and icon, and
     * hands them with one click listener to a paged MenuAdapter on the child fragment manager, so
     * the page fragments belong to this fragment.
     */
    private void initMenu() {
        HomeMenuBean homeMenuBean_1 = new HomeMenuBean(MENU_TYPE_ONLINE_ACT, "登錄送", R.mipmap.btn_gift);
        HomeMenuBean homeMenuBean_2 = new HomeMenuBean(MENU_TYPE_POINT, "點數兌換", R.mipmap.btn_exchange);
        HomeMenuBean homeMenuBean_3 = new HomeMenuBean(MENU_TYPE_QRCODE, "商品註冊", R.mipmap.btn_door);
        HomeMenuBean homeMenuBean_4 = new HomeMenuBean(MENU_TYPE_BUY, "耗材購買", R.mipmap.btn_buy);
        HomeMenuBean homeMenuBean_5 = new HomeMenuBean(MENU_TYPE_FOOD, "說明書 / 食譜", R.mipmap.btn_description);
        HomeMenuBean homeMenuBean_6 = new HomeMenuBean(MENU_TYPE_START_APP, "smart app", R.mipmap.btn_smartapp);

        List<HomeMenuBean> list = new ArrayList<>();

        list.add(homeMenuBean_1);
        list.add(homeMenuBean_2);
        list.add(homeMenuBean_3);
        list.add(homeMenuBean_4);
        list.add(homeMenuBean_5);
        list.add(homeMenuBean_6);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the fragment of the page on screen;
        // the others stay at the started state.
        MenuAdapter menuPagerAdapter = new MenuAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        IMenuListener listener = new IMenuListener() {
            @Override
            public void onMenuClick(int menuType) {
                // Dispatches by type code; a code without a match does nothing.
                if (menuType == MENU_TYPE_QRCODE) {
                    button_qrcode();

                } else if (menuType == MENU_TYPE_POINT) {
                    button_point();
                } else if (menuType == MENU_TYPE_FOOD) {
                    button_food();
                } else if (menuType == MENU_TYPE_BUY) {
                    button_buy();
                } else if (menuType == MENU_TYPE_START_APP) {
                    button_smartapp();
                } else if (menuType == MENU_TYPE_ONLINE_ACT) {
                    button_online_act();
                }
            }
        };

        // The listener is handed over with the list so each page's buttons can report their type
        // back here.
        menuPagerAdapter.setDataList(listener, list);
        viewPager.setAdapter(menuPagerAdapter);
        // 超過一頁才顯示指示條
        if (list.size() > 4) {
            // With six entries, 6 > 4 holds and the line indicator is attached to the pager; with
            // four or fewer it would stay unattached.
            indicatorLine.setViewPager(viewPager);
        }
    }

    /**
     * Sends log code 1, then shows the scan-choice dialog over a screen dimmed by half.
     */
    public void button_qrcode() {
        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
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

        // The window attributes are read, changed and written back, since changing the copy alone
        // has no effect on the dialog.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.dimAmount = 0.5f; //0.0-1.0
        dialog.getWindow().setAttributes(wl);
        dialog.show();
        // Touch-outside dismissal was already turned off in onViewCreated; it is turned off again
        // after showing.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends log code 2 and opens the manuals and recipes download page in the banner web view with
     * an empty type.
     */
    public void button_food() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","說明書/食譜");

        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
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

        // 食譜說明

        NavHostFragment.findNavController(HomeFragment.this)
                .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview
                        ("", "http://pmst.vendor.example/Consumer/Support/Download"));
    }

    /**
     * Sends log code 3 and opens the shop page in the banner web view with type O.
     */
    public void button_buy() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","耗材購買");

        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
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

        // 耗材購買

        NavHostFragment.findNavController(HomeFragment.this)
                .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview("O", "https://pmst.vendor.example/Shop/"));
    }

    /**
     * Sends log code 4 and opens an app store listing through ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no installed app can handle the link.
     */
    public void button_smartapp() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","smart app");

        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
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

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.smartapp&hl=zh_TW");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Opens the product list with the name stored under test and the current point; when logged
     * out point is 0 and the name is whatever test holds, such as the greeting written on logout.
     */
    @OnClick(R.id.tvProductMoreText)
    public void button_product_more() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","更多紅利商品");

        String memberName = new SharedPreferencesUtils(getActivity()).getValue("test");
        NavHostFragment
                .findNavController(HomeFragment.this)
                .navigate(HomeFragmentDirections.actionHomeFragmentToProductListFragment(memberName, point));
    }


    /**
     * Sends log code 6 and opens the news page in the banner web view with type O.
     */
    @OnClick(R.id.tvMoreText)
    public void button_more() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","更多");

        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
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

        NavHostFragment
                .findNavController(HomeFragment.this)
                .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview("O", "https://www.vendor.example/tw/consumer/news.html"));
    }


    /**
     * Does the same as button_product_more but is reached from the shortcut menu rather than a
     * view click.
     */
    public void button_point() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","點數兌換按鈕");

        String memberName = new SharedPreferencesUtils(getActivity()).getValue("test");
        NavHostFragment
                .findNavController(HomeFragment.this)
                .navigate(HomeFragmentDirections.actionHomeFragmentToProductListFragment(memberName, point));
    }

    /**
     * Opens the online activity list directly; unlike most menu handlers it sends no log request.
     */
    private void button_online_act() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","登入送");

        NavHostFragment.findNavController(HomeFragment.this)
                .navigate(HomeFragmentDirections.actionHomeFragmentToOnlineActListFragment());
    }

    /**
     * Handles the Google sign-in result under RC_SIGN_IN; every other result is passed to the
     * Facebook callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // getResult throws ApiException when sign-in failed or was cancelled, which skips the
            // server request and only writes a warning to the log.
            try {
                //登入google
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // Sends the Google email to Login3rd; the success branch reads a token and a name
                // from the response data.
                disposables.add(RetrofitManager.getApiLogin()
                        .Login3rd(new Login3rdResponse("Google", account.getEmail()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<LoginBy3rdDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(PanasonicResponse<LoginBy3rdDataJson> panasonicResponse) {
                                Logger.d("onNext(" + panasonicResponse + ")");
                                // On acceptance the login source, the token in both Encrypt and
                                // memberToken and the name under test are stored, and biometric is
                                // set to 0 so fast login stays hidden after a third-party login.
                                if (ResponseManager.isResponse(panasonicResponse)) {
                                    Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                    new SharedPreferencesUtils(getActivity()).setValue("login", "Google");
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", panasonicResponse.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken", panasonicResponse.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("test", panasonicResponse.getData().getName());
                                    new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                    imageLogin.setText("會員登出");

                                    dialoglogin.cancel();

                                    // memberToken is read back and copied into Encrypt, then token
                                    // is rebuilt so getToken reflects this login before
                                    // AddPushToken uses it.
                                    String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                    if (memberToken!=null&&memberToken!=""){
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt",memberToken);}
                                    token = new Token(getContext());

                                    // Registers the push token with first argument 1; getPoint
                                    // runs on every response, accepted or not, so points and
                                    // products refresh either way.
                                    disposables.add(RetrofitManager.getApiNotify()
                                            .AddPushToken(new NotifyResponse("1", token.getToken()))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onNext(PanasonicResponse panasonicResponse) {
                                                    Logger.d("onNext(" + panasonicResponse + ")");
                                                    if (ResponseManager.isResponse(panasonicResponse)) {


                                                        // Only an accepted registration shows the server's
                                                        // message.
                                                        DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");

                                                    }
                                                    getPoint();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;
                                                        if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                                                httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                                            // An invalid-token error here logs the member out
                                                            // again right after the login.
                                                            Encrypt.allLogout(token.getToken(), getActivity());

                                                            imageLogin.setText("會員登入");

                                                            signOut();
                                                        }
                                                    }
                                                    loadingSpinKit.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Logger.d("onComplete()");
                                                    loadingSpinKit.setVisibility(View.GONE);
                                                }
                                            }));
                                    // The success dialog appears at once, while AddPushToken is
                                    // still running; confirming it passes the message badge to
                                    // Encrypt.msg again.
                                    DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) -> {
                                        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                    }, null, null);
                                } else {
                                    // A rejected third-party login shows the server's message,
                                    // opens a member web page with an empty type and closes the
                                    // login dialog.
                                    DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");
                                    NavHostFragment.findNavController(HomeFragment.this)
                                            .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview
                                                    ("", "https://club.vendor.example/Member/Logined/PSCPMem3rd.aspx"));

                                    dialoglogin.cancel();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Same network and invalid-token handling as the page requests;
                                // the spinner is hidden in every case.
                                Logger.e("onError()" + e.toString());
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                            httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                        Encrypt.allLogout(token.getToken(), getActivity());

                                        imageLogin.setText("會員登入");

                                        signOut();
                                    }
                                }
                                loadingSpinKit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                loadingSpinKit.setVisibility(View.GONE);
                            }
                        }));


            } catch (ApiException e) {
                // 登入google失敗.
                Log.w("ContentValues", "Google sign in failed", e);
            }


        } else {
            // Facebook login results reach the SDK only through this call, since the callback was
            // registered on callbackManager.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Toggles on the label text: 會員登出 logs out on the server, anything else sends log code 12 and
     * opens the login dialog. Product clicks while logged out also come here.
     */
    @OnClick(R.id.imageLogin)
    public void button_login() {
        // token and the Encrypt copy are refreshed first so the logout request below sends the
        // latest member token.
        token = new Token(getContext());

        String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        if (memberToken!=null&&memberToken!=""){
            new SharedPreferencesUtils(getActivity()).setValue("Encrypt",memberToken);
        }

        if (imageLogin.getText().equals("會員登出")) {

            token = new Token(getContext());

            // Logout sends the current token and shows the page spinner until the call ends.
            disposables.add(RetrofitManager.getApiLogin()
                    .Logout(new LogoutResponse(token.getToken()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            loadingSpinKit.bringToFront();
                            loadingSpinKit.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(PanasonicResponse panasonicResponse) {
                            // Cleanup runs for any server response, even one isResponse would
                            // reject: both token keys emptied, test set to the greeting, login
                            // source cleared, point set to 0, label reset and the product row
                            // hidden.
                            Logger.d("onNext(" + panasonicResponse + ")");

                            DialogUtils.customSystemDialog(getActivity(), "提示", "登出成功", "確認", (dialog, which) -> {
                                Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                            }, null, null);
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", "");
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", "");
                            new SharedPreferencesUtils(getActivity()).setValue("test", "您好，請登入");
                            new SharedPreferencesUtils(getActivity()).setValue("login", "");
                            point = 0;
                            imageLogin.setText("會員登入");
                            vProduct.setVisibility(View.GONE);
                            // signOut then reloads the logged-out product list, which makes the
                            // product row visible again if that list has items.
                            signOut();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError()" + e.toString());

                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                        httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                    // An invalid-token error during logout still ends in a local
                                    // logout through Encrypt.allLogout and signOut.
                                    Encrypt.allLogout(token.getToken(), getActivity());

                                    imageLogin.setText("會員登入");

                                    signOut();
                                }
                            }
                            loadingSpinKit.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            Logger.d("onComplete()");
                            loadingSpinKit.setVisibility(View.GONE);
                        }
                    }));


        } else {

            // Sends log code 12 before the login dialog opens.
            disposables.add(RetrofitManager.getApiLog()
                    .Log(new LogResponse(12))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onNext(PanasonicResponse panasonicResponse) {
                            Logger.d("onNext(" + panasonicResponse + ")");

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


            // Shows the login dialog over a screen dimmed by half, writing the changed attributes
            // back to its window.
            WindowManager.LayoutParams wl = dialoglogin.getWindow().getAttributes();
            wl.dimAmount = 0.5f; //0.0-1.0
            dialoglogin.getWindow().setAttributes(wl);
            dialoglogin.show();
            dialoglogin.setCanceledOnTouchOutside(false);

            // Fast-login visibility is rechecked on each show, since a login or an account change
            // may have changed the biometric key since onViewCreated.
            String biometric = new SharedPreferencesUtils(getActivity()).getValue("biometric");
            if(biometric!=null){
            if (biometric.equals("1")) {
                tv2.setVisibility(View.VISIBLE);
                tvFastlogin.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.GONE);
                tvFastlogin.setVisibility(View.GONE);
            }}

        }
    }

    /**
     * Starts the Google account chooser; the result returns to onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Opens the side drawer from the right; it does not close on outside touch and is destroyed
     * when dismissed, so each call builds a fresh one.
     */
    @OnClick(R.id.image_menu)
    public void image_menu() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)//右边
                .asCustom(new ListDrawerPopupView(getContext()))
                .show();

        // Records that the home page opened the drawer; the next accepted carousel response reads
        // this and passes the login dialog to Encrypt.dialog.
        new SharedPreferencesUtils(getActivity()).setValue("dialog", "home");

    }

    /**
     * The activity button of the logged-out view; it leads to the same page as the logged-in one.
     */
    @OnClick(R.id.btActivityLogout)
    public void btActivityLogout() {
        openActivityPage();
    }

    /**
     * The activity button of the logged-in view, sharing openActivityPage with the logged-out one.
     */
    @OnClick(R.id.btActivityLogin)
    public void btActivityLogin() {
        openActivityPage();
    }

    /**
     * Sends log code 5, fetches the current activity and opens its content page with the source
     * home; the launcher badge is set without waiting for either request.
     */
    private void openActivityPage() {
        AppUtils.ga(mFirebaseAnalytics,"首頁button","專屬活動");

        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The log request shows the spinner but never hides it; only the Act
                        // request's callbacks hide it.
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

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
        //活動介紹
        disposables.add(RetrofitManager.getApiActivityContent().Act()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<ActivityDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse<ActivityDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

                        // Navigation happens only on an accepted response; otherwise nothing opens
                        // and the spinner is just hidden.
                        if (ResponseManager.isResponse(panasonicResponse)) {
                            actId = panasonicResponse.getData().getActID();

                            NavHostFragment.findNavController(HomeFragment.this)
                                    .navigate(HomeFragmentDirections.actionHomeFragmentToActicityContentFragment(actId,"home"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        loadingSpinKit.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));
        // Sets the launcher icon badge count to 5 right away, before either request has answered.
        ShortcutBadger.applyCount(getContext(), 5);
    }

    /**
     * promptInfo is built once in onViewCreated; the prompt itself is rebuilt on every fastLogin
     * call with a main-thread executor.
     */
    private BiometricPrompt.PromptInfo promptInfo;
    private BiometricPrompt biometricPrompt;
    Executor executor;

    /**
     * Signs the Google client out, shows the logged-out view and reloads products with the fixed
     * value; it runs after logout and after invalid-token errors whichever login was used.
     */
    private void signOut() {
        // Google sign out
        mGoogleSignInClient.signOut();
        showLogoutActivityBtn();
        getProduct(1000000, false);
    }

    /**
     * Asks for a biometric match and, when it succeeds, logs in with the account and password that
     * login saved, then follows the same steps as a password login.
     */
    public void fastLogin() {
        AppUtils.ga(mFirebaseAnalytics,"會員登入button","快速登入");

        // A main-thread executor lets the callbacks below touch views and start requests directly.
        executor = ContextCompat.getMainExecutor(getContext());
        biometricPrompt = new BiometricPrompt(getActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // ERROR_NO_BIOMETRICS means nothing is enrolled, so the user is sent to device
                // settings; every other error, the negative button included, asks for account and
                // password.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    Toast.makeText(FacebookSdk.getApplicationContext(),
                            "請前往手機設定開啟(臉部/指紋)辨識功能", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(),
                            "請輸入帳號密碼", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                try {

                    // Reads the pair that login stored as Base64 of UTF-8 text; for example a
                    // stored value of YWI= decodes to the two bytes of ab and becomes the string
                    // ab.
                    String storedAccount = new SharedPreferencesUtils(getActivity()).getValue("acc");
                    String storedPassword = new SharedPreferencesUtils(getActivity()).getValue("pass");

                    //解碼
                    byte[] accountBytes = Base64.decode(storedAccount, Base64.NO_WRAP);
                    byte[] passwordBytes = Base64.decode(storedPassword, Base64.NO_WRAP);
                    account = new String(accountBytes, "utf-8");
                    password = new String(passwordBytes, "utf-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Logs in with the decoded pair just as the password path does, but shows the page
                // spinner instead of the dialog's own.
                disposables.add(RetrofitManager.getApiLogin()
                        .Login(new LoginResponse(account, password))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<MoreLoginDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(PanasonicResponse<MoreLoginDataJson> panasonicResponse) {
                                Logger.d("onNext(" + panasonicResponse + ")");
                                if (ResponseManager.isResponse(panasonicResponse)) {
                                    DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) -> {
                                        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                    }, null, null);

                                    // Closes the login dialog before the token keys are written,
                                    // which matters only to code that reads them from a dialog
                                    // callback.
                                    dialoglogin.cancel();

                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", panasonicResponse.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken", panasonicResponse.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("test", panasonicResponse.getData().getName());

                                    // The label switches only for a non-empty token; the token and
                                    // name keys are written either way.
                                    if (!panasonicResponse.getData().getToken().equals("")) {
                                        imageLogin.setText("會員登出");
                                    }

                                    String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");

                                    if (memberToken!=null&&memberToken!=""){
                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt",memberToken);}
                                    // Rebuilt after the keys change so AddPushToken sends the new
                                    // member token.
                                    token = new Token(getContext());

                                    disposables.add(RetrofitManager.getApiNotify()
                                            .AddPushToken(new NotifyResponse("1", token.getToken()))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onNext(PanasonicResponse panasonicResponse) {
                                                    Logger.d("onNext(" + panasonicResponse + ")");
                                                    if (ResponseManager.isResponse(panasonicResponse)) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");

                                                    }
                                                    // getPoint runs whatever AddPushToken answered,
                                                    // refreshing the member area and product row.
                                                    getPoint();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;
                                                        if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                                                httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                                            Encrypt.allLogout(token.getToken(), getActivity());

                                                            imageLogin.setText("會員登入");

                                                            signOut();
                                                        }
                                                    }
                                                    loadingSpinKit.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Logger.d("onComplete()");
                                                    loadingSpinKit.setVisibility(View.GONE);
                                                }
                                            }));


                                } else {
                                    // A rejected login shows the server's message and leaves the
                                    // dialog open.
                                    DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e("onError()" + e.toString());
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                            httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                        Encrypt.allLogout(token.getToken(), getActivity());

                                        imageLogin.setText("會員登入");

                                        signOut();
                                    }
                                }
                                loadingSpinKit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                loadingSpinKit.setVisibility(View.GONE);
                            }
                        }));

            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

                Toast.makeText(FacebookSdk.getApplicationContext(),
                        "Authentication failed", Toast.LENGTH_SHORT)
                        .show();
            }
        });
        // Shows the system prompt with the settings built in onViewCreated.
        biometricPrompt.authenticate(promptInfo);


    }

    /**
     * Sends log code 23, starts a Facebook login asking for email, and on success looks up the
     * email through the Graph API and logs in with Login3rd.
     */
    public void facebookLogin() {
        AppUtils.ga(mFirebaseAnalytics,"會員登入button","fb登入");

        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(23))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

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

        // A new CallbackManager replaces any earlier one on each call, and onActivityResult hands
        // Facebook results to whichever is current.
        callbackManager = CallbackManager.Factory.create();

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        // Starts the login flow from this fragment; the result is routed through callbackManager
        // to the callback registered on the button below.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
        login_button.setReadPermissions("email");
        // The button is tied to this fragment so its results come back through the fragment's
        // onActivityResult.
        login_button.setFragment(this);

        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // Uses the new access token to ask the Graph API for the user's own profile; the
                // fields id, name, email, gender and birthday are requested but only email is
                // used.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {

                                Log.v("LoginActivity", response.toString());

                                try {
                                    // getString throws JSONException when the email is missing,
                                    // which ends the flow with only a stack trace and no message.
                                    String email = object.getString("email");

                                    // Sends the Facebook email to Login3rd, handled like the
                                    // Google path with FB as the source.
                                    disposables.add(RetrofitManager.getApiLogin().Login3rd(new Login3rdResponse("FB", email))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse<LoginBy3rdDataJson>>() {
                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onNext(PanasonicResponse<LoginBy3rdDataJson> panasonicResponse) {
                                                    Logger.d("onNext(" + panasonicResponse + ")");

                                                    if (ResponseManager.isResponse(panasonicResponse)) {
                                                        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                                        // Stores Facebook as the login source along with
                                                        // token, name and biometric 0, exactly as the Google
                                                        // path does.
                                                        new SharedPreferencesUtils(getActivity()).setValue("login", "Facebook");
                                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", panasonicResponse.getData().getToken());
                                                        new SharedPreferencesUtils(getActivity()).setValue("memberToken", panasonicResponse.getData().getToken());
                                                        new SharedPreferencesUtils(getActivity()).setValue("test", panasonicResponse.getData().getName());
                                                        new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                                        imageLogin.setText("會員登出");
                                                        dialoglogin.cancel();

                                                        String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");

                                                        if (memberToken!=null&&memberToken!=""){
                                                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt",memberToken);}
                                                        token = new Token(getContext());

                                                        disposables.add(RetrofitManager.getApiNotify()
                                                                .AddPushToken(new NotifyResponse("1", token.getToken()))
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                                                    @Override
                                                                    protected void onStart() {
                                                                        super.onStart();
                                                                        loadingSpinKit.bringToFront();
                                                                        loadingSpinKit.setVisibility(View.VISIBLE);
                                                                    }

                                                                    @Override
                                                                    public void onNext(PanasonicResponse panasonicResponse) {
                                                                        Logger.d("onNext(" + panasonicResponse + ")");
                                                                        if (ResponseManager.isResponse(panasonicResponse)) {
                                                                            DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");

                                                                        }
                                                                        // As on the other paths, getPoint runs on every
                                                                        // AddPushToken response.
                                                                        getPoint();
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        Logger.e("onError()" + e.toString());
                                                                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                                        } else if (e instanceof HttpException) {
                                                                            HttpException httpException = (HttpException) e;
                                                                            if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                                                                    httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                                                                Encrypt.allLogout(token.getToken(), getActivity());

                                                                                imageLogin.setText("會員登入");

                                                                                signOut();
                                                                            }
                                                                        }
                                                                        loadingSpinKit.setVisibility(View.GONE);
                                                                    }

                                                                    @Override
                                                                    public void onComplete() {
                                                                        Logger.d("onComplete()");
                                                                        loadingSpinKit.setVisibility(View.GONE);
                                                                    }
                                                                }));


                                                        DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) -> {
                                                            Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                                        }, null, null);

                                                    } else {
                                                        // A rejected Facebook login shows the server's
                                                        // message, opens a member web page and closes the
                                                        // login dialog.
                                                        DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");
                                                        //註冊
                                                        NavHostFragment.findNavController(HomeFragment.this)
                                                                .navigate(HomeFragmentDirections.actionHomeFragmentToHomebannerview("", "https://club.vendor.example/Member/Logined/PSCPMem3rd.aspx"));

                                                        dialoglogin.cancel();
                                                    }


                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;
                                                        if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                                                httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                                            Encrypt.allLogout(token.getToken(), getActivity());

                                                            imageLogin.setText("會員登入");

                                                            signOut();
                                                        }
                                                    }
                                                    loadingSpinKit.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Logger.d("onComplete()");
                                                    loadingSpinKit.setVisibility(View.GONE);
                                                }
                                            }));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                        });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }


            @Override
            public void onCancel() {

                // Cancelling shows the same network-status dialog as an SDK error.
                DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
            }

            @Override
            public void onError(FacebookException exception) {

                DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
            }
        });
    }

    /**
     * Sends log code 22, saves the typed account and password, then logs in with them and follows
     * success with push-token registration and getPoint.
     */
    public void login() {
        AppUtils.ga(mFirebaseAnalytics,"會員登入button","登入");

        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(22))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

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

        // The raw field text is what Login receives; the stored copies below have newline
        // characters removed.
        account = String.valueOf(etLoginAccount.getText());
        password = String.valueOf(etLoginPassword.getText());

        String acc = new SharedPreferencesUtils(getActivity()).getValue("acc");
        // Typing an account other than the saved one sets biometric to 0, hiding fast login until
        // it is turned on again. Example: the saved acc encodes ab, the field holds abc, the
        // encodings differ and biometric becomes 0; the same account leaves the key as it is.
        if (acc != null) {
            if (!acc.equals(Base64.encodeToString(account.replaceAll("\n", "").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))) {
                new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
            }
        }

        String encodedAccount, encodedPassword;

        // acc and pass are overwritten before the request is sent, so they hold the last typed
        // pair even if the login is rejected.
        try {
            //編碼
            encodedAccount = Base64.encodeToString(String.valueOf(etLoginAccount.getText()).replaceAll("\n", "").getBytes("utf-8"), Base64.NO_WRAP);
            encodedPassword = Base64.encodeToString(String.valueOf(etLoginPassword.getText()).replaceAll("\n", "").getBytes("utf-8"), Base64.NO_WRAP);

            //存value
            new SharedPreferencesUtils(getActivity()).setValue("acc", encodedAccount);

            new SharedPreferencesUtils(getActivity()).setValue("pass", encodedPassword);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        disposables.add(RetrofitManager.getApiLogin()
                .Login(new LoginResponse(account, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<MoreLoginDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Uses the dialog's own spinner because the dialog covers the page
                        // spinner.
                        loading.bringToFront();
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<MoreLoginDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

                        if (ResponseManager.isResponse(panasonicResponse)) {

                            DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) -> {
                                Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                            }, null, null);

                            // The fields are cleared on success only, so a rejected attempt keeps
                            // the typed text for correction.
                            etLoginAccount.setText("");
                            etLoginPassword.setText("");
                            dialoglogin.cancel();

                            // Token goes to both Encrypt and memberToken and the name to test,
                            // which showLoginActivityView later shows.
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", panasonicResponse.getData().getToken());
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", panasonicResponse.getData().getToken());

                            new SharedPreferencesUtils(getActivity()).setValue("test", panasonicResponse.getData().getName());

                            if (!panasonicResponse.getData().getToken().equals("")) {
                                imageLogin.setText("會員登出");
                            }

                            String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                            if (memberToken!=null&&memberToken!=""){
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt",memberToken);}

                            // Rebuilt after the keys are written so AddPushToken and any later
                            // logout send the new token.
                            token = new Token(getContext());

                            disposables.add(RetrofitManager.getApiNotify()
                                    .AddPushToken(new NotifyResponse("1", token.getToken()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                        @Override
                                        protected void onStart() {
                                            super.onStart();
                                            loadingSpinKit.bringToFront();
                                            loadingSpinKit.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onNext(PanasonicResponse panasonicResponse) {
                                            Logger.d("onNext(" + panasonicResponse + ")");
                                            if (ResponseManager.isResponse(panasonicResponse)) {

                                                DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");

                                            }
                                            // Points and products refresh after push registration
                                            // whatever it answered.
                                            getPoint();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Logger.e("onError()" + e.toString());
                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                            } else if (e instanceof HttpException) {
                                                HttpException httpException = (HttpException) e;
                                                if (httpException.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                                        httpException.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                                    Encrypt.allLogout(token.getToken(), getActivity());

                                                    imageLogin.setText("會員登入");

                                                    signOut();
                                                }
                                            }
                                            loadingSpinKit.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onComplete() {
                                            Logger.d("onComplete()");
                                            loadingSpinKit.setVisibility(View.GONE);
                                        }
                                    }));

                        } else {

                            // A rejected login shows the server's message and leaves the dialog
                            // open for another try.
                            DialogUtils.confirmDialog(getActivity(), "提示", panasonicResponse.getMessage(), "確認");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            // Same invalid-token handling as elsewhere, but the dialog spinner is
                            // the one hidden afterwards.
                            HttpException errorBody2 = (HttpException) e;
                            if (errorBody2.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") ||
                                    errorBody2.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                Encrypt.allLogout(token.getToken(), getActivity());

                                imageLogin.setText("會員登入");

                                signOut();
                            }
                        }
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loading.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Loads the member's point total; an accepted response stores it in point and calls getProduct
     * with it and isLogin true, while any other response changes nothing.
     */
    private void getPoint() {
        //點數
        disposables.add(RetrofitManager.getApiProduct().getPoint()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<PointDataJson>>() {
                    @Override
                    protected void onStart() {
                        // The page spinner shows until this request ends; getProduct shows it
                        // again for the product request.
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<PointDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
                        if (ResponseManager.isResponse(panasonicResponse)) {

                            //點數
                            point = panasonicResponse.getData().getTotalPiont();
                            //產品
                            getProduct(point, true);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        loadingSpinKit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));

    }

    /**
     * Requests products, sending the given point as its decimal string, for example 1000000
     * becomes 1000000; an accepted response selects the member or logged-out view and then fills a
     * horizontal row if any items came back.
     */
    private void getProduct(int point, boolean isLogin) {
        disposables.add(RetrofitManager.getApiProduct().getProduct(new ProductResponse("0", "" + point, "4"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<ProductDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<ProductDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");

                        if (ResponseManager.isResponse(panasonicResponse)) {

                            // The view switches before the empty-list check, so the member area
                            // updates even when no products return.
                            if (isLogin) {
                                showLoginActivityView(); //會員資訊
                            } else {
                                showLogoutActivityBtn(); //會員登入按鈕
                            }

                            //熱門商品
                            if (panasonicResponse.getData().getList().size() == 0) {
                                return; //沒有商品就不顯示熱門商品清單
                            }
                            // Reaching here means at least one item; the early return above leaves
                            // the row's visibility as it was.
                            vProduct.setVisibility(View.VISIBLE);
                            // A new adapter and horizontal layout manager are set on every call,
                            // so repeated loads replace the row rather than add to it.
                            homeProductLoadMoreAdapter = new HomeProductLoadMoreAdapter();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rvProduct.setLayoutManager(layoutManager);

                            rvProduct.setAdapter(homeProductLoadMoreAdapter);
                            List<HomeProductBean> productDatas = new ArrayList<>();
                            // Each product is copied into a bean with all nine fields, keeping the
                            // server's order.
                            for (ProductDataJson.ProductListData data : panasonicResponse.getData().getList()) {
                                productDatas.add(new HomeProductBean(data.getAutoid(), data.getCustomizetext(),
                                        data.getCustomizeurl(), data.getAmount(), data.getListprice(), data.getPoint(),
                                        data.getProductname(), data.getMaxorderamount(), data.getProductimg()));
                            }

                            for (HomeProductBean homeHotProductBean : productDatas) {
                                homeProductLoadMoreAdapter.addData(homeHotProductBean);
                            }
                            homeProductLoadMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Logged-in clicks open product detail; logged-out clicks open
                                    // the login dialog through button_login.
                                    if (isLogin) {
                                        // The clicked bean is copied field by field into a
                                        // ProductListBean for the detail page.
                                        HomeProductBean homeHotProductBean = (HomeProductBean) adapter.getItem(position);
                                        ProductListBean productBean = new ProductListBean(
                                                homeHotProductBean.getAutoid(),
                                                homeHotProductBean.getCustomizetext(),
                                                homeHotProductBean.getCustomizeurl(),
                                                homeHotProductBean.getAmount(),
                                                homeHotProductBean.getListprice(),
                                                homeHotProductBean.getPoint(),
                                                homeHotProductBean.getProductname(),
                                                homeHotProductBean.getMaxorderamount(),
                                                homeHotProductBean.getProductimg());
                                        // The order starts at quantity 1 and is passed as a
                                        // one-item array.
                                        productBean.setNum("1");
                                        ProductListBean productListBeans[] = {productBean};
                                        String memberName = new SharedPreferencesUtils(getActivity()).getValue("test");
                                        String productPoint = productBean.getPoint();
                                        // point here is the method parameter, which on the
                                        // logged-in path is the value getPoint just stored; the
                                        // item's own point goes alongside it.
                                        NavHostFragment.findNavController(HomeFragment.this)
                                                .navigate(HomeFragmentDirections.actionHomeFragmentToProductDetailFragment(memberName, point, productPoint, productListBeans));
                                    } else {
                                        button_login();
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        loadingSpinKit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Shows the member area with the name stored under test and the point field; for example after
     * getPoint stores 250, tvPoint reads 250.
     */
    private void showLoginActivityView() {
        //活動按鈕和紅利會員賣場
        vLogoutActivity.setVisibility(View.GONE);
        vLoginActivity.setVisibility(View.VISIBLE);

        String memberName = new SharedPreferencesUtils(getActivity()).getValue("test");
        tvAccountName.setText(memberName);
        tvPoint.setText(point + "");
    }

    /**
     * Shows the logged-out area with its login and activity buttons and hides the member area.
     */
    private void showLogoutActivityBtn() {
        vLogoutActivity.setVisibility(View.VISIBLE);
        vLoginActivity.setVisibility(View.GONE);
    }

    /**
     * Clearing disposes every request still running so no callback touches views after they are
     * gone, while the container stays usable for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
