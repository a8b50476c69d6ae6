/*
 * Supplies the pages of a tabbed view pager, one per title in the given list, and picks each
 * page's fragment by comparing its title with string resources. The home tab gets a
 * TVerHomeFragment. Every other tab gets a TVerCommonFragment with a type code, the tab position
 * and the passed fromType and selectedStr.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.top.Common.TVerCommonFragment;
import jp.miveza.hamiand1.tver.ui.top.home.TVerHomeFragment;

public class QuickSearchViewPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    /**
     * Fixed to the title count at construction; titles holds the caller's list itself, so later
     * changes to that list alter titles but not this count.
     */
    int PAGE_COUNT = 0;
    ArrayList<String> titles = new ArrayList<>();
    String fromType,selectedStr;

    public QuickSearchViewPagerAdapter(FragmentManager fm, Context context, ArrayList<String> titleList,String fromT,String selectedS) {
        super(fm);
        this.context = context;
        this.titles = titleList;
        this.fromType = fromT;
        this.selectedStr=selectedS;
        this.PAGE_COUNT = titles.size();
    }

    /**
     * Tab search_tab2 maps to type code 2, search_tab3 to 1 and any other title to 0. Titles are
     * compared by content, so two equal titles get the same kind of fragment.
     */
    @Override
    public Fragment getItem(int position) {
        if (titles.get(position).equals(context.getString(R.string.tab_home))) {
            return TVerHomeFragment.newInstance();
        } else if (titles.get(position).equals(context.getString(R.string.search_tab2))) {
            return TVerCommonFragment.newInstance(2,position,fromType,selectedStr);
        } else if (titles.get(position).equals(context.getString(R.string.search_tab3))) {
            return TVerCommonFragment.newInstance(1,position,fromType,selectedStr);
        } else {
            return TVerCommonFragment.newInstance(0,position,fromType,selectedStr);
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
}
