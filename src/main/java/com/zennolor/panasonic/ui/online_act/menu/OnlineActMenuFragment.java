/*
 * Shows the detail menu of one online activity from its navigation arguments: the image, the
 * title, and a join area whose visibility follows addSW. The inquire button navigates straight to
 * the query page. The join button first fetches the activity's data by its id through Retrofit and
 * RxJava, and it navigates to the entry page only when the response passes ResponseManager's
 * check. The pending request lives in a CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.zennolor.panasonic.ui.online_act.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class OnlineActMenuFragment extends Fragment {
    /**
     * Holds the join request so onDestroyView can cancel it. clear, unlike dispose, leaves the
     * container usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.ivPhoto)
    public ImageView mPhotoIv;
    @BindView(R.id.tvInfo)
    public TextView mInfoTv;
    @BindView(R.id.vJoin)
    public FrameLayout mJoinV;
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    @OnClick(R.id.back)
    public void backNewsFragment() {
        // Delegates to the hosting activity's back handling, so whatever back behavior it defines
        // applies here.
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_online_act_menu, container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The hosting activity is cast to MainActivity, so this fragment only works inside it. The
        // bottom navigation is hidden, and the spinner stays hidden until a join request starts.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).navViewBlock(0);
        // 隱藏底部導航列
        (((MainActivity) getActivity())).nav_view.setVisibility(View.GONE);
        // 隱藏動畫
        loadingSpinKit.setVisibility(View.GONE);
        // 顯示資料
        displayData();
    }

    private void displayData() {
        // Each argument is re-read through fromBundle, which throws if any of the four required
        // arguments is missing or null.
        String imgUrl = OnlineActMenuFragmentArgs.fromBundle(getArguments()).getImgUrl();
        String title = OnlineActMenuFragmentArgs.fromBundle(getArguments()).getTitle();
        String addSW = OnlineActMenuFragmentArgs.fromBundle(getArguments()).getAddSW();

        // 照片
        Glide.with(mPhotoIv).load(imgUrl).into(mPhotoIv);
        // 活動名稱
        mInfoTv.setText(title);
        // 是否顯示參與按鈕

        if (addSW.equals("0")) {
            // With addSW "0" the join area is hidden and with "1" it is shown; any other value
            // leaves the visibility set by the layout.
            mJoinV.setVisibility(View.GONE);

        } else if (addSW.equals("1")) {
            mJoinV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_join)
    public void button_join() {
        getRaActData();
    }

    @OnClick(R.id.button_inquire)
    public void button_inquire() {
        String actGUID = OnlineActMenuFragmentArgs.fromBundle(getArguments()).getActGUID();
        String imgUrl = OnlineActMenuFragmentArgs.fromBundle(getArguments()).getImgUrl();
        String title = OnlineActMenuFragmentArgs.fromBundle(getArguments()).getTitle();
        // Passes the image URL, activity id and title, in that order, to the query page; no
        // network call is made on this path.
        NavHostFragment.findNavController(this).navigate(OnlineActMenuFragmentDirections.actionMenuFragmentToOnlineActQueryUser(imgUrl, actGUID, title));
    }

    private void getRaActData() {
        String actGUID = OnlineActMenuFragmentArgs.fromBundle(getArguments()).getActGUID();

        OnlineActDataResponse response = new OnlineActDataResponse(actGUID);

        disposables.add(RetrofitManager.getApiOnlineAct()
                .getRaActData(response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<OnlineActDataJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(@NonNull PanasonicResponse<OnlineActDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        // A response that fails ResponseManager's check is only logged. No
                        // navigation happens, and onComplete still hides the spinner.
                        if (ResponseManager.isResponse(response)) {
                            OnlineActDataJson data = response.getData();
                            // 跳轉到參與活動頁面
                            NavHostFragment.findNavController(OnlineActMenuFragment.this).navigate(OnlineActMenuFragmentDirections.actionMenuFragmentToOnlineActEnter(data));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // The spinner must be hidden here as well, because onComplete is not
                        // called after onError.
                        loadingSpinKit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request still in flight so its callbacks do not touch views that no longer
        // exist.
        disposables.clear();
    }
}
