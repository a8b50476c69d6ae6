/*
 * Loads medal data with one request and fills three sections: a two-column grid of medal videos, a
 * three-column grid of medalists and a medal ranking list. initView finds the views, registers the
 * fragment as listener on a new OlympicDataManager and sends a TVER6DataGetRequest while the
 * spinner shows. onRequestFinish hands the response to parseDataTVER6, which reveals the content
 * and then fills each section or shows that section's no-data label. Taps on a video go to the
 * hosting OMainActivity, and taps on a medalist either open a video there or open an external
 * link.
 */
package jp.miveza.hamiand1.olympic.tab_medal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER6DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER6DataGetResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedalMedalists;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedalRankings;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.adapter.ListVideoAdapter;

/**
 * The fragment is the listener for its own data manager, and each of the three callbacks returns
 * early once the fragment is detached.
 */
public class TabMedalOlpFragment extends AbsBaseFragment implements View.OnClickListener, DataManagerListener {

    private RecyclerView rc_medalist, rcvVideos, rc_medal_highlights;
    private Activity activity;
    /**
     * Created anew in each initView call, so every new view sends its own request.
     */
    protected OlympicDataManager olympicDataManager;
    private LoadingView loadingView;
    private LinearLayout lnContent, llRankingJPA,lnRankingHeader;
    private TextView mContent, mNumber1, mNumber2, mNumber3, mStt;
    private ImageView mAttention;
    private TextView tvNoDataMedalList,tvNoDataVideo,tvNoDataRanking;

    /**
     * Attaches an empty argument bundle; the screen's data comes from the request made in
     * initView.
     */
    public static TabMedalOlpFragment newInstance() {

        Bundle args = new Bundle();

        TabMedalOlpFragment fragment = new TabMedalOlpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        sendGA();
        rc_medalist = view.findViewById(R.id.rc_medalist);
        rcvVideos = view.findViewById(R.id.rcvVideos);
        rc_medal_highlights = view.findViewById(R.id.rc_medal_highlights);
        loadingView = view.findViewById(R.id.loadingView);
        lnContent = view.findViewById(R.id.ln_content);
        llRankingJPA = view.findViewById(R.id.ranking_11);
        mStt = view.findViewById(R.id.tv_stt);
        mContent = view.findViewById(R.id.tv_ranking_content);
        mNumber1 = view.findViewById(R.id.tv_number1);
        mNumber2 = view.findViewById(R.id.tv_number2);
        mNumber3 = view.findViewById(R.id.tv_number3);
        mAttention = view.findViewById(R.id.v_attention);
        tvNoDataMedalList = view.findViewById(R.id.tvNoDataMedalList);
        tvNoDataVideo = view.findViewById(R.id.tvNoDataVideo);
        tvNoDataRanking = view.findViewById(R.id.tvNoDataRanking);
        lnRankingHeader = view.findViewById(R.id.lnRankingHeader);
        activity = getActivity();


        // The application context is passed rather than the activity, and the listener is added
        // before the request so the reply's callback reaches this fragment.
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        olympicDataManager.addDataManagerListener(this);

        HashMap<String, String> pathValues = new HashMap<>();
        // Path values are keyed by name and held as strings, so the medal video limit is sent as
        // the text "4".
        pathValues.put("videos_medal_limit", "4");
        // The spinner stays visible until parseDataTVER6 or an error callback runs.
        loadingView.setVisibility(View.VISIBLE);


        TVER6DataGetRequest request = new TVER6DataGetRequest();
        olympicDataManager.request(request, pathValues, true);
    }

    /**
     * Shows the ranking list. When Japan's entry (country code JPN) is at index 10 or later, its
     * rank and its gold, silver and bronze counts are also copied into a separate row. The loop
     * stops at the first JPN entry whatever its index, so an entry at index 3 leaves that row
     * untouched and one at index 12 fills it. Every country code before the JPN entry is compared,
     * so each must be non-null.
     */
    private void initMedalHighlight(List<OlympicMedalRankings> items) {
        if (items != null && items.size() > 0) {
            tvNoDataRanking.setVisibility(View.GONE);
            for(int i = 0; i < items.size(); i++){
                OlympicMedalRankings item = items.get(i);
                if(item.getCountryCode().equals("JPN")){
                    if(i >= 10){
                        llRankingJPA.setVisibility(View.VISIBLE);
                        mStt.setText(item.getRank().toString());
                        mContent.setText(item.getCountryName());
                        mNumber1.setText(item.getGold().toString());
                        mNumber2.setText(item.getSilver().toString());
                        mNumber3.setText(item.getBronze().toString());

                    }
                    break;
                }

            }
            rc_medal_highlights.setLayoutManager(new LinearLayoutManager(context));
            MedalHighlightAdapter adapter = new MedalHighlightAdapter(context, items);
            rc_medal_highlights.setAdapter(adapter);
            rc_medal_highlights.setNestedScrollingEnabled(false);
        } else {
            lnRankingHeader.setVisibility(View.GONE);
            rc_medal_highlights.setVisibility(View.GONE);
            llRankingJPA.setVisibility(View.GONE);
            tvNoDataRanking.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays medalists out three per row, top to bottom, and routes taps to handleClickItemMedalist;
     * a null or empty list hides the grid and shows its no-data label.
     */
    private void initMedalist(List<OlympicMedalMedalists> items) {
        if (items != null && items.size() > 0) {
            tvNoDataMedalList.setVisibility(View.GONE);
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rc_medalist.setLayoutManager(manager);
            MedalistAdapter adapter = new MedalistAdapter(context, items);
            rc_medalist.setAdapter(adapter);
            // With nested scrolling off, the grid scrolls with its parent instead of on its own.
            rc_medalist.setNestedScrollingEnabled(false);
            adapter.setOnclickItemMedalist(new MedalistAdapter.ICLickMedalist() {
                @Override
                public void onclickItem(OlympicMedalMedalists item) {
                    handleClickItemMedalist(item);
                }
            });
        } else {
            rc_medalist.setVisibility(View.GONE);
            tvNoDataMedalList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Treats both a Java null and the literal text "null" as absent. A video id with no player
     * code opens that video in OMainActivity, which requires the host activity to be an
     * OMainActivity. A player code with no video id opens the item's link URL through an
     * ACTION_VIEW intent. When both or neither are present, the tap does nothing.
     */
    private void handleClickItemMedalist(OlympicMedalMedalists item) {
        if(item.getVideoId() != null && !item.getVideoId().equals("null") && (item.getPlayerCode() == null || item.getPlayerCode().equals("null"))){
            ((OMainActivity) getActivity()).gotoDetailVideo(item.getVideoId());

        }else if ((item.getVideoId() == null || item.getVideoId().equals("null")) && item.getPlayerCode() != null && !item.getPlayerCode().equals("null")){
            // A player code without a link URL also does nothing.
            if(item.getLinkUrl() != null){
                Uri uri = Uri.parse(item.getLinkUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);

            }


        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tab_medal_olp;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Callbacks can arrive after the fragment is detached, when its views and context are no
        // longer usable, so they are dropped.
        if (!isAdded()) return;
        // Only TVER6 replies are handled, and the cast relies on the manager pairing that request
        // with a TVER6DataGetResponse.
        if (request instanceof TVER6DataGetRequest) {
            TVER6DataGetResponse res = (TVER6DataGetResponse) response;
            parseDataTVER6(res);
        }
    }

    /**
     * Hides the spinner, shows the content and fills the videos, then the medalists, then the
     * ranking. A null or empty video list hides the video grid and shows its label. getMedals() is
     * read twice without a check, so it must be non-null.
     */
    private void parseDataTVER6(TVER6DataGetResponse res) {
        lnContent.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        rcvVideos.setLayoutManager(new GridLayoutManager(context,2));
        rcvVideos.setNestedScrollingEnabled(false);

        if(res.getVideoMedals() != null && res.getVideoMedals().size() > 0){
            tvNoDataVideo.setVisibility(View.GONE);
            // The adapter is built with the RecyclerView itself and gets its click listener before
            // the videos are added and it is attached.
            ListVideoAdapter adapter = new ListVideoAdapter(context, rcvVideos);
            adapter.setListVideoListener(new ListVideoAdapter.IListVideoListener() {
                @Override
                public void onClickVideo(OlympicVideo item) {
                    ((OMainActivity)getActivity()).gotoDetailVideo(item.getVideoId());
                }
            });
            adapter.addVideos(res.getVideoMedals());
            rcvVideos.setAdapter(adapter);
        }else{
            rcvVideos.setVisibility(View.GONE);
            tvNoDataVideo.setVisibility(View.VISIBLE);
        }
        initMedalist(res.getMedals().getMedalList());

        initMedalHighlight(res.getMedals().getRankings());
    }

    @Override
    public void onRequestError(DataRequest request) {
        // On an error only the spinner is hidden; unlike parseDataTVER6, this path does not make
        // the content container visible.
        if (!isAdded()) return;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // A session expiry is handled the same way as a plain error.
        if (!isAdded()) return;
        loadingView.setVisibility(View.GONE);
    }

    private void sendGA(){
    }
}
