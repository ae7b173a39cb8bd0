/*
 * Shows the current promotion (title, cover image, winner-list link) and a carousel of other
 * promotions, both loaded through Retrofit with RxJava, and hosts the member login dialog. The
 * dialog offers four ways in: account and password, fingerprint (which replays Base64 copies of
 * the last typed credentials), and Google or Facebook sign-in, where the email is sent to a
 * third-party login endpoint. Each successful login writes the member token and name into
 * SharedPreferences, rebuilds Token and registers a push token. Login state is read back from the
 * imageLogin label, and button_login uses that label to choose between calling logout and showing
 * the dialog. Views are bound in onCreateView before onViewCreated wires everything; Google and
 * Facebook results come back through onActivityResult; every subscription lives in one
 * CompositeDisposable that onDestroyView clears.
 */
package com.zennolor.panasonic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.activity.ActivityDataJson;
import com.zennolor.panasonic.net.response.activity.CarouselActivityDataJson;
import com.zennolor.panasonic.net.response.log.LogResponse;
import com.zennolor.panasonic.net.response.more.Login3rdResponse;
import com.zennolor.panasonic.net.response.more.LoginBy3rdDataJson;
import com.zennolor.panasonic.net.response.more.LoginResponse;
import com.zennolor.panasonic.net.response.more.LogoutResponse;
import com.zennolor.panasonic.net.response.more.MoreLoginDataJson;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;
import com.zennolor.panasonic.ui.activity.adapter.ActivitymageAdapter;
import com.zennolor.panasonic.ui.activity.bean.CarouselActivityDataBean;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Every callback here casts getActivity() to MainActivity to reach its nav_view, so the fragment
 * is only usable when hosted by MainActivity; a different host would fail with ClassCastException
 * at the first such cast in onViewCreated.
 */
public class ActivityFragment extends Fragment {
    /**
     * Holds every subscription this fragment starts, including the nested push-token requests
     * started inside login callbacks. onDestroyView calls clear() rather than dispose(), so the
     * same composite still accepts new requests if the fragment's view is created again later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Request code passed to startActivityForResult by signIn(); onActivityResult treats only this
     * code as a Google result and forwards every other code to the Facebook callbackManager, so it
     * must not collide with any other request code delivered to this fragment.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Static, yet reassigned in every onViewCreated with the current activity, so signOut() always
     * acts on the most recently built client.
     */
    private static GoogleSignInClient mGoogleSignInClient;

    /**
     * Page-level spinner shared by the two page-load requests, the fingerprint and third-party
     * logins, logout and every push-token registration; the password login inside the dialog uses
     * the separate loading spinner instead.
     */
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    /**
     * Starts with an empty adapter so the banner is usable before data arrives; the
     * other-activities response replaces the adapter and configures indicator, timing and clicks.
     */
    @BindView(R.id.bannerActivity)
    public Banner bannerActivity;

    @BindView(R.id.imTitlePageImg)
    ImageView imTitlePageImg;

    /**
     * Hidden when the Act response carries an empty publish URL or when the Act request fails,
     * because gotoCheck navigates straight to publishUrl.
     */
    @BindView(R.id.btinWinerInformation)
    Button btinWinerInformation;

    /**
     * Filled only by a successful Act response; titleImg_Content reads an empty title as "no
     * promotion to open".
     */
    @BindView(R.id.tvTitlePage)
    TextView tvTitlePage;

    @BindView(R.id.indicatorActivity)
    CircleIndicator indicatorActivity;

    /**
     * Its text is the only login-state flag in this fragment: the code switches it between the
     * login and logout labels, and button_login compares it with the exact logout string, so those
     * literals must stay identical everywhere they appear.
     */
    @BindView(R.id.imageLogin)
    TextView imageLogin;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Created once per view in onViewCreated; button_login shows it, each successful login cancels
     * it, and the carousel callback may pass it to Encrypt.dialog.
     */
    private Dialog dialoglogin;
    /**
     * Rebuilt after each change to the token preferences; its getToken() value is what push
     * registration, logout and Encrypt.allLogout receive.
     */
    private Token token;

    Button btnMemberLogin, btnMemberCancel, btnMemberGoogleLogin, btnMemberFBLogin;
    /**
     * Replaced on every facebookLogin() call; onActivityResult hands every non-Google result to
     * whichever instance is current.
     */
    CallbackManager callbackManager;
    LoginButton login_button;
    TextView tvrRegisterMember, tvForgot, tv2, tvFastlogin;
    EditText etLoginAccount, etLoginPassword;
    /**
     * account and password are filled either from the input fields in login() or from decoded
     * preferences in fastLogin() and then sent to the Login API; actId and publishUrl stay null
     * until the Act response stores them.
     */
    String account, password, actId, publishUrl;
    /**
     * Spinner inside the login dialog, shown only while the password login request from login()
     * runs.
     */
    SpinKitView loading;

    //指紋
    Executor executor;
    /**
     * Rebuilt on each fastLogin() call with a fresh callback, while promptInfo is built once in
     * onViewCreated and reused for every prompt.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        // Binding must come first: every @BindView field, bannerActivity included, is null until
        // this call, and the @OnClick methods are wired by it too.
        ButterKnife.bind(this, view);
        //Banner圓角
        bannerActivity.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Outline radii are in pixels, so 30 gives the same pixel rounding on every screen
                // density rather than a fixed dp size.
                int curveRadius = 30;
                // Width and height are read when the outline is requested, so the rounded
                // rectangle follows the banner's laid-out size instead of a size fixed at
                // creation.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curveRadius);
            }
        });

        // Without clipping, the outline would only shape elevation shadows; with it, the banner's
        // images are cut to the rounded corners.
        bannerActivity.setClipToOutline(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This analytics instance is the one passed to every AppUtils.ga call in the fragment, so
        // it has to be set before any click listener can fire.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        ((MainActivity) getActivity()).navViewBlock(1);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.VISIBLE);
        token = new Token(getContext());
        // Encrypt.msg receives the message tab's badge here; the same call runs again when the
        // user confirms any login-success dialog, refreshing the badge for the new member.
        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());


        // The dialog and its child views are looked up once and kept in fields, so login(),
        // fastLogin(), facebookLogin() and button_login all work on this single instance for the
        // life of the view.
        dialoglogin = new Dialog(getContext(), R.style.selectorDialog);
        dialoglogin.setContentView(R.layout.item_login_dialog);
        // Touching outside does not close the dialog; only the cancel button, a successful login
        // or a navigation away closes it.
        dialoglogin.setCanceledOnTouchOutside(false);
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

        // A value of "1" shows the fingerprint row and any other stored value hides it; when the
        // key was never written, the row keeps whatever visibility the layout gives it.
        // button_login repeats this check every time it shows the dialog, because the login paths
        // can change the value to "0" meanwhile.
        String biometric = new SharedPreferencesUtils(getActivity()).getValue("biometric");
        if (biometric != null) {
            if (biometric.equals("1")) {
                tv2.setVisibility(View.VISIBLE);
                tvFastlogin.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.GONE);
                tvFastlogin.setVisibility(View.GONE);
            }
        }

        // Brought to front so the banner draws above overlapping siblings, and registered as a
        // lifecycle observer so the banner library can follow this fragment's lifecycle.
        bannerActivity.bringToFront();
        bannerActivity.addBannerLifecycleObserver(this);
        // The empty list gives the banner a valid adapter at once; it is discarded when the
        // carousel response arrives.
        List<CarouselActivityDataBean> list = new ArrayList<>();
        bannerActivity.setAdapter(new ActivitymageAdapter(list));

//        活動內容
        disposables.add(RetrofitManager.getApiActivityContent().Act()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<ActivityDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                        // Input stays disabled until onError or onComplete re-enables it;
                        // onDestroyView also re-enables it in case the request is cleared first.
                        AppUtils.disableUI(getActivity());
                    }

                    @Override
                    public void onNext(PanasonicResponse<ActivityDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
                        // A reply that fails ResponseManager.isResponse leaves title, image, actId
                        // and publishUrl untouched and only shows the server's message.
                        if (ResponseManager.isResponse(panasonicResponse)) {
                            tvTitlePage.setText(panasonicResponse.getData().getActTitle());
                            Glide.with(getContext()).load(panasonicResponse.getData().getTitlePageImg()).into(imTitlePageImg);
                            actId = panasonicResponse.getData().getActID();
                            // An empty publish URL hides the winner-list button, so gotoCheck
                            // cannot be reached with an empty address from this screen.
                            if (panasonicResponse.getData().getPublishUrl().equals("")) {
                                btinWinerInformation.setVisibility(View.GONE);
                            }
                            publishUrl = panasonicResponse.getData().getPublishUrl();
                        } else {
                            DialogUtils.confirmDialog(getActivity(), "提示",
                                    panasonicResponse.getMessage(), "確認");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // On failure a bundled placeholder image is shown and the winner button is
                        // hidden, since publishUrl will stay null.
                        Glide.with(getContext()).load(R.drawable.comingsoon).into(imTitlePageImg);
                        btinWinerInformation.setVisibility(View.GONE);
                        loadingSpinKit.setVisibility(View.GONE);
                        AppUtils.enableUI(getActivity());
                        // Also blanks the Encrypt preference; button_login and the login paths
                        // later refill it from memberToken.
                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", "");

                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        // Both page requests share loadingSpinKit and the UI lock, so whichever
                        // request finishes first hides the spinner and re-enables input while the
                        // other may still be running.
                        loadingSpinKit.setVisibility(View.GONE);
                        AppUtils.enableUI(getActivity());
                    }
                }));

//        其他活動
        disposables.add(RetrofitManager.getApiActivityContent().otherActList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<CarouselActivityDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                        AppUtils.disableUI(getActivity());
                    }

                    @Override
                    public void onNext(PanasonicResponse<CarouselActivityDataJson> carouselData) {
                        Logger.d("onNext(" + carouselData + ")");
                        if (ResponseManager.isResponse(carouselData)) {
                            // Items are kept in server order: the sort value is copied into each
                            // bean but the list is not reordered here.
                            List<CarouselActivityDataBean> carouselList = new ArrayList<>();
                            for (CarouselActivityDataJson.CarouselListData carouselListData : carouselData.getData().getList()) {
                                carouselList.add(new CarouselActivityDataBean(carouselListData.getImg()
                                        , carouselListData.getUrl(),
                                        carouselListData.getSort()));
                            }
                            // setAdapter returns the banner itself, so the indicator, colours,
                            // timing, transformer and click listener are chained onto the new
                            // adapter.
                            bannerActivity.setAdapter(new ActivitymageAdapter(carouselList))
                                    .setIndicator(indicatorActivity, false)
                                    .setIndicatorNormalColor(Color.parseColor("#33000000"))
                                    .setIndicatorSelectedColor(Color.parseColor("#000000"))
                                    .setLoopTime(8000)
                                    .addPageTransformer(new AlphaPageTransformer())
                                    .setOnBannerListener((data, position) -> {
                                        LogUtils.d("position：" + position);
                                        // position indexes carouselList, the same list handed to
                                        // the adapter, so the clicked page and the URL opened
                                        // always line up.
                                        NavHostFragment.findNavController(ActivityFragment.this)
                                                .navigate(ActivityFragmentDirections
                                                        .actionActivityFragmentToActivityWebView
                                                                (carouselList.get(position).getUrl()));
                                    });
                            // image_menu writes "activity" under this key when the drawer is
                            // opened from here, so on the next carousel load the login dialog is
                            // passed to Encrypt.dialog.
                            String dialog = new SharedPreferencesUtils(getContext())
                                    .getValue("dialog");
                            if (dialog != null && !dialog.equals("") && dialog.equals("activity")) {
                                Encrypt.dialog(dialoglogin, getContext());
                            }
                        } else {
                            DialogUtils.confirmDialog(getActivity(), "提示",
                                    carouselData.getMessage(), "確認");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // An error whose text equals the toast_voice_shot_on string resource gets
                        // a network-status dialog instead of the session check below.
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            DialogUtils.confirmDialog(getActivity(), "提示",
                                    "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.response().errorBody().byteStream().toString().
                                    equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                    || httpException.response().errorBody().byteStream().toString().
                                    equals("[size=0].inputStream()")) {
                                Encrypt.allLogout(token.getToken(), getActivity());
                                imageLogin.setText("會員登入");
                                signOut();
                            }
                        }
                        // onError and onComplete are mutually exclusive terminal events, so each
                        // has to hide the spinner and re-enable input on its own.
                        loadingSpinKit.setVisibility(View.GONE);
                        AppUtils.enableUI(getActivity());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE);
                        AppUtils.enableUI(getActivity());
                    }
                }));

        // BiometricPrompt requires negative button text when device credentials are not allowed,
        // and build() throws without it; that button leads back to ordinary account login.
        promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle("請感應指紋")
                .setSubtitle("")
                .setNegativeButtonText("使用一般帳號登入")
                .build();

        // Fast login is reachable only from this row, which is visible only when the biometric
        // preference is "1".
        tvFastlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fastLogin();
            }
        });

        // Records the analytics event, opens the registration page in the web view, then cancels
        // the dialog so it is not left over the new destination.
        tvrRegisterMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ga(mFirebaseAnalytics, "會員登入button", "註冊帳號");
                NavHostFragment.findNavController(ActivityFragment.this)
                        .navigate(ActivityFragmentDirections
                                .actionActivityFragmentToActivityWebView("https://club.example/Member/PSCPMemRule.aspx"));
                dialoglogin.cancel();
            }
        });

        // Same pattern for the forgotten-password page: analytics event, web view navigation, then
        // the dialog is cancelled.
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ga(mFirebaseAnalytics, "會員登入button", "忘記密碼");
                NavHostFragment.findNavController(ActivityFragment.this)
                        .navigate(ActivityFragmentDirections
                                .actionActivityFragmentToActivityWebView("https://club.example/Member/PSCPFgPW1.aspx"));
                dialoglogin.cancel();
            }
        });

        // Only closes the dialog; typed text stays in the fields for the next time it is shown.
        btnMemberCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogin.cancel();
            }
        });

        etLoginAccount = dialoglogin.findViewById(R.id.etLoginAccount);
        etLoginPassword = dialoglogin.findViewById(R.id.etLoginPassword);

        // Restores the logout label on view creation when a member token from an earlier session
        // is still stored; otherwise the label keeps its layout text.
        String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        if (memberToken != null && !memberToken.equals("")) {
            imageLogin.setText("會員登出");
        }

        // Password login runs entirely in login(), which reads the two input fields bound just
        // above.
        btnMemberLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });


//        Google登入
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Built with the current activity on every view creation and kept in the static field used
        // by signIn() and signOut().
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        btnMemberGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ga(mFirebaseAnalytics, "會員登入button", "google 登入");
                // The log call is fire-and-forget: nothing waits for it, so sign-in begins at once
                // whatever happens to the log request.
                disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(24))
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
                // signIn() starts Google's account picker; the result comes back in
                // onActivityResult, where the dialog would be closed anyway on success.
                signIn();
                // The dialog is cancelled before the result arrives, so a failed or cancelled
                // Google sign-in leaves no dialog on screen.
                dialoglogin.cancel();
            }
        });

        // Facebook login is set up afresh on every press; see facebookLogin().
        btnMemberFBLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin();
            }
        });
    }

    /**
     * Bound by ButterKnife to the title image; records an analytics event and a log event, then
     * either opens the promotion or says none is available.
     */
    @OnClick(R.id.titleImg)
    public void titleImg_Content() {
        AppUtils.ga(mFirebaseAnalytics, "活動button", "專屬活動");
        // The number 26 is passed to LogResponse as-is, and the reply is only logged.
        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(26))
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
        // An empty title, which only a successful Act response fills in, shows a "stay tuned"
        // dialog instead of navigating.
        if (tvTitlePage.getText().equals("")) {
            DialogUtils.confirmDialog(getActivity(), "",
                    "敬請期待專屬活動!", "確認");
        } else {
            // Passes the stored actId with the fixed source tag "activity" to the content screen.
            NavHostFragment.findNavController(ActivityFragment.this)
                    .navigate(ActivityFragmentDirections
                            .actionActivityFragmentToActicityContentFragment(actId, "activity"));
        }
    }

    /**
     * Bound to the winner-list button; logs event 27 without waiting, then opens publishUrl in the
     * web view.
     */
    @OnClick(R.id.btinWinerInformation)
    public void gotoCheck() {
        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(27))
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

        // Uses whatever publishUrl the Act response stored; the button is hidden when that value
        // was empty or the request failed.
        NavHostFragment.findNavController(ActivityFragment.this)
                .navigate(ActivityFragmentDirections
                        .actionActivityFragmentToActivityWebView(publishUrl));
    }


    /**
     * Opens the right-side drawer. It cannot be dismissed by touching outside and is destroyed on
     * dismiss, so each press builds a new ListDrawerPopupView.
     */
    @OnClick(R.id.image_menu)
    public void image_menu() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnTouchOutside(false);
        builder.isDestroyOnDismiss(true).popupPosition(PopupPosition.Right);
        builder.asCustom(new ListDrawerPopupView(getContext())).show();
        // Records this screen as the drawer's origin; the carousel callback in onViewCreated reads
        // this value back.
        new SharedPreferencesUtils(getActivity()).setValue("dialog", "activity");
    }

    //    登出
    private void signOut() {
        // Signs out of the Google client only, and the returned Task is ignored; it runs on every
        // logout and session error whatever method was used to log in, so it has to tolerate no
        // Google account being signed in.
        mGoogleSignInClient.signOut();
    }

    /**
     * Shows a fingerprint prompt and, on success, logs in with the account and password last saved
     * by login(); the Login request and the follow-up steps match the password flow except for the
     * spinner used.
     */
    public void fastLogin() {
        AppUtils.ga(mFirebaseAnalytics, "會員登入button", "快速登入");
        // The main executor makes every authentication callback run on the UI thread, where the
        // Toasts, views and Retrofit subscriptions below are handled.
        executor = ContextCompat.getMainExecutor(getContext());
        biometricPrompt = new BiometricPrompt(getActivity(), executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // Only ERROR_NO_BIOMETRICS gets the "enable recognition in settings"
                        // message; every other error, including the negative button and user
                        // cancellation, gets the message asking for account and password.
                        if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                            // Toasts use the Facebook SDK's stored application context rather than
                            // the fragment's context.
                            Toast.makeText(FacebookSdk.getApplicationContext(),
                                    "請前往手機設定開啟(臉部/指紋)辨識功能", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(),
                                    "請輸入帳號密碼", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        try {
                            // "acc" and "pass" hold Base64 (NO_WRAP) of the UTF-8 bytes written by
                            // login(), so decoding with the same flag and charset gives back the
                            // typed text with its newlines removed.
                            String storedAccount = new SharedPreferencesUtils(getActivity()).getValue("acc");
                            String decodedAccount = new String(Base64.decode(storedAccount,
                                    Base64.NO_WRAP), "utf-8");
                            String storedPassword = new SharedPreferencesUtils(getActivity()).getValue("pass");
                            String decodedPassword = new String(Base64.decode(storedPassword,
                                    Base64.NO_WRAP), "utf-8");
                            account = decodedAccount;
                            password = decodedPassword;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }


                        // Sends the decoded credentials to the same Login endpoint that login()
                        // uses.
                        disposables.add(RetrofitManager.getApiLogin().Login(new LoginResponse(account,
                                password))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<PanasonicResponse<MoreLoginDataJson>>() {
                                    // Unlike the page loads, this path does not lock the UI; it
                                    // only shows the page spinner.
                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                        loadingSpinKit.bringToFront();
                                        loadingSpinKit.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onNext(
                                            PanasonicResponse<MoreLoginDataJson> panasonicResponse) {
                                        Logger.d("onNext(" + panasonicResponse + ")");
                                        if (ResponseManager.isResponse(panasonicResponse)) {
                                            // The success dialog's confirm action refreshes the
                                            // message badge for the newly logged-in member.
                                            DialogUtils.customSystemDialog(getActivity(), "提示",
                                                    "登入成功", "確認",
                                                    (dialog, which) -> {
                                                        Encrypt.msg(((MainActivity) getActivity())
                                                                        .nav_view.getOrCreateBadge(R.id.messageFragment),
                                                                getContext());
                                                    }, null, null);
                                            // The same token is written to both Encrypt and
                                            // memberToken, and the member name goes under "test".
                                            dialoglogin.cancel();
                                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt",
                                                    panasonicResponse.getData().getToken());
                                            new SharedPreferencesUtils(getActivity()).setValue("memberToken",
                                                    panasonicResponse.getData().getToken());
                                            new SharedPreferencesUtils(getActivity()).setValue("test",
                                                    panasonicResponse.getData().getName());
                                            // The logout label is set only when the returned token
                                            // is non-empty; an empty token leaves the screen
                                            // showing the login label.
                                            if (!panasonicResponse.getData().getToken().equals("")) {
                                                imageLogin.setText("會員登出");
                                            }
                                            // memberToken is read back and copied into Encrypt
                                            // again, which keeps the two keys equal whenever
                                            // memberToken holds a value.
                                            String memberToken = new SharedPreferencesUtils
                                                    (getActivity()).getValue("memberToken");
                                            if (memberToken != null && !memberToken.equals("")) {
                                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                                            }
                                            // Token is rebuilt only after the preference writes,
                                            // and its getToken() result is what the push
                                            // registration below sends.
                                            token = new Token(getContext());
                                            // Registers the push token with the first argument "1"
                                            // passed as-is; this request is nested inside the
                                            // login reply and tracked in the same composite.
                                            disposables.add(RetrofitManager.getApiNotify().AddPushToken(new
                                                    NotifyResponse("1", token.getToken()))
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
                                                            // Only a successful registration reply is shown to
                                                            // the user; a failed one is only logged.
                                                            if (ResponseManager.isResponse(panasonicResponse)) {
                                                                DialogUtils.confirmDialog(getActivity(), "提示",
                                                                        panasonicResponse.getMessage(), "確認");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            Logger.e("onError()" + e.toString());
                                                            // Registration errors use the same network-text
                                                            // check and session check as the page loads; they
                                                            // only hide the page spinner and leave the UI lock
                                                            // alone.
                                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                                DialogUtils.confirmDialog(getActivity(), "提示",
                                                                        "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                            } else if (e instanceof HttpException) {
                                                                HttpException httpException = (HttpException) e;
                                                                if (httpException.response().errorBody()
                                                                        .byteStream().toString().
                                                                        equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                        || httpException.response().errorBody()
                                                                        .byteStream().toString().
                                                                        equals("[size=0].inputStream()")) {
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
                                            DialogUtils.confirmDialog(getActivity(), "提示",
                                                    panasonicResponse.getMessage(), "確認");
                                        }
                                    }

                                    // A failed fingerprint login shows no message for other HTTP
                                    // errors; only the network-text case and the two matched error
                                    // bodies react.
                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.e("onError()" + e.toString());
                                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                            DialogUtils.confirmDialog(getActivity(), "提示",
                                                    "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                        } else if (e instanceof HttpException) {
                                            HttpException httpException = (HttpException) e;
                                            if (httpException.response().errorBody().byteStream().toString().
                                                    equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                    || httpException.response().errorBody().byteStream().
                                                    toString().equals("[size=0].inputStream()")) {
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

        // Shows the prompt built in onViewCreated; all results arrive through the callback above
        // on the main executor.
        biometricPrompt.authenticate(promptInfo);

    }


    /**
     * Starts Facebook login and wires the callback that turns the returned account email into a
     * member login; the result reaches the callback through onActivityResult and callbackManager.
     */
    public void facebookLogin() {
        AppUtils.ga(mFirebaseAnalytics, "會員登入button", "fb登入");
        // Log event 23 is sent without waiting, and its reply is only logged.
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
        // A fresh CallbackManager is created on every call and replaces the previous one, so
        // onActivityResult forwards only to the latest.
        callbackManager = CallbackManager.Factory.create();
        // Starts the Facebook login flow immediately with the email permission; the callback
        // registered below must be in place before the result returns, which happens later through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(ActivityFragment.this,
                Arrays.asList("email"));

        // login_button is configured with the same permission and this fragment, and its
        // registerCallback ties the callback to callbackManager, so the result forwarded in
        // onActivityResult reaches onSuccess below.
        login_button.setReadPermissions("email");
        login_button.setFragment(ActivityFragment.this);
        // Callback registration
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // After Facebook login succeeds, a Graph "me" request with the new access token
                // fetches the profile needed for the member login.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                Log.v("LoginActivity", response.toString());
                                try {
                                    String email;
                                    // getString throws JSONException when the profile has no
                                    // email; the catch below only prints it, so the login silently
                                    // stops there.
                                    email = object.getString("email");

                                    // Sends provider "FB" and the email to the third-party login
                                    // endpoint.
                                    disposables.add(RetrofitManager.getApiLogin().Login3rd(new
                                            Login3rdResponse("FB", email))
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
                                                public void onNext(
                                                        PanasonicResponse<LoginBy3rdDataJson> panasonicResponse) {
                                                    Logger.d("onNext(" + panasonicResponse + ")");
                                                    if (ResponseManager.isResponse(panasonicResponse)) {
                                                        Encrypt.msg(((MainActivity) getActivity()).nav_view
                                                                .getOrCreateBadge(R.id.messageFragment), getContext());
                                                        // Records Facebook as the login method; logout
                                                        // clears this key again.
                                                        new SharedPreferencesUtils(getActivity())
                                                                .setValue("login",
                                                                        "Facebook");
                                                        new SharedPreferencesUtils(
                                                                getActivity()).setValue("Encrypt",
                                                                panasonicResponse.getData().getToken());
                                                        new SharedPreferencesUtils(getActivity()).setValue("memberToken",
                                                                panasonicResponse.getData().getToken());
                                                        new SharedPreferencesUtils(getActivity()).setValue("test",
                                                                panasonicResponse.getData().getName());
                                                        // Third-party logins set biometric to "0", so the
                                                        // fingerprint row is hidden the next time
                                                        // button_login shows the dialog; fingerprint login
                                                        // replays only saved password credentials.
                                                        new SharedPreferencesUtils(getActivity()).setValue("biometric"
                                                                , "0");
                                                        // Unlike the password flow, the logout label is set
                                                        // here without checking whether the returned token
                                                        // is empty.
                                                        imageLogin.setText("會員登出");
                                                        dialoglogin.cancel();
                                                        String memberToken = new SharedPreferencesUtils
                                                                (getActivity()).getValue("memberToken");
                                                        if (memberToken != null && !memberToken.equals("")) {
                                                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                                                        }
                                                        // Token is rebuilt after the preference writes so
                                                        // that the push registration uses it.
                                                        token = new Token(getContext());
                                                        disposables.add(RetrofitManager.getApiNotify().AddPushToken(new
                                                                NotifyResponse("1", token.getToken()))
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
                                                                            DialogUtils.confirmDialog(getActivity(), "提示",
                                                                                    panasonicResponse.getMessage(), "確認");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        Logger.e("onError()" + e.toString());
                                                                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                                            DialogUtils.confirmDialog(getActivity(), "提示",
                                                                                    "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                                        } else if (e instanceof HttpException) {
                                                                            HttpException httpException = (HttpException) e;
                                                                            if (httpException.response().errorBody()
                                                                                    .byteStream().toString().
                                                                                    equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                                    || httpException.response().errorBody()
                                                                                    .byteStream().toString().
                                                                                    equals("[size=0].inputStream()")) {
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
                                                        // In the third-party flows the success dialog is
                                                        // shown after the push registration has been
                                                        // subscribed; in the password flows it comes first.
                                                        // Either way its confirm action refreshes the
                                                        // message badge.
                                                        DialogUtils.customSystemDialog(getActivity(), "提示",
                                                                "登入成功", "確認",
                                                                (dialog, which) -> {
                                                                    Encrypt.msg(((MainActivity) getActivity())
                                                                                    .nav_view.getOrCreateBadge(R.id.messageFragment),
                                                                            getContext());
                                                                }, null, null);
                                                    } else {
                                                        // When the endpoint does not accept the email, the
                                                        // server's message is shown and the user is sent to
                                                        // the third-party member web page, with the dialog
                                                        // closed.
                                                        DialogUtils.confirmDialog(getActivity(), "提示",
                                                                panasonicResponse.getMessage(), "確認");
                                                        NavHostFragment.findNavController(ActivityFragment.this)
                                                                .navigate(ActivityFragmentDirections
                                                                        .actionActivityFragmentToActivityWebView("https://club.example/Member/Logined/PSCPMem3rd.aspx"));
                                                        dialoglogin.cancel();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示",
                                                                "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;
                                                        if (httpException.response().errorBody().byteStream().toString().
                                                                equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                || httpException.response().errorBody().byteStream().
                                                                toString().equals("[size=0].inputStream()")) {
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
                // Five profile fields are requested, but only email is read by the callback above.
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancellation and Facebook errors are ignored: no message is shown and the dialog
            // stays as it was.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }

        });
    }

    /**
     * Password login: sends the typed credentials to the Login endpoint and saves Base64 copies of
     * them for fingerprint login.
     */
    public void login() {
        AppUtils.ga(mFirebaseAnalytics, "會員登入button", "登入");
        // Log event 22 is sent without waiting; the login request below does not depend on its
        // reply.
        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(22))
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

        // String.valueOf turns the Editable into its text; these values are sent exactly as typed,
        // newlines included.
        account = String.valueOf(etLoginAccount.getText());
        password = String.valueOf(etLoginPassword.getText());

        // Fingerprint login is switched off when a different account is typed. Example: a stored
        // "acc" of "YWJj" (the Base64 of "abc") compared with typed "xyz", encoded as "eHl6", does
        // not match, so biometric becomes "0"; typing "abc" again keeps the flag as it was.
        String storedAccount = new SharedPreferencesUtils(getActivity()).getValue("acc");
        if (storedAccount != null) {
            // the stored account is Base64 encoded, so compare it with the encoded form
            String encodedAccount = Base64.encodeToString(account.replaceAll("\n", "")
                    .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            if (!storedAccount.equals(encodedAccount)) {
                new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
            }
        }
        // The new credentials overwrite "acc" and "pass" before the request is sent, so they are
        // saved even when the login then fails; newlines are stripped before encoding.
        try {
            String plainAccount = String.valueOf(etLoginAccount.getText()).replaceAll("\n", "");
            String encodedAccount = Base64.encodeToString(plainAccount.
                    getBytes("utf-8"), Base64.NO_WRAP);
            String plainPassword = String.valueOf(etLoginPassword.getText()).replaceAll("\n", "");
            String encodedPassword = Base64.encodeToString(plainPassword.
                    getBytes("utf-8"), Base64.NO_WRAP);

            new SharedPreferencesUtils(getActivity()).setValue("acc", encodedAccount);
            new SharedPreferencesUtils(getActivity()).setValue("pass", encodedPassword);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // Only the main login request uses the dialog's own spinner; the push registration that
        // follows uses the page spinner.
        disposables.add(RetrofitManager.getApiLogin().Login(new LoginResponse(account, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<MoreLoginDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Brought to front so the dialog spinner draws above the form fields.
                        loading.bringToFront();
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(
                            PanasonicResponse<MoreLoginDataJson> panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
                        if (ResponseManager.isResponse(panasonicResponse)) {
                            DialogUtils.customSystemDialog(getActivity(), "提示",
                                    "登入成功", "確認",
                                    (dialog, which) -> {
                                        Encrypt.msg(((MainActivity) getActivity())
                                                        .nav_view.getOrCreateBadge(R.id.messageFragment),
                                                getContext());
                                    }, null, null);
                            // On success the input fields are cleared before the dialog is
                            // cancelled, so a later button_login shows an empty form.
                            etLoginAccount.setText("");
                            etLoginPassword.setText("");
                            dialoglogin.cancel();
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt",
                                    panasonicResponse.getData().getToken());
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken",
                                    panasonicResponse.getData().getToken());
                            new SharedPreferencesUtils(getActivity()).setValue("test",
                                    panasonicResponse.getData().getName());
                            // As in fast login, an empty returned token leaves the login label in
                            // place, although the preferences are still overwritten.
                            if (!panasonicResponse.getData().getToken().equals("")) {
                                imageLogin.setText("會員登出");
                            }
                            String memberToken = new SharedPreferencesUtils
                                    (getActivity()).getValue("memberToken");
                            if (memberToken != null && !memberToken.equals("")) {
                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                            }
                            // Token rebuilt after the preference writes; the registration below
                            // sends its getToken() value.
                            token = new Token(getContext());
                            disposables.add(RetrofitManager.getApiNotify().AddPushToken(new
                                    NotifyResponse("1", token.getToken()))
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
                                            // Shows the registration reply's message only when
                                            // that reply passes isResponse.
                                            if (ResponseManager.isResponse(panasonicResponse)) {
                                                DialogUtils.confirmDialog(getActivity(), "提示",
                                                        panasonicResponse.getMessage(), "確認");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Logger.e("onError()" + e.toString());
                                            // Same session check as elsewhere; Encrypt.allLogout
                                            // receives the token rebuilt just before this request.
                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                DialogUtils.confirmDialog(getActivity(), "提示",
                                                        "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                            } else if (e instanceof HttpException) {
                                                HttpException httpException = (HttpException) e;
                                                if (httpException.response().errorBody().byteStream().toString().
                                                        equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                        || httpException.response().errorBody().byteStream().
                                                        toString().equals("[size=0].inputStream()")) {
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
                            DialogUtils.confirmDialog(getActivity(), "提示",
                                    panasonicResponse.getMessage(), "確認");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // On a network or session error the dialog stays open so the user can
                        // retry; only the dialog spinner is hidden.
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            DialogUtils.confirmDialog(getActivity(), "提示",
                                    "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.response().errorBody().byteStream().toString().
                                    equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                    || httpException.response().errorBody().byteStream().toString().
                                    equals("[size=0].inputStream()")) {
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
     * Receives both the Google sign-in result (by RC_SIGN_IN) and, for any other request code, the
     * Facebook result, which is passed on to callbackManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-Google request code goes to callbackManager, which is assigned only in
        // facebookLogin().
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            try {
                // getSignedInAccountFromIntent reads the account out of the returned intent; a
                // cancelled or failed sign-in makes getResult throw.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // getResult throws ApiException on failure; the catch below only logs a warning,
                // so nothing is shown and the dialog, already cancelled by the Google button,
                // stays closed.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // Sends provider "Google" and the account email to the third-party login endpoint,
                // mirroring the Facebook path.
                disposables.add(RetrofitManager.getApiLogin().Login3rd(new
                        Login3rdResponse("Google", account.getEmail()))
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
                            public void onNext(
                                    PanasonicResponse<LoginBy3rdDataJson> panasonicResponse) {
                                Logger.d("onNext(" + panasonicResponse + ")");
                                if (ResponseManager.isResponse(panasonicResponse)) {
                                    Encrypt.msg(((MainActivity) getActivity()).nav_view
                                            .getOrCreateBadge(R.id.messageFragment), getContext());
                                    // Records Google as the login method; logout clears this key
                                    // again.
                                    new SharedPreferencesUtils(getActivity()).setValue("login",
                                            "Google");
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt",
                                            panasonicResponse.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken",
                                            panasonicResponse.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("test",
                                            panasonicResponse.getData().getName());
                                    // As with Facebook, a Google login switches fingerprint login
                                    // off for the next showing of the dialog.
                                    new SharedPreferencesUtils(getActivity()).setValue("biometric"
                                            , "0");
                                    imageLogin.setText("會員登出");
                                    dialoglogin.cancel();
                                    String memberToken = new SharedPreferencesUtils
                                            (getActivity()).getValue("memberToken");
                                    if (memberToken != null && !memberToken.equals("")) {
                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                                    }
                                    // Rebuilt after the writes above so that push registration
                                    // sends the new member's value.
                                    token = new Token(getContext());
                                    disposables.add(RetrofitManager.getApiNotify().AddPushToken(new
                                            NotifyResponse("1", token.getToken()))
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
                                                        DialogUtils.confirmDialog(getActivity(), "提示",
                                                                panasonicResponse.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示",
                                                                "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;
                                                        if (httpException.response().errorBody().byteStream().toString().
                                                                equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                || httpException.response().errorBody().byteStream().
                                                                toString().equals("[size=0].inputStream()")) {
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
                                    // The success dialog appears after the push registration
                                    // starts; its confirm action refreshes the message badge.
                                    DialogUtils.customSystemDialog(getActivity(), "提示",
                                            "登入成功", "確認",
                                            (dialog, which) -> {
                                                Encrypt.msg(((MainActivity) getActivity())
                                                                .nav_view.getOrCreateBadge(R.id.messageFragment),
                                                        getContext());
                                            }, null, null);
                                } else {
                                    // If the endpoint does not accept the email, the user is sent
                                    // to the third-party member page, as in the Facebook flow.
                                    DialogUtils.confirmDialog(getActivity(), "提示",
                                            panasonicResponse.getMessage(), "確認");
                                    NavHostFragment.findNavController(ActivityFragment.this)
                                            .navigate(ActivityFragmentDirections
                                                    .actionActivityFragmentToActivityWebView("https://club.example/Member/Logined/PSCPMem3rd.aspx"));
                                    dialoglogin.cancel();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e("onError()" + e.toString());
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示",
                                            "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.response().errorBody().byteStream().toString().
                                            equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                            || httpException.response().errorBody().byteStream().
                                            toString().equals("[size=0].inputStream()")) {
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
                // The ApiException status code indicates the detailed failure reason.
                Log.w("ContentValues", "Google sign in failed", e);
            }
        } else {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Bound to the login/logout button. The label decides the action: the logout label calls the
     * Logout API, anything else shows the login dialog.
     */
    @OnClick(R.id.button_login)
    public void button_login() {
        // Token is rebuilt and Encrypt is synced from a non-empty memberToken before either
        // branch, so both see current values.
        token = new Token(getContext());
        String memberToken = new SharedPreferencesUtils
                (getActivity()).getValue("memberToken");
        if (memberToken != null && !memberToken.equals("")) {
            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
        }
        // The exact logout literal must match the text set by the login paths, or a logged-in user
        // would be shown the login dialog instead.
        if (imageLogin.getText().equals("會員登出")) {
            // Rebuilt again just before the logout call, and its getToken() value is sent in
            // LogoutResponse.
            token = new Token(getContext());
//            登出api
            disposables.add(RetrofitManager.getApiLogin().Logout(new LogoutResponse(token.getToken()))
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
                            // Any delivered reply counts as a logout: the reply is not checked
                            // with isResponse before the local state is cleared.
                            DialogUtils.customSystemDialog(getActivity(), "提示",
                                    "登出成功", "確認",
                                    (dialog, which) -> {
                                        Encrypt.msg(((MainActivity) getActivity())
                                                        .nav_view.getOrCreateBadge(R.id.messageFragment),
                                                getContext());
                                    }, null, null);
                            // Clears both token keys and the login method, puts a fixed greeting
                            // in the name slot, restores the login label and signs out of Google.
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", "");
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", "");
                            new SharedPreferencesUtils(getActivity()).setValue("test", "您好，請登入");
                            new SharedPreferencesUtils(getActivity()).setValue("login", "");
                            imageLogin.setText("會員登入");
                            signOut();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When the Logout request itself fails, the local preferences are left
                            // as they were unless the session check below matches.
                            Logger.e("onError()" + e.toString());
                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                DialogUtils.confirmDialog(getActivity(), "提示",
                                        "出現非預期錯誤 : 請檢查網路狀態", "確認");
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                if (httpException.response().errorBody().byteStream().toString().
                                        equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                        || httpException.response().errorBody().byteStream().
                                        toString().equals("[size=0].inputStream()")) {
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
            // Log event 12 is sent without waiting before the dialog opens.
            disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(12))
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

            // Dims the screen behind the dialog to 50% through the window attributes, which must
            // be applied back with setAttributes to take effect.
            WindowManager.LayoutParams attr = dialoglogin.getWindow().getAttributes();
            attr.dimAmount = 0.5f;
            dialoglogin.getWindow().setAttributes(attr);
            dialoglogin.show();
            // Set again after show(), keeping outside touches from closing the dialog.
            dialoglogin.setCanceledOnTouchOutside(false);

            // Re-evaluated on every showing, because password and third-party logins may have
            // changed the biometric value since the view was created.
            String biometric = new SharedPreferencesUtils(getActivity()).getValue("biometric");
            if (biometric != null) {
                if (biometric.equals("1")) {
                    tv2.setVisibility(View.VISIBLE);
                    tvFastlogin.setVisibility(View.VISIBLE);
                } else {
                    tv2.setVisibility(View.GONE);
                    tvFastlogin.setVisibility(View.GONE);
                }
            }

        }
    }


    //Google中間頁
    public void signIn() {
        // Uses the client built in onViewCreated; the picker's result returns to onActivityResult
        // under RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        AppUtils.enableUI(getActivity());
    }
}
