/*
 * Supplies one TVerSimulFragment per date tab to a pager, titled with that tab's day. The page
 * count is fixed from tabs.size() at construction, so the tabs list must not be null and later
 * changes to it are not reflected in the count. Each fragment receives only its index.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.co.calsazo.tver.basis.model.simul.SimulTab;
import jp.miveza.hamiand1.tver.ui.top.simul.TVerSimulFragment;

/**
 * サイマルの日付タブごとのページを構成する。
 */
public class SimulTopViewPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    List<SimulTab> tabs;
    List<TopSection> sections;

    int PAGE_COUNT = 0;

    public SimulTopViewPagerAdapter(FragmentManager fm, Context context, List<SimulTab> tabs) {
        super(fm);
        this.context = context;
        this.tabs = tabs;
        this.sections = sections;
        this.PAGE_COUNT = tabs.size();
    }
    // Returns total number of pages
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        return TVerSimulFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes the same tabs list the page count came from.
        return tabs.get(position).getDay();
    }
}
