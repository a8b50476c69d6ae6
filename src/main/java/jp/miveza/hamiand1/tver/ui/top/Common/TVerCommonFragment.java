/*
 * Shows one tab's list of catch-up items, programs or topics in a grid-based RecyclerView,
 * choosing the request from the arguments the fragment was created with: a top-screen tab href, a
 * mylist tab position, or a quick-search position plus keyword. chooseRequest sends that request
 * through one of the four data managers created in onCreate, and each manager reports back to
 * onRequestFinish. There the returned items pass through a synchronous mylist check, and the
 * checked list goes to refreshData, which hands it to the adapter. The last displayed response is
 * kept in dataResponse, so that after a mylist add or delete, checkResponse can replay it and
 * redraw the list. Reloads follow visibility through isResume and isNeedOnResumeRefresh, and the
 * adapter's pinch level decides whether items share a row or fill it.
 */
package jp.miveza.hamiand1.tver.ui.top.Common;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.repro.android.Repro;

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
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyProgramsCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.ListDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreAnimeDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreAnimeDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreCaptionDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreCaptionDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDocumentaryDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDocumentaryDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDramaDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDramaDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreOtherDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreOtherDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSpecialDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSpecialDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSportDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSportDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreVarietyDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreVarietyDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyCatchupDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyCatchupDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyProgramDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyProgramDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyTopicDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListRecommendDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListRecommendDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListWatchingDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListWatchingDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherOlympicsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherOlympicsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherRankingDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherRankingDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherSoonDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherSoonDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.search.CatchupDataKeywordSearchRequest;
import jp.co.calsazo.tver.basis.data.api.v4.search.CatchupDataSearchResponse;
import jp.co.calsazo.tver.basis.data.api.v4.search.ProgramDataKeywordSearchRequest;
import jp.co.calsazo.tver.basis.data.api.v4.search.ProgramDataSearchResponse;
import jp.co.calsazo.tver.basis.data.api.v4.search.SearchDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.search.TopicDataKeywordSearchRequest;
import jp.co.calsazo.tver.basis.data.api.v4.search.TopicDataSearchResponse;
import jp.co.calsazo.tver.basis.data.read_history.mylist.MyCatchupDataReadRequest;
import jp.co.calsazo.tver.basis.data.read_history.mylist.MyCatchupDataReadResponse;
import jp.co.calsazo.tver.basis.data.read_history.mylist.MyListReadHistoryDataManager;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.adapter.CommonListAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;
import jp.miveza.hamiand1.tver.ui.top.TopTitleOrder;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.SimpleDividerItemDecoration;

/**
 * Registers as DataManagerListener with all four managers, so their results and errors arrive in
 * the callbacks below. It is also an OnLikeStatusListener, whose add and remove send single-item
 * mylist changes; the adapter receives this fragment as its second constructor argument.
 */
public class TVerCommonFragment extends AbsBaseListFragment implements DataManagerListener, OnLikeStatusListener {

    /**
     * Built in initAdapter. Its getLevel drives the span lookup, and refreshData pushes each list
     * into it. chooseRequest calls setWhichTab on it without a null check, so requests must only
     * start after initAdapter has run.
     */
    CommonListAdapter adapter;

    /**
     * The span count starts at PINCH_SPAN_SIZE and is reset in onConfigurationChanged. The span of
     * each item comes from the lookup set in initView.
     */
    GridLayoutManager layoutManager;

    /**
     * A single decoration instance, with the default edge padding for both of its values.
     * addItemDecoration and removeItemDecoration attach and detach it, so it is never on the list
     * twice.
     */
    SimpleDividerItemDecoration itemDecoration;

    /**
     * Tracks whether itemDecoration is currently attached. Both toggle methods flip it before
     * touching the list, so repeated posted calls after the first do nothing.
     */
    boolean isDecorationAdded = false;

    RecyclerView recyclerView;

    /**
     * Set when the tab becomes visible before initData has run. initData reads it and clears it,
     * so the deferred reload is sent exactly once.
     */
    boolean isNeedOnResumeRefresh = false;

    /**
     * True once initData has run. setUserVisibleHint reads it to choose between an immediate
     * reload and a deferred one, and clears it after any visible hint.
     */
    boolean isResume = false;

    private ListDataManager dataManager;

    private SearchDataManager searchDataManager;

    private MyListDataManager myListDataManager;

    private MyListReadHistoryDataManager myListReadHistoryDataManager;

    /**
     * The response last accepted by refreshData's display branch, replayed through checkResponse
     * when a MyListDataResponse arrives. It stays null until a non-empty list, or any quick-search
     * result, has been displayed.
     */
    DataResponse dataResponse;

    List dataList = null;

    /**
     * The search keyword from the quick_search_data argument. It stays "" when no keyword was
     * stored, and it is sent unchanged in every quick-search request and search analytics event.
     */
    String keyword = "";

    /**
     * Title of the tab last requested, set in chooseRequest or requestForMyList and passed to the
     * adapter through setWhichTab. A source that matches no branch leaves the previous value in
     * place.
     */
    public String selected_tab = "";

    PinchViewHelper pinchViewHelper;

    public static boolean MYLIST_REFRESH_FLG = false;

    /**
     * Adapter position passed with the last add or remove call; it is -1 until one of them runs.
     */
    int refreshPosition = -1;

    /**
     * Same as the four-argument factory, with an empty search keyword.
     */
    public static TVerCommonFragment newInstance(int type, int position, String from) {
        return newInstance(type, position, from, "");
    }

    /**
     * The source string selects the branch in chooseRequest ("top", "mylist" or "quick_search").
     * The type decides pinch support in initAdapter. The position picks the tab or the search
     * kind. The keyword is stored under its own key, and onCreate reads it back from there.
     */
    public static TVerCommonFragment newInstance(int type, int position, String from, String searchData) {
        TVerCommonFragment f = new TVerCommonFragment();
        Bundle args = new Bundle();
        args.putString(ITEM_FR, from);
        args.putInt(ITEM_TY, type);
        args.putInt(ITEM_PO, position);
        args.putString("quick_search_data", searchData);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The null check keeps keyword at "" if a null keyword was passed to the factory, so
            // the search requests and analytics strings never receive null.
            if (null != getArguments().getString("quick_search_data")) {
                keyword = getArguments().getString("quick_search_data");
            }
        }
        // Fills the static PINCH_SPAN_SIZE before initView builds the grid from it.
        PinchViewHelper.obtainPinchSpanSize();

        // Each manager is built on the application context rather than the activity and registers
        // this fragment. Every response and error, whichever manager sent the request, therefore
        // comes back through the same callbacks.
        dataManager = new ListDataManager(getActivity().getApplicationContext());
        dataManager.addDataManagerListener(this);

        searchDataManager = new SearchDataManager(getActivity().getApplicationContext());
        searchDataManager.addDataManagerListener(this);

        myListDataManager =  new MyListDataManager(getActivity().getApplicationContext());
        myListDataManager.addDataManagerListener(this);

        myListReadHistoryDataManager = new MyListReadHistoryDataManager(getActivity().getApplicationContext());
        myListReadHistoryDataManager.addDataManagerListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_common;
    }

    @Override
    protected void initView(View v) {
        // fragment_no_data is the view that refreshData shows when a list is empty and hides when
        // the adapter receives data.
        fragment_no_data = (RelativeLayout) v.findViewById(R.id.fragment_no_data);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getContext(), PinchViewHelper.PINCH_SPAN_SIZE);//设置GridView布局
        itemDecoration = new SimpleDividerItemDecoration(PinchViewHelper.PINCH_DEFAULT_EDGE_PX, PinchViewHelper.PINCH_DEFAULT_EDGE_PX);
        // At level 2 each item takes one span, so with a span size of 3, three items share a row.
        // At any other level each item takes all 3 spans and the items stack one per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The decoration is toggled from the span lookup, posted because the list rejects
                // decoration changes while it computes layout. The isDecorationAdded guard keeps
                // the repeated per-position posts from adding or removing it more than once.
                if(adapter.getLevel() == 2){
                    recyclerView.post(() -> addItemDecoration());
                    return 1;
                }
                else {
                    recyclerView.post(() -> removeItemDecoration());
                    return PinchViewHelper.PINCH_SPAN_SIZE;
                }
            }
        });


        // Turning off change animations makes notifyItemChanged rebind an item in place, without
        // the default cross-fade.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initAdapter() {
        // A mylist fragment gets a fresh adapter every time its view is built. Other sources reuse
        // the existing adapter with its data and only attach it to the new RecyclerView.
        if (adapter == null || getItemFrom().equals("mylist")) {
            adapter = new CommonListAdapter(getContext(), this, getItemType(), getItemPosition());
        }
        recyclerView.setAdapter(adapter);
        // Pinch zoom is bound only for these item types. The others keep pinchViewHelper null
        // until a program or topic search falls back to its recommend list, and
        // onConfigurationChanged uses that null to choose the fixed full-width layout.
        if(getItemType() == 0 || getItemType() == 3 || getItemType() == 4 || getItemType() == 5 || getItemType() == 109){
            pinchViewHelper = new PinchViewHelper();
            pinchViewHelper.bindView(recyclerView);
        }
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The static span size is read again first, so both branches below apply the value for the
        // new configuration.
        PinchViewHelper.obtainPinchSpanSize();
        if(adapter != null){
            if(pinchViewHelper != null){
                ((GridLayoutManager)recyclerView.getLayoutManager()).setSpanCount(PinchViewHelper.PINCH_SPAN_SIZE);
                pinchViewHelper.initPinch(PinchViewHelper.getPinchLevel(getContext()));
            }
            else {
                // Without pinch support, the lookup from initView is replaced by one that gives
                // every item the full row. From this point the level check and its decoration
                // posts no longer run.
                layoutManager.setSpanCount(PinchViewHelper.PINCH_SPAN_SIZE);

                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return PinchViewHelper.PINCH_SPAN_SIZE;
                    }
                });
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh shows the indicator and passes true as the isLoadingMore flag to the
        // list managers. The other reload paths pass false, and the quick-search requests do not
        // take the flag at all.
        chooseRequest(true, true);
    }

    /**
     * Posted from the span lookup, which runs for every position on each layout pass. The flag
     * makes the repeated posts add the decoration only once.
     */
    public void addItemDecoration() {
        if(!isDecorationAdded) {
            isDecorationAdded = true;
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Counterpart of addItemDecoration. It does nothing while the decoration is detached, so
     * repeated posts from non-grid levels have no effect.
     */
    public void removeItemDecoration() {
        if(isDecorationAdded) {
            isDecorationAdded = false;
            recyclerView.removeItemDecoration(itemDecoration);
        }
    }

    @Override
    protected void initData() {
        // Either a global mylist refresh request or a visible hint that came before this point
        // triggers one reload. Both flags are cleared before chooseRequest, so the next resume
        // does not repeat it.
        if (MainTabActivity.MYLIST_REFRESH_STATUS || isNeedOnResumeRefresh) {
            MainTabActivity.MYLIST_REFRESH_STATUS = false;
            isNeedOnResumeRefresh = false;
            chooseRequest(true);
        }
        // Marks resume as done, so the next visible hint reloads at once instead of deferring.
        isResume = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When checkLevel returns true, fragments that have a pinch helper apply the pinch level
        // again; fragments without one skip this step.
        if (adapter != null && adapter.checkLevel()) {
            if(pinchViewHelper != null){
                pinchViewHelper.initPinch(PinchViewHelper.getPinchLevel(getContext()));
            }
        }
        // Reloads at once only when the adapter exists, the tab is becoming visible and initData
        // has already run. In every other case the indicator is stopped, which covers a tab hidden
        // mid-refresh; the null check allows calls made before the view exists.
        if (adapter != null && isVisibleToUser && isResume) {
            chooseRequest(true);
        } else {
            if (getRefreshView() != null) {
                getRefreshView().setRefreshing(false);
            }
        }
        // When shown before onResume, defer the refresh to initData
        if (isVisibleToUser) {
            // After an immediate reload isResume is cleared, so a further visible hint before the
            // next initData is deferred instead of sent right away.
            if (isResume) {
                isResume = false;
            } else {
                isNeedOnResumeRefresh = true;
            }
        }
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Runs after the base class's own refresh and reloads with the indicator shown, as a
        // normal load rather than load-more.
        chooseRequest(true);
    }

    public void refreshData(List dataList, DataResponse response) {
        // Ordinary results use position -1. The search fallbacks to recommend lists call the
        // three-argument form with 100.
        refreshData(dataList, response, -1);
    }

    public void refreshData(List dataList, DataResponse response, int position) {
        // Mylist drops the stored list so the field always holds its latest one.
        if (getItemFrom().equals("mylist")) {
            this.dataList = null;
        }
        // For sources other than mylist, the field keeps the first non-null list it was given, and
        // later calls do not replace it. The emptiness test below checks the incoming list, so
        // each response is tested on its own. For mylist, the field was just cleared, so it always
        // takes the new list.
        if (this.dataList == null) {
            this.dataList = dataList;
        }
        // The && terms bind first. The adapter gets the list when the adapter exists and the list
        // has items, or, for quick search, always. Example: a ranking response with 0 items shows
        // the no-data view and keeps the old dataResponse, while a quick-search response with 0
        // items still reaches setDataList and hides that view.
        if (adapter != null && null != dataList && dataList.size() > 0
                || getItemFrom().equals("quick_search")) {
            // Only responses that reached the adapter are stored, so a later mylist replay redraws
            // the most recently displayed response.
            dataResponse = response;
            adapter.setDataList(dataList, position);
            hideNoDataFragment(fragment_no_data);
        } else {
            showNoDataFragment(fragment_no_data);
        }
        // Stops the indicator in both branches. Unlike setUserVisibleHint there is no null check
        // here, so this must only run once the refresh view exists.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Each list response is passed to a MyCatchupsCheckRequest before it is displayed.
        // myListDataManager returns the checked list directly, and that list, not the raw one,
        // goes to refreshData. The branches down to the Olympics list differ only in the response
        // type.
        if (response instanceof ListOtherRankingDataGetResponse) {
            ListOtherRankingDataGetResponse listOtherRankingDataGetResponse = (ListOtherRankingDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherRankingDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListOtherSoonDataGetResponse) {
            ListOtherSoonDataGetResponse listOtherSoonDataGetResponse = (ListOtherSoonDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherSoonDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreDramaDataGetResponse) {
            ListGenreDramaDataGetResponse listGenreDramaDataGetResponse = (ListGenreDramaDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreDramaDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreVarietyDataGetResponse) {
            ListGenreVarietyDataGetResponse listGenreVarietyDataGetResponse = (ListGenreVarietyDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreVarietyDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreDocumentaryDataGetResponse) {
            ListGenreDocumentaryDataGetResponse listGenreDocumentaryDataGetResponse = (ListGenreDocumentaryDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreDocumentaryDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreAnimeDataGetResponse) {
            ListGenreAnimeDataGetResponse listGenreAnimeDataGetResponse = (ListGenreAnimeDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreAnimeDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreSpecialDataGetResponse) {
            ListGenreSpecialDataGetResponse listGenreSpecialDataGetResponse = (ListGenreSpecialDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreSpecialDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreSportDataGetResponse) {
            ListGenreSportDataGetResponse listGenreSportDataGetResponse = (ListGenreSportDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreSportDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreOtherDataGetResponse) {
            ListGenreOtherDataGetResponse listGenreOtherDataGetResponse = (ListGenreOtherDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreOtherDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreCaptionDataGetResponse) {
            ListGenreCaptionDataGetResponse listGenreCaptionDataGetResponse = (ListGenreCaptionDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreCaptionDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListOtherLDataGetResponse) {
            ListOtherLDataGetResponse listOtherLDataGetResponse = (ListOtherLDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherLDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListOtherOlympicsDataGetResponse) {
            ListOtherOlympicsDataGetResponse listOtherOlympicsDataGetResponse = (ListOtherOlympicsDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherOlympicsDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListMyListMyCatchupDataGetResponse) {
            ListMyListMyCatchupDataGetResponse listMyListMyCatchupDataGetResponse = (ListMyListMyCatchupDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listMyListMyCatchupDataGetResponse.getCatchups()));
            if(myCatchupsCheckResponse.getCatchups() != null) {
                int reproTitleCountWithMyList = myCatchupsCheckResponse.getCatchups().size();
                SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
                if (settingLocalStorageManager.getReproProgramMylistSavedCount() != reproTitleCountWithMyList) {
                    settingLocalStorageManager.saveReproProgramMylistSavedCount(reproTitleCountWithMyList);
                    Repro.setIntUserProfile("番組マイリスト登録数", settingLocalStorageManager.getReproProgramMylistSavedCount());
                }
            }
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
            // Sent after display. The response to this read request is handled below as
            // MyCatchupDataReadResponse, which broadcasts that the mylist has nothing new.
            sendReadDataRequest(myCatchupsCheckResponse);
        } else if (response instanceof ListMyListWatchingDataGetResponse) {
            // Same pattern for the watching list, with its own stored count and profile key. No
            // read-history request follows here.
            ListMyListWatchingDataGetResponse listMyListWatchingDataGetResponse = (ListMyListWatchingDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listMyListWatchingDataGetResponse.getCatchups()));
            if(myCatchupsCheckResponse.getCatchups() != null) {
                int reproLiveNumber = myCatchupsCheckResponse.getCatchups().size();
                SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
                if (settingLocalStorageManager.getReproNumberOfProgramsWatching() != reproLiveNumber) {
                    settingLocalStorageManager.saveReproNumberOfProgramsWatching(reproLiveNumber);
                    Repro.setIntUserProfile("視聴中番組数", settingLocalStorageManager.getReproNumberOfProgramsWatching());
                }
            }
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListMyListMyProgramDataGetResponse) {
            ListMyListMyProgramDataGetResponse listMyListMyProgramDataGetResponse = (ListMyListMyProgramDataGetResponse) response;
            // Program lists use MyProgramsCheckRequest and getPrograms instead of the catch-up
            // check.
            refreshData(myListDataManager.request(new MyProgramsCheckRequest(listMyListMyProgramDataGetResponse.getPrograms())).getPrograms(), response);
        } else if (response instanceof ListMyListRecommendDataGetResponse) {
            ListMyListRecommendDataGetResponse listMyListRecommendDataGetResponse = (ListMyListRecommendDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listMyListRecommendDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof CatchupDataSearchResponse) {
            CatchupDataSearchResponse catchupDataSearchResponse = (CatchupDataSearchResponse) response;
            // An empty or null catch-up result falls back to the recommend list, passing position
            // 100. When both lists are absent, refreshData is not called and the screen keeps its
            // previous contents.
            if (catchupDataSearchResponse.getCatchups() == null || catchupDataSearchResponse.getCatchups().size() == 0) {
                if(catchupDataSearchResponse.getRecommend() != null){
                    MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(catchupDataSearchResponse.getRecommend()));
                    refreshData(myCatchupsCheckResponse.getCatchups(), response, 100);
                }
            } else {
                MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(catchupDataSearchResponse.getCatchups()));
                refreshData(myCatchupsCheckResponse.getCatchups(), response);
            }
        } else if (response instanceof ProgramDataSearchResponse) {
            ProgramDataSearchResponse programDataSearchResponse = (ProgramDataSearchResponse) response;
            if (programDataSearchResponse.getPrograms() == null || programDataSearchResponse.getPrograms().size() == 0) {
                if(programDataSearchResponse.getRecommend() != null){
                    // Only this fallback, and the topic one below, bind a new PinchViewHelper to
                    // the list. A program search tab therefore gains pinch zoom while it shows
                    // recommended catch-ups, even when initAdapter bound none.
                    pinchViewHelper = new PinchViewHelper();
                    pinchViewHelper.bindView(recyclerView);
                    MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(programDataSearchResponse.getRecommend()));
                    refreshData(myCatchupsCheckResponse.getCatchups(), response, 100);
                }
            } else {
                refreshData(myListDataManager.request(new MyProgramsCheckRequest(programDataSearchResponse.getPrograms())).getPrograms(), response);
            }
        } else if (response instanceof TopicDataSearchResponse) {
            TopicDataSearchResponse topicDataSearchResponse = (TopicDataSearchResponse) response;
            if (topicDataSearchResponse.getTopics() == null || topicDataSearchResponse.getTopics().size() == 0) {
                if(topicDataSearchResponse.getRecommend() != null){
                    pinchViewHelper = new PinchViewHelper();
                    pinchViewHelper.bindView(recyclerView);
                    MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(topicDataSearchResponse.getRecommend()));
                    refreshData(myCatchupsCheckResponse.getCatchups(), response, 100);
                }
            } else {
                // Topics are displayed as returned, without a mylist check.
                refreshData(topicDataSearchResponse.getTopics(), response);
            }
        } else if (response instanceof MyListDataResponse) {
            // add and remove send their requests through myListDataManager. When a
            // MyListDataResponse arrives, the last displayed response is replayed so the list
            // reflects the change, and then Utils.requestMyList runs. If dataResponse is null or
            // of a type checkResponse does not list, only requestMyList runs.
            MyListDataResponse myListDataResponse = (MyListDataResponse) response;

                checkResponse(dataResponse);

                Utils.requestMyList();

        } else if (response instanceof MyCatchupDataReadResponse) {
            MyCatchupDataReadResponse myCatchupDataReadResponse = (MyCatchupDataReadResponse) response;

            // The broadcast is skipped while the fragment is detached, because there is no
            // activity to send it from.
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent(MainTabActivity.BC_MYLIST_HAS_NEW).putExtra(MainTabActivity.BC_MYLIST_HAS_NEW, false));
            }
        }
    }

    /**
     * Replays a stored response through the same check-then-display mapping as onRequestFinish,
     * but without profile updates, read-history requests or pinch rebinding, so a replay only
     * redraws the list. Unlike onRequestFinish, it also maps ListMyListMyTopicDataGetResponse.
     */
    private void checkResponse(DataResponse response) {
        if (response instanceof ListOtherRankingDataGetResponse) {
            ListOtherRankingDataGetResponse listOtherRankingDataGetResponse = (ListOtherRankingDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherRankingDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListOtherSoonDataGetResponse) {
            ListOtherSoonDataGetResponse listOtherSoonDataGetResponse = (ListOtherSoonDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherSoonDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreDramaDataGetResponse) {
            ListGenreDramaDataGetResponse listGenreDramaDataGetResponse = (ListGenreDramaDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreDramaDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreVarietyDataGetResponse) {
            ListGenreVarietyDataGetResponse listGenreVarietyDataGetResponse = (ListGenreVarietyDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreVarietyDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreDocumentaryDataGetResponse) {
            ListGenreDocumentaryDataGetResponse listGenreDocumentaryDataGetResponse = (ListGenreDocumentaryDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreDocumentaryDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreAnimeDataGetResponse) {
            ListGenreAnimeDataGetResponse listGenreAnimeDataGetResponse = (ListGenreAnimeDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreAnimeDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreSpecialDataGetResponse) {
            ListGenreSpecialDataGetResponse listGenreSpecialDataGetResponse = (ListGenreSpecialDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreSpecialDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreSportDataGetResponse) {
            ListGenreSportDataGetResponse listGenreSportDataGetResponse = (ListGenreSportDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreSportDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreOtherDataGetResponse) {
            ListGenreOtherDataGetResponse listGenreOtherDataGetResponse = (ListGenreOtherDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreOtherDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListGenreCaptionDataGetResponse) {
            ListGenreCaptionDataGetResponse listGenreCaptionDataGetResponse = (ListGenreCaptionDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listGenreCaptionDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListOtherLDataGetResponse) {
            ListOtherLDataGetResponse listOtherLDataGetResponse = (ListOtherLDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherLDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListMyListMyCatchupDataGetResponse) {
            // The replay of mylist catch-ups skips the profile count and the read request, so a
            // mylist change does not mark items as read again.
            ListMyListMyCatchupDataGetResponse listMyListMyCatchupDataGetResponse = (ListMyListMyCatchupDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listMyListMyCatchupDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListMyListWatchingDataGetResponse) {
            ListMyListWatchingDataGetResponse listMyListWatchingDataGetResponse = (ListMyListWatchingDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listMyListWatchingDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListMyListMyProgramDataGetResponse) {
            ListMyListMyProgramDataGetResponse listMyListMyProgramDataGetResponse = (ListMyListMyProgramDataGetResponse) response;
            refreshData(myListDataManager.request(new MyProgramsCheckRequest(listMyListMyProgramDataGetResponse.getPrograms())).getPrograms(), response);
        } else if (response instanceof ListMyListMyTopicDataGetResponse) {
            ListMyListMyTopicDataGetResponse listMyListMyTopicDataGetResponse = (ListMyListMyTopicDataGetResponse) response;
            // Mylist topics are displayed as returned, as topic search results are.
            refreshData(listMyListMyTopicDataGetResponse.getTopics(), response);
        } else if (response instanceof ListMyListRecommendDataGetResponse) {
            ListMyListRecommendDataGetResponse listMyListRecommendDataGetResponse = (ListMyListRecommendDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listMyListRecommendDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof ListOtherOlympicsDataGetResponse) {
            ListOtherOlympicsDataGetResponse listOtherOlympicsDataGetResponse = (ListOtherOlympicsDataGetResponse) response;
            MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(listOtherOlympicsDataGetResponse.getCatchups()));
            refreshData(myCatchupsCheckResponse.getCatchups(), response);
        } else if (response instanceof CatchupDataSearchResponse) {
            CatchupDataSearchResponse catchupDataSearchResponse = (CatchupDataSearchResponse) response;
            // Same fallback rule as onRequestFinish: a null or empty result switches to the
            // recommend list with position 100, and if both are missing nothing is redrawn.
            if (catchupDataSearchResponse.getCatchups() == null || catchupDataSearchResponse.getCatchups().size() == 0) {
                if(catchupDataSearchResponse.getRecommend() != null){
                    MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(catchupDataSearchResponse.getRecommend()));
                    refreshData(myCatchupsCheckResponse.getCatchups(), response, 100);
                }
            } else {
                MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(catchupDataSearchResponse.getCatchups()));
                refreshData(myCatchupsCheckResponse.getCatchups(), response);
            }
        } else if (response instanceof ProgramDataSearchResponse) {
            ProgramDataSearchResponse programDataSearchResponse = (ProgramDataSearchResponse) response;
            if (programDataSearchResponse.getPrograms() == null || programDataSearchResponse.getPrograms().size() == 0) {
                if(programDataSearchResponse.getRecommend() != null){
                    MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(programDataSearchResponse.getRecommend()));
                    refreshData(myCatchupsCheckResponse.getCatchups(), response, 100);
                }
            } else {
                refreshData(myListDataManager.request(new MyProgramsCheckRequest(programDataSearchResponse.getPrograms())).getPrograms(), response);
            }
        } else if (response instanceof TopicDataSearchResponse) {
            TopicDataSearchResponse topicDataSearchResponse = (TopicDataSearchResponse) response;
            if (topicDataSearchResponse.getTopics() == null || topicDataSearchResponse.getTopics().size() == 0) {
                if(topicDataSearchResponse.getRecommend() != null){
                    MyCatchupsCheckResponse myCatchupsCheckResponse = myListDataManager.request(new MyCatchupsCheckRequest(topicDataSearchResponse.getRecommend()));
                    refreshData(myCatchupsCheckResponse.getCatchups(), response, 100);
                }
            } else {
                refreshData(topicDataSearchResponse.getTopics(), response);
            }
        }
    }

    /**
     * Passes the checked catch-ups to the read-history manager. Its answer comes back through
     * onRequestFinish as MyCatchupDataReadResponse.
     */
    private void sendReadDataRequest(MyCatchupsCheckResponse response) {
        MyCatchupDataReadRequest myCatchupDataReadRequest = new MyCatchupDataReadRequest(response.getCatchups());
        myListReadHistoryDataManager.request(myCatchupDataReadRequest);
    }

    private void chooseRequest(boolean isShowRefresh) {
        // A normal reload, not load-more; the callers decide only whether the indicator is shown.
        chooseRequest(false, isShowRefresh);
    }

    /**
     * Picks exactly one request from the fragment's source and position. The analytics events fire
     * here, whether or not a result comes back, and the tab title is passed to the adapter at the
     * end.
     */
    private void chooseRequest(boolean isLoadingMore, boolean isShowRefresh) {
        if (isShowRefresh) {
            // The indicator is started before the request. refreshData or an error callback stops
            // it.
            getRefreshView().setRefreshing(true);
        }

        String tab_name = "";
        if (getItemFrom().equals("top")) {
            // For top tabs the context must be a MainTabActivity, since it is cast to one, and its
            // tabList must have an entry at transPosition().
            MainTabActivity mainTabActivity = (MainTabActivity) context;
            List<Tab> tabs = mainTabActivity.tabList;
            Tab tab = tabs.get(transPosition());
            // The tab's href chooses the request. An href not listed here leaves tab_name empty
            // and sends no request, but the analytics events below still fire with an empty title.
            switch (tab.getHref()) {
                case "/ranking":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListOtherRankingDataGetRequest(), isLoadingMore);
                    break;
                case "/soon":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListOtherSoonDataGetRequest(), isLoadingMore);
                    break;
                case "/drama":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreDramaDataGetRequest(), isLoadingMore);
                    break;
                case "/variety":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreVarietyDataGetRequest(), isLoadingMore);
                    break;
                case "/documentary":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreDocumentaryDataGetRequest(), isLoadingMore);
                    break;
                case "/anime":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreAnimeDataGetRequest(), isLoadingMore);
                    break;
                case "/special":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreSpecialDataGetRequest(), isLoadingMore);
                    break;
                case "/sport":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreSportDataGetRequest(), isLoadingMore);
                    break;
                case "/other":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreOtherDataGetRequest(), isLoadingMore);
                    break;
                case "/c":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListGenreCaptionDataGetRequest(), isLoadingMore);
                    break;
                case "/l":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListOtherLDataGetRequest(), isLoadingMore);
                    break;
                case "/gorin":
                    tab_name = tab.getTitle();
                    dataManager.request(new ListOtherOlympicsDataGetRequest(), isLoadingMore);
                    break;
                case "/simul/ntv":
                    tab_name = tab.getTitle();
                    break;
            }
            //==GoogleAnalytics method start
            selected_tab = tab_name;
            // Sent on every top-tab request, pull-to-refresh included, with the tab title added to
            // a fixed prefix.
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "メニュー_" + tab_name, null, null, "");
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "uppernavi_click", "メニュー_" + tab_name, null, null, "ホーム");
            //==GoogleAnalytics method end
        } else if (isMyList()) {
            requestForMyList(isLoadingMore);
        } else if (getItemFrom().equals("quick_search")) {
            // Position 0 searches catch-ups and asks for recommendations, which feed the fallback
            // in onRequestFinish. Positions 1 and 2 search programs and topics with
            // recommendations switched off, so their fallbacks act only if a recommend list is
            // returned anyway. Any other position sends no request.
            switch (getItemPosition()) {
                case 0:
                    tab_name = getString(R.string.search_tab1);
                    CatchupDataKeywordSearchRequest catchupDataKeywordSearchRequest = new CatchupDataKeywordSearchRequest(keyword);
                    catchupDataKeywordSearchRequest.setHasRecommend(true);
                    searchDataManager.request(catchupDataKeywordSearchRequest);
                    break;
                case 1:
                    tab_name = getString(R.string.search_tab2);
                    ProgramDataKeywordSearchRequest programDataKeywordSearchRequest = new ProgramDataKeywordSearchRequest(keyword);
                    programDataKeywordSearchRequest.setHasRecommend(false);
                    searchDataManager.request(programDataKeywordSearchRequest);
                    break;
                case 2:
                    tab_name = getString(R.string.search_tab3);
                    TopicDataKeywordSearchRequest topicDataKeywordSearchRequest = new TopicDataKeywordSearchRequest(keyword);
                    topicDataKeywordSearchRequest.setHasRecommend(false);
                    searchDataManager.request(topicDataKeywordSearchRequest);
                    break;
            }
            //==GoogleAnalytics method start
            selected_tab = tab_name;
            // Both search events carry the keyword, so every quick-search request, refreshes
            // included, reports the same keyword again.
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "サジェスト検索_" + keyword, "サジェスト検索", keyword, null);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "search_result", "ワード検索_" + keyword, null, null, null);
            //==GoogleAnalytics method end
        }
        // Runs for every source, after the branch above has set selected_tab. A source that
        // matches no branch passes the previous title.
        adapter.setWhichTab(selected_tab);
    }

    /**
     * Returns the item position unchanged. chooseRequest uses it as the index into the activity's
     * tab list.
     */
    public int transPosition() {
        int position = getItemPosition();
        TopTitleOrder.getGorinPos();
        return position;
    }

    private boolean isMyList() {
        return getItemFrom().equals("mylist");
    }

    /**
     * Positions 0 to 3 map to the catch-up, watching, program and recommend lists, each with its
     * own screen view event. Any other position sends no request and no screen view, though the
     * menu event and the Firebase mylist event still go out with an empty title.
     */
    private void requestForMyList(boolean isLoadingMore) {
        String tab_name = "";
        switch (getItemPosition()) {
            case 0:
                tab_name = getString(R.string.mylist_tab1);
                dataManager.request(new ListMyListMyCatchupDataGetRequest(), isLoadingMore);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "配信中");
                break;
            case 1:
                tab_name = getString(R.string.mylist_tab2);
                dataManager.request(new ListMyListWatchingDataGetRequest(), isLoadingMore);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "視聴中");
                break;
            case 2:
                tab_name = getString(R.string.mylist_tab3);
                dataManager.request(new ListMyListMyProgramDataGetRequest(), isLoadingMore);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "番組情報");
                break;
            case 3:
                tab_name = getString(R.string.mylist_tab5);
                dataManager.request(new ListMyListRecommendDataGetRequest(), isLoadingMore);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "おすすめ");
                break;
        }

        //==GoogleAnalytics method start
        selected_tab = tab_name;
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "メニュー_" + tab_name, null, null, "");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_MYLIST, null, null, null, "マイリスト");
        //==GoogleAnalytics method end
    }

    @Override
    public void add(String mediaId, String type, int refreshPosition) {
        List<String> ids = new ArrayList<>();
        ids.add(mediaId);
        List<String> types = new ArrayList<>();
        types.add(type);
        myListDataManager.request(new MyListDataAddRequest(ids, types));
        this.refreshPosition = refreshPosition;
    }

    @Override
    public void remove(String mediaId, String type, int refreshPosition) {
        List<String> ids = new ArrayList<>();
        ids.add(mediaId);
        List<String> types = new ArrayList<>();
        types.add(type);
        myListDataManager.request(new MyListDataDeleteRequest(ids, types));
        this.refreshPosition = refreshPosition;
    }

    /**
     * Errors only stop the refresh indicator; dataList is left unchanged.
     */
    @Override
    public void onRequestError(DataRequest request) {
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        onRequestError(request);
    }
}
