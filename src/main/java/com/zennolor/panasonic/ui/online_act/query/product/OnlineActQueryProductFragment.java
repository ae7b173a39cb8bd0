/*
 * Lets the user enter a product id and product code for an activity record and submit them. The
 * navigation arguments supply a picture URL and a title, shown on open, plus actGUID and docNo,
 * which are used on submit. Submitting first checks that both fields are non-blank, then chains
 * two requests: the edit query, whose success starts the activity data request, whose success
 * navigates to the edit screen with both results. The loading overlay appears when the first
 * request starts and is hidden on any failure or once the second request completes. Both requests
 * are held in one CompositeDisposable that onDestroyView clears.
 */
package com.zennolor.panasonic.ui.online_act.query.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditResponse;
import com.zennolor.panasonic.ui.online_act.query.user.OnlineActQueryUserFragmentArgs;
import com.zennolor.panasonic.utils.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class OnlineActQueryProductFragment extends Fragment {
    /**
     * Holds each in-flight request so onDestroyView can dispose them together, and clear() leaves
     * it usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A ConstraintLayout overlay bound to vLoadingContainer, shown while requests run and hidden
     * otherwise.
     */
    @BindView(R.id.vLoadingContainer)
    public ConstraintLayout loadingSpinKit;
    /**
     * This panel and the next are sample panels, opened by button_id_sample and button_code_sample
     * and closed by their close buttons.
     */
    @BindView(R.id.vIdSample)
    public RelativeLayout mIdSampleV;
    @BindView(R.id.vCodeSample)
    public RelativeLayout mCodeSampleV;
    @BindView(R.id.tvInfo)
    public TextView mInfoTv;
    @BindView(R.id.ivPhoto)
    public ImageView mPhotoIv;
    @BindView(R.id.etProductId)
    public EditText mProductIdEt;
    @BindView(R.id.etProductCode)
    public EditText mProductCodeEt;


    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_act_query_product, container, false);
        // Binding must happen here, before onViewCreated touches any of the bound fields; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);

        // The overlay starts hidden; only the start of a submit request shows it.
        loadingSpinKit.setVisibility(View.GONE);

        // Focus swaps the field between the focus and default backgrounds, so an error background
        // set by checkData is replaced as soon as the field gains or loses focus.
        mProductIdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mProductIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_focus);
                } else {
                    mProductIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
                }
            }
        });

        mProductCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mProductCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_focus);
                } else {
                    mProductCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
                }
            }
        });

        // Runs after the listeners are set, and fills the picture and title from the navigation
        // arguments.
        displayData();
    }

    private void displayData() {
        // fromBundle throws IllegalArgumentException when any of url, actGUID, title or docNo is
        // missing or null, so even this read of url fails if docNo is absent; each call parses the
        // bundle again.
        String url= OnlineActQueryProductFragmentArgs.fromBundle(getArguments()).getUrl();
        String title= OnlineActQueryProductFragmentArgs.fromBundle(getArguments()).getTitle();
        // Glide.with(view) ties the load to the view's lifecycle, so it stops if the view goes
        // away.
        Glide.with(mPhotoIv).load(url).into(mPhotoIv);
        mInfoTv.setText(title);
    }

    @OnClick(R.id.ibActivityContentBack)
    public void backNewsFragment(){
        // Back navigation is delegated to the activity; button_back does the same for the second
        // back control.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnIdSample)
    public void button_id_sample(){
        mIdSampleV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ibIdSampleClose)
    public void view_id_sample(){
        mIdSampleV.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnCodeSample)
    public void button_code_sample(){
        mCodeSampleV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ibCodeSampleClose)
    public void view_code_sample(){
        mCodeSampleV.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivArrowLeftWhite)
    public void button_back(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.bttnSubmit)
    public void button_send(){
        // Nothing is sent unless both fields pass checkData, which also marks each empty field.
        if(checkData()){
            getEditData();
        }
    }

    private void getEditData() {
        String actGUID=OnlineActQueryProductFragmentArgs.fromBundle(getArguments()).getActGUID();
        String docNo = OnlineActQueryProductFragmentArgs.fromBundle(getArguments()).getDocNo();
        String productId = getProductId();
        String productCode = getProductCode();

        // The request body pairs the trimmed user input with docNo and actGUID taken from the
        // navigation arguments.
        final OnlineActQueryEditResponse response=new OnlineActQueryEditResponse(docNo,
                productId,
                productCode,
                actGUID);
        disposables.add(RetrofitManager.getApiOnlineAct()
                .getRaActQueryEdit(response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<OnlineActQueryEditJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // bringToFront puts the overlay above its siblings, so it covers the form
                        // while the request runs.
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<OnlineActQueryEditJson> response) {
                        Logger.d("onNext(" + response + ")");
                        // ResponseManager.isResponse decides success; on success the overlay stays
                        // visible because getData carries the flow on and hides it when it
                        // finishes.
                        if (ResponseManager.isResponse(response)) {
                            OnlineActQueryEditJson data=response.getData();
                            // actGUID comes from the enclosing method and is reused as the key for
                            // the data request.
                            getData(actGUID,data);
                        } else {
                            String msg = response.getMessage();
                            // The dialog is attached to the activity's content view, and the cast
                            // needs the fragment to still be attached to an Activity.
                            ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
                            DialogUtils.customConfirmDialog(getContext(), parentView, msg, null);
                            loadingSpinKit.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        loadingSpinKit.setVisibility(View.GONE);
                        ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
                        // The same fixed message is shown for any transport or parsing error,
                        // after the overlay is hidden.
                        DialogUtils.customConfirmDialog(getContext(), parentView, "網路異常，請確認網路連線後再試一次", null);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                    }
                }));
    }

    /**
     * Registering a click handler makes the mask clickable, so taps on it are consumed instead of
     * reaching the form beneath while loading.
     */
    @OnClick(R.id.bttLoadingMask)
    public void button_loading_mask(){

    }

    /**
     * Second step of a submit: fetches activity data for actGuid and, on success, navigates to the
     * edit screen with the earlier edit result and this data.
     */
    private void getData(String actGuid, OnlineActQueryEditJson data){
        final OnlineActDataResponse response=new OnlineActDataResponse(actGuid);
        disposables.add(RetrofitManager.getApiOnlineAct()
                .getRaActData(response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<OnlineActDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse<OnlineActDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        if (ResponseManager.isResponse(response)) {
                            OnlineActDataJson actData=response.getData();
                            // Both parsed objects travel to the edit fragment as navigation
                            // arguments.
                            NavHostFragment.findNavController(OnlineActQueryProductFragment.this)
                                    .navigate(OnlineActQueryProductFragmentDirections.actionQueryProductFragmentToEditFragment(data,actData));
                        } else {
                            // The overlay is not hidden in this branch; onComplete, which follows
                            // onNext, hides it.
                            String msg = response.getMessage();
                            ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
                            DialogUtils.customConfirmDialog(getContext(), parentView, msg, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                        loadingSpinKit.setVisibility(View.GONE);
                        ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
                        DialogUtils.customConfirmDialog(getContext(), parentView, "網路異常，請確認網路連線後再試一次", null);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        // This is the point where a successful chain finally removes the overlay
                        // shown by the first request.
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Both fields are checked instead of stopping at the first failure, so every empty field is
     * marked. Whitespace counts as empty: id "  " and code "A1" give the id the error background,
     * the code the default one, and the method returns false.
     */
    private boolean checkData(){
        boolean isVerify=true;
        if(mProductIdEt.getText().toString().trim().isEmpty()){
            mProductIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isVerify=false;
        }else {
            mProductIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if(mProductCodeEt.getText().toString().trim().isEmpty()){
            mProductCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isVerify=false;
        }else {
            mProductCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }
        return isVerify;
    }

    private String getProductId(){
        // Trimmed the same way checkData tests it, so a value that passed validation is never sent
        // blank.
        return mProductIdEt.getText().toString().trim();
    }

    private String getProductCode(){
        return mProductCodeEt.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes pending requests so their callbacks do not touch views of a destroyed
        // layout.
        disposables.clear();
    }
}
