/*
 * Shows a home screen list in a RecyclerView, fed by one shared HomeData object that three
 * parallel requests fill. requestHomeData clears three response flags and the my-home fields, then
 * sends the top, my-home and notice requests together. onRequestFinish merges each response into
 * data, sets that response's flag, and pushes data to the adapter as soon as the top and notice
 * flags are both set, whether or not my-home has arrived. A my-home response also starts a
 * read-history request, whose result is broadcast to the activity. Each push to the adapter may
 * then show a tutorial dialog, at most once per configured start date, tracked in preferences.
 */
package jp.miveza.hamiand1.tver.ui.top.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.home.MyHomeDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.home.MyHomeDataGetResponse;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetRequest;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetResponse;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataManager;
import jp.co.calsazo.tver.basis.data.read_history.mylist.MyCatchupReadHistoryDataGetRequest;
import jp.co.calsazo.tver.basis.data.read_history.mylist.MyCatchupReadHistoryDataGetResponse;
import jp.co.calsazo.tver.basis.data.read_history.mylist.MyListReadHistoryDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.MyListVisible;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnListItemClickListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.HomeListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.tutorial.TutorialFragmentDialog;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.util.preference.TverPreference;

public class TVerHomeFragment extends AbsBaseListFragment implements OnListItemClickListener<Integer>, DataManagerListener {

    /**
     * Static flag read only by initData: when data already exists and this is true, the cached
     * data is redrawn without a new request.
     */
    public static boolean IS_HOME_NEED_REFRESH;

    HomeListAdapter adapter;
    RecyclerView recyclerView;
    DialogFragment dialogFragment;
    protected HomeDataManager homeDataManager;
    protected MyListReadHistoryDataManager myListReadHistoryDataManager;
    protected NoticeDataManager noticeDataManager;
    /**
     * Shared accumulator that every response writes into; initData creates it, and requestHomeData
     * and onRequestFinish dereference it, so they rely on initData having run first.
     */
    HomeData data = null;
    /**
     * Stays false until initData runs, so setUserVisibleHint cannot start a request before data
     * exists.
     */
    protected boolean canRefresh = false;

    public static TVerHomeFragment newInstance() {
        TVerHomeFragment fragment = new TVerHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each manager gets this fragment as its DataManagerListener, so every response, error and
        // session-expiry callback for the three data sources arrives here.
        homeDataManager = new HomeDataManager(getActivity().getApplicationContext());
        homeDataManager.addDataManagerListener(this);
        noticeDataManager = new NoticeDataManager(getActivity().getApplicationContext());
        noticeDataManager.addDataManagerListener(this);

        // Analytics and the attribution event are sent once per onCreate, not on every resume; the
        // event carries the device UUID as a callback parameter.
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "ホーム");

        AdjustEvent event = new AdjustEvent("z6ubyn");
        event.addCallbackParameter("uuid", Utils.getUUID());
        event.addCallbackParameter("a_home", "HOME画面表示");
        event.addPartnerParameter("a_home", "HOME画面表示");
        Adjust.trackEvent(event);

        myListReadHistoryDataManager = new MyListReadHistoryDataManager(getActivity().getApplicationContext());
        myListReadHistoryDataManager.addDataManagerListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_top_home;
    }

    @Override
    protected void initAdapter() {
        // The adapter outlives view recreation and keeps its data; only recyclerView is new, so it
        // is reattached on every call.
        if (adapter == null) {
            adapter = new HomeListAdapter(getContext());
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(@NonNull View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        canRefresh = true;
        // On the first call, an empty HomeData is created and a non-forced round is sent; on later
        // calls, data is only redrawn, and only when IS_HOME_NEED_REFRESH is set.
        if (data == null) {
            data = new HomeData();
            requestHomeData(false);
        } else if (IS_HOME_NEED_REFRESH) {
            refreshData(data);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible sends a non-forced round, but only after initData has enabled
        // canRefresh.
        if (this.canRefresh && isVisibleToUser) {
            requestHomeData(false);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reattaches the adapter and redraws when data reports content through checkNotNull; data
        // must already exist here.
        initAdapter();
        if (data.checkNotNull()) {
            refreshData(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a forced round; together with initData, the first display can start
        // two rounds, and each one clears the flags again.
        requestHomeData(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TVerApplication.getChromeCastManager().shiftLayoutForCastMiniController();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh always forces, unlike refreshFragment, which sends a non-forced round.
        requestHomeData(true);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        requestHomeData(false);
    }

    /**
     * Completion flags for the current round: 1 is top data, 2 is my-home, 3 is emergency notices;
     * requestHomeData and a fully completed round reset them.
     */
    protected boolean responseFlg1 = false;
    protected boolean responseFlg2 = false;
    protected boolean responseFlg3 = false;

    /**
     * Pushes the merged data to the adapter if one exists, stops the spinner, then checks the
     * tutorial; called once or twice per round by onRequestFinish.
     */
    public void refreshData(HomeData data) {
        if (adapter != null) {
            adapter.setDatas(data);
        }
        getRefreshView().setRefreshing(false);
        checkMylistVisible();
    }

    /**
     * The my-home fields are cleared before sending, so a redraw triggered by top and notice data
     * before my-home arrives, or after it fails, shows no my-home sections from the previous
     * round.
     */
    private void requestHomeData(boolean isForce) {
        getRefreshView().setRefreshing(true);
        resetRequestFlg();
        resetMyHomeData();

        //一気投げ
        //TOP情報取得
        HomeDataGetRequest homeRequest = new HomeDataGetRequest();
        // All three requests go out without waiting on each other, so their completion order is
        // not fixed; the responseFlg fields track which ones have arrived.
        homeDataManager.request(homeRequest, isForce);

        //マイホーム情報取得
        MyHomeDataGetRequest myHomeDataRequest = new MyHomeDataGetRequest();
        homeDataManager.request(myHomeDataRequest, isForce);

        //緊急告知取得
        NoticeDataGetRequest noticeDataGetRequest = new NoticeDataGetRequest();
        noticeDataManager.request(noticeDataGetRequest, isForce);
    }

    @Override
    public void onRequestFinish(DataRequest requestBase, DataResponse responseBase) {
        // Responses that arrive after the fragment is detached are dropped, since the handling
        // below uses the refresh view and the activity.
        if (!isAdded()) {
            return;
        }
        if (responseBase instanceof HomeDataGetResponse) {
            HomeDataGetResponse response = (HomeDataGetResponse) responseBase;
            this.data.setTop(response.getTop());
            this.data.setSections(response.getSections());
            this.data.setServices(response.getServices());
            responseFlg1 = true;
            // Keeps the spinner on; it is turned off by refreshData or by the read-history branch.
            getRefreshView().setRefreshing(true);

        } else if (responseBase instanceof MyHomeDataGetResponse) {
            MyHomeDataGetResponse response = (MyHomeDataGetResponse) responseBase;

            // On failure, the fields are logged and cleared, but flag 2 is still set so the round
            // can complete.
            if (response.isSuccess()) {
                this.data.setMyList(response.getMyList());
                this.data.setRecommend(response.getRecommend());
                this.data.setBannerList(response.getBanners());

            } else {
                DebugLog.d("MyHomeDataGetResponse: ", response.getError().getMessage());
                resetMyHomeData();
            }
            responseFlg2 = true;
            getRefreshView().setRefreshing(true);

            // The read-history request is chained after every my-home response, whether it
            // succeeded or failed.
            MyCatchupReadHistoryDataGetRequest readHistoryRequest = new MyCatchupReadHistoryDataGetRequest();
            myListReadHistoryDataManager.request(readHistoryRequest);

        } else if (responseBase instanceof MyCatchupReadHistoryDataGetResponse) {
            MyCatchupReadHistoryDataGetResponse response = (MyCatchupReadHistoryDataGetResponse) responseBase;
            // The result is broadcast with the action name also used as the boolean extra key;
            // nothing is sent if the activity is gone.
            if (getActivity() != null) {
                if (response.hasNew()) {
                    // マイリスト登録の未視聴ありを通知
                    getActivity().sendBroadcast(new Intent(MainTabActivity.BC_MYLIST_HAS_NEW).putExtra(MainTabActivity.BC_MYLIST_HAS_NEW, true));
                } else {
                    // マイリスト登録の未視聴なしを通知
                    getActivity().sendBroadcast(new Intent(MainTabActivity.BC_MYLIST_HAS_NEW).putExtra(MainTabActivity.BC_MYLIST_HAS_NEW, false));
                }
                getRefreshView().setRefreshing(false);
            }

        } else if (responseBase instanceof NoticeDataGetResponse) {
            NoticeDataGetResponse response = (NoticeDataGetResponse) responseBase;
            this.data.setEmergencyList(response.getEmergencyList());
            responseFlg3 = true;
            getRefreshView().setRefreshing(true);
        }

        // Example with arrival order notice, top, then my-home: after top, flags 1 and 3 are set
        // but 2 is not, so the page is drawn and the flags are kept; my-home then completes all
        // three, the flags are reset, and the page is drawn again. With arrival order my-home,
        // top, notice, the page is drawn once. The later read-history response finds the flags
        // cleared and causes no redraw.
        if (responseFlg1 && responseFlg3) {
            if (responseFlg2) {
                resetRequestFlg();
            }
            // TOP情報と緊急告知が揃い次第、データをリフレッシュ
            refreshData(data);
        }
    }

    /**
     * Nulls the three my-home fields; used before each round and whenever a my-home request fails.
     */
    private void resetMyHomeData() {
        //マイホームデータリセット
        this.data.setMyList(null);
        this.data.setRecommend(null);
        this.data.setBannerList(null);
    }

    private void resetRequestFlg() {
        //非同期リクエストフラグリセット
        responseFlg1 = false;
        responseFlg2 = false;
        responseFlg3 = false;
    }

    @Override
    public void onRequestError(DataRequest requestBase) {
        // Only my-home failures are handled, by clearing its fields; flag 2 is not set here, so
        // the redraw relies on top and notice alone.
        if (requestBase instanceof MyHomeDataGetRequest) {
            DebugLog.d("MyHomeDataGetRequest", "MyHomeDataGetRequest: 504 Gateway Time-out");
            resetMyHomeData();
        }
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest requestBase) {
        if (requestBase instanceof MyHomeDataGetRequest) {
            DebugLog.d("MyHomeDataGetRequest", "MyHomeDataGetRequest: 504 Gateway Time-out");
            resetMyHomeData();
        }
    }

    @Override
    public void onItemClick(Integer data) {

    }

    // MyList登録チュートリアル
    private void checkMylistVisible() {
        // The dialog instance is reused and added only when it is not already attached;
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        if (checkIsShown()) {
            if (dialogFragment == null) {
                dialogFragment = TutorialFragmentDialog.newInstance();
            }
            if (!dialogFragment.isAdded()) {
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(dialogFragment, dialogFragment.getClass().getSimpleName()).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Reads a start date and a day count from stored config and returns false if either is
     * missing. Preferences keep the last start date, the last day count and a shown flag. If no
     * date is stored yet, the config values are stored. If the stored date matches, the stored day
     * count replaces the config's. If the dates differ, the config values are stored and the shown
     * flag is cleared. In the first two cases, an already-set shown flag ends the check with
     * false.
     */
    private Boolean checkIsShown() {
        MyListVisible myListVisible = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getMyListVisible();
        String startDate = myListVisible.getStartDate();
        String days = myListVisible.getDays();

        if (startDate == null || days == null) {
            return false;
        }

        Boolean shownStatus = TverPreference.getShownStatus();
        String lastDate = TverPreference.getLastDate();
        String lastDays = TverPreference.getLastDays();
        if (lastDate.equals("")) {
            // 初回
            TverPreference.saveLastDate(startDate);
            TverPreference.saveLastDays(days);
            if (shownStatus) {
                return false;
            }
        } else if (lastDate.equals(startDate)){
            // 既読
            startDate = lastDate;
            days = lastDays;
            if (shownStatus) {
                return false;
            }
        } else {
            // 未読
            TverPreference.saveLastDate(startDate);
            TverPreference.saveLastDays(days);
            TverPreference.saveShownStatus(false);
        }

        // The parsed day count is added to the start as a millisecond offset, giving a window
        // start < now <= end. For example, start T with a day offset D shows the dialog when T <
        // now <= T+D, and marks it shown, so the dialog appears at most once per start date;
        // outside the window nothing is stored, and the check runs again on the next redraw.
        long start = Utils.parseDate(startDate);
        long end = Utils.parseDays(days) + start;
        long now = System.currentTimeMillis();
        if (start < now && now <= end) {
            TverPreference.saveShownStatus(true);
            return true;
        }

        return false;
    }
}
