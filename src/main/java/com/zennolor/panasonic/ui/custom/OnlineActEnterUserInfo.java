/*
 * Builds a form view for entering a buyer's details: name, city, district and street address, a
 * phone field and three tel fields, purchase path and store, ID type and number, ID card photos,
 * and invoice number and photo. The host wires it up with setListener, setInvoiceHeads and the
 * show* toggles, and calls setData to load a saved entry, which switches the form to edit mode.
 * Taps on the pickers open single-choice dialogs that store their choice in index or selection
 * fields. The getters turn those fields into codes, and checkData uses the same fields to
 * validate. City and district lists come from Retrofit calls run through RxJava, and the loading
 * listener is told when each request starts, fails or completes. Photo getters capture the photo
 * containers as bitmaps and fall back to the Base64 strings passed to setData.
 */
package com.zennolor.panasonic.ui.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActCityJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActCityJson.OnlineActCityData;
import com.zennolor.panasonic.net.response.online_act.OnlineActDistrictJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActDistrictJson.OnlineActDistrictData;
import com.zennolor.panasonic.net.response.online_act.OnlineActDistrictResponse;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterListener;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterLoadingListener;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnlineActEnterUserInfo extends RelativeLayout {

    // region UI 相關

    @BindView(R.id.tvEditInfo1)
    public TextView mEditInfo1Tv;

    @BindView(R.id.tvEditInfo2)
    public TextView mEditInfo2Tv;

    @BindView(R.id.tvEditInfo3)
    public TextView mEditInfo3Tv;

    @BindView(R.id.tvEditInfo4)
    public TextView mEditInfo4Tv;

    @BindView(R.id.tvEditInfo5)
    public TextView mEditInfo5Tv;

    @BindView(R.id.tvEditInfo6)
    public TextView mEditInfo6Tv;

    @BindView(R.id.tvUserNameTitle)
    public TextView mUserNameTv;

    @BindView(R.id.etUserName)
    public EditText mUserNameEt;

    @BindView(R.id.tvUserHomeTitle)
    public TextView mUserHomeTitleTv;

    @BindView(R.id.tvUserCityTitle)
    public TextView mUserCityTitleTv;

    @BindView(R.id.tvUserCity)
    public TextView mUserCityTv;

    @BindView(R.id.tvUserAreaTitle)
    public TextView mUserAreaTitleTv;

    @BindView(R.id.tvUserArea)
    public TextView mUserAreaTv;

    @BindView(R.id.tvUserAddressTitle)
    public TextView mUserAddressTitleTv;

    @BindView(R.id.etUserAddress)
    public EditText mUserAddressEt;

    @BindView(R.id.etUserPhone)
    public EditText mUserPhoneEt;

    @BindView(R.id.etUserTel1)
    public EditText mUserTel1Et;

    @BindView(R.id.etUserTel2)
    public EditText mUserTel2Et;

    @BindView(R.id.etUserTel3)
    public EditText mUserTel3Et;

    @BindView(R.id.tvPath)
    public TextView mPathTv;

    @BindView(R.id.etStore)
    public TextView mStoreEt;

    @BindView(R.id.etBranchStore)
    public EditText mBranchStoreEt;

    @BindView(R.id.tvUserIdTitle)
    public TextView tvUserIdTitle;

    @BindView(R.id.tvUserIdInfoTitle)
    public TextView tvUserIdInfoTitle;

    @BindView(R.id.tvUserId)
    public TextView mUserIdTv;

    @BindView(R.id.etUserId)
    public EditText mUserIdEt;

    @BindView(R.id.tvUserPicTitle)
    public TextView mUserPicTitleTv;

    @BindView(R.id.tvUserPicInfoTitle)
    public TextView mUserPicInfoTitleTv;

    @BindView(R.id.vUserPicF)
    public RelativeLayout mUserPicFV;

    @BindView(R.id.vUserPicFContainer)
    public FrameLayout mUserPicFContainerV;

    @BindView(R.id.ivUserPicF)
    public ImageView mUserPicFIv;

    @BindView(R.id.vUserPicB)
    public RelativeLayout mUserPicBV;

    @BindView(R.id.vUserPicBContainer)
    public FrameLayout mUserPicBContainerV;

    @BindView(R.id.ivUserPicB)
    public ImageView mUserPicBIv;

    @BindView(R.id.etInvoice)
    public EditText mInvoiceEt;

    @BindView(R.id.tvInvoicePicTitle)
    public TextView mInvoicePicTitleTv;

    @BindView(R.id.vInvoicePic)
    public RelativeLayout mInvoicePicV;

    @BindView(R.id.vInvoicePicContainer)
    public FrameLayout mInvoicePicContainerV;

    @BindView(R.id.ivInvoicePic)
    public ImageView mInvoicePicIv;

    // endregion

    // region 自訂變數

    private int mUserIdSelectedIndex = 0;

    /**
     * Index into the five purchase paths, from 0 to 4. getStorePath adds 1, giving the codes "1"
     * to "5" that setData reads back.
     */
    private int mBuySelectedIndex = 0;

    /**
     * City name sent in the district request. It is set by setData and by taps in the city dialog,
     * and the 確定 handler compares it with the city label.
     */
    private String mSelectedCity = "";

    /**
     * District chosen for the address, holding post, city1 and city2. It is null when none is
     * chosen, and a city change resets it to null, so getUserPost and getUserArea return empty.
     */
    private OnlineActDistrictJson.OnlineActDistrictData mSelectedDistrict = null;

    private IOnlineActEnterListener mListener;

    /**
     * The network observers in getCity and getDistrict call this without a null check, so it must
     * be set before the city or area label is tapped.
     */
    private IOnlineActEnterLoadingListener mLoadingListener;

    /**
     * First letters that invoices may start with, split from setInvoiceHeads. It stays null until
     * that call, and checkData reads it whenever an invoice passes the format check.
     */
    private String[] mInvoiceHeads = null;

    /**
     * Each show flag records the last value passed to its toggle, and checkData only requires the
     * matching fields while the flag is true.
     */
    private boolean showName;

    private boolean showAddress;

    private boolean showIdCardPic;

    private boolean showInvoicePic;

    /**
     * Set only by setData. While true, checkData no longer requires the ID card and invoice
     * photos, since saved photos already exist.
     */
    private boolean isEditMode = false;

    /**
     * Base64 photos given to setData. Each photo getter returns its original when capturing the
     * container yields no bitmap, so in a new entry these stay empty strings.
     */
    private String mOriginalUserPicFBase64 = "";

    private String mOriginalUserPicBBase64 = "";

    private String mOriginalInvoicePicBase64 = "";

    // endregion

    public OnlineActEnterUserInfo(Context context) {
        // Only calls the superclass and does not inflate the layout or bind any views.
        super(context);
    }

    public OnlineActEnterUserInfo(Context context, AttributeSet attrs) {
        // Used when the view is inflated from XML. Inflating with this view as root attaches the
        // layout as children, and ButterKnife.bind must run before setupUI because setupUI reads
        // the bound EditText fields.
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_online_act_enter_user_info, this);
        ButterKnife.bind(this, view);
        setupUI();
    }

    public OnlineActEnterUserInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads a saved entry for editing. path and idType are compared with equals, so both must be
     * non-null. A path outside "1" to "5" or an idType outside "A" to "D" leaves the previous
     * index and label unchanged.
     */
    public void setData(final String name, final String post, final String city1, final String city2, final String address,
                        final String phone, final String tel1, final String tel2, final String tel3,
                        final String path, final String storeName, final String branchStoreName,
                        final String idType, final String userId,
                        final String originalUserPicFBase64, final String originalUserPicBBase64,
                        final String invoice, final String originalInvoicePicBase64) {
        // Turning on edit mode here is what lets checkData skip the photo requirements, because
        // the stored originals stand in for new captures.
        isEditMode = true;

        mEditInfo1Tv.setVisibility(View.VISIBLE);
        mEditInfo2Tv.setVisibility(View.VISIBLE);
        mEditInfo3Tv.setVisibility(View.VISIBLE);
        mEditInfo4Tv.setVisibility(View.VISIBLE);
        mEditInfo5Tv.setVisibility(View.VISIBLE);
        mEditInfo6Tv.setVisibility(View.VISIBLE);

        mUserNameEt.setText(name);

        // Builds the district object from the saved post and names so that getUserPost and
        // getUserArea return them without a district request.
        mSelectedDistrict = new OnlineActDistrictJson.OnlineActDistrictData();
        mSelectedDistrict.setPost(post);
        mSelectedDistrict.setCity1(city1);
        mSelectedDistrict.setCity2(city2);

        mUserCityTv.setText(city1);
        // Seeding the selected city lets a tap on the area label request districts for the saved
        // city straight away.
        mSelectedCity = city1;
        mUserAreaTv.setText(city2);
        mUserAddressEt.setText(address);
        mUserPhoneEt.setText(phone);
        mUserTel1Et.setText(tel1);
        mUserTel2Et.setText(tel2);
        mUserTel3Et.setText(tel3);

        // Path codes map to the dialog order. For example, "3" shows 電器行 and sets index 2, and
        // getStorePath then returns "3" again.
        if (path.equals("1")) {
            mPathTv.setText("網路購物");
            mBuySelectedIndex = 0;
        } else if (path.equals("2")) {
            mPathTv.setText("量販店");
            mBuySelectedIndex = 1;
        } else if (path.equals("3")) {
            mPathTv.setText("電器行");
            mBuySelectedIndex = 2;
        } else if (path.equals("4")) {
            mPathTv.setText("百貨公司");
            mBuySelectedIndex = 3;
        } else if (path.equals("5")) {
            mPathTv.setText("其他");
            mBuySelectedIndex = 4;
        }

        mStoreEt.setText(storeName);
        mBranchStoreEt.setText(branchStoreName);

        // ID type codes map to the same order as the arrays in button_user_id: A is index 0 and D
        // is index 3. The index also chooses which validator checkData runs.
        if (idType.equals("A")) {
            mUserIdSelectedIndex = 0;
            mUserIdTv.setText("身分證號");
            mUserIdEt.setHint("請輸入身分證號");
        } else if (idType.equals("B")) {
            mUserIdSelectedIndex = 1;
            mUserIdTv.setText("統一編號");
            mUserIdEt.setHint("請輸入統一編號");
        } else if (idType.equals("C")) {
            mUserIdSelectedIndex = 2;
            mUserIdTv.setText("護照號碼");
            mUserIdEt.setHint("請輸入護照號碼");
        } else if (idType.equals("D")) {
            mUserIdSelectedIndex = 3;
            mUserIdTv.setText("居留證號");
            mUserIdEt.setHint("請輸入居留證號");
        }

        mUserIdEt.setText(userId);
        mInvoiceEt.setText(invoice);

        mOriginalUserPicFBase64 = originalUserPicFBase64;
        mOriginalUserPicBBase64 = originalUserPicBBase64;
        mOriginalInvoicePicBase64 = originalInvoicePicBase64;
    }

    /**
     * Gives every editable field a focus listener that reports it to mListener.onViewClick when it
     * gains focus; losing focus reports nothing. The listeners are installed before setListener
     * can run, so each one checks for a listener when it fires and does nothing if there is none.
     */
    private void setupUI() {
        mUserNameEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mUserNameEt);
                }
            }
        });

        mUserAddressEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mUserAddressEt);
                }
            }
        });

        mUserPhoneEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mUserPhoneEt);
                }
            }
        });

        mUserTel1Et.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mUserTel1Et);
                }
            }
        });

        mUserTel2Et.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mUserTel2Et);
                }
            }
        });

        mUserTel3Et.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mUserTel3Et);
                }
            }
        });

        // mStoreEt is bound as a TextView, but it gets the same focus reporting as the EditText
        // fields.
        mStoreEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mStoreEt);
                }
            }
        });

        mBranchStoreEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mBranchStoreEt);
                }
            }
        });

        mUserIdEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mUserIdEt);
                }
            }
        });

        mInvoiceEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mListener == null) return;
                    mListener.onViewClick(mInvoiceEt);
                }
            }
        });
    }

    /**
     * Both listeners are stored together. Every tap handler returns early while mListener is null,
     * and the network calls use mLoadingListener.
     */
    public void setListener(final IOnlineActEnterListener listener,
                            final IOnlineActEnterLoadingListener loadingListener) {
        mListener = listener;
        mLoadingListener = loadingListener;
    }

    /**
     * Splits on commas and does not trim, so "A,B" gives {"A","B"} but "A, B" gives {"A"," B"}. A
     * head of " B" can never equal a one-letter invoice prefix. This must be called before
     * checkData meets an invoice of valid format.
     */
    public void setInvoiceHeads(final String invoiceHeads) {
        mInvoiceHeads = invoiceHeads.split(",");
    }

    @OnClick(R.id.tvUserId)
    public void button_user_id() {
        // Both arrays are indexed by mUserIdSelectedIndex, so a new ID type has to be added to
        // both, to setData and to getUserIdType in the same position.
        final String[] idType = {"身分證號", "統一編號", "護照號碼", "居留證號"};
        final String[] idHint = {"請輸入身分證號", "請輸入統一編號", "請輸入護照號碼", "請輸入居留證號"};

        // The dialog preselects the first type every time, whatever type is currently shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("選擇證號");

        // The choice starts at 0 to match the preselected first item. If the user confirms
        // without tapping, the first type is used.
        final int[] chosen = {0};
        // Tapping a choice records it for the dialog; only 確定 makes it the index used later by
        // checkData and getUserIdType, so cancel keeps the type shown.
        builder.setSingleChoiceItems(idType, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                chosen[0] = which;
            }
        });
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmed index drives three things at once: the label, the input hint and
                // the type code that the getters return.
                mUserIdSelectedIndex = chosen[0];
                String type = idType[mUserIdSelectedIndex];
                String hint = idHint[mUserIdSelectedIndex];
                mUserIdTv.setText(type);
                mUserIdEt.setHint(hint);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Reports the tap, then either fetches the cities or shows the cached list.
     */
    @OnClick(R.id.tvUserCity)
    public void button_user_city() {
        if (mListener == null) return;
        mListener.onViewClick(mUserCityTv);
        getCity();
    }

    /**
     * The district list is requested for mSelectedCity. With no city selected, an empty dialog is
     * shown instead.
     */
    @OnClick(R.id.tvUserArea)
    public void button_user_area() {
        if (mListener == null) return;
        mListener.onViewClick(mUserAreaTv);
        getDistrict();
    }

    @OnClick(R.id.tvPath)
    public void button_path() {
        if (mListener == null) return;
        mListener.onViewClick(mPathTv);
        showPathDialog();
    }

    /**
     * Tapping the outer slot reports onViewClick and then onPicClick. The listener receives the
     * slot, its container and its image so it can fill in the photo.
     */
    @OnClick(R.id.vUserPicF)
    public void button_user_pic_f() {
        if (mListener == null) return;
        mListener.onViewClick(mUserPicFV);
        mListener.onPicClick(mUserPicFV, mUserPicFContainerV, mUserPicFIv);
    }

    /**
     * A tap on the container only calls onPicClick, without the onViewClick report that a tap on
     * the outer slot sends.
     */
    @OnClick(R.id.vUserPicFContainer)
    public void button_user_pic_container_f() {
        if (mListener == null) return;
        mListener.onPicClick(mUserPicFV, mUserPicFContainerV, mUserPicFIv);
    }

    @OnClick(R.id.vUserPicB)
    public void button_user_pic_b() {
        if (mListener == null) return;
        mListener.onViewClick(mUserPicBV);
        mListener.onPicClick(mUserPicBV, mUserPicBContainerV, mUserPicBIv);
    }

    @OnClick(R.id.vUserPicBContainer)
    public void button_user_pic_container_b() {
        if (mListener == null) return;
        mListener.onPicClick(mUserPicBV, mUserPicBContainerV, mUserPicBIv);
    }

    @OnClick(R.id.vInvoicePic)
    public void button_invoice_pic() {
        if (mListener == null) return;
        mListener.onViewClick(mInvoicePicV);
        mListener.onPicClick(mInvoicePicV, mInvoicePicContainerV, mInvoicePicIv);
    }

    @OnClick(R.id.vInvoicePicContainer)
    public void button_invoice_pic_img() {
        if (mListener == null) return;
        mListener.onPicClick(mInvoicePicV, mInvoicePicContainerV, mInvoicePicIv);
    }

    /**
     * Hides or shows the label and input together, and the stored flag decides whether checkData
     * requires a name.
     */
    public void showName(boolean v) {
        showName = v;
        if (v) {
            mUserNameTv.setVisibility(View.VISIBLE);
            mUserNameEt.setVisibility(View.VISIBLE);
        } else {
            mUserNameTv.setVisibility(View.GONE);
            mUserNameEt.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles all address rows as one group. checkData requires city, area and address only while
     * this flag is true.
     */
    public void showAddress(boolean v) {
        showAddress = v;
        if (v) {
            mUserHomeTitleTv.setVisibility(View.VISIBLE);
            mUserCityTitleTv.setVisibility(View.VISIBLE);
            mUserCityTv.setVisibility(View.VISIBLE);
            mUserAreaTitleTv.setVisibility(View.VISIBLE);
            mUserAreaTv.setVisibility(View.VISIBLE);
            mUserAddressTitleTv.setVisibility(View.VISIBLE);
            mUserAddressEt.setVisibility(View.VISIBLE);
        } else {
            mUserHomeTitleTv.setVisibility(View.GONE);
            mUserCityTitleTv.setVisibility(View.GONE);
            mUserCityTv.setVisibility(View.GONE);
            mUserAreaTitleTv.setVisibility(View.GONE);
            mUserAreaTv.setVisibility(View.GONE);
            mUserAddressTitleTv.setVisibility(View.GONE);
            mUserAddressEt.setVisibility(View.GONE);
        }
    }

    /**
     * Offers the five purchase paths in the same order that setData and getStorePath use.
     */
    private void showPathDialog() {
        final String[] buyType = {"網路購物", "量販店", "電器行", "百貨公司", "其他"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("選擇通路");

        // The choice starts at 0 for the same reason: the first item is preselected, so
        // confirming without a tap picks it.
        final int[] chosen = {0};
        // Like the ID dialog, only 確定 sets mBuySelectedIndex, so cancel keeps the path shown.
        builder.setSingleChoiceItems(buyType, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                chosen[0] = which;
            }
        });
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBuySelectedIndex = chosen[0];
                String path = buyType[mBuySelectedIndex];
                mPathTv.setText(path);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * When true, shows the ID type and number rows; when false, hides them. The ID photo title,
     * info text and both photo slots are set GONE in both branches.
     */
    public void showIdCardPic(boolean v) {
        showIdCardPic = v;
        if (v) {
            tvUserIdTitle.setVisibility(View.VISIBLE);
            tvUserIdInfoTitle.setVisibility(View.VISIBLE);
            mUserIdTv.setVisibility(View.VISIBLE);
            mUserIdEt.setVisibility(View.VISIBLE);
            mUserPicTitleTv.setVisibility(View.GONE);
            mUserPicInfoTitleTv.setVisibility(View.GONE);
            mUserPicFV.setVisibility(View.GONE);
            mUserPicBV.setVisibility(View.GONE);
        } else {
            tvUserIdTitle.setVisibility(View.GONE);
            tvUserIdInfoTitle.setVisibility(View.GONE);
            mUserIdTv.setVisibility(View.GONE);
            mUserIdEt.setVisibility(View.GONE);
            mUserPicTitleTv.setVisibility(View.GONE);
            mUserPicInfoTitleTv.setVisibility(View.GONE);
            mUserPicFV.setVisibility(View.GONE);
            mUserPicBV.setVisibility(View.GONE);
        }
    }

    /**
     * The flag, together with whether the slot is shown and edit mode, decides whether checkData
     * demands an invoice photo.
     */
    public void showInvoicePic(boolean v) {
        showInvoicePic = v;
        if (v) {
            mInvoicePicTitleTv.setVisibility(View.VISIBLE);
            mInvoicePicV.setVisibility(View.VISIBLE);
        } else {
            mInvoicePicTitleTv.setVisibility(View.GONE);
            mInvoicePicV.setVisibility(View.GONE);
        }
    }

    /**
     * Checks every required field and gives each one either the error or the default background,
     * so a later call clears marks left by an earlier one. Empty fields only get the error
     * background. Format failures also add a line to one message dialog, so the method can return
     * false without showing a dialog. The third tel field and the branch store are not checked.
     */
    public boolean checkData() {
        StringBuilder mErrorBuilder = new StringBuilder();
        boolean isValid = true;

        // The name is required only when showName was last called with true; a hidden name field
        // always gets the default background.
        if (showName && mUserNameEt.getText().toString().isEmpty()) {
            mUserNameEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserNameEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // City, area and address are required only while the address rows are enabled. City and
        // area are labels filled by the pickers, not typed text.
        if (showAddress && mUserCityTv.getText().toString().isEmpty()) {
            mUserCityTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserCityTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if (showAddress && mUserAreaTv.getText().toString().isEmpty()) {
            mUserAreaTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserAreaTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if (showAddress && mUserAddressEt.getText().toString().isEmpty()) {
            mUserAddressEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserAddressEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // Phone and the first two tel fields are required whatever toggles are set.
        if (mUserPhoneEt.getText().toString().isEmpty()) {
            mUserPhoneEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserPhoneEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if (mUserTel1Et.getText().toString().isEmpty()) {
            mUserTel1Et.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserTel1Et.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if (mUserTel2Et.getText().toString().isEmpty()) {
            mUserTel2Et.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserTel2Et.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // The path label is empty until a path is confirmed or setData maps a known code, so a
        // form with no path chosen fails here even though getStorePath would return "1".
        if (mPathTv.getText().toString().isEmpty()) {
            mPathTv.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mPathTv.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if (mStoreEt.getText().toString().isEmpty()) {
            mStoreEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mStoreEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // The check depends on the input's own visibility, not on showIdCardPic. Hiding the rows
        // through showIdCardPic(false) sets the input GONE and so skips this check.
        if (mUserIdEt.getVisibility() != View.GONE) {
            if (mUserIdEt.getText().toString().isEmpty()) {
                mUserIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
                isValid = false;
            } else {
                // The value is trimmed and upper-cased before validation, as getUserId does, so
                // "a123456789" is checked as "A123456789".
                String idNumber = mUserIdEt.getText().toString().trim().toUpperCase();
                // Indices 0 and 3 share the AppUtils ID check, and index 1 uses the
                // business-number check. Index 2 has no case, so any non-empty passport number
                // passes.
                switch (mUserIdSelectedIndex) {
                    case 0:
                    case 3:
                        if (AppUtils.isValidIDorRCNumber(idNumber)) {
                            mUserIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
                        } else {
                            mUserIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
                            if (mUserIdSelectedIndex == 0) {
                                mErrorBuilder.append("身分證號格式錯誤\n");
                            } else if (mUserIdSelectedIndex == 3) {
                                mErrorBuilder.append("居留證號格式錯誤\n");
                            }
                            isValid = false;
                        }
                        break;
                    case 1:
                        if (AppUtils.isValidTWBID(idNumber)) {
                            mUserIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
                        } else {
                            mUserIdEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
                            mErrorBuilder.append("統一編號格式錯誤\n");
                            isValid = false;
                        }
                        break;
                }
            }
        }

        // Outside edit mode, with ID photos enabled, a photo slot counts as missing while its
        // outer view is shown. Once that view is no longer shown, the slot gets the default
        // background.
        if (!isEditMode && showIdCardPic && mUserPicFV.isShown()) {
            mUserPicFV.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserPicFV.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        if (!isEditMode && showIdCardPic && mUserPicBV.isShown()) {
            mUserPicBV.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mUserPicBV.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // An invoice must first match the format and then start with an allowed letter. For
        // example, "ab12345678" becomes "AB12345678", passes the format and is then accepted only
        // if "A" is among mInvoiceHeads. "AB1234567" fails the format instead.
        if (mInvoiceEt.getText().toString().isEmpty()) {
            mInvoiceEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            String invoice = mInvoiceEt.getText().toString().trim().toUpperCase();
            if (isValidInvoice(invoice)) {
                String head = invoice.substring(0, 1);
                if (isValidInvoiceHead(head)) {
                    mInvoiceEt.setBackgroundResource(R.drawable.bg_online_act_enter_default);
                } else {
                    mInvoiceEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
                    mErrorBuilder.append("發票號碼錯誤\n");
                    isValid = false;
                }
            } else {
                mInvoiceEt.setBackgroundResource(R.drawable.bg_online_act_enter_error);
                mErrorBuilder.append("發票號碼格式錯誤\n");
                isValid = false;
            }
        }

        // The invoice photo follows the same rule as the ID photos: it is required only in a new
        // entry, when enabled and while its slot view is still shown.
        if (!isEditMode && showInvoicePic && mInvoicePicV.isShown()) {
            mInvoicePicV.setBackgroundResource(R.drawable.bg_online_act_enter_error);
            isValid = false;
        } else {
            mInvoicePicV.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // Format messages are shown together in one dialog placed in the activity's content view.
        // The cast needs this view's context to be an Activity.
        String errorString = mErrorBuilder.toString();
        if (errorString.length() > 0) {
            ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
            DialogUtils.customConfirmDialog(getContext(), parentView, errorString, null);
        }

        return isValid;
    }

    // region 縣市 & 地區 選擇

    private List<OnlineActCityData> mCityList;

    /**
     * Replaced by each district response and cleared on a city change. The district dialog gets
     * its list as an argument rather than reading this field.
     */
    private List<OnlineActDistrictData> mDistrictList;

    /**
     * The first call fetches cities on an IO thread and handles the result on the main thread,
     * then caches the list and shows the dialog. Later calls reuse the cache. If a response fails
     * ResponseManager.isResponse, nothing is cached and no dialog opens, so the next tap tries
     * again.
     */
    private void getCity() {
        if (mCityList == null) {
            RetrofitManager.getApiOnlineAct()
                    .getRaActCity()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PanasonicResponse<OnlineActCityJson>>() {

                        @Override
                        protected void onStart() {
                            super.onStart();
                            mLoadingListener.onStart();
                        }

                        @Override
                        public void onNext(PanasonicResponse<OnlineActCityJson> response) {
                            Logger.d("onNext(" + response + ")");
                            if (ResponseManager.isResponse(response)) {
                                mCityList = response.getData().getList();
                                // A response whose list is null is cached as an empty list, so the
                                // dialog opens with no items rather than the request being
                                // repeated.
                                if (mCityList == null) mCityList = new ArrayList<>();
                                displayCity();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError()" + e.toString());
                            mLoadingListener.onError();
                        }

                        @Override
                        public void onComplete() {
                            Logger.d("onComplete()");
                            mLoadingListener.onComplete();
                        }
                    });
        } else {
            displayCity();
        }
    }

    /**
     * Builds the city names in list order, so the tapped index matches mCityList. The first item
     * is preselected, but mSelectedCity only changes when an item is tapped.
     */
    private void displayCity() {
        final String[] cityArray = new String[mCityList.size()];
        for (int i = 0; i < mCityList.size(); i++) {
            cityArray[i] = mCityList.get(i).getCity();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("選擇縣市");

        builder.setSingleChoiceItems(cityArray, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSelectedCity = cityArray[which];
            }
        });
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Comparing with the label shows whether the city actually changed. Only a change
                // throws away the chosen district.
                if (mSelectedCity.equals(mUserCityTv.getText().toString())) {
                    // 縣市沒變 暫不更新地區資料
                    return;
                }

                // 縣市有變 重置地區資料並更新縣市
                mDistrictList = null;
                // Clearing the district and the area label makes checkData flag the area and makes
                // getUserPost and getUserArea return empty until a new district is confirmed.
                mSelectedDistrict = null;
                mUserAreaTv.setText("");

                mUserCityTv.setText(mSelectedCity);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Unlike the cities, districts are requested again on every tap, for whichever city
     * mSelectedCity names at that time.
     */
    private void getDistrict() {
        if (mSelectedCity.isEmpty()) {
            displayDistrict(new ArrayList<OnlineActDistrictData>());
        } else {
            OnlineActDistrictResponse params = new OnlineActDistrictResponse(mSelectedCity);
            RetrofitManager.getApiOnlineAct()
                    .getRaActDistrict(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PanasonicResponse<OnlineActDistrictJson>>() {

                        @Override
                        protected void onStart() {
                            super.onStart();
                            mLoadingListener.onStart();
                        }

                        @Override
                        public void onNext(PanasonicResponse<OnlineActDistrictJson> response) {
                            Logger.d("onNext(" + response + ")");
                            if (ResponseManager.isResponse(response)) {
                                // As with cities, a null list becomes empty, and the dialog still
                                // opens with no items.
                                mDistrictList = response.getData().getList();
                                if (mDistrictList == null) mDistrictList = new ArrayList<>();
                                displayDistrict(mDistrictList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError()" + e.toString());
                            mLoadingListener.onError();
                        }

                        @Override
                        public void onComplete() {
                            Logger.d("onComplete()");
                            mLoadingListener.onComplete();
                        }
                    });
        }
    }

    /**
     * Each item reads as post and district name joined by a dash; for example, post "100" with
     * district "X" shows "100-X". The area label uses the same form.
     */
    private void displayDistrict(final List<OnlineActDistrictData> dataList) {
        String[] districtArray = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            OnlineActDistrictData data = dataList.get(i);
            districtArray[i] = data.getPost() + "-" + data.getCity2();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("選擇地區");

        builder.setSingleChoiceItems(districtArray, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tap replaces mSelectedDistrict straight away, before 確定, and getUserPost and
                // getUserArea read from this object.
                mSelectedDistrict = dataList.get(which);
            }
        });
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no district chosen, for example right after a city change when no item was
                // tapped, 確定 leaves the area label empty.
                if (mSelectedDistrict == null) return;
                mUserAreaTv.setText(mSelectedDistrict.getPost() + "-" + mSelectedDistrict.getCity2());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    // endregion

    // region 發票號碼格式

    /**
     * 發票號碼格式：2碼英文大寫 + 8碼數字
     */
    private boolean isValidInvoice(final String invoice) {
        // The pattern is anchored, two capital letters followed by eight digits. "AB12345678"
        // matches, while "AB1234567" and "ab12345678" do not, which is why checkData upper-cases
        // the invoice first.
        String REG_INVOICE = "^[A-Z]{2}\\d{8}$";
        Pattern pattern = Pattern.compile(REG_INVOICE);
        Matcher matcher = pattern.matcher(invoice);
        return matcher.matches();
    }

    /**
     * 發票號碼首碼是否有效
     */
    private boolean isValidInvoiceHead(final String head) {
        // A linear scan with exact string equality, so the letter case must match as well;
        // checkData passes an upper-case head.
        for (int i = 0; i < mInvoiceHeads.length; i++) {
            if (head.equals(mInvoiceHeads[i])) return true;
        }
        return false;
    }

    // endregion

    public String getUserName() {
        return mUserNameEt.getText().toString().trim();
    }

    /**
     * The chosen district's postal code, from setData or a district choice; empty while none is
     * chosen (after a city change, or when the form has no address).
     */
    public String getUserPost() {
        // Returns "" rather than null when no district is set.
        return mSelectedDistrict == null ? "" : mSelectedDistrict.getPost();
    }

    public String getUserCity() {
        // The city comes from the label text, which the city dialog or setData sets.
        return mUserCityTv.getText().toString().trim();
    }

    public String getUserArea() {
        // The district name comes from the selected district object, not from the area label text,
        // and is empty while none is chosen, as getUserPost is.
        return mSelectedDistrict == null ? "" : mSelectedDistrict.getCity2();
    }

    public String getUserAddress() {
        return mUserAddressEt.getText().toString().trim();
    }

    public String getUserPhone() {
        return mUserPhoneEt.getText().toString().trim();
    }

    public String getUserTel1() {
        return mUserTel1Et.getText().toString().trim();
    }

    public String getUserTel2() {
        return mUserTel2Et.getText().toString().trim();
    }

    public String getUserTel3() {
        return mUserTel3Et.getText().toString().trim();
    }

    public String getStorePath() {
        // Converts the zero-based index into a one-based code, so index 2 becomes "3". With no
        // path ever chosen, the default index gives "1".
        return mBuySelectedIndex + 1 + "";
    }

    public String getStoreName() {
        return mStoreEt.getText().toString().trim();
    }

    public String getBranchStoreName() {
        return mBranchStoreEt.getText().toString().trim();
    }

    /**
     * Maps the ID type index back to setData's codes: 0 to A, 1 to B, 2 to C and 3 to D. Any other
     * index gives "".
     */
    public String getUserIdType() {
        if (mUserIdSelectedIndex == 0) {
            return "A";
        } else if (mUserIdSelectedIndex == 1) {
            return "B";
        } else if (mUserIdSelectedIndex == 2) {
            return "C";
        } else if (mUserIdSelectedIndex == 3) {
            return "D";
        }

        return "";
    }

    public String getUserId() {
        // Upper-cased the same way checkData validates it, so the value sent is the value that
        // passed.
        return mUserIdEt.getText().toString().trim().toUpperCase();
    }

    public String getUserIdCardPicFWithBase64() {
        // Captures the container's current contents as a bitmap and encodes it to Base64. When no
        // bitmap is produced, it returns the original from setData, which is empty in a new entry.
        Bitmap b = AppUtils.captureView(mUserPicFContainerV);

        if (b != null) {
            return AppUtils.encodeImage(b);
        } else {
            return mOriginalUserPicFBase64;
        }
    }

    public String getUserIdCardPicBWithBase64() {
        Bitmap b = AppUtils.captureView(mUserPicBContainerV);
        if (b != null) {
            return AppUtils.encodeImage(b);
        } else {
            return mOriginalUserPicBBase64;
        }
    }

    public String getInvoice() {
        // Trimmed and upper-cased like the value checked against the invoice pattern.
        return mInvoiceEt.getText().toString().trim().toUpperCase();
    }

    public String getInvoicePicWithBase64() {
        // Uses the same capture-or-fallback rule as the ID photos, falling back to the original
        // invoice picture.
        Bitmap b = AppUtils.captureView(mInvoicePicContainerV);
        if (b != null) {
            return AppUtils.encodeImage(b);
        } else {
            return mOriginalInvoicePicBase64;
        }
    }
}
