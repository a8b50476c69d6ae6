/*
 * Supplies the tutorial pager with exactly two fragments, each built by
 * TutorialForFIFAFragment.newInstance from its page index, 0 or 1.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TutorialForFIFAAdapter extends FragmentStatePagerAdapter {

    public TutorialForFIFAAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return TutorialForFIFAFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
