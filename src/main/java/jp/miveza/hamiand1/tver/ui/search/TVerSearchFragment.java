/*
 * Shows catch-up search results in a grid, filtered by a service, a genre and a period that the
 * user picks from three picker lists built from cached settings. onCreate builds the lists and
 * resolves the starting indices from the arguments, and initView wires the views and listeners.
 * initData, onRefresh, refreshFragment and the apply button all go through checkRequestData, which
 * saves the conditions, updates the summary text, sends analytics events and issues the search
 * request. The response comes back to onRequestFinish, and refreshData renders it, recreating the
 * adapter and pinch helper. Adding or removing a my-list entry sends a request, and its response
 * re-renders the kept result.
 */
package jp.miveza.hamiand1.tver.ui.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;

import io.repro.android.Repro;
import io.repro.android.tracking.SearchProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.search.CatchupDataCategorySearchRequest;
import jp.co.calsazo.tver.basis.data.api.v4.search.CatchupDataSearchResponse;
import jp.co.calsazo.tver.basis.data.api.v4.search.SearchDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.settings.SettingsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.settings.SettingsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.settings.SettingsDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.tver_api.ApiManagerListener;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.SearchAdapter;
import jp.miveza.hamiand1.tver.bean.SearchPickerEntity;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;
import jp.miveza.hamiand1.tver.ui.search.dialog.SearchPickerDialog;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;

/**
 * Listens for data-manager responses, view clicks and like-status callbacks from the adapter. The
 * three selected indices point into the three picker lists, where index 0 is the "all" entry that
 * onCreate inserts.
 */
public class TVerSearchFragment extends AbsBaseListFragment implements View.OnClickListener, DataManagerListener, ApiManagerListener, OnLikeStatusListener {

    private static final String TAG = TVerSearchFragment.class.getSimpleName();
    /**
     * Type tag for refreshData: with this value, the kept result is shown again in the existing
     * adapter instead of a newly created one.
     */
    public static final String TYPE_LIST_DATA = "type_list_data";//mylist

    /** 検索条件：番組TOPタブコンテンツ */
    public final static String SEARCH_SERVICE_CONDITION = "search_service_condition";
    /**
     * Argument keys used by the string-condition factory; onCreate turns each value into an index
     * by matching it against a picker list.
     */
    public final static String SEARCH_GENRE_CONDITION = "search_genre_condition";
    public final static String SEARCH_DATE_CONDITION = "search_date_condition";
    public final static String SEARCH_TAB_POSITION = "search_tab_position";

    /** 検索条件：検索結果タブコンテンツ */
    private final static String SELECTED_SERVICE_INDEX = "selected_service_index";
    /**
     * Argument keys used by the index factory; onCreate reads them back as the starting
     * selections.
     */
    private final static String SELECTED_GENRE_INDEX = "selected_genre_index";
    private final static String SELECTED_DATE_INDEX = "selected_date_index";

    /**
     * Sends the category search requests; onCreate registers this fragment as its listener, so
     * results arrive in onRequestFinish(DataRequest, DataResponse).
     */
    private SearchDataManager dataManager;
    /**
     * Sends my-list add and delete requests from add and remove; its responses also arrive in
     * onRequestFinish.
     */
    private MyListDataManager myListDataManager;

    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;
    private GridLayoutManager searchGridManager;
    private SettingsDataManager settingsDataManager;

    /**
     * Collapsed summary tab; tapping it opens tab_dialog_max, the expanded filter panel, and only
     * one of the two is shown at a time.
     */
    private RelativeLayout tab_dialog;
    private RelativeLayout tab_dialog_max;
    private ImageView search_popup_one;
    private ImageView search_popup_two;
    private ImageView search_popup_three;
    private TextView search_popup_txt_service;
    private TextView search_popup_txt_genre;
    private TextView search_popup_txt_date;
    private TextView search_popup_txt_four;
    private TextView main_tab_dialog_txt;
    private ImageView main_tab_dialog_img;
    /**
     * Remembers which condition text the open picker belongs to; the shared onItemClickListener
     * compares against it by identity to choose which list and index to update.
     */
    private TextView selectedView;

    /** 番組設定 */
    private List<SearchPickerEntity> searchServices;
    /** ジャンル設定 */
    private List<SearchPickerEntity> searchGenres;
    /** 期間設定 */
    private List<SearchPickerEntity> searchDates;

    /** 期間設定 選択状態 */
    private int selectedDateIndex = 0;
    /** ジャンル設定 選択状態 */
    private int selectedGenreIndex = 0;
    /** 番組設定 選択状態 */
    private int selectedServiceIndex = 0;

    /**
     * Tap targets that each open a SearchPickerDialog for service, genre or period.
     */
    private LinearLayout search_popup_linear_one;
    private LinearLayout search_popup_linear_two;
    private LinearLayout search_popup_linear_three;

    /**
     * One listener shared by all three picker dialogs, created in initListener.
     */
    private SearchPickerDialog.OnItemClickListener onItemClickListener;
    /**
     * Created anew in refreshData each time an adapter is made, so it stays null until the first
     * result arrives; onConfigurationChanged and setUserVisibleHint check for that.
     */
    private PinchViewHelper pinchViewHelper;
    /**
     * 放送局・設定：検索結果タブコンテンツ 設定作成（選択位置指定）
     * @param service
     * @param genre
     * @param date
     */
    public static TVerSearchFragment newInstance(int service, int genre, int date) {
        // The indices are stored as given, without range checks; checkRequestData skips the
        // request when any index is past the end of its list.
        TVerSearchFragment fragment = new TVerSearchFragment();

        Bundle args = new Bundle();
        args.putInt(SELECTED_SERVICE_INDEX, service);
        args.putInt(SELECTED_GENRE_INDEX, genre);
        args.putInt(SELECTED_DATE_INDEX, date);

        fragment.setArguments(args);
        return fragment;
    }

    /*
     * 放送局・設定：検索結果タブコンテンツ 設定作成（条件指定）
     * @param service
     * @param genre
     * @param date
     */
    public static TVerSearchFragment newInstance(String service, String genre, String date) {
        // The strings are matched against labels or conditions in onCreate, after the picker lists
        // exist; a value that matches nothing selects index 0.
        TVerSearchFragment fragment = new TVerSearchFragment();

        Bundle args = new Bundle();
        args.putString(SEARCH_SERVICE_CONDITION, service);
        args.putString(SEARCH_GENRE_CONDITION, genre);
        args.putString(SEARCH_DATE_CONDITION, date);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataManager = new SearchDataManager(getActivity().getApplicationContext());
        // Registering here routes search responses to onRequestFinish(DataRequest, DataResponse).
        dataManager.addDataManagerListener(this);

        myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
        myListDataManager.addDataManagerListener(this);

        settingsDataManager = new SettingsDataManager(getActivity().getApplicationContext());
        // Read from the cache only. If the response is null or unsuccessful, all three lists stay
        // null, and checkRequestData then returns early, so no search is ever issued.
        SettingsDataGetResponse settingsDataGetResponse = settingsDataManager.requestByCache(new SettingsDataGetRequest());

        if( (settingsDataGetResponse != null) && settingsDataGetResponse.isSuccess() ){
            searchDates = SearchPickerEntity.createSearchDates(settingsDataGetResponse.getSearchDates());
            // Inserting the "all" entry at position 0 shifts every server entry by one and makes
            // index 0 mean "no filter"; createSearchConditionText detects it by comparing with the
            // same string resource.
            searchDates.add(0, SearchPickerEntity.createSearchPickerEntryConditionAll(getString(R.string.search_popup_all)));

            searchGenres = SearchPickerEntity.createSearchGenres(settingsDataGetResponse.getSearchGenres());
            searchGenres.add(0, SearchPickerEntity.createSearchPickerEntryConditionAll(getString(R.string.search_popup_all)));

            searchServices = SearchPickerEntity.createSearchServices(settingsDataGetResponse.getSearchServices());
            searchServices.add(0, SearchPickerEntity.createSearchPickerEntryConditionAll(getString(R.string.search_popup_all)));
        }


        // Each key is handled on its own. If a bundle held both the index and the condition for a
        // field, the condition would win because it is read second.
        Bundle bundle = getArguments();
        if( bundle != null ) {
            /** 検索条件：放送局・設定タブコンテンツ */
            if( bundle.containsKey(SELECTED_SERVICE_INDEX) ) {
                selectedServiceIndex = bundle.getInt(SELECTED_SERVICE_INDEX);
            }
            if( bundle.containsKey(SEARCH_SERVICE_CONDITION) ) {
                String serviceCondition = bundle.getString(SEARCH_SERVICE_CONDITION);
                int position = SearchPickerEntity.searchPositionByLabelOrCondition(searchServices, serviceCondition);
                // A result of -1 falls back to 0, the "all" entry, so a condition that doesn't
                // match leaves that field unfiltered.
                selectedServiceIndex = position == -1 ? 0 : position;
            }

            /** 検索条件：ジャンル設定タブコンテンツ */
            if( bundle.containsKey(SELECTED_GENRE_INDEX) ) {
                selectedGenreIndex = bundle.getInt(SELECTED_GENRE_INDEX);
            }
            if( bundle.containsKey(SEARCH_GENRE_CONDITION) ) {
                String genreCondition = bundle.getString(SEARCH_GENRE_CONDITION);
                DebugLog.d(TAG, "[onCreate()] genreCondition: " + genreCondition);
                int position = SearchPickerEntity.searchPositionByLabelOrCondition(searchGenres, genreCondition);
                DebugLog.d(TAG, "[onCreate()] position: " + position);
                selectedGenreIndex = position == -1 ? 0 : position;
            }

            /** 検索条件：期間設定タブコンテンツ */
            if( bundle.containsKey(SELECTED_DATE_INDEX) ) {
                selectedDateIndex = bundle.getInt(SELECTED_DATE_INDEX);
            }
            if( bundle.containsKey(SEARCH_DATE_CONDITION) ) {
                String dateCondition = bundle.getString(SEARCH_DATE_CONDITION);
                int position = SearchPickerEntity.searchPositionByLabelOrCondition(searchDates, dateCondition);
                selectedDateIndex = position == -1 ? 0 : position;
            }
        }
    }

    /**
     * Writes the labels of the current selections into the panel when it opens; index 0 leaves
     * whatever text the layout or an earlier pick set.
     */
    private void initSelectedText() {
        if( searchServices != null ) {
            if( selectedServiceIndex != 0 ) {
                search_popup_txt_service.setText(searchServices.get(selectedServiceIndex).getLabel());
            }
        }

        if( searchGenres != null ) {
            if( selectedGenreIndex != 0 ) {
                search_popup_txt_genre.setText(searchGenres.get(selectedGenreIndex).getLabel());
            }
        }

        if( searchDates != null ) {
            if( selectedDateIndex != 0 ) {
                search_popup_txt_date.setText(searchDates.get(selectedDateIndex).getLabel());
            }
        }
    }

    @Override
    protected void initView(View convertView) {
        // fragment_no_data is an inherited field that refreshData shows or hides depending on
        // whether results came back.
        fragment_no_data = (RelativeLayout) convertView.findViewById(R.id.fragment_no_data);

        searchRecyclerView = (RecyclerView) convertView.findViewById(R.id.search_recyclerview);
        // The grid starts with the static pinch span size; onConfigurationChanged later applies a
        // recomputed value.
        searchGridManager = new GridLayoutManager(getContext(), PinchViewHelper.PINCH_SPAN_SIZE);

        main_tab_dialog_img =  (ImageView) convertView.findViewById(R.id.main_tab_dialog_img);
        tab_dialog = (RelativeLayout) convertView.findViewById(R.id.main_tab_dialog);
        tab_dialog_max = (RelativeLayout) convertView.findViewById(R.id.main_tab_dialog_max);
        search_popup_one = (ImageView) convertView.findViewById(R.id.search_popup_one);
        search_popup_two = (ImageView) convertView.findViewById(R.id.search_popup_two);
        search_popup_three = (ImageView) convertView.findViewById(R.id.search_popup_three);
        search_popup_linear_one = (LinearLayout) convertView.findViewById(R.id.search_popup_linear_service);
        search_popup_linear_two = (LinearLayout) convertView.findViewById(R.id.search_popup_linear_genre);
        search_popup_linear_three = (LinearLayout) convertView.findViewById(R.id.search_popup_linear_date);
        search_popup_txt_service = (TextView) convertView.findViewById(R.id.search_popup_txt_one);
        search_popup_txt_genre = (TextView) convertView.findViewById(R.id.search_popup_txt_two);
        search_popup_txt_date = (TextView) convertView.findViewById(R.id.search_popup_txt_three);
        search_popup_txt_four = (TextView) convertView.findViewById(R.id.search_popup_txt_four);
        main_tab_dialog_txt = (TextView) convertView.findViewById(R.id.main_tab_dialog_txt);
        // changeTabDialog measures main_tab_dialog_txt and main_tab_dialog_img, so it must run
        // after they are looked up.
        changeTabDialog();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if( getActivity() != null ) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(true, true);
        }
    }

    @Override
    protected void initData() {
        // The first search runs with the refresh spinner shown; it does nothing if the picker
        // lists could not be built.
        checkRequestData(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The collapsed tab is laid out again because its tablet margin depends on the screen
        // width, which changes on rotation.
        changeTabDialog();
        // Recomputes the static span size first, so the setSpanCount below uses the value for the
        // new configuration.
        PinchViewHelper.obtainPinchSpanSize();
        // Both are null until the first result has been rendered, and then there is no grid to
        // adjust.
        if(searchAdapter != null && pinchViewHelper != null){
            GridLayoutManager gm = (GridLayoutManager) searchRecyclerView.getLayoutManager();
            gm.setSpanCount(PinchViewHelper.PINCH_SPAN_SIZE);
            pinchViewHelper.initPinch(PinchViewHelper.getPinchLevel(getContext()));
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_view;
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        checkRequestData(true);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        checkRequestData(true);
    }

    @Override
    public void onRequestFinish(ApiRequest request, ApiResponse response) {

    }

    @Override
    public void onRequestError(ApiRequest request) {
    }

    @Override
    public void onRequestErrorAndSessionExpire(ApiRequest request) {
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        if( response instanceof CatchupDataSearchResponse ){
            CatchupDataSearchResponse dataResponse = (CatchupDataSearchResponse) response;
            // refreshData called with an empty type replaces this adapter with a new one anyway.
            searchRecyclerView.setAdapter(searchAdapter);
            refreshData(dataResponse,"");
        }else if( response instanceof MyListDataResponse ){
            // A my-list change re-renders the kept dataList with TYPE_LIST_DATA, so the existing
            // adapter stays in place; Utils.requestMyList then fetches the my list again.
            refreshData(dataList,TYPE_LIST_DATA);
            Utils.requestMyList();
        }
    }


    @Override
    public void onRequestError(DataRequest request) {
        // Errors only stop the refresh spinner; the list keeps whatever it showed before.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        onRequestError(request);
    }

    /**
     * Sizes the collapsed tab to the measured width of its text plus icon and pins it to the
     * right. On tablets, the right margin puts the tab's centre 30% of the screen width from the
     * right edge. Example: a 1205 px screen gives limit (1205/10)*3 = 360, and a 200 px tab gives
     * rightMargin 360 - 100 = 260. If limit is not greater than half the width, the margin is left
     * as it was.
     */
    private void changeTabDialog(){
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) tab_dialog.getLayoutParams();
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // UNSPECIFIED specs let each view report its natural size before layout has run.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        main_tab_dialog_txt.measure(w, h);
        main_tab_dialog_img.measure(w, h);
        tab_dialog.measure(w, h);
        int width = main_tab_dialog_txt.getMeasuredWidth()+main_tab_dialog_img.getMeasuredWidth();
        if (UIUtil.isTabletDevice()) {
            int displayWidth=ScreenUtils.getScreenWidth(getContext());
            int limit = (displayWidth/10)*3;
            if (limit > width/2) {
                param.rightMargin = limit - (width/2);
            }
        }
        param.width = width;
        tab_dialog.setLayoutParams(param);
    }

    private void initListener(){
        tab_dialog.setOnClickListener(this);
        tab_dialog_max.setOnClickListener(this);
        search_popup_one.setOnClickListener(this);
        search_popup_two.setOnClickListener(this);
        search_popup_three.setOnClickListener(this);
        search_popup_linear_one.setOnClickListener(this);
        search_popup_linear_two.setOnClickListener(this);
        search_popup_linear_three.setOnClickListener(this);
        search_popup_txt_four.setOnClickListener(this);

        onItemClickListener = new SearchPickerDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Dialog positions are bounds-checked against the matching list; a position past
                // the end, or a null list, leaves the text and index unchanged.
                if( selectedView == search_popup_txt_service ) {
                    if( (searchServices != null) && position < searchServices.size() ) {
                        selectedView.setText(searchServices.get(position).getLabel());
                        selectedServiceIndex = position;
                    }
                } else if( selectedView == search_popup_txt_genre ) {
                    if( (searchGenres != null) && position < searchGenres.size() ) {
                        selectedView.setText(searchGenres.get(position).getLabel());
                        selectedGenreIndex = position;
                    }
                } else if( selectedView == search_popup_txt_date ) {
                    if( (searchDates != null) && position < searchDates.size() ) {
                        selectedView.setText(searchDates.get(position).getLabel());
                        selectedDateIndex = position;
                    }
                }
            }
        };

        searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag is handled: if the parent fragment is the search tab
                // fragment, it is told to remove focus from its search list.
                if(newState== RecyclerView.SCROLL_STATE_DRAGGING){
                    Log.w("onScrollStateChanged","SCROLL_STATE_TOUCH_SCROLL");
                    if (getParentFragment() instanceof TverSearchTabFragment) {
                        Log.w("onScrollStateChanged","instanceof TverSearchTabFragment");
                        ((TverSearchTabFragment)getParentFragment()).removeFocusSearchList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens the expanded panel. The cast button is hidden, the condition labels and layout
            // icons are refreshed, and the tap is logged to both analytics services.
            case R.id.main_tab_dialog:
                tab_dialog_max.setVisibility(View.VISIBLE);
                tab_dialog.setVisibility(View.INVISIBLE);
                setCastVisiable(false);
                initSelectedText();
                resetLayout();
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),"絞り込み条件タップ","絞り込み条件タップ",null);
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),FirebaseAnalyticsEvent.CHANNNELLIST_NEW_FILTER_CLICK,"絞り込み条件タップ","絞り込み条件タップ",null,"新着順");
                break;
            // Tapping the expanded panel closes it without searching, so picks made in it are not
            // applied until the next search.
            case R.id.main_tab_dialog_max:
                setCastVisiable(true);
                tab_dialog_max.setVisibility(View.GONE);
                tab_dialog.setVisibility(View.VISIBLE);
                break;
            // Layout buttons. Levels 3 and 1 use the pinch span size and level 2 uses a span of 1.
            // Choosing the current level does nothing.
            case R.id.search_popup_one:
                if(searchAdapter.layoutLevel!=3){
                    searchAdapter.layoutLevel = 3;
                    switchLyout(PinchViewHelper.PINCH_SPAN_SIZE);
                    resetLayout();
                }
                break;
            case R.id.search_popup_two:
                if(searchAdapter.layoutLevel!=2){
                    searchAdapter.layoutLevel = 2;
                    switchLyout(1);
                    resetLayout();
                }
                break;
            case R.id.search_popup_three:
                if(searchAdapter.layoutLevel!=1){
                    searchAdapter.layoutLevel = 1;
                    switchLyout(PinchViewHelper.PINCH_SPAN_SIZE);
                    resetLayout();
                }
                break;
            // selectedView is set before the dialog is shown, so the shared listener knows which
            // field the picked position belongs to.
            case R.id.search_popup_linear_service:
                selectedView = search_popup_txt_service;
                SearchPickerDialog.newInstance(onItemClickListener, selectedServiceIndex, getString(R.string.search_popup_service), searchServices).show(getChildFragmentManager());
                break;
            case R.id.search_popup_linear_genre:
                selectedView = search_popup_txt_genre;
                SearchPickerDialog.newInstance(onItemClickListener, selectedGenreIndex, getString(R.string.search_popup_genre), searchGenres).show(getChildFragmentManager());
                break;
            case R.id.search_popup_linear_date:
                selectedView = search_popup_txt_date;
                SearchPickerDialog.newInstance(onItemClickListener, selectedDateIndex, getString(R.string.search_popup_date), searchDates).show(getChildFragmentManager());
                break;
            // Applies the picks. checkRequestData sets the new summary text synchronously, so
            // changeTabDialog runs after it to measure that text and resize the collapsed tab.
            case R.id.search_popup_txt_four:
                tab_dialog_max.setVisibility(View.GONE);
                tab_dialog.setVisibility(View.VISIBLE);
                checkRequestData(true);
                changeTabDialog();
                break;
        }
    }

    /**
     * Turns every layout icon off and changes the span count through the pinch helper.
     * pinchViewHelper must already exist, which is only true after a result has been rendered.
     */
    private void switchLyout(int newWidth){
        resetLyoutImage();
        pinchViewHelper.setSpanCount(newWidth);
    }

    /**
     * Turns every layout icon off, then lights only the one that matches the adapter's current
     * level. With no adapter, all of them stay off.
     */
    private void resetLayout(){
        resetLyoutImage();
        if (searchAdapter == null) {
            return;
        }
        switch (searchAdapter.getLevel()){
            case 1:
                search_popup_three.setImageResource(R.drawable.viewoblongbtn_searchpopup);
                break;
            case 2:
                search_popup_two.setImageResource(R.drawable.viewsquarebtn_searchpopup);
                break;
            case 3:
                search_popup_one.setImageResource(R.drawable.viewhugebtn_searchpopup);
                break;
        }
    }

    private void resetLyoutImage(){
        search_popup_one.setImageResource(R.drawable.viewhugebtn_off_searchpopup);
        search_popup_two.setImageResource(R.drawable.viewsquarebtn_off_searchpopup);
        search_popup_three.setImageResource(R.drawable.viewoblongbtn_off_searchpopup);
    }

    /**
     * 番組リストリクエスト前のフィルタリング処理
     */
    private void checkRequestData(boolean isShowIndicator) {
        // Local copies of the three lists are used for the rest of the method.
        List<SearchPickerEntity> searchServices = this.searchServices;
        List<SearchPickerEntity> searchGenres = this.searchGenres;
        List<SearchPickerEntity> searchDates = this.searchDates;

        if( (searchServices == null) || (searchGenres == null) || (searchDates == null) ) {
            return;
        }

        // An index past the end of its list, for example one passed to the index factory, cancels
        // the search instead of failing in get.
        if( (selectedServiceIndex >= searchServices.size()) || (selectedGenreIndex >= searchGenres.size()) || (selectedDateIndex >= searchDates.size()) ) {
            return;
        }

        // context is an inherited field.
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);

        // 番組リスト取得
        SearchPickerEntity service = searchServices.get(selectedServiceIndex);
        SearchPickerEntity genre = searchGenres.get(selectedGenreIndex);
        SearchPickerEntity date = searchDates.get(selectedDateIndex);
        // The conditions are saved on every search, including the "all" entries, so storage always
        // holds the last search run.
        settingLocalStorageManager.saveSearchServiceCondition(service.getCondition());
        settingLocalStorageManager.saveSearchGenreCondition(genre.getCondition());
        settingLocalStorageManager.saveSearchDateCondition(date.getCondition());

        // At least one field is filtered. The summary text, Repro search tracking and analytics
        // only happen in this branch.
        if( (selectedServiceIndex != 0) || (selectedGenreIndex != 0) || (selectedDateIndex != 0) ) {
            main_tab_dialog_txt.setText(createSearchConditionText(service.getLabel(), genre.getLabel(), date.getLabel()));
            // The title is read back from the text view after it is set, so it starts with the
            // prefix followed by the summary built by createSearchConditionText.
            String title = "絞り込み検索_" + main_tab_dialog_txt.getText();
            SearchProperties searchProperties = new SearchProperties();
            searchProperties.setSearchString(title);
            // The genre is attached as an extra only when its label is non-null, non-empty, not
            // the literal "すべて" and contained in the title.
            if(
                    (genre.getLabel() != null)&&
                    ("".equals(genre.getLabel())!=true)&&
                    ("すべて".equals(genre.getLabel())!=true)&&
                    (title.contains(genre.getLabel())==true)
            ) {
                searchProperties.setExtras(
                        new HashMap<String, Object>() {
                            {
                                put("genre", genre.getLabel());
                            }
                        }
                );
            }
            Repro.trackSearch(searchProperties);

            // 新UI 絞り込み検索未経験者の抽出
            SettingLocalStorageManager sLSM = SettingLocalStorageManager.getInstance(context);
            // The stored flag is set, and the user profile updated, only on the first filtered
            // search; once it reads "有り", later searches skip this block.
            if(sLSM.getReproRefinedSearchExp().equals("有り")==false){
                sLSM.saveReproRefinedSearchExp("有り");
                Repro.setStringUserProfile("絞り込み検索経験",sLSM.getReproRefinedSearchExp());
            }
           String label="絞り込み検索_"+createSearchConditionText(service.getLabel(), genre.getLabel(), date.getLabel());
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),label);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),FirebaseAnalyticsEvent.CHANNNELLIST_NEW_SEARCH_CLICK,label,null,null,"新着順");
        } else {///すべて選択時
            // With all three fields on "all", only the default text is shown, and nothing is
            // tracked or logged.
            main_tab_dialog_txt.setText(getString(R.string.search_popup_default));
        }

        if (isShowIndicator) {
            // The spinner is turned off again in refreshData on success or in onRequestError on
            // failure.
            getRefreshView().setRefreshing(true);
        }

        requestData(service.getCondition(), genre.getCondition(), date.getCondition());
    }

    private void requestData(String serviceCondition, String genreCondition, String dateCondition) {
        // A null condition leaves its list empty instead of adding a null element. Each list holds
        // at most one value.
        List<String> services = new ArrayList<>();
        List<String> genres = new ArrayList<>();
        List<String> dates = new ArrayList<>();

        if( serviceCondition != null ) {
            services.add(serviceCondition);
        }
        if( genreCondition != null ) {
            genres.add(genreCondition);
        }
        if( dateCondition != null ) {
            dates.add(dateCondition);
        }
        // The constructor takes genres first, then services, then dates, which is a different
        // order from this method's parameters.
        CatchupDataCategorySearchRequest request = new CatchupDataCategorySearchRequest(genres, services, dates);
        // Both flags are set on every search request, whatever the selections are.
        request.setHasSoon(true);
        request.setHasLineup(true);
        dataManager.request(request);
    }

    /**
     * Joins the labels that aren't "all" with " + ", in the order service, genre, period. Example:
     * service "A", genre all, period "B" gives genreLabel "A", then "A + B". With service all,
     * genre "G" and period all, the result is "G". All three on "all" returns the default text. An
     * empty result falls back to the "all" label.
     */
    private String createSearchConditionText(String serviceLabel, String genreLabel, String dateLabel) {
        String allLabel = getString(R.string.search_popup_all);
        // 全て選択の場合==デフォルト状態
        if( serviceLabel.equals(allLabel) && genreLabel.equals(allLabel) && dateLabel.equals(allLabel) ) {
            return getString(R.string.search_popup_default);
        }

        if( serviceLabel.equals(allLabel) ) {
            serviceLabel = "";
        }
        if( genreLabel.equals("") || genreLabel.equals(allLabel) ) {
            genreLabel = serviceLabel;
        } else {if (!serviceLabel.equals("")) {
                genreLabel = serviceLabel + " + " + genreLabel;
            }
        }
        if( dateLabel.equals("") || dateLabel.equals(allLabel) ) {
            dateLabel = genreLabel;
        } else {
            if (!genreLabel.equals("")) {
                dateLabel = genreLabel + " + " + dateLabel;
            }
        }
        if( dateLabel.equals("") ) {
            return allLabel;
        }

        return dateLabel;
    }

    /**
     * Holds the last search result, so a my-list response can render it again without a new
     * search.
     */
    CatchupDataSearchResponse dataList = null;//apiからの結果保持

    /**
     * apiからの結果反映
     * @param data
     */
    public void refreshData(CatchupDataSearchResponse data,String type){


        // Every search result gets a fresh adapter, layout manager binding and pinch helper, which
        // drops the previous layout level; my-list refreshes skip this.
        if(TYPE_LIST_DATA.equals(type)==false){
            searchAdapter = new SearchAdapter(context,this);
            searchRecyclerView.setAdapter(searchAdapter);
            ((DefaultItemAnimator) searchRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            searchRecyclerView.setLayoutManager(searchGridManager);
            pinchViewHelper = new PinchViewHelper();
            pinchViewHelper.setType("nodivider_item");
            pinchViewHelper.bindView(searchRecyclerView);
        }

        if(searchAdapter!=null) {
            dataList = data;

            // With no filters, results count as present if there are sections or catch-ups. With a
            // filter, only catch-ups count and the adapter gets the "search_condition_true" mode.
            if (selectedDateIndex == 0 && selectedGenreIndex == 0 && selectedServiceIndex == 0){
                searchAdapter.setDatas(data,"");
                if( (data != null) && (data.getSections().size() > 0 || data.getCatchups().size() > 0)) {
                    hideNoDataFragment(fragment_no_data);
                } else{
                    showNoDataFragment(fragment_no_data);
                }
            }else {
                searchAdapter.setDatas(data,"search_condition_true");
                if(data!=null && data.getCatchups()!=null && data.getCatchups().size()>0) {
                    hideNoDataFragment(fragment_no_data);
                }else{
                    showNoDataFragment(fragment_no_data);
                }
            }
        }
        // The spinner is stopped on every call, even when no adapter exists and nothing was
        // rendered.
        getRefreshView().setRefreshing(false);
    }

    private void refreshLikeArr(){
        if(refreshPosition!=-1&&searchAdapter != null)searchAdapter.refreshItem(refreshPosition);
    }

    /**
     * Set by add and remove to the position the adapter passed in; -1 means none.
     */
    int refreshPosition = -1;

    /**
     * Sends a one-item add request. Its response reaches onRequestFinish, which re-renders the
     * kept result and requests the my list again.
     */
    @Override
    public void add(String id, String myListFlg, int like) {
        List<String> list = new ArrayList<>();
        list.add(id);
        List<String> listFlg = new ArrayList<>();
        listFlg.add(myListFlg);
        myListDataManager.request(new MyListDataAddRequest(list, listFlg));
        refreshPosition = like;
    }

    /**
     * Same flow as add, with a delete request.
     */
    @Override
    public void remove(String id,String myListFlg, int like) {
        List<String> list = new ArrayList<>();
        list.add(id);
        List<String> listFlg = new ArrayList<>();
        listFlg.add(myListFlg);
        myListDataManager.request(new MyListDataDeleteRequest(list, listFlg));
        refreshPosition = like;
    }

    /**
     * Shows again whichever panel was visible when hideTimeView last ran. The expanded panel takes
     * priority if both flags are set.
     */
    public void showTimeView(){
        if(isShowTimeMaxDialog){
            tab_dialog_max.setVisibility(View.VISIBLE);
        }else if(isShowTimeDialog){
            tab_dialog.setVisibility(View.VISIBLE);
        }
    }

    private boolean isShowTimeMaxDialog;
    private boolean isShowTimeDialog;

    /**
     * Records which panel was visible, then hides both. If neither was visible, the flags keep
     * their earlier values, so showTimeView may show an older state.
     */
    public void hideTimeView(){
        if(tab_dialog_max.getVisibility()==View.VISIBLE){
            isShowTimeMaxDialog = true;
            isShowTimeDialog = false;
        }else if(tab_dialog.getVisibility()==View.VISIBLE){
            isShowTimeMaxDialog = false;
            isShowTimeDialog = true;
        }
        tab_dialog.setVisibility(View.GONE);
        tab_dialog_max.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser==true) {
            // Binds the existing pinch helper to the list again whenever the page becomes visible;
            // before the first result there is no helper to bind.
            if(pinchViewHelper!=null&&searchRecyclerView!= null)pinchViewHelper.bindView(searchRecyclerView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The cast button is repositioned only when the mini controller reports zero height.
        int miniControllerHeight = TVerApplication.getChromeCastManager().getMiniControllerHeight();
        if( getActivity() != null && miniControllerHeight == 0 ) {
            ((MainTabActivity) getActivity()).changePositionOfCast(true, false);
        }
    }

    /**
     * Shows or hides the activity's cast button; it does nothing once the fragment is detached.
     */
    private void setCastVisiable(boolean flg){
        if ( getActivity() != null ) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(flg);
        }
    }
}
