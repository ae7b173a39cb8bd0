/*
 * Lets the user pick product quantities within their remaining points and then go on to the detail
 * screen. onViewCreated reads the account name and remaining points from the navigation arguments
 * and starts getProduct. The response from getProduct fills mOriginalProductListBeans and a
 * working copy, mFilterProductListBeans, that the adapter shows. Quantity dialogs write into the
 * working list and call updatePoint, and the filter button rebuilds the working list from the
 * original by a point range. Confirm passes the items with a chosen quantity to
 * ProductDetailFragment, and the network request is held in disposables, which onDestroyView
 * clears.
 */
package com.zennolor.panasonic.ui.product.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.product.ProductDataJson;
import com.zennolor.panasonic.net.response.product.ProductResponse;
import com.zennolor.panasonic.ui.custom.MyBottomSheetDialog;
import com.zennolor.panasonic.ui.product.bean.ProductListBean;
import com.zennolor.panasonic.ui.product.list.adapter.ProductListAdapter;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.DialogUtils;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends Fragment {
    /**
     * Holds the product request so that onDestroyView can dispose of it together with the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.tvAccount)
    public TextView mAccountTv;
    @BindView(R.id.tvTotalPoint)
    public TextView mTotalPointTv;
    @BindView(R.id.tvPoint)
    public TextView mPointTv;
    @BindView(R.id.etMinFilterPoint)
    public EditText mMinFilterPointEt;
    @BindView(R.id.etMaxFilterPoint)
    public EditText mMaxFilterPointEt;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    private String mAccountName = "";
    /**
     * Remaining points from the navigation arguments; the value is shown, sent with the product
     * request and passed on to the detail screen.
     */
    private int mPoint = 0;
    private ProductListAdapter mProductListAdapter;
    /**
     * The full product list from the last response; filtering always starts from this list.
     */
    private List<ProductListBean> mOriginalProductListBeans = new ArrayList<>();
    /**
     * The list the adapter currently shows. Quantity changes and the point total use only this
     * list, so items hidden by the filter do not count.
     */
    private List<ProductListBean> mFilterProductListBeans = new ArrayList<>();
    /**
     * The row chosen in the open quantity dialog; the dialog callbacks share it, and it is reset
     * each time a dialog opens.
     */
    private int mNumberSelectedIndex = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ibActivityContentBack)
    public void backNewsFragment() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.ibFilter)
    public void onFilterClicked() {
        AppUtils.hideKeyboard(getActivity());
        String minFilterPoint = mMinFilterPointEt.getText().toString();
        String maxFilterPoint = mMaxFilterPointEt.getText().toString();
        filterProduct(minFilterPoint, maxFilterPoint);
        // The total is recomputed because the filter can add or drop items that have a quantity.
        updatePoint();
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmClicked() {
        // The total view holds the digits written by updatePoint, or the initial "0", so "0" means
        // no shown item has a chosen quantity; the user gets a dialog and nothing else happens.
        if (mTotalPointTv.getText().toString().equals("0")){
            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
            DialogUtils.customConfirmDialog(getContext(), viewGroup, "請選擇數量", null);
            return;
        }
        // 清空過濾欄位
        mMinFilterPointEt.setText("");
        mMaxFilterPointEt.setText("");

         // 過濾數量為0的資料
        List<ProductListBean> list = new ArrayList<>();
        for (ProductListBean item : mFilterProductListBeans) {
            // Items still at the placeholder "數量" have no quantity chosen and are left out.
            if (!item.getNum().equals("數量")) {
                list.add(item);
            }
        }
        // The navigation argument takes an array, so the list is copied into an array of exactly
        // its size.
        ProductListBean[] productListBeans = new ProductListBean[list.size()];
        list.toArray(productListBeans);

        // The account name passed on is read from shared preferences under the key "test", not
        // taken from mAccountName.
        String accountName = new SharedPreferencesUtils(getActivity()).getValue("test");
        String totalPoint = mTotalPointTv.getText().toString();
        // The detail screen receives the remaining points, the total shown here as text, and the
        // chosen items.
        NavHostFragment.findNavController(ProductListFragment.this)
                .navigate(ProductListFragmentDirections.actionProductListFragmentToProductDetailFragment(accountName, mPoint, totalPoint, productListBeans));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);

        // 帳號名稱
        mAccountName = ProductListFragmentArgs.fromBundle(getArguments()).getAccountName();
        // 剩餘點數
        mPoint = ProductListFragmentArgs.fromBundle(getArguments()).getPoint();

        mAccountTv.setText(mAccountName);
        // The total starts at "0", the value onConfirmClicked treats as nothing chosen.
        mTotalPointTv.setText("0");
        mPointTv.setText("點 / 剩餘" + mPoint + "點");

        // The remaining points are sent in the request as text.
        getProduct("" + mPoint);
    }

    /**
     * 取得商品資訊
     */
    private void getProduct(String point) {
        // The call runs on an io thread and its result is delivered on the main thread, so the
        // callbacks can change views directly.
        disposables.add(RetrofitManager.getApiProduct().getProduct(
                new ProductResponse(
                        "0",
                        point,
                        "")
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableObserver<PanasonicResponse<ProductDataJson>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                // The spinner is brought to the front so it stays above the list
                                // while the request runs.
                                loadingSpinKit.bringToFront();
                                loadingSpinKit.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(PanasonicResponse<ProductDataJson> panasonicResponse) {
                                Logger.d("onNext(" + panasonicResponse + ")");
                                // 確認response body
                                if (ResponseManager.isResponse(panasonicResponse)) {
                                    // 如果資料為空
                                    if (panasonicResponse.getData().getList().size() == 0) {
                                        // An empty product list returns before any adapter is
                                        // created, so the list view stays blank.
                                        return;
                                    }

                                    // 設定adapter
                                    mProductListAdapter = new ProductListAdapter();
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(linearLayoutManager);
                                    mRecyclerView.setAdapter(mProductListAdapter);

                                    // 原始資料
                                    mOriginalProductListBeans.clear();
                                    for (ProductDataJson.ProductListData item : panasonicResponse.getData().getList()) {
                                        mOriginalProductListBeans.add(new ProductListBean(
                                                item.getAutoid(),
                                                item.getCustomizetext(),
                                                item.getCustomizeurl(),
                                                item.getAmount(),
                                                item.getListprice(),
                                                item.getPoint(),
                                                item.getProductname(),
                                                item.getMaxorderamount(),
                                                item.getProductimg()
                                        ));
                                    }

                                    // 過濾資料
                                    mFilterProductListBeans.clear();
                                    mFilterProductListBeans.addAll(mOriginalProductListBeans);
                                    mProductListAdapter.setList(mFilterProductListBeans);

                                    // 數量
                                    mProductListAdapter.setListener(new IProductListListener() {
                                        @Override
                                        public void onNumberClick(int position, ProductListBean data) {
                                            // Index 0 is the placeholder "數量", so choosing it puts
                                            // the item back to having no quantity; indexes 1 to 5
                                            // give quantities of the same number.
                                            String[] list = {"數量", "1", "2", "3", "4", "5"};
                                            // 彈出窗
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("選擇數量");
                                            // The field outlives the previous dialog, so it is
                                            // reset here. Otherwise a confirm with no new choice
                                            // would reuse the last dialog's row while this dialog
                                            // shows row 0 as checked.
                                            mNumberSelectedIndex = 0;
                                            builder.setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mNumberSelectedIndex = which;
                                                }
                                            });
                                            builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Example: picking "3" for an item of 30 points sets
                                                    // the bean's quantity to "3", and updatePoint then
                                                    // adds 90 to the total.
                                                    String number = list[mNumberSelectedIndex];
                                                    data.setNum(number);
                                                    // position indexes the working list, which is the
                                                    // list the adapter was given.
                                                    mFilterProductListBeans.set(position, data);
                                                    mProductListAdapter.setList(mFilterProductListBeans);
                                                    updatePoint();
                                                }
                                            });
                                            // Cancel leaves the quantity as it was.
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            builder.show();
                                        }

                                        @Override
                                        public void onInfoClick(String title, String url) {
                                            // The info sheet shows the title and loads the URL in
                                            // a web view inside a bottom sheet dialog.
                                            View view = getLayoutInflater().inflate(R.layout.bottom_sheet_product_list_info, null);

                                            TextView textView = view.findViewById(R.id.tvInfoTitle);
                                            textView.setText(title);

                                            // 連線
                                            WebView webView = view.findViewById(R.id.wvInfo);
                                            webView.setWebViewClient(new WebViewClient() {

                                                @Override
                                                public void onReceivedError(WebView view,
                                                                            WebResourceRequest request,
                                                                            WebResourceError error) {
                                                    // The request-based callback forwards to the older
                                                    // code-and-description overload below, so both error
                                                    // paths end in the same handler.
                                                    onReceivedError(view, error.getErrorCode(),
                                                            error.getDescription().toString(),
                                                            request.getUrl().toString());
                                                }

                                                @Override
                                                public void onReceivedSslError(WebView view,
                                                                               SslErrorHandler handler,
                                                                               SslError error) {
                                                    Log.d("onReceivedSslError", "onReceivedSslError");
                                                }

                                                @Override
                                                public void onReceivedError(WebView view, int errorCode,
                                                                            String description,
                                                                            String failingUrl) {

                                                }
                                            });
                                            webView.setVerticalScrollBarEnabled(false);
                                            webView.setHorizontalScrollBarEnabled(false);
                                            webView.getSettings().setJavaScriptEnabled(true);
                                            webView.getSettings().setSavePassword(true);
                                            webView.getSettings().setSaveFormData(true);
                                            // The web view sends a fixed mobile browser user agent
                                            // instead of its own.
                                            webView.getSettings().setUserAgentString(
                                                    "Mozilla/5.0 (Linux; Android 9; HTC_U-3u) "
                                                            + "AppleWebKit/537.36 (KHTML, like Gecko) "
                                                            + "Chrome/87.0.4280.141 Mobile Safari/537.36");
                                            CookieManager cookieManager = CookieManager.getInstance();
                                            cookieManager.setAcceptCookie(true);
                                            // setAcceptThirdPartyCookies exists only from Lollipop
                                            // on, hence the version check.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                cookieManager.setAcceptThirdPartyCookies(webView, true);
                                            }
                                            webView.loadUrl(url);

                                            MyBottomSheetDialog bottomSheetDialog;
                                            bottomSheetDialog = new MyBottomSheetDialog(
                                                    getContext(),
                                                    R.style.ThemeOverlay_App_BottomSheetDialog);
                                            bottomSheetDialog.setContentView(view);
                                            bottomSheetDialog.show();

                                            // 叉叉關閉
                                            view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bottomSheetDialog.dismiss();
                                                }
                                            });
                                        }

                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the spinner is hidden and the list is left as it was.
                                Logger.e("onError()" + e.toString());
                                loadingSpinKit.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("onComplete()");
                                // For a single-response call this runs after onNext, so the
                                // spinner is hidden once the list has been set up.
                                loadingSpinKit.setVisibility(View.GONE);
                            }
                        }
                ));
    }

    /**
     * 更新目前總點數
     */
    private void updatePoint() {
        // Sums quantity times unit points over the shown list only.
        int point = 0;
        for (ProductListBean item : mFilterProductListBeans) {
            // An item whose quantity or points is not a number, such as the placeholder "數量",
            // throws here and adds nothing. Example: quantities "2" and "數量" at 30 and 50 points
            // give a total of 60.
            try {
                point += Integer.parseInt(item.getNum()) * Integer.parseInt(item.getPoint());
            } catch (Exception e) {
            }
        }
        // The total is stored as plain digits, which onConfirmClicked compares with "0" and passes
        // on.
        mTotalPointTv.setText("" + point);
    }

    /**
     * 依據點數範圍過濾商品資料
     */
    private void filterProduct(String minPoint, String maxPoint) {
        try {
            // When both fields are empty, the shown list is reset to every product.
            if (minPoint.isEmpty() && maxPoint.isEmpty()) {
                mFilterProductListBeans.clear();
                mFilterProductListBeans.addAll(mOriginalProductListBeans);
                mProductListAdapter.setList(mFilterProductListBeans);
            } else {
                // When only one bound is given, the filter is left unchanged.
                if (minPoint.isEmpty() || maxPoint.isEmpty()) {
                    return;
                }
                // A non-numeric bound throws before the list is touched, and the catch leaves the
                // current filter in place.
                int min = Integer.parseInt(minPoint);
                int max = Integer.parseInt(maxPoint);
                mFilterProductListBeans.clear();
                mFilterProductListBeans = new ArrayList<>();
                for (ProductListBean item : mOriginalProductListBeans) {
                    int point = Integer.parseInt(item.getPoint());
                    // Both bounds are inclusive. Example: with 100 and 300, items of 100 and 300
                    // points are kept and one of 350 is not; a minimum above the maximum keeps
                    // nothing.
                    if (point >= min && point <= max) {
                        mFilterProductListBeans.add(item);
                    }
                }
                mProductListAdapter.setList(mFilterProductListBeans);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes of the product request so that a response arriving after the view is gone is
        // not delivered.
        disposables.clear();
    }
}
