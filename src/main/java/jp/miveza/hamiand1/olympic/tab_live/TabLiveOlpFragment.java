/*
 * Fetches Olympic live-broadcast data once, groups it into three weekly lists and shows them as
 * tabs of a ViewPager. handleId binds the views and creates the three LiveOlpFragment pages.
 * initData registers this fragment as the OlympicDataManager listener and sends a
 * TVER2DataGetRequest. onRequestFinish passes a TVER2DataGetResponse to parseDataTVER2, which
 * turns the date-keyed broadcast map into BroadcastDate lists and gives each list to its page.
 * initPager then picks which pages to show from the current time, and the error callbacks or a
 * parsed response hide the loading view.
 */
package jp.miveza.hamiand1.olympic.tab_live;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER2DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER2DataGetResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcast;
import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.adapter.CommonPageAdapter;
import jp.miveza.hamiand1.olympic.tab_live.data.BroadcastDate;
import jp.miveza.hamiand1.olympic.tab_live.data.BroadcastItem;
import jp.miveza.hamiand1.util.Utils;

public class TabLiveOlpFragment extends AbsBaseFragment implements DataManagerListener {
    private static final String TAG = "TabLiveOlpFragment";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CommonPageAdapter adapter;
    private LinearLayout llTop;
    private LoadingView loadingView;
    protected OlympicDataManager olympicDataManager;

    /**
     * Created once in handleId, before any response arrives, so parseDataTVER2 can hand all three
     * their data even when initPager leaves some out of the pager.
     */
    private LiveOlpFragment liveOlpFragmentTab1;
    private LiveOlpFragment liveOlpFragmentTab2;
    private LiveOlpFragment liveOlpFragmentTab3;


    @Override
    protected int setLayout() {
        return R.layout.fragment_tab_live_olp;
    }


    public static TabLiveOlpFragment newInstance() {
        TabLiveOlpFragment fragment = new TabLiveOlpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        sendGA();
        handleId(view);
    }

    private void handleId(View view) {
        tabLayout = view.findViewById(R.id.tabLayout_live);
        viewPager = view.findViewById(R.id.viewPage_live);
        loadingView = view.findViewById(R.id.loadingView);
        // Stays visible until a response is parsed or a request fails.
        loadingView.setVisibility(View.VISIBLE);
        llTop = view.findViewById(R.id.llTop);

        liveOlpFragmentTab1 = LiveOlpFragment.newInstance();
        liveOlpFragmentTab2 = LiveOlpFragment.newInstance();
        liveOlpFragmentTab3 = LiveOlpFragment.newInstance();

    }

    @Override
    protected void initData() {
        // init OlympicDataManager
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        // Registered before the request is sent so the callbacks below reach this fragment.
        olympicDataManager.addDataManagerListener(this);

        // request
        TVER2DataGetRequest request = new TVER2DataGetRequest();
        olympicDataManager.request(request, true);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // The response can arrive after the fragment is detached; returning here avoids touching
        // views and getChildFragmentManager, which throws when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        // Other response types are ignored and leave the loading view showing.
        if (response instanceof TVER2DataGetResponse) {
            parseDataTVER2((TVER2DataGetResponse) response);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        loadingView.setVisibility(View.GONE);
    }


    private void parseDataTVER2(TVER2DataGetResponse response) {
        loadingView.setVisibility(View.GONE);
        Log.d(TAG, "parseDataTVER2: " + response.toString());
        // Keys are day strings in yyyyMMdd form, since each looked-up key is also what
        // convertDateJP parses.
        HashMap<String, List<OlympicBroadcast>> map = response.getBroadcasts();
        List<BroadcastDate> dataFragment1 = getListBroadcastDate(ScheduleOlympic.week1, map);
        List<BroadcastDate> dataFragment2 = getListBroadcastDate(ScheduleOlympic.week2, map);
        List<BroadcastDate> dataFragment3 = getListBroadcastDate(ScheduleOlympic.week3, map);
        liveOlpFragmentTab1.setDataBroadcast(dataFragment1);
        liveOlpFragmentTab2.setDataBroadcast(dataFragment2);
        liveOlpFragmentTab3.setDataBroadcast(dataFragment3);
        initPager(dataFragment1, dataFragment2, dataFragment3);
    }

    private void initPager(List<BroadcastDate> dataFragment1, List<BroadcastDate> dataFragment2, List<BroadcastDate> dataFragment3) {
        //init tabTitle and Fragment
        List<String> tabTitle = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // cal starts at the current instant and only year, month and day are changed below, so
        // each start boundary keeps the current time of day rather than midnight; Calendar.MONTH
        // is zero-based.
        Calendar cal = Calendar.getInstance();
        Date startCurentDate = cal.getTime();
        // Start day in each of the weeks
        cal.set(Calendar.YEAR, 2021);
        cal.set(Calendar.MONTH, 6);
        cal.set(Calendar.DAY_OF_MONTH, 21);
        Date startDate1 = cal.getTime();
        cal.set(Calendar.YEAR, 2021);
        cal.set(Calendar.MONTH, 6);
        cal.set(Calendar.DAY_OF_MONTH, 26);
        Date startDate2 = cal.getTime();
        cal.set(Calendar.YEAR, 2021);
        cal.set(Calendar.MONTH, 7);
        cal.set(Calendar.DAY_OF_MONTH, 2);
        Date startDate3 = cal.getTime();
        // The three ranges are half-open and do not overlap, so at most one branch runs; each
        // later range shows fewer tabs, dropping weeks that have passed, and the first two also
        // need their own week's list to be non-empty.
        if (startCurentDate.getTime() >= startDate1.getTime() && startCurentDate.getTime() < startDate2.getTime() && dataFragment1.size() > 0) {
            tabTitle.add("7/21-7/25");
            fragments.add(liveOlpFragmentTab1);
            tabTitle.add("7/26-8/1");
            fragments.add(liveOlpFragmentTab2);
            tabTitle.add("8/2-8/8");
            fragments.add(liveOlpFragmentTab3);
        }
        if (startCurentDate.getTime() >= startDate2.getTime() && startCurentDate.getTime() < startDate3.getTime() && dataFragment2.size() > 0) {
            tabTitle.add("7/26-8/1");
            fragments.add(liveOlpFragmentTab2);
            tabTitle.add("8/2-8/8");
            fragments.add(liveOlpFragmentTab3);
        }
        if (startCurentDate.getTime() >= startDate3.getTime()) {
            tabTitle.add("8/2-8/8");
            fragments.add(liveOlpFragmentTab3);
        }
        llTop.setVisibility(View.VISIBLE);
        // The adapter is built on this fragment's child fragment manager.
        adapter = new CommonPageAdapter(getChildFragmentManager(), fragments, tabTitle);
        viewPager.setAdapter(adapter);
        // tabTitle and fragments are filled in pairs, so index i of each list describes the same
        // page.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void sendGA() {
    }


    /**
     * Builds one BroadcastDate per entry of dateList, in that order, skipping days missing from
     * the map or holding an empty list; for example seven days with broadcasts on only five give
     * five entries.
     */
    private List<BroadcastDate> getListBroadcastDate(List<String> dateList, HashMap<String, List<OlympicBroadcast>> map) {
        List<BroadcastDate> list = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            List<OlympicBroadcast> listBroadcast = map.get(dateList.get(i));
            if (listBroadcast != null && listBroadcast.size() > 0) {
                BroadcastDate broadcastDate = new BroadcastDate();
                broadcastDate.setDate(convertDateJP(dateList.get(i)));
                broadcastDate.setBroadcastItems(getListBroadcastItem(listBroadcast));
                list.add(broadcastDate);
            }
        }
        return list;
    }

    /**
     * Maps each OlympicBroadcast to one BroadcastItem in the same order; periodTime is the start
     * and end times from Utils.getTimeFromeDateStr joined by a hyphen, and the program list is
     * passed on as the same reference.
     */
    private List<BroadcastItem> getListBroadcastItem(List<OlympicBroadcast> list) {
        List<BroadcastItem> listBroadcastItem = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OlympicBroadcast olympicBroadcast = list.get(i);
            BroadcastItem broadcastItem = new BroadcastItem();
            broadcastItem.setChannelId(olympicBroadcast.getChannelID());
            broadcastItem.setPeriodTime(Utils.getTimeFromeDateStr(olympicBroadcast.getStartDate()) + "-" + Utils.getTimeFromeDateStr(olympicBroadcast.getEndDate()));
            broadcastItem.setOlympicBroadcastPrograms(olympicBroadcast.getOlympicBroadcastPrograms());
            listBroadcastItem.add(broadcastItem);
        }
        return listBroadcastItem;
    }

    /**
     * Parses a yyyyMMdd string and rewrites it as month and day without leading zeros plus the
     * short Japanese weekday; input that fails to parse prints a stack trace and yields an empty
     * string.
     */
    private String convertDateJP(String d) {
        // SimpleDateFormat is lenient by default, so out-of-range day or month values roll over
        // instead of throwing ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = formatter.parse(d);
            String FORMAT_DATE_JAPANESE = "M月d日(E)";
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_JAPANESE, new Locale("ja", "JP", "JP"));
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

}
