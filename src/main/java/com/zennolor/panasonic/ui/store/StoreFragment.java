/*
 * The Store tab builds a StoreAdapter that it keeps in MainActivity's static storeAdapter and
 * fills from MainActivity's static storeBeanList. It fetches the list of regions. Picking a region
 * refills the area spinner, and picking an area fetches that postal code's stores and passes them
 * through showStores' type and keyword filter. The member login dialog accepts a password, a
 * biometric replay of the stored password, Google, or Facebook. Each route ends in loggedIn, which
 * saves the member token in preferences and registers the push token. Requests go through call and
 * observer, which show the spinner and add each subscription to disposables, and onDestroyView
 * clears those.
 */
package com.zennolor.panasonic.ui.store;

import static com.zennolor.panasonic.utils.AppUtils.ga;
import static com.zennolor.panasonic.utils.DialogUtils.confirmDialog;
import static com.zennolor.panasonic.utils.DialogUtils.customSystemDialog;
import static com.zennolor.panasonic.utils.Encrypt.allLogout;
import static com.zennolor.panasonic.utils.Encrypt.msg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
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
import com.zennolor.panasonic.net.response.more.LoginResponse;
import com.zennolor.panasonic.net.response.more.LogoutResponse;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;
import com.zennolor.panasonic.net.response.store.LocallListDataJson;
import com.zennolor.panasonic.net.response.store.StoreServiceDataJson;
import com.zennolor.panasonic.ui.slide.ListDrawerPopupView;
import com.zennolor.panasonic.ui.store.adapter.StoreAdapter;
import com.zennolor.panasonic.ui.store.been.LocalBean;
import com.zennolor.panasonic.ui.store.been.StoreBean;
import com.zennolor.panasonic.utils.Encrypt;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;
import com.zennolor.panasonic.utils.Token;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * The Store tab: a region and an area pick the stores of a postal code, which the filter panel
 * narrows by type (F service station, R 3C store, D department store, B dealer) and keyword. A row
 * expands to its contacts; its link opens the store's web page. The tab has the member login like
 * its sibling tabs.
 */
public class StoreFragment extends Fragment {
    /**
     * This collects every request that goes through call, observer or button_login, so
     * onDestroyView can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;
    @BindView(R.id.splocal)
    Spinner splocal;
    @BindView(R.id.sparea)
    Spinner sparea;
    @BindView(R.id.tvnostore)
    TextView tvnostore;
    @BindView(R.id.btcancel)
    Button btcancel;
    @BindView(R.id.lafilter)
    LinearLayout lafilter;
    @BindView(R.id.tvsearch)
    TextView tvsearch;
    @BindView(R.id.image_down)
    ImageView image_down;
    @BindView(R.id.imservicon)
    ImageButton imservicon;
    @BindView(R.id.immassmerchandiser)
    Button immassmerchandiser;
    @BindView(R.id.imdepartment)
    ImageButton imdepartment;
    @BindView(R.id.imdealer)
    ImageButton imdealer;
    @BindView(R.id.etsearchstore)
    EditText etsearchstore;
    @BindView(R.id.btcheck)
    Button btcheck;
    @BindView(R.id.rvstore)
    RecyclerView rvstore;
    @BindView(R.id.imageLogin)
    TextView imageLogin;

    /**
     * This request code marks the Google sign-in result in onActivityResult. Any other code goes
     * to the Facebook callbackManager.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Regions are kept in the same order as splocal's items, so a spinner position indexes this
     * list directly.
     */
    private final List<LocalBean> localBeans = new ArrayList<>();
    /**
     * These are the chosen store type codes. An empty set means no type filter.
     */
    private final Set<String> types = new HashSet<>();
    private Token token;
    private FirebaseAnalytics mFirebaseAnalytics;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * This stays null until facebookLogin runs, so onActivityResult forwards results to it only
     * after a Facebook attempt has started.
     */
    private CallbackManager callbackManager;
    private Dialog dialoglogin;
    private EditText etLoginAccount, etLoginPassword;
    private TextView tv2, tvFastlogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        ((MainActivity) getActivity()).navViewBlock(2);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.VISIBLE);
        token = new Token(getContext());
        String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        // A non-empty saved member token counts as logged in. The token is mirrored into "Encrypt"
        // and the button switches to its logout text.
        if (memberToken != null && !memberToken.equals("")) {
            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
            imageLogin.setText("會員登出");
        }
        msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());
        // The login dialog is built here once per view. Its buttons send analytics events through
        // mFirebaseAnalytics, which is set earlier in this method.
        initLoginDialog();

        // The adapter is replaced on each onViewCreated and stored in a static field. The store
        // list it shows therefore outlives this view.
        MainActivity.storeAdapter = new StoreAdapter();
        // Registering ivlink sends taps on the link to the child-click listener instead of the row
        // click.
        MainActivity.storeAdapter.addChildClickViewIds(R.id.ivlink);
        MainActivity.storeAdapter.setOnItemClickListener((adapter, v, position) -> {
            StoreBean store = MainActivity.storeAdapter.getItem(position);
            // A row tap flips that store's expanded flag. notifyItemChanged then rebinds only that
            // row.
            store.setVisibility(!store.getVisibility());
            adapter.notifyItemChanged(position);
        });
        MainActivity.storeAdapter.setOnItemChildClickListener((adapter, v, position) ->
                NavHostFragment.findNavController(StoreFragment.this).navigate(
                        StoreFragmentDirections.actionStoreFragmentToStoreWebView(MainActivity.storeAdapter.getItem(position).getWebsite())));
        rvstore.setLayoutManager(new LinearLayoutManager(getContext()));
        rvstore.setAdapter(MainActivity.storeAdapter);
        // The search label and the arrow both open the filter panel. Nothing is filtered until
        // btcheck or clear runs.
        tvsearch.setOnClickListener(v -> lafilter.setVisibility(View.VISIBLE));
        image_down.setOnClickListener(v -> lafilter.setVisibility(View.VISIBLE));

        // The region list and splocal's items are replaced together, so their positions stay
        // aligned. A refusal shows its message, because call reports refusals by default.
        call(RetrofitManager.getApiStoreLocal().StoreLocalList(), response -> {
            localBeans.clear();
            List<String> names = new ArrayList<>();
            for (LocallListDataJson.LocalListData local : response.getData().getList()) {
                localBeans.add(new LocalBean(local.getName(), local.getArea()));
                names.add(local.getName());
            }
            splocal.setAdapter(spinnerAdapter(names));
        });
        splocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                List<String> names = new ArrayList<>();
                // The position indexes localBeans, which is valid because of the alignment set
                // when the region list loaded.
                for (LocallListDataJson.AreaListData area : localBeans.get(position).getArea()) {
                    names.add(area.getName());
                }
                sparea.setAdapter(spinnerAdapter(names));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sparea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The region comes from splocal's current position and the area from this
                // position. Region 2 with area 0 loads
                // localBeans.get(2).getArea().get(0).getPostalCode().
                LocalBean local = localBeans.get(splocal.getSelectedItemPosition());
                loadStores(local.getArea().get(position).getPostalCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The simple built-in item layouts are used for both the closed spinner and its drop-down
     * rows.
     */
    private ArrayAdapter<String> spinnerAdapter(List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void loadStores(String postalCode) {
        call(RetrofitManager.getApiStoreService().StoreLocalService(postalCode), response -> {
            // The shared list is cleared only once the answer is accepted. A refused or failed
            // request leaves the previous area's stores in place.
            MainActivity.storeBeanList.clear();
            for (StoreServiceDataJson.StoreServiceData store : response.getData().getList()) {
                MainActivity.storeBeanList.add(new StoreBean(store.getBfType(), store.getStoreName(), store.getAddress(),
                        store.getPhone(), store.getDescription(), store.getEmail(), store.getWebsite()));
            }
            // The new area's stores go straight through the current filter, so chosen types and
            // keyword carry over when the area changes.
            showStores();
        });
    }

    /**
     * Shows the area's stores whose type is among the chosen ones (all when none is chosen) and
     * whose name or address holds the keyword.
     */
    private void showStores() {
        String keyword = etsearchstore.getText().toString().trim();
        List<StoreBean> shown = new ArrayList<>();
        for (StoreBean store : MainActivity.storeBeanList) {
            // With types {"F", "D"}, a store of type "D" is shown and one of type "R" is hidden.
            boolean typeMatches = types.isEmpty() || types.contains(store.getBfType());
            // contains is a case-sensitive substring test. Keyword "Main" matches the address "12
            // Main Rd" but not "12 main rd".
            boolean keywordMatches = keyword.isEmpty() || store.getStoreName().contains(keyword) || store.getAddress().contains(keyword);
            if (typeMatches && keywordMatches) {
                shown.add(store);
            }
        }
        MainActivity.storeAdapter.setList(shown);
        // The no-store text shows whenever the filter leaves nothing, including when the area
        // itself has no stores.
        tvnostore.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void toggleType(View button, String type) {
        // remove returns false when the type was absent, and then it is added. Tapping F with {}
        // gives {F}, and tapping again gives {}. The list itself changes only when showStores
        // runs.
        if (!types.remove(type)) {
            types.add(type);
        }
        // The selected state follows the set, so the button's look always matches whether its type
        // is chosen.
        button.setSelected(types.contains(type));
    }

    public void imservicon(View view) {
        toggleType(view, "F");
    }

    public void immassmerchandiser(View view) {
        toggleType(view, "R");
    }

    public void imdepartment(View view) {
        toggleType(view, "D");
    }

    public void imdealer(View view) {
        toggleType(view, "B");
    }

    public void btcheck(View view) {
        // Applying the filter logs an analytics event, closes the panel and redraws the list.
        ga(mFirebaseAnalytics, "門市查詢", "篩選");
        lafilter.setVisibility(View.GONE);
        showStores();
    }

    public void clear(View view) {
        // Types, button states and keyword are reset together, so the list goes back to the area's
        // full store list.
        types.clear();
        for (View button : new View[]{imservicon, immassmerchandiser, imdepartment, imdealer}) {
            button.setSelected(false);
        }
        etsearchstore.setText("");
        showStores();
    }

    public void choosecancel(View view) {
        // The panel closes without reapplying the list. Types toggled while it was open stay in
        // the set and take effect at the next showStores, such as the next area load.
        lafilter.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_menu)
    public void image_menu() {
        // The drawer opens from the right and is destroyed when dismissed. Tapping outside it does
        // not close it.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(new ListDrawerPopupView(getContext()))
                .show();
        // "store" is saved under "dialog". initLoginDialog checks this key to decide whether to
        // call Encrypt.dialog.
        new SharedPreferencesUtils(getActivity()).setValue("dialog", "store");
    }

    // ____________________ member login, as on the sibling tabs ____________________

    private void initLoginDialog() {
        dialoglogin = new Dialog(getContext(), R.style.selectorDialog);
        dialoglogin.setContentView(R.layout.item_login_dialog);
        dialoglogin.setCanceledOnTouchOutside(false);
        etLoginAccount = dialoglogin.findViewById(R.id.etLoginAccount);
        etLoginPassword = dialoglogin.findViewById(R.id.etLoginPassword);
        tv2 = dialoglogin.findViewById(R.id.tv2);
        tvFastlogin = dialoglogin.findViewById(R.id.tvFastlogin);
        // Fast login is shown only when the "biometric" preference is "1"; see showFastLogin.
        showFastLogin();
        tvFastlogin.setOnClickListener(v -> fastLogin());
        dialoglogin.findViewById(R.id.tvrRegisterMember).setOnClickListener(v -> {
            ga(mFirebaseAnalytics, "會員登入button", "註冊帳號");
            openWeb("https://club.example/Member/PSCPMemRule.aspx");
        });
        dialoglogin.findViewById(R.id.tvForgot).setOnClickListener(v -> {
            ga(mFirebaseAnalytics, "會員登入button", "忘記密碼");
            openWeb("https://club.example/Member/PSCPFgPW1.aspx");
        });
        dialoglogin.findViewById(R.id.btnMemberCancel).setOnClickListener(v -> dialoglogin.cancel());
        dialoglogin.findViewById(R.id.btnMemberLogin).setOnClickListener(v -> login());
        // Email is requested because loginBy3rd sends the Google account's email to the server.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        dialoglogin.findViewById(R.id.btnMemberGoogleLogin).setOnClickListener(v -> {
            ga(mFirebaseAnalytics, "會員登入button", "google 登入");
            log(24);
            // The dialog closes once sign-in starts. The result comes back through
            // onActivityResult under RC_SIGN_IN.
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
            dialoglogin.cancel();
        });
        dialoglogin.findViewById(R.id.btnMemberFBLogin).setOnClickListener(v -> facebookLogin());
        // A failure while reading the preference or inside Encrypt.dialog is only logged, so
        // building the dialog still completes.
        try {
            String dialog = new SharedPreferencesUtils(getActivity()).getValue("dialog");
            if ("store".equals(dialog)) {
                Encrypt.dialog(dialoglogin, getContext());
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    private void showFastLogin() {
        // Only the exact value "1" shows the fast login row. Null, "0" or any other value hides
        // it.
        int visibility = "1".equals(new SharedPreferencesUtils(getActivity()).getValue("biometric")) ? View.VISIBLE : View.GONE;
        tv2.setVisibility(visibility);
        tvFastlogin.setVisibility(visibility);
    }

    /**
     * Every web link from the dialog also closes the dialog.
     */
    private void openWeb(String url) {
        NavHostFragment.findNavController(StoreFragment.this).navigate(StoreFragmentDirections.actionStoreFragmentToStoreWebView(url));
        dialoglogin.cancel();
    }

    public void button_login() {
        // A new Token is built, so the logout request carries the current push token.
        token = new Token(getContext());
        // The button's own text tells which state the screen is in. loggedIn, the logout path and
        // the invalid-token handling in observer all keep that text up to date.
        if (imageLogin.getText().equals("會員登出")) {
            disposables.add(RetrofitManager.getApiLogin().Logout(new LogoutResponse(token.getToken()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer(response -> {
                // Logout goes through observer directly, without the isResponse check that call
                // adds. The preferences below are cleared on any answer the server sends back.
                customSystemDialog(getActivity(), "提示", "登出成功", "確認", (dialog, which) ->
                        msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext()), null, null);
                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", "");
                new SharedPreferencesUtils(getActivity()).setValue("memberToken", "");
                new SharedPreferencesUtils(getActivity()).setValue("test", "您好，請登入");
                new SharedPreferencesUtils(getActivity()).setValue("login", "");
                imageLogin.setText("會員登入");
                // The Google client is signed out as well, so a logged-out member is also logged
                // out of Google sign-in here.
                mGoogleSignInClient.signOut();
            })));
        } else {
            log(12);
            // The background behind the dialog is dimmed to half strength.
            WindowManager.LayoutParams window = dialoglogin.getWindow().getAttributes();
            window.dimAmount = 0.5f;
            dialoglogin.getWindow().setAttributes(window);
            dialoglogin.show();
            dialoglogin.setCanceledOnTouchOutside(false);
            // The fast login row is refreshed on each opening, because the "biometric" preference
            // may have changed since the dialog was built.
            showFastLogin();
        }
    }

    public void login() {
        ga(mFirebaseAnalytics, "會員登入button", "登入");
        log(22);
        // Newlines are removed from both inputs, but other whitespace is kept.
        String account = etLoginAccount.getText().toString().replaceAll("\n", "");
        String password = etLoginPassword.getText().toString().replaceAll("\n", "");
        // NO_WRAP keeps the encoding on one line. Account "abc" is stored as "YWJj".
        String encodedAccount = Base64.encodeToString(account.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String storedAccount = new SharedPreferencesUtils(getActivity()).getValue("acc");
        // Logging in with an account other than the stored one turns fast login off. With nothing
        // stored, the flag is left alone.
        if (storedAccount != null && !storedAccount.equals(encodedAccount)) {
            new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
        }
        // Both values are saved before the request is sent, whatever its outcome.
        new SharedPreferencesUtils(getActivity()).setValue("acc", encodedAccount);
        new SharedPreferencesUtils(getActivity()).setValue("pass", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        loginByPassword(account, password);
    }

    private void loginByPassword(String account, String password) {
        // loginName is null here, so loggedIn leaves the "login" preference unchanged.
        call(RetrofitManager.getApiLogin().Login(new LoginResponse(account, password)), response -> {
            etLoginAccount.setText("");
            etLoginPassword.setText("");
            loggedIn(null, response.getData().getToken(), response.getData().getName());
        });
    }

    public void fastLogin() {
        ga(mFirebaseAnalytics, "會員登入button", "快速登入");
        // The callbacks run on the main executor, so they may touch views and start requests.
        BiometricPrompt biometricPrompt = new BiometricPrompt(getActivity(), ContextCompat.getMainExecutor(getContext()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // ERROR_NO_BIOMETRICS gets a hint to enable face or fingerprint
                        // recognition. Every other error, including the negative button, asks the
                        // user to type the account and password.
                        Toast.makeText(FacebookSdk.getApplicationContext(), errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS
                                ? "請前往手機設定開啟(臉部/指紋)辨識功能" : "請輸入帳號密碼", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        SharedPreferencesUtils prefs = new SharedPreferencesUtils(getActivity());
                        // The stored account and password are decoded and sent as in login.
                        // Nothing is stored again on this path.
                        loginByPassword(new String(Base64.decode(prefs.getValue("acc"), Base64.NO_WRAP), StandardCharsets.UTF_8),
                                new String(Base64.decode(prefs.getValue("pass"), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    }
                });
        biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("請感應指紋")
                .setSubtitle("")
                .setNegativeButtonText("使用一般帳號登入")
                .build());
    }

    public void facebookLogin() {
        ga(mFirebaseAnalytics, "會員登入button", "fb登入");
        log(23);
        // A new CallbackManager is made on each attempt. onActivityResult passes results to
        // whichever one is current.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
        LoginButton loginButton = dialoglogin.findViewById(R.id.login_button);
        loginButton.setReadPermissions("email");
        loginButton.setFragment(this);
        // The callback is registered through the dialog's LoginButton on the same callbackManager
        // that onActivityResult feeds.
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    try {
                        // getString throws JSONException when the profile has no email. That case
                        // is only logged, and no login is attempted.
                        loginBy3rd("FB", "Facebook", object.getString("email"));
                    } catch (JSONException e) {
                        Logger.e(e.toString());
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // A cancelled login and a failed one show the same message.
                confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
            }

            @Override
            public void onError(FacebookException exception) {
                confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. That is only
                // logged.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                loginBy3rd("Google", "Google", account.getEmail());
            } catch (ApiException e) {
                Logger.e("Google sign in failed " + e);
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loginBy3rd(String kind, String loginName, String email) {
        disposables.add(RetrofitManager.getApiLogin().Login3rd(new Login3rdResponse(kind, email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer(response -> {
                    // This check is made here because loginBy3rd subscribes through observer
                    // directly, not through call.
                    if (ResponseManager.isResponse(response)) {
                        // A third-party login stores no password for the biometric replay, so fast
                        // login is turned off.
                        new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                        loggedIn(loginName, response.getData().getToken(), response.getData().getName());
                    } else {
                        confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                        // A refusal shows the server's message and then opens the third-party
                        // member page in the web view.
                        openWeb("https://club.example/Member/Logined/PSCPMem3rd.aspx");
                    }
                })));
    }

    /**
     * loginName is null for password and fast login. It is the provider name for Google or
     * Facebook, and only then is it saved as "login".
     */
    private void loggedIn(String loginName, String memberToken, String name) {
        if (loginName != null) {
            new SharedPreferencesUtils(getActivity()).setValue("login", loginName);
        }
        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
        new SharedPreferencesUtils(getActivity()).setValue("memberToken", memberToken);
        new SharedPreferencesUtils(getActivity()).setValue("test", name);
        // The button switches to logout only for a non-empty token.
        if (!memberToken.equals("")) {
            imageLogin.setText("會員登出");
        }
        dialoglogin.cancel();
        token = new Token(getContext());
        // The push token is registered right after login. showRefusal is false, so a refusal stays
        // silent while an accepted answer's message is shown.
        call(RetrofitManager.getApiNotify().AddPushToken(new NotifyResponse("1", token.getToken())),
                response -> confirmDialog(getActivity(), "提示", response.getMessage(), "確認"), false);
        // The success dialog refreshes the message badge when confirmed.
        customSystemDialog(getActivity(), "提示", "登入成功", "確認", (dialog, which) ->
                msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext()), null, null);
    }

    private void log(int appFuncId) {
        // This usage log is not added to disposables and does not show the spinner. It can finish
        // after the view is gone and only logs.
        RetrofitManager.getApiLog().Log(new LogResponse(appFuncId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> Logger.d("onNext(" + response + ")"), e -> Logger.e("onError()" + e));
    }

    private <A extends PanasonicResponse> void call(Observable<A> request, Consumer<A> onSuccess) {
        // Refusals are shown by default.
        call(request, onSuccess, true);
    }

    /**
     * Runs a request with the spinner shown; a success answer goes to onSuccess, another answer's
     * message is shown when showRefusal is set.
     */
    private <A extends PanasonicResponse> void call(Observable<A> request, Consumer<A> onSuccess, boolean showRefusal) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer(response -> {
                    // onSuccess runs only for answers that ResponseManager.isResponse accepts.
                    if (ResponseManager.isResponse(response)) {
                        onSuccess.accept(response);
                    } else if (showRefusal) {
                        confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                    }
                })));
    }

    private <A extends PanasonicResponse> DisposableObserver<A> observer(Consumer<A> onNext) {
        return new DisposableObserver<A>() {
            @Override
            protected void onStart() {
                // bringToFront keeps the spinner above the list and panels while a request runs.
                loadingSpinKit.bringToFront();
                loadingSpinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(A response) {
                Logger.d("onNext(" + response + ")");
                // onNext does not hide the spinner. onComplete or onError does that afterwards.
                onNext.accept(response);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("onError()" + e.toString());
                // The spinner is hidden on any error, because onComplete will not follow.
                loadingSpinKit.setVisibility(View.GONE);
                // An error whose text equals the toast_voice_shot_on string gets the network
                // message.
                if (e.toString().equals(getString(R.string.toast_voice_shot_on))) {
                    confirmDialog(getActivity(), "提示", "出現非預期錯誤 : 請檢查網路狀態", "確認");
                } else if (e instanceof HttpException) {
                    // For HTTP errors, the error body's stream text is compared with the two forms
                    // below.
                    String body = ((HttpException) e).response().errorBody().byteStream().toString();
                    if (body.equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()") || body.equals("[size=0].inputStream()")) {
                        // On a match, allLogout runs with the push token, the button resets to
                        // login, and the Google client is signed out.
                        allLogout(token.getToken(), getActivity());
                        imageLogin.setText("會員登入");
                        mGoogleSignInClient.signOut();
                    }
                }
            }

            @Override
            public void onComplete() {
                loadingSpinKit.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels the pending requests added here so their callbacks do not reach
        // destroyed views. The container stays usable for the next view.
        disposables.clear();
    }
}
