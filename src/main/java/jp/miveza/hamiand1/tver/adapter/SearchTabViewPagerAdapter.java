/*
 * Supplies the pages of a search tab pager. Page 0 is a TVerSearchFragment built from the three
 * search conditions, and every later page is a TverSearchLineUpFragment. The page count and the
 * titles come from the list given to the constructor. getItem keeps the page-0 fragment it creates
 * so that getSearchFragment can return it.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import jp.miveza.hamiand1.tver.ui.search.TVerSearchFragment;
import jp.miveza.hamiand1.tver.ui.search.TverSearchLineUpFragment;

public class SearchTabViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Fixed at construction from titles.size(), so later changes to that list do not alter the
     * page count.
     */
    int PAGE_COUNT = 0;
    Context context;
    ArrayList<String> titles;
    private TVerSearchFragment tVerSearchFragment;
    private String searchServiceCondition;
    private String searchGenreCondition;
    private String searchDateCondition;

    public SearchTabViewPagerAdapter(FragmentManager fm, Context mContext, ArrayList<String> List, String searchServiceCondition, String searchGenreCondition, String searchDateCondition) {
        super(fm);
        this.context = mContext;
        this.titles = List;
        this.searchServiceCondition = searchServiceCondition;
        this.searchGenreCondition = searchGenreCondition;
        this.searchDateCondition = searchDateCondition;
        this.PAGE_COUNT = titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Each call builds a new fragment and replaces the stored reference.
            tVerSearchFragment = TVerSearchFragment.newInstance(searchServiceCondition, searchGenreCondition, searchDateCondition);
            return tVerSearchFragment;
        } else {
            return TverSearchLineUpFragment.newInstance();
        }

    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returns null until getItem(0) has run, and after that the fragment it created most recently.
     */
    public TVerSearchFragment getSearchFragment() {
        return tVerSearchFragment;
    }

}
