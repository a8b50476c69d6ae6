/*
 * Shows live search results for one keyword in two lists, a main one and a second one marked
 * open-gorin, each with its own paging offset and expand control. A reload sends one
 * TVER4DataGetRequest whose response refills both lists. Tapping an expand control sends a request
 * for that list only, and its response appends the next page. onRequestFinish picks the parser by
 * request type, and initView must run before reloadData because reloading uses the views and data
 * manager it creates.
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
import jp.co.calsazo.tver.basis.data.api.v4.olympic.LiveGorinSearchDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.LiveGorinSearchDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.LiveSearchDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.LiveSearchDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER4DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER4DataGetResponse;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.customview.ListLiveView;

public class LiveTabSearchFragment extends AbsBaseFragment implements View.OnClickListener, DataManagerListener, ListLiveView.IBackScreenListener {
    /**
     * Bundle key for the keyword; onResume reads it back on every resume.
     */
    public static final String PARAM_KEY_SEARCH = "PARAM_KEY_SEARCH";
    private String mKeyWord;

    private ListLiveView searchResult, searchResultGorin;
    private TextView tvSearchTitle, tvKeySearch, tvGorin;
    private ConstraintLayout rlExpandvideo, rlExpandGorin;
    private LinearLayout llGorinList, llResultSearchList;
    private int mType = 0;
    /**
     * Tab name from the host activity, put into the no-data message that offers to go back.
     */
    private String mSceenName = "";
    /**
     * Offset for the next page of the main list: it starts at 0, each response replaces it, and a
     * value of -1 hides that list's expand control.
     */
    private int liveOffset = 0;
    /**
     * Separate paging offset for the open-gorin list, so the two lists page independently.
     */
    private int liveOffsetGorin = 0;
    protected OlympicDataManager olympicDataManager;

    public static LiveTabSearchFragment newInstance(String keyWord) {
        LiveTabSearchFragment fragment = new LiveTabSearchFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_KEY_SEARCH, keyWord);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_page_search_live;
    }

    @Override
    protected void initView(View v) {
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        // Registering this fragment routes every response it requests to onRequestFinish.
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
            // Re-reads the argument keyword on each resume, so coming back to this tab resets both
            // lists to the first page for that keyword.
            mKeyWord = getArguments().getString(PARAM_KEY_SEARCH, "");
        }
        reloadData(mKeyWord);
    }


    /**
     * Starts a fresh search. Both offsets go back to 0 first so that initParam asks for the first
     * page. The keyword must not be null, because initParam calls isEmpty on it.
     */
    public void reloadData(String keyWord) {
        this.mKeyWord = keyWord;
        liveOffset = 0;
        liveOffsetGorin = 0;
        tvKeySearch.setText(keyWord);
        tvSearchTitle.setText(getString(R.string.title_search_list_video));
        TVER4DataGetRequest req = new TVER4DataGetRequest();
        olympicDataManager.request(req, initParam(), true);
    }

    /**
     * Parameters for the combined first-page request, for example {text=swim, limit=10, offset=0,
     * apptype=tver}; an empty keyword sends no text filter.
     */
    private HashMap<String, String> initParam() {
        HashMap<String, String> param = new HashMap<>();
        if (!mKeyWord.isEmpty()) {
            param.put("text", mKeyWord);
        }
        param.put("limit", String.valueOf(10));
        param.put("offset", String.valueOf(liveOffset));
        param.put("apptype", "tver");
        return param;
    }

    /**
     * The main list pages with lives_limit and lives_offset under apptype tver, and the open-gorin
     * list pages with limit and offset under other_tver. For example, if the first page returned
     * offset 10 for the main list, a tap sends lives_limit=10 and lives_offset=10.
     */
    private HashMap<String, String> initLiveParam(boolean openGorin) {
        HashMap<String, String> param = new HashMap<>();
        if (!mKeyWord.isEmpty()) {
            param.put("text", mKeyWord);
        }
        if (!openGorin) {
            param.put("apptype", "tver");
            param.put("lives_limit", String.valueOf(10));
            param.put("lives_offset", String.valueOf(liveOffset));
        } else {
            param.put("apptype", "other_tver");
            param.put("limit", String.valueOf(10));
            param.put("offset", String.valueOf(liveOffsetGorin));
        }

        return param;
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_expand_result:
                LiveSearchDataGetRequest reqSearch = new LiveSearchDataGetRequest();
                olympicDataManager.request(reqSearch, initLiveParam(false), true);
                break;
            case R.id.rl_expand_gorin:
                LiveGorinSearchDataGetRequest reqSearchGorin = new LiveGorinSearchDataGetRequest();
                olympicDataManager.request(reqSearchGorin, initLiveParam(true), true);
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
        } else if (request instanceof LiveSearchDataGetRequest) {
            parseVideoLatest((LiveSearchDataGetResponse) dataResponse);
        } else if (request instanceof LiveGorinSearchDataGetRequest) {
            parseVideoLatestGorin((LiveGorinSearchDataGetResponse) dataResponse);
        }
    }


    /**
     * Shows both sections, sets the no-data messages from the current tab name and keyword, then
     * clears and refills each list, so a new search replaces the old results instead of extending
     * them. Each list's expand control follows the offset in this same response.
     */
    private void parseDataTVER4(TVER4DataGetResponse res) {
        llResultSearchList.setVisibility(View.VISIBLE);
        llGorinList.setVisibility(View.VISIBLE);
        searchResult.setBackScreenListener(this);
        searchResultGorin.setBackScreenListener(this);
        searchResult.setMessageNoData(context.getString(R.string.no_data_back_screen, mSceenName),
                context.getString(R.string.no_data_olympic, mKeyWord));
        searchResultGorin.setMessageNoData(context.getString(R.string.no_data_back_screen, mSceenName),
                context.getString(R.string.no_data_olympic, mKeyWord));

        searchResult.clearData();
        searchResult.addVideos(res.getLives());
        liveOffset = res.getLiveOffset();
        // -1 means there is no next offset, so the expand control is hidden; any other value keeps
        // it visible for the next tap.
        if (liveOffset == -1) {
            rlExpandvideo.setVisibility(View.GONE);
        } else {
            rlExpandvideo.setVisibility(View.VISIBLE);
        }

        searchResultGorin.clearData();
        liveOffsetGorin = res.getLiveGorinOffset();
        searchResultGorin.addVideos(res.getLiveGorin());
        if (liveOffsetGorin == -1) {
            rlExpandGorin.setVisibility(View.GONE);
        } else {
            rlExpandGorin.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends a further page to the main list. This path only ever hides the expand control, and
     * it is shown again only by the next full reload in parseDataTVER4.
     */
    private void parseVideoLatest(LiveSearchDataGetResponse res) {
        liveOffset = res.getLivesOffset();
        if (liveOffset == -1) {
            rlExpandvideo.setVisibility(View.GONE);
        }
        searchResult.addVideos(res.getLives());
    }


    /**
     * Same as parseVideoLatest, but for the open-gorin list and its own offset.
     */
    private void parseVideoLatestGorin(LiveGorinSearchDataGetResponse res) {
        liveOffsetGorin = res.getLivesGorinOffset();
        if (liveOffsetGorin == -1) {
            rlExpandGorin.setVisibility(View.GONE);
        }

        searchResultGorin.addVideos(res.getLivesGorin());
    }


    @Override
    public void onRequestError(DataRequest dataRequest) {

    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {

    }

    @Override
    public void onClickBackScreen() {
        ((OMainActivity) getActivity()).backScreen();
    }
}
