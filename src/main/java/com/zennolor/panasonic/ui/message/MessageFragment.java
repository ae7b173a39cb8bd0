/*
 * Shows the member's message lists and handles member login and logout on one screen. One GetMsg
 * request feeds two lists: updateUI merges server messages with locally stored location pushes
 * into the general list, and suppliesmessage fills the supplies list with type "1" messages. Both
 * lists record opened messages in the read_message table and keep the message tab badge in step
 * with an "unread" preference. A login dialog built in onViewCreated offers typed credentials,
 * biometric fast login, Google and Facebook sign-in; each success stores the member token in
 * preferences and then registers a push token.
 */
package com.zennolor.panasonic.ui.message;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.application.MyApplication;
import com.zennolor.panasonic.database.table.pushed_lbs;
import com.zennolor.panasonic.database.table.read_message;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.lbs.MessageDataJson;
import com.zennolor.panasonic.net.response.log.LogResponse;
import com.zennolor.panasonic.net.response.more.Login3rdResponse;
import com.zennolor.panasonic.net.response.more.LoginBy3rdDataJson;
import com.zennolor.panasonic.net.response.more.LoginResponse;
import com.zennolor.panasonic.net.response.more.LogoutResponse;
import com.zennolor.panasonic.net.response.more.MoreLoginDataJson;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;
import com.zennolor.panasonic.ui.message.adapter.MessageListAdapter;
import com.zennolor.panasonic.ui.message.adapter.MessageSuppliesAdapter;
import com.zennolor.panasonic.ui.message.bean.MessageListBean;
import com.zennolor.panasonic.ui.slide.ListDrawerPopupView;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.Encrypt;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;
import com.zennolor.panasonic.utils.Token;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import retrofit2.HttpException;

/**
 * Fragment whose lasting state is kept outside its fields: in SharedPreferences keys (memberToken,
 * Encrypt, unread, biometric, acc, pass, login, msgid, msgtype, dialog) and in the LitePal tables
 * read_message and pushed_lbs. The fields hold views, adapters and the current login attempt. The
 * text of the imageLogin label also serves as the logged-in flag that button_login reads, so every
 * path that logs in or out must set it.
 */
public class MessageFragment extends Fragment {
    /**
     * Collects every subscription the fragment starts, including those started inside other
     * callbacks, so onDestroyView can stop all pending requests in one call. clear() is used
     * there, not dispose(), so the same container still accepts new subscriptions if the view is
     * created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Views injected by ButterKnife.bind in onCreateView; they stay null until that call and
     * belong to the current view only.
     */
    @BindView(R.id.btMessage)
    Button btMessage;
    @BindView(R.id.btMessageSupplies)
    Button btMessageSupplies;
    @BindView(R.id.imageLogin)
    TextView imageLogin;
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.rvSuppliesMessage)
    RecyclerView rvSuppliesMessage;
    @BindView(R.id.tvBuySupplies)
    TextView tvBuySupplies;
    /**
     * Empty-state panel shared by both lists; whichever list finishes loading last decides whether
     * it is shown.
     */
    @BindView(R.id.lynomessage)
    LinearLayout lynomessage;
    /**
     * Screen-level progress indicator; each request shows it in onStart and hides it in onError or
     * onComplete.
     */
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    /**
     * Replaced by a new instance on each accepted updateUI response, so its click handlers always
     * read the list built from the latest data.
     */
    private MessageListAdapter messageListAdapter;
    /**
     * Built in suppliesmessage and in updateUI; it only ever receives messages whose type is "1".
     */
    private MessageSuppliesAdapter messageSuppliesAdapter;
    /**
     * Expand panel of the row last clicked in the general list; reassigned on every click and read
     * only inside that click handler.
     */
    LinearLayout lyMessageClose;
    /**
     * Expand panel of the row last clicked in the supplies list; reassigned on every click like
     * lyMessageClose.
     */
    LinearLayout lySupplies;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Request code that signIn passes to startActivityForResult; onActivityResult uses it to tell
     * a Google sign-in result apart from everything else, which it hands to the Facebook callback
     * manager.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * These views live inside dialoglogin, not in the fragment layout, so they can only be found
     * after setContentView on the dialog.
     */
    Button btnMemberCancel, btnMemberLogin, btnMemberGoogleLogin, btnMemberFBLogin;
    /**
     * Created anew on each facebookLogin call; onActivityResult forwards every non-Google result
     * to it, so it is set only once facebookLogin has run.
     */
    CallbackManager callbackManager;
    LoginButton login_button;
    TextView tvrRegisterMember, tv2, tvFastlogin, tvForgot;
    /**
     * Spinner inside the login dialog; only the typed-credential request in login() uses it, the
     * other requests use loadingSpinKit.
     */
    SpinKitView loading;
    /**
     * Credentials of the current login attempt, set from the text fields in login() or from the
     * decoded preferences in fastLogin, and then sent in a LoginResponse.
     */
    String account, password;
    Executor executor;//執行緒
    private BiometricPrompt biometricPrompt;//生物辨識
    private BiometricPrompt.PromptInfo promptInfo;//生物辨識
    /**
     * Built once per view in onViewCreated and reused; button_login shows it, while successful
     * logins, registration, forgot-password and cancel close it again.
     */
    private Dialog dialoglogin;
    EditText etLoginAccount, etLoginPassword;
    /**
     * Rebuilt in button_login and after each successful login, each time after memberToken has
     * been copied into the Encrypt preference; its getToken() value is what push registration,
     * logout and allLogout receive.
     */
    private Token token;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates the layout and binds the annotated views and click methods; every @BindView
        // field is null until ButterKnife.bind returns.
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cast to MainActivity here and throughout, so the fragment needs
        // that activity as its host.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        ((MainActivity) getActivity()).navViewBlock(3);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.VISIBLE);
        // The unread count is kept as text: a value such as "4" shows 4 on the message tab, while
        // a missing or empty value leaves the badge untouched here.
        String badge = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("unread");
        if (badge != null && !badge.equals("")) {
            ((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment).setNumber(Integer.parseInt(badge));
        }
        token = new Token(getContext());
        messageListAdapter = new MessageListAdapter();
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        // Copies a stored member token into the Encrypt key so both keys hold the same value; when
        // no member is logged in nothing is copied.
        String stoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        if (stoken != null && !stoken.equals("")) {
            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", stoken);
        }
        // Starts the asynchronous load of the general list; its result arrives after this method
        // has returned.
        updateUI();
        dialoglogin = new Dialog(getContext(), R.style.selectorDialog);
        dialoglogin.setContentView(R.layout.item_login_dialog);
        // Touching outside does not close the dialog; only its buttons and the outcome of a login
        // close it.
        dialoglogin.setCanceledOnTouchOutside(false);
        btnMemberLogin=dialoglogin.findViewById(R.id.btnMemberLogin);
        btnMemberCancel=dialoglogin.findViewById(R.id.btnMemberCancel);
        btnMemberGoogleLogin=dialoglogin.findViewById(R.id.btnMemberGoogleLogin);
        btnMemberFBLogin=dialoglogin.findViewById(R.id.btnMemberFBLogin);
        login_button=dialoglogin.findViewById(R.id.login_button);
        tvrRegisterMember=dialoglogin.findViewById(R.id.tvrRegisterMember);
        tvForgot=dialoglogin.findViewById(R.id.tvForgot);
        tv2=dialoglogin.findViewById(R.id.tv2);
        tvFastlogin=dialoglogin.findViewById(R.id.tvFastlogin);
        loading=dialoglogin.findViewById(R.id.loading);
        // Fast login is offered only when the biometric preference is "1"; any other stored value
        // hides it, and a missing value leaves the visibility set in the dialog layout.
        String check = new SharedPreferencesUtils(getActivity()).getValue("biometric");
        if (check != null) {
            if (check.equals("1")) {
                tv2.setVisibility(View.VISIBLE);
                tvFastlogin.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.GONE);
                tvFastlogin.setVisibility(View.GONE);
            }
        }
        // The negative button lets the user leave the prompt; BiometricPrompt reports that as an
        // authentication error, which fastLogin answers by asking for the account and password.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("請感應指紋")
                .setSubtitle("")
                .setNegativeButtonText("使用一般帳號登入")
                .build();
        // Each listener is attached once to this dialog instance, so it keeps working however
        // often the dialog is shown and cancelled.
        tvFastlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fastLogin();
            }
        });
        // Registration and forgot-password both report an analytics event, open a member web page
        // in MessageWebView and then cancel the dialog, so the screen shows it closed on return.
        tvrRegisterMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.ga(mFirebaseAnalytics, "會員登入button", "註冊帳號");
                NavHostFragment.findNavController(MessageFragment.this)
                        .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView("https://member.example/Member/Register.aspx"));
                dialoglogin.cancel();
            }
        });
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.ga(mFirebaseAnalytics, "會員登入button", "忘記密碼");
                NavHostFragment.findNavController(MessageFragment.this)
                        .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView("https://member.example/Member/ForgotPassword.aspx"));
                dialoglogin.cancel();
            }
        });
        btnMemberCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialoglogin.cancel();
            }
        });
        etLoginAccount = dialoglogin.findViewById(R.id.etLoginAccount);
        etLoginPassword = dialoglogin.findViewById(R.id.etLoginPassword);
        // When a member token is already stored the label switches to logout; button_login later
        // reads this label to choose between logout and showing the dialog.
        String gettoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        if (gettoken != null && !gettoken.equals("")) {
            imageLogin.setText("會員登出");
        }
        btnMemberLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        // Google sign-in requests the e-mail address, which onActivityResult later sends to
        // Login3rd as the account key.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        btnMemberGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ga(mFirebaseAnalytics, "會員登入button", "google 登入");
                // Log event 24 is sent without waiting: signIn and the dialog cancel run at once,
                // and the sign-in result returns in onActivityResult whether or not the log
                // request succeeds.
                disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(24))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                Logger.d("onNext(" + response + ")");
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                Logger.e("onError()" + e.toString());

                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");

                            }
                        }));
                signIn();//Google登入
                dialoglogin.cancel();

            }
        });
        // Unlike Google sign-in, Facebook login leaves the dialog open; it is cancelled only when
        // Login3rd answers with success or rejection.
        btnMemberFBLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin();
            }
        });

    }

    @OnClick(R.id.btMessage)
    public void generalmessage() {
        updateUI();
        rvMessage.setVisibility(View.VISIBLE);
        rvSuppliesMessage.setVisibility(View.GONE);
        tvBuySupplies.setVisibility(View.GONE);
        lynomessage.setVisibility(View.GONE);
        // Tabs are styled by background and text colour: the inactive tab gets the plain round
        // background and grey text, the active one the highlighted background and black text.
        btMessageSupplies.setBackgroundResource(R.drawable.button_round);
        btMessageSupplies.setTextColor(Color.parseColor("#999999"));
        btMessage.setBackgroundResource(R.drawable.bg_round_qrcode);
        btMessage.setTextColor(Color.parseColor("#000000"));
        // Before the first load has answered, the adapter created in onViewCreated is still empty,
        // so the empty-state panel shows here.
        if (messageListAdapter.getData().size() == 0) {
            lynomessage.setVisibility(View.VISIBLE);
            rvMessage.setVisibility(View.GONE);
        } else {
            lynomessage.setVisibility(View.GONE);
            rvMessage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btMessageSupplies)
    public void suppliesmessage() {
        rvMessage.setVisibility(View.GONE);
        tvBuySupplies.setVisibility(View.VISIBLE);
        btMessage.setBackgroundResource(R.drawable.button_round2);
        btMessage.setTextColor(Color.parseColor("#999999"));
        btMessageSupplies.setBackgroundResource(R.drawable.bg_round_qrcode);
        btMessageSupplies.setTextColor(Color.parseColor("#000000"));
        messageSuppliesAdapter = new MessageSuppliesAdapter();
        rvSuppliesMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSuppliesMessage.setAdapter(messageSuppliesAdapter);
        // Restores the tab badge from the stored count; it does not recompute it, which only
        // updateUI does.
        String badge = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("unread");
        if (badge != null && !badge.equals("")) {
            ((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment).setNumber(Integer.parseInt(badge));
        }
        //取得消息清單
        disposables.add(RetrofitManager.getApiLBS().GetMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<MessageDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // bringToFront keeps the spinner drawn above the lists while the request
                        // runs.
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<MessageDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        ArrayList<MessageListBean> messageListBeanArrayList = new ArrayList<>();
                        // When ResponseManager.isResponse rejects the response, neither list nor
                        // the empty panel changes; onComplete then only hides the spinner.
                        if (ResponseManager.isResponse(response)) {
                            // Server messages carry no phone number or map link, so those fields
                            // stay empty, unlike the location messages that updateUI adds.
                            for (MessageDataJson.MessageListData item : response.getData().getList()) {
                                messageListBeanArrayList.add(new MessageListBean(
                                        String.valueOf(item.getPushMsgID()),
                                        item.getMsgType(),
                                        item.getTitle(),
                                        item.getUrl(),
                                        item.getMsgContent(),
                                        item.getDescription(),
                                        item.getSendTime(),
                                        "",//phone
                                        "",//google
                                        "",
                                        false,
                                        item.getContentTitle()
                                ));
                            }
                            //依發送時間由新到舊排序
                            for (int i = 0; i < messageListBeanArrayList.size(); i++) {
                                // Bubble sort: each of n passes swaps neighbours when the first
                                // time is earlier than the second. For 10:00, 12:00, 11:00 the
                                // first pass gives 12:00, 10:00, 11:00 and then 12:00, 11:00,
                                // 10:00. When parsing fails, the catch leaves that Date, and any
                                // not yet parsed, at the moment it was created.
                                for (int j = 0; j < messageListBeanArrayList.size() - 1; j++) {
                                    SimpleDateFormat sendTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                                    Date date1 = new Date();
                                    Date date2 = new Date();
                                    try {
                                        date1 = sendTimeFormat.parse(messageListBeanArrayList.get(j).getSendtime());
                                        date2 = sendTimeFormat.parse(messageListBeanArrayList.get(j + 1).getSendtime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    long time1 = date1.getTime();
                                    long time2 = date2.getTime();
                                    if (time1 < time2) {
                                        MessageListBean temp = messageListBeanArrayList.get(j);
                                        MessageListBean temp2 = messageListBeanArrayList.get(j + 1);
                                        // The swap removes and reinserts at fixed indices;
                                        // removing j + 1 first keeps index j pointing at the same
                                        // element, so the two end up exchanged.
                                        messageListBeanArrayList.remove(j + 1);
                                        messageListBeanArrayList.add(j + 1, temp);
                                        messageListBeanArrayList.remove(j);
                                        messageListBeanArrayList.add(j, temp2);
                                    }
                                }
                            }
                            // A new adapter per response means repeated tab taps never append
                            // duplicates to an existing one.
                            messageSuppliesAdapter = new MessageSuppliesAdapter();
                            for (MessageListBean messageListBean : messageListBeanArrayList) {
                                // Filtering happens after sorting, so the supplies list keeps the
                                // newest-first order.
                                if (messageListBean.getMsgType().equals("1")) {
                                    messageSuppliesAdapter.addData(messageListBean);
                                }
                            }
                            if (messageSuppliesAdapter.getData().size() == 0) {
                                lynomessage.setVisibility(View.VISIBLE);
                                rvSuppliesMessage.setVisibility(View.GONE);
                            } else {
                                lynomessage.setVisibility(View.GONE);
                                rvSuppliesMessage.setVisibility(View.VISIBLE);
                            }
                            messageSuppliesAdapter.notifyDataSetChanged();
                            // Only the cart icon is registered as a child click view, so only that
                            // icon reaches the link handler below; a tap elsewhere on the row goes
                            // to the item click handler.
                            messageSuppliesAdapter.addChildClickViewIds(R.id.ivSuppliesCart);
                            messageSuppliesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    // The cart tap reports the URL to analytics, sends log event
                                    // 34 and opens the message URL in MessageWebView; navigation
                                    // does not wait for the log request.
                                    if (view.getId() == R.id.ivSuppliesCart) {
                                        AppUtils.ga(mFirebaseAnalytics, "訊息連結", messageSuppliesAdapter.getData().get(position).getUrl());
                                        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(34))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                                    @Override
                                                    protected void onStart() {
                                                        super.onStart();
                                                    }

                                                    @Override
                                                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                                        Logger.d("onNext(" + response + ")");
                                                    }

                                                    @Override
                                                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                        Logger.e("onError()" + e.toString());

                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        Logger.d("onComplete()");

                                                    }
                                                }));
                                        NavHostFragment.findNavController(MessageFragment.this)
                                                .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView(messageSuppliesAdapter.getData().get(position).getUrl()));
                                    }

                                }
                            });
                            // Accordion behaviour: the clicked row flips between expanded and
                            // collapsed and every other row collapses. The current state is read
                            // from the clicked row's lySupplies view, so the row layout has to
                            // show that panel exactly when the row is expanded.
                            messageSuppliesAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    lySupplies = view.findViewById(R.id.lySupplies);
                                    Boolean add = false;
                                    //把位置資料丟到dapater
                                    for (int i = 0; i < messageSuppliesAdapter.getData().size(); i++) {
                                        if (i == position) {
                                            if (lySupplies.getVisibility() == View.VISIBLE) {
                                                messageSuppliesAdapter.getData().get(i).setVisibility(add);
                                            } else {
                                                messageSuppliesAdapter.getData().get(i).setVisibility(true);
                                                // Looks up read records whose msg_id matches the id
                                                // through SQL LIKE. A new record is saved and the
                                                // badge lowered only when nothing matches, or when
                                                // the first match differs from the id in exact text,
                                                // so reopening a message already read does not lower
                                                // the count again.
                                                List<read_message> note = LitePal.where("msg_id like ? ", messageSuppliesAdapter.getData().get(i).getPushMsgID()).find(read_message.class);
                                                if (note.size() != 0) {
                                                    if (!note.get(0).getMsg_id().equals(messageSuppliesAdapter.getData().get(i).getPushMsgID())) {
                                                        read_message readmessage = new read_message();
                                                        readmessage.setMsg_id(messageSuppliesAdapter.getData().get(i).getPushMsgID());
                                                        readmessage.setType(messageSuppliesAdapter.getData().get(i).getMsgType());
                                                        readmessage.save();
                                                        // getunread lowers the stored count by one, which
                                                        // matches this message turning from unread to read.
                                                        getunread();
                                                    }
                                                } else {
                                                    read_message readmessage = new read_message();
                                                    readmessage.setMsg_id(messageSuppliesAdapter.getData().get(i).getPushMsgID());
                                                    readmessage.setType(messageSuppliesAdapter.getData().get(i).getMsgType());
                                                    readmessage.save();
                                                    getunread();
                                                }

                                            }

                                        } else {
                                            // Every row other than the clicked one is collapsed,
                                            // so at most one row is expanded at a time.
                                            messageSuppliesAdapter.getData().get(i).setVisibility(add);
                                        }

                                    }
                                    // Redraws all rows so each expand panel follows the flag just
                                    // set on its item.
                                    messageSuppliesAdapter.notifyDataSetChanged();
                                }
                            });
                            // The adapter is attached only after its data and listeners are in
                            // place; until then the empty adapter set at the start of this method
                            // stays on screen.
                            rvSuppliesMessage.setAdapter(messageSuppliesAdapter);

                        }

                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // Errors take one of three paths: an exception whose text equals the given
                        // string resource shows a network-check dialog; an HttpException whose
                        // error body matches one of two texts ends the member session; any other
                        // error only hides the spinner.
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // The error body is compared through the string form of its byte
                            // stream. On a match Encrypt.allLogout receives the current token, the
                            // label goes back to login and the Google account is signed out.
                            if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                    || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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

    @OnClick(R.id.image_menu)
    public void image_menu() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(new ListDrawerPopupView(getContext()))
                .show();
        new SharedPreferencesUtils(getActivity()).setValue("dialog", "message");
    }

    @OnClick(R.id.tvBuySupplies)
    public void buySupplies() {
        AppUtils.ga(mFirebaseAnalytics, "訊息button", "耗材購買");
        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(33))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                        Logger.d("onNext(" + response + ")");
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");

                    }
                }));
        NavHostFragment.findNavController(this)
                .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView("https://shop.example/Shop/"));
    }


    /**
     * Lowers the stored unread count by one after a message is first marked read and updates the
     * tab badge. With "3" stored it writes "2" and shows 2; with "1" the result "0" is replaced by
     * an empty value and the badge is hidden, so the stored count never stays at zero.
     */
    public void getunread() {
        String badge = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("unread");
        // No stored count means nothing is counted as unread.
        if (badge == null || badge.equals("")) return;
        // Integer.parseInt expects plain digits, the form updateUI writes; the new value is read
        // back before the badge is set.
        new SharedPreferencesUtils(getActivity()).setValue("unread", String.valueOf(Integer.parseInt(badge) - 1));
        String remaining = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("unread");
        // getOrCreateBadge returns the same badge on every call, so this changes the badge shown
        // on the message tab.
        BadgeDrawable badgeDrawable = ((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment);
        if (remaining.equals("0")) {
            new SharedPreferencesUtils(getActivity()).setValue("unread", "");
            badgeDrawable.setVisible(false);
        } else {
            badgeDrawable.setNumber(Integer.parseInt(remaining));
            badgeDrawable.setVisible(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the catch
                // only logs it, and the screen stays logged out.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                //google登入連接api
                disposables.add(RetrofitManager.getApiLogin().Login3rd(new Login3rdResponse("Google", account.getEmail()))//第三方登入 取得會員token
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<LoginBy3rdDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                // The spinner stays up through the push registration that a
                                // successful login starts.
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<LoginBy3rdDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                // Encrypt.msg is given the message tab badge right away and again
                                // when the success dialog is confirmed.
                                if (ResponseManager.isResponse(response)) {
                                    Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                    // The login key records which provider was used; setting
                                    // biometric to "0" hides fast login the next time button_login
                                    // opens the dialog.
                                    new SharedPreferencesUtils(getActivity()).setValue("login", "Google");
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                                    new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                    imageLogin.setText("會員登出");
                                    dialoglogin.cancel();
                                    String stoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                    if (stoken != null && !stoken.equals("")) {
                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", stoken);
                                    }
                                    // The Token is rebuilt only after the preferences hold the new
                                    // member token; its value is sent to AddPushToken together
                                    // with "1".
                                    token = new Token(getContext());
                                    disposables.add(RetrofitManager.getApiNotify().AddPushToken(new NotifyResponse("1", token.getToken()))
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
                                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    // A successful push registration shows the server's
                                                    // message in a dialog; a failed one does not undo
                                                    // the login already stored.
                                                    if (ResponseManager.isResponse(response)) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException exception = (HttpException) e;
                                                        if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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

                                    // Confirming the success dialog reloads the list; until then
                                    // the general list keeps the contents it had before login.
                                    DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) -> {

                                        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                        updateUI();
                                    }, null, null);
                                } else {
                                    // A rejected third-party login shows the server message, opens
                                    // a member web page in MessageWebView and closes the dialog
                                    // without storing anything.
                                    DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                    NavHostFragment.findNavController(MessageFragment.this)
                                            .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView("https://member.example/Member/Logined/Bind3rd.aspx"));
                                    dialoglogin.cancel();
                                }
                            }

                            // Same three-way error handling as the supplies request; on a token
                            // error the session is ended locally.
                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                Logger.e("onError()" + e.toString());
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                    DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                } else if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                            || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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
                Log.w("ContentValues", "Google sign in failed", e);
            }
        } else {
            // Any other request code goes to the Facebook CallbackManager, which passes the result
            // on to the callback registered in facebookLogin.
            callbackManager.onActivityResult(requestCode, resultCode, data);// callbackManager處理登入結果
        }
    }

    /**
     * Starts the Google account picker; its result comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Signs out of the Google client only; each caller clears the preference keys and label
     * itself.
     */
    private void signOut() {
        mGoogleSignInClient.signOut();
    }

    /**
     * Shows the biometric prompt and, after success, logs in with the account and password that
     * login() stored Base64-encoded. The callbacks run on the main executor, so they can update
     * views directly.
     */
    public void fastLogin() {
        AppUtils.ga(mFirebaseAnalytics, "會員登入button", "快速登入");
        executor = ContextCompat.getMainExecutor(getContext());
        biometricPrompt = new BiometricPrompt(getActivity(), executor,
                new BiometricPrompt.AuthenticationCallback() {

                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // ERROR_NO_BIOMETRICS means no face or fingerprint is enrolled, so the
                        // toast points to the phone settings; every other error, including the
                        // negative button, asks for typed credentials.
                        if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                            Toast.makeText(FacebookSdk.getApplicationContext(),
                                    "請前往手機設定開啟(臉部/指紋)辨識功能", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(),
                                    "請輸入帳號密碼", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        try {
                            // Decodes with NO_WRAP, matching how login() encoded the values. The
                            // charset name is one Java always supports; if the catch ever ran,
                            // account and password would keep their earlier values.
                            String acc = new String(Base64.decode(new SharedPreferencesUtils(getActivity()).getValue("acc"), Base64.NO_WRAP), "utf-8");
                            String pass = new String(Base64.decode(new SharedPreferencesUtils(getActivity()).getValue("pass"), Base64.NO_WRAP), "utf-8");
                            account = acc;
                            password = pass;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        //會員登入連接 API
                        disposables.add(RetrofitManager.getApiLogin().Login(new LoginResponse(account, password))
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
                                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<MoreLoginDataJson> response) {
                                        Logger.d("onNext(" + response + ")");

                                        // Unlike login(), success here leaves the text fields and
                                        // the biometric preference unchanged and reloads the list
                                        // only once the success dialog is confirmed.
                                        if (ResponseManager.isResponse(response)) {
                                            DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) -> {

                                                Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                                updateUI();
                                            }, null, null);
                                            dialoglogin.cancel();
                                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                            new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                                            // The label switches to logout only when the server
                                            // returned a non-empty token.
                                            if (!response.getData().getToken().equals("")) {
                                                imageLogin.setText("會員登出");
                                            }
                                            String stoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                            if (stoken != null && !stoken.equals("")) {
                                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", stoken);
                                            }
                                            token = new Token(getContext());
                                            disposables.add(RetrofitManager.getApiNotify().AddPushToken(new NotifyResponse("1", token.getToken()))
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
                                                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                                            Logger.d("onNext(" + response + ")");
                                                            // The push registration answer is handled as after a
                                                            // typed or third-party login: the server message is
                                                            // shown in a dialog.
                                                            if (ResponseManager.isResponse(response)) {
                                                                DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                            Logger.e("onError()" + e.toString());
                                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                                DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                            } else if (e instanceof HttpException) {
                                                                HttpException exception = (HttpException) e;
                                                                if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                        || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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
                                            // A rejected login shows the server's message; the
                                            // dialog stays closed because nothing here reopens it.
                                            DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                        }

                                    }

                                    // Same three-way error handling; unlike login(), the Encrypt
                                    // key is not emptied here.
                                    @Override
                                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                        Logger.e("onError()" + e.toString());
                                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                        } else if (e instanceof HttpException) {
                                            HttpException exception = (HttpException) e;
                                            if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                    || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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

                    // Called for a face or fingerprint that was not accepted; the prompt stays
                    // open for another try, so only a short toast is shown.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        Toast.makeText(FacebookSdk.getApplicationContext(),
                                "Authentication failed",

                                Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        // promptInfo was built in onViewCreated, so fastLogin must only run after that, which
        // holds because its only caller is the dialog's fast-login text.
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Sends log event 23, creates a new CallbackManager, starts Facebook login with the email
     * permission and registers the result callback on the dialog's LoginButton. On success a Graph
     * "me" request fetches the profile, and its e-mail goes to Login3rd with provider "FB".
     */
    public void facebookLogin() {
        AppUtils.ga(mFirebaseAnalytics, "會員登入button", "fb登入");
        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(23))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                        Logger.d("onNext(" + response + ")");
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");

                    }
                }));
        // Initialize Facebook Login button
        callbackManager = CallbackManager.Factory.create();//創建管理回調

        // The login is started with this fragment, so the result comes back to this fragment's
        // onActivityResult, which hands it to callbackManager.
        LoginManager.getInstance().logInWithReadPermissions((Fragment) this, Arrays.asList("email"));
        // The LoginButton is given the same email permission and this fragment, and the callback
        // registered below handles the login result.
        login_button.setReadPermissions("email");//設定讀取權限 允許讀取用戶email
        // If you are using in a fragment, call loginButton.setFragment(this);
        login_button.setFragment(this);
        // Callback registration
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Graph request runs asynchronously; its callback starts the member login only
                // after the profile has arrived.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {

                                Log.v("LoginActivity", response.toString());

                                try {
                                    // getString throws JSONException when the profile has no
                                    // email, for example when that permission was declined; the
                                    // catch only prints it, so no member login is sent.
                                    String email = object.getString("email");

                                    disposables.add(RetrofitManager.getApiLogin().Login3rd(new Login3rdResponse("FB", email))//第三方登入 取得會員token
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
                                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<LoginBy3rdDataJson> response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    if (ResponseManager.isResponse(response)) {
                                                        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                                        // The Facebook path stores the same keys as the
                                                        // Google one, only with "Facebook" as the login
                                                        // source.
                                                        new SharedPreferencesUtils(getActivity()).setValue("login", "Facebook");
                                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                                        new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                                        new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                                                        new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                                        imageLogin.setText("會員登出");
                                                        dialoglogin.cancel();
                                                        String stoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                                        if (stoken != null && !stoken.equals("")) {
                                                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", stoken);
                                                        }
                                                        token = new Token(getContext());
                                                        disposables.add(RetrofitManager.getApiNotify().AddPushToken(new NotifyResponse("1", token.getToken()))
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
                                                                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                                                        Logger.d("onNext(" + response + ")");
                                                                        if (ResponseManager.isResponse(response)) {
                                                                            DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                                        Logger.e("onError()" + e.toString());
                                                                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                                        } else if (e instanceof HttpException) {
                                                                            HttpException exception = (HttpException) e;
                                                                            if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                                    || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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
                                                            updateUI();
                                                        }, null, null);
                                                    } else {
                                                        // A rejected login shows the server message and
                                                        // opens the member web page, then closes the dialog,
                                                        // as in the Google path.
                                                        DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");

                                                        NavHostFragment.findNavController(MessageFragment.this)
                                                                .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView("https://member.example/Member/Logined/Bind3rd.aspx"));
                                                        dialoglogin.cancel();
                                                    }
                                                }

                                                @Override
                                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException exception = (HttpException) e;
                                                        if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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
                // Requests these profile fields; only email is read by the callback above.
                parameters.putString("fields", "id,name,email,gender,birthday");//設定讀取資料
                request.setParameters(parameters);//設定parameters
                request.executeAsync();//執行request
            }

            // Cancelling or a Facebook error changes nothing, and the dialog stays open for
            // another choice.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
            }
        });

    }

    /**
     * Logs in with the typed account and password. Before the request it stores Base64 copies of
     * both under acc and pass for fastLogin, and turns fast login off when the typed account
     * differs from the stored one.
     */
    public void login() {
        AppUtils.ga(mFirebaseAnalytics, "會員登入button", "登入");
        disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(22))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                        Logger.d("onNext(" + response + ")");
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");

                    }
                }));
        // The request sends the typed text as it is; only the stored Base64 copies have their
        // newlines removed.
        account = String.valueOf(etLoginAccount.getText());
        password = String.valueOf(etLoginPassword.getText());
        String temp = new SharedPreferencesUtils(getActivity()).getValue("acc");
        // If acc holds the encoding of one account and another is typed, the two encodings differ,
        // biometric becomes "0" and fast login is hidden; with no stored acc nothing changes.
        if (temp != null && !temp.equals(Base64.encodeToString(account.replaceAll("\n", "").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))) {
            new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
        }
        try {
            // NO_WRAP keeps the Base64 on one line, the form fastLogin decodes and the comparison
            // above builds.
            String acc = Base64.encodeToString(String.valueOf(etLoginAccount.getText()).replaceAll("\n", "").getBytes("utf-8"), Base64.NO_WRAP);
            String pass = Base64.encodeToString(String.valueOf(etLoginPassword.getText()).replaceAll("\n", "").getBytes("utf-8"), Base64.NO_WRAP);
            new SharedPreferencesUtils(getActivity()).setValue("acc", acc);
            new SharedPreferencesUtils(getActivity()).setValue("pass", pass);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //會員登入連接 API
        disposables.add(RetrofitManager.getApiLogin().Login(new LoginResponse(account, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<MoreLoginDataJson>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // This request shows the dialog's own spinner, since the dialog covers the
                        // screen while it runs.
                        loading.bringToFront();
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<MoreLoginDataJson> response) {
                        Logger.d("onNext(" + response + ")");

                        if (ResponseManager.isResponse(response)) {


                            // The success dialog's confirm reloads the list a second time;
                            // updateUI below already starts one reload right away.
                            DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) -> {

                                Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                                updateUI();
                            }, null, null);
                            // The fields are emptied and the dialog closed before the token
                            // preferences are written, so the reload started here may run before
                            // memberToken is stored.
                            etLoginAccount.setText("");
                            etLoginPassword.setText("");
                            dialoglogin.cancel();
                            updateUI();

                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                            new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                            // The label switches to logout only for a non-empty token, as in
                            // fastLogin.
                            if (!response.getData().getToken().equals("")) {
                                imageLogin.setText("會員登出");
                            }
                            String stoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                            if (stoken != null && !stoken.equals("")) {
                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", stoken);
                            }
                            token = new Token(getContext());
                            disposables.add(RetrofitManager.getApiNotify().AddPushToken(new NotifyResponse("1", token.getToken()))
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
                                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                            Logger.d("onNext(" + response + ")");
                                            if (ResponseManager.isResponse(response)) {
                                                DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                            }
                                        }

                                        @Override
                                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                            Logger.e("onError()" + e.toString());
                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                            } else if (e instanceof HttpException) {
                                                HttpException exception = (HttpException) e;
                                                if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                        || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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
                            DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                        }

                    }

                    // Same three-way error handling; additionally the dialog spinner is hidden and
                    // the Encrypt key emptied.
                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                            DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        } else if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                    || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
                                Encrypt.allLogout(token.getToken(), getActivity());
                                imageLogin.setText("會員登入");
                                signOut();
                            }
                        }
                        loading.setVisibility(View.GONE);
                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", "");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loading.setVisibility(View.GONE);

                    }
                }));


    }

    /**
     * Acts on the label text: "會員登出" means a member is logged in and starts Logout; any other
     * label sends log event 12 and shows the login dialog.
     */
    @OnClick(R.id.button_login)
    public void button_login() {
        // The Token is built after memberToken has been copied into Encrypt, and rebuilt once more
        // inside the logout branch.
        token = new Token(getContext());
        String stoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        if (stoken != null && !stoken.equals("")) {
            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", stoken);
        }
        if (imageLogin.getText().equals("會員登出")) {

            token = new Token(getContext());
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
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                            // Every response reaching onNext is treated as a completed logout,
                            // without checking ResponseManager.isResponse.
                            Logger.d("onNext(" + response + ")");


                            DialogUtils.customSystemDialog(getActivity(), "提示", "登出成功", "確認", (dialog, which) -> {
                                Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
                            }, null, null);


                            // Clears both token keys and the login source and resets the greeting
                            // shown elsewhere; the acc and pass copies stay stored.
                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", "");
                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", "");
                            new SharedPreferencesUtils(getActivity()).setValue("test", "您好，請登入");
                            new SharedPreferencesUtils(getActivity()).setValue("login", "");
                            imageLogin.setText("會員登入");
                            // Reattaches the current adapters, then updateUI reloads the list for
                            // the logged-out state.
                            rvMessage.setAdapter(messageListAdapter);
                            rvSuppliesMessage.setAdapter(messageSuppliesAdapter);
                            signOut();
                            updateUI();
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            // A failed logout keeps the member logged in unless the error body
                            // matches a token error, which ends the session locally.
                            Logger.e("onError()" + e.toString());
                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                            } else if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                        || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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
            disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(12))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                            Logger.d("onNext(" + response + ")");
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            Logger.e("onError()" + e.toString());

                        }

                        @Override
                        public void onComplete() {
                            Logger.d("onComplete()");

                        }
                    }));
            WindowManager.LayoutParams params = dialoglogin.getWindow().getAttributes();
            // dimAmount runs from 0 for no dimming to 1 for fully dark, so 0.5 darkens the screen
            // behind the dialog by half.
            params.dimAmount = 0.5f; //調整黑暗值
            dialoglogin.getWindow().setAttributes(params);
            dialoglogin.show();
            dialoglogin.setCanceledOnTouchOutside(false);

            // Read again each time the dialog opens, since a login in the meantime may have
            // changed the preference.
            String check = new SharedPreferencesUtils(getActivity()).getValue("biometric");
            if (check != null) {
                if (check.equals("1")) {
                    tv2.setVisibility(View.VISIBLE);
                    tvFastlogin.setVisibility(View.VISIBLE);
                } else {
                    tv2.setVisibility(View.GONE);
                    tvFastlogin.setVisibility(View.GONE);
                }
            }


        }


    }

    /**
     * Reloads the general list. In order: server messages are filtered by time, local pushed_lbs
     * rows added, all sorted newest first, the unread count and badge recomputed, a new adapter
     * filled with every type other than "1", and a message named by the msgid and msgtype
     * preferences opened.
     */
    public void updateUI() {


        //取得消息清單
        disposables.add(RetrofitManager.getApiLBS().GetMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<MessageDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<MessageDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        // When the "dialog" preference is "message", set by image_menu, the login
                        // dialog is handed to Encrypt.dialog before the list is handled.
                        String dialog = new SharedPreferencesUtils(getContext()).getValue("dialog");
                        if (dialog != null) {
                            if (!dialog.equals("")) {
                                if (dialog.equals("message")) {
                                    Encrypt.dialog(dialoglogin, getContext());
                                }
                            }
                        }
                        ArrayList<MessageListBean> messageListBeanArrayList = new ArrayList<>();
                        // A rejected response goes to the final else, which hides both lists and
                        // the badge.
                        if (ResponseManager.isResponse(response)) {
                            //判斷網路訊息是否有訊息時間過期
                            for (MessageDataJson.MessageListData item : response.getData().getList()) {
                                String timePattern = "yyyy.MM.dd HH:mm";
                                String nowText = new SimpleDateFormat(timePattern).format(new Date());
                                String sendTimeText = new SimpleDateFormat(item.getSendTime()).format(new Date());
                                SimpleDateFormat df = new SimpleDateFormat(timePattern);
                                Date now;
                                // A ParseException for one item leaves just that item out of the
                                // list.
                                try {
                                    now = df.parse(nowText);
                                    Date time = df.parse(sendTimeText);
                                    long timenew = now.getTime();
                                    long timeset = time.getTime();
                                    // Only items whose computed time is earlier than the current
                                    // minute are kept.
                                    if (timeset < timenew) {
                                        messageListBeanArrayList.add(new MessageListBean(
                                                String.valueOf(item.getPushMsgID()),
                                                item.getMsgType(),
                                                item.getTitle(),
                                                item.getUrl(),
                                                item.getMsgContent(),
                                                item.getDescription(),
                                                item.getSendTime(),
                                                "",//phone
                                                "",//google
                                                "",
                                                false,
                                                item.getContentTitle()
                                        ));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            //加入本機儲存的地點推播訊息
                            List<pushed_lbs> notes = LitePal.findAll(pushed_lbs.class);
                            // Local rows use lbsid as their message id and bring a phone number
                            // and map link that server messages lack; their description and
                            // content title stay empty.
                            for (int i = 0; i < notes.size(); i++) {
                                String lbsid = String.valueOf(notes.get(i).getLbsid());
                                messageListBeanArrayList.add(new MessageListBean(
                                        lbsid,
                                        notes.get(i).getMsgType(),
                                        notes.get(i).getTitle(),
                                        notes.get(i).getUrl(),
                                        notes.get(i).getContent(),
                                        "",
                                        notes.get(i).getSendtime(),
                                        notes.get(i).getPhone(),
                                        notes.get(i).getGoogleurl(),
                                        "",
                                        false,
                                        ""

                                ));
                            }
                            //依發送時間由新到舊排序
                            for (int i = 0; i < messageListBeanArrayList.size(); i++) {
                                // Same bubble sort as in suppliesmessage, now over server and
                                // local messages together.
                                for (int j = 0; j < messageListBeanArrayList.size() - 1; j++) {
                                    SimpleDateFormat sendTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                                    Date date1 = new Date();
                                    Date date2 = new Date();
                                    try {
                                        date1 = sendTimeFormat.parse(messageListBeanArrayList.get(j).getSendtime());
                                        date2 = sendTimeFormat.parse(messageListBeanArrayList.get(j + 1).getSendtime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    long time1 = date1.getTime();
                                    long time2 = date2.getTime();
                                    if (time1 < time2) {
                                        MessageListBean temp = messageListBeanArrayList.get(j);
                                        MessageListBean temp2 = messageListBeanArrayList.get(j + 1);
                                        messageListBeanArrayList.remove(j + 1);
                                        messageListBeanArrayList.add(j + 1, temp);
                                        messageListBeanArrayList.remove(j);
                                        messageListBeanArrayList.add(j, temp2);
                                    }
                                }
                            }
                            // size counts every merged message of all types and readCount every
                            // row in read_message; with 7 messages and 3 read records the
                            // preference becomes "4". A zero or negative difference stores an
                            // empty value.
                            int size = messageListBeanArrayList.size();
                            int readCount = LitePal.findAll(read_message.class).size();
                            if (size - readCount > 0) {
                                new SharedPreferencesUtils(getActivity()).setValue("unread", String.valueOf(size - readCount));
                            } else {
                                new SharedPreferencesUtils(getActivity()).setValue("unread", "");
                            }
                            String badge = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("unread");
                            BadgeDrawable badgeDrawable = ((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment);
                            // The badge is shown only for a non-empty count and hidden otherwise,
                            // so the badge and preference agree after each load.
                            if (badge != null && !badge.equals("")) {
                                badgeDrawable.setVisible(true);
                                badgeDrawable.setNumber(Integer.parseInt(badge));
                            } else {
                                badgeDrawable.setVisible(false);
                            }
                            // Type "1" messages go to the supplies list only; they still count
                            // toward the unread total above.
                            messageListAdapter = new MessageListAdapter();
                            for (MessageListBean messageListBean : messageListBeanArrayList) {
                                if (!messageListBean.getMsgType().equals("1")) {
                                    messageListAdapter.addData(messageListBean);
                                }
                            }
                            if (messageListAdapter.getData().size() == 0) {
                                lynomessage.setVisibility(View.VISIBLE);
                                rvMessage.setVisibility(View.GONE);
                            } else {
                                lynomessage.setVisibility(View.GONE);
                                rvMessage.setVisibility(View.VISIBLE);
                            }
                            messageListAdapter.notifyDataSetChanged();
                            // Only the link icon is registered as a child click view, so only it
                            // opens the message URL.
                            messageListAdapter.addChildClickViewIds(R.id.ivMessageLink);
                            messageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    if (view.getId() == R.id.ivMessageLink) {
                                        // Type "0" sends log event 35 and other types 36; both
                                        // report the URL to analytics and then open it in
                                        // MessageWebView.
                                        if (messageListAdapter.getData().get(position).getMsgType().equals("0")) {
                                            AppUtils.ga(mFirebaseAnalytics, "訊息連結", messageListAdapter.getData().get(position).getUrl());
                                            disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(35))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                                        @Override
                                                        protected void onStart() {
                                                            super.onStart();
                                                        }

                                                        @Override
                                                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                                            Logger.d("onNext(" + response + ")");
                                                        }

                                                        @Override
                                                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                            Logger.e("onError()" + e.toString());

                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            Logger.d("onComplete()");

                                                        }
                                                    }));
                                        } else {
                                            AppUtils.ga(mFirebaseAnalytics, "訊息連結", messageListAdapter.getData().get(position).getUrl());
                                            disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(36))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                                        @Override
                                                        protected void onStart() {
                                                            super.onStart();
                                                        }

                                                        @Override
                                                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                                            Logger.d("onNext(" + response + ")");
                                                        }

                                                        @Override
                                                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                            Logger.e("onError()" + e.toString());

                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            Logger.d("onComplete()");

                                                        }
                                                    }));
                                        }

                                        NavHostFragment.findNavController(MessageFragment.this)
                                                .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView(messageListAdapter.getData().get(position).getUrl()));
                                    }

                                }
                            });
                            // Both values are read before any handling below clears them; msgid
                            // stays in this local for the scroll at the end.
                            String msgid = new SharedPreferencesUtils(getActivity()).getValue("msgid");
                            String msgtype = new SharedPreferencesUtils(getActivity()).getValue("msgtype");
                            if (msgtype != null && !msgtype.equals("")) {
                                // A type "1" target needs the supplies list, so a second GetMsg
                                // fills it, switches to the supplies tab and opens the matching
                                // row.
                                if (msgtype.equals("1")) {
                                    messageSuppliesAdapter = new MessageSuppliesAdapter();
                                    rvSuppliesMessage.setLayoutManager(new LinearLayoutManager(getContext()));
                                    // An empty adapter is attached at once so the supplies list
                                    // shows no stale rows during the second request.
                                    rvSuppliesMessage.setAdapter(messageSuppliesAdapter);
                                    //取得消息清單
                                    disposables.add(RetrofitManager.getApiLBS().GetMsg()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse<MessageDataJson>>() {
                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<MessageDataJson> response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    ArrayList<MessageListBean> messageListBeanArrayList = new ArrayList<>();
                                                    if (ResponseManager.isResponse(response)) {
                                                        for (MessageDataJson.MessageListData item : response.getData().getList()) {
                                                            messageListBeanArrayList.add(new MessageListBean(
                                                                    String.valueOf(item.getPushMsgID()),
                                                                    item.getMsgType(),
                                                                    item.getTitle(),
                                                                    item.getUrl(),
                                                                    item.getMsgContent(),
                                                                    item.getDescription(),
                                                                    item.getSendTime(),
                                                                    "",//phone
                                                                    "",//google
                                                                    "",
                                                                    false,
                                                                    item.getContentTitle()
                                                            ));
                                                        }
                                                        // Same bubble sort as above, over server messages
                                                        // only.
                                                        for (int i = 0; i < messageListBeanArrayList.size(); i++) {
                                                            for (int j = 0; j < messageListBeanArrayList.size() - 1; j++) {
                                                                SimpleDateFormat sendTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                                                                Date date1 = new Date();
                                                                Date date2 = new Date();
                                                                try {
                                                                    date1 = sendTimeFormat.parse(messageListBeanArrayList.get(j).getSendtime());
                                                                    date2 = sendTimeFormat.parse(messageListBeanArrayList.get(j + 1).getSendtime());
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                long time1 = date1.getTime();
                                                                long time2 = date2.getTime();
                                                                if (time1 < time2) {
                                                                    MessageListBean temp = messageListBeanArrayList.get(j);
                                                                    MessageListBean temp2 = messageListBeanArrayList.get(j + 1);
                                                                    messageListBeanArrayList.remove(j + 1);
                                                                    messageListBeanArrayList.add(j + 1, temp);
                                                                    messageListBeanArrayList.remove(j);
                                                                    messageListBeanArrayList.add(j, temp2);
                                                                }
                                                            }
                                                        }
                                                        messageSuppliesAdapter = new MessageSuppliesAdapter();
                                                        for (MessageListBean messageListBean : messageListBeanArrayList) {
                                                            if (messageListBean.getMsgType().equals("1")) {
                                                                messageSuppliesAdapter.addData(messageListBean);
                                                            }
                                                        }
                                                        if (messageSuppliesAdapter.getData().size() == 0) {
                                                            lynomessage.setVisibility(View.VISIBLE);
                                                            rvSuppliesMessage.setVisibility(View.GONE);
                                                        } else {
                                                            lynomessage.setVisibility(View.GONE);
                                                            rvSuppliesMessage.setVisibility(View.VISIBLE);
                                                        }
                                                        messageSuppliesAdapter.notifyDataSetChanged();
                                                        messageSuppliesAdapter.addChildClickViewIds(R.id.ivSuppliesCart);
                                                        messageSuppliesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                                                            @Override
                                                            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                                if (view.getId() == R.id.ivSuppliesCart) {
                                                                    AppUtils.ga(mFirebaseAnalytics, "訊息連結", messageSuppliesAdapter.getData().get(position).getUrl());
                                                                    disposables.add(RetrofitManager.getApiLog().Log(new LogResponse(34))
                                                                            .subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                                                                                @Override
                                                                                protected void onStart() {
                                                                                    super.onStart();
                                                                                }

                                                                                @Override
                                                                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                                                                                    Logger.d("onNext(" + response + ")");
                                                                                }

                                                                                @Override
                                                                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                                                    Logger.e("onError()" + e.toString());

                                                                                }

                                                                                @Override
                                                                                public void onComplete() {
                                                                                    Logger.d("onComplete()");

                                                                                }
                                                                            }));
                                                                    NavHostFragment.findNavController(MessageFragment.this)
                                                                            .navigate(MessageFragmentDirections.actionMessageFragmentToMessageWebView(messageSuppliesAdapter.getData().get(position).getUrl()));
                                                                }

                                                            }
                                                        });
                                                        String msgid = new SharedPreferencesUtils(getActivity()).getValue("msgid");
                                                        String msgtype = new SharedPreferencesUtils(getActivity()).getValue("msgtype");
                                                        // The preferences are read again after the second
                                                        // request answers; the loop below clears them, so a
                                                        // later load will not open the row again.
                                                        if (msgtype != null) {
                                                            if (msgtype.equals("1")) {
                                                                rvMessage.setVisibility(View.GONE);
                                                                tvBuySupplies.setVisibility(View.VISIBLE);
                                                                btMessage.setBackgroundResource(R.drawable.button_round2);
                                                                btMessage.setTextColor(Color.parseColor("#999999"));
                                                                btMessageSupplies.setBackgroundResource(R.drawable.bg_round_qrcode);
                                                                btMessageSupplies.setTextColor(Color.parseColor("#000000"));
                                                                // The matching row is expanded and marked read once,
                                                                // as in the click handler; every other row is
                                                                // collapsed, and each pass clears msgid and msgtype.
                                                                for (int i = 0; i < messageSuppliesAdapter.getData().size(); i++) {
                                                                    if (messageSuppliesAdapter.getData().get(i).getPushMsgID().equals(msgid)) {
                                                                        messageSuppliesAdapter.getData().get(i).setVisibility(true);
                                                                        new SharedPreferencesUtils(getActivity()).setValue("msgid", "");
                                                                        new SharedPreferencesUtils(getActivity()).setValue("msgtype", "");
                                                                        List<read_message> note = LitePal.where("msg_id like ? ", messageSuppliesAdapter.getData().get(i).getPushMsgID()).find(read_message.class);
                                                                        if (note.size() != 0) {
                                                                            if (!note.get(0).getMsg_id().equals(messageSuppliesAdapter.getData().get(i).getPushMsgID())) {
                                                                                read_message readmessage = new read_message();
                                                                                readmessage.setMsg_id(messageSuppliesAdapter.getData().get(i).getPushMsgID());
                                                                                readmessage.setType(messageSuppliesAdapter.getData().get(i).getMsgType());
                                                                                readmessage.save();
                                                                                getunread();
                                                                            }
                                                                        } else {
                                                                            read_message readmessage = new read_message();
                                                                            readmessage.setMsg_id(messageSuppliesAdapter.getData().get(i).getPushMsgID());
                                                                            readmessage.setType(messageSuppliesAdapter.getData().get(i).getMsgType());
                                                                            readmessage.save();
                                                                            getunread();
                                                                        }


                                                                    } else {
                                                                        messageSuppliesAdapter.getData().get(i).setVisibility(false);
                                                                        new SharedPreferencesUtils(getActivity()).setValue("msgid", "");
                                                                        new SharedPreferencesUtils(getActivity()).setValue("msgtype", "");
                                                                    }

                                                                }

                                                            }
                                                        }

                                                        // Same accordion click handling as in
                                                        // suppliesmessage.
                                                        messageSuppliesAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                                lySupplies = view.findViewById(R.id.lySupplies);
                                                                Boolean add = false;
                                                                //把位置資料丟到dapater
                                                                for (int i = 0; i < messageSuppliesAdapter.getData().size(); i++) {
                                                                    if (i == position) {
                                                                        if (lySupplies.getVisibility() == View.VISIBLE) {
                                                                            messageSuppliesAdapter.getData().get(i).setVisibility(add);
                                                                        } else {
                                                                            messageSuppliesAdapter.getData().get(i).setVisibility(true);
                                                                            List<read_message> note = LitePal.where("msg_id like ? ", messageSuppliesAdapter.getData().get(i).getPushMsgID()).find(read_message.class);
                                                                            if (note.size() != 0) {
                                                                                if (!note.get(0).getMsg_id().equals(messageSuppliesAdapter.getData().get(i).getPushMsgID())) {
                                                                                    read_message readmessage = new read_message();
                                                                                    readmessage.setMsg_id(messageSuppliesAdapter.getData().get(i).getPushMsgID());
                                                                                    readmessage.setType(messageSuppliesAdapter.getData().get(i).getMsgType());
                                                                                    readmessage.save();
                                                                                    getunread();
                                                                                }
                                                                            } else {
                                                                                read_message readmessage = new read_message();
                                                                                readmessage.setMsg_id(messageSuppliesAdapter.getData().get(i).getPushMsgID());
                                                                                readmessage.setType(messageSuppliesAdapter.getData().get(i).getMsgType());
                                                                                readmessage.save();
                                                                                getunread();
                                                                            }

                                                                        }

                                                                    } else {
                                                                        messageSuppliesAdapter.getData().get(i).setVisibility(add);
                                                                    }

                                                                }
                                                                messageSuppliesAdapter.notifyDataSetChanged();
                                                            }

                                                        });
                                                        rvSuppliesMessage.setAdapter(messageSuppliesAdapter);

                                                    } else {
                                                        // A rejected second request only shows the server
                                                        // message; the supplies list stays empty.
                                                        DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                    }

                                                }

                                                // Same three-way error handling as the other member
                                                // requests.
                                                @Override
                                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    } else if (e instanceof HttpException) {
                                                        HttpException exception = (HttpException) e;
                                                        if (exception.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")
                                                                || exception.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")) {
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
                                    // A target of any other type is looked up in the general list:
                                    // the matching row is expanded and marked read, the others
                                    // collapsed, and the preferences cleared.
                                    for (int i = 0; i < messageListAdapter.getData().size(); i++) {
                                        if (messageListAdapter.getData().get(i).getPushMsgID().equals(msgid)) {
                                            messageListAdapter.getData().get(i).setVisibility(true);
                                            new SharedPreferencesUtils(getActivity()).setValue("msgid", "");
                                            new SharedPreferencesUtils(getActivity()).setValue("msgtype", "");
                                            List<read_message> note = LitePal.where("msg_id like ? ", messageListAdapter.getData().get(i).getPushMsgID()).find(read_message.class);
                                            if (note.size() != 0) {
                                                if (!note.get(0).getMsg_id().equals(messageListAdapter.getData().get(i).getPushMsgID())) {
                                                    read_message readmessage = new read_message();
                                                    readmessage.setMsg_id(messageListAdapter.getData().get(i).getPushMsgID());
                                                    readmessage.setType(messageListAdapter.getData().get(i).getMsgType());
                                                    readmessage.save();
                                                    getunread();
                                                }
                                            } else {
                                                read_message readmessage = new read_message();
                                                readmessage.setMsg_id(messageListAdapter.getData().get(i).getPushMsgID());
                                                readmessage.setType(messageListAdapter.getData().get(i).getMsgType());
                                                readmessage.save();
                                                getunread();
                                            }


                                        } else {
                                            messageListAdapter.getData().get(i).setVisibility(false);
                                            new SharedPreferencesUtils(getActivity()).setValue("msgid", "");
                                            new SharedPreferencesUtils(getActivity()).setValue("msgtype", "");
                                        }

                                    }
                                }
                            }
                            // Same accordion behaviour as the supplies list, using the row's
                            // lyMessageClose panel to read its current state.
                            messageListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    lyMessageClose = view.findViewById(R.id.lyMessageClose);
                                    Boolean add = false;
                                    //把位置資料丟到dapater
                                    for (int i = 0; i < messageListAdapter.getData().size(); i++) {
                                        if (i == position) {
                                            if (lyMessageClose.getVisibility() == View.VISIBLE) {
                                                messageListAdapter.getData().get(i).setVisibility(add);
                                            } else {
                                                messageListAdapter.getData().get(i).setVisibility(true);
                                                List<read_message> note = LitePal.where("msg_id like ? ", messageListAdapter.getData().get(i).getPushMsgID()).find(read_message.class);
                                                if (note.size() != 0) {
                                                    if (!note.get(0).getMsg_id().equals(messageListAdapter.getData().get(i).getPushMsgID())) {
                                                        read_message readmessage = new read_message();
                                                        readmessage.setMsg_id(messageListAdapter.getData().get(i).getPushMsgID());
                                                        readmessage.setType(messageListAdapter.getData().get(i).getMsgType());
                                                        readmessage.save();
                                                        getunread();
                                                    }
                                                } else {
                                                    read_message readmessage = new read_message();
                                                    readmessage.setMsg_id(messageListAdapter.getData().get(i).getPushMsgID());
                                                    readmessage.setType(messageListAdapter.getData().get(i).getMsgType());
                                                    readmessage.save();
                                                    getunread();
                                                }

                                            }

                                        } else {
                                            messageListAdapter.getData().get(i).setVisibility(add);
                                        }

                                    }
                                    messageListAdapter.notifyDataSetChanged();
                                }

                            });
                            // The adapter is attached only after rows, expand flags and listeners
                            // are set.
                            rvMessage.setAdapter(messageListAdapter);
                            // scrollToPosition runs for each row with that id, so with duplicates
                            // the last one wins; supplies ids are not in this list, so a type "1"
                            // target does not scroll here.
                            if (msgid != null && !msgid.equals("")) {
                                for (int i = 0; i < messageListAdapter.getData().size(); i++) {
                                    if (messageListAdapter.getData().get(i).getPushMsgID().equals(msgid)) {
                                        rvMessage.scrollToPosition(i);
                                    }

                                }
                            }

                        } else {
                            // A rejected response hides both lists and the badge and shows the
                            // empty panel.
                            lynomessage.setVisibility(View.VISIBLE);
                            rvSuppliesMessage.setVisibility(View.GONE);
                            rvMessage.setVisibility(View.GONE);
                            BadgeDrawable badgeDrawable = ((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment);
                            badgeDrawable.setVisible(false);
                        }

                    }

                    // Unlike the member requests, a failed list load only logs and hides the
                    // spinner; the lists keep what they showed before.
                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
