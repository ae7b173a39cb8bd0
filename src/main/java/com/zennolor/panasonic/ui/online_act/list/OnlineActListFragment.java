/*
 * Lists the online registration activities under a row of product kind tabs. onViewCreated hides
 * the bottom navigation, wires both adapters and starts two parallel requests: one for the kinds,
 * one for all activities. The full activity list is kept in mActList; picking a tab filters it by
 * kind into the product adapter. Row taps navigate onward with the row's fields. Both requests are
 * held in one CompositeDisposable, which is cleared when the view goes, and each shows the shared
 * spinner while it runs.
 */
package com.zennolor.panasonic.ui.online_act.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActTypeJson;
import com.zennolor.panasonic.ui.online_act.list.adapter.OnlineActProductListAdapter;
import com.zennolor.panasonic.ui.online_act.list.adapter.OnlineActProductTypeListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The online registration activities: product kind tabs over the list of activities; a tab shows
 * only that kind's activities. A row's go opens its menu, its search the registration lookup, and
 * its buttons their pages.
 */
public class OnlineActListFragment extends Fragment {
    /**
     * clear() in onDestroyView disposes the running requests but leaves this container usable, so
     * a rebuilt view can add new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.rvType)
    RecyclerView mTypeRv;
    @BindView(R.id.rvProduct)
    RecyclerView mProductRv;
    @BindView(R.id.vTypeLine)
    View mTypeLineV;
    @BindView(R.id.loadingSpinKit)
    SpinKitView loadingSpinKit;

    /**
     * Master copy of every activity from the last good response. Tab filtering always reads from
     * here, never from the adapter.
     */
    private final List<OnlineActJson.OnlineActListData> mActList = new ArrayList<>();
    private final OnlineActProductTypeListAdapter mTypeAdapter = new OnlineActProductTypeListAdapter();
    private final OnlineActProductListAdapter mProductAdapter = new OnlineActProductListAdapter();

    @OnClick(R.id.ibActivityContentBack)
    public void backNewsFragment() {
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_act_list, container, false);
        // Must run before onViewCreated, which uses the bound views.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);

        mTypeRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mTypeRv.setAdapter(mTypeAdapter);
        // A tab choice colours the line under the tabs and shows only the activities whose
        // prodKindId equals the tab's. For example, with kinds A, B, A in mActList, choosing A
        // shows the first and third.
        mTypeAdapter.setListener((position, type, color) -> {
            mTypeLineV.setBackgroundColor(color);
            List<OnlineActJson.OnlineActListData> kindActs = new ArrayList<>();
            for (OnlineActJson.OnlineActListData act : mActList) {
                if (act.getProdKindId().equals(type.getProdKindId())) {
                    kindActs.add(act);
                }
            }
            // A new list on each choice, so mActList is never handed to the adapter.
            mProductAdapter.setList(kindActs);
        });

        mProductRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mProductRv.setAdapter(mProductAdapter);
        // A row button opens its url in the online activity web view.
        mProductAdapter.setBtnListener(url -> NavHostFragment.findNavController(this)
                .navigate(OnlineActListFragmentDirections.actionOnlineActListFragmentToOnlineActWebView(url)));
        mProductAdapter.setListener(new IOnlineActProductListListener() {
            @Override
            public void onSearchClick(int position, OnlineActJson.OnlineActListData data) {
                // Search passes (imgUrl, actGUID, actTitle); go passes (actGUID, imgUrl, actTitle,
                // timeAddSW). The orders differ and must match each action's parameters.
                NavHostFragment.findNavController(OnlineActListFragment.this).navigate(OnlineActListFragmentDirections
                        .actionOnlineActListFragmentToQueryUserFragment(data.getImgUrl(), data.getActGUID(), data.getActTitle()));
            }

            @Override
            public void onGoClick(int position, OnlineActJson.OnlineActListData data) {
                NavHostFragment.findNavController(OnlineActListFragment.this).navigate(OnlineActListFragmentDirections
                        .actionOnlineActListFragmentToMenuFragment(data.getActGUID(), data.getImgUrl(), data.getActTitle(), data.getTimeAddSW()));
            }
        });

        // The two requests run on the io scheduler and deliver on the main thread. Neither waits
        // for the other, so kinds and activities may arrive in either order.
        disposables.add(RetrofitManager.getApiOnlineAct().getRaActKind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<OnlineActTypeJson>() {
                    @Override
                    public void onNext(@NonNull PanasonicResponse<OnlineActTypeJson> response) {
                        Logger.d("onNext(" + response + ")");
                        // The tab list is replaced only when isResponse accepts the response;
                        // otherwise it keeps its contents.
                        if (ResponseManager.isResponse(response)) {
                            mTypeAdapter.setList(response.getData().getList());
                        }
                    }
                }));
        disposables.add(RetrofitManager.getApiOnlineAct().getRaAct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<OnlineActJson>() {
                    @Override
                    public void onNext(@NonNull PanasonicResponse<OnlineActJson> response) {
                        Logger.d("onNext(" + response + ")");
                        if (ResponseManager.isResponse(response)) {
                            // Replaces the master list, then shows every activity unfiltered, as a
                            // copy.
                            mActList.clear();
                            mActList.addAll(response.getData().getList());
                            // Runs after mActList is refilled.
                            mTypeAdapter.refreshSelectStatus();
                            mProductAdapter.setList(new ArrayList<>(mActList));
                        }
                    }
                }));
    }

    /**
     * Shows the spinner while a request runs.
     */
    private abstract class LoadingObserver<T> extends DisposableObserver<PanasonicResponse<T>> {
        @Override
        protected void onStart() {
            super.onStart();
            // Brought to the front so the spinner is drawn above both lists.
            loadingSpinKit.bringToFront();
            loadingSpinKit.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // On error onComplete is not called, so the spinner is hidden here too; the lists keep
            // whatever they held.
            Logger.e("onError()" + e.toString());
            loadingSpinKit.setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
            loadingSpinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending requests, so no response reaches views that have been unbound.
        disposables.clear();
    }
}
