/*
 * One page of the Home menu: newInstance stores the entries in the fragment's arguments, and
 * onCreateView inflates one icon-and-title item per entry into a LinearLayout. A tap reports the
 * entry's type to the listener, if one is set.
 */
package com.zennolor.panasonic.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.home.bean.HomeMenuBean;

import java.util.ArrayList;

/**
 * One page of the Home menu: up to four entries, each an icon over its title. A tap tells the
 * listener the entry's type.
 */
public class MenuFragment extends Fragment {
    private static final String MENU_LIST = "menuList";
    private IMenuListener mListener;

    /**
     * The list goes in through arguments as Serializable, both ArrayList and HomeMenuBean being
     * Serializable, so the framework can rebuild the fragment with the same entries.
     */
    public static MenuFragment newInstance(ArrayList<HomeMenuBean> menuList) {
        MenuFragment fragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MENU_LIST, menuList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener is not kept in arguments, so a recreated fragment has none until this is called
     * again. Taps made meanwhile are dropped by the null check below.
     */
    public void setListener(IMenuListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_menu, container, false);
        // This needs the fragment to have been built by newInstance; without arguments,
        // getArguments() returns null. An empty list gives an empty row.
        ArrayList<HomeMenuBean> menuList = (ArrayList<HomeMenuBean>) getArguments().getSerializable(MENU_LIST);
        for (HomeMenuBean menu : menuList) {
            // Passing root with attachToRoot false gives the item LinearLayout layout params from
            // its XML without adding it yet; addView below then adds it.
            View item = inflater.inflate(R.layout.item_menu, root, false);
            ((ImageView) item.findViewById(R.id.ivMenu)).setImageResource(menu.getIcon());
            ((TextView) item.findViewById(R.id.tvMenu)).setText(menu.getTitle());
            // The lambda captures this iteration's menu, so each item reports its own type.
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onMenuClick(menu.getType());
                }
            });
            root.addView(item);
        }
        return root;
    }
}
