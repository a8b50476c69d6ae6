/*
 * Holds a search bar above a two-page pager ("新着順" / "曜日順") whose pages get the service, genre and
 * date conditions from the arguments. `initView` builds the pager, selects the starting tab and
 * logs the first screen view. `onPageSelected` does the same logging for later page changes and
 * moves the cast button. `onPageScrolled` shows the search page's time view only while the pager
 * rests on page 0. Child lists call `removeFocusSearchList` to clear the bar's focus.
 */
package jp.miveza.hamiand1.tver.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.repro.android.Repro;

import java.util.ArrayList;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.SearchTabViewPagerAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.widget.TverSearchBar;

public class TverSearchTabFragment extends AbsBaseFragment implements ViewPager.OnPageChangeListener {
    private TabLayout searchTabLayout;
    private ViewPager searchViewpager;
    private TverSearchBar search_layout;

    private SearchTabViewPagerAdapter searchTabViewPagerAdapter;

    public TverSearchTabFragment() {
        // Required empty public constructor

    }

    /**
     * The argument keys must match those `TVerSearchRootFragment` forwards and that `initView`
     * reads.
     */
    public static TverSearchTabFragment newInstance(String year, String term, String kind, int fragment_tab_position) {
        TverSearchTabFragment fragment = new TverSearchTabFragment();
        Bundle args = new Bundle();
        args.putString("search_service_condition", year);
        args.putString("search_genre_condition", term);
        args.putString("search_date_condition", kind);
        args.putInt("search_tab_position", fragment_tab_position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_search_tab;
    }

    @Override
    protected void initView(View view) {
        searchTabLayout = (TabLayout) view.findViewById(R.id.searchtab_tablayout);
        searchViewpager = (ViewPager) view.findViewById(R.id.searchtab_viewpager);
        search_layout = (TverSearchBar) view.findViewById(R.id.search_layout);

        searchViewpager.addOnPageChangeListener(this);

        search_layout.showLogo(false);
        // The bar starts focused; `removeFocusSearchList` clears the focus on a page change or a
        // list drag.
        search_layout.setSearchFocus();

        ArrayList<String> endTab = new ArrayList<>();
        endTab.add("新着順");
        endTab.add("曜日順");

        // `getArguments()` is only set through `newInstance`; without it these reads throw a
        // `NullPointerException`.
        searchTabViewPagerAdapter = new SearchTabViewPagerAdapter(getChildFragmentManager(), getContext(), endTab, getArguments().getString("search_service_condition"), getArguments().getString("search_genre_condition"), getArguments().getString("search_date_condition"));
        searchViewpager.setAdapter(searchTabViewPagerAdapter);
        searchTabLayout.setupWithViewPager(searchViewpager);

        int tabSelectedPosition = getArguments().getInt("search_tab_position");

        // The position must be 0 or 1; any other value makes `getTabAt` return null and `select()`
        // throw.
        searchTabLayout.getTabAt(tabSelectedPosition).select();

        // The pager already shows page 0, so selecting tab 0 fires no `onPageSelected`, and that
        // tab's analytics and cast position are sent here. Selecting tab 1 changes the page and
        // goes through `onPageSelected`.
        if (tabSelectedPosition == 0) {
            sendSearchGA();
            changePositionOfCast(false);
        }

        // 画面遷移ログ 番組一覧
        Repro.track("【画面】番組一覧");
    }

    @Override
    protected void initData() {

    }



    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        changeSearchNav(position, offsetPixels);

        // Example: resting on page 0 with offset 0 shows the time view, while any drag or resting
        // on page 1 hides it.
        if (position == 0 && offset == 0) {
            searchTabViewPagerAdapter.getSearchFragment().showTimeView();
        } else {
            searchTabViewPagerAdapter.getSearchFragment().hideTimeView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view exists, the layout is shifted to make room for the cast mini controller.
        TVerApplication.getChromeCastManager().shiftLayoutForCastMiniController();
    }

    @Override
    public void onPageSelected(int position) {

        removeFocusSearchList();

        // Page 0 sends the newest-order analytics and passes false; page 1 sends the weekday
        // analytics and passes true.
        if (position == 0) {
            sendSearchGA();
            changePositionOfCast(false);
        } else {
            sendLineupGA();
            changePositionOfCast(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void removeFocusSearchList() {
        search_layout.clearFocusSearch();
    }

    private void sendSearchGA() {
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "新着順");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_CHANNELLIST_NEW, null, null, null, "新着順");
    }

    private void sendLineupGA() {
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "曜日順");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_CHANNELLIST_DAY, null, null, null, "曜日順");
    }

    private void changePositionOfCast(boolean visibility) {
        // ミニキャストが非表示の場合のみ呼び出す
        if (TVerApplication.getChromeCastManager().getMiniControllerHeight() == 0) {
            // アクティビティがある場合のみ
            if (getActivity() != null) {
                ((MainTabActivity) getActivity()).changePositionOfCast(visibility, false);
            }
        }
    }

}
