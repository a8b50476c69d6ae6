/*
 * Hosts the home screen's scrollable tab strip and the view pager behind it, and reports tab
 * changes to Repro, Google Analytics and Firebase. initView wires up the tab layout, but tabs
 * exist only after initTab receives the tab list, builds a TopViewPagerAdapter and selects the
 * default tab. The firstInit flag keeps that initial selection out of the screen-view events. Tab
 * selection also drives the host MainTabActivity's cast button and, on phones, the orientation.
 * Live tabs are treated specially when a TVerLiveRootFragment child is present.
 */
package jp.miveza.hamiand1.tver.ui.top;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.TopViewPagerAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveRootFragment;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomViewPager;

public class TVerTopFragment extends AbsBaseListFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Default tab index used when no argument is supplied; TVerTopRootFragment falls back to it as
     * well.
     */
    public static final int DEFAULT_TAB = 2;
    public TabLayout top_tablayout;
    CustomViewPager top_viewpager;
    TopViewPagerAdapter pagerAdapter;

    private boolean firstIn = false;
    /**
     * Stays true until initTab has selected its default tab, so the selection callbacks fired
     * during setup send no screen-view events.
     */
    private boolean firstInit = true;
    /**
     * Tab index read from the TAB argument in onCreate.
     */
    private int tab = DEFAULT_TAB;
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> hrefs = new ArrayList<>();

    /**
     * Name reported when reproTrackingEvent gets a null tab; it is updated only after events have
     * actually been sent.
     */
    private String lastTab = "ホーム";
    /**
     * Written by the pager's onPageSelected and read by getCurrentlySelectedTabTitle.
     */
    private String currentlySelectedTabTitle = "ホーム";

    /**
     * Stores the tab index as the TAB argument so it survives fragment recreation and is read back
     * in onCreate.
     */
    public static TVerTopFragment newInstance(int tab) {
        TVerTopFragment gridFragment = new TVerTopFragment();
        Bundle args = new Bundle();
        args.putInt("TAB", tab);
        gridFragment.setArguments(args);
        return gridFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A Bundle that lacks the TAB key yields 0 here, not DEFAULT_TAB.
            tab = getArguments().getInt("TAB");
        }
        firstIn = true;
        // Assumes the host activity is MainTabActivity; any other host throws ClassCastException.
        if (getActivity() != null) ((MainTabActivity) getActivity()).getHomeData();
    }

    @Override
    protected void initAdapter() {
        Utils.refreshOlympicStatus();
    }

    @Override
    protected void initView(View v) {
        top_tablayout = v.findViewById(R.id.top_tablayout);
        top_tablayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.tab_enabled_common_color));
        top_tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clearing first keeps this fragment registered only once, even if initView runs again for
        // a new view.
        top_tablayout.clearOnTabSelectedListeners();
        top_tablayout.addOnTabSelectedListener(this);

        top_viewpager = v.findViewById(R.id.top_viewpager);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_top;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) ((MainTabActivity) getActivity()).setCastButtonVisible(true, true);
    }

    /**
     * Sends the category-switch screen events for the given tab, or for lastTab when tab is null,
     * and records the tab's index in position. Nothing is sent while the host reports ads as not
     * loaded, during initial setup, or when the title is empty.
     */
    public void reproTrackingEvent(TabLayout.Tab tab) {
        DebugLog.d("TVerTopFragment", "reproTrackingEvent");
		String trackingName = lastTab;
		if (tab != null) {
			trackingName = (String) tab.getText();
			position = tab.getPosition();
		}

		// A tab with no text ends tracking here.
		if (trackingName == null) {
			return;
		}

		if (trackingName.length() > 0 && ((MainTabActivity)context).getAdvertisementLoadStatus() && !firstInit) {
            GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), trackingName);
            Repro.track("【画面】HOMEカテゴリ切り替え_" + trackingName);
			DebugLog.d("dbg", "【画面】HOMEカテゴリ切り替え_" + trackingName);
			Repro.track("【画面】HOMEカテゴリ切り替え_いずれか");
			DebugLog.d("dbg", "【画面】HOMEカテゴリ切り替え_いずれか");

			// The second pair of events is sent only when the advertising-period flag is false.
			if (!settingLocalStorageManager.getAdvertisingCurrentPeriod()) {
				Repro.track("【画面】【TEADなし】HOMEカテゴリ切り替え_" + trackingName);
				DebugLog.d("dbg", "【画面】【TEADなし】HOMEカテゴリ切り替え_" + trackingName);
				Repro.track("【画面】【TEADなし】HOMEカテゴリ切り替え_いずれか");
				DebugLog.d("dbg", "【画面】【TEADなし】HOMEカテゴリ切り替え_いずれか");
			}

			// The usage-experience profile attribute is written once: after the marker value is
			// stored, later switches skip this block.
			if (!settingLocalStorageManager.getReproHomeCategoryChangeExp().equals("有り")) {
				settingLocalStorageManager.saveReproHomeCategoryChangeExp("有り");
				Repro.setStringUserProfile("HOMEカテゴリ切り替え利用経験", settingLocalStorageManager.getReproHomeCategoryChangeExp());
			}

			lastTab = trackingName;
		}
    }

    /**
     * On a live tab with a TVerLiveRootFragment child, the cast button is disabled. On a live tab
     * without one, only tracking runs and the cast button is left as it is. Any other tab locks
     * phones to portrait and enables the cast button. Every path ends in reproTrackingEvent.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        DebugLog.d("TVerTopFragment", "onTabSelected");
        int position = tab.getPosition();

        if (pagerAdapter.isLiveTab(position)) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            boolean hasLiveRoot = false;
            for (Fragment f : fragments) {
                if (f instanceof TVerLiveRootFragment) {
                    hasLiveRoot = true;
                    break;
                }
            }
            if (hasLiveRoot) {
                setCastButtonEnable(false);
            } else {
                reproTrackingEvent(tab);
                return;
            }
        } else {
            if (!UIUtil.isTabletDevice()) {
                ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setCastButtonEnable(true);
        }
		reproTrackingEvent(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting a live tab asks the first TVerLiveRootFragment child to scroll its tabs; other
     * tabs ignore reselection.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        DebugLog.d("TVerTopFragment", "onTabReselected");
        position = tab.getPosition();
        if (pagerAdapter.isLiveTab(position)) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof TVerLiveRootFragment) {
                    TVerLiveRootFragment f1 = (TVerLiveRootFragment) f;
                    f1.scrollLiveTab(false);
                    break;
                }
            }
        }
    }

    public void setEnableSwipePager(boolean b) {
        top_viewpager.setPagingEnabled(b);
    }

    /**
     * Toggles the tab strip; GONE removes it from layout rather than only hiding it.
     */
    public void setHiddenSearchBar(boolean hidden) {
        if (hidden) {
            top_tablayout.setVisibility(View.GONE);
        } else {
            top_tablayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops video in every TVerLiveRootFragment child, not only the first.
     */
    public void setPlayerForSimul() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof TVerLiveRootFragment) {
                TVerLiveRootFragment f1 = (TVerLiveRootFragment) f;
                f1.stopVideo(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TVerApplication.getChromeCastManager().shiftLayoutForCastMiniController();
    }

    /**
     * Only children whose user-visible hint is set are refreshed, and each such child must be an
     * AbsBaseFragment or the cast fails.
     */
    @Override
    public void refreshFragment() {
        super.refreshFragment();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null && f.getUserVisibleHint()) {
                ((AbsBaseFragment) f).refreshFragment();
            }
        }
    }

    /**
     * Index of the most recently tracked or reselected tab, written by reproTrackingEvent and
     * onTabReselected; onPageSelected's parameter shadows it.
     */
    private int position;
    /**
     * Rebuilds titles, hrefs and a new pager adapter from the tab list, so it can be called again
     * with fresh data; it does nothing while detached from an activity. The order matters. The
     * adapter and page listener are set before setupWithViewPager creates the tabs. Click
     * listeners are then attached to the created tab views. firstInit is cleared only after the
     * default tab is selected.
     */
    public void initTab(List<Tab> tabList) {
        titles = new ArrayList<>();
        hrefs = new ArrayList<>();
        if (getActivity() != null) {
            for (Tab data : tabList) {
                titles.add(data.getTitle());
                hrefs.add(data.getHref());
            }
            pagerAdapter = new TopViewPagerAdapter(getChildFragmentManager(), getContext(), titles, "top", hrefs);
            top_viewpager.setAdapter(pagerAdapter);
            // Clearing avoids stacking a second listener when initTab runs again.
            top_viewpager.clearOnPageChangeListeners();
            top_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    DebugLog.d("TVerTopFragment", "onPageSelected");

                     // The adapter was built from this same titles list, so the page position
                     // indexes it directly.
                     currentlySelectedTabTitle = titles.get(position);
                    // Repro トラッキングイベント
                    Repro.track("【タップ】HOMEコンテンツ_" + currentlySelectedTabTitle);
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "メニュー_" + titles.get(position), null, null, titles.get(position));
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_HOME, "メニュー_" + titles.get(position), null, null, titles.get(position));
                }
            });
            top_tablayout.setupWithViewPager(top_viewpager);
            // The tab strip's first child holds one view per tab; this relies on that internal
            // layout and on its child count matching tabList.
            ViewGroup mTabsLinearLayout = ((ViewGroup) top_tablayout.getChildAt(0));
            for (int i = 0; i < tabList.size(); i++) {
                View tabView = mTabsLinearLayout.getChildAt(i);
                final Tab tab = tabList.get(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DebugLog.d("TVerTopFragment", "onClick=" + tab.getTitle() + "&" + tab.getHref());
                        // シミュ再のリロード
                        if (tab.getHref() != null && tab.getHref().equals("/simul/ntv")) {
                            if (pagerAdapter != null) {
                                pagerAdapter.clearLiveData();
                            }
                        }
                        // ga event
                        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "メニュー_" + tab.getTitle(), null, null, "ホーム");
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.UPPERNAVI_CLICK, "メニュー_" + tab.getTitle(), null, null, "ホーム");

                    }
                });
            }
            // firstInit is still true at this point, so the selection callback triggered here
            // sends no screen events.
            top_tablayout.getTabAt(defaultHomeTab(tabList)).select();
            firstInit = false;
        }
    }

    public String getCurrentlySelectedTabTitle() {
        return currentlySelectedTabTitle;
    }

    public void setCastButtonEnable (boolean castEnable) {
        // Enabling is always forwarded, but disabling is forwarded only while the selected tab is
        // a live tab; for example, castEnable false on a non-live tab does nothing.
        if (castEnable || pagerAdapter.isLiveTab(top_tablayout.getSelectedTabPosition())) {
            if (getActivity() != null)
            ((MainTabActivity)getActivity()).setCastButtonEnable(castEnable);
        }
    }

}
