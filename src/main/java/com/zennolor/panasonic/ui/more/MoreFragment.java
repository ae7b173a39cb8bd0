/*
 * Drives the member area screen. It loads a list of link buttons from the server into a
 * RecyclerView and opens any link in an in-app web view. It also manages a reusable login dialog
 * that offers account and password, Google, Facebook and biometric quick login. Each Retrofit call
 * runs on the io scheduler, is delivered on the main thread and is added to one
 * CompositeDisposable, which onDestroyView clears. Login state lives in shared preferences: a
 * non-empty Encrypt value marks a member as logged in, and button_login reads btnLogin's text to
 * choose between logging out and opening the dialog. Each successful login stores the token and
 * name and then sends AddPushToken.
 */
package com.zennolor.panasonic.ui.more;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zennolor.panasonic.net.response.log.LogResponse;
import com.zennolor.panasonic.net.response.more.Login3rdResponse;
import com.zennolor.panasonic.net.response.more.LoginBy3rdDataJson;
import com.zennolor.panasonic.net.response.more.LoginResponse;
import com.zennolor.panasonic.net.response.more.LogoutResponse;
import com.zennolor.panasonic.net.response.more.MoreListDataJson;
import com.zennolor.panasonic.net.response.more.MoreLoginDataJson;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;
import com.zennolor.panasonic.ui.more.adapter.MoreListAdapter;
import com.zennolor.panasonic.ui.more.bean.MoreListBean;
import com.zennolor.panasonic.ui.slide.ListDrawerPopupView;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;
import com.zennolor.panasonic.utils.Token;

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

import static android.content.ContentValues.TAG;
import static com.zennolor.panasonic.utils.AppUtils.ga;
import static com.zennolor.panasonic.utils.DialogUtils.confirmDialog;
import static com.zennolor.panasonic.utils.DialogUtils.customSystemDialog;
import static com.zennolor.panasonic.utils.Encrypt.allLogout;
import static com.zennolor.panasonic.utils.Encrypt.dialog;
import static com.zennolor.panasonic.utils.Encrypt.msg;

public class MoreFragment extends Fragment {
    /**
     * Holds every Retrofit subscription started here, including those nested inside other
     * callbacks. onDestroyView can then dispose all of them with one clear() call, so their
     * callbacks stop delivering once the view is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * ButterKnife fills these annotated views from the fragment layout when bind runs in
     * onCreateView, so they are null before that call.
     */
    @BindView(R.id.lyLoginList)
    LinearLayout lyLoginList;
    @BindView(R.id.lyLogin)
    LinearLayout lyLogin;
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;
    @BindView(R.id.tvLoginMemberName)
    TextView tvLoginMemberName;
    /**
     * The unannotated views belong to the login dialog, not to the fragment layout, so ButterKnife
     * never binds them. onViewCreated fills them with findViewById on dialoglogin after the
     * dialog's content is set.
     */
    EditText etLoginAccount, etLoginPassword;
    TextView tvrRegisterMember, tvForgot, tv2, tvFastlogin;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    Button btnMemberLogin, btnMemberCancel, btnMemberGoogleLogin, btnMemberFBLogin;
    SpinKitView loading;
    /**
     * Rebuilt with new Token(getContext()) before logout and after each login writes its
     * preferences. Its getToken() value is what Logout, AddPushToken and allLogout receive.
     */
    private Token token;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * One dialog is created per view and reused. button_login shows it, and the successful login
     * paths cancel it. The fields above cache its child views, so they stay valid for as long as
     * this dialog instance does.
     */
    private Dialog dialoglogin;
    /**
     * Request code that routes a returning result in onActivityResult: this value means a Google
     * sign-in, and any other value is passed to callbackManager.
     */
    private static final int RC_SIGN_IN = 9001;
    private FirebaseAnalytics mFirebaseAnalytics;
    LoginButton login_button;
    /**
     * Created anew on each facebookLogin call. It is the instance that onActivityResult hands
     * every non-Google result to.
     */
    CallbackManager callbackManager;
    @BindView(R.id.rvmore)
    RecyclerView rvmore;
    private MoreListAdapter moreListAdapter;
    private BiometricPrompt biometricPrompt;
    /**
     * Rebuilt on every fastLogin call together with biometricPrompt, while promptInfo is built
     * only once in onViewCreated and reused by every prompt.
     */
    private Executor executor;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Shared by login() and fastLogin(). login fills them from the text fields and fastLogin from
     * the decoded preferences; both then pass them to LoginResponse.
     */
    String account;
    String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself. bind must run
        // on this view before any annotated field is used.
        View v = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Wires the screen once per view in a fixed order. It migrates the stored token, builds the
     * login dialog and its listeners, shows any stored member name, prepares Google sign-in and
     * finally starts the link list request.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //GA
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        ((MainActivity) getActivity()).navViewBlock(4);

        ((MainActivity) getActivity()).nav_view.setVisibility(View.VISIBLE);

        //判斷是否有舊token轉換如果有則使用
        SharedPreferencesUtils loadData = new SharedPreferencesUtils(getActivity());
        // A non-empty memberToken is copied into Encrypt, which is the key later checks read to
        // decide whether a member is logged in. A null or empty memberToken leaves Encrypt
        // unchanged.
        String saveToken = loadData.getValue("memberToken");
        if (saveToken != null && !saveToken.equals("")) {
            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", saveToken);
        }

        // Passes the message tab's badge, created if absent, to msg. The same call repeats
        // whenever a login or logout success dialog is confirmed.
        msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
        token = new Token(getContext());
        // setContentView must run before the findViewById calls below, because those calls search
        // this dialog's content, not the fragment's.
        dialoglogin = new Dialog(getContext(), R.style.selectorDialog);
        //跳出dialog
        dialoglogin.setContentView(R.layout.item_login_dialog);
        // Outside taps do not close the dialog. button_login sets this again every time it shows
        // the dialog.
        dialoglogin.setCanceledOnTouchOutside(false);

        //google按鈕
        btnMemberLogin = dialoglogin.findViewById(R.id.btnMemberLogin);
        btnMemberCancel = dialoglogin.findViewById(R.id.btnMemberCancel);
        btnMemberGoogleLogin = dialoglogin.findViewById(R.id.btnMemberGoogleLogin);
        //fb按鈕
        btnMemberFBLogin = dialoglogin.findViewById(R.id.btnMemberFBLogin);
        login_button = dialoglogin.findViewById(R.id.login_button);

        tvrRegisterMember = dialoglogin.findViewById(R.id.tvrRegisterMember);
        tvForgot = dialoglogin.findViewById(R.id.tvForgot);
        tv2 = dialoglogin.findViewById(R.id.tv2);
        tvFastlogin = dialoglogin.findViewById(R.id.tvFastlogin);
        loading = dialoglogin.findViewById(R.id.loading);

        //判斷是否有快速登入
        SharedPreferencesUtils load = new SharedPreferencesUtils(getActivity());
        // The quick login row is shown only when the biometric flag is "1", and any other stored
        // value hides it. A null flag leaves the layout's default visibility. login() resets the
        // flag to "0" when a different account signs in, and both third-party logins write "0".
        String biometric = load.getValue("biometric");
        if (biometric != null) {
            if (biometric.equals("1")) {
                tv2.setVisibility(View.VISIBLE);
                tvFastlogin.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.GONE);
                tvFastlogin.setVisibility(View.GONE);
            }
        }

        //快速登入設定指紋
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("請感應指紋")
                .setSubtitle("")
                .setNegativeButtonText("使用一般帳號登入")
                .build();

        //快速登入
        tvFastlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fastLogin builds a fresh BiometricPrompt on each tap and shows it with the
                // promptInfo built just above, so the builder must run before any tap can arrive.
                fastLogin();
            }
        });


        //會員註冊
        tvrRegisterMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GA事件
                ga(mFirebaseAnalytics, "會員登入button", "註冊帳號");
                // Opens the registration rules page in the in-app web view through the generated
                // navigation action, then cancels the dialog so it does not stay on top of the web
                // page.
                NavDirections navDirections = MoreFragmentDirections.actionMoreFragmentToMoreWebView("https://club.example/Member/PSCPMemRule.aspx");
                NavHostFragment.findNavController(MoreFragment.this).navigate(navDirections);
                dialoglogin.cancel();

            }
        });

        //忘記密碼
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GA事件
                ga(mFirebaseAnalytics, "會員登入button", "忘記密碼");
                // Same pattern as registration but for the forgotten password page. The GA event
                // is sent first, then the navigation, then the dialog is cancelled.
                NavDirections navDirections = MoreFragmentDirections.actionMoreFragmentToMoreWebView("https://club.example/Member/PSCPFgPW1.aspx");
                NavHostFragment.findNavController(MoreFragment.this).navigate(navDirections);
                dialoglogin.cancel();
            }
        });

        //取消
        btnMemberCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps the dialog instance for reuse. The text fields keep whatever
                // was typed, because only a successful account login clears them.
                dialoglogin.cancel();
            }
        });

        //會員登入
        etLoginAccount = dialoglogin.findViewById(R.id.etLoginAccount);
        etLoginPassword = dialoglogin.findViewById(R.id.etLoginPassword);


        //判斷是否登入
        SharedPreferencesUtils preferences = new SharedPreferencesUtils(getActivity());
        // A non-empty Encrypt value means a session exists. The name stored under "test" is shown,
        // and the button gets the logout label that button_login compares against. Otherwise the
        // layout's own texts stay.
        String storedToken = preferences.getValue("Encrypt");
        if (storedToken != null && !storedToken.equals("")) {
            SharedPreferencesUtils loadName = new SharedPreferencesUtils(getActivity());
            String memberName = loadName.getValue("test");
            tvLoginMemberName.setText(memberName);
            btnLogin.setText("會員登出");
        }

        //登入
        btnMemberLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All the work is in login(): it reads the two fields, stores their Base64 copies
                // and sends the Login request.
                login();

            }
        });

        // Only the layout manager is set here. The adapter is attached only when the list request
        // succeeds, so on failure the list stays empty.
        rvmore.setLayoutManager(new LinearLayoutManager(getContext()));

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        //google登入
        btnMemberGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GA事件
                ga(mFirebaseAnalytics, "會員登入button", "google 登入");

                // Sends a LogResponse entry whose reply is only logged. It does not gate signIn,
                // which runs immediately after the request is queued.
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
                        }));

                // signIn launches the Google account picker under RC_SIGN_IN. The dialog closes at
                // once, and the outcome arrives later in onActivityResult.
                signIn();
                dialoglogin.cancel();
            }
        });


        //FB登入
        btnMemberFBLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // facebookLogin keeps the dialog open while the Facebook flow runs. The dialog is
                // closed only when the later Login3rd reply arrives.
                facebookLogin();
            }
        });


        // Loads the link buttons. The spinner is shown in onStart and hidden in onError or
        // onComplete. The request runs on every view creation, so the list is rebuilt each time
        // the screen returns.
        disposables.add(RetrofitManager.getApiMoreList()
                .MoreList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<MoreListDataJson>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<MoreListDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        // Only a response accepted by isResponse builds and attaches the list. A
                        // rejected one attaches nothing, and the spinner still hides in
                        // onComplete.
                        if (ResponseManager.isResponse(response)) {

                            // Each server entry becomes a MoreListBean with its button name, URL,
                            // colours and sort value. This loop keeps the server's order; the sort
                            // value is only carried along.
                            List<MoreListBean> mList = new ArrayList<>();
                            //load list data
                            for (MoreListDataJson.MoreListData moreList : response.getData().getList()) {

                                mList.add(new MoreListBean(
                                        moreList.getBtnName(),
                                        moreList.getUrl(),
                                        moreList.getBgColor(),
                                        moreList.getTxtColor(),
                                        moreList.getSort()
                                ));
                            }
                            // A fresh adapter is made for each response, and the beans are added
                            // one at a time with addData.
                            moreListAdapter = new MoreListAdapter();

                            for (MoreListBean bean : mList) {
                                moreListAdapter.addData(bean);
                            }

                            // When the "dialog" preference equals "more", which image_menu stores
                            // whenever it opens the side drawer, dialog is called with the login
                            // dialog. A null, empty or different value skips the call.
                            SharedPreferencesUtils preferences = new SharedPreferencesUtils(getContext());
                            String dialog = preferences.getValue("dialog");
                            if (dialog != null && !dialog.equals("")) {
                                if (dialog.equals("more")) {
                                    dialog(dialoglogin, getContext());
                                }
                            }
                            //點開網頁
                            moreListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // The row position, not the URL, chooses the log entry.
                                    // Positions 0 to 5 each send their own LogResponse code, rows
                                    // from index 6 onward send none, and every row then opens its
                                    // URL.
                                    MoreListBean moreListBean = (MoreListBean) adapter.getItem(position);
                                    //GA事件
                                    ga(mFirebaseAnalytics, "更多連結", moreListBean.getUrl());

                                    // The six branches differ only in the code they pass, which is
                                    // position plus 37. For example, a tap on position 3 sends
                                    // LogResponse(40). Each reply is only logged.
                                    if (position == 0) {
                                        disposables.add(RetrofitManager.getApiLog()
                                                .Log(new LogResponse(37))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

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
                                                }));

                                    } else if (position == 1) {
                                        // Position 1 sends code 38. As in the other branches,
                                        // onError only logs, so a failed log request never stops
                                        // the navigation that follows.
                                        disposables.add(RetrofitManager.getApiLog()
                                                .Log(new LogResponse(38))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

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
                                                }));
                                    } else if (position == 2) {
                                        // Position 2 sends code 39. Its observer is added to
                                        // disposables like the others, so it is disposed if the
                                        // view is destroyed before the reply arrives.
                                        disposables.add(RetrofitManager.getApiLog()
                                                .Log(new LogResponse(39))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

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
                                                }));
                                    } else if (position == 3) {
                                        // Position 3 sends code 40. The observer's onStart only
                                        // calls super and shows no spinner, so the tap gives no
                                        // loading feedback.
                                        disposables.add(RetrofitManager.getApiLog()
                                                .Log(new LogResponse(40))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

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
                                                }));
                                    } else if (position == 4) {
                                        // Position 4 sends code 41. The reply is only written to
                                        // the Logger and changes no state.
                                        disposables.add(RetrofitManager.getApiLog()
                                                .Log(new LogResponse(41))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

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
                                                }));

                                    } else if (position == 5) {
                                        // Position 5 sends code 42, the last code. Any position
                                        // above 5 falls through all the branches without sending a
                                        // log.
                                        disposables.add(RetrofitManager.getApiLog()
                                                .Log(new LogResponse(42))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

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
                                                }));
                                    }

                                    // Navigation happens for every position right after the log
                                    // request is queued; it does not wait for that request to
                                    // finish.
                                    NavDirections navDirections = MoreFragmentDirections.actionMoreFragmentToMoreWebView(moreListBean.getUrl());
                                    NavHostFragment.findNavController(MoreFragment.this).navigate(navDirections);
                                }
                            });
                            // Attached last, inside the success branch, after the click listener
                            // is set.
                            rvmore.setAdapter(moreListAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure whose toString equals the toast_voice_shot_on string resource
                        // gets the network check dialog. An HttpException instead goes through the
                        // error body checks below.
                        Logger.e("onError()" + e.toString());
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;

                            // The text compared below is the string form of the error body's byte
                            // stream object, as returned by toString(); the stream's bytes are
                            // never read.
                            String errorBody = httpException.response().errorBody().byteStream().toString();

                            // The first fixed text carries ErrCode 416 and the second describes an
                            // empty body. Both run the same steps: allLogout with the current
                            // token, the login label, and a Google sign-out. Any other body
                            // changes no login state.
                            if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                allLogout(token.getToken(), getActivity());
                                btnLogin.setText("會員登入");
                                signOut();
                            } else if (errorBody.equals("[size=0].inputStream()")) {
                                allLogout(token.getToken(), getActivity());
                                btnLogin.setText("會員登入");
                                signOut();
                            }
                        }
                        // The spinner is hidden on every error path, whichever branch ran above.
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
     * Routes returning results: RC_SIGN_IN means a Google sign-in, and any other code is passed to
     * callbackManager for the Facebook flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled. The catch only
                // logs it, and since the dialog was already closed, nothing is stored.
                GoogleSignInAccount account = task.getResult(ApiException.class);


                // Exchanges the Google account's email for a member session through Login3rd, with
                // "Google" as the source.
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
                            public void onNext(PanasonicResponse<LoginBy3rdDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                // On acceptance, the login source, the token under both Encrypt
                                // and memberToken, the name under "test" and a biometric flag of
                                // "0" are stored. The name and logout label are then shown and the
                                // dialog closes.
                                if (ResponseManager.isResponse(response)) {
                                    msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());

                                    new SharedPreferencesUtils(getActivity()).setValue("login", "Google");
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());

                                    new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                                    // Writing "0" hides the quick login row on the next open.
                                    // Quick login replays only the account and password stored by
                                    // login(), not third-party sessions.
                                    new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                    tvLoginMemberName.setText(response.getData().getName());
                                    btnLogin.setText("會員登出");
                                    dialoglogin.cancel();

                                    //判斷有沒有新舊token,有的話儲存成新的
                                    SharedPreferencesUtils load = new SharedPreferencesUtils(getActivity());
                                    // memberToken was just written with the same token, so this
                                    // copy leaves Encrypt unchanged. It repeats the step from
                                    // onViewCreated.
                                    String saveToken = load.getValue("memberToken");
                                    if (saveToken != null && !saveToken.equals("")) {
                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", saveToken);
                                    }

                                    // The Token is built after the preference writes above. Its
                                    // getToken() value goes to AddPushToken with the first
                                    // argument "1".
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
                                                public void onNext(PanasonicResponse response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    // The push token reply's message is shown in a
                                                    // dialog only when isResponse accepts it. A rejected
                                                    // reply is only logged.
                                                    if (ResponseManager.isResponse(response)) {
                                                        confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    // Same error handling as the list request. A
                                                    // matching error body logs the member out right
                                                    // after a successful login.
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;

                                                        String errorBody = httpException.response().errorBody().byteStream().toString();

                                                        if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                                            allLogout(token.getToken(), getActivity());
                                                            btnLogin.setText("會員登入");
                                                            signOut();
                                                        } else if (errorBody.equals("[size=0].inputStream()")) {
                                                            allLogout(token.getToken(), getActivity());
                                                            btnLogin.setText("會員登入");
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
                                    // Shown as soon as AddPushToken is queued, not after it
                                    // returns. Confirming it calls msg again for the message
                                    // badge.
                                    customSystemDialog(getActivity(), "提示", "登入成功", "確認",
                                            (dialog, which) -> {
                                                msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                            }, null, null);

                                } else {
                                    // A rejected Login3rd reply shows the server message, then
                                    // opens a fixed member page in the web view and closes the
                                    // dialog.
                                    confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                    NavDirections navDirections = MoreFragmentDirections.actionMoreFragmentToMoreWebView("https://club.example/Member/Logined/PSCPMem3rd.aspx");
                                    NavHostFragment.findNavController(MoreFragment.this).navigate(navDirections);
                                    dialoglogin.cancel();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e("onError()" + e.toString());
                                // Failures of Login3rd itself use the same two error checks. A
                                // matching body calls allLogout with the token held before this
                                // login attempt.
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;

                                    String errorBody = httpException.response().errorBody().byteStream().toString();

                                    if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                        allLogout(token.getToken(), getActivity());
                                        btnLogin.setText("會員登入");
                                        signOut();
                                    } else if (errorBody.equals("[size=0].inputStream()")) {
                                        allLogout(token.getToken(), getActivity());
                                        btnLogin.setText("會員登入");
                                        signOut();
                                    }
                                }
                                // The spinner shown in this observer's onStart is hidden here and
                                // in onComplete.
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
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                Log.w(TAG, "Google sign in failed", e);
            }
        } else {
            // Facebook results reach this line because LoginManager logs in through this fragment.
            // callbackManager is the instance made by the most recent facebookLogin call.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * The button's text acts as the state. With the logout label, it sends Logout with the current
     * token and clears the stored session; otherwise it logs the tap and shows the login dialog.
     */
    @OnClick(R.id.btnLogin)
    public void button_login() {
        token = new Token(getContext());
        if (btnLogin.getText().equals("會員登出")) {

            token = new Token(getContext());
            // The Logout request carries the token from the Token instance built just above.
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
                        public void onNext(PanasonicResponse response) {
                            Logger.d("onNext(" + response + ")");

                            // Any Logout reply clears the session here, without an isResponse
                            // check. Encrypt and memberToken are emptied, the name key is reset to
                            // the same greeting that is shown, and the login source is cleared.
                            customSystemDialog(getActivity(), "提示", "登出成功", "確認",
                                    (dialog, which) -> {
                                        msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                    }, null, null);

                            // acc, pass and the biometric flag are not touched here, so quick
                            // login can still replay the last typed account after logout.
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", "");
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", "");
                            new SharedPreferencesUtils(getActivity()).setValue("test", "您好，請登入");
                            new SharedPreferencesUtils(getActivity()).setValue("login", "");
                            btnLogin.setText("會員登入");
                            tvLoginMemberName.setText("您好，請登入");
                            // Ends the Google client session on every logout, whichever method the
                            // member used to log in.
                            signOut();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError()" + e.toString());
                            // A failed Logout keeps the stored session unless one of the two fixed
                            // error texts matches, in which case allLogout runs instead.
                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;

                                String errorBody = httpException.response().errorBody().byteStream().toString();

                                if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                    allLogout(token.getToken(), getActivity());
                                    btnLogin.setText("會員登入");
                                    signOut();
                                } else if (errorBody.equals("[size=0].inputStream()")) {
                                    allLogout(token.getToken(), getActivity());
                                    btnLogin.setText("會員登入");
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
            // Logs the tap on the login button before showing the dialog. The reply is only
            // logged.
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
                    }));

            // Reads the window attributes, sets dimAmount to 0.5 so the screen behind is half
            // dimmed, and writes them back before show.
            WindowManager.LayoutParams window = dialoglogin.getWindow().getAttributes();
            window.dimAmount = 0.5f;
            dialoglogin.getWindow().setAttributes(window);
            dialoglogin.show();
            dialoglogin.setCanceledOnTouchOutside(false);

            //判斷是否有快速登入
            SharedPreferencesUtils load = new SharedPreferencesUtils(getActivity());
            // Checked again on each open, because logins can write "0" after onViewCreated has
            // run. For example, a Google login followed by a logout hides the row the next time
            // the dialog opens.
            String biometric = load.getValue("biometric");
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


    // ____________________GOOGLE LOGIN_________________________________________________
    private void signIn() {
        // The result returns to this fragment's onActivityResult with RC_SIGN_IN, because the
        // fragment itself starts the activity.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @OnClick(R.id.image_menu)
    public void image_menu() {
        // Opens the side drawer from the right. Outside taps do not dismiss it, and it is
        // destroyed on dismiss. Storing "more" afterwards makes the next link list load pass the
        // login dialog to dialog.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(new ListDrawerPopupView(getContext()))
                .show();
        new SharedPreferencesUtils(getActivity()).setValue("dialog", "more");
    }


    private void signOut() {
        // Signs out only the Google client. Every logout path calls it, including sessions that
        // never used Google.
        mGoogleSignInClient.signOut();
    }

    //__________________________FB LOGIN__________________________________________________
    public void facebookLogin() {

        //GA事件Facebook 登入
        ga(mFirebaseAnalytics, "會員登入button", "fb登入");
        // Logs the tap, then starts a Facebook read-permission login for email and registers the
        // success callback on the dialog's login_button through a new callbackManager.
        disposables.add(RetrofitManager.getApiLog()
                .Log(new LogResponse(23))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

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
                }));

        // A new manager on each call. Results that arrive through onActivityResult go to whichever
        // instance is current.
        callbackManager = CallbackManager.Factory.create();

        // The login starts before the callback below is registered. The callback still gets the
        // result, because the result comes back later through onActivityResult and
        // callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
        login_button.setReadPermissions("email");
        // If using in a fragment
        login_button.setFragment(this);


        // Callback registration
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {


            // Requests the current user from the Graph API with the access token. The callback
            // takes the email and sends it to Login3rd with "FB" as the source.
            public void onSuccess(LoginResult loginResult) {

                GraphRequest graphRequest = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                Log.v("LoginActivity", response.toString());
                                try {
                                    // getString throws JSONException when the reply has no email
                                    // field. The catch only prints the trace, so no Login3rd
                                    // request is sent and the dialog stays open.
                                    final String email = object.getString("email");

                                    disposables.add(RetrofitManager.getApiLogin()
                                            .Login3rd(new Login3rdResponse("FB", email))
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
                                                public void onNext(PanasonicResponse<LoginBy3rdDataJson> response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    // Same as the Google success branch, but the stored
                                                    // login source is "Facebook". The flag is again "0",
                                                    // so the quick login row hides.
                                                    if (ResponseManager.isResponse(response)) {
                                                        msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                                        new SharedPreferencesUtils(getActivity()).setValue("login", "Facebook");
                                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                                        new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());

                                                        new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                                                        new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                                        tvLoginMemberName.setText(response.getData().getName());
                                                        btnLogin.setText("會員登出");
                                                        dialoglogin.cancel();

                                                        //判斷有沒有新舊token,有的話儲存成新的
                                                        SharedPreferencesUtils load = new SharedPreferencesUtils(getActivity());
                                                        String saveToken = load.getValue("memberToken");
                                                        if (saveToken != null && !saveToken.equals("")) {
                                                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", saveToken);
                                                        }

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
                                                                    public void onNext(PanasonicResponse response) {
                                                                        Logger.d("onNext(" + response + ")");
                                                                        if (ResponseManager.isResponse(response)) {
                                                                            confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        Logger.e("onError()" + e.toString());
                                                                        // Same push token error handling as in the other
                                                                        // login paths. A matching body undoes the login that
                                                                        // just succeeded.
                                                                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                                            confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                                        } else if (e instanceof HttpException) {
                                                                            HttpException httpException = (HttpException) e;

                                                                            String errorBody = httpException.response().errorBody().byteStream().toString();

                                                                            if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                                                                allLogout(token.getToken(), getActivity());
                                                                                btnLogin.setText("會員登入");
                                                                                signOut();
                                                                            } else if (errorBody.equals("[size=0].inputStream()")) {
                                                                                allLogout(token.getToken(), getActivity());
                                                                                btnLogin.setText("會員登入");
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
                                                        customSystemDialog(getActivity(), "提示", "登入成功", "確認",
                                                                (dialog, which) -> {
                                                                    msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                                                }, null, null);

                                                    } else {
                                                        // A rejected Facebook login shows the message and
                                                        // opens the same fixed member page as a rejected
                                                        // Google login.
                                                        confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                        NavDirections navDirections = MoreFragmentDirections.actionMoreFragmentToMoreWebView("https://club.example/Member/Logined/PSCPMem3rd.aspx");
                                                        NavHostFragment.findNavController(MoreFragment.this).navigate(navDirections);
                                                        dialoglogin.cancel();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    // The outer Login3rd failure shares the error
                                                    // checks. The spinner is hidden in both onError and
                                                    // onComplete.
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;

                                                        String errorBody = httpException.response().errorBody().byteStream().toString();

                                                        if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                                            allLogout(token.getToken(), getActivity());
                                                            btnLogin.setText("會員登入");
                                                            signOut();
                                                        } else if (errorBody.equals("[size=0].inputStream()")) {
                                                            allLogout(token.getToken(), getActivity());
                                                            btnLogin.setText("會員登入");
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


                // 我們可以使用 Bundle 帶入資料，以 String 為 key，String 為 value
                // fields: 取得使用者的哪些資訊
                Bundle bundle = new Bundle();
                // The requested fields are set after the request is built and before executeAsync,
                // which later runs the callback above.
                bundle.putString("fields", "id,name,email,gender,birthday");
                graphRequest.setParameters(bundle);
                graphRequest.executeAsync();
            }

            // Cancel and error from Facebook are ignored; the login dialog simply stays open.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    //快速登入
    public void fastLogin() {
        //GA事件快速登入
        ga(mFirebaseAnalytics, "會員登入button", "快速登入");
        // The main thread executor makes the callbacks below run on the UI thread, so they can
        // touch views and start requests directly.
        executor = ContextCompat.getMainExecutor(getContext());
        biometricPrompt = new BiometricPrompt(getActivity(),
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // ERROR_NO_BIOMETRICS gets a message pointing to the phone's settings. Every other
                // error, including a tap on the negative button, asks for the account and password
                // instead.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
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
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // Both values were stored as Base64 with NO_WRAP by login(). Decoding as UTF-8
                // turns a stored "YWJj" back into "abc". An encoding failure leaves account and
                // password at their previous values.
                String acc = "";
                try {
                    SharedPreferencesUtils load = new SharedPreferencesUtils(getActivity());
                    acc = load.getValue("acc");
                    String decodedAccount = new String(Base64.decode(acc, Base64.NO_WRAP), "utf-8");

                    SharedPreferencesUtils passPreferences = new SharedPreferencesUtils(getActivity());
                    String storedPassword = passPreferences.getValue("pass");
                    String decodedPassword = new String(Base64.decode(storedPassword, Base64.NO_WRAP), "utf-8");

                    account = decodedAccount;
                    password = decodedPassword;

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Replays the decoded account and password through the same Login request that
                // login() uses, with the fragment spinner instead of the dialog's spinner.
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
                            public void onNext(PanasonicResponse<MoreLoginDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                // Success stores the token under Encrypt and memberToken and the
                                // name under "test". It leaves the login source and biometric flag
                                // unchanged, and the logout label is set only for a non-empty
                                // token.
                                if (ResponseManager.isResponse(response)) {
                                    customSystemDialog(getActivity(), "提示", "登入成功", "確認",
                                            (dialog, which) -> {
                                                msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                            }, null, null);
                                    dialoglogin.cancel();
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                                    tvLoginMemberName.setText(response.getData().getName());
                                    if (!response.getData().getToken().equals("")) {
                                        btnLogin.setText("會員登出");
                                    }

                                    //判斷有沒有新舊token,有的話儲存成新的
                                    SharedPreferencesUtils load = new SharedPreferencesUtils(getActivity());
                                    String saveToken = load.getValue("memberToken");
                                    if (saveToken != null && !saveToken.equals("")) {
                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", saveToken);
                                    }

                                    // Registers the push token with the Token built after the
                                    // writes above, as in the other login paths.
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
                                                public void onNext(PanasonicResponse response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    if (ResponseManager.isResponse(response)) {
                                                        confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    // A matching error body on the push token request
                                                    // calls allLogout and shows the login label again.
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException httpException = (HttpException) e;

                                                        String errorBody = httpException.response().errorBody().byteStream().toString();

                                                        if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                                            allLogout(token.getToken(), getActivity());
                                                            btnLogin.setText("會員登入");
                                                            signOut();
                                                        } else if (errorBody.equals("[size=0].inputStream()")) {
                                                            allLogout(token.getToken(), getActivity());
                                                            btnLogin.setText("會員登入");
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
                                    // A rejected quick login only shows the server message. The
                                    // prompt is already closed, and the login dialog stays as it
                                    // was.
                                    confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e("onError()" + e.toString());
                                // Login failures take the same two fixed error texts to allLogout.
                                // Any other failure leaves the stored state unchanged.
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;

                                    String errorBody = httpException.response().errorBody().byteStream().toString();

                                    if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                        allLogout(token.getToken(), getActivity());
                                        btnLogin.setText("會員登入");
                                        signOut();
                                    } else if (errorBody.equals("[size=0].inputStream()")) {
                                        allLogout(token.getToken(), getActivity());
                                        btnLogin.setText("會員登入");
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
                // Called for a single unrecognised attempt; the prompt stays up so the user can
                // try again.
                Toast.makeText(FacebookSdk.getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
            }
        });
        // Shows the prompt using the promptInfo from onViewCreated. The result arrives in the
        // callbacks above.
        biometricPrompt.authenticate(promptInfo);
    }

    //會員登入
    public void login() {
        //GA事件 登入
        ga(mFirebaseAnalytics, "會員登入button", "登入");

        // Logs the tap on the dialog's login button. The reply is only logged, and the login
        // request below does not wait for it.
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
                }));

        // String.valueOf on the Editable gives the raw input. These raw values go to
        // LoginResponse, while newlines are stripped only for the stored Base64 copies.
        account = String.valueOf(etLoginAccount.getText());
        password = String.valueOf(etLoginPassword.getText());
        //如果storedAccount裡面有東西而且跟裡面的不一樣則指紋為0
        SharedPreferencesUtils preferences = new SharedPreferencesUtils(getActivity());
        // Compares the stored acc with the Base64 form of the new account. For "abc" the encoded
        // form is "YWJj", so a stored "YWJj" keeps the flag and any other non-null value resets it
        // to "0". A null acc leaves the flag unchanged.
        String storedAccount = preferences.getValue("acc");
        // the stored account is Base64 encoded, so compare against the encoded form
        String encodedAccount = Base64.encodeToString(account.replaceAll("\n", "").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        if (storedAccount != null && !storedAccount.equals(encodedAccount)) {
            new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
        }

        // acc and pass are overwritten before the login result is known, so even a rejected
        // attempt replaces what fastLogin will replay.
        try {
            //轉Base64
            String acc = String.valueOf(etLoginAccount.getText()).replaceAll("\n", "");
            String accountBase64 = Base64.encodeToString(acc.getBytes("utf-8"), Base64.NO_WRAP);
            String pass = String.valueOf(etLoginPassword.getText()).replaceAll("\n", "");
            String passwordBase64 = Base64.encodeToString(pass.getBytes("utf-8"), Base64.NO_WRAP);

            //儲存Base64
            new SharedPreferencesUtils(getActivity()).setValue("acc", accountBase64);
            new SharedPreferencesUtils(getActivity()).setValue("pass", passwordBase64);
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
                        // Uses the dialog's own spinner, loading, because this request runs while
                        // the dialog is showing. The nested AddPushToken request switches back to
                        // loadingSpinKit.
                        loading.bringToFront();
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<MoreLoginDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        if (ResponseManager.isResponse(response)) {
                            customSystemDialog(getActivity(), "提示", "登入成功", "確認",
                                    (dialog, which) -> {
                                        msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                    }, null, null);

                            // The inputs are cleared before the dialog closes, so the next time it
                            // opens it starts empty.
                            etLoginAccount.setText("");
                            etLoginPassword.setText("");
                            dialoglogin.cancel();
                            //儲存token
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                            tvLoginMemberName.setText(response.getData().getName());

                            //儲存姓名
                            new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());

                            // An empty token leaves the button on its login label, so the next tap
                            // opens the dialog again instead of logging out.
                            if (!response.getData().getToken().equals("")) {
                                btnLogin.setText("會員登出");
                            }
                            //判斷有沒有新舊token,有的話儲存成新的
                            SharedPreferencesUtils load = new SharedPreferencesUtils(getActivity());
                            String saveToken = load.getValue("memberToken");
                            if (saveToken != null && !saveToken.equals("")) {
                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", saveToken);
                            }

                            // As in the other paths, the Token is built after Encrypt and
                            // memberToken are written, and its value goes to AddPushToken.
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
                                        public void onNext(PanasonicResponse response) {
                                            Logger.d("onNext(" + response + ")");
                                            if (ResponseManager.isResponse(response)) {
                                                confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Logger.e("onError()" + e.toString());
                                            // Same push token error handling. A matching body runs
                                            // allLogout right after the success dialog.
                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                            } else if (e instanceof HttpException) {
                                                HttpException httpException = (HttpException) e;

                                                String errorBody = httpException.response().errorBody().byteStream().toString();

                                                if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                                    allLogout(token.getToken(), getActivity());
                                                    btnLogin.setText("會員登入");
                                                    signOut();
                                                } else if (errorBody.equals("[size=0].inputStream()")) {
                                                    allLogout(token.getToken(), getActivity());
                                                    btnLogin.setText("會員登入");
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
                            // A rejected login shows only the server message. The dialog stays
                            // open and keeps what was typed.
                            confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // Network and HTTP failures of the login request use the same checks as
                        // elsewhere, then hide the dialog's spinner.
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;

                            String errorBody = httpException.response().errorBody().byteStream().toString();

                            if (errorBody.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")) {
                                allLogout(token.getToken(), getActivity());
                                btnLogin.setText("會員登入");
                                signOut();
                            } else if (errorBody.equals("[size=0].inputStream()")) {
                                allLogout(token.getToken(), getActivity());
                                btnLogin.setText("會員登入");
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes all pending requests, including nested ones, and leaves the container
        // reusable. This matters because the same fragment instance can create a new view and add
        // new requests to it.
        disposables.clear();
    }
}
