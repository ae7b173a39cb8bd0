/*
 * Shows the entry form for one online activity, taken from navigation arguments, and submits it.
 * onViewCreated wires listeners on the user-info view, the bank view and the first product view,
 * then displayData uses the activity's switch strings to decide which sections and photo slots
 * appear. A tap on a photo slot stores that slot's views in shared fields before the gallery
 * opens, and onActivityResult writes the picked image into them. Products added at runtime join
 * mProductDataList after the entry from the layout. On finish, checkData checks every section, and
 * one request is built whose success saves a returned url and token and returns home.
 */
package com.zennolor.panasonic.ui.online_act.enter;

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
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActAddResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;
import com.zennolor.panasonic.ui.custom.OnlineActEnterBank;
import com.zennolor.panasonic.ui.custom.OnlineActEnterProduct;
import com.zennolor.panasonic.ui.custom.OnlineActEnterUserInfo;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;
import com.zennolor.panasonic.utils.easy_image.DefaultCallback;
import com.zennolor.panasonic.utils.easy_image.EasyImage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnlineActEnterFragment extends Fragment {
    /**
     * Holds the submit request's subscription so that onDestroyView can clear it and drop a reply
     * that arrives after the view is gone.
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
    @BindView(R.id.vUserInfo)
    public OnlineActEnterUserInfo mUserInfoV;
    @BindView(R.id.vBank)
    public OnlineActEnterBank mBankV;
    @BindView(R.id.vProduct)
    public LinearLayout mProductContainer;
    @BindView(R.id.vProduct1)
    public OnlineActEnterProduct mProductV;
    @BindView(R.id.vAddProduct)
    public RelativeLayout mAddProductV;
    @BindView(R.id.ivMember)
    public ImageView mMemberIv;
    @BindView(R.id.ivRegister)
    public ImageView mRegisterIv;
    @BindView(R.id.ivPrivacy)
    public ImageView mPrivacyIv;
    @BindView(R.id.vLoadingContainer)
    public ConstraintLayout loadingSpinKit;

    /**
     * Comes from the navigation arguments. It supplies the GUID and buy-time range given to every
     * product view, and the switch strings that displayData reads.
     */
    private OnlineActDataJson data;

    /**
     * Product views in on-screen order, with the entry from the layout at index 0. Validation and
     * submission walk this list, so a view that is in the container but not in this list is
     * neither checked nor sent.
     */
    private List<OnlineActEnterProduct> mProductDataList = new ArrayList<>();

    /**
     * The field that updateSelectedView last highlighted. Its background is reset when another
     * field is tapped.
     */
    private View selectedView;
    /**
     * Targets of the most recent photo-slot tap. onPicClick sets all three before it opens the
     * gallery, and onActivityResult fills them, so only one pick can be pending at a time.
     */
    private ImageView mSelectedImageView;
    private FrameLayout mSelectedImageContainerV;
    private RelativeLayout mSelectedTextContainerV;

    @OnClick(R.id.ibActivityContentBack)
    public void backNewsFragment() {
        // Goes back through the host activity, the same as button_back.
        getActivity().onBackPressed();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_act_enter, container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After the base call, the bottom navigation of the host activity is hidden while this
        // form is shown. The cast requires the host to be MainActivity.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);

        // The loading mask starts hidden. Only the loading listeners and the submit request show
        // it.
        loadingSpinKit.setVisibility(View.GONE);

        OnlineActEnterFragmentArgs args = OnlineActEnterFragmentArgs.fromBundle(getArguments());
        data = args.getData();

        // The entry from the layout is always first in the list and has no delete action, so at
        // least one product is always sent. A recreated view starts the list anew.
        mProductDataList.clear();
        mProductDataList.add(mProductV);
        mProductV.setActGUID(data.getActGUID());
        mProductV.setBuyTimeFr(data.getBuyTimeFr());
        mProductV.setBuyTimeTo(data.getBuyTimeTo());
        // Field taps and photo taps go into the fragment's shared selection state. The loading
        // listener brings the mask to the front so it also covers views added later, and hides the
        // mask on error or on completion.
        mProductV.setListener(
                new IOnlineActEnterListener() {
                    @Override
                    public void onViewClick(View v) {
                        updateSelectedView(v);
                    }

                    @Override
                    public void onPicClick(RelativeLayout textV, FrameLayout containerV, ImageView imageV) {
                        mSelectedImageView = imageV;
                        mSelectedImageContainerV = containerV;
                        mSelectedTextContainerV = textV;
                        // Passes request type 0 to the picker. The result handler does not read it
                        // and uses the saved target views instead.
                        EasyImage.openGallery(OnlineActEnterFragment.this, 0);
                    }

                    @Override
                    public void onDeleteClick(OnlineActEnterProduct productV) {

                    }
                }, new IOnlineActEnterLoadingListener() {
                    @Override
                    public void onStart() {
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        loadingSpinKit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }
        );

        // The user-info view gets the same wiring as the product view, so its photo slots and
        // fields share the single selection state.
        mUserInfoV.setListener(
                new IOnlineActEnterListener() {
                    @Override
                    public void onViewClick(View v) {
                        updateSelectedView(v);
                    }

                    @Override
                    public void onPicClick(RelativeLayout textV, FrameLayout containerV, ImageView imageV) {
                        mSelectedImageView = imageV;
                        mSelectedImageContainerV = containerV;
                        mSelectedTextContainerV = textV;
                        EasyImage.openGallery(OnlineActEnterFragment.this, 0);
                    }

                    @Override
                    public void onDeleteClick(OnlineActEnterProduct productV) {

                    }
                }, new IOnlineActEnterLoadingListener() {
                    @Override
                    public void onStart() {
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        loadingSpinKit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }
        );
        mUserInfoV.setInvoiceHeads(data.getInvoiceHeads());

        // The bank view gets only a click listener and no loading listener, so it never shows the
        // mask itself.
        mBankV.setListener(
                new IOnlineActEnterListener() {
                    @Override
                    public void onViewClick(View v) {
                        updateSelectedView(v);
                    }

                    @Override
                    public void onPicClick(RelativeLayout textV, FrameLayout containerV, ImageView imageV) {
                        mSelectedImageView = imageV;
                        mSelectedImageContainerV = containerV;
                        mSelectedTextContainerV = textV;
                        EasyImage.openGallery(OnlineActEnterFragment.this, 0);
                    }

                    @Override
                    public void onDeleteClick(OnlineActEnterProduct productV) {

                    }
                }
        );

        displayData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used. An empty result leaves the slot unchanged.
                if (imageFiles.isEmpty()) {
                    return;
                }
                URI path = imageFiles.get(0).toURI();
                File imgFile = new File(path);
                Bitmap myBitmap = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                // The image is decoded at full size in ARGB_8888, which uses 4 bytes per pixel.
                // For example, a 4000×3000 photo takes about 48,000,000 bytes.
                myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

                // The null checks cover a result that arrives when no slot has been recorded, for
                // example after the fragment was recreated.
                if (mSelectedImageView != null) {
                    mSelectedImageView.setImageBitmap(myBitmap);
                    mSelectedImageView.setVisibility(View.VISIBLE);
                }

                if (mSelectedImageContainerV != null) {
                    mSelectedImageContainerV.setVisibility(View.VISIBLE);
                }
                if (mSelectedTextContainerV != null) {
                    // INVISIBLE, rather than GONE, keeps the placeholder's layout space, so the
                    // slot keeps its size.
                    mSelectedTextContainerV.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onImagePickerError(@NonNull Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Remove the photo taken before the camera was cancelled
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(OnlineActEnterFragment.this.getContext());
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    private void displayData() {

        String imgUrl = data.getImgUrl();
        String actTitle = data.getActTitle();
        String description = data.getDescription();
        String actType = data.getActType();
        String nameSW = data.getNameSW();
        String addressSW = data.getAddressSW();
        String idCardSW = data.getIdCardSW();
        String invoiceSW = data.getInvoiceSW();
        String bankSW = data.getBankSW();

        // Glide ties the load to the image view, so the load follows that view's lifecycle.
        Glide.with(mPhotoIv).load(imgUrl).into(mPhotoIv);

        mInfoTv.setText(actTitle);
        // Both description views get the same text. After layout, the line count decides which one
        // stays visible.
        mDescription1Tv.setText(description);
        mDescription2Tv.setText(description);
        // post defers the check until after layout, so that getLineCount reflects the measured
        // text. For example, 6 lines shows mDescription1Tv and the more link, while 3 lines shows
        // the full view with no link.
        mDescription2Tv.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = mDescription2Tv.getLineCount();
                if (lineCount > 4) {
                    mDescription2Tv.setVisibility(View.GONE);
                    mDescription1Tv.setVisibility(View.VISIBLE);
                    mMoreTv.setVisibility(View.VISIBLE);
                }
                else {
                    mDescription2Tv.setVisibility(View.VISIBLE);
                    mDescription1Tv.setVisibility(View.GONE);
                    mMoreTv.setVisibility(View.GONE);
                }
            }
        });

        // actType "2" shows the bank section and "1" hides it. Any other value leaves the
        // visibility that the layout set.
        if (actType.equals("2")) {
            mBankV.setVisibility(View.VISIBLE);
        }
        else if (actType.equals("1")) {
            mBankV.setVisibility(View.GONE);
        }
        // The name and address parts follow their switches for every activity type.
        mUserInfoV.showName(nameSW.equals("1"));
        mUserInfoV.showAddress(addressSW.equals("1"));
        // For "2", the ID-card and bank photo slots follow their switches. For "1", both are
        // turned off whatever idCardSW and bankSW say.
        if (actType.equals("2")) {
            mUserInfoV.showIdCardPic(idCardSW.equals("1"));
            mBankV.showBankPic(bankSW.equals("1"));
        }else if (actType.equals("1")) {
            mUserInfoV.showIdCardPic(false);
            mBankV.showBankPic(false);
        }
        mUserInfoV.showInvoicePic(invoiceSW.equals("1"));
    }

    @OnClick(R.id.tvMore)
    public void button_more() {
        // Expands the full description and hides the link. Nothing collapses the text again.
        mDescription2Tv.setVisibility(View.VISIBLE);
        mDescription1Tv.setVisibility(View.GONE);
        mMoreTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnAddProduct)
    public void button_addProduct() {
        // Builds an entry like the one in the layout: white background, 20dp padding, a 10dp top
        // gap, a visible delete button, and the activity's GUID and buy-time range.
        OnlineActEnterProduct actEnterProductV = new OnlineActEnterProduct(requireContext());
        actEnterProductV.setBackgroundColor(0xFFFFFFFF);
        int dp20 = (int) AppUtils.dip2px(requireContext(),20);
        actEnterProductV.setPadding(dp20, dp20, dp20, dp20);
        int dp10 = (int) AppUtils.dip2px(requireContext(),10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dp10, 0, 0);
        actEnterProductV.setLayoutParams(layoutParams);
        actEnterProductV.showDeleteBtn(true);
        actEnterProductV.setActGUID(data.getActGUID());
        actEnterProductV.setBuyTimeFr(data.getBuyTimeFr());
        actEnterProductV.setBuyTimeTo(data.getBuyTimeTo());
        actEnterProductV.setListener(new IOnlineActEnterListener() {
            @Override
            public void onViewClick(View v) {
                updateSelectedView(v);
            }

            @Override
            public void onPicClick(RelativeLayout textV, FrameLayout containerV, ImageView imageV) {
                mSelectedImageView = imageV;
                mSelectedImageContainerV = containerV;
                mSelectedTextContainerV = textV;
                EasyImage.openGallery(OnlineActEnterFragment.this, 0);
            }

            @Override
            public void onDeleteClick(OnlineActEnterProduct productV) {
                // Removes the entry from both the list and the container. The add row reappears
                // because the count has dropped below ten.
                mProductDataList.remove(actEnterProductV);
                mProductContainer.removeView(productV);
                mAddProductV.setVisibility(View.VISIBLE);
            }
        }, new IOnlineActEnterLoadingListener() {
            @Override
            public void onStart() {
                loadingSpinKit.bringToFront();
                loadingSpinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                loadingSpinKit.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                loadingSpinKit.setVisibility(View.GONE);
            }
        });
        // The entry is added to the list and the container together, so that validation,
        // submission and the screen stay in step.
        mProductDataList.add(actEnterProductV);
        mProductContainer.addView(actEnterProductV);

        // The count includes the entry from the layout, so the add row hides once nine entries
        // have been added, ten in total. Each tap adds exactly one, so the equality check catches
        // the limit.
        if (mProductDataList.size() == 10) {
            mAddProductV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.vMember)
    public void button_member() {
        // Every tap resets the drawable to the checkbox selector, which replaces any error icon,
        // then flips the selected state. button_finish reads that state as isGetMsg.
        mMemberIv.setImageResource(R.drawable.selector_online_act_checkbox);
        mMemberIv.setSelected(!mMemberIv.isSelected());
    }
    @OnClick(R.id.vRegister)
    public void button_register() {
        // Same toggle. Its selected state is sent as isPanaCJ.
        mRegisterIv.setImageResource(R.drawable.selector_online_act_checkbox);
        mRegisterIv.setSelected(!mRegisterIv.isSelected());
    }
    @OnClick(R.id.ivPrivacy)
    public void button_privacy() {
        // This box must be selected to pass checkData. The reset here clears the error icon that
        // checkData sets when the box is left unchecked.
        mPrivacyIv.setImageResource(R.drawable.selector_online_act_checkbox);
        mPrivacyIv.setSelected(!mPrivacyIv.isSelected());
    }

    @OnClick(R.id.tvPrivacy)
    public void textview_privacy() {
        String privacyUrl="https://www.privacy-site.example/privacy.htm";
        // Opens the privacy page in the in-app web view destination.
        OnlineActEnterFragmentDirections.ActionEnterFragmentToOnlineActWebView privacyPage=OnlineActEnterFragmentDirections.actionEnterFragmentToOnlineActWebView(privacyUrl);
        NavHostFragment.findNavController(OnlineActEnterFragment.this).navigate(privacyPage);
    }

    @OnClick(R.id.btnBack)
    public void button_back() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.bttFinish)
    public void button_finish() {
        // checkData has already marked any invalid sections when it fails, and in that case
        // nothing is sent.
        if (!checkData()) {
            return;
        }

        // Builds one product object per entry, in list order, so the entry from the layout is
        // always sent first.
        List<OnlineActAddResponse.OnlineActProduct> list = new ArrayList<>();
        for (int i = 0; i < mProductDataList.size(); i++) {
            OnlineActEnterProduct productV = mProductDataList.get(i);

            String productDevice = productV.getProductDevice();
            String productDeviceNum = productV.getProductDeviceNum();
            String buyDate = productV.getBuyDate();
            String productId = productV.getProductId();
            String productCode = productV.getProductCode();
            String oGuar = productV.getOGuar();
            String productPicBase64 = productV.getProductPicWithBase64();
            list.add(new OnlineActAddResponse.OnlineActProduct(
                    productDevice,
                    productDeviceNum,
                    buyDate,
                    productId,
                    productCode,
                    oGuar,
                    productPicBase64
            ));
        }

        String actGUID = data.getActGUID();
        String userType = mUserInfoV.getUserIdType();
        String userName = mUserInfoV.getUserName();
        String userIdNum = mUserInfoV.getUserId();
        // The second and third ID numbers are always sent as empty strings.
        String userIdNum2 = "";
        String userIdNum3 = "";
        String userPost = mUserInfoV.getUserPost();
        String userCity = mUserInfoV.getUserCity();
        String userArea = mUserInfoV.getUserArea();
        String userAddress = mUserInfoV.getUserAddress();
        String userPhone1 = mUserInfoV.getUserTel1();
        String userPhone2 = mUserInfoV.getUserTel2();
        String userPhone3 = mUserInfoV.getUserTel3();
        String bankType = mBankV.getBankCode();
        String bankNum = mBankV.getBankAccount();
        String bankPicBase64 = mBankV.getBankPicWithBase64();
        String storeType = mUserInfoV.getStorePath();
        String storeTag = mUserInfoV.getStoreName();
        String storeName = mUserInfoV.getBranchStoreName();
        String storePhone = mUserInfoV.getUserPhone();
        String invoiceHead = mUserInfoV.getInvoice();
        String invoicePicBase64 = mUserInfoV.getInvoicePicWithBase64();
        // Each checkbox state is encoded as "1" when selected and "0" otherwise.
        String isPanaCJ = mRegisterIv.isSelected() ? "1" : "0";
        String isGetMsg = mMemberIv.isSelected() ? "1" : "0";

        OnlineActAddResponse onlineActAddResponse = new OnlineActAddResponse(
                actGUID,
                userType,
                userName,
                userIdNum,
                userIdNum2,
                userIdNum3,
                userPost,
                userCity,
                userArea,
                userAddress,
                userPhone1,
                userPhone2,
                userPhone3,
                bankType,
                bankNum,
                bankPicBase64,
                storeType,
                storeTag,
                storeName,
                storePhone,
                invoiceHead,
                invoicePicBase64,
                isPanaCJ,
                isGetMsg,
                list
        );
        // The request runs on the io scheduler and its results arrive on the main thread. The
        // subscription is added to disposables so onDestroyView can cancel it.
        disposables.add(RetrofitManager.getApiOnlineAct().getRaActAdd(
                onlineActAddResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse<Object> response) {
                        Logger.d("onNext(" + response + ")");
                        ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
                        String message = response.getMessage();
                        // Code "0000" opens the success dialog. Any other code shows the server's
                        // message in a confirm dialog.
                        if (response.getCode().equals("0000")) {
                            try {
                                DialogUtils.customSuccessDialog(getContext(), parentView, message, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // When the success dialog is clicked, a non-empty data
                                            // map has its Url and SToken saved under "url" and
                                            // "sToken". Gson returns untyped JSON objects as
                                            // LinkedTreeMap. An empty map skips the saving, but
                                            // both paths navigate home.
                                            String strUrl = String.valueOf(response.getData().toString());
                                            if (strUrl == null || "".equals(strUrl) || ((LinkedTreeMap) response.getData()).isEmpty()) {

                                            } else {
                                                Map map = (Map) response.getData();
                                                Set<Map.Entry<String, String>> entry = map.entrySet();
                                                Map<String, String> hashMap = new LinkedHashMap<>();
                                                for (Map.Entry<String, String> objectEntry : entry) {
                                                    hashMap.put(objectEntry.getKey(), objectEntry.getValue());
                                                }
                                                String responseUrl = hashMap.get("Url").toString();
                                                String strToken = hashMap.get("SToken").toString();
                                                if (responseUrl != null) {
                                                    SharedPreferencesUtils sharedPreferencesUtilUrl = new SharedPreferencesUtils(getContext());
                                                    sharedPreferencesUtilUrl.setValue("url", responseUrl);
                                                }
                                                if (strToken != null) {
                                                    SharedPreferencesUtils sharedPreferencesUtilToken = new SharedPreferencesUtils(getContext());
                                                    sharedPreferencesUtilToken.setValue("sToken", strToken);
                                                }
                                            }
                                            NavHostFragment.findNavController(OnlineActEnterFragment.this).navigate(R.id.HomeFragment);
                                        }
                                    }
                                );
                            }catch (Exception e) {
                                // If building the success dialog throws, the message is shown with
                                // a prefix in a confirm dialog instead.
                                DialogUtils.customConfirmDialog(getContext(), parentView, "OnlineActEnterFragment error : " + message, null);
                            }
                        } else {
                            DialogUtils.customConfirmDialog(getContext(), parentView, message, null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onComplete does not follow onError, so the mask is hidden here as well,
                        // and a fixed message about the network state is shown.
                        Logger.e("onError()" + t.toString());
                        loadingSpinKit.setVisibility(View.GONE);
                        ViewGroup parentView = ((Activity) getContext()).findViewById(android.R.id.content);
                        DialogUtils.customConfirmDialog(getContext(), parentView, "網路異常，請確認網路狀態後再試一次", null);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        // A normal end of the request hides the mask after the response has been
                        // handled.
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));
    }

    private boolean checkData() {
        // Each product's checkData is called before the && so that it runs even after an earlier
        // failure, letting every entry mark its own errors. The user-info and bank checks are also
        // run before the results are combined.
        boolean isProductDataValid = true;
        for (int i = 0; i < mProductDataList.size(); i++) {
            OnlineActEnterProduct productV = mProductDataList.get(i);
            isProductDataValid = productV.checkData() && isProductDataValid;
        }
        boolean isUserInfoDataValid = mUserInfoV.checkData();
        boolean isBankDataValid = true;
        // isShown is false when the bank view or any ancestor is not visible, so the hidden bank
        // section for actType "1" is skipped.
        if (mBankV.isShown()) {
            isBankDataValid = mBankV.checkData();
        }
        boolean isPrivacyCheckValid = mPrivacyIv.isSelected();
        // An unchecked privacy box gets the error icon, which stays until button_privacy resets
        // it.
        if (!isPrivacyCheckValid) {
            mPrivacyIv.setImageResource(R.mipmap.checkbox_error);
        }
        return isProductDataValid && isUserInfoDataValid && isBankDataValid && isPrivacyCheckValid;
    }

    private void updateSelectedView(View view) {
        // The previous selection returns to the default background, and an EditText also loses
        // focus.
        if (selectedView != null) {
            // clear focus

            if (selectedView instanceof EditText) {
                selectedView.clearFocus();
            }
            selectedView.setBackgroundResource(R.drawable.bg_online_act_enter_default);
        }
        // The keyboard is hidden when the new target is not a text field, for example when a photo
        // slot is tapped after typing.
        if (!(view instanceof EditText) && view != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Highlights the new target and remembers it, so the next tap can reset it.
        view.setBackgroundResource(R.drawable.bg_online_act_enter_focus);
        selectedView = view;
    }

    @OnClick(R.id.vLoadingContainer)
    public void button_loading_mask() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels a pending request but, unlike dispose, leaves the composite usable. The
        // field outlives the view, so a recreated view can still add a new request.
        disposables.clear();
    }
}
