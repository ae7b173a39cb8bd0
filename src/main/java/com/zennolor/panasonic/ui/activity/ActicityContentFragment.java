/*
 * A single activity's detail page is shown here, and a member can join that activity from it. The
 * page also carries a login dialog that supports account and password, a biometric quick login
 * from stored credentials, Google and Facebook. The activity id and the page type come from the
 * navigation arguments, and the page loads its detail when the view is created. Each successful
 * login stores the returned token under both "Encrypt" and "memberToken", registers the push token
 * and reloads the detail so the join button matches the member. Each Rx subscription is collected
 * in one CompositeDisposable, which is cleared when the view is destroyed. onViewCreated must run
 * before any button is tapped, because it builds the dialog, the biometric prompt info and the
 * Google client that the click handlers use.
 */
package com.zennolor.panasonic.ui.activity;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.activity.ActivityContentDataJson;
import com.zennolor.panasonic.net.response.activity.ActivityResponse;
import com.zennolor.panasonic.net.response.log.LogResponse;
import com.zennolor.panasonic.net.response.more.Login3rdResponse;
import com.zennolor.panasonic.net.response.more.LoginBy3rdDataJson;
import com.zennolor.panasonic.net.response.more.LoginResponse;
import com.zennolor.panasonic.net.response.more.MoreLoginDataJson;
import com.zennolor.panasonic.net.response.notify.NotifyResponse;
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
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Fragment whose fields are shared by the click handlers and the Rx, biometric, Google and
 * Facebook callbacks below. Those callbacks run later on the main thread, so any field they read
 * must already be set by onViewCreated or by the handler that started them.
 */
public class ActicityContentFragment extends Fragment {
    /**
     * Holds every request subscription this fragment makes, including the nested ones started
     * inside success callbacks. onDestroyView clears it, which disposes the pending ones so their
     * callbacks stop touching views that no longer exist. After clear() the container can still
     * accept new additions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    // 中間動畫
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    /**
     * Credentials for the next Login request. The password button fills them from the dialog's
     * text fields, and the biometric path fills them from the Base64 values stored under "acc" and
     * "pass". If decoding throws in the biometric path, they keep whatever values they held
     * before.
     */
    String account,password;
    /**
     * Created fresh on each Facebook button tap. onActivityResult forwards every result whose
     * request code is not the Google one to this manager.
     */
    CallbackManager callbackManager;

    /**
     * Main-thread executor for biometric callbacks. It is set on each tap of the quick-login text,
     * just before the prompt is built.
     */
    private Executor executor;
    /**
     * Rebuilt on every quick-login tap, so only the most recent prompt's callback is live.
     */
    private BiometricPrompt biometricPrompt;
    /**
     * Prompt texts built once in onViewCreated and reused by each authenticate call.
     */
    private BiometricPrompt.PromptInfo promptInfo;

    /**
     * Analytics handle passed to AppUtils.ga for the login dialog's button events. It is set in
     * onViewCreated.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    //fb
    LoginButton login_button;
    //手機token
    private Token phoneToken;
    /**
     * Separate Token instance from phoneToken. Its getToken value is what each invalid-token error
     * handler passes to Encrypt.allLogout.
     */
    private Token token;

    /**
     * Page type from the navigation arguments. The back button compares it with "activity", so it
     * must be non-null before that tap.
     */
    String type; //活動還是news
    /**
     * Activity id from the navigation arguments. It goes into every ActivityResponse sent for the
     * detail fetch and for the join request.
     */
    String actId; //活動編號

    //google
    private static final int RC_SIGN_IN = 9001;
    /**
     * Built in onViewCreated with the email scope. signIn uses it to start the account picker and
     * signOut uses it to clear the Google session.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Join handler. It first copies a stored member token into "Encrypt" and then always sends
     * ActAddMem. Whether the user is logged in is checked only after the server answers. With no
     * token, the reply is still received, but the user is asked to log in and the server's result
     * is not shown.
     */
    @OnClick(R.id.btAddActivity)
    public void add_activity(){
        //re token
        String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
        // A null or empty memberToken leaves "Encrypt" as it is, so a token kept only under
        // "Encrypt" still counts as logged in.
        if (memberToken == null || memberToken.equals("")){

        }else{
            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
        }

        // Runs the request on the io scheduler and delivers the callbacks on the main thread, so
        // onNext, onError and onComplete may touch views directly.
        disposables.add(RetrofitManager
                .getApiActivityContent()
                .ActAddMem(new ActivityResponse(actId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

                    @Override
                    protected void onStart() {
                        // onStart is called during subscribeWith on the calling thread, before the
                        // response arrives. This is why the spinner is shown and the UI locked
                        // before any result can be delivered.
                        super.onStart();
                        //最上層
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                        // The lock is undone in both onError and onComplete, because an Rx stream
                        // ends with exactly one of the two. Without both calls, a failed request
                        // would leave the screen unusable.
                        AppUtils.disableUI(getActivity());   // 当执行异步任务时调用禁用UI控制
                    }

                    @Override
                    public void onNext(@NonNull PanasonicResponse response) {
                        Logger.d("onNext(" + response + ")");
                        //檢查有無token
                        String memberToken = new SharedPreferencesUtils(getActivity()).getValue("Encrypt");
                        if (memberToken == null || memberToken.equals("")){
                            // Shows a login-required notice. Its confirm button opens the login
                            // dialog with a 50% dimmed background, and tapping outside the dialog
                            // does not close it.
                            DialogUtils.customSystemDialog(getActivity(), "提示", "請先登入會員", "確認",
                                    (di, which) -> {
                                        WindowManager.LayoutParams lp = dialoglogin.getWindow().getAttributes();
                                        lp.dimAmount = 0.5f;
                                        dialoglogin.getWindow().setAttributes(lp);
                                        dialoglogin.show();
                                        dialoglogin.setCanceledOnTouchOutside(false);

                                        // The quick-login row depends on the stored "biometric"
                                        // flag. "1" shows the row, any other stored value hides
                                        // it, and null leaves the visibility the layout gave it.
                                        // Within this class the flag is only ever set to "0".
                                        String biometric = new SharedPreferencesUtils(getActivity()).getValue("biometric");
                                        if (biometric != null){
                                            if (biometric.equals("1")){
                                                tv2.setVisibility(View.VISIBLE);
                                                tvFastlogin.setVisibility(View.VISIBLE);

                                            }else {
                                                tv2.setVisibility(View.GONE);
                                                tvFastlogin.setVisibility(View.GONE);
                                            }
                                        }
                                    }, null, null);
                        }else if (!ResponseManager.isResponse(response)){
                            // The user has a token but the server refused the join, so its message
                            // is shown and the button stays active for another try.
                            DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                        }else{
                            // Join succeeded. The button switches to the joined label with white
                            // text and the shared background, and is disabled so the same activity
                            // cannot be joined twice from this page.
                            DialogUtils.confirmDialog(getActivity(), "提示", "參加成功", "確認");
                            btAddActivity.setText("已參加過活動");
                            //set字體顏色
                            btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                            //set按鈕背景顏色
                            btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                            btAddActivity.setEnabled(false);
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The offline case is found by comparing the error's text with the string
                        // resource toast_voice_shot_on. Only an exact match shows the
                        // network-check dialog.
                        Logger.e("onError()" + e.toString());
                        //無外網處理
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                            DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        }else if (e instanceof HttpException){
                            // For HTTP errors, the string form of the error body's byte stream is
                            // compared with two fixed texts: one that contains ErrCode 416 and one
                            // for a zero-size body. Either match hands the stored token to
                            // Encrypt.allLogout. Unlike the detail loader, this handler does not
                            // also sign out of Google.
                            HttpException httpEx = (HttpException) e;
                            //判斷Token是否過期
                            if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                //全部登出
                                Encrypt.allLogout(token.getToken(),getActivity());
                            }
                        }
                        // Hides the page spinner and releases the UI lock on failure. This is
                        // needed because onComplete is not called after onError.
                        loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                        AppUtils.enableUI(getActivity());        // 当执行异步时
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        // Normal end of the join stream: the same cleanup as in onError.
                        loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                        AppUtils.enableUI(getActivity());        // 当执行异步时
                    }
                }));
    }

    /**
     * Shared collapse state for the conditions text: 0 means shown and 1 means hidden. Both toggle
     * handlers read and flip this one field, so the state stays in step whichever view is tapped.
     */
    int collapseState = 0;
    @BindView(R.id.imUp)
    ImageView imUp;
    /**
     * Bound to the conditions text itself, so a tap on the visible text hides it. Once the text is
     * GONE it receives no clicks, so the title tap is the only way to show it again.
     */
    @OnClick(R.id.tvActCnd)
    public void activity_method(){
        // 0 显示  1 不显示
        if(collapseState == 0){
            // Trace from state 0: the text is hidden, the arrow switches to the gray icon and the
            // state becomes 1. The next tap reverses each of these steps.
            tvActCnd.setVisibility(View.GONE);
            imUp.setBackgroundResource(R.mipmap.icon_grayarrow);
            collapseState = 1;
        } else {
            imUp.setBackgroundResource(R.mipmap.icon_toparrow);
            tvActCnd.setVisibility(View.VISIBLE);
            collapseState = 0;

        }
    }
    /**
     * Same toggle bound to the title. For example, tapping the title twice from state 0 hides the
     * text, then shows it again with the top arrow, and ends back at state 0.
     */
    @OnClick(R.id.tvContentTitle)
    public void activity_method_title(){
        if(collapseState == 0){
            tvActCnd.setVisibility(View.GONE);
            imUp.setBackgroundResource(R.mipmap.icon_grayarrow);
            collapseState = 1;
        } else {
            imUp.setBackgroundResource(R.mipmap.icon_toparrow);
            tvActCnd.setVisibility(View.VISIBLE);
            collapseState = 0;

        }
    }
    //上一頁按鈕
    @OnClick(R.id.backNewsFragment)
    public void backNewsFragment(){
        // Returns to the list that opened this page. "activity" goes to the activity list, and any
        // other type goes to the home fragment.
        if (type.equals("activity")){
            NavHostFragment.findNavController(ActicityContentFragment.this).navigate(R.id.activityFragment);
        }else{
            NavHostFragment.findNavController(ActicityContentFragment.this).navigate(R.id.HomeFragment);
        }
    }

    // dialog登入
    private Dialog dialoglogin;
    /**
     * The dialog's views are looked up with findViewById in onViewCreated, not bound by
     * ButterKnife, because they live in the dialog's own layout rather than in the fragment view.
     */
    Button btnMemberLogin;
    Button btnMemberCancel;
    Button btnMemberGoogleLogin;
    Button btnMemberFBLogin;
    TextView tvrRegisterMember;
    TextView tvForgot;
    /**
     * Quick-login text. It is shown or hidden by the "biometric" flag each time the join flow
     * opens the dialog.
     */
    TextView tvFastlogin;
    TextView tv2;
    /**
     * Spinner inside the dialog. Only the biometric login uses it, so that flow shows progress
     * above the dialog rather than on the page behind it.
     */
    SpinKitView loading;
    //dialog 輸入帳號密碼
    EditText etLoginAccount;
    /**
     * Both text fields are cleared after a successful password login, so reopening the dialog
     * starts empty.
     */
    EditText etLoginPassword;
    //收藏(+會員)icon
    @BindView(R.id.imCheckAddMember)
    ImageView imCheckAddMember;
    /**
     * Views filled from the detail response. The gift image, name and label are hidden together
     * when the gift image is empty.
     */
    @BindView(R.id.tvActDscpt)
    TextView tvActDscpt;
    @BindView(R.id.imGiftImg)
    ImageView imGiftImg;
    @BindView(R.id.tvGift)
    TextView tvGift;
    @BindView(R.id.tvImgName)
    TextView tvImgName;
    @BindView(R.id.tvActCnd)
    TextView tvActCnd;
    /**
     * Join control, typed as a TextView. Each path that disables it also sets white text and the
     * bg_add_activity background, and only its label changes between the ended and joined states.
     */
    @BindView(R.id.btAddActivity)
    TextView btAddActivity;
    @BindView(R.id.imTitleImage)
    ImageView imTitleImage;

    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;

    @BindView(R.id.tvTimeFrTo)
    TextView tvTimeFrTo;
    @BindView(R.id.tvPublishDate)
    TextView tvPublishDate;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container and binds every @BindView field. Every use
        // of those fields in later callbacks depends on this bind having run.
        View view = inflater.inflate(R.layout.fragment_activity_content,container,false);
        ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup order: analytics, hide the bottom navigation, read the arguments, start the detail
        // fetch, then build the login dialog and its listeners. The fetch delivers its results on
        // the main thread only after this method returns, so the dialog fields are ready before
        // onNext runs.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        ((MainActivity) getActivity()).navViewBlock(2);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);
        //手機TOKEN
        phoneToken = new Token(getContext());
        // Both Token objects are created from the same context. phoneToken is replaced again after
        // each login, right before it is sent to the push endpoint.
        token = new Token(getContext());
        // 取得活動編號
        actId = ActicityContentFragmentArgs.fromBundle(getArguments()).getActId();
        // Both values come from the generated navigation-argument class, so the arguments bundle
        // must carry actId and type.
        type = ActicityContentFragmentArgs.fromBundle(getArguments()).getType();

        // First detail load for actId. On success it fills the header, description, gift,
        // conditions and join button, and it sets the member icon from the stored token.
        disposables.add(RetrofitManager
                .getApiActivityContent()
                .GetActDetail(new ActivityResponse(actId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<ActivityContentDataJson>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        //最上層
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                        AppUtils.disableUI(getActivity());   // 当执行异步任务时调用禁用UI控制
                    }

                    @Override
                    public void onNext(@NonNull PanasonicResponse<ActivityContentDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        // Only a response that ResponseManager accepts fills the views. Otherwise
                        // the server's message is shown in a dialog and the page stays as the
                        // layout left it.
                        if (ResponseManager.isResponse(response)) {

                            // Glide loads the title image from the URL in the response into the
                            // header view, asynchronously.
                            Glide.with(getContext()).load(response.getData().getTitlePageImg()).into(imTitleImage);
                            tvContentTitle.setText(response.getData().getActTitle());
                            tvTimeFrTo.setText(response.getData().getTimeFrTo());
                            tvPublishDate.setText(response.getData().getPublishDate());
                            tvActDscpt.setText(response.getData().getActDscpt());
                            //判斷活動贈品有無圖片
                            if (response.getData().getGiftImg().equals("")){
                                // An empty gift-image value hides the gift image, name and label
                                // together. Any other value loads the image and sets the gift
                                // name.
                                imGiftImg.setVisibility(View.GONE);
                                tvImgName.setVisibility(View.GONE);
                                tvGift.setVisibility(View.GONE);
                            }else{
                                Glide.with(getContext()).load(response.getData().getGiftImg()).into(imGiftImg);
                                tvImgName.setText(response.getData().getGiftName());
                            }

                            // The conditions text is set whether or not it is collapsed, so a
                            // hidden block shows current data when it is expanded again.
                            tvActCnd.setText(response.getData().getActCnd());
                            //活動結束
                            if (response.getData().getIsOnline().equals("0")){
                                // An isOnline value of "0" marks the activity as ended and
                                // disables the button. Any other value leaves the layout's enabled
                                // join button until the chkAct check below.
                                btAddActivity.setText("活動結束");
                                //set字體顏色
                                btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                //set按鈕背景顏色
                                btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                btAddActivity.setEnabled(false);
                            }
                            //判斷是否有參加過活動
                            if (response.getData().getChkAct().equals("1")){
                                //判斷活動是否結束
                                if (response.getData().getIsOnline().equals("0")){
                                    // chkAct "1" means this member has already joined. The nested
                                    // isOnline check keeps the ended label for ended activities.
                                    // Trace: isOnline "0" with chkAct "1" gives ended; isOnline
                                    // "1" with chkAct "1" gives joined; chkAct "0" keeps the
                                    // result of the block above.
                                    btAddActivity.setText("活動結束");
                                    //set字體顏色
                                    btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                    //set按鈕背景顏色
                                    btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                    btAddActivity.setEnabled(false);

                                }else{
                                    // Joined but still running: same styling as ended, with the
                                    // joined label, and the button disabled.
                                    btAddActivity.setText("已參加過活動");
                                    //set字體顏色
                                    btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                    //set按鈕背景顏色
                                    btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                    //按鈕不能按
                                    btAddActivity.setEnabled(false);
                                }
                            }

                            //tokn直接放token
                            String membertoken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                            // Copies a non-empty memberToken into "Encrypt" before the icon check
                            // below reads "Encrypt".
                            if (membertoken == null || membertoken.equals("")){

                            }else{
                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", membertoken);
                            }

                            String memberToken = new SharedPreferencesUtils(getActivity()).getValue("Encrypt");
                            if (memberToken == null || memberToken.equals("")){
                                // Gray icon when no token is stored, brown icon when one is. The
                                // login success paths later set it to brown without reloading.
                                imCheckAddMember.setBackgroundResource(R.mipmap.icon_item_pressedgray_24);
                            }else{
                                imCheckAddMember.setBackgroundResource(R.mipmap.icon_item_pressed_brown_24);
                            }

                        } else {
                            // The server rejected the detail request. Its message is shown and no
                            // view is filled.
                            DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());
                        //無外網處理
                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                            DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                        }else if (e instanceof HttpException){
                            // Same two fixed error-body texts as elsewhere. This handler is one of
                            // the few that also calls signOut to end the Google session after
                            // Encrypt.allLogout.
                            HttpException httpEx = (HttpException) e;
                            //判斷Token是否過期
                            if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                //全部登出
                                Encrypt.allLogout(token.getToken(),getActivity());
                                // Clears only the Google sign-in client's session. The Facebook
                                // session is left as it is.
                                signOut();
                            }
                        }
                        // Same cleanup as onComplete, because after onError no onComplete call
                        // follows.
                        loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                        AppUtils.enableUI(getActivity());        // 当执行异步时
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                        AppUtils.enableUI(getActivity());        // 当执行异步时
                    }
                }));

//---------dialog login ----------------------------------------------------------------------------------------------------------------------------------------------------------

        dialoglogin = new Dialog(getContext(), R.style.selectorDialog);
        // The dialog is built once per view, with the selectorDialog style. The join flow and the
        // success callbacks show and cancel this one instance.
        dialoglogin.setContentView(R.layout.item_login_dialog);
        // Tapping outside does not close the dialog. Only the cancel button, a successful login or
        // a navigation link closes it.
        dialoglogin.setCanceledOnTouchOutside(false);

        btnMemberLogin =dialoglogin.findViewById(R.id.btnMemberLogin);
        btnMemberCancel =dialoglogin.findViewById(R.id.btnMemberCancel);
        btnMemberGoogleLogin =dialoglogin.findViewById(R.id.btnMemberGoogleLogin);
        btnMemberFBLogin =dialoglogin.findViewById(R.id.btnMemberFBLogin);
        // Facebook's LoginButton from the dialog layout. The Facebook handler sets its
        // permissions, fragment and callback on each tap.
        login_button = dialoglogin.findViewById(R.id.login_button);

        tvrRegisterMember =dialoglogin.findViewById(R.id.tvrRegisterMember);
        tvForgot =dialoglogin.findViewById(R.id.tvForgot);
        tv2 =dialoglogin.findViewById(R.id.tv2);
        tvFastlogin = dialoglogin.findViewById(R.id.tvFastlogin);
        // The dialog's own spinner. It is separate from loadingSpinKit, which sits in the page
        // under the dialog.
        loading = dialoglogin.findViewById(R.id.loading);

        //dialog 生物辨識
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("請感應指紋")
                .setSubtitle("")
                .setNegativeButtonText("使用一般帳號登入")
                .build();
        // Quick login: a biometric check that, on success, logs in again with the stored account
        // and password.
        tvFastlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event with the login-dialog category before the prompt
                // opens.
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","忘記密碼");
                // Main-thread executor, so the authentication callbacks can show Toasts and touch
                // views directly.
                executor = ContextCompat.getMainExecutor(getContext());

                // A new prompt is bound to the host activity on each tap, and its callback
                // captures this fragment's fields.
                biometricPrompt = new BiometricPrompt(getActivity(),
                        executor, new BiometricPrompt.AuthenticationCallback() {

                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // No enrolled biometrics leads to a settings hint. Any other error,
                        // including the negative button labelled for normal account login, tells
                        // the user to type their account and password. The Toasts use the Facebook
                        // SDK's application context.
                        if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS){
                            Toast.makeText(FacebookSdk.getApplicationContext(), "請前往手機設定開啟(臉部/指紋)辨識功能", Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(FacebookSdk.getApplicationContext(), "請輸入帳號密碼", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        // The finger or face matched. The stored credentials are decoded and sent
                        // through the same Login endpoint as the password button.
                        super.onAuthenticationSucceeded(result);

                        //重新登入
                        String decodedAccount = null;
                        try {
                            // Stored values are Base64 with NO_WRAP over UTF-8 bytes, the same
                            // encoding the password button writes. For example, "YWJj" decodes
                            // back to "abc".
                            String acc = new SharedPreferencesUtils(getActivity()).getValue("acc");//取得acc
                            decodedAccount = new String(Base64.decode(acc, Base64.NO_WRAP), "utf-8");//解碼acc
                            String pass = new SharedPreferencesUtils(getActivity()).getValue("pass");//取得pass
                            String decodedPassword = new String(Base64.decode(pass, Base64.NO_WRAP), "utf-8");//解碼pass
                            account = decodedAccount;
                            // Only assigned after both values decode. If decoding throws, the
                            // login below sends the previous account and password.
                            password = decodedPassword;

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Login with the decoded credentials. Its onStart shows only the dialog's
                        // spinner and does not lock the UI, so the dialog stays interactive while
                        // the request runs.
                        disposables.add(RetrofitManager
                                .getApiLogin()
                                .Login(new LoginResponse(account,password))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<PanasonicResponse<MoreLoginDataJson>>() {

                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                        //最上層
                                        loading.bringToFront();
                                        loading.setVisibility(View.VISIBLE); //启用动画

                                    }

                                    @Override
                                    public void onNext(@NonNull PanasonicResponse<MoreLoginDataJson> response) {
                                        Logger.d("onNext(" + response + ")");
                                        // On success, a confirm dialog is shown whose button runs
                                        // Encrypt.msg on the message tab's badge. The login dialog
                                        // closes at once and does not wait for that button.
                                        if (ResponseManager.isResponse(response)) {

                                            DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認",
                                                    (di, which) -> {

                                                        Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());

                                                    }, null, null);
                                            dialoglogin.cancel();

                                            // Turns the member icon brown right away instead of
                                            // waiting for the detail reload.
                                            imCheckAddMember.setBackgroundResource(R.mipmap.icon_item_pressed_brown_24);

                                            //一般登入
                                            new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                            // The new token is written under both keys, and the
                                            // member name under "test". This path leaves "acc",
                                            // "pass" and the "biometric" flag unchanged.
                                            new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                            new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());

                                            //檢查有無token
                                            String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                            // Copies memberToken into "Encrypt" again. Because the
                                            // same token was just written to both keys, "Encrypt"
                                            // ends equal to it.
                                            if (memberToken == null || memberToken.equals("")){

                                            }else{
                                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                                            }

                                            // Rebuilds the phone token right before it is
                                            // registered, so the registration sends the value read
                                            // at this moment.
                                            phoneToken = new Token(getContext());
                                            // Registers the phone token for push with the first
                                            // argument "1". This request and the detail reload
                                            // below run at the same time, and neither waits for
                                            // the other.
                                            disposables.add(RetrofitManager
                                                    //接口 api網址
                                                    .getApiNotify()
                                                    .AddPushToken(new NotifyResponse("1",phoneToken.getToken()))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new DisposableObserver<PanasonicResponse>() {

                                                        @Override
                                                        protected void onStart() {
                                                            super.onStart();
                                                            //最上層
                                                            loadingSpinKit.bringToFront();
                                                            loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                        }

                                                        @Override
                                                        public void onNext(@NonNull PanasonicResponse response) {
                                                            Logger.d("onNext(" + response + ")");
                                                            // Only an accepted response shows the server's
                                                            // message. A rejected one is only logged through
                                                            // onNext.
                                                            if (ResponseManager.isResponse(response)){
                                                                DialogUtils.confirmDialog(getActivity(), "提示" , response.getMessage(), "確認");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(@NonNull Throwable e) {
                                                            Logger.e("onError()" + e.toString());
                                                            //無外網處理
                                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                                DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                            }else if (e instanceof HttpException){
                                                                HttpException httpEx = (HttpException) e;
                                                                //判斷Token是否過期
                                                                if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                                    //全部登出
                                                                    Encrypt.allLogout(token.getToken(),getActivity());
                                                                    // This push-registration error handler also ends the
                                                                    // Google session, which the same handler in the
                                                                    // other login paths does not do.
                                                                    signOut();
                                                                }
                                                            }
                                                            // Hides only the page spinner. This request never
                                                            // locked the UI, so there is nothing to release.
                                                            loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            Logger.d("onComplete()");
                                                            loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                        }
                                                    }));
                                            //RF CONTENT
                                            disposables.add(RetrofitManager
                                                    .getApiActivityContent()
                                                    .GetActDetail(new ActivityResponse(actId))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new DisposableObserver<PanasonicResponse<ActivityContentDataJson>>() {

                                                        // Detail reload after login, so the join button
                                                        // reflects this member's chkAct. Only the button is
                                                        // updated; the header, gift and conditions stay as
                                                        // the first load set them.
                                                        @Override
                                                        protected void onStart() {
                                                            super.onStart();
                                                            //最上層
                                                            loadingSpinKit.bringToFront();
                                                            loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                            AppUtils.disableUI(getActivity());   // 当执行异步任务时调用禁用UI控制
                                                        }

                                                        @Override
                                                        public void onNext(@NonNull PanasonicResponse<ActivityContentDataJson> response) {
                                                            Logger.d("onNext(" + response + ")");
                                                            // Same nested rule as the first load: ended wins
                                                            // over joined. For example, isOnline "0" with chkAct
                                                            // "1" leaves the ended label.
                                                            if (ResponseManager.isResponse(response)) {
                                                                //活動結束
                                                                if (response.getData().getIsOnline().equals("0")){
                                                                    btAddActivity.setText("活動結束");
                                                                    //set字體顏色
                                                                    btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                                    //set按鈕背景顏色
                                                                    btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                                    btAddActivity.setEnabled(false);
                                                                }
                                                                //判斷是否有參加過活動
                                                                if (response.getData().getChkAct().equals("1")){
                                                                    //判斷活動是否結束
                                                                    if (response.getData().getIsOnline().equals("0")){
                                                                        btAddActivity.setText("活動結束");
                                                                        //set字體顏色
                                                                        btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                                        //set按鈕背景顏色
                                                                        btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                                        btAddActivity.setEnabled(false);

                                                                    }else{
                                                                        btAddActivity.setText("已參加過活動");
                                                                        //set字體顏色
                                                                        btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                                        //set按鈕背景顏色
                                                                        btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                                        //按鈕不能按
                                                                        btAddActivity.setEnabled(false);
                                                                    }
                                                                }


                                                            } else {
                                                                // A rejected reload shows the server's message and
                                                                // leaves the button in its previous state.
                                                                DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(@NonNull Throwable e) {
                                                            Logger.e("onError()" + e.toString());
                                                            //無外網處理
                                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                                DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                            }else if (e instanceof HttpException){
                                                                // Invalid-token or empty error body: the stored
                                                                // token is passed to Encrypt.allLogout. This reload
                                                                // does not sign out of Google.
                                                                HttpException httpEx = (HttpException) e;
                                                                //判斷Token是否過期
                                                                if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                                    //全部登出
                                                                    Encrypt.allLogout(token.getToken(),getActivity());
                                                                }
                                                            }
                                                            // Releases the lock taken in onStart, because no
                                                            // onComplete call follows an error.
                                                            loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                            AppUtils.enableUI(getActivity());        // 当执行异步时
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            Logger.d("onComplete()");
                                                            loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                            AppUtils.enableUI(getActivity());        // 当执行异步时
                                                        }
                                                    }));

                                        } else {
                                            // Login refused: the message is shown over the dialog
                                            // and the dialog stays open, so the user can fall back
                                            // to typing credentials.
                                            DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        Logger.e("onError()" + e.toString());
                                        //無外網處理
                                        if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                            DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                        }else if (e instanceof HttpException){
                                            HttpException httpEx = (HttpException) e;
                                            //判斷Token是否過期
                                            if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                //全部登出
                                                Encrypt.allLogout(token.getToken(),getActivity());
                                            }
                                        }
                                        // Hides the dialog spinner shown in onStart. The page
                                        // spinner and the UI lock were not used by this request.
                                        loading.setVisibility(View.GONE); //隐藏动画
                                    }

                                    @Override
                                    public void onComplete() {
                                        Logger.d("onComplete()");
                                        loading.setVisibility(View.GONE); //隐藏动画

                                    }
                                }));

                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // A single non-matching attempt. The prompt stays open for another try,
                        // and a Toast is shown for each failure.
                        Toast.makeText(FacebookSdk.getApplicationContext(), "Authentication failed",Toast.LENGTH_SHORT).show();
                    }

                });


                // Shows the system prompt. The result arrives later through the callback above, on
                // the main executor.
                biometricPrompt.authenticate(promptInfo);
            }
        });

        //dialog點註冊會員
        tvrRegisterMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web view on the registration page and closes the dialog, so it
                // does not stay over the web view.
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","註冊帳號");
                NavHostFragment.findNavController(ActicityContentFragment.this).navigate(ActicityContentFragmentDirections.actionActicityContentFragmentToActivityWebView ("https://members.vendor.example/Member/PSCPMemRule.aspx"));
                dialoglogin.cancel();
            }
        });
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the forgot-password page: an analytics event, then navigation
                // to the web view, then the dialog is closed.
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","忘記密碼");
                NavHostFragment.findNavController(ActicityContentFragment.this).navigate(ActicityContentFragmentDirections.actionActicityContentFragmentToActivityWebView ("https://members.vendor.example/Member/PSCPFgPW1.aspx"));
                dialoglogin.cancel();
            }
        });
        //取消按鈕
        btnMemberCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the dialog without touching any stored value or the text fields.
                dialoglogin.cancel();
            }
        });
        etLoginAccount = dialoglogin.findViewById(R.id.etLoginAccount);
        // These lookups come after the listeners above were attached, but before the login button
        // can run, so its handler finds both fields set.
        etLoginPassword = dialoglogin.findViewById(R.id.etLoginPassword);
        //登入按鈕
        btnMemberLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Password login: records the event, logs code 22, saves the typed credentials for
                // quick login, then calls Login.
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","登入");
                // Fire-and-forget usage log. Its callbacks only write to the logger, and the login
                // below does not wait for it. The Google and Facebook buttons send codes 24 and 23
                // instead.
                disposables.add(RetrofitManager
                        .getApiLog()
                        .Log(new LogResponse(22))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {


                            @Override
                            protected void onStart() {
                                super.onStart();

                            }

                            @Override
                            public void onNext(@NonNull PanasonicResponse response) {
                                Logger.d("onNext(" + response + ")");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger.e("onError()" + e.toString());

                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");

                            }
                        }));

                //從輸入欄拿資料
                account = String.valueOf(etLoginAccount.getText());
                // String.valueOf on the Editable gives the raw text as typed, newlines included.
                // Only the stored copies below have newlines removed.
                password = String.valueOf(etLoginPassword.getText());

                //帳號與上次不同時停用生物辨識
                String acc = new SharedPreferencesUtils(getActivity()).getValue("acc");//取得acc
                // If an account was saved before, it is compared with the Base64 of the typed
                // account with newlines removed. Trace: the stored value for "alice" against a
                // typed "bob" does not match, so the flag becomes "0" and the quick-login row is
                // hidden next time. With no saved account, the flag is left alone.
                if (acc != null){
                    if(acc.equals(Base64.encodeToString(account.replaceAll("\n", "").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))){

                    }else{
                        // This happens before the login result is known, so a failed login with a
                        // different account also turns quick login off.
                        new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");

                    }

                }


                try {
                    // Encodes the same newline-stripped text that was compared above, so the next
                    // comparison matches when the same account is typed again.
                    String encodedAccount = Base64.encodeToString(String.valueOf(etLoginAccount.getText()).replaceAll("\n", "").getBytes("utf-8"), Base64.NO_WRAP);
                    String encodedPassword = Base64.encodeToString(String.valueOf(etLoginPassword.getText()).replaceAll("\n", "").getBytes("utf-8"), Base64.NO_WRAP);

                    new SharedPreferencesUtils(getActivity()).setValue("acc", encodedAccount);
                    // Both values are overwritten before the server answers, so the biometric path
                    // later reuses these credentials even if this login fails.
                    new SharedPreferencesUtils(getActivity()).setValue("pass", encodedPassword);


                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Sends the raw typed credentials. The page spinner is shown, but unlike the
                // detail loads this login does not lock the UI.
                disposables.add(RetrofitManager
                        .getApiLogin()
                        .Login(new LoginResponse(account,password))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<MoreLoginDataJson>>() {

                            @Override
                            protected void onStart() {
                                super.onStart();
                                //最上層
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE); //启用动画

                            }

                            @Override
                            public void onNext(@NonNull PanasonicResponse<MoreLoginDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                if (ResponseManager.isResponse(response)) {

                                    // On success: a confirm dialog, a brown member icon, cleared
                                    // fields and a closed login dialog, all before the token is
                                    // stored below.
                                    DialogUtils.confirmDialog(getActivity(), "提示" , "登入成功", "確認");
                                    imCheckAddMember.setBackgroundResource(R.mipmap.icon_item_pressed_brown_24);
                                    etLoginAccount.setText("");
                                    etLoginPassword.setText("");
                                    dialoglogin.cancel();

                                    //一般登入
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                    // The token is written under both keys and the name under
                                    // "test". The later copy from "memberToken" to "Encrypt"
                                    // leaves the same value in place.
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());

                                    //檢查有無token
                                    String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                    if (memberToken == null || memberToken.equals("")){

                                    }else{
                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                                    }

                                    phoneToken = new Token(getContext());
                                    // Push registration with the freshly read phone token, run at
                                    // the same time as the detail reload that follows.
                                    disposables.add(RetrofitManager
                                            //接口 api網址
                                            .getApiNotify()
                                            .AddPushToken(new NotifyResponse("1",phoneToken.getToken()))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse>() {

                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    //最上層
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                }

                                                @Override
                                                public void onNext(@NonNull PanasonicResponse response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    // The server's message is shown only when the
                                                    // registration is accepted.
                                                    if (ResponseManager.isResponse(response)){
                                                        DialogUtils.confirmDialog(getActivity(), "提示" , response.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    //無外網處理
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                        DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    }else if (e instanceof HttpException){
                                                        HttpException httpEx = (HttpException) e;
                                                        //判斷Token是否過期
                                                        if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                            //全部登出
                                                            Encrypt.allLogout(token.getToken(),getActivity());
                                                        }
                                                    }
                                                    // Releases only the spinner. This request never
                                                    // disabled the UI.
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Logger.d("onComplete()");
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                }
                                            }));
                                    //RF CONTENT
                                    disposables.add(RetrofitManager
                                            .getApiActivityContent()
                                            .GetActDetail(new ActivityResponse(actId))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse<ActivityContentDataJson>>() {

                                                // Reload after password login to update the join
                                                // button. It locks the UI in onStart and releases it
                                                // in whichever of onError or onComplete ends the
                                                // stream.
                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    //最上層
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                    AppUtils.disableUI(getActivity());   // 当执行异步任务时调用禁用UI控制
                                                }

                                                @Override
                                                public void onNext(@NonNull PanasonicResponse<ActivityContentDataJson> response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    // Unlike the first load, the two checks here are not
                                                    // nested. Trace: isOnline "0" with chkAct "1" first
                                                    // sets ended, then the second block sets joined, so
                                                    // the joined label is what remains.
                                                    if (ResponseManager.isResponse(response)) {
                                                        //活動結束
                                                        if (response.getData().getIsOnline().equals("0")){
                                                            btAddActivity.setText("活動結束");
                                                            //set字體顏色
                                                            btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                            //set按鈕背景顏色
                                                            btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                            btAddActivity.setEnabled(false);
                                                        }
                                                        //判斷是否有參加過活動
                                                        if (response.getData().getChkAct().equals("1")){
                                                            // Joined label, white text, shared background, and
                                                            // disabled, whatever the isOnline value is.
                                                            btAddActivity.setText("已參加過活動");
                                                            //set字體顏色
                                                            btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                            //set按鈕背景顏色
                                                            btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                            //按鈕不能按
                                                            btAddActivity.setEnabled(false);
                                                        }


                                                    } else {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    //無外網處理
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                        DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    }else if (e instanceof HttpException){
                                                        // Matching error-body texts pass the stored token to
                                                        // Encrypt.allLogout. Google is not signed out here.
                                                        HttpException httpEx = (HttpException) e;
                                                        //判斷Token是否過期
                                                        if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                            //全部登出
                                                            Encrypt.allLogout(token.getToken(),getActivity());
                                                        }
                                                    }
                                                    // Spinner hidden and UI released, because no
                                                    // onComplete call follows this error.
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                    AppUtils.enableUI(getActivity());        // 当执行异步时
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Logger.d("onComplete()");
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                    AppUtils.enableUI(getActivity());        // 当执行异步时
                                                }
                                            }));

                                } else {
                                    // Password login refused: the server's message is shown and
                                    // the dialog stays open with the typed text still in place.
                                    DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger.e("onError()" + e.toString());
                                //無外網處理
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                    DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                }else if (e instanceof HttpException){
                                    HttpException httpEx = (HttpException) e;
                                    //判斷Token是否過期
                                    if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                        //全部登出
                                        Encrypt.allLogout(token.getToken(),getActivity());
                                    }
                                }
                                // Only the spinner needs hiding, because this login did not lock
                                // the UI.
                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画

                            }
                        }));

            }
        });

//----FB---------------------------------------------------------------------------------------------------------------------------------------------------------------------

        //google login
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // The Google client with the email scope must exist before the Google button's signIn
        // runs. The Google login result handler reads the account email from the sign-in result.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);


        //google login
        btnMemberGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Google login: records the analytics event, logs code 24, starts the account
                // picker and closes the dialog.
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","google 登入");
                disposables.add(RetrofitManager
                        .getApiLog()
                        .Log(new LogResponse(24))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {


                            @Override
                            protected void onStart() {
                                super.onStart();

                            }

                            @Override
                            public void onNext(@NonNull PanasonicResponse response) {
                                Logger.d("onNext(" + response + ")");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger.e("onError()" + e.toString());

                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");

                            }
                        }));

                // Starts the picker with RC_SIGN_IN. The result comes back through
                // onActivityResult after this fragment resumes.
                signIn();
                // The dialog closes at once. If the Google flow is cancelled, the user must reopen
                // it through the join flow.
                dialoglogin.cancel();
            }
        });

        //fb  login
        btnMemberFBLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Facebook login: records the event, logs code 23, starts the login and wires the
                // Graph request that fetches the email.
                AppUtils.ga(mFirebaseAnalytics,"會員登入button","fb登入");
                disposables.add(RetrofitManager
                        .getApiLog()
                        .Log(new LogResponse(23))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {


                            @Override
                            protected void onStart() {
                                super.onStart();

                            }

                            @Override
                            public void onNext(@NonNull PanasonicResponse response) {
                                Logger.d("onNext(" + response + ")");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger.e("onError()" + e.toString());

                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");

                            }
                        }));
                // A new manager on each tap replaces the previous one, and onActivityResult
                // forwards Facebook results to whichever is current.
                callbackManager = CallbackManager.Factory.create();
                // Starts the login from this fragment with only the email read permission.
                LoginManager.getInstance().logInWithReadPermissions(ActicityContentFragment.this, Arrays.asList("email"));

                //1.回传参数 需要写读取权限
                login_button.setReadPermissions("email");
                // If using in a fragment
                login_button.setFragment(ActicityContentFragment.this);
                // Callback registration  2.回传参数 通知当前注册的事件
                login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    // Registered on the same manager that onActivityResult feeds, so the login
                    // result delivered there reaches this callback.
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Asks the Graph API for the user's own profile with the new access token.
                        // The parameters set below name the fields to return before executeAsync
                        // sends it.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {

                                        Log.v("LoginActivity", response.toString());
                                        try {
                                            // getString throws JSONException when the profile has
                                            // no email. The catch below then only prints it, and
                                            // no member login is attempted.
                                            String email = object.getString("email");
                                            // Member login through the third-party endpoint with
                                            // provider "FB" and the profile email.
                                            disposables.add(RetrofitManager.getApiLogin().Login3rd(new Login3rdResponse("FB",email))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new DisposableObserver<PanasonicResponse<LoginBy3rdDataJson>>() {

                                                        @Override
                                                        protected void onStart() {
                                                            super.onStart();
                                                            //最上層
                                                            loadingSpinKit.bringToFront();
                                                            loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                        }

                                                        @Override
                                                        public void onNext(@NonNull PanasonicResponse<LoginBy3rdDataJson> response) {
                                                            Logger.d("onNext(" + response + ")");
                                                            // The provider is saved under "login", the token
                                                            // under both keys and the name under "test". The
                                                            // quick-login flag is set to "0", so a Facebook
                                                            // session does not keep the biometric row visible.
                                                            if (ResponseManager.isResponse(response)) {
                                                                //登入成功
                                                                new SharedPreferencesUtils(getActivity()).setValue("login", "Facebook");
                                                                new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                                                new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                                                new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());

                                                                //fb登入不算生物辨識登入
                                                                new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                                                imCheckAddMember.setBackgroundResource(R.mipmap.icon_item_pressed_brown_24);
                                                                //FB登入
                                                                dialoglogin.cancel();

                                                                //檢查有無token
                                                                String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                                                if (memberToken == null || memberToken.equals("")){

                                                                }else{
                                                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                                                                }

                                                                // Registers push again with a freshly read phone
                                                                // token, the same way as the password path.
                                                                phoneToken = new Token(getContext());
                                                                disposables.add(RetrofitManager
                                                                        //接口 api網址
                                                                        .getApiNotify()
                                                                        .AddPushToken(new NotifyResponse("1",phoneToken.getToken()))
                                                                        .subscribeOn(Schedulers.io())
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribeWith(new DisposableObserver<PanasonicResponse>() {

                                                                            @Override
                                                                            protected void onStart() {
                                                                                super.onStart();
                                                                                //最上層
                                                                                loadingSpinKit.bringToFront();
                                                                                loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                                            }

                                                                            @Override
                                                                            public void onNext(@NonNull PanasonicResponse response) {
                                                                                Logger.d("onNext(" + response + ")");
                                                                                if (ResponseManager.isResponse(response)){
                                                                                    DialogUtils.confirmDialog(getActivity(), "提示" , response.getMessage(), "確認");
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(@NonNull Throwable e) {
                                                                                Logger.e("onError()" + e.toString());
                                                                                //無外網處理
                                                                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                                                    DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                                                }else if (e instanceof HttpException){
                                                                                    HttpException httpEx = (HttpException) e;
                                                                                    //判斷Token是否過期
                                                                                    if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                                                        //全部登出
                                                                                        Encrypt.allLogout(token.getToken(),getActivity());
                                                                                    }
                                                                                }
                                                                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                                            }

                                                                            @Override
                                                                            public void onComplete() {
                                                                                Logger.d("onComplete()");
                                                                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                                            }
                                                                        }));
                                                                // Success notice whose button runs Encrypt.msg on
                                                                // the message tab's badge. It is shown after the
                                                                // push request has started, not after it finishes.
                                                                DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認",
                                                                        (di, which) -> {

                                                                            Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());

                                                                        }, null, null);

                                                                //RF CONTENT
                                                                disposables.add(RetrofitManager
                                                                        .getApiActivityContent()
                                                                        .GetActDetail(new ActivityResponse(actId))
                                                                        .subscribeOn(Schedulers.io())
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribeWith(new DisposableObserver<PanasonicResponse<ActivityContentDataJson>>() {

                                                                            // Detail reload after Facebook login. It uses the
                                                                            // same non-nested checks as the password path, so
                                                                            // chkAct "1" leaves the joined label even when the
                                                                            // activity has ended.
                                                                            @Override
                                                                            protected void onStart() {
                                                                                super.onStart();
                                                                                //最上層
                                                                                loadingSpinKit.bringToFront();
                                                                                loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                                                AppUtils.disableUI(getActivity());   // 当执行异步任务时调用禁用UI控制
                                                                            }

                                                                            @Override
                                                                            public void onNext(@NonNull PanasonicResponse<ActivityContentDataJson> response) {
                                                                                Logger.d("onNext(" + response + ")");
                                                                                if (ResponseManager.isResponse(response)) {
                                                                                    //活動結束
                                                                                    if (response.getData().getIsOnline().equals("0")){
                                                                                        btAddActivity.setText("活動結束");
                                                                                        //set字體顏色
                                                                                        btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                                                        //set按鈕背景顏色
                                                                                        btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                                                        btAddActivity.setEnabled(false);
                                                                                    }
                                                                                    //判斷是否有參加過活動
                                                                                    if (response.getData().getChkAct().equals("1")){
                                                                                        btAddActivity.setText("已參加過活動");
                                                                                        //set字體顏色
                                                                                        btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                                                        //set按鈕背景顏色
                                                                                        btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                                                        //按鈕不能按
                                                                                        btAddActivity.setEnabled(false);
                                                                                    }


                                                                                } else {
                                                                                    DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(@NonNull Throwable e) {
                                                                                Logger.e("onError()" + e.toString());
                                                                                //無外網處理
                                                                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                                                    DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                                                }else if (e instanceof HttpException){
                                                                                    HttpException httpEx = (HttpException) e;
                                                                                    //判斷Token是否過期
                                                                                    if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                                                        //全部登出
                                                                                        Encrypt.allLogout(token.getToken(),getActivity());
                                                                                    }
                                                                                }
                                                                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                                                AppUtils.enableUI(getActivity());        // 当执行异步时
                                                                            }

                                                                            @Override
                                                                            public void onComplete() {
                                                                                Logger.d("onComplete()");
                                                                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                                                AppUtils.enableUI(getActivity());        // 当执行异步时
                                                                            }
                                                                        }));
                                                            } else {
                                                                // Rejected by the member service: the message is
                                                                // shown, the web view opens the third-party account
                                                                // page, and the dialog closes.
                                                                DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                                NavHostFragment.findNavController(ActicityContentFragment.this).navigate(ActicityContentFragmentDirections.actionActicityContentFragmentToActivityWebView ("https://members.vendor.example/Member/Logined/PSCPMem3rd.aspx"));
                                                                dialoglogin.cancel();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(@NonNull Throwable e) {
                                                            Logger.e("onError()" + e.toString());
                                                            //無外網處理
                                                            if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                                DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                            }else if (e instanceof HttpException){
                                                                HttpException httpEx = (HttpException) e;
                                                                //判斷Token是否過期
                                                                if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                                    //全部登出
                                                                    Encrypt.allLogout(token.getToken(),getActivity());
                                                                }
                                                            }
                                                            // Releases only the spinner shown in onStart. The UI
                                                            // was not locked.
                                                            loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            Logger.d("onComplete()");
                                                            loadingSpinKit.setVisibility(View.GONE); //隐藏动画

                                                        }
                                                    }));

                                        } catch (JSONException e) {
                                            // Missing or unreadable email: the exception is
                                            // printed, and no spinner was shown that would need
                                            // hiding.
                                            e.printStackTrace();
                                        }
                                    }

                                });
                        Bundle parameters = new Bundle();
                        //3.请求内容
                        parameters.putString("fields", "id,name,email,gender,birthday");
                        request.setParameters(parameters);
                        // Sends the request on the SDK's background thread and calls back with the
                        // profile.
                        request.executeAsync();
                    }

                    // A cancelled Facebook login does nothing, and the dialog stays open.
                    @Override
                    public void onCancel() {
                    }

                    // Facebook errors are ignored. No message is shown and the dialog stays open.
                    @Override
                    public void onError(FacebookException error) {
                    }

                });
            }
        });

    }

    /**
     * Routes results by request code. RC_SIGN_IN is handled here as a Google login, and every
     * other code goes to the Facebook manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // below only logs it, so no member login is attempted.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                //Google登入成功 email
                disposables.add(RetrofitManager
                        //接口 api網址
                        .getApiLogin()
                        .Login3rd(new Login3rdResponse("Google",account.getEmail()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PanasonicResponse<LoginBy3rdDataJson>>() {

                            // Member login with provider "Google" and the account's email. It uses
                            // the same storage steps as the Facebook path.
                            @Override
                            protected void onStart() {
                                super.onStart();
                                //最上層
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                            }

                            @Override
                            public void onNext(@NonNull PanasonicResponse<LoginBy3rdDataJson> response) {
                                Logger.d("onNext(" + response + ")");
                                // On success the provider "Google", the token under both keys and
                                // the name are saved, and the biometric flag is set to "0" so the
                                // quick-login row is hidden for this session.
                                if (ResponseManager.isResponse(response)) {
                                    //登入成功
                                    new SharedPreferencesUtils(getActivity()).setValue("login", "Google");
                                    new SharedPreferencesUtils(getActivity()).setValue("Encrypt", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("memberToken", response.getData().getToken());
                                    new SharedPreferencesUtils(getActivity()).setValue("test", response.getData().getName());
                                    //google登入不算生物辨識登入
                                    new SharedPreferencesUtils(getActivity()).setValue("biometric", "0");
                                    imCheckAddMember.setBackgroundResource(R.mipmap.icon_item_pressed_brown_24);
                                    //Google登入
                                    dialoglogin.cancel();

                                    //檢查有無token
                                    String memberToken = new SharedPreferencesUtils(getActivity()).getValue("memberToken");
                                    if (memberToken == null || memberToken.equals("")){

                                    }else{
                                        new SharedPreferencesUtils(getActivity()).setValue("Encrypt", memberToken);
                                    }

                                    // Fresh phone token, then push registration, running at the
                                    // same time as the detail reload below.
                                    phoneToken = new Token(getContext());
                                    disposables.add(RetrofitManager
                                            //接口 api網址
                                            .getApiNotify()
                                            .AddPushToken(new NotifyResponse("1",phoneToken.getToken()))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse>() {

                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    //最上層
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                }

                                                @Override
                                                public void onNext(@NonNull PanasonicResponse response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    if (ResponseManager.isResponse(response)){
                                                        DialogUtils.confirmDialog(getActivity(), "提示" , response.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    //無外網處理
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                        DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    }else if (e instanceof HttpException){
                                                        HttpException httpEx = (HttpException) e;
                                                        //判斷Token是否過期
                                                        if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                            //全部登出
                                                            Encrypt.allLogout(token.getToken(),getActivity());
                                                        }
                                                    }
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Logger.d("onComplete()");
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                }
                                            }));

                                    //RF CONTENT
                                    disposables.add(RetrofitManager
                                            //接口 api網址
                                            .getApiActivityContent()
                                            .GetActDetail(new ActivityResponse(actId))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new DisposableObserver<PanasonicResponse<ActivityContentDataJson>>() {

                                                // Reload after Google login. Like the Facebook and
                                                // password reloads, its checks are not nested.
                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                    //最上層
                                                    loadingSpinKit.bringToFront();
                                                    loadingSpinKit.setVisibility(View.VISIBLE); //启用动画
                                                    AppUtils.disableUI(getActivity());   // 当执行异步任务时调用禁用UI控制

                                                }

                                                @Override
                                                public void onNext(@NonNull PanasonicResponse<ActivityContentDataJson> response) {
                                                    Logger.d("onNext(" + response + ")");
                                                    // Trace: isOnline "1" with chkAct "0" leaves the
                                                    // button enabled; any chkAct "1" ends in the
                                                    // disabled joined state.
                                                    if (ResponseManager.isResponse(response)) {
                                                        //活動結束
                                                        if (response.getData().getIsOnline().equals("0")){
                                                            btAddActivity.setText("活動結束");
                                                            //set字體顏色
                                                            btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                            //set按鈕背景顏色
                                                            btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                            btAddActivity.setEnabled(false);
                                                        }
                                                        //判斷是否有參加過活動
                                                        if (response.getData().getChkAct().equals("1")){
                                                            btAddActivity.setText("已參加過活動");
                                                            //set字體顏色
                                                            btAddActivity.setTextColor(Color.parseColor("#ffffff"));
                                                            //set按鈕背景顏色
                                                            btAddActivity.setBackgroundResource(R.drawable.bg_add_activity);
                                                            //按鈕不能按
                                                            btAddActivity.setEnabled(false);
                                                        }


                                                    } else {
                                                        DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    Logger.e("onError()" + e.toString());
                                                    //無外網處理
                                                    if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                                        DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                                    }else if (e instanceof HttpException){
                                                        HttpException httpEx = (HttpException) e;
                                                        //判斷Token是否過期
                                                        if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                                            //全部登出
                                                            Encrypt.allLogout(token.getToken(),getActivity());
                                                        }
                                                    }
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                    AppUtils.enableUI(getActivity());        // 当执行异步时
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Logger.d("onComplete()");
                                                    loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                                                    AppUtils.enableUI(getActivity());        // 当执行异步时
                                                }
                                            }));
                                    // The success notice is shown last, after both follow-up
                                    // requests have started. Its button runs Encrypt.msg on the
                                    // message tab's badge.
                                    DialogUtils.customSystemDialog(getActivity(), "提示", "登入成功", "確認",
                                            (di, which) -> {

                                                Encrypt.msg(((MainActivity) getActivity()).nav_view.getOrCreateBadge(R.id.messageFragment), getContext());

                                            }, null, null);
                                } else {
                                    // Rejected Google login: the message is shown and the user is
                                    // sent to the third-party account web page, the same as the
                                    // Facebook failure path.
                                    DialogUtils.confirmDialog(getActivity(), "提示", response.getMessage(), "確認");
                                    NavHostFragment.findNavController(ActicityContentFragment.this).navigate(ActicityContentFragmentDirections.actionActicityContentFragmentToActivityWebView ("https://members.vendor.example/Member/Logined/PSCPMem3rd.aspx"));
                                    dialoglogin.cancel();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger.e("onError()" + e.toString());
                                //無外網處理
                                if (e.toString().equals(getString(R.string.toast_voice_shot_on))){
                                    DialogUtils.confirmDialog(getActivity(), "提示" , "出現非預期錯誤 : 請檢查網路狀態", "確認");
                                }else if (e instanceof HttpException){
                                    HttpException httpEx = (HttpException) e;
                                    //判斷Token是否過期
                                    if (httpEx.response().errorBody().byteStream().toString().equals("[text={\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}].inputStream()")||httpEx.response().errorBody().byteStream().toString().equals("[size=0].inputStream()")){
                                        //全部登出
                                        Encrypt.allLogout(token.getToken(),getActivity());
                                    }
                                }
                                // Only the spinner is hidden. This login never locked the UI.
                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                loadingSpinKit.setVisibility(View.GONE); //隐藏动画

                            }
                        }));
            }catch (ApiException e){
                // A failed or cancelled Google sign-in is only written to the Android log, and the
                // user sees nothing.
                Log.w("ContentValues", "Google sign in failed", e);
            }
        }else{
            // Any other request code is passed to the manager created by the last Facebook tap.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    //登入
    private void signIn(){
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Opens Google's account picker. Its result returns through onActivityResult with
        // RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    //登出
    private void signOut(){
        // Ends only the Google client session. The Task it returns is not observed.
        mGoogleSignInClient.signOut();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes every pending request, so no callback writes to views of this destroyed layout.
        // A disposed stream never reaches onError or onComplete.
        disposables.clear();
        // Releases a lock that a disposed request took in onStart, because its own onError or
        // onComplete can no longer run to release it.
        AppUtils.enableUI(getActivity());
    }
}
