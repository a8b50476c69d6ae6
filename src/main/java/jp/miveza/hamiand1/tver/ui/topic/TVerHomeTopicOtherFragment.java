/*
 * Shows the list of other topics. On creation the fragment builds a ListDataManager, registers
 * itself as its listener and logs a screen view. initData turns on the refresh spinner and sends a
 * ListOtherTopicsDataGetRequest. The manager answers through onRequestFinish or onRequestError,
 * which stop the spinner and, on success, hand the topics to the adapter. Pull-to-refresh sends
 * the same request again.
 */
package jp.miveza.hamiand1.tver.ui.topic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.list.ListDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherTopicsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherTopicsDataGetResponse;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.adapter.TVerHomeTopicOtherAdapter;
import jp.miveza.hamiand1.widget.TverSearchBar;

public class TVerHomeTopicOtherFragment extends AbsBaseListFragment implements DataManagerListener {
    private RecyclerView recyclerView;
    private TverSearchBar search_layout;
    private TVerHomeTopicOtherAdapter tVerHomeTopicOtherAdapter;
    /**
     * Created in onCreate with this fragment as its listener, so results of its requests come back
     * through the DataManagerListener callbacks below.
     */
    ListDataManager listDataManager;
    public static TVerHomeTopicOtherFragment newInstance() {
        TVerHomeTopicOtherFragment fragment = new TVerHomeTopicOtherFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is empty, and the fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listDataManager = new ListDataManager(getContext());
        listDataManager.addDataManagerListener(this);
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(),"トピックス一覧");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_topic_other;
    }

    @Override
    protected void initView(View view) {
        recyclerView= view.findViewById(R.id.recyclerView);
        search_layout= view.findViewById(R.id.search_layout);
        search_layout.showStrTitleWithBack(getResources().getString(R.string.mylist_tab6));
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // The spinner stays on until a finish or error callback turns it off; the session-expire
        // callback leaves it running.
        getRefreshView().setRefreshing(true);
        ListOtherTopicsDataGetRequest listOtherTopicsDataGetRequest=new ListOtherTopicsDataGetRequest();
        listDataManager.request(listOtherTopicsDataGetRequest);
    }

    @Override
    protected void initAdapter() {
        tVerHomeTopicOtherAdapter =new TVerHomeTopicOtherAdapter(getContext());
        recyclerView.setAdapter(tVerHomeTopicOtherAdapter);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // The callback can arrive after the fragment's view has been destroyed, and returning here
        // keeps it from touching views that no longer exist.
        if (getView() == null) {
            return;
        }
        // Responses of any other type are ignored.
        if(response instanceof ListOtherTopicsDataGetResponse){
            ListOtherTopicsDataGetResponse listOtherTopicsDataGetResponse=(ListOtherTopicsDataGetResponse)response;
            refreshData(listOtherTopicsDataGetResponse.getTopics());
        }
    }
    private void refreshData(List<Topic> topics) {
        getRefreshView().setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
        // Relies on initAdapter having set the adapter before the response arrives.
        tVerHomeTopicOtherAdapter.setDatas(topics);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();
    }

    @Override
    public void onRequestError(DataRequest request) {
        if (getView() == null) {
            return;
        }
        // On failure only the spinner is stopped, and any topics already shown stay in the list.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {

    }
}
