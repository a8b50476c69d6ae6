/*
 * Hosts the simulcast screen. It loads detail data for href and fills the public _tabs, _sections,
 * _switches and _alert, which the child TVerSimulFragment pages read. After each successful load
 * it shows the alert popup once per alert id, builds the sort options, builds the day tabs once,
 * and sets a new pager adapter. Choosing a sort changes href and reloads through refreshData,
 * which drops the data manager so initAdapter creates a new one. Day tabs with an empty href are
 * dimmed and ignore touches, and swiping onto such a page moves on to the nearest tab that has an
 * href.
 */
package jp.miveza.hamiand1.tver.ui.top.simul;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.simul.SimulDetailDataGetResponse;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Alert;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.co.calsazo.tver.basis.model.simul.SimulTab;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.adapter.SimulTopViewPagerAdapter;
import jp.miveza.hamiand1.tver.ui.setting.onairalert.TimingPickerDialogFragment;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.TverSearchBar;

public class TVerSimulTopFragment  extends AbsBaseListFragment implements View.OnClickListener, TimingPickerDialogFragment.OnItemSelectedListener{

    public static TVerSimulTopFragment newInstance(String href) {
        TVerSimulTopFragment fragment = new TVerSimulTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("href", href);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TverSearchBar search_layout;
    private ViewPager live_viewpager;
    private TabLayout live_tablayout;
    private SimulTopViewPagerAdapter pagerAdapter;
    private LinearLayout channel_sort;
    private TextView channel_sort_text;
    private TextView date_month;
    private TextView date_year;

    /**
     * These stay null until the first successful response; child pages read _tabs and _sections in
     * their onCreate.
     */
    public List<SimulTab> _tabs;
    public List<TopSection> _sections;
    public List<Link> _switches;
    public Alert _alert;
    public String href;

    /**
     * Index of the shown day tab. It is set to the tab marked current when the tabs are built, and
     * then follows the user's selection.
     */
    private int selectedDayTab = 0;

    private int sorter_position = 0;
    private ArrayList<String> options = new ArrayList<String>();
    private DetailDataManager detailDataManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            href = getArguments().getString("href");
        }
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "５局同時配信・ライブ");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_simul_top;
    }

    @Override
    protected void initView(View view) {
        date_year = view.findViewById(R.id.simul_tab_yearTxt);
        date_month = view.findViewById(R.id.simul_tab_monthTxt);
        search_layout = view.findViewById(R.id.search_layout);
        search_layout.showStrTitleWithBackLogo("放送同時配信");
        channel_sort = view.findViewById(R.id.simul_sort);
        channel_sort.setOnClickListener(this);
        channel_sort_text = view.findViewById(R.id.simul_sortTxt);
        live_viewpager = view.findViewById(R.id.simul_tab_viewpager);
        live_tablayout = view.findViewById(R.id.simul_tab_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

        // A null manager means this is the first load or a reload after a sort change. Clearing
        // the pager adapter first removes the old child pages before the new data arrives.
        // Otherwise the existing manager and listener are reused and only a new request is sent.
        if( detailDataManager == null ){
            pagerAdapter = null;
            live_viewpager.setAdapter(null);
            detailDataManager = new DetailDataManager(getActivity().getApplicationContext());
            detailDataManager.addDataManagerListener(new DataManagerListener() {
                @Override
                public void onRequestFinish(DataRequest dataRequest, DataResponse dataResponse) {
                    // Only successful detail responses are handled, and only while the fragment
                    // is still attached. The cast assumes that href returns simulcast detail data.
                    if( dataResponse instanceof DetailDataGetResponse && dataResponse.isSuccess() && isAdded()){
                        // The cast assumes href returns simulcast detail data.
                        SimulDetailDataGetResponse simulDetailDataGetResponse = (SimulDetailDataGetResponse)dataResponse;
                        _alert = simulDetailDataGetResponse.getAlert();
                        _tabs = simulDetailDataGetResponse.getTabs();
                        _switches = simulDetailDataGetResponse.getSwitches();
                        _sections = simulDetailDataGetResponse.getSections();
                        // initSort runs before the pager is built and sets href from the switch
                        // marked current, which is the href used by the next request.
                        showPopup();
                        initSort();
                        // Tabs are built only while the TabLayout is empty, so after a sort reload
                        // the existing tabs and selectedDayTab stay as they are.
                        initTabs();

                        // The adapter is built only after _tabs and _sections are filled, because
                        // the child pages read them when they are created.
                        pagerAdapter = new SimulTopViewPagerAdapter(getChildFragmentManager(), getContext(), _tabs);
                        live_viewpager.setAdapter(pagerAdapter);
                        // If that tab is already selected, TabLayout reports a reselection, which
                        // the listener ignores, so href and the date text are not changed by this
                        // call.
                        live_tablayout.getTabAt(selectedDayTab).select();
                        live_viewpager.setCurrentItem( selectedDayTab );
                    }
                }
                @Override
                public void onRequestError(DataRequest dataRequest) {

                }
                @Override
                public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {

                }
            });
        }
        // The request uses href as last set by changeSort, a tab selection or the page-change
        // scan.
        detailDataManager.request( new DetailDataGetRequest(href) );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.simul_sort:
                showSortPanel(sorter_position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(int position) {
        changeSort( position );
        refreshData();
    }

    public void refreshData() {
        // Nulling the manager makes initAdapter take its rebuild branch.
        detailDataManager = null;
        initAdapter();
    }

    public void showSortPanel(int sorter_position){
        TimingPickerDialogFragment.newInstance(this, options, sorter_position).show(getChildFragmentManager());

    }

    public void initTabs(){

        // removeAllTabs has no effect here, because this branch runs only while there are no tabs.
        if(getActivity() != null && live_tablayout.getTabCount() == 0) {
            live_tablayout.removeAllTabs();
            for(SimulTab tab:_tabs){
                String day = tab.getDay();
                String weekday = tab.getWeekday();
                String href = tab.getHref();
                int current =  tab.getCurrent();
                TabLayout.Tab tabItem = live_tablayout.newTab();
                LinearLayout tabLayout  = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_simul_top_tabitem, null);
                tabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView day_txt =  tabLayout.findViewById(R.id.tabitem_day);
                day_txt.setText(day);
                TextView weekday_txt =  tabLayout.findViewById(R.id.tabitem_weekday);
                weekday_txt.setText(weekday);
                // A tab with an empty href has no data, so it is dimmed and its touch listener
                // returns true, consuming every touch so the tab cannot be tapped.
                if(href.length() == 0){
                    tabLayout.setAlpha(0.8f);
                    day_txt.setTextColor(Color.parseColor("#88ccee"));
                    weekday_txt.setTextColor(Color.parseColor("#88ccee"));
                    tabLayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
                tabItem.setCustomView(tabLayout);
                live_tablayout.addTab(tabItem);
                // selectedDayTab becomes the index of the tab just added; if several tabs are
                // marked current, the last one wins.
                if(current == 1){
                    selectedDayTab = live_tablayout.getTabCount() - 1;
                }
            }
            // The listeners are added only once, because this branch runs only on the first build.
            tabSwipeHandling();
        }
    }

    private void tabSwipeHandling(){
        live_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager, the year and month text, and href in step with the selected
                // tab.
                int pos = tab.getPosition();
                selectedDayTab = pos;
                live_viewpager.setCurrentItem( selectedDayTab );
                date_year.setText(_tabs.get(selectedDayTab).getYear());
                date_month.setText(_tabs.get(selectedDayTab).getMonth());
                href = _tabs.get(selectedDayTab).getHref();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        live_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The TabLayout is not linked to the pager, so the selected tab is still the old
                // one when a new page is selected. Moving right scans forward from the new page
                // for a tab with an href, and otherwise the scan goes backward. Example: hrefs
                // ["a", "", "c"] with tab 0 selected and a swipe to page 1: page 1 is empty, page
                // 2 has "c", so tab 2 is selected.
                final TabLayout.Tab curTab = live_tablayout.getTabAt(live_tablayout.getSelectedTabPosition());
                if(live_tablayout.getSelectedTabPosition() < position ) {
                    for (int i = position; i < live_tablayout.getTabCount(); i++) {
                        TabLayout.Tab tab = live_tablayout.getTabAt(i);
                        href = _tabs.get(i).getHref();
                        if(href.length() > 0 && tab != null){
                            selectedDayTab = tab.getPosition();
                            live_viewpager.setCurrentItem(tab.getPosition(), true);
                            tab.select();
                            return;
                        }
                    }
                }
                else{
                    // An equal position also comes here; when that page has an href the scan stops
                    // on it at once. This also ends the repeat call that setCurrentItem makes.
                    for (int i = position; i >= 0 ; i--) {
                        TabLayout.Tab tab = live_tablayout.getTabAt(i);
                        href = _tabs.get(i).getHref();
                        if(href.length() > 0 && tab != null){
                            selectedDayTab = tab.getPosition();
                            live_viewpager.setCurrentItem(tab.getPosition(), true);
                            tab.select();
                            return;
                        }
                    }
                }
                // No tab with an href was found in that direction, so the pager goes back to the
                // tab that was selected.
                selectedDayTab = curTab.getPosition();
                live_viewpager.setCurrentItem(curTab.getPosition(), true);
                curTab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public  void showPopup(){
        // The popup shows only when the stored alert id differs from this alert's id. An id is
        // stored only when it is non-empty and the user answers in a way that saves it.
        final String alertId = _alert.getId();
        if(!settingLocalStorageManager.getSimulLandingPopupId().equals(alertId)) {
            final String msg = _alert.getText();
            final String url = _alert.getHref();
            final String baseUrl = TverConfigLocalStorageManager.getInstance(context).getInfoJsonDetail();
            Log.d("SimulTopLog", "baseUrl: "+ baseUrl);
            if (_alert.isCancelable()) {
                CustomDialog.showPlayDialog(getContext(), "", "OK", "キャンセル", msg, new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        if (alertId != null && alertId.length() > 0) {
                            settingLocalStorageManager.saveSimulLandingPopupId(alertId);
                        }
                        // The alert's href is appended to the configured base URL and opened in
                        // the in-app web view.
                        toInnerCommonWeb( baseUrl + url );
                    }

                    @Override
                    public void cancel() {
                        if (alertId != null && alertId.length() > 0) {
                            settingLocalStorageManager.saveSimulLandingPopupId(alertId);
                        }
                    }
                });
            } else {
                // An alert that cannot be cancelled gets a single close button, and that button
                // stores the id.
                CustomDialog.showRadioDialog(getContext(), "", "閉じる", msg, new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        if (alertId != null && alertId.length() > 0) {
                            settingLocalStorageManager.saveSimulLandingPopupId(alertId);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }

    public void initSort() {
        // The options are rebuilt on every load. The switch whose current value is "1" is applied
        // through changeSort, which sets the label and href; if no switch has "1", the sort
        // position and href keep their earlier values.
        options = new ArrayList<>();
        for(int i = 0; i < _switches.size(); i++){
            Link link = _switches.get(i);
            options.add( link.getTitle() );
            if( link.getCurrent().equals("1")){
               changeSort(i);
            }
        }
    }

    /**
     * position must be a valid index into both options and _switches, which initSort keeps the
     * same length.
     */
    public void changeSort(int position) {
        sorter_position = position;
        channel_sort_text.setText( options.get( position ));
        href = _switches.get( position ).getHref();
    }
}
