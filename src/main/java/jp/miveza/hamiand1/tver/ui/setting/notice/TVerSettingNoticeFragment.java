/*
 * Builds the notice list screen and loads it once. onCreate creates a NoticeDataManager and
 * registers this fragment as its listener. initView attaches a NoticeAdapter to the RecyclerView,
 * and initData shows the refresh spinner and sends a NoticeDataGetRequest. onRequestFinish wraps
 * the response in a NoticeData and hands it to the adapter through refreshData. Either error
 * callback only stops the spinner.
 */
package jp.miveza.hamiand1.tver.ui.setting.notice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetRequest;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetResponse;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.setting.NoticeData;
import jp.miveza.hamiand1.widget.TverSearchBar;

public class TVerSettingNoticeFragment extends AbsBaseFragment implements DataManagerListener {

    public static TVerSettingNoticeFragment newInstance() {
        return new TVerSettingNoticeFragment();
    }


    protected NoticeDataManager noticeDataManager;
    private TverSearchBar search_layout;
    private RecyclerView noticeRecyclerView;
    private NoticeAdapter noticeAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_setting_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is built from the application context, not the activity itself.
        noticeDataManager = new NoticeDataManager(getActivity().getApplicationContext());
        // Registering here is what routes results to onRequestFinish and the two error callbacks
        // below.
        noticeDataManager.addDataManagerListener(this);
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "お知らせ一覧");
    }

    @Override
    protected void initView(View rootView) {

        search_layout = rootView.findViewById(R.id.search_layout);
        search_layout.showStrTitleWithBack(getResources().getString(R.string.setting_notice));
        noticeRecyclerView = rootView.findViewById(R.id.setting_notice_recyclerview);
        noticeAdapter = new NoticeAdapter(getContext());
        noticeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noticeRecyclerView.setAdapter(noticeAdapter);
    }

    @Override
    protected void initData() {
        // The spinner stays on until a response or an error callback turns it off.
        getRefreshView().setRefreshing(true);
        NoticeDataGetRequest notice = new NoticeDataGetRequest();
        noticeDataManager.request(notice);
    }


    private void refreshData(NoticeData releasePageData) {
        noticeRecyclerView.setVisibility(View.VISIBLE);
        getRefreshView().setRefreshing(false);
        // Pull-to-refresh is turned off once data is shown, so the list is only fetched through
        // initData.
        getRefreshView().setEnabled(false);
        noticeAdapter.setDatas(releasePageData);
    }


    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Responses of any other type are ignored, so the spinner keeps running for them.
        if (response instanceof NoticeDataGetResponse) {
            // The notices and their type table are copied into one NoticeData, because bindData
            // reads both from it.
            NoticeData noticeData = new NoticeData();
            NoticeDataGetResponse res = (NoticeDataGetResponse) response;
            noticeData.setNotices(res.getNotices());
            noticeData.setNoticeType(res.getNoticeType());
            refreshData(noticeData);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // Only the spinner stops, and any rows already shown stay in place.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        getRefreshView().setRefreshing(false);
    }
}
