/*
 * Shows the products chosen for an order together with the account name and points, and sends the
 * order when confirm is pressed. onViewCreated reads the required navigation arguments, fills the
 * header texts and hands the product list to the adapter. onConfirmClicked later turns that same
 * list into order lines of id and quantity. The request runs on the io scheduler, while the
 * loading view and result dialogs are handled on the main thread. On success a dialog navigates
 * home; a rejected order shows the server message, and a failed request shows a fixed error text
 * before navigating home.
 */
package com.zennolor.panasonic.ui.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.product.ProductOrderResponse;
import com.zennolor.panasonic.ui.product.bean.ProductListBean;
import com.zennolor.panasonic.ui.product.detail.adapter.ProductDetailAdapter;
import com.zennolor.panasonic.utils.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductDetailFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private ProductDetailAdapter mProductDetailAdapter;
    private String mAccountName = "";
    private int mPoint = 0;
    /**
     * Replaced in onViewCreated by a list backed by the argument array. That list is fixed in
     * size: its elements can be read and changed, but not added or removed.
     */
    private List<ProductListBean> mProductListBeans = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tvAccount)
    public TextView mAccountTv;
    @BindView(R.id.tvTotalPoint)
    public TextView mTotalPointTv;
    @BindView(R.id.tvPoint)
    public TextView mPointTv;
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Binding must happen here, before onViewCreated touches any bound view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmClicked() {
        List<ProductOrderResponse.Order> list = new ArrayList<>();
        // Each bean gives one order line made of its id and its current quantity text. If setNum
        // was never called, that quantity is the bean's placeholder text.
        for (ProductListBean productListBean : mProductListBeans) {
            String autoid = productListBean.getAutoid();
            String num = productListBean.getNum();
            list.add(new ProductOrderResponse.Order(autoid, num));
        }

        // No request is sent for an empty product list, so pressing confirm then does nothing
        // visible.
        if (list.isEmpty()) {
            return;
        }

        disposables.add(RetrofitManager.getApiProduct().sendOrder(new ProductOrderResponse(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PanasonicResponse panasonicResponse) {
                        Logger.d("onNext(" + panasonicResponse + ")");
                        String message = panasonicResponse.getMessage();
                        ViewGroup parentView = getActivity().findViewById(android.R.id.content);

                        // Only the code "0000" counts as success. Any other code shows the
                        // server's message in a plain confirm dialog and stays on this screen.
                        if (panasonicResponse.getCode().equals("0000")) {
                            DialogUtils.customProductOrderDialog(getContext(), getActivity(), parentView,
                                    message, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NavHostFragment.findNavController(ProductDetailFragment.this).navigate(R.id.HomeFragment);
                                        }
                                    });
                        } else {
                            // The listener is null, so closing this dialog does not navigate.
                            DialogUtils.customConfirmDialog(getContext(), parentView, message, null);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // The spinner is hidden here because onComplete is not called after an
                        // error.
                        loadingSpinKit.setVisibility(View.GONE);
                        ViewGroup parentView = getActivity().findViewById(android.R.id.content);
                        DialogUtils.customConfirmDialog(getContext(), parentView,
                                "訂單發生錯誤，請聯絡免付費顧客商談中心為您服務，免付費顧客商談中心專線：0800-000-000。",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NavHostFragment.findNavController(ProductDetailFragment.this).navigate(R.id.HomeFragment);
                                    }
                                });
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        // onComplete follows onNext, so on success the spinner is hidden only
                        // after the dialog has been shown.
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);
        loadingSpinKit.setVisibility(View.GONE);
        // fromBundle throws IllegalArgumentException if any of the four arguments is missing. This
        // screen can therefore only be opened through an action that supplies all of them.
        mAccountName = ProductDetailFragmentArgs.fromBundle(getArguments()).getAccountName();
        String strTotalPoint = ProductDetailFragmentArgs.fromBundle(getArguments()).getTotalPoint();
        mPoint = ProductDetailFragmentArgs.fromBundle(getArguments()).getPoint();
        mProductListBeans = Arrays.asList(ProductDetailFragmentArgs.fromBundle(getArguments()).getProductList());

        mAccountTv.setText(mAccountName);
        mTotalPointTv.setText(strTotalPoint);
        // The remaining point count is inserted between two fixed texts; for example, a point
        // value of 120 shows "120" between them.
        mPointTv.setText("點 / 剩餘"+mPoint+"點");
        displayData();
    }

    @OnClick(R.id.ibActivityContentBack)
    public void backNewsFragment() {
        getActivity().onBackPressed();
    }

    private void displayData() {
        mProductDetailAdapter = new ProductDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL); // 0 水平 , 1 垂直
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mProductDetailAdapter);
        // The adapter receives the same list object that onConfirmClicked later reads to build the
        // order.
        mProductDetailAdapter.setList(mProductListBeans);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
