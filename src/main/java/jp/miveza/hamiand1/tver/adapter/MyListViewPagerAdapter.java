/*
 * Builds one page for each tab title on the my list screen. getItem compares the page's title with
 * two string resources and picks the display type for TVerCommonFragment: mylist_tab1 gives 5,
 * mylist_tab3 gives 2, and any other title gives 0. The position and fromType are passed through
 * unchanged. The page count is fixed when the adapter is constructed.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.top.Common.TVerCommonFragment;

/**
 * マイリスト画面のViewPagerへ表示するコンテンツ処理クラス
 */
public class MyListViewPagerAdapter extends FragmentStatePagerAdapter {

    int PAGE_COUNT = 0;
    ArrayList<String> tabTitles = new ArrayList<String>();
    String fromType;
    Context context;

    public MyListViewPagerAdapter(FragmentManager fm, Context context, ArrayList<String> title, String fromType) {
        super(fm);
        this.context = context;
        // The caller's list is kept by reference, so later edits change titles and matching but
        // not PAGE_COUNT.
        this.tabTitles = title;
        // The count is taken once here, and getCount keeps returning it even if the title list
        // changes size.
        PAGE_COUNT = title.size();
        this.fromType = fromType;
    }

    @Override
    public Fragment getItem(int position) {
        //タブ名に応じて表示種別を切り替える
        if (tabTitles.get(position).equals(context.getString(R.string.mylist_tab1))) {
            return TVerCommonFragment.newInstance(5, position, fromType);

        } else if (tabTitles.get(position).equals(context.getString(R.string.mylist_tab3))) {
            return TVerCommonFragment.newInstance(2,position, fromType);
        }
        else {
            return TVerCommonFragment.newInstance(0, position, fromType);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
