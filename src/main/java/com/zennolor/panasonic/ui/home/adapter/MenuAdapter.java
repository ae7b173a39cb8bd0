/*
 * Splits a flat menu list into pages of at most four items and serves one MenuFragment per page to
 * a view pager, giving each fragment the listener stored by setDataList.
 */
package com.zennolor.panasonic.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zennolor.panasonic.ui.home.IMenuListener;
import com.zennolor.panasonic.ui.home.MenuFragment;
import com.zennolor.panasonic.ui.home.bean.HomeMenuBean;

import java.util.ArrayList;
import java.util.List;

//底下功能顯示區
public class MenuAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ArrayList<HomeMenuBean>> mPageMenuList = new ArrayList<>();

    private IMenuListener mListener;

    public MenuAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MenuFragment fragment = MenuFragment.newInstance(mPageMenuList.get(position));
        fragment.setListener(mListener);

        return fragment;
    }

    @Override
    public int getCount() {
        return mPageMenuList.size();
    }

    /**
     * Items fill a page until it holds four or the last item is reached, so ten items give pages
     * of 4, 4 and 2, and an empty list gives none. New pages are appended to any pages from
     * earlier calls.
     */
    public void setDataList(IMenuListener listener,List<HomeMenuBean> menuList){
        mListener = listener;
        ArrayList<HomeMenuBean> pageList = new ArrayList<>();
        //每頁最多顯示4個功能
        for (int i = 0; i< menuList.size(); i++){
            pageList.add(menuList.get(i));
            if (pageList.size()==4||i==menuList.size()-1){
                mPageMenuList.add(pageList);
                pageList = new ArrayList<>();
            }
        }
    }
}
