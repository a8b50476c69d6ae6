/*
 * Loads the lineup sections, shows them through LineUpAdapter in a single-column list, and keeps
 * the last loaded sections so the list can be redrawn without a new request. onCreate registers
 * this fragment with a ListDataManager for the lineup and a MyListDataManager for my-list add and
 * delete requests, and both report back through onRequestFinish and onRequestError. initData picks
 * between the cached sections and a fresh request, and onRefresh always requests again.
 * refreshData is the single place that fills the adapter or shows the no-data view and stops the
 * refresh indicator.
 */
package jp.miveza.hamiand1.tver.ui.setting.lineup;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.ListDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupDataGetResponse;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.Utils;

public class TVerLineUpFragment extends AbsBaseListFragment implements View.OnClickListener, DataManagerListener, OnLikeStatusListener {

    RecyclerView lineup_list;
    GridLayoutManager layoutManager;
    LineUpAdapter adapter;
    ListDataManager listDataManager;
    private MyListDataManager myListDataManager;
    int refreshPosition = -1;
    /**
     * Last lineup result received; initData reuses it, and a later failed request redraws it.
     */
    private List<SectionsSection> sections;
    public static TVerLineUpFragment newInstance() {

        TVerLineUpFragment fragment = new TVerLineUpFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_line_up;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        listDataManager = new ListDataManager(getActivity().getApplicationContext());
        listDataManager.addDataManagerListener(this);
        myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
        myListDataManager.addDataManagerListener(this);
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "配信ラインナップ");

    }


    @Override
    protected void initView(View rootView) {
        fragment_no_data = (RelativeLayout) rootView.findViewById(R.id.fragment_no_data);
        lineup_list = rootView.findViewById(R.id.lineup_list);
        // A span count of 1 makes the grid a plain vertical list.
        layoutManager = new GridLayoutManager(getContext(), 1);

        lineup_list.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Cached sections are redrawn unless MainTabActivity.MYLIST_REFRESH_STATUS is set; the
        // flag forces a fresh request and is cleared here once that request is sent.
        if (sections != null && !MainTabActivity.MYLIST_REFRESH_STATUS) {

            refreshData(sections);
        } else {
            getRefreshView().setRefreshing(true);
            listDataManager.request(new ListOtherLineupDataGetRequest());
            MainTabActivity.MYLIST_REFRESH_STATUS = false;
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        listDataManager.request(new ListOtherLineupDataGetRequest());
    }

    private void refreshData(List<SectionsSection> dataList) {
        // A null adapter, a null list or an empty list all lead to the no-data view.
        if (adapter != null && dataList != null && dataList.size() > 0) {
            adapter.setSections(dataList, getActivity());
        } else {
            showNoDataFragment(fragment_no_data);
        }
        // The refresh indicator is stopped on every path, including error fallbacks that come
        // through here.
        getRefreshView().setRefreshing(false);


    }

    @Override
    protected void initAdapter() {
        adapter = new LineUpAdapter(context, this);
        // This fragment is the adapter's OnLikeStatusListener, so those calls arrive at add and
        // remove below.
        adapter.setOnLikeStatusListener(this);
        lineup_list.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {


    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        if (!isAdded()) {
            return;
        }

        if (response instanceof ListOtherLineupDataGetResponse) {
            ListOtherLineupDataGetResponse listOtherLineupDataGetResponse = (ListOtherLineupDataGetResponse) response;
            // Stored before display so error fallbacks and later initData calls reuse it; a null
            // result is stored too and leads to the no-data view.
            sections = listOtherLineupDataGetResponse.getSections();
            refreshData(listOtherLineupDataGetResponse.getSections());
        } else if (response instanceof MyListDataResponse) {
            MyListDataResponse myListDataResponse = (MyListDataResponse) response;
            // Each my-list add or delete response triggers Utils.requestMyList; its contents are
            // not read.
            Utils.requestMyList();

        }

    }

    @Override
    public void onRequestError(DataRequest request) {
        // Only lineup failures are handled; with no cached sections this shows the no-data view,
        // otherwise the previous sections are redrawn.
        if (isAdded() && request instanceof ListOtherLineupDataGetRequest) {
            refreshData(sections);
        }
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // Session expiry is treated as a plain request failure.
        onRequestError(request);
    }

    @Override
    public void add(String id, String type, int adapterPosition) {
        // The request takes parallel id and type lists, so the single id and its type share index
        // 0.
        List<String> idList = new ArrayList<>();
        idList.add(id);
        List<String> typeList = new ArrayList<>();
        typeList.add(type);
        myListDataManager.request(new MyListDataAddRequest(idList, typeList));
        this.refreshPosition = adapterPosition;
    }

    @Override
    public void remove(String id, String type, int adapterPosition) {
        List<String> idList = new ArrayList<>();
        idList.add(id);
        List<String> typeList = new ArrayList<>();
        typeList.add(type);
        // Same single-entry lists as add, sent as a delete request.
        myListDataManager.request(new MyListDataDeleteRequest(idList, typeList));

        this.refreshPosition = adapterPosition;
    }

}
