/*
 * Shows one paged video feed, either pickup or latest, chosen by the integer given to newInstance
 * and read back in initView. initView creates an OlympicDataManager, registers this fragment as
 * its listener and sends the first request. Refresh and load-more callbacks from
 * CustomListVideoView reuse the same TVER3DataGetRequest, with parameters that initParam builds
 * from the current offset. Each response reaches onRequestFinish, which stores the next offset
 * reported by the response and appends the videos. Success and both error callbacks tell the
 * parent TabListVideoFragment to hide its loading view.
 */
package jp.miveza.hamiand1.olympic.tab_list_video;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER3DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER3DataGetResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.customview.list_video_view.CustomListVideoView;

public class CommonListVideoFragment extends AbsBaseFragment implements
        DataManagerListener {
    /**
     * Values for the TYPE argument. For any other value initView never builds the request, so
     * requestTVER3 does nothing.
     */
    public static final int TYPE_PICKUP = 0;
    public static final int TYPE_LASTEST = 1;

    private CustomListVideoView listVideo;
    private FrameLayout frameContent;
    /**
     * Stays TYPE_PICKUP (0) when the fragment has no arguments.
     */
    private int type = 0;

    // -1 means there is nothing more to load
    private int videoPickUpOffset = 0;
    /**
     * Only the offset that matches type is used. It is reset to 0 on refresh and replaced by the
     * response's value after each load.
     */
    private int videoLastestOffset = 0;

    /**
     * Built once in initView and reused for every page; requestTVER3 skips the call while it is
     * null.
     */
    private TVER3DataGetRequest tver3DataGetRequest;
    protected OlympicDataManager olympicDataManager;

    public CommonListVideoFragment() {
        // Required empty public constructor
    }

    public static CommonListVideoFragment newInstance(int type) {
        CommonListVideoFragment fragment = new CommonListVideoFragment();
        Bundle args = new Bundle();
        // initView reads this key back from the arguments Bundle, so a recreated fragment keeps
        // its feed type.
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_page_pick_up;
    }

    @Override
    protected void initView(View view) {
        listVideo = view.findViewById(R.id.list_video);
        frameContent = view.findViewById(R.id.frameContent);
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        // The listener is registered before the first requestTVER3, so the first response is
        // delivered to onRequestFinish.
        olympicDataManager.addDataManagerListener(this);
        if (type == TYPE_LASTEST || type == TYPE_PICKUP) {
            tver3DataGetRequest = new TVER3DataGetRequest();
            requestTVER3();
        }

        listVideo.setReloadData(new CustomListVideoView.IReloadData() {
            @Override
            public void onRefresh() {
                // A refresh restarts the current feed at offset 0 and clears the list before
                // requesting, so the response fills an empty list instead of appending to old
                // rows.
                if (type == TYPE_LASTEST) {
                    videoLastestOffset = 0;
                }
                if (type == TYPE_PICKUP) {
                    videoPickUpOffset = 0;
                }
                listVideo.clearData();
                requestTVER3();
            }

            @Override
            public void onLoadMore() {
                // && binds tighter than ||, so each clause pairs a type with its own offset; no
                // request is sent once that offset is -1.
                if (type == TYPE_LASTEST && videoLastestOffset != -1 || (type == TYPE_PICKUP && videoPickUpOffset != -1)) {
                    requestTVER3();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void requestTVER3() {
        if (olympicDataManager != null
                && tver3DataGetRequest != null) {
            olympicDataManager.request(tver3DataGetRequest, initParam(), true);
        }
    }

    private HashMap<String, String> initParam() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for a full page of the shown feed at its offset and a single item of the other
        // feed. For example, pickup at offset 20 sends videos_pickup_limit set to the view's
        // limit, videos_pickup_offset=20 and videos_latest_limit=1.
        if (type == TYPE_PICKUP) {
            params.put("videos_pickup_limit", listVideo.getLimitListVideo());
            params.put("videos_pickup_offset", String.valueOf(videoPickUpOffset));
            params.put("videos_latest_limit", String.valueOf(1));
        } else if (type == TYPE_LASTEST) {
            params.put("videos_pickup_limit", String.valueOf(1));
            params.put("videos_latest_limit", listVideo.getLimitListVideo());
            params.put("videos_latest_offset", String.valueOf(videoLastestOffset));
        }
        return params;
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // A response can arrive after the fragment is detached, and returning early keeps it from
        // touching views or the parent.
        if (!isAdded()) {
            return;
        }
        listVideo.hideLoading();
        if (response instanceof TVER3DataGetResponse) {
            parseDataTVER3((TVER3DataGetResponse) response);
        }
    }

    private void parseDataTVER3(TVER3DataGetResponse response) {
        // The content frame is only made visible once a response has been parsed.
        frameContent.setVisibility(View.VISIBLE);
        TabListVideoFragment tabListVideoFragment = (TabListVideoFragment) getParentFragment();
        if (tabListVideoFragment != null) {
            tabListVideoFragment.loadDone();
        }

        if (type == TYPE_PICKUP) {
            // The offset from the response becomes the start of the next page, so load-more
            // continues from where this page ended.
            videoPickUpOffset = response.getVideoPickupOffset();
            setListVideo(response.getVideoPickups());
        } else {
            videoLastestOffset = response.getVideoLastestOffset();
            setListVideo(response.getVideoLastest());
        }
    }

    private void setListVideo(List<OlympicVideo> videos) {
        // Refresh is enabled here, after data exists, and new videos are appended to the rows
        // already shown.
        listVideo.setEnableRefresh(true);
        listVideo.addVideos(videos);
        listVideo.hideLoading();
    }

    @Override
    public void onRequestError(DataRequest request) {
        // The offsets are left unchanged on error, so the next load-more asks for the same page
        // again.
        listVideo.hideLoading();
        TabListVideoFragment tabListVideoFragment = (TabListVideoFragment) getParentFragment();
        if (tabListVideoFragment != null) {
            tabListVideoFragment.loadDone();
        }
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        listVideo.hideLoading();
        TabListVideoFragment tabListVideoFragment = (TabListVideoFragment) getParentFragment();
        if (tabListVideoFragment != null) {
            tabListVideoFragment.loadDone();
        }
    }
}
