/*
 * Shows VOD search results for one keyword in two lists, a main one and a second one marked
 * open-gorin, each paged by its own offset and expand control. A reload sends one
 * TVER4DataGetRequest whose response refills both lists, and an expand tap sends a list-specific
 * request whose response appends the next page. onRequestFinish chooses the parser by request
 * type. This tab also hides the parent's loading overlay, either when the first-page response
 * arrives or when that request fails, so the overlay depends on this tab's request finishing.
 */
package jp.miveza.hamiand1.olympic.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER4DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER4DataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.VideoLatestDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.VideoLatestDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.VideoLatestGorinDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.VideoLatestGorinDataGetResponse;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.customview.ListVideoView;

public class VideoTabSearchFragment extends AbsBaseFragment implements View.OnClickListener, DataManagerListener, ListVideoView.IBackScreenListener {
    public static final String PARAM_KEY_SEARCH = "PARAM_KEY_SEARCH";
    private String mKeyWord;
    private ListVideoView searchResult, searchResultGorin;
    private TextView tvSearchTitle, tvKeySearch, tvGorin;
    private ConstraintLayout rlExpandvideo, rlExpandGorin;
    private LinearLayout llGorinList, llResultSearchList;
    private String mSceenName = "";
    /**
     * Offset for the main list's next page: it is reset to 0 on reload, replaced by every
     * response, and -1 hides the expand control.
     */
    private int videoOffset = 0;
    /**
     * Separate offset for the open-gorin list, so the two lists page independently.
     */
    private int videoOffsetLatestGorin = 0;
    protected OlympicDataManager olympicDataManager;

    public static VideoTabSearchFragment newInstance(String keyWord) {
        VideoTabSearchFragment fragment = new VideoTabSearchFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_KEY_SEARCH, keyWord);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_page_vod;
    }

    @Override
    protected void initView(View v) {
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        // Registering this fragment routes every response and error it requests to the callbacks
        // below.
        olympicDataManager.addDataManagerListener(this);
        // The cast requires the host to be OMainActivity.
        mSceenName = ((OMainActivity) getActivity()).getTabName();
        rlExpandvideo = v.findViewById(R.id.rl_expand_result);
        rlExpandGorin = v.findViewById(R.id.rl_expand_gorin);

        searchResult = v.findViewById(R.id.rc_search_result);
        searchResultGorin = v.findViewById(R.id.rc_search_result_gorin);
        llGorinList = v.findViewById(R.id.ll_gorin_list);
        llResultSearchList = v.findViewById(R.id.ln_result_search_top);
        tvSearchTitle = v.findViewById(R.id.tv_search_title);
        tvKeySearch = v.findViewById(R.id.tv_key_search);
        tvGorin = v.findViewById(R.id.tv_gorin);
        tvGorin.setOnClickListener(this);
        rlExpandvideo.setOnClickListener(this);
        rlExpandGorin.setOnClickListener(this);
        searchResult.setOpenGorin(false);
        searchResultGorin.setOpenGorin(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            mKeyWord = getArguments().getString(PARAM_KEY_SEARCH, "");
        }
        // Runs on every resume with the argument keyword, so returning to this tab resets both
        // lists to their first page.
        reloadData(mKeyWord);

    }

    /**
     * Starts a fresh search. Offsets reset to 0 before building parameters so the request asks for
     * the first page. The keyword must not be null, because initParam calls isEmpty on it.
     */
    public void reloadData(String keyWord) {
        this.mKeyWord = keyWord;
        sendGA(keyWord);
        videoOffset = 0;
        videoOffsetLatestGorin = 0;
        tvKeySearch.setText(keyWord);
        tvSearchTitle.setText(getString(R.string.title_search_list_video));
        TVER4DataGetRequest req = new TVER4DataGetRequest();
        olympicDataManager.request(req, initParam(false), true);
    }

    /**
     * isGorin only chooses which offset is sent. reloadData always passes false, so the first-page
     * request uses videoOffset just reset to 0, for example {text=judo, limit=10, offset=0,
     * apptype=tver}.
     */
    private HashMap<String, String> initParam(boolean isGorin) {
        HashMap<String, String> param = new HashMap<>();
        if (!mKeyWord.isEmpty()) {
            param.put("text", mKeyWord);
        }
        param.put("limit", String.valueOf(10));
        param.put("offset", String.valueOf(isGorin ? videoOffsetLatestGorin : videoOffset));
        param.put("apptype", "tver");
        return param;
    }

    /**
     * Both lists use the limit and offset keys; only apptype (tver or other_tver) and the offset
     * field differ. For example, if the first page set videoOffsetLatestGorin to 10, the
     * open-gorin tap sends apptype=other_tver, limit=10, offset=10.
     */
    private HashMap<String, String> initParamLoadMore(boolean isGorin) {
        HashMap<String, String> param = new HashMap<>();
        if (!mKeyWord.isEmpty()) {
            param.put("text", mKeyWord);
        }
        if (!isGorin) {
            param.put("apptype", "tver");
            param.put("limit", String.valueOf(10));
            param.put("offset", String.valueOf(videoOffset));
        } else {
            param.put("apptype", "other_tver");
            param.put("limit", String.valueOf(10));
            param.put("offset", String.valueOf(videoOffsetLatestGorin));
        }

        return param;
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each expand control asks only for its own list's next page, using the offset stored by
        // that list's last response.
        switch (v.getId()) {
            case R.id.rl_expand_result:
                VideoLatestDataGetRequest reqSearch = new VideoLatestDataGetRequest();
                olympicDataManager.request(reqSearch, initParamLoadMore(false), true);
                break;

            case R.id.rl_expand_gorin:
                VideoLatestGorinDataGetRequest reqSearchGorin = new VideoLatestGorinDataGetRequest();
                olympicDataManager.request(reqSearchGorin, initParamLoadMore(true), true);
                break;
        }
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse dataResponse) {
        // Drops responses that arrive after the fragment is detached, since the parsers need its
        // views and context.
        if (!isAdded()) return;
        if (request instanceof TVER4DataGetRequest) {
            parseDataTVER4((TVER4DataGetResponse) dataResponse);
        } else if (request instanceof VideoLatestDataGetRequest) {
            parseVideoLatest((VideoLatestDataGetResponse) dataResponse);
        } else if (request instanceof VideoLatestGorinDataGetRequest) {
            parseVideoLatestGorin((VideoLatestGorinDataGetResponse) dataResponse);
        }
    }

    /**
     * Handles the combined first-page response for both lists, which is the point where the
     * parent's overlay can first be released.
     */
    private void parseDataTVER4(TVER4DataGetResponse res) {
        //hide the parent's loading view once search results arrive
        ParentSearchResultFragment parent = (ParentSearchResultFragment) getParentFragment();
        // getParentFragment returns null when this fragment is not nested, and then no overlay
        // needs hiding.
        if (parent != null) {
            parent.loadDone();
        }

        llResultSearchList.setVisibility(View.VISIBLE);
        llGorinList.setVisibility(View.VISIBLE);
        // messages shown when a list is empty
        searchResult.setBackScreenListener(this);
        searchResultGorin.setBackScreenListener(this);
        searchResult.setMessageNoData(context.getString(R.string.no_data_back_screen, mSceenName),
                context.getString(R.string.no_data_olympic, mKeyWord));
        searchResultGorin.setMessageNoData(context.getString(R.string.no_data_back_screen, mSceenName),
                context.getString(R.string.no_data_olympic, mKeyWord));

        // Clearing before adding makes a reload replace the list rather than extend it.
        searchResult.clearData();
        searchResult.addVideos(res.getVideoVOD());
        videoOffset = res.getVideosVODOffset();
        // -1 means there is no next offset, so the expand control is hidden; any other value shows
        // it.
        if (videoOffset == -1) {
            rlExpandvideo.setVisibility(View.GONE);
        } else {
            rlExpandvideo.setVisibility(View.VISIBLE);
        }

        searchResultGorin.clearData();
        videoOffsetLatestGorin = res.getVideosGorinOffset();
        searchResultGorin.addVideos(res.getVideoGorin());
        if (videoOffsetLatestGorin == -1) {
            rlExpandGorin.setVisibility(View.GONE);
        } else {
            rlExpandGorin.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends a further page to the main list. It only hides the expand control, and it is shown
     * again only by the next full reload.
     */
    private void parseVideoLatest(VideoLatestDataGetResponse res) {
        videoOffset = res.getVideoLatestOffset();
        if (videoOffset == -1) {
            rlExpandvideo.setVisibility(View.GONE);
        }
        searchResult.addVideos(res.getVideoLatest());
    }


    /**
     * The open-gorin response exposes its offset and videos through the same getVideoLatest names
     * as the main-list response.
     */
    private void parseVideoLatestGorin(VideoLatestGorinDataGetResponse res) {
        videoOffsetLatestGorin = res.getVideoLatestOffset();
        if (videoOffsetLatestGorin == -1) {
            rlExpandGorin.setVisibility(View.GONE);
        }

        searchResultGorin.addVideos(res.getVideoLatest());
    }


    @Override
    public void onRequestError(DataRequest dataRequest) {
        // Only a failed first-page request releases the parent's overlay. A failed load-more
        // request changes nothing, leaving offsets and expand controls as they were.
        if (dataRequest instanceof TVER4DataGetRequest) {
            ParentSearchResultFragment parent = (ParentSearchResultFragment) getParentFragment();
            if (parent != null) {
                parent.loadDone();
            }
        }
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {
        // A session-expired failure is treated like any other failure, so the overlay is still
        // hidden.
        onRequestError(dataRequest);
    }

    @Override
    public void onClickBackScreen() {
        ((OMainActivity) getActivity()).backScreen();
    }


    private void sendGA(String label) {
    }

}
