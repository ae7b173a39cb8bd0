/*
 * An input panel for a bank code, an account number and an optional photo of the account page. The
 * two-argument constructor inflates the layout, binds it with ButterKnife and installs focus
 * listeners. The host then calls setListener, calls setData to switch to edit mode with existing
 * values, and calls showBankPic. Focus on either field and taps on the photo area are reported to
 * the IOnlineActEnterListener. checkData marks empty or missing inputs with an error background,
 * and the getters return the trimmed text and the photo as Base64.
 */
package com.zennolor.panasonic.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterListener;
import com.zennolor.panasonic.utils.AppUtils;

@SuppressWarnings("unused")
public class OnlineActEnterBank extends RelativeLayout {

    /**
     * Only the two-argument constructor inflates, binds and runs setupUI. With the other
     * constructors, the view fields stay null.
     */
    public OnlineActEnterBank(Context context) {
        super(context);

    }

    @SuppressWarnings("unused")
    public OnlineActEnterBank(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.custom_online_act_enter_bank, this);
        ButterKnife.bind(this, view);

        // setupUI must follow bind because it sets listeners on the bound EditTexts.
        setupUI();
    }

    @SuppressWarnings("unused")
    public OnlineActEnterBank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unused")
    public OnlineActEnterBank(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This becomes true on the first setData and is never reset. While it is set, checkData does
     * not demand a photo.
     */
    private boolean isEditMode = false;

    private String mOriginalBankPicBase64 = "";

    /**
     * This shows both edit notices and prefills the fields. picBase64 becomes the value
     * getBankPicWithBase64 returns when nothing new is captured.
     */
    public void setData(String code, String account, String picBase64) {
        this.isEditMode = true;
        mEditInfo1Tv.setVisibility(VISIBLE);
        mEditInfo2Tv.setVisibility(VISIBLE);

        mBankCodeEt.setText(code);
        mBankAccountEt.setText(account);

        mOriginalBankPicBase64 = picBase64;
    }

    private IOnlineActEnterListener mListener;

    /**
     * Only a gain of focus is reported, through onViewClick with the field that got it. Losing
     * focus, or having no listener, does nothing.
     */
    private void setupUI() {
        mBankCodeEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if(mListener == null) { return; }
                    mListener.onViewClick(mBankCodeEt);
                }
            }
        });

        mBankAccountEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if(mListener == null) { return; }
                    mListener.onViewClick(mBankAccountEt);
                }
            }
        });
    }

    public void setListener(IOnlineActEnterListener listener) {
        mListener = listener;
    }

    // ---------- 银行信息文字填写界面 ---------- //

    @BindView(R.id.etBankCode)
    public EditText mBankCodeEt; // 存折/通帳号码
    @BindView(R.id.etBankAccount)
    public EditText mBankAccountEt; // 存款帳戶

    // ---------- 存款戶首頁 & 填寫內容照片 ---------- //

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.vBankPic)
    public void button_bank_pic() {
        // Reports the tap to onViewClick first, then passes the tap area, container and image view
        // to onPicClick.
        if(mListener == null) { return; }
        mListener.onViewClick(mBankPicV);
        mListener.onPicClick(mBankPicV, mBankPicContainerV, mBankPicIv);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.vBankPicContainer)
    public void button_bank_pic_img() {
        // A tap on the picture container itself only starts picking and skips onViewClick.
        if(mListener == null) { return; }
        mListener.onPicClick(mBankPicV, mBankPicContainerV, mBankPicIv);
    }

    @BindView(R.id.tvBankPicTitle)
    public TextView mBankPicTitleTv;
    @BindView(R.id.tvBankPicInfoTitle)
    public TextView mBankPicInfoTitleTv;
    @BindView(R.id.tvEditInfo1)
    public TextView mEditInfo1Tv;
    @BindView(R.id.tvEditInfo2)
    public TextView mEditInfo2Tv;
    @BindView(R.id.vBankPic)
    public RelativeLayout mBankPicV;
    @BindView(R.id.vBankPicContainer)
    public FrameLayout mBankPicContainerV;
    @BindView(R.id.ivBankPic)
    public ImageView mBankPicIv;

    // ---------- 其他 ---------- //

    private boolean showBankPic;

    /**
     * The two titles and the tap area are shown or hidden together. The flag also drives the photo
     * rule in checkData; it starts false, so no photo is required until this is called with true.
     */
    public void showBankPic(boolean show) {
        showBankPic = show;
        if(showBankPic) {
            mBankPicTitleTv.setVisibility(VISIBLE);
            mBankPicInfoTitleTv.setVisibility(VISIBLE);
            mBankPicV.setVisibility(VISIBLE);
        } else {
            mBankPicTitleTv.setVisibility(GONE);
            mBankPicInfoTitleTv.setVisibility(GONE);
            mBankPicV.setVisibility(GONE);
        }
    }

    /**
     * All three checks run without an early return, so every problem is marked in one pass. Each
     * field that passes is reset to the default background, which clears a mark left by an earlier
     * failed check.
     */
    public boolean checkData() {
        boolean checked = true;

        // Checked trimmed, as the getters return it.
        if(mBankCodeEt.getText().toString().trim().isEmpty()) {
            mBankCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            checked = false;
        } else {
            mBankCodeEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if(mBankAccountEt.getText().toString().trim().isEmpty()) {
            mBankAccountEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            checked = false;
        } else {
            mBankAccountEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // The photo rule looks only at visibility, not at the picture. For a new entry with
        // showBankPic(true), the check fails while the tap area is shown, and isShown also needs
        // every ancestor to be visible. In edit mode, or with photos off, the area is always reset
        // to the default background.
        if(!isEditMode && showBankPic && mBankPicV.isShown()) {
            mBankPicV.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            checked = false;
        } else {
            mBankPicV.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        return checked;
    }

    /**
     * Both getters trim, which matches how checkData tested for empty input.
     */
    public String getBankCode() {
        return mBankCodeEt.getText().toString().trim();
    }

    public String getBankAccount() {
        return mBankAccountEt.getText().toString().trim();
    }

    public String getBankPicWithBase64() {
        // If the capture returns a bitmap, it is encoded with AppUtils.encodeImage. Otherwise the
        // photo given to setData is returned, which is an empty string outside edit mode.
        Bitmap bankPicBitmap = AppUtils.captureView(mBankPicContainerV);
        if(bankPicBitmap != null) {
            return AppUtils.encodeImage(bankPicBitmap);
        } else {
            return mOriginalBankPicBase64;
        }
    }

}
