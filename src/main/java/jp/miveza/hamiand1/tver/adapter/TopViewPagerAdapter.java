/*
 * Builds the top-level tabs of a pager from parallel titles and href lists. titles sets the page
 * count and the labels, and href picks the fragment for each page. Both lists are read by the same
 * position, so href needs at least as many entries as titles.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.top.Common.TVerCommonFragment;
import jp.miveza.hamiand1.tver.ui.top.home.TVerHomeFragment;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveRootFragment;

public class TopViewPagerAdapter extends FragmentStatePagerAdapter {

	int PAGE_COUNT = 0;
	List<String> titles;
	List<String> href;
	String fromType;

	Context context;

	public TopViewPagerAdapter(FragmentManager fm, Context context, List<String> titles, String fromType, List<String> href) {
		super(fm);
		this.context = context;
		this.titles = titles;
		this.fromType = fromType;
		this.href = href;
		// Set once here, so later changes to the titles list do not change the page count.
		PAGE_COUNT = titles.size();
	}

	@Override
	public Fragment getItem(int position) {
		int i = -1;
		// Each path is first reduced to an index so that it maps to one fragment kind; an unknown
		// path leaves i at -1 and falls through to the default.
		switch (href.get(position)) {
			case "/":
				i = 0;
				break;
			case "/ranking":
				i = 1;
				break;
			case "/soon":
				i = 2;
				break;
			case "/simul/ntv":
				i = 3;
				break;
			case "/special":
				i = 4;
				break;
		}

		switch (i) {
			case 0:
				return TVerHomeFragment.newInstance();
			case 1:
				return TVerCommonFragment.newInstance(3, position, fromType);
			case 2:
				return TVerCommonFragment.newInstance(4, position, fromType);
			case 3:
				return TVerLiveRootFragment.newInstance(href.get(position));
			case 4:
				return TVerCommonFragment.newInstance(109, position, fromType);
			default:
				// Any href not listed above opens a common fragment with type 0.
				return TVerCommonFragment.newInstance(0, position, fromType);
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

	public void clearLiveData() {
		// Sets a static flag on the application, so it is seen by every reader of isClearLiveData.
		TVerApplication.isClearLiveData = true;
	}

	public boolean isLiveTab(int positon) {
		// Builds a new fragment through getItem only to test its class; that instance is not added
		// to the pager.
		Fragment fragment = getItem(positon);
		return fragment instanceof TVerLiveRootFragment;
	}
}
