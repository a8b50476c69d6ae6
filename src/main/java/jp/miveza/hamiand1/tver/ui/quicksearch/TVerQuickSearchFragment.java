/*
 * Shows search results for one word in a two-tab pager under a search bar. `newInstance` stores
 * the word in the arguments. `onCreate` reads it into `selectedStr` and sends the screen view and
 * search-word analytics. `initView` finds the bar, tab layout and pager. `initAdapter` fills the
 * pager and needs those views to exist already. `refreshFragment` passes a refresh down to
 * whichever child page is visible.
 */
package jp.miveza.hamiand1.tver.ui.quicksearch;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.adapter.QuickSearchViewPagerAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.widget.TverSearchBar;

public class TVerQuickSearchFragment extends AbsBaseListFragment {
	public static final int BLANK_TYPE = 100;

	String selectedStr;
	QuickSearchViewPagerAdapter pagerAdapter;
	TverSearchBar tverSearchBar;

	TabLayout mylist_tablayout;
	ViewPager mylist_viewpager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		if (getArguments() != null) {
			// `selectedStr` stays null when no arguments were set; `initData` then shows an empty
			// title, and the pager adapter and Firebase event receive null.
			selectedStr = getArguments().getString("quick_search_data");
		}

		GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "上部検索窓");
		// search ワード
		FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SEARCH_WORD_CLICK, "さがす", "ワード検索", selectedStr, "ホーム");
	}

	@Override
	protected int setLayout() {
		return R.layout.fragment_quick_search;
	}

	@Override
	protected void initAdapter() {
		ArrayList<String> endTab = new ArrayList<>();
		endTab.add(getString(R.string.search_tab1));
		endTab.add(getString(R.string.search_tab2));

		// The adapter gets both tab titles, the `"quick_search"` tag and the word;
		// `mylist_viewpager` must already be assigned by `initView`, or `setAdapter` below throws
		// a `NullPointerException`.
		pagerAdapter = new QuickSearchViewPagerAdapter(getChildFragmentManager(), getContext(), endTab, "quick_search",selectedStr);
		mylist_viewpager.setAdapter(pagerAdapter);
		// `setupWithViewPager` builds the tabs from the adapter's page titles, so it has to come
		// after `setAdapter`.
		mylist_tablayout.setupWithViewPager(mylist_viewpager);

	}

	@Override
	protected void initView(View view) {
		tverSearchBar = view.findViewById(R.id.search_layout);
		mylist_tablayout = view.findViewById(R.id.top_tablayout);
		mylist_tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_blue));

		// タブレット表示に対応対応時にセンタリングをON
		if(!isTabletDevice()) {
			// On phones the tabs scroll; on large screens they are fixed and share the full width.
			mylist_tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		} else {
			mylist_tablayout.setTabMode(TabLayout.MODE_FIXED);
		}

		mylist_viewpager = view.findViewById(R.id.top_viewpager);
	}

	@Override
	protected void initData() {
		if(selectedStr != null){
			// A non-null word is shown as the title with explicit white and `black_two` colour
			// resources; otherwise the bar gets an empty title.
			tverSearchBar.showStrTitleWithBack(selectedStr,R.color.white,R.color.black_two);
		}else{
			tverSearchBar.showStrTitleWithBack("");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// The host activity must be a `MainTabActivity`, or the cast throws `ClassCastException`;
		// the cast button is hidden each time this screen resumes.
		if (getActivity() != null) {
			((MainTabActivity) getActivity()).setCastButtonVisible(false, false);
		}
	}

	public static TVerQuickSearchFragment newInstance(String selectedString) {
		TVerQuickSearchFragment quickSearchFragment = new TVerQuickSearchFragment();

		Bundle args = new Bundle();
		args.putString("quick_search_data", selectedString);

		quickSearchFragment.setArguments(args);
		return quickSearchFragment;
	}

	/**
	 * タブレット端末かどうかを判定する
     */
	@Override
	protected boolean isTabletDevice() {

		Configuration config = getResources().getConfiguration();
		// Only the size bits of `screenLayout` are compared, so `LARGE` (3) and `XLARGE` (4) count
		// as tablets while `NORMAL` (2) returns false.
		if ((config.screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void refreshFragment() {
		super.refreshFragment();

		// Only children whose user-visible hint is true are refreshed. Each one is cast to
		// `AbsBaseFragment`, so every child page must extend it.
		for (Fragment fragment : getChildFragmentManager().getFragments()) {
			if (fragment != null && fragment.getUserVisibleHint()) {
				((AbsBaseFragment)fragment).refreshFragment();
			}
		}
	}
}
