/*
 * Supplies a fragment pager with pages and tab titles from two caller-owned lists held by
 * reference: position i returns the i-th fragment and the i-th title.
 */
package jp.miveza.hamiand1.olympic.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mListFragments;
    private List<String> mListTitle;
    public CommonPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> listTitle) {
        super(fm);
        mListFragments = fragments;
        mListTitle = listTitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the title list, so the fragment list must hold at least as
        // many entries, or getItem fails for the extra positions.
        return mListTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitle.get(position);
    }
}
