package jp.miveza.hamiand1.tver.ui.top.simul;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.simul.SimulDetailDataGetResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.listener.OnListItemClickListener;
import jp.miveza.hamiand1.tver.adapter.GridItemSimulAdapter;
import jp.miveza.hamiand1.tver.ui.setting.onairalert.TimingPickerDialogFragment;

public class TVerSimulFragment extends AbsBaseListFragment implements View.OnClickListener, DataManagerListener, OnListItemClickListener<Integer>, TimingPickerDialogFragment.OnItemSelectedListener {

    public static final String STATUS_PREP = "準備中";
    public static final String STATUS_FINISHED = "配信終了";

    /**
     * The tab position stored under "TAB" is read back in onCreate as an index into the parent's
     * _tabs.
     */
    public static TVerSimulFragment newInstance(int tab) {
        TVerSimulFragment fragment = new TVerSimulFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TAB", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GridView programGridView;
    private NestedScrollView scrollview;
    private TextView copyrightHolder;
    private GridItemSimulAdapter gridItemSimulAdapter;
    private TVerSimulTopFragment topFragment;

    /**
     * Holds one chosen card position per section, indexed like sections and starting at 0. The
     * adapter receives this list in refreshData, and setStationCardIndex updates it.
     */
    private List<Integer> selectedCardsIndex = new ArrayList<>();
    private List<TopSection> sections;
    private SimulDetailDataGetResponse simulDetailDataGetResponse;
    private DetailDataManager detailDataManager;
    public String href;

    private int selectedTab;
    /**
     * Makes setCardIndex run only on the first response after initData, so the one-minute
     * automatic reloads keep the cards the user moved to.
     */
    private boolean isFirstUpdate = true;

    /**
     * 1000 * 60 ms = 60,000 ms, one minute between automatic reloads.
     */
    private static final int UPDATE_INTERVAL = 1000 * 60;
    private Handler asyncHandler;
    private Runnable asyncRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be a child of TVerSimulTopFragment; any other parent
        // throws ClassCastException here.
        topFragment = (TVerSimulTopFragment) getParentFragment();
        if(getArguments() != null){
            selectedTab = getArguments().getInt("TAB");
            href = topFragment._tabs.get(selectedTab).getHref();
        }
        // Adds one zero per parent section, so the list is as long as the parent's section list.
        for( TopSection  section : topFragment._sections){
            selectedCardsIndex.add(0);
        }
        // The first automatic reload fires one interval after creation, not immediately.
        initRefresher();
        detailDataManager = new DetailDataManager(getActivity().getApplicationContext());
        detailDataManager.addDataManagerListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_simul;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestFinish(DataRequest dataRequest, DataResponse dataResponse) {
        // Responses can arrive after the fragment is detached; returning here avoids touching
        // views that are gone.
        if (!isAdded()) {
            return;
        }
        if (dataResponse != null) {
            // The cast assumes the detail endpoint at href returns simulcast data.
            simulDetailDataGetResponse = (SimulDetailDataGetResponse) dataResponse;
            sections = simulDetailDataGetResponse.getSections();
            refreshData();
        }
    }

    public void refreshData() {
        scrollview.setVisibility(View.VISIBLE);
        getRefreshView().setRefreshing(false);
        // On the first update each section's starting card is chosen before the indexes are handed
        // to the adapter.
        if( isFirstUpdate ){
            setCardIndex();
            isFirstUpdate = false;
        }
        if(  sections.size() > 0 ) {
            gridItemSimulAdapter.setParent(this);
            gridItemSimulAdapter.setIndexes(selectedCardsIndex);
            gridItemSimulAdapter.setDatas(sections);
            createCopyright();
        }
    }

    @Override
    public void onRequestError(DataRequest dataRequest) {
        if (isAdded()) {
            getRefreshView().setRefreshing(false);
        }
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {
        onRequestError(dataRequest);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * テレ番リクエストデータ
     */
    public void requestData() {
        // Tabs whose href is empty have nothing to load, so no request is made and the spinner is
        // not started.
        if( href.equals("")){
            return;
        }
        getRefreshView().setRefreshing(true);
        DetailDataGetRequest request = new DetailDataGetRequest(href);
        detailDataManager.request(request);
    }

    @Override
    public void onItemClick(Integer data) {

    }

    @Override
    protected void initAdapter() {
        gridItemSimulAdapter = new GridItemSimulAdapter(getContext(),this, null);
        programGridView.setAdapter(gridItemSimulAdapter);
    }

    @Override
    protected void initView(View view) {
        programGridView = view.findViewById(R.id.catchup_detail_gridview);
        scrollview = view.findViewById(R.id.detail_scrollview);
        copyrightHolder = view.findViewById(R.id.copyRightTxt);
    }

    @Override
    protected void initData() {
        // Resetting the flag makes the next response pick starting cards again, on both the first
        // load and a pull-to-refresh.
        isFirstUpdate = true;
        requestData();
    }

    @Override
    public void onRefresh() {
        initData();
    }
    @Override
    public void onItemSelected(int position) {

    }

    /**
     * Called by the card views on prev/next; station_index must be below the parent's section
     * count.
     */
    public void setStationCardIndex(int station_index, int selected_card_index) {
        selectedCardsIndex.set(station_index, selected_card_index);
    }

    private void initRefresher() {
        // The Handler is created in onCreate, so it posts to the main thread's looper.
        asyncHandler = new Handler();
        asyncRunnable = new Runnable() {
            @Override
            public void run() {
                requestData();
                // Each run schedules the next one, giving a repeating one-minute loop.
                asyncHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        };
        asyncHandler.postDelayed(asyncRunnable, UPDATE_INTERVAL);
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops the loop; without it the runnable would keep requesting
        // after the fragment is destroyed.
        asyncHandler.removeCallbacks(asyncRunnable);
        asyncRunnable = null;
        super.onDestroy();
    }

    /**
     * Each section gets the first card whose subtitle is not "配信終了", or its last card if every
     * card has that subtitle. Example: [配信終了, A, B] gives 2 at j=0, then 1 at j=1 and stops, so
     * the result is 1. A section with no cards keeps its earlier index.
     */
    private void setCardIndex() {
        for(int i = 0; i < sections.size(); i++) {
            List<Catchup> cards = sections.get(i).getCatchupCards();
            for(int j = 0; j< cards.size(); j++) {
                Catchup card = cards.get(j);
                if(!card.getSubtitle().equals("配信終了")) {
                    selectedCardsIndex.set(i, j);
                    break;
                }else
                    selectedCardsIndex.set(i, cards.size() - 1);
            }
        }
    }
    private void createCopyright(){
        StringBuilder builder = new StringBuilder();
        for (TopSection section:sections) {
            builder.append(Catchup.makeCopyRightFromList(section.getCatchupCards()));
        }
        copyrightHolder.setText(builder.toString());
    }
}
