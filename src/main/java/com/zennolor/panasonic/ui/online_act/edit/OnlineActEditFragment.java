/*
 * Shows an online-activity entry that was already submitted, lets the user edit it, and sends the
 * edited version to the server. onViewCreated reads two navigation arguments: the activity
 * definition and the saved entry. It then attaches shared focus and gallery handlers to the
 * user-info, bank and product views, and displayData fills the views and builds the list of
 * product views. A picked image goes into whichever image view the last onPicClick recorded.
 * button_finish validates through checkData, collects all fields into one request and posts it
 * with RxJava, keeping the loading overlay up until the call ends; onDestroyView disposes the
 * pending call.
 */
package com.zennolor.panasonic.ui.online_act.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActEditResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditJson;
import com.zennolor.panasonic.ui.custom.OnlineActEditProduct;
import com.zennolor.panasonic.ui.custom.OnlineActEnterBank;
import com.zennolor.panasonic.ui.custom.OnlineActEnterProduct;
import com.zennolor.panasonic.ui.custom.OnlineActEnterUserInfo;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterListener;
import com.zennolor.panasonic.ui.online_act.enter.IOnlineActEnterLoadingListener;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.easy_image.DefaultCallback;
import com.zennolor.panasonic.utils.easy_image.EasyImage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 線上活動 編輯頁
public class OnlineActEditFragment extends Fragment {
    /**
     * Holds the submit subscription so onDestroyView can cancel it. clear() leaves the container
     * usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.ivPhoto)
    public ImageView mPhotoIv;
    @BindView(R.id.tvInfo)
    public TextView mInfoTv;
    @BindView(R.id.tvDescription1)
    public TextView mDescription1Tv;
    @BindView(R.id.tvDescription2)
    public TextView mDescription2Tv;
    @BindView(R.id.tvMore)
    public TextView mMoreTv;
    @BindView(R.id.tvErrorMsg)
    public TextView mErrorMsgTv;
    /**
     * Parent that receives the product views created for the second and later saved products.
     */
    @BindView(R.id.vProduct)
    public LinearLayout mProductContainer;
    /**
     * The product view from the layout; it always shows the first saved product.
     */
    @BindView(R.id.vProduct1)
    public OnlineActEditProduct mProductV;
    @BindView(R.id.vUserInfo)
    public OnlineActEnterUserInfo mUserInfoV;
    @BindView(R.id.vBank)
    public OnlineActEnterBank mBankV;
    @BindView(R.id.ivPrivacy)
    public ImageView mPrivacyIv;
    /**
     * Overlay shown during network work. Its click handler, button_loading_mask, does nothing, so
     * taps on it while it is visible stop there.
     */
    @BindView(R.id.vLoadingContainer)
    public ConstraintLayout loadingSpinKit;

    /**
     * The saved entry being edited. It supplies the field values, the message dsp shown in
     * mErrorMsgTv, and ditem and docNo, which go back unchanged on submit.
     */
    private OnlineActQueryEditJson mEditData;
    /**
     * The activity definition: image, title, description, invoice heads, actType, and the switches
     * that show or hide fields.
     */
    private OnlineActDataJson mData;

    /**
     * The input most recently highlighted by updateSelectedView. Its background is reset when
     * another input is selected.
     */
    private View selectedView;
    /**
     * Targets for the next gallery result, set by whichever onPicClick ran last. After a pick they
     * are overwritten, not cleared, so a later result with no new onPicClick goes to the same
     * views.
     */
    private ImageView mSelectedImageView;
    private FrameLayout mSelectedImageContainerV;
    private RelativeLayout mSelectedTextContainerV;

    /**
     * Every product view that button_finish validates and submits, in display order; index 0 is
     * mProductV.
     */
    private List<OnlineActEditProduct> mProductDataList = new ArrayList<>();

    @OnClick(R.id.ibActivityContentBack)
    public void backNewsFragment() {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_act_edit, container, false);
        // Binding must happen here, before onViewCreated uses any @BindView field.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 關閉底部導覽列
        ((MainActivity) getActivity()).navViewBlock(0);

        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);


        // 預設隱藏 loading spinKit
        loadingSpinKit.setVisibility(View.GONE);

        // 接收傳遞過來的資料
        mEditData = OnlineActEditFragmentArgs.fromBundle(getArguments()).getEditData();
        // Both arguments must be non-null, because displayData reads mData and mEditData with no
        // checks.
        mData = OnlineActEditFragmentArgs.fromBundle(getArguments()).getData();

        // 聯絡資料切換監聽
        mUserInfoV.setListener(new IOnlineActEnterListener() {
            @Override
            public void onViewClick(View v) {
                updateSelectedView(v);
            }

            @Override
            public void onPicClick(RelativeLayout txtV, FrameLayout pivtV, ImageView pv) {
                // 記錄選取的圖片 ImageView
                mSelectedImageView = pv;
                mSelectedImageContainerV = pivtV;
                mSelectedTextContainerV = txtV;
                // 開啟選取視窗
                EasyImage.openGallery(OnlineActEditFragment.this, 0);
            }

            @Override
            public void onDeleteClick(OnlineActEnterProduct product) {
            }
        }, new IOnlineActEnterLoadingListener() {
            @Override
            public void onStart() {
                // 顯示
                loadingSpinKit.bringToFront();
                // bringToFront moves the overlay to the top of its parent's drawing order before
                // it is shown, so sibling views cannot cover it.
                loadingSpinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                // 隱藏
                loadingSpinKit.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                // 隱藏
                loadingSpinKit.setVisibility(View.GONE);
            }
        });

        // 發票類型
        mUserInfoV.setInvoiceHeads(mData.getInvoiceHeads());

        // The bank view gets the same focus and gallery handling but no loading listener; its
        // delete callback is a no-op, like the others.
        mBankV.setListener(new IOnlineActEnterListener() {
            @Override
            public void onViewClick(View v) {
                updateSelectedView(v);
            }

            @Override
            public void onPicClick(RelativeLayout txtV, FrameLayout pivtV, ImageView pv) {
                // 記錄選取的圖片 ImageView
                mSelectedImageView = pv;
                mSelectedImageContainerV = pivtV;
                mSelectedTextContainerV = txtV;
                // 開啟選取視窗
                EasyImage.openGallery(OnlineActEditFragment.this, 0);
            }

            @Override
            public void onDeleteClick(OnlineActEnterProduct product) {
            }
        });

        // Called after both arguments are read and the listeners are attached.
        displayData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handle the image
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePickerError(@NonNull Exception e, @NonNull EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                // An empty list leaves the views unchanged. Otherwise only the first file is used,
                // even if several were picked.
                if (imagesFiles.isEmpty()) {
                    return;
                }

                // Handle the list of picked images
                File imgFile = new File(imagesFiles.get(0).toURI());

                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 stores 4 bytes per pixel, so a 4000x3000 photo decodes to 48,000,000
                // bytes. decodeFile returns null when the file cannot be decoded.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

                // Each target is null-checked because none is set until an onPicClick has run.
                // Showing the image container and hiding the text container swaps the placeholder
                // text for the picture.
                if (mSelectedImageView != null) {
                    mSelectedImageView.setImageBitmap(bitmap);
                    mSelectedImageView.setVisibility(View.VISIBLE);
                }
                if (mSelectedImageContainerV != null) {
                    mSelectedImageContainerV.setVisibility(View.VISIBLE);
                }
                if (mSelectedTextContainerV != null)
                    mSelectedTextContainerV.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Cancel handling, you might wanna remove taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getContext());
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    //==========================================================================
    // MARK: Initial
    //==========================================================================
    // 顯示資料
    private void displayData() {
        // Reads every value up front, then fills the views. Each switch is compared with the
        // string "1"; any other value, "0" included, hides its field.
        String imageUrl = mData.getImgUrl();
        String title = mData.getActTitle();
        String description = mData.getDescription();

        // An empty dsp hides mErrorMsgTv. Any other value replaces its text and leaves the
        // layout's visibility as it is.
        String dsp = mEditData.getDsp();

        String actType = mData.getActType();
        String nameSW = mData.getNameSW();
        String addressSW = mData.getAddressSW();
        String idCardSW = mData.getIdCardSW();
        String invoiceSW = mData.getInvoiceSW();
        String bankSW = mData.getBankSW();

        // 聯絡人資訊
        String cName = mEditData.getcName();
        String post = mEditData.getPost();
        String city1 = mEditData.getCity1();
        String city2 = mEditData.getCity2();
        String address = mEditData.getAddress();
        String mobile = mEditData.getMobile();
        String tel1 = mEditData.getTel1();
        String tel2 = mEditData.getTel2();
        String tel3 = mEditData.getTel3();

        String buyChannel = mEditData.getBuyChannel();
        String shopName = mEditData.getShopName();
        String shopNameBh = mEditData.getShopNameBh();

        String personId = mEditData.getPersonId();
        String idNo = mEditData.getIdNo();
        String regIdFront = mEditData.getRegIdFront();
        String regIdBack = mEditData.getRegIdBack();
        String invNo = mEditData.getInvNo();
        String regInvoice = mEditData.getRegInvoce();

        String bankBrch = mEditData.getBankBrch();
        String accNo = mEditData.getAccNo();
        String regBankbook = mEditData.getRegBankbook();

        // 顯示圖片
        Glide.with(mPhotoIv).load(imageUrl).into(mPhotoIv);

        // 顯示數據
        mInfoTv.setText(title);
        // The same text goes into both views. mDescription2Tv shows the full text; mDescription1Tv
        // is the variant shown together with the more link.
        mDescription1Tv.setText(description);
        mDescription2Tv.setText(description);
        // The line count is only known after layout, so the check runs in post(). Five or more
        // lines show mDescription1Tv plus the more link; four or fewer show the full view alone.
        mDescription2Tv.post(new Runnable() {
            @Override
            public void run() {
                if (mDescription2Tv.getLineCount() > 4) {
                    mDescription2Tv.setVisibility(View.GONE);
                    mDescription1Tv.setVisibility(View.VISIBLE);

                    mMoreTv.setVisibility(View.VISIBLE);
                } else {
                    mDescription2Tv.setVisibility(View.VISIBLE);
                    mDescription1Tv.setVisibility(View.GONE);

                    mMoreTv.setVisibility(View.GONE);
                }
            }
        });

        // 錯誤訊息
        if (dsp.isEmpty()) {
            mErrorMsgTv.setVisibility(View.GONE);
        } else {
            mErrorMsgTv.setText(dsp);
        }

        // 顯示已提供的機型資料
        List<OnlineActQueryEditJson.OnlineActEditProductJson> productDataList = mEditData.getModels();
        // Saved products map one-to-one onto product views. A null or empty list leaves
        // mProductDataList empty, so no product is validated or sent.
        if (productDataList != null && !productDataList.isEmpty()) {
            OnlineActQueryEditJson.OnlineActEditProductJson firstProductData = productDataList.get(0);
            mProductV.setData(firstProductData);
            // mProductDataList is the list checked and submitted in button_finish, so only views
            // added here are sent; a recreated view starts it anew.
            mProductDataList.clear();
            mProductDataList.add(mProductV);

            mProductV.setListener(new IOnlineActEnterListener() {
                @Override
                public void onViewClick(View v) {
                    updateSelectedView(v);
                }

                @Override
                public void onPicClick(RelativeLayout txtV, FrameLayout pivtV, ImageView pv) {
                    // 記錄選取的圖片 ImageView
                    mSelectedImageView = pv;
                    mSelectedImageContainerV = pivtV;
                    mSelectedTextContainerV = txtV;
                    // 開啟選取視窗
                    EasyImage.openGallery(OnlineActEditFragment.this, 0);
                }

                @Override
                public void onDeleteClick(OnlineActEnterProduct product) {
                }
            });

            // The loop starts at 1 because index 0 is already in mProductV. With three saved
            // products, two views are created and mProductDataList ends with three entries.
            if (productDataList.size() > 1) {
                // 新增產品資料
                for (int i = 1; i < productDataList.size(); i++) {
                    // Each view is added to mProductDataList and shown in mProductContainer.
                    OnlineActEditProduct newProductV = new OnlineActEditProduct(requireContext());
                    newProductV.setData(productDataList.get(i));
                    newProductV.setListener(new IOnlineActEnterListener() {
                        @Override
                        public void onViewClick(View v) {
                            updateSelectedView(v);
                        }

                        @Override
                        public void onPicClick(RelativeLayout txtV, FrameLayout pivtV, ImageView pv) {
                            // 記錄選取的圖片 ImageView
                            mSelectedImageView = pv;
                            mSelectedImageContainerV = pivtV;
                            mSelectedTextContainerV = txtV;
                            // 開啟選取視窗
                            EasyImage.openGallery(OnlineActEditFragment.this, 0);
                        }

                        @Override
                        public void onDeleteClick(OnlineActEnterProduct product) {
                        }
                    });
                    // Adding to the list and the container in the same loop keeps the submit order
                    // the same as the saved order.
                    mProductDataList.add(newProductV);
                    mProductContainer.addView(newProductV);
                }
            }
        }

        // Arguments are positional and must match setData's parameter order. All eighteen are
        // strings taken directly from the saved entry.
        mUserInfoV.setData(cName, post, city1, city2, address, mobile, tel1, tel2, tel3, buyChannel, shopName, shopNameBh, personId, idNo, regIdFront, regIdBack, invNo, regInvoice);
        mBankV.setData(bankBrch, accNo, regBankbook);

        // 顯示與隱藏欄位
        if (actType.equals("2")) {
            mBankV.setVisibility(View.VISIBLE);
        } else if (actType.equals("1")) {
            mBankV.setVisibility(View.GONE);
        }
        mUserInfoV.showName(nameSW.equals("1"));
        mUserInfoV.showAddress(addressSW.equals("1"));
        mUserInfoV.showIdCardPic(idCardSW.equals("1"));
        mUserInfoV.showInvoicePic(invoiceSW.equals("1"));
        // Each show call gets true only for a switch value of exactly "1".
        mBankV.showBankPic(bankSW.equals("1"));
    }

    //==========================================================================
    // MARK: Action
    //==========================================================================
    // 更多說明
    @OnClick(R.id.tvMore)
    public void button_more() {
        // Undoes the collapsed state that displayData's post() chose, and hides the more link.
        mDescription2Tv.setVisibility(View.VISIBLE);
        mDescription1Tv.setVisibility(View.GONE);
        mMoreTv.setVisibility(View.GONE);
    }

    // 勾選個資警語
    @OnClick(R.id.ivPrivacy)
    public void button_privacy() {
        // The resource is reset on each tap because checkData may have swapped in the error image.
        // The selected state then toggles, and the selector draws it as checked or unchecked.
        mPrivacyIv.setImageResource(R.drawable.selector_online_act_checkbox);
        mPrivacyIv.setSelected(!mPrivacyIv.isSelected());
    }

    // 顯示隱私權政策
    @OnClick(R.id.tvPrivacy)
    public void textview_privacy() {
        // Opens the privacy policy page in the in-app web view destination.
        NavHostFragment.findNavController(this).navigate(
                OnlineActEditFragmentDirections.actionEditFragmentToOnlineActWebView("https://www.vendor.example/privacy.htm")
        );
    }

    @OnClick(R.id.btnBack)
    public void button_back() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.bttFinish)
    public void button_finish() {
        // 檢查資料
        boolean isError = checkData();
        if (!isError) {
            // 顯示
            loadingSpinKit.bringToFront();
            // The overlay stays up until onError or onComplete hides it.
            loadingSpinKit.setVisibility(View.VISIBLE);

            List<OnlineActEditResponse.OnlineActEditProduct> productList = new ArrayList<>();
            // Each product view becomes one product entry, in the same order. getProductId fills
            // the invoice-number slot and getProductCode fills the registration-number slot.
            for (int i = 0; i < mProductDataList.size(); i++) {
                OnlineActEditProduct productDataV = mProductDataList.get(i);
                String productKind = productDataV.getProductDevice();
                String productModel = productDataV.getProductDeviceNum();
                String productBuyDate = productDataV.getBuyDate();
                String productInvoiceNumber = productDataV.getProductId();
                String productRegNumber = productDataV.getProductCode();
                String productPicWithBase64 = productDataV.getProductPicWithBase64();
                productList.add(new OnlineActEditResponse.OnlineActEditProduct(productKind, productModel, productBuyDate, productInvoiceNumber, productRegNumber, productPicWithBase64));
            }

            // These identifiers are passed through from the saved entry; the user cannot change
            // them here.
            String ditem = mEditData.getDitem();
            String docNo = mEditData.getDocNo();

            String userIDType = mUserInfoV.getUserIdType();
            String userName = mUserInfoV.getUserName();
            String userId = mUserInfoV.getUserId();

            String userIdCardPicFWithBase64 = mUserInfoV.getUserIdCardPicFWithBase64();
            String userIdCardPicBWithBase64 = mUserInfoV.getUserIdCardPicBWithBase64();
            String zipCode = mUserInfoV.getUserPost();
            String city = mUserInfoV.getUserCity();
            String district = mUserInfoV.getUserArea();
            String address = mUserInfoV.getUserAddress();
            String phone1 = mUserInfoV.getUserTel1();
            String phone2 = mUserInfoV.getUserTel2();
            String phone3 = mUserInfoV.getUserTel3();

            // Bank values are read even when the bank section is hidden, so whatever that view
            // holds is sent.
            String bankCode = mBankV.getBankCode();
            String bankAccount = mBankV.getBankAccount();
            String bankPicWithBase64 = mBankV.getBankPicWithBase64();

            String storePath = mUserInfoV.getStorePath();
            String storeName = mUserInfoV.getStoreName();
            String branchStoreName = mUserInfoV.getBranchStoreName();
            String userPhone = mUserInfoV.getUserPhone();

            String invoice = mUserInfoV.getInvoice();
            String invoicePicWithBase64 = mUserInfoV.getInvoicePicWithBase64();

            // The constructor is positional, so this argument order must match its parameters
            // exactly.
            OnlineActEditResponse responseJson = new OnlineActEditResponse(
                    ditem, docNo,
                    userIDType, userName, userId,
                    userIdCardPicFWithBase64, userIdCardPicBWithBase64,
                    zipCode, city, district, address, phone1, phone2, phone3,
                    bankCode, bankAccount, bankPicWithBase64,
                    storePath, storeName, branchStoreName, userPhone,
                    invoice, invoicePicWithBase64,
                    productList);

            // The request runs on the IO scheduler, and its callbacks come back on the main thread
            // because they touch views. Adding it to disposables lets onDestroyView cancel it.
            disposables.add(RetrofitManager.getApiOnlineAct().getRaActEdit(responseJson)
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

                            // get ContentView
                            ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);

                            String message = response.getMessage();
                            // A code of "0000" counts as success, and the dialog's button goes to
                            // HomeFragment. Any other code shows the server's message and leaves
                            // the form in place for another try.
                            if (response.getCode().equals("0000")) {
                                DialogUtils.customSuccessDialog(getContext(), parentView, message, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        NavHostFragment.findNavController(OnlineActEditFragment.this).navigate(
                                                R.id.HomeFragment
                                        );
                                    }
                                });
                            } else {
                                DialogUtils.customConfirmDialog(getContext(), parentView, message, null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete does not run after onError, so the overlay is hidden
                            // here. A fixed network-error message is shown instead of any server
                            // text.
                            Logger.e("onError()" + e.toString());

                            // 隱藏
                            loadingSpinKit.setVisibility(View.GONE);

                            // get ContentView
                            ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
                            String message = "網路異常，請確認網路狀態後再試一次";
                            DialogUtils.customConfirmDialog(getContext(), parentView, message, null);
                        }

                        @Override
                        public void onComplete() {
                            // On success this runs after onNext and hides the overlay that onNext
                            // left up.
                            Logger.d("onComplete()");

                            // 隱藏
                            loadingSpinKit.setVisibility(View.GONE);
                        }
                    }));
        }
    }

    //==========================================================================
    // MARK: UI
    //==========================================================================
    @OnClick(R.id.vLoadingContainer)
    public void button_loading_mask() {
    }

    //==========================================================================
    // MARK: Tool
    //==========================================================================
    // 檢查資料
    private boolean checkData() {
        // Returns true when any check fails. This inverted result is what button_finish tests.
        boolean isProductAllValid = true;
        for (int i = 0; i < mProductDataList.size(); i++) {
            OnlineActEditProduct product = mProductDataList.get(i);
            // product.checkData() comes first in the && so it runs for every product even after
            // one has failed, and each view can mark its own errors.
            isProductAllValid = product.checkData() && isProductAllValid;
        }

        // User info is always validated.
        boolean isUserValid = mUserInfoV.checkData();

        boolean isBankValid = true;
        // isShown is true only when the view is attached and it and all its ancestors are visible,
        // so a hidden bank section passes.
        if (mBankV.isShown()) {
            isBankValid = mBankV.checkData();
        }

        // 是否勾選個資警語
        boolean isPrivacyValid = mPrivacyIv.isSelected();
        // Shows the error checkbox image; the next tap on the checkbox restores the selector.
        if (!isPrivacyValid) mPrivacyIv.setImageResource(R.mipmap.checkbox_error);

        // All four checks run before they are combined, so every section marks its errors in one
        // pass.
        boolean isAllValid = isProductAllValid && isUserValid && isBankValid && isPrivacyValid;
        return !isAllValid;
    }

    // 把輸入框放到焦點
    private void updateSelectedView(View view) {
        // 將其背景設定為預設
        if (selectedView != null) {
            // Only an EditText has its focus cleared explicitly. Any other view just gets the
            // default background back.
            if (selectedView instanceof EditText) {
                // 並取消其輸入焦點
                selectedView.clearFocus();
            }
            selectedView.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }

        // Selecting a view that is not text input hides the keyboard. Selecting an EditText leaves
        // the keyboard as it is.
        if (!(view instanceof EditText)) {
            // 隱藏輸入法
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // 設定背景為獲得焦點
        view.setBackgroundResource(R.drawable.bg_online_act_enter_focus);

        // 保存對背景進行設定的 view
        selectedView = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the pending submit so its callbacks do not run against destroyed views.
        disposables.clear();
    }
}
