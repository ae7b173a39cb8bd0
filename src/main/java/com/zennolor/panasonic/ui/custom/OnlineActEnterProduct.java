/*
 * A form row for one product: the user picks a purchase date, types an identifier and a code, and
 * attaches a picture through a host listener. Whenever both typed fields hold text, checkModel
 * asks the server for the matching model and fills the two read-only device fields, or on failure
 * shows the server message as their hint. The host calls setListener, and sets the activity GUID
 * and purchase bounds, before the user starts typing. Later it calls checkData to mark empty
 * fields and reads the values through the getters. Pending requests sit in a CompositeDisposable
 * that is cleared when the view leaves the window.
 */
package com.zennolor.panasonic.ui.custom;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActCheckModelJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActCheckModelResponse;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterListener;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterLoadingListener;
import com.zennolor.panasonic.utils.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OnlineActEnterProduct extends RelativeLayout {
    /**
     * Holds every model-check subscription so onDetachedFromWindow can dispose of any still
     * running, and their callbacks stop reaching the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.tvProductDate)       public TextView     mProductDateTv;
    @BindView(R.id.etProductId)         public EditText     mProductIdEt;
    @BindView(R.id.etProductCode)       public EditText     mProductCodeEt;
    @BindView(R.id.tvProductDevice)     public TextView     mProductDeviceTv;
    @BindView(R.id.tvProductDeviceNum)  public TextView     mProductDeviceNumTv;
    @BindView(R.id.vProductPic)         public RelativeLayout    mProductPicV;
    @BindView(R.id.vProductPicContainer) public FrameLayout mProductPicContainerV;
    @BindView(R.id.ivProductPic)        public ImageView    mProductPicIv;

    @BindView(R.id.tvDelete)            public TextView     mDeleteTv;

    @BindView(R.id.vCodeSample)         public RelativeLayout   mCodeSampleV;
    @BindView(R.id.vIdSample)           public RelativeLayout   mIdSampleV;

    private IOnlineActEnterListener mListener;
    private IOnlineActEnterLoadingListener mLoadingListener;

    /**
     * Sent with every model check, so set it through setActGUID before the user fills both text
     * fields.
     */
    private String mActGUID = "";

    /**
     * Compact yyyyMMdd form of the picked date, set in the same callback as the shown date;
     * getBuyDate returns it unchanged, so it stays empty until a date is picked.
     */
    private String mDateForApi = "";
    /**
     * Taken from the last successful model check and read back by getOGuar.
     */
    private String mOGuar = "";

    /**
     * Earliest and latest selectable purchase dates as yyyy.MM.dd text; showDateDialog parses them
     * to limit the picker.
     */
    private String mBuyTimeFr = "";
    private String mBuyTimeTo = "";

    /**
     * Inflates the row layout into this view and binds its children first, because setupUI
     * attaches listeners to the bound fields.
     */
    public OnlineActEnterProduct(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_online_act_enter_product, this);
        ButterKnife.bind(this,view);

        setupUI();
    }

    public OnlineActEnterProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_online_act_enter_product, this);
        ButterKnife.bind(this,view);

        setupUI();
    }

    public OnlineActEnterProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnlineActEnterProduct(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setupUI() {
        // Gaining focus in either text field is reported to the host as a click on that field, the
        // same callback the date and picture views use.
        mProductIdEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mProductIdEt);
                }
            }
        });

        mProductCodeEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mProductCodeEt);
                }
            }
        });

        // Every keystroke in either field starts a new request once both are non-empty, and
        // earlier requests are not disposed when it does, so replies can arrive out of order and
        // the last one to arrive sets the device text.
        mProductIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are checked trimmed, as they are sent.
                if(!mProductIdEt.getText().toString().trim().isEmpty()
                        && !mProductCodeEt.getText().toString().trim().isEmpty()){
                    checkModel(mProductIdEt.getText().toString().trim()
                            , mProductCodeEt.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the first watcher, so an edit in either field can start a model check.
        mProductCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!mProductIdEt.getText().toString().trim().isEmpty()
                        && !mProductCodeEt.getText().toString().isEmpty()){
                    checkModel(mProductIdEt.getText().toString().trim()
                            , mProductCodeEt.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setActGUID(String actGUID) {
        mActGUID = actGUID;
    }

    public void setBuyTimeFr(String buyTimeFr) {
        mBuyTimeFr = buyTimeFr;
    }

    public void setBuyTimeTo(String buyTimeTo) {
        mBuyTimeTo = buyTimeTo;
    }

    /**
     * Every model check calls the loading listener with no null check, so this must run before
     * both text fields hold text.
     */
    public void setListener(IOnlineActEnterListener listener, IOnlineActEnterLoadingListener loadingListener){
        this.mListener = listener;
        mLoadingListener = loadingListener;
    }

    /**
     * Sends the trimmed identifier and code with the activity GUID. The request runs on the io
     * scheduler and all callbacks run on the main thread, so the observer can update views
     * directly.
     */
    private void checkModel(String modIdOrPrtNo, String sn){
        OnlineActCheckModelResponse onlineActCheckModelResponse = new OnlineActCheckModelResponse(modIdOrPrtNo,sn,mActGUID);
        disposables.add(RetrofitManager.getApiOnlineAct()
                .getRaActCheckModel(onlineActCheckModelResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<OnlineActCheckModelJson>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Runs once when the subscription starts, before the reply arrives, so the
                        // host can show its loading state.
                        mLoadingListener.onStart();
                    }

                    @Override
                    public void onNext(PanasonicResponse<OnlineActCheckModelJson> onlineActModelResponse) {
                        Logger.d("onNext(" + onlineActModelResponse + ")");
                        String modelName;
                        String modelId;
                        // A code of "0000" is the only reply treated as success; any other code
                        // counts as a failed lookup.
                        if (onlineActModelResponse.getCode().equals("0000")) {
                            modelName = onlineActModelResponse.getData().getModel();
                            modelId = onlineActModelResponse.getData().getModId();
                            // oGuar is stored on success and cleared by a failed lookup.
                            mOGuar = onlineActModelResponse.getData().getoGuar();
                            // Resetting the backgrounds removes an error mark left by an earlier
                            // failure or by checkData; an old hint stays but is covered by the new
                            // text.
                            mProductDeviceTv.setText(modelName);
                            mProductDeviceNumTv.setText(modelId);
                            mProductDeviceTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);
                            mProductDeviceNumTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);
                        } else {
                            // On failure the server message shows as the hint of both device
                            // fields, which stay empty, so checkData marks them.
                            modelName = onlineActModelResponse.getMessage();
                            modelId = onlineActModelResponse.getMessage();
                            mProductDeviceTv.setText("");
                            mProductDeviceNumTv.setText("");
                            mOGuar = "";
                            mProductDeviceTv.setHint(modelName);
                            mProductDeviceNumTv.setHint(modelId);
                            mProductDeviceTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
                            mProductDeviceNumTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()"+e.toString());
                        // The device fields keep whatever the previous reply set; only the host is
                        // told of the failure.
                        mLoadingListener.onError();
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");

                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // the host gets one end signal per request.
                        mLoadingListener.onComplete();
                    }
                }));
    }

    public void showDeleteBtn(boolean show){
        // GONE rather than INVISIBLE, so a hidden button takes no room in the layout.
        if(show) mDeleteTv.setVisibility(VISIBLE);
        else mDeleteTv.setVisibility(GONE);
    }

    @OnClick(R.id.tvIdSample)
    public void button_id_sample() {
        // The sample panels are shown and hidden only by these four click handlers.
        mIdSampleV.setVisibility(VISIBLE);
    }
    @OnClick(R.id.ivIdClose)
    public void view_id_sample() {
        mIdSampleV.setVisibility(GONE);
    }
    @OnClick(R.id.tvCodeSample)
    public void button_code_sample() {
        mCodeSampleV.setVisibility(VISIBLE);
    }
    @OnClick(R.id.ivCodeClose)
    public void view_code_sample() {
        mCodeSampleV.setVisibility(GONE);
    }

    @OnClick(R.id.tvProductDate)
    public void button_product_date() {
        // Without a host listener the tap does nothing, and the date dialog does not open.
        if (mListener == null) return;

        mListener.onViewClick(mProductDateTv);
        showDateDialog();
    }

    @OnClick(R.id.vProductPic)
    public void button_product_pic() {
        // A tap on the placeholder reports both a click and a picture request, while a tap on the
        // container below reports only the picture request. Both pass the placeholder, container
        // and image views to the host.
        if (mListener == null) return;

        mListener.onViewClick(mProductPicV);
        mListener.onPicClick(mProductPicV, mProductPicContainerV, mProductPicIv);
    }

    @OnClick(R.id.vProductPicContainer)
    public void button_product_pic_img() {
        if(mListener == null) return;

        mListener.onPicClick(mProductPicV, mProductPicContainerV, mProductPicIv);
    }


    @OnClick(R.id.tvDelete)
    public void button_delete() {
        if(mListener == null) return;

        // Hands this whole row to the host.
        mListener.onDeleteClick(this);
    }

    /**
     * Runs every check instead of stopping at the first failure, so each empty field gets the
     * error background and each filled one the default. It returns true only when all six checks
     * pass.
     */
    public boolean checkData(){
        boolean result = true;
        // The date text is set only by the picker callback, so empty text means no date was
        // chosen.
        if(mProductDateTv.getText().toString().isEmpty()) {
            mProductDateTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            result = false;
        }else mProductDateTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);

        if(mProductIdEt.getText().toString().trim().isEmpty()) {
            mProductIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            result = false;
        }else mProductIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);

        if(mProductCodeEt.getText().toString().trim().isEmpty()) {
            mProductCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            result = false;
        }else mProductCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);

        // A failed lookup leaves these fields empty, with its message as their hint.
        if(mProductDeviceTv.getText().toString().isEmpty()) {
            mProductDeviceTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            result = false;
        }else mProductDeviceTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);

        if(mProductDeviceNumTv.getText().toString().isEmpty()) {
            mProductDeviceNumTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            result = false;
        }else mProductDeviceNumTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);

        // The picture placeholder still being visible means no picture was picked
        if(mProductPicV.isShown()) {
            // isShown is also false when any ancestor is hidden or the row is detached, and in
            // that case this check passes.
            mProductPicV.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            result = false;
        }else {
            mProductPicV.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }
        return result;
    }

    /**
     * The picker opens on the current date. The chosen date is stored twice: in the compact server
     * form and in the dashed display form.
     */
    private void showDateDialog() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext()
                , new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mDateForApi = getDateFormatForApi(year, month, dayOfMonth);
                String date = getDateFormatForUi(year, month, dayOfMonth);
                mProductDateTv.setText(date);
            }
        }, year, month, day);

        // Both bounds are parsed before either is applied, so if either fails to parse, the
        // exception is swallowed and the picker opens with no limits.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date minDate = sdf.parse(mBuyTimeFr);
            Date maxDate = sdf.parse(mBuyTimeTo);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
        }catch (Exception ex){}
        datePickerDialog.show();
    }

    /**
     * The picker's month is zero-based, hence m + 1. Months and days below ten get a leading zero,
     * so month index 0 and day 5 become "01" and "05", appended to the year with no separator.
     */
    private String getDateFormatForApi(int y, int m, int d) {
        String year = y + "";
        String month = (m + 1) + "";
        month = (m + 1) < 10 ? "0" + month : month;
        String day = d + "";
        day = d < 10 ? "0" + day : day;
        return year + month + day;
    }

    /**
     * Same padding as getDateFormatForApi but joined with dashes: the year, then "01", then "05"
     * for month index 0 and day 5.
     */
    private String getDateFormatForUi(int y, int m, int d) {
        String year = y + "";
        String month = (m + 1) + "";
        month = (m + 1) < 10 ? "0" + month : month;
        String day = d + "";
        day = d < 10 ? "0" + day : day;
        return year + "-" + month + "-" + day;
    }

    public String getBuyDate(){
        return mDateForApi;
    }

    /**
     * Trimmed the same way as the value the model check sends.
     */
    public String getProductId(){
        return mProductIdEt.getText().toString().trim();
    }

    public String getProductCode(){
        return mProductCodeEt.getText().toString().trim();
    }
    /**
     * Holds the server's model name, or empty text after a failed check, because the failure
     * message is only a hint.
     */
    public String getProductDevice(){
        return mProductDeviceTv.getText().toString().trim();
    }
    public String getProductDeviceNum(){
        return mProductDeviceNumTv.getText().toString().trim();
    }

    /**
     * Draws the picture container into a bitmap and returns AppUtils.encodeImage's text for it, or
     * empty text when captureView returns null. It encodes whatever the container shows at the
     * moment of the call.
     */
    public String getProductPicWithBase64(){
        Bitmap bitmap = AppUtils.captureView(mProductPicContainerV);
        if(bitmap != null)
            return AppUtils.encodeImage(bitmap);
        else
            return "";
    }
    /**
     * The same capture as getProductPicWithBase64, returned without encoding.
     */
    public Bitmap getText(){
        return AppUtils.captureView(mProductPicContainerV);
    }

    public String getOGuar(){
        return mOGuar;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes of every pending check but keeps the container usable, so a check started
        // after the row is attached again is still tracked.
        disposables.clear();
    }
}
