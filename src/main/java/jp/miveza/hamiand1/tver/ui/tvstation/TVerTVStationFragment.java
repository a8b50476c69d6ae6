/*
 * Shows one broadcaster's catch-up listing, or the short-video listing, in a pinch-resizable grid,
 * chosen by the href passed through newInstance. onCreate reads the href and title from the
 * arguments and registers the fragment as listener on a ListDataManager and a MyListDataManager;
 * initData, onRefresh and refreshFragment all go through chooseRequest, which maps the href to one
 * list request and logs analytics. Responses from both managers arrive in onRequestFinish, which
 * tells them apart by type, hands header items to the adapter, runs the catch-ups through a
 * MyCatchupsCheckRequest and passes the result to refreshData. The adapter reports MyList add and
 * remove taps through add and remove, which send MyList requests and record the tapped position. A
 * later MyListDataResponse re-checks the stored dataList, and onRequestError uses that same list
 * to decide whether to show the no-data view.
 */
package jp.miveza.hamiand1.tver.ui.tvstation;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupsCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupsCheckResponse;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.ListDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherShortDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherShortDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceAbcDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceAbcDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceCxDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceCxDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceExDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceExDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceKtvDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceKtvDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceMbsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceMbsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNhkDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNhkDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNtvDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNtvDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTbsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTbsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTvoDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTvoDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTxDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTxDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceYtvDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceYtvDataGetResponse;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.adapter.TVStationAdapter;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.SimpleDividerItemDecoration;
import jp.miveza.hamiand1.widget.TverTextHeader;

/**
 * Both data managers report to this one fragment as listener, so every list response and every
 * MyList response arrives in the same onRequestFinish; the fragment is also the
 * OnLikeStatusListener that the adapter calls for MyList taps.
 */
public class TVerTVStationFragment extends AbsBaseListFragment implements DataManagerListener, OnLikeStatusListener {
    private RecyclerView stationRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private TverTextHeader tverTextHeader;
    private TVStationAdapter tvStationAdapter;

    private ListDataManager dataManager;
    private MyListDataManager myListDataManager;

    SimpleDividerItemDecoration itemDecoration;
    PinchViewHelper pinchViewHelper;
    boolean isDecorationAdded = false;
    /**
     * True only while the current listing is the "/short" one; the MyListDataResponse branch reads
     * it to pass the same isMyList flag that the short listing first used.
     */
    private boolean isOtherShort = false;

    /**
     * Selects which request chooseRequest sends; it starts as "" and is replaced from the
     * arguments in onCreate, so a missing argument leaves a null here.
     */
    private String href = "";
    private String title = "";//局タイトル

    /**
     * Adapter position of the item most recently sent to MyList add or remove; -1 means no such
     * tap has happened yet.
     */
    int refreshPosition = -1;
    /**
     * Last non-empty, MyList-checked catch-up list shown; it stays null until the first successful
     * load, and an empty or null result later does not clear it.
     */
    List dataList = null;

    /**
     * The two bundle keys written here must match the keys read in onCreate, or href and title are
     * left without their values.
     */
    public static TVerTVStationFragment newInstance(String href, String title) {
        TVerTVStationFragment fragment = new TVerTVStationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("href", href);
        bundle.putString("tvstation_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            href = getArguments().getString("href");
            title = getArguments().getString("tvstation_title");
        }

        // The managers get the application context rather than the activity, so they do not keep a
        // reference to the activity itself.
        dataManager = new ListDataManager(getActivity().getApplicationContext());
        // Registering on both managers before initData runs means the first list response already
        // has a listener to reach.
        dataManager.addDataManagerListener(this);
        myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
        myListDataManager.addDataManagerListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_tvstation_view;
    }

    @Override
    protected void initView(View view) {
        // fragment_no_data is the inherited no-data view that refreshData and onRequestError pass
        // to showNoDataFragment.
        fragment_no_data = (RelativeLayout) view.findViewById(R.id.fragment_no_data);
        stationRecyclerView = (RecyclerView) view.findViewById(R.id.station_recyclerview);
        tverTextHeader = (TverTextHeader) view.findViewById(R.id.tverTextHeader);
        // The starting column count is read from PinchViewHelper.PINCH_SPAN_SIZE;
        // onConfigurationChanged resets it from the same field.
        gridLayoutManager = new GridLayoutManager(getContext(), PinchViewHelper.PINCH_SPAN_SIZE);

        tverTextHeader.setTitle(title);
        tverTextHeader.showBack(true);
        //自定义分隔条
        itemDecoration = new SimpleDividerItemDecoration(PinchViewHelper.PINCH_DEFAULT_EDGE_PX, PinchViewHelper.PINCH_DEFAULT_EDGE_PX);
        stationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) stationRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        stationRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initAdapter() {
        // Passing this as the listener routes the adapter's MyList add and remove taps to add and
        // remove below.
        tvStationAdapter = new TVStationAdapter(getContext(), this);
        stationRecyclerView.setAdapter(tvStationAdapter);
        pinchViewHelper = new PinchViewHelper();
        // The helper is bound after the adapter is attached, so it works on a RecyclerView that
        // already has both its layout manager and adapter.
        pinchViewHelper.bindView(stationRecyclerView);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The only caller shown that passes true as the request's second argument; initData and
        // refreshFragment pass false.
        chooseRequest(href, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // obtainPinchSpanSize is called before PINCH_SPAN_SIZE is read below, so the grid takes
        // the span value obtained for the new configuration.
        PinchViewHelper.obtainPinchSpanSize();
        // Both null checks guard a configuration change that arrives before initAdapter has
        // created the adapter and the helper.
        if (tvStationAdapter != null && pinchViewHelper != null) {
            ((GridLayoutManager) stationRecyclerView.getLayoutManager()).setSpanCount(PinchViewHelper.PINCH_SPAN_SIZE);
            // The pinch level is read again from the context so the helper's state matches the new
            // span count.
            pinchViewHelper.initPinch(PinchViewHelper.getPinchLevel(getContext()));
        }
    }

    @Override
    protected void initData() {
        chooseRequest(href, false);
    }

    /**
     * 兼容页面刷新
     *
     * @param isMyList 是否获取MyList新数据
     */
    public void refreshData(List list, boolean isMyList) {
        // A list with at least one item replaces dataList and the adapter contents; null or empty
        // shows the no-data view and keeps the old dataList, so a later MyListDataResponse can
        // still re-check the last list shown.
        if (list != null && list.size() > 0) {
            dataList = list;
            tvStationAdapter.setDatas(list, isMyList);
        } else {
            showNoDataFragment(fragment_no_data);
        }
        // Runs on both paths, so the refreshing indicator that chooseRequest turned on is cleared
        // whether or not there was data.
        getRefreshView().setRefreshing(false);
    }

    public void addTitle(List list) {
        // Hands the header items of a station response to the adapter; onRequestFinish calls it
        // before refreshData so the header list is set before the catch-ups are.
        tvStationAdapter.setTitle(list);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Each station branch does the same three steps: header items go to addTitle, the
        // catch-ups are checked against MyList through a synchronous myListDataManager.request
        // whose response is used at once, and the checked list goes to refreshData with isMyList
        // true.
        if (response instanceof ListServiceNtvDataGetResponse) {
            ListServiceNtvDataGetResponse dataGetResponse = (ListServiceNtvDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceExDataGetResponse) {
            ListServiceExDataGetResponse dataGetResponse = (ListServiceExDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceTbsDataGetResponse) {
            ListServiceTbsDataGetResponse dataGetResponse = (ListServiceTbsDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceTxDataGetResponse) {
            ListServiceTxDataGetResponse dataGetResponse = (ListServiceTxDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceCxDataGetResponse) {
            ListServiceCxDataGetResponse dataGetResponse = (ListServiceCxDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceMbsDataGetResponse) {
            ListServiceMbsDataGetResponse dataGetResponse = (ListServiceMbsDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceAbcDataGetResponse) {
            ListServiceAbcDataGetResponse dataGetResponse = (ListServiceAbcDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceTvoDataGetResponse) {
            ListServiceTvoDataGetResponse dataGetResponse = (ListServiceTvoDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceNhkDataGetResponse) {
            ListServiceNhkDataGetResponse dataGetResponse = (ListServiceNhkDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceYtvDataGetResponse) {
            ListServiceYtvDataGetResponse dataGetResponse = (ListServiceYtvDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListServiceKtvDataGetResponse) {
            ListServiceKtvDataGetResponse dataGetResponse = (ListServiceKtvDataGetResponse) response;
            addTitle(dataGetResponse.getHeros());
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), true);
        } else if (response instanceof ListOtherShortDataGetResponse) {
            ListOtherShortDataGetResponse dataGetResponse = (ListOtherShortDataGetResponse) response;
            MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataGetResponse.getCatchups()));
            refreshData(resp.getCatchups(), false);
        } else if (response instanceof MyListDataResponse) {
            // With nothing loaded yet there is nothing to re-check, but Utils.requestMyList still
            // runs below.
            if (dataList != null && dataList.size() != 0) {
                MyCatchupsCheckResponse resp = myListDataManager.request(new MyCatchupsCheckRequest(dataList));
                // isOtherShort picks the same flag the current listing was first shown with: false
                // for "/short", true for every station.
                if (isOtherShort) {
                    refreshData(resp.getCatchups(), false);
                } else {
                    refreshData(resp.getCatchups(), true);
                }
            }
            Utils.requestMyList();
        }
    }

    private void chooseRequest(String href, boolean finalIsRefresh) {
        // Overload for callers that always want the refreshing indicator turned on before the
        // request.
        chooseRequest(href, finalIsRefresh, true);
    }

    /**
     * @param isShowLoading 是否显示进度圈
     */
    private void chooseRequest(String href, boolean finalIsRefresh, boolean isShowLoading) {
        // The indicator set here is cleared only in refreshData or onRequestError.
        if (isShowLoading) {
            getRefreshView().setRefreshing(true);
        }
        // Reset before the switch so a value left by an earlier "/short" load does not carry over;
        // only the "/short" case sets it again.
        isOtherShort = false;
        // href must not be null, since switching on a null String throws NullPointerException; an
        // href matching none of the cases sends no request and logs no event.
        switch (href) {
            case "/ntv":
                // finalIsRefresh is passed unchanged as the request's second argument; the
                // response comes back through onRequestFinish.
                dataManager.request(new ListServiceNtvDataGetRequest(), finalIsRefresh);
                // Every case logs the same event category with labels built from the station code,
                // once to Google Analytics and once to Firebase, whose call takes an extra leading
                // "" argument.
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_ntv", "ts_ntv");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_ntv", "ts_ntv");
                break;
            case "/ex":
                dataManager.request(new ListServiceExDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_ex", "ts_ex");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_ex", "ts_ex");
                break;
            case "/tbs":
                dataManager.request(new ListServiceTbsDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_tbs", "ts_tbs");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_tbs", "ts_tbs");
                break;
            case "/tx":
                dataManager.request(new ListServiceTxDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_tx", "ts_tx");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_tx", "ts_tx");
                break;
            case "/cx":
                dataManager.request(new ListServiceCxDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_cx", "ts_cx");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_cx", "ts_cx");
                break;
            case "/mbs":
                dataManager.request(new ListServiceMbsDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_mbs", "ts_mbs");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_mbs", "ts_mbs");
                break;
            case "/abc":
                dataManager.request(new ListServiceAbcDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_abc", "ts_abc");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_abc", "ts_abc");
                break;
            case "/tvo":
                dataManager.request(new ListServiceTvoDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_tvo", "ts_tvo");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_tvo", "ts_tvo");
                break;
            case "/ytv":
                dataManager.request(new ListServiceYtvDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_ytv", "ts_ytv");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_ytv", "ts_ytv");
                break;
            case "/ktv":
                dataManager.request(new ListServiceKtvDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_ktv", "ts_ktv");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_ktv", "ts_ktv");
                break;
            case "/nhk":
                dataManager.request(new ListServiceNhkDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_ts_nhk", "ts_nhk");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_ts_nhk", "ts_nhk");
                break;
            case "/short":
                dataManager.request(new ListOtherShortDataGetRequest(), finalIsRefresh);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "テレビ局サービスタップ", "Top", "Top_short", "ts_short");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "", "テレビ局サービスタップ", "Top", "Top_short", "ts_short");
                // Set after the request is sent, still inside the same call, so it is already true
                // when the short listing's response later reaches onRequestFinish.
                isOtherShort = true;
                break;
        }
    }

    //Mylist添加删除刷新
    private void refreshLikeArr() {
        if (refreshPosition != -1 && tvStationAdapter != null) {
            tvStationAdapter.refreshItem(refreshPosition);
        }
    }

    /**
     * MyList添加
     *
     * @param id  対象の「catchup id」
     * @param tag 追加する「tag」
     * @param pos 刷新的position
     */
    @Override
    public void add(String id, String tag, int pos) {
        // The MyList requests take lists of ids and tags, so a single tap is wrapped in
        // one-element lists; index 0 of ids pairs with index 0 of tags.
        List<String> ids = new ArrayList<>();
        ids.add(id);
        List<String> tags = new ArrayList<>();
        tags.add(tag);
        myListDataManager.request(new MyListDataAddRequest(ids, tags));
        // Only the position is stored; the request's return value is not used here, and a
        // MyListDataResponse reaching onRequestFinish is what re-checks the displayed list.
        refreshPosition = pos;
    }

    /**
     * MyList移除
     *
     * @param id  対象の「catchup id」
     * @param tag 削除する「tag」
     * @param pos 刷新的position
     */
    @Override
    public void remove(String id, String tag, int pos) {
        // Same one-element wrapping as add, with the delete request in place of the add request.
        List<String> ids = new ArrayList<>();
        ids.add(id);
        List<String> tags = new ArrayList<>();
        tags.add(tag);
        myListDataManager.request(new MyListDataDeleteRequest(ids, tags));
        // Overwrites any position left by an earlier add or remove, so only the latest tap is
        // recorded.
        refreshPosition = pos;
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Reloads the current listing with false as the request's second argument, the same value
        // initData uses.
        chooseRequest(href, false);
    }

    @Override
    public void onRequestError(DataRequest request) {
        // Shows the no-data view only when no list has ever loaded; after a successful load, an
        // error leaves the current items on screen.
        if (dataList == null) {
            showNoDataFragment(fragment_no_data);
        }
        // Clears the indicator set in chooseRequest even when the request fails.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // A session-expired error is handled exactly like any other request error.
        onRequestError(request);
    }
}
