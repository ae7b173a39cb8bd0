/*
 * A read-only panel for an already registered product. setData fills five text views from the JSON
 * item and keeps its stored photo as Base64. Taps on the photo area go to an
 * IOnlineActEnterListener, which receives the views it needs to pick a picture. Two help overlays
 * with sample codes are opened and closed by their own buttons. The getters read back the shown
 * values, and the photo getter returns a new capture of the container or, if there is none, the
 * stored photo. Views are bound only in the first two constructors, and that must happen before
 * setData or any click.
 */
package com.zennolor.panasonic.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditJson;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterListener;
import com.zennolor.panasonic.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings({"unused"})
public class OnlineActEditProduct extends RelativeLayout {

    @SuppressWarnings("unused")
    public OnlineActEditProduct(Context context) {
        super(context);

        // Inflating with this as the root attaches the layout as children. ButterKnife.bind comes
        // afterwards because the ids can only be found once the children exist.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_online_act_edit_product, this);
        ButterKnife.bind(this, view);
    }

    @SuppressWarnings("unused")
    public OnlineActEditProduct(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.custom_online_act_edit_product, this);
        ButterKnife.bind(this, view);
    }

    // This constructor and the next one neither inflate nor bind, so all @BindView fields stay
    // null when the view is built through them.
    @SuppressWarnings("unused")
    public OnlineActEditProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unused")
    public OnlineActEditProduct(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // The listener may be null; then every photo tap handler returns without doing anything.
    private IOnlineActEnterListener mListener;
    @SuppressWarnings("FieldCanBeLocal")
    private OnlineActQueryEditJson.OnlineActEditProductJson mData;

    public void setListener(IOnlineActEnterListener listener) {
        mListener = listener;
    }

    // This holds an empty string until setData replaces it with the item's stored photo, which is
    // the fallback for getProductPicWithBase64.
    private String mOriginalProductPicBase64 = "";

    // setData needs a non-null item and bound views. The item is kept so getBuyDate can return the
    // raw date, while the date view shows the reformatted one.
    public void setData(OnlineActQueryEditJson.OnlineActEditProductJson data) {
        mData = data;
        String buyDate = getDateFormat(data.getpData());
        String productId = data.getGno();
        String productCode = data.getVeriCode();
        String productDevice = data.getModel();
        String productDeviceNum = data.getModId();

        mProductDateTv.setText(buyDate);
        mProductIdTv.setText(productId);
        mProductCodeTv.setText(productCode);
        mProductDeviceTv.setText(productDevice);
        mProductDeviceNumTv.setText(productDeviceNum);
        mOriginalProductPicBase64 = data.getRegGuar();
    }

    // The text is parsed as eight digits yyyyMMdd and printed as yyyy-MM-dd. Any exception, such
    // as from null or from text that does not parse, is caught, and an empty string is returned,
    // leaving the date view blank. New formatter instances are made on each call, so none is
    // shared.
    private String getDateFormat(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date dateObj = format.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateObj);

            SimpleDateFormat desFormat = new SimpleDateFormat("yyyy-MM-dd");
            return desFormat.format(dateObj);
        } catch (Exception e) {
            return "";
        }
    }

    // ---------- 产品信息文字填写界面 ---------- //

    @BindView(R.id.tvProductDate)
    public TextView mProductDateTv; // 商品购买日期（只读）
    @BindView(R.id.tvProductId)
    public TextView mProductIdTv; // 序列号（只读）
    @BindView(R.id.tvProductCode)
    public TextView mProductCodeTv; // 机身码（只读）
    @BindView(R.id.tvProductDevice)
    public TextView mProductDeviceTv; // 产品名称（只读）
    @BindView(R.id.tvProductDeviceNum)
    public TextView mProductDeviceNumTv; // 产品型号（只读）

    // ---------- 产品信息图片上传 ---------- //

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.vProductPic)
    public void button_product_pic() {
        // onViewClick is reported first, then onPicClick gets the tap area, the container and the
        // image view together so the listener can act on all three.
        if(mListener == null) { return; }
        mListener.onViewClick(mProductPicV);
        mListener.onPicClick(mProductPicV, mProductPicContainerV, mProductPicIv);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.vProductPicContainer)
    public void button_product_pic_img() {
        // A tap on the picture container itself only starts picking and does not report
        // onViewClick.
        if(mListener == null) { return; }
        mListener.onPicClick(mProductPicV, mProductPicContainerV, mProductPicIv);
    }

    @BindView(R.id.vProductPic)
    public RelativeLayout mProductPicV;
    @BindView(R.id.vProductPicContainer)
    public FrameLayout mProductPicContainerV;
    @BindView(R.id.ivProductPic)
    public ImageView mProductPicIv; // 商品展示

    // ---------- 产品协办码与序列号例子 ---------- //

    @OnClick(R.id.ivCodeClose) // 关闭协办码例子
    public void view_code_sample() {
        // GONE rather than INVISIBLE, so the closed overlay takes no layout space.
        mCodeSampleV.setVisibility(GONE);
    }

    @BindView(R.id.vCodeSample)
    public RelativeLayout mCodeSampleV;

    @OnClick(R.id.tvCodeSample) // 显示协办码例子
    public void button_code_sample() {
        mCodeSampleV.setVisibility(VISIBLE);
    }

    @OnClick(R.id.ivIdClose) // 关闭序列号例子
    public void view_id_sample() {
        mIdSampleV.setVisibility(GONE);
    }

    @BindView(R.id.vIdSample)
    public RelativeLayout mIdSampleV;

    @OnClick(R.id.tvIdSample) // 显示序列号例子
    public void button_id_sample() {
        mIdSampleV.setVisibility(VISIBLE);
    }

    // Every value here is read-only and comes from setData, so nothing is validated and the check
    // always passes.
    public boolean checkData() {
        return true;
    }

    // This returns the unformatted yyyyMMdd text from the item, not the displayed yyyy-MM-dd text.
    // It throws a NullPointerException if setData was never called.
    public String getBuyDate() {
        return mData.getpData();
    }

    // These getters return the displayed text trimmed, so leading and trailing spaces from the
    // data are dropped.
    public String getProductId() {
        return mProductIdTv.getText().toString().trim();
    }

    public String getProductCode() {
        return mProductCodeTv.getText().toString().trim();
    }

    public String getProductDevice() {
        return mProductDeviceTv.getText().toString().trim();
    }

    public String getProductDeviceNum() {
        return mProductDeviceNumTv.getText().toString().trim();
    }

    // Captures whatever the container currently draws. Returns the stored photo if the capture
    // gives no bitmap, that is when no new photo was picked.
    public String getProductPicWithBase64() {
        Bitmap productPicBitmap = AppUtils.captureView(mProductPicContainerV);
        if(productPicBitmap != null) {
            return AppUtils.encodeImage(productPicBitmap);
        } else {
            // The stored Base64 set by setData, or the initial empty string if setData never ran.
            return mOriginalProductPicBase64;
        }
    }

}
