/*
 * Shows the registrations handed in through the productList navigation argument. onViewCreated
 * adjusts MainActivity's nav_view, hides the spinner, attaches an adapter to a vertical list and
 * fills it from that argument. The adapter's listener navigates to the product screen using the
 * chosen item's fields. button_all returns to the activity list, and backNewsFragment hands off to
 * the activity's back handling.
 */
package com.zennolor.panasonic.ui.online_act.query.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.online_act.query.list.adpater.OnlineActQueryListAdapter;

/**
 * The registrations found by the lookup: each with its status, reason and models, and an edit
 * button when it may still be corrected. "All" goes back to the list of activities.
 */
public class OnlineActQueryListFragment extends Fragment {
    public SpinKitView loadingSpinKit;
    public RecyclerView mRecyclerView;
    public Button mAllBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_act_query_list, container, false);
        // Binding must happen here, before onViewCreated uses mRecyclerView and loadingSpinKit.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The two casts that follow assume the host activity is MainActivity; any other host
        // throws ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);
        loadingSpinKit.setVisibility(View.GONE);
        OnlineActQueryListAdapter adapter = new OnlineActQueryListAdapter();
        // The item's getImgUrl, getDitem, getActTitle and getDocNo become url, actGUID, title and
        // docNo, in that order. A null in any of them makes the directions constructor throw
        // IllegalArgumentException.
        adapter.setListener(item -> NavHostFragment.findNavController(this).navigate(OnlineActQueryListFragmentDirections
                .actionQueryListFragmentToQueryProductFragment(item.getImgUrl(), item.getDitem(), item.getActTitle(), item.getDocNo())));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // fromBundle throws unless the arguments hold a non-null productList; the list is set only
        // after the layout manager and adapter are attached.
        adapter.setList(OnlineActQueryListFragmentArgs.fromBundle(getArguments()).getProductList().getList());
    }

    public void button_all() {
        // With inclusive false, entries above onlineActListFragment are popped and that screen
        // stays on top; if it is not on the back stack, nothing is popped.
        NavHostFragment.findNavController(this).popBackStack(R.id.onlineActListFragment, false);
    }

    /**
     * Forwards to the activity's back handling, so this fragment pops the same way a system back
     * press would.
     */
    public void backNewsFragment() {
        getActivity().onBackPressed();
    }
}
