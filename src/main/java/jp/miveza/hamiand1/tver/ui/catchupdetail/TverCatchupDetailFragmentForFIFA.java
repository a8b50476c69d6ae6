/*
 * Shows a detail screen with a 16:9 header (image, title, play button with a watch-progress value,
 * up to five overlay images) above a list of lineup items, with two tabs that each load a
 * different special-detail feed. Selecting a tab or pulling to refresh stores the tab index in pos
 * and sends a SpecialDetailDataGetRequest through DetailDataManager. Only the response to the most
 * recent request is used. A matching response fills a fresh CatchupDetailData, which setMainData
 * draws into the header and refreshListData hands to the list adapter. The header's Catchup stays
 * in main so the play and share buttons can act on it later.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.special.SpecialDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.special.SpecialDetailDataGetResponse;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.tver.ui.videoplay.VideoInstance;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.CustomPlayImageView;

/**
 * Registers itself both as the listener for its own data manager's callbacks and as the click
 * handler for the header and tab views.
 */
public class TverCatchupDetailFragmentForFIFA extends AbsBaseListFragment implements DataManagerListener, View.OnClickListener {

    /**
     * Request types for tab index 0 and tab index 1; chooseRequest picks one of them from pos.
     */
    public static final String DAYS = "russia2018-days";
    public static final String TEAMS = "russia2018-teams";

    /**
     * Each shorter overload delegates to the five-argument form, with autoPlay false, position and
     * signature null, and preRollEnabled true.
     */
    public static TverCatchupDetailFragmentForFIFA newInstance(String href) {
        return newInstance(href, false, null, null, true);
    }

    public static TverCatchupDetailFragmentForFIFA newInstance(String href, boolean autoPlay) {
        return newInstance(href, autoPlay, null, null, true);
    }

    public static TverCatchupDetailFragmentForFIFA newInstance(String href, boolean autoPlay, String position, String signature) {
        return newInstance(href, autoPlay, position, signature, true);
    }

    public static TverCatchupDetailFragmentForFIFA newInstance(String href, boolean autoPlay, String position, String signature, boolean preRollEnabled) {

        TverCatchupDetailFragmentForFIFA containerFragment = new TverCatchupDetailFragmentForFIFA();

        // Values go into the arguments bundle rather than fields, so Android can restore them when
        // it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("href", href);
        bundle.putBoolean("auto_play", autoPlay);
        bundle.putString("position", position);
        bundle.putString("signature", signature);
        bundle.putBoolean("pre_roll_enabled", preRollEnabled);

        containerFragment.setArguments(bundle);

        return containerFragment;
    }

    private RecyclerView detail_recycler;
    private TverDetailSubAdapter adapter;
    protected DetailDataManager detailDataManager;

    private RelativeLayout catchup_detail_header;
    private ImageView catchup_detail_header_img;
    private CustomPlayImageView catchup_detail_play;
    private TextView catchup_detail_play_txt;
    private TextView catchup_detail_header_title;
    private RelativeLayout catup_transparent_header_img;
    private TextView detail_share;
    private LinearLayout tab_item1,tab_item2;
    private View tab_item1_view,tab_item2_view;
    private RelativeLayout catchup_detail_play_parent;
    private TextView tab_item1_txt,tab_item2_txt;
    private CatchupDetailData data;
    /**
     * Selected tab index, 0 or 1; any other value makes chooseRequest send nothing.
     */
    int pos=0;
    /**
     * The five overlay image slots in layout order; overlay i of main's overlay list is drawn into
     * slot i.
     */
    public ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
    private ImageView section_image1;

    /**
     * Header item from the last accepted response; null until the first one arrives, which is why
     * onClick and share check it.
     */
    Catchup main;
    private SpecialDetailDataGetResponse specialDetailDataGetResponse;
    /**
     * Latest request sent; onRequestFinish compares against it by identity, so a late response to
     * an earlier tab's request is dropped.
     */
    private DataRequest currentRequest;
    @Override
    protected void initView(View view) {
        detail_recycler = (RecyclerView)view.findViewById(R.id.detail_recycler);
        catchup_detail_header = (RelativeLayout)view.findViewById(R.id.catchup_detail_header);
        catchup_detail_header_img = (ImageView)view.findViewById(R.id.catchup_detail_header_img);
        section_image1  = (ImageView) view.findViewById(R.id.section_image1);
        catchup_detail_play = (CustomPlayImageView)view.findViewById(R.id.catchup_detail_play);
        catchup_detail_play_txt = (TextView)view.findViewById(R.id.catchup_detail_play_txt);
        catchup_detail_play_parent = (RelativeLayout)view.findViewById(R.id.catchup_detail_play_parent);
        catup_transparent_header_img = (RelativeLayout)view.findViewById(R.id.catup_transparent_header_img);
        catchup_detail_header_title = (TextView)view.findViewById(R.id.catchup_detail_header_title);
        detail_share = (TextView)view.findViewById(R.id.detail_share);
        tab_item1_view =view.findViewById(R.id.tab_item1_view);
        tab_item2_view =view.findViewById(R.id.tab_item2_view);
        tab_item1_txt = (TextView)view.findViewById(R.id.tab_item1_txt);
        tab_item2_txt = (TextView)view.findViewById(R.id.tab_item2_txt);
        tab_item1 = (LinearLayout)view.findViewById(R.id.tab_item1);
        tab_item2 = (LinearLayout)view.findViewById(R.id.tab_item2);


        // Cleared before refilling, so running initView again leaves no views from an earlier
        // layout at the front of the list.
        mask_Arr1.clear();
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image5));




        catchup_detail_play.setOnClickListener(this);
        detail_share.setOnClickListener(this);
        tab_item1.setOnClickListener(this);
        tab_item2.setOnClickListener(this);


        detail_recycler.setNestedScrollingEnabled(false);
        detail_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The application context keeps the manager from holding a reference to the activity.
        detailDataManager = new DetailDataManager(getActivity().getApplicationContext());
        detailDataManager.addDataManagerListener(this);
        // Sizes the header, then selectTab1 highlights the first tab and fires its request, so the
        // first load starts as soon as the views exist.
        setTable();
        selectTab1();
    }

    // keep the header at a 16:9 aspect ratio of the window width
    private void setTable(){
        int windowWigth = UIUtil.getWindowWigth(getContext());
        LinearLayout.LayoutParams linearLayout = ((LinearLayout.LayoutParams)catchup_detail_header.getLayoutParams());
        // Integer math, e.g. a 1080 px wide window gives 1080*9/16 = 607 px. The cast expects the
        // header's parent to be a LinearLayout.
        linearLayout.height = windowWigth*9/16;
        catchup_detail_header.setLayoutParams(linearLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_catch_detail_for_fifa;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads whichever tab is selected, using the pos value left by the last tab click.
        chooseRequest();
    }

    private void chooseRequest(){
        if(pos == 0){
            requestApi(DAYS);
        }
        else if(pos == 1){
            requestApi(TEAMS);
        }
    }

    private void requestApi(String type){

        // The spinner started here is stopped by refreshListData on success or by either error
        // callback.
        getRefreshView().setRefreshing(true);

        // A new container per request, so a response fills only this request's data and nothing
        // from the previous tab carries over.
        data = new CatchupDetailData();

        SpecialDetailDataGetRequest specialDetailDataGetRequest = new SpecialDetailDataGetRequest(type);
        currentRequest = specialDetailDataGetRequest;
        detailDataManager.request(specialDetailDataGetRequest);
    }


    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        if(response instanceof SpecialDetailDataGetResponse && request == currentRequest){
            if(response != null) {
                specialDetailDataGetResponse = ((SpecialDetailDataGetResponse) response);
                data.setMain((((SpecialDetailDataGetResponse) response).getMain()));
                List<Catchup> followList  = specialDetailDataGetResponse.getLineups();
                // Episodes are set only for a non-empty lineup list; otherwise the fresh container
                // keeps whatever it starts with.
                if (followList != null && followList.size() > 0) {
                    data.setEpisodes(followList);
                }
                // The header is drawn before the list so both show the same response.
                setMainData(data);
                refreshListData(data);
            }
        }
    }

    private void setMainData(CatchupDetailData data){
        main =  data.getMain();

        // Percentage of the main item already watched, from saved resume info; 0 when none is
        // stored.
        int progress = getProgressStatus(getContext(), main.getReferenceId());
        catchup_detail_play.setProgress(progress);

        // Shown by default, hidden for corner, feature and special items, and for catchup items
        // with a null or empty player string; any other type stays visible.
        this.catchup_detail_play_parent.setVisibility(View.VISIBLE);
        if(main.isTypeCorner() || main.isTypeFeature() || main.isTypeSpecial() ){
            this.catchup_detail_play_parent .setVisibility(View.GONE);
        }
        else if(main.isTypeCatchup()) {
            if(main.getPlayer() == null || main.getPlayer().length() == 0 ){
                this.catchup_detail_play_parent.setVisibility(View.GONE);
            }
        }

       // A null title leaves the previous text and visibility untouched.
       if(main.getTitle() != null){
           this.catchup_detail_header_title.setVisibility(View.VISIBLE);
           this.catchup_detail_header_title.setText(main.getTitle());
       }

        // With no player, the play icon goes INVISIBLE (keeping its space) and the text is pinned
        // to the parent's right edge; otherwise addRule with 0 removes that rule so the text
        // returns to its layout position.
        if(data.getMain().getPlayer() == null || data.getMain().getPlayer().length() == 0){
            catchup_detail_play.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams relativeLayout = ((RelativeLayout.LayoutParams)catchup_detail_play_txt.getLayoutParams());
            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            catchup_detail_play_txt.setLayoutParams(relativeLayout);
        } else {
            catchup_detail_play.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams relativeLayout = ((RelativeLayout.LayoutParams)catchup_detail_play_txt.getLayoutParams());
            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            catchup_detail_play_txt.setLayoutParams(relativeLayout);
        }

        // All five slots are emptied first, so overlays from a previous response don't linger when
        // the new one has fewer.
        for (ImageView mask : mask_Arr1) {
            mask.setImageDrawable(null);
        }

        ImageLoader.LoadImage(getContext(),data.getMain().getDefaultImageUrl(),catchup_detail_header_img);

        if(main.getOverlays() != null && main.getOverlays().size() > 0) {
            for (int i = 0; i < main.getOverlays().size(); i++) {
                Overlay overlay = main.getOverlays().get(i);
                // An overlay of type "soon" makes its slot non-clickable, but it is still shown
                // and loaded like the others.
                if(overlay.getType().equals("soon")){
                    mask_Arr1.get(i).setClickable(false);
                }
                mask_Arr1.get(i).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(getContext(), overlay.getLarge(), mask_Arr1.get(i));
            }

        }
    }

    private void refreshListData(CatchupDetailData data){
        getRefreshView().setRefreshing(false);
        // The adapter is built once and reused; each response only swaps its data list.
        if(adapter == null) {
            adapter = new TverDetailSubAdapter(getContext());
        }
        adapter.setDataList(data.getEpisodes());
        detail_recycler.setAdapter(adapter);
    }
    @Override
    public void onRequestError(DataRequest request) {
        // Errors only stop the spinner; the header and list keep the previous response's contents.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        getRefreshView().setRefreshing(false);
    }

    public int getProgressStatus(Context context, String referenceId) {
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(context, referenceId);

        if (resumeInfo != null) {
            // Float division then truncation, e.g. position 30000 and duration 120000 give
            // 0.25*100 = 25.
            int progress = (int) ((float) resumeInfo.getPosition() / (float) resumeInfo.getDuration() * 100);
            return progress;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; play does nothing until a response has set main.
        switch (v.getId()) {
            case R.id.catchup_detail_play:
                if(main != null)
                VideoInstance.startVideo(getContext(), main);
                break;
            case R.id.detail_share:
                share();
                break;
            case R.id.tab_item1:
                selectTab1();
                break;
            case R.id.tab_item2:
                selectTab2();
                break;

            default:
                break;
        }
    }
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The window width changes on rotation, so the header height is recomputed to stay 16:9.
        setTable();
    }



    /**
     * selectTab1 and selectTab2 mirror each other: the chosen tab gets white text and a visible
     * white underline, the other gets dark sky blue text and an INVISIBLE underline that keeps its
     * space, then the matching request is sent.
     */
    private void selectTab1(){
        pos=0;
        tab_item1_txt.setTextColor(getResources().getColor(R.color.white));
        tab_item1_view.setBackgroundColor(getResources().getColor(R.color.white));
        tab_item1_view.setVisibility(View.VISIBLE);
        tab_item2_view.setVisibility(View.INVISIBLE);
        tab_item2_txt.setTextColor(getResources().getColor(R.color.dark_sky_blue));
        chooseRequest();
    }
    private void selectTab2(){
        pos=1;
        tab_item2_txt.setTextColor(getResources().getColor(R.color.white));
        tab_item2_view.setBackgroundColor(getResources().getColor(R.color.white));
        tab_item2_view.setVisibility(View.VISIBLE);
        tab_item1_view.setVisibility(View.INVISIBLE);
        tab_item1_txt.setTextColor(getResources().getColor(R.color.dark_sky_blue));
        chooseRequest();
    }

    private void share() {
        if (main == null) {
            return;
        }
        String title = main.getTitle();
        String subtitle = main.getSubtitle();
        String media = main.getMedia();
        // The share link is the configured share prefix joined directly to the item's href; the
        // hashtag is null when the item has no ext data.
        String shareUrl = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getShareProduction() + main.getHref();
        String sharehashtag = main.getExt() != null ? main.getExt().getHashtag() : null;
        String imageUrl = main.getDefaultImageUrl();
        String pageMethod = "detail_share";

        CustomDialog.showShareDialog(getActivity(), getContext(), title, subtitle, media, shareUrl, sharehashtag,imageUrl,pageMethod);
    }


}
