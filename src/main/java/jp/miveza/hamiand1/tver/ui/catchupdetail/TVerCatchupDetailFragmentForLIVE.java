/*
 * Shows the detail page of one live or simultaneous-stream item with an inline video player, and
 * re-fetches that detail every sixty seconds while the page is visible. initView builds the views,
 * adds the player fragment and calls requestData. onRequestFinish copies each detail response into
 * a fresh CatchupDetailData and passes it to refreshData, which resolves the main item's my-list
 * state, fills the header and then calls refreshNoGAData for everything else. Playback starts
 * through VideoFragmentInstance, which calls back into loadVideoContent and the other
 * IPlayvideoStart methods. Rotation, full-screen and cast events all resize the same player and
 * header containers through setTable, setPlayFullScreen and setPlayNotFullScreen.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;
import com.newrelic.videoagent.NewRelicVideoAgent;
import com.newrelic.videoagent.trackers.Exo2TrackerBuilder;

import io.repro.android.Repro;
import io.repro.android.tracking.AddToWishlistProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupsCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.episode.EpisodeDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.live.LiveDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.special.SpecialDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertCheckRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Ext;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.model.OnDemand;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Social;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.co.calsazo.tver.basis.model.top.Note;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment;
import jp.co.zenneno.videoplayerlib.fragment.MessageDialogFragment;
import jp.co.zenneno.videoplayerlib.listener.BCPlayerEventListener;
import jp.co.zenneno.videoplayerlib.listener.BCVideoEventListener;
import jp.co.zenneno.videoplayerlib.model.AdInfo;
import jp.co.zenneno.videoplayerlib.model.BCAdEvent;
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent;
import jp.co.zenneno.videoplayerlib.model.ErrorCode;
import jp.co.zenneno.videoplayerlib.model.QualityType;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.co.zenneno.videoplayerlib.model.ShareType;
import jp.co.zenneno.videoplayerlib.model.VideoControllerType;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.cast.castplayer.ChromeCastManager;
import jp.miveza.hamiand1.cast.model.CustomData;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tools.ShareDetailUtils;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.GridItemAdapter;
import jp.miveza.hamiand1.tver.adapter.GridItemOneAdapter;
import jp.miveza.hamiand1.tver.adapter.SpecialSwitchLinksAdapter;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.FragmentUtils;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.IPlayvideoStart;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.tver.ui.top.TVerTopFragment;
import jp.miveza.hamiand1.tver.ui.top.TVerTopRootFragment;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveRootFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.tver.ui.tvprogram.fragment.TVerProgramFragment;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.CustomPlayImageView;
import jp.miveza.hamiand1.widget.TverTextHeader;

/**
 * 選択されたライブコンテンツの詳細画面。
 */
public class TVerCatchupDetailFragmentForLIVE extends AbsBaseListFragment implements OnClickListener, DataManagerListener,
        OnLikeStatusListener, ChromeCastManager.CastSessionListener, IPlayvideoStart {

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_catch_detail_one;
    }

    @Override
    protected void initView(View view) {

        // Every view looked up here is read later by refreshData, refreshNoGAData and the layout
        // methods. A view that is moved out of the layout must be null-checked in those places
        // too, because they dereference these fields without checks.
        viewHolder = view;
        catchup_main_list = view.findViewById(R.id.catchup_links_constraint_layout);
        tverTextHeader= view.findViewById(R.id.tverTextHeader);
        catchup_detail_header_txttwo = view.findViewById(R.id.catchup_detail_header_txt_second);
        catchup_header_onlyshare=view.findViewById(R.id.catchup_header_share_for_special);
        catchup_ad_text = view.findViewById(R.id.catchup_ad_text);
        catchup_detail_header = view.findViewById(R.id.catchup_detail_header);
        catchup_detail_header_video = view.findViewById(R.id.catchup_detail_header_video);
        catchup_detail_two_ad_icon = view.findViewById(R.id.catchup_detail_two_ad_icon);
        catchup_detail_gridview_divider = view.findViewById(R.id.catchup_detail_gridview_divider);
        catchup_detail_note_divider = view.findViewById(R.id.catchup_detail_note_divider);
        catchup_header_txtsix_linear = view.findViewById(R.id.catchup_link_mylist_first_line);
        section_image1 = view.findViewById(R.id.section_image1);
        catch_detail_overplay = view.findViewById(R.id.catch_detail_overplay);
        catchup_detail_note_show = view.findViewById(R.id.catchup_detail_note_show);
        scrollview = view.findViewById(R.id.detail_scrollview);
        programGridView = view.findViewById(R.id.catchup_detail_gridview);
        programGridViewOne = view.findViewById(R.id.catchup_detail_gridviewone);
        headerMediaImg = view.findViewById(R.id.catchup_detail_header_img);
        playerContainer = view.findViewById(R.id.bc_video_player_fragment11);
        companionAdFrame = view.findViewById(R.id.companion_ad_frame_layout);
        headerMediaTxT = view.findViewById(R.id.catchup_detail_media);

        detail_collection = view.findViewById(R.id.catchup_link_mylist_icon);
        headerTitleTxT = view.findViewById(R.id.catchup_detail_header_txt_first);
        catchup_header_txtsix =view.findViewById(R.id.catchup_link_add_mylist);
        headerSubTxT = view.findViewById(R.id.catchup_subtitle);
        headerSubtitleTxT = view.findViewById(R.id.catchup_detail_subtitle);
        ll_copyright = view.findViewById(R.id.ll_copyright);
        detail_copyright = view.findViewById(R.id.detail_copyright);
        catchup_detail_sub = view.findViewById(R.id.catchup_detail_sub);
        catchup_recommend_linear = view.findViewById(R.id.catchup_recommend_linear);
        headerNoteTxT = view.findViewById(R.id.catchup_detail_note);
        headerNoteImg = view.findViewById(R.id.catchup_detail_note_show);
        headerMylistTxT = view.findViewById(R.id.catchup_detail_mylist);
        headerExtCatchTxT = view.findViewById(R.id.catchup_detail_header_ext_catch);
        section_caption = view.findViewById(R.id.section_content_caption);
        headerExpireTxT = view.findViewById(R.id.catchup_detail_expire);
        headerEpisodeLinear = view.findViewById(R.id.catchup_detail_episode_linear);
        scrollLinear = view.findViewById(R.id.catchup_detail_tab_scrolllinear);
        headerExtCatchDownRelat = view.findViewById(R.id.catchup_link_mylist_layout);
        onDemandTxT = view.findViewById(R.id.catchup_detail_two_txtfour);
        onDemandAdImg = view.findViewById(R.id.catchup_detail_two_ad);
        onDemandAdShareOne = view.findViewById(R.id.catchup_detail_two_shareone);
        onDemandAdShareTwo = view.findViewById(R.id.catchup_detail_two_sharetwo);
        onDemandAdShareThree = view.findViewById(R.id.catchup_detail_two_sharethree);
        shareTxT = view.findViewById(R.id.catchup_link_share);
        mainUrlTxT = view.findViewById(R.id.catchup_link_official);
        mainUrlIMG = view.findViewById(R.id.catchup_link_official_gorin);
        catchup_recommend = view.findViewById(R.id.catchup_recommend);
        main_sns_ad = view.findViewById(R.id.main_sns_ad);
        customPlayImageView = view.findViewById(R.id.catchup_detail_play);
        catchupDetailNotify = view.findViewById(R.id.catchup_detail_notify);
        catchupDetailNotifyParent = view.findViewById(R.id.catchup_detail_notify_parent);
        catchup_detail_play_txt = view.findViewById(R.id.catchup_detail_play_txt);
        catchup_detail_play_parent = view.findViewById(R.id.catchup_detail_play_parent);
        catchup_detail_note_down = view.findViewById(R.id.catchup_detail_note_down);
        catup_transparent_header_img = view.findViewById(R.id.catup_transparent_header_img);
        specialLinksRecycler = view.findViewById(R.id.special_links_recycler);
        program_detail_person = view.findViewById(R.id.program_detail_person);
        program_detail_tab_scrollview = view.findViewById(R.id.program_detail_tab_scrollview);
        detail_for_fifa_img = view.findViewById(R.id.detail_for_fifa_img);
        guide3_image = view.findViewById(R.id.guide3);
        catchup_linear = view.findViewById(R.id.catchup_description_linear_layout);
        catchup_link = view.findViewById(R.id.catchup_link_official_layout);

        // The list is cleared first so that a rebuilt view never keeps image views from an earlier
        // layout. refreshNoGAData shows overlay number i in entry i of this list, so the order of
        // these adds fixes which image slot each overlay uses.
        mask_Arr1.clear();
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image5));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image5));
        tverTextHeader.showBack(true);

        // Each listener set here is this fragment, so every tap lands in onClick, which switches
        // on the view id. A view that gets a listener here needs a matching case there, or the tap
        // falls through to the default branch and does nothing.
        customPlayImageView.setOnClickListener(this);
        catchupDetailNotify.setOnClickListener(this);
        shareTxT.setOnClickListener(this);
        catchup_header_onlyshare.setOnClickListener(this);
        mainUrlTxT.setOnClickListener(this);
        mainUrlIMG.setOnClickListener(this);
        onDemandAdShareOne.setOnClickListener(this);
        onDemandAdShareTwo.setOnClickListener(this);
        onDemandAdShareThree.setOnClickListener(this);
        catchup_header_txtsix_linear.setOnClickListener(this);

        catch_decommend = view.findViewById(R.id.catch_decommend);
        ad_parent_linear = view.findViewById(R.id.ad_parent_linear);
        onDemandAdUrlRelat = view.findViewById(R.id.catchup_detail_ondemand_url);
        onDemandAdUrlRelat.setOnClickListener(this);
        headerNoteImg.setOnClickListener(this);
        guide3_image.setOnClickListener(this);
        detail_for_fifa_img.setOnClickListener(this);
        // Hidden at first. setTable, called near the end of this method, shows the body again at
        // once for portrait and for a tablet in landscape with nothing playing. refreshData also
        // shows it once a main item arrives, so only the phone landscape path keeps it hidden.
        scrollview.setVisibility(View.INVISIBLE);

        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(getActivity().getApplicationContext());
        // Records whether the guide overlay has been shown before. The result is read further
        // down, so the overlay appears only on the first visit to this page type.
        boolean check = settingLocalStorageManager.checkPageGuidePopupWatched(PAGE_GUIDE_POPUP_NAME);

        // The listener is created here but not enabled. setTable enables it on tablets, and
        // loadVideoContent enables it five seconds after a video is loaded, so on phones the
        // sensor drives the layout only once playback has begun.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {

                // Sensor changes are ignored in five cases: within five seconds of a full-screen
                // tap, within one second of the previous handled change, under system rotation
                // lock, while no video is open, and while the orientation is unknown.
                if(isFullScreenBtnClickOrientationChange || isOrientationChange || UIUtil.isRotationLock(MainTabActivity.mainTabActivity) || isCloseVideo
                        || orientation == OrientationEventListener.ORIENTATION_UNKNOWN){
                    return;
                }
                // This flag is set here and cleared one second later, which lets at most one
                // sensor change per second through. Without it, readings that hover near a range
                // boundary would flip the layout many times in a row.
                isOrientationChange = true;

                // The raw degree value decides the layout. For example, 260 is landscape and 10 is
                // portrait, as decided by isPortrait below.
                boolean isPortrait = isPortrait(orientation);
                // Tablets get SCREEN_ORIENTATION_SENSOR, so the system follows any rotation.
                // Phones are locked to the landscape or the portrait sensor family that matches
                // the reading, so they can still flip within that family but not leave it.
                if (UIUtil.isTabletDevice()) {
                    ((MainTabActivity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    if (!isPortrait) {
                        ((MainTabActivity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else {
                        ((MainTabActivity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }
                }

                // setTable gets the same raw degree value and runs it through isPortrait again, so
                // the layout and the requested orientation always agree.
                setTable(orientation);

                // The one-second delay is the debounce window described above. Shortening it lets
                // fast successive sensor readings through.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isOrientationChange = false;
                    }
                },1000);

            }
        };

        // This fragment is registered as a cast session listener so that onSessionStarted and
        // onSessionEnding reach it. onDestroy removes the listener again.
        chromeCastManager = TVerApplication.getChromeCastManager();
        chromeCastManager.addListener(this);

        chromeCastManager.setIShiftLayoutMiniControl(new ChromeCastManager.IShiftLayoutMiniControl() {
            @Override
            public void onShiftLayoutMiniControl(boolean isHide) {
                // The flag is inverted when it is passed on: hiding the mini control calls
                // changePositionOfCast(false), and showing it calls changePositionOfCast(true).
                changePositionOfCast(!isHide);
            }
        });

        // プレイヤー表示用のフラグメント作成。
        bcVideoPlayerFragment = new BCVideoPlayerFragment();
        // Both listeners are the anonymous fields defined further down. playerEventListener
        // handles close, share, full-screen and companion-ad callbacks. videoEventListener records
        // playback and ad state, and setTable reads that state.
        bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
        bcVideoPlayerFragment.setVideoEventListener(videoEventListener);
        // The player is added through the activity's platform FragmentManager, not this fragment's
        // child manager, because BCVideoPlayerFragment goes into an android.app
        // FragmentTransaction. onDestroy removes it through the same manager.
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.add(R.id.bc_video_player_fragment11, bcVideoPlayerFragment);
        transaction.commit();

        // The watched flag is saved as soon as the overlay is shown, so later visits skip it even
        // if it is never tapped. The guide3 case in onClick hides it.
        if (!check) {
            settingLocalStorageManager.saveWatchedPageGuidePopup(PAGE_GUIDE_POPUP_NAME);
            guide3_image.setVisibility(View.VISIBLE);
        }

        if (UIUtil.isLandscape()) {
            setTable(90);
        }else {
            setTable(0);
        }

        // This is the first fetch. startPollingAPI repeats it every minute while the page is
        // visible.
        requestData();

    }

    /**
     * Picks one of three layouts from a sensor degree value: a portrait page with the inline
     * player, a tablet landscape page that keeps the scroll body when nothing is playing, or
     * full-screen landscape. It returns at once when the fragment has no context, because every
     * later step needs resources or the activity.
     */
    private void setTable(int orientation) {

        if (getContext() == null){
            return;
        }

        if (isPortrait(orientation)) {
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
            tverTextHeader.setVisibility(View.VISIBLE);
            setCastVisiable(true);
            scrollview.setVisibility(View.VISIBLE);

            // getHigthOfVideo supplies the inline player height. The companion ad frame is sized
            // with portrait proportions.
            setCatchupLayout(getHigthOfVideo());
            setLayoutCompanionFrame(false);
        }else {

            // A tablet in landscape keeps the page beside the player only while no video or ad is
            // playing. That means mVideoEvent is null or not LOADED, START or RESUME, and mAdEvent
            // is null or not START or RESUME. For example, after a video PAUSE event a rotation
            // keeps the page, but during START it goes full screen.
            if (UIUtil.isTabletDevice() && (mVideoEvent == null || (BCVideoEvent.LOADED != mVideoEvent && BCVideoEvent.START != mVideoEvent && BCVideoEvent.RESUME != mVideoEvent))
                    && (mAdEvent == null || (BCAdEvent.START != mAdEvent && BCAdEvent.RESUME != mAdEvent))) {
                setCastVisiable(true);
                scrollview.setVisibility(View.VISIBLE);
                // Worked example: with a landscape width of 2000, height = (2000 - 200) / 2 = 900
                // and width = 900 * 16 / 9 = 1600. Multiplying before dividing keeps the integer
                // result at 16:9.
                int height = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
                int width = height * 16 / 9;

                // Two parameter classes are built because each one must match the parent layout of
                // the view it is given. The player container takes RelativeLayout parameters, and
                // both header containers take LinearLayout parameters.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

                playerContainer.setLayoutParams(layoutParams);
                playerContainer.invalidate();

                catchup_detail_header_video.setLayoutParams(params);
                catchup_detail_header_video.invalidate();

                catchup_detail_header.setLayoutParams(params);
                catchup_detail_header.invalidate();

                setLayoutCompanionFrame(true);
            } else {
                ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
                ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
                setCastVisiable(false);
                scrollview.setVisibility(View.GONE);
                tverTextHeader.setVisibility(View.GONE);

                // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the player and
                // headers fill the full height in this full-screen branch.
                setCatchupLayout(-1);

                // Landscape is requested explicitly here. On phones, the sensor listener set up in
                // initView can later switch this to SENSOR_LANDSCAPE or SENSOR_PORTRAIT.
                MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // Tablets re-enable the orientation listener every time a layout is applied. Phones enable
        // it only in loadVideoContent.
        if (UIUtil.isTabletDevice()) {
            orientationEventListener.enable();
        }
        // Tablets give the multi-angle button a fixed width of 300dp and set the recommendation
        // grid to 5 columns in landscape or 4 in portrait. Phones stretch the button to full width
        // and keep the grid's column count from the layout.
        ViewGroup.LayoutParams layoutParams = detail_for_fifa_img.getLayoutParams();
        if (UIUtil.isTabletDevice()) {
            layoutParams.width = ScreenUtils.dip2px(getContext(), 300);
            if (UIUtil.isLandscape()) {
                programGridViewOne.setNumColumns(5);
            }else {
                programGridViewOne.setNumColumns(4);
            }
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        detail_for_fifa_img.setLayoutParams(layoutParams);

        // main is still null before the first response arrives, so this check is skipped on the
        // very first call. The cast button is only ever disabled here when the item does not allow
        // casting; it is never re-enabled.
        if (main != null) {
            if (!main.getCast()) {
                setCastEnable(false);
            }
        }

    }

    /**
     * Applies one height at full width to the player container and to both headers, so the
     * thumbnail header and the video header fill the same slot. Passing -1 makes all three match
     * the parent's height.
     */
    private void setCatchupLayout(int height) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        playerContainer.setLayoutParams(layoutParams);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(params);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(params);
        catchup_detail_header.invalidate();

    }


    private void requestData() {
        // A new CatchupDetailData is made for each request, so a response never fills the object
        // from an earlier poll. href may already have been replaced by a redirect in
        // onRequestFinish before this runs again.
        data = new CatchupDetailData();
        DetailDataGetRequest request = new DetailDataGetRequest(href);
        detailDataManager.request(request);
    }

    /**
     * This is the first half of every display pass, and it runs for each detail response,
     * including each minute's poll. The main item is resolved again through MyListDataManager:
     * that check request returns its response at once, and getCatchup gives the item marked with
     * its my-list state.
     */
    public void refreshData(final CatchupDetailData been) {


        this.been = been;
        // The my-list button is re-enabled on every refresh, so a poll also ends any disabled
        // state left by a toggle that never got an answer.
        catchup_header_txtsix_linear.setEnabled(true);
        myCatchupCheckRequest = new MyCatchupCheckRequest(been.getMain());

        main = myListDataManager.request(myCatchupCheckRequest).getCatchup();

        // When the item cannot be resolved, the share link is hidden and the app moves to the home
        // tab at the fixed path "/simul/ntv". None of the views below are filled in that case.
        if (main == null){
            shareTxT.setVisibility(View.INVISIBLE);
            if (getActivity() != null){
                ((MainTabActivity)getActivity()).toHomeAndTab("/simul/ntv");
            }
            return;
        }

        if (!main.getCast()) {
            setCastEnable(false);
        }

        scrollview.setVisibility(View.VISIBLE);
        catchupDetailNotifyParent.setVisibility(View.GONE);

        // An empty player string means the stream has not started yet. In that case any playing
        // video is stopped and the play area is hidden. A non-empty player string shows the play
        // button.
        if (main.getPlayer() != null && main.getPlayer().length() != 0) {
            catchup_detail_play_parent.setVisibility(View.VISIBLE);
        }else {
            stopPlayVideo();
            catchup_detail_play_parent.setVisibility(View.GONE);
        }

        if (main.getTitle() != null) {
            headerTitleTxT.setVisibility(View.VISIBLE);
            headerTitleTxT.setText(main.getTitle());
            tverTextHeader.setTitle(main.getTitle());
        }

        // A placeholder banner fills the companion frame until the player supplies a real
        // companion view through notifyCompanionAdView.
        if (isShowCompanion()) {
            addCompanionDefault();
        }

        // onlyDetailGA is cleared after the first pass, so the screen-view and detail events go
        // out once per fragment instance and are not re-sent on every one-minute poll.
        if (onlyDetailGA) {

            // Google Analytics
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    "LIVE番組詳細",
                    "LIVE番組詳細表示",
                    main.getTitle() + " " + main.getType(),
                    "LIVE番組詳細 " + href
            );

            // Firebase Analytics
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    FirebaseAnalyticsEvent.SCREENVIEW_CHANNELGUIDEDETAIL_DELIVER,
                    null,
                    null,
                    null,
                    FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
            );

            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_DETAIL_CLICK,
                    "LIVE番組詳細",
                    "LIVE番組詳細表示",
                    main.getTitle() + " " + main.getSubtitle(),
                    FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
            );

            onlyDetailGA = false;
        }

        // temp mirrors the item's my-list registration. The my-list case in onClick chooses delete
        // or add from it, and each MyListDataResponse that answers a toggle flips it.
        temp = main.isMyListRegistered();
        if (temp) {
            detail_collection.setVisibility(View.VISIBLE);
            detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_on_catchup_column));
            catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_delete));
        } else {
            detail_collection.setVisibility(View.VISIBLE);
            detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_off_catchup_detail));
            catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_add));
        }

        // count is seeded from the server's my-list count. After that it only changes locally, by
        // one per successful toggle, until the next response carries a new value.
        if (been.getMyList() != null) {
            count = been.getMyList().getCount();
            headerExtCatchDownRelat.setVisibility(View.VISIBLE);
            headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
        }

        // The rest of the page is filled by refreshNoGAData. onRequestFinish also calls it on its
        // own for my-list responses that do not come from the header toggle.
        refreshNoGAData();

    }

    private boolean isShowCompanion() {
        // True only when the service passes Utils.checkNotNull, the service is neither "ts_gorin"
        // nor "ts_nhk", the player is not "tverlive", and the item is neither live nor simul. It
        // dereferences main.getPlayer(), so it must only be called once main is set.
        return Utils.checkNotNull(main.getService()) && !main.getService().equals("ts_gorin") && !main.getService().equals("ts_nhk") && !main.getPlayer().equals("tverlive")
               && !main.isBoolLive() && !main.isSimul();
    }

    public void refreshNoGAData() {
        // The main item is resolved again here so that this method also works when called alone
        // from onRequestFinish. Unlike refreshData, a null item just ends the method without
        // leaving the page.
        myCatchupCheckRequest = new MyCatchupCheckRequest(been.getMain());

        main = myListDataManager.request(myCatchupCheckRequest).getCatchup();

        if (main == null){
            return;
        }

        // A start time passed in the arguments wins. The item's start time is used only when the
        // argument was null or empty, and once set, startTime stays fixed across polls.
        if ((startTime == null || startTime.equals("")) && main.getStartTime() != null && main.getStartTime().length() > 0) {
            startTime = main.getStartTime();
        }

        // Items with the "tverlive" player take their progress from the item itself. All others
        // use the saved resume position as a percentage from getProgressStatus; for example, a
        // resume point at 30 s of a 120 s video gives 25.
        if (main.getPlayer().equals("tverlive")) {
            customPlayImageView.setProgress((float) this.main.getProgress());
        }else{
            int progress = getProgressStatus(getContext(), this.main.getReferenceId());
            customPlayImageView.setProgress(progress);
        }

        ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), section_image1);
        // Overlay i goes into image slot i of mask_Arr1. An overlay of type "soon" also makes the
        // main image unclickable.
        if (!(this.main.getOverlays() == null) && this.main.getOverlays().size() > 0 ) {

            for (int i = 0; i < this.main.getOverlays().size(); i++) {
                Overlay overlay = this.main.getOverlays().get(i);

                if (overlay.getType().equals("soon")) {
                    section_image1.setClickable(false);
                }
                this.mask_Arr1.get(i).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(getContext(), overlay.getLarge(), this.mask_Arr1.get(i));
            }
        }

        if (this.main.getSubtitle() != null) {
            this.headerSubTxT.setVisibility(View.VISIBLE);
            if (this.main.getExt() != null && this.main.getExt().getIsCaption()) {
                this.section_caption.setVisibility(View.VISIBLE);
            } else {
                this.section_caption.setVisibility(View.GONE);
            }
            this.headerSubTxT.setText(this.main.getSubtitle());
        }
        // The add and delete requests are built around the programId and personId list fields. The
        // my-list case in onClick sends whichever one matches temp.
        this.myListDataAddRequest = new MyListDataAddRequest(this.programId, this.personId);
        this.myListDataDeleteRequest = new MyListDataDeleteRequest(this.programId, this.personId);

        // When the item has a my-list id, the lists are reduced to that one program id. Without an
        // id, the my-list row is hidden.
        if (main.getMylistId() != null && main.getMylistId().length() > 0) {
            programId.clear();
            personId.clear();
            programId.add(main.getMylistId());
        }else {
            headerExtCatchDownRelat.setVisibility(View.INVISIBLE);
        }

        Ext ext = this.main.getExt();
        if (ext != null) {

            // Both candidate URLs are checked, and the main URL is assigned last, so it wins. For
            // example, with both set webUrl is the main URL; with only a stats URL it is the stats
            // URL. The official-site click opens a main URL externally and otherwise opens webUrl
            // in the in-app browser.
            mainUrl = this.main.getUrl();
            String statsUrl = ext.getStatsUrl();
            if (!Utils.checkNotNull(mainUrl) && !Utils.checkNotNull(statsUrl)) {
                this.mainUrlTxT.setVisibility(View.INVISIBLE);
            } else {
                if (Utils.checkNotNull(statsUrl)) {
                    webUrl = statsUrl;
                }
                if (Utils.checkNotNull(mainUrl)) {
                    webUrl = mainUrl;
                }
                this.mainUrlTxT.setVisibility(View.VISIBLE);
            }

            // A site catch line switches the link label to detail_site_one. A stats URL then
            // overrides that label with detail_site_FIFA, because it is checked afterwards.
            if (Utils.checkNotNull(ext.getSiteCatch())) {
                headerExtCatchTxT.setVisibility(View.VISIBLE);
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_one));
                headerExtCatchTxT.setText(this.main.getExt().getSiteCatch());
            }

            if (Utils.checkNotNull(ext.getStatsUrl())) {
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_FIFA));
            }

            // The multi-angle button appears only when the item has that URL. Tapping it passes
            // the same URL to toInnerFIFAWeb.
            if (Utils.checkNotNull(ext.getMultiangleVideoUrl())) {

                detail_for_fifa_img.setVisibility(View.VISIBLE);

            }

        }

        // When neither the my-list row nor the site link is visible, the whole links block
        // collapses and a standalone share button shows. The check sees only the visibility set so
        // far; the URL block further down can still change mainUrlTxT afterwards.
        if (headerExtCatchDownRelat.getVisibility() != View.VISIBLE
                && this.mainUrlTxT.getVisibility() != View.VISIBLE) {
            catchup_main_list.setVisibility(View.GONE);
            catchup_header_onlyshare.setVisibility(View.VISIBLE);
        }

        if (ext != null
                && Utils.checkNotNull(ext.getExtCatch())) {
            catchup_detail_sub.setVisibility(View.VISIBLE);
            headerSubtitleTxT.setText(main.getExt().getExtCatch());
        }

        ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), headerMediaImg);

        // Before streaming starts, a known start time can offer an on-air alert. For example, a
        // start at 20:00 checked at 19:30 gives limit = 1,800,000 ms, which is above 0. The alert
        // is offered only for simul items that have a network id and a title that
        // checkAlertEnabled accepts.
        if (main.getPlayer().length() == 0) {
            if (startTime != null && startTime.length() != 0) {

                long startTimeLong = DateUtil.getTiemMillis(startTime);
                long limit = startTimeLong - System.currentTimeMillis();
                if (main.isSimul() && limit > 0 && main.getNetworkId() != null && checkAlertEnabled(main)) {
                    setAlertStatus();
                }

            } else {
                // With no start time, the play image is hidden and the subtitle's right margin is
                // set to its left margin, with a 20dp bottom margin, so the text takes the freed
                // space.
                customPlayImageView.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams paramTxt = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
                paramTxt.rightMargin = paramTxt.leftMargin;
                paramTxt.bottomMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 20);
                headerSubTxT.setLayoutParams(paramTxt);
            }
        }


        // メディア名を表示。
        if (main.getMedia().length() > 0 || main.getDate().length() > 0) {
            // Media and date are joined with one space. When the media is empty, only the date is
            // shown. Both getters are dereferenced here, so neither may return null.
            headerMediaTxT.setVisibility(View.VISIBLE);
            if (main.getMedia().length() > 0) {
                headerMediaTxT.setText(main.getMedia() + " " + main.getDate());

            }else {
                headerMediaTxT.setText(main.getDate());
            }
        }

        shareTxT.setVisibility(View.VISIBLE);

        // A main URL makes the site link visible. For the "ts_gorin" service the link is shown as
        // a logo image instead of text. When that service has no my-list id, the my-list row is
        // removed and the share link copies the logo's width.
        if (Utils.checkNotNull(main.getUrl())) {

            mainUrlTxT.setVisibility(View.VISIBLE);

            String service = main.getService();
            if (Utils.checkNotNull(service) && service.equals("ts_gorin")) {
                if (main.getMylistId() != null && main.getMylistId().length() > 0) {
                    programId.clear();
                    personId.clear();
                    programId.add(main.getMylistId());
                }else {
                    headerExtCatchDownRelat.setVisibility(View.GONE);
                    LinearLayout.LayoutParams paramTxt = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
                    paramTxt.rightMargin = paramTxt.leftMargin;
                    headerSubTxT.setLayoutParams(paramTxt);

                    ConstraintLayout.LayoutParams paramImg = (ConstraintLayout.LayoutParams) mainUrlIMG.getLayoutParams();
                    ConstraintLayout.LayoutParams paramShare = (ConstraintLayout.LayoutParams) shareTxT.getLayoutParams();
                    paramShare.width = paramImg.width;
                    shareTxT.setLayoutParams(paramShare);

                }
                ImageLoader.LoadImage(getContext(), main.getDefaultLogoUrl(), mainUrlIMG);
                mainUrlIMG.setVisibility(View.VISIBLE);
                mainUrlTxT.setVisibility(View.INVISIBLE);
            } else {
                mainUrlIMG.setVisibility(View.GONE);
            }
        } else {
            mainUrlIMG.setVisibility(View.INVISIBLE);
        }

        // Only the first note's text is shown. Any further notes are ignored.
        List<Note> notes = main.getNotes();
        String noteStr = null;
        if (notes != null && notes.size() > 0) {
            noteStr = notes.get(0).getText();
        }
        // The posted check runs after this method returns, so it sees the text set below. It shows
        // the expand arrow only when the note does not fit within three lines, as measured by
        // judgeFull.
        headerNoteTxT.post(new Runnable() {
            @Override
            public void run() {
                if (judgeFull(headerNoteTxT,3)) {
                    catchup_detail_note_show.setVisibility(View.VISIBLE);
                }else {
                    catchup_detail_note_show.setVisibility(View.GONE);
                }
            }
        });

        if (Utils.checkNotNull(noteStr)) {
            catchup_detail_note_down.setVisibility(View.VISIBLE);
            catchup_detail_note_divider.setVisibility(View.VISIBLE);
            headerNoteTxT.setVisibility(View.VISIBLE);
            headerNoteTxT.setText(noteStr);
        } else {
            // Without a note, the expand arrow is hidden.
            headerNoteImg.setVisibility(View.GONE);
        }

        if (been.getSwitches() != null) {
            specialSwitchLinksAdapter.setDatas(been.getSwitches());
        }

        List<Catchup> listone = new ArrayList<>();
        if (been.getRecommends() != null) {
            programGridViewOne.setVisibility(View.VISIBLE);
            // Recommendations are checked again for my-list state before the adapter gets them,
            // together with the main title. addLikeArr runs after setDatas so that it sees the new
            // list.
            myCatchupsCheckRequest = new MyCatchupsCheckRequest(been.getRecommends());
            listone = myListDataManager.request(myCatchupsCheckRequest).getCatchups();
            catchup_recommend.setVisibility(View.VISIBLE);
            this.gridItemAdapterOne.setDatas(listone, main.getTitle());

            gridItemAdapterOne.addLikeArr();
        } else {
            catchup_recommend_linear.setVisibility(View.GONE);
        }


        // The first on-demand entry fills the fixed row from the layout, and each later entry gets
        // its own built row. Tapping any row calls toAdUrl with the entry's index.
        if (been.getOndemands() != null && been.getOndemands().size() >= 1) {

            catch_decommend.setVisibility(View.VISIBLE);
            int demandSize = this.been.getOndemands().size();
            this.onDemandUrls = new String[demandSize];

            // Rows built on an earlier pass are removed first, so each poll rebuilds the list
            // rather than appending duplicates.
            if (onDemandViews != null) {
                for(int i=0; i < onDemandViews.length; i++) {
                    ad_parent_linear.removeView(onDemandViews[i]);
                }
                onDemandViews = null;
            }
            // The array has one slot fewer than the entries, because entry 0 uses the fixed row.
            // For example, 3 entries give a length of 2, and entries 1 and 2 go into slots 0 and
            // 1.
            if (demandSize >= 2) {
                onDemandViews = new View[demandSize - 1];
            }


            for (int i = 0; i < demandSize; i++) {
                OnDemand onDemand = this.been.getOndemands().get(i);
                if (i>=1) {
                    // A later entry without a media name is skipped completely. No row is built,
                    // and its slot in onDemandUrls stays null.
                    if (!Utils.checkNotNull(onDemand.getMedia())) {
                        continue;
                    }

                    RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                    relativeLayout.setLayoutParams(onDemandAdUrlRelat.getLayoutParams());
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.catch_detail_text));
                    // The tag holds the entry index. The click listener reads it back so toAdUrl
                    // opens the matching onDemandUrls entry.
                    relativeLayout.setTag(i);
                    relativeLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toAdUrl((Integer) v.getTag());
                        }
                    });

                    TextView catchup_ad_text = new TextView(getActivity());
                    RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.rightMargin = UIUtil.dp(25);
                    catchup_ad_text.setLayoutParams(layoutParams);
                    catchup_ad_text.setGravity(Gravity.CENTER);
                    catchup_ad_text.setTextColor(getResources().getColor(R.color.ocean_blue));
                    catchup_ad_text.setTextSize(13.4F);
                    catchup_ad_text.setMaxLines(1);
                    catchup_ad_text.setText(onDemand.getMedia());

                    // After layout, the text drops from 13.4 to 10 when it does not fit on one
                    // line, as measured by judgeFull.
                    catchup_ad_text.post(new Runnable() {
                        @Override
                        public void run() {
                            if (judgeFull(catchup_ad_text,1)) {
                               catchup_ad_text.setTextSize(10.0F);
                            }
                        }
                    });

                    relativeLayout.addView(catchup_ad_text);


                    ImageView catchup_detail_two_ad_icon = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dp(13), UIUtil.dp(13));
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.rightMargin = UIUtil.dp(12);
                    catchup_detail_two_ad_icon.setLayoutParams(params);
                    catchup_detail_two_ad_icon.setImageResource(R.drawable.go_topic_btn_detailview);
                    relativeLayout.addView(catchup_detail_two_ad_icon);

                    onDemandViews[i-1] = relativeLayout;

                    ad_parent_linear.addView(relativeLayout);


                }else {
                    // Entry 0 fills the fixed row: its title, media name and image. A tap on that
                    // row reaches onClick's catchup_detail_ondemand_url case, which calls
                    // toAdUrl(0).
                    onDemandTxT.setText(onDemand.getTitle());
                    catchup_ad_text.setText(onDemand.getMedia());

                    catchup_ad_text.post(new Runnable() {
                        @Override
                        public void run() {
                            if (judgeFull(catchup_ad_text,1)) {

                                catchup_ad_text.setTextSize(10.0F);

                            }
                        }
                    });

                    ImageLoader.LoadImage(getContext(), onDemand.getImage(), onDemandAdImg);
                }

                // The URL is stored at the same index that the row's tag carries.
                this.onDemandUrls[i] = onDemand.getUrl();
            }

        }
        if (been.getSocials() != null && been.getSocials().size() >= 1) {
            // The map is rebuilt on every pass, and a later social entry with the same service
            // name overwrites an earlier one. Only the three named services show an icon; other
            // entries are stored but get no icon.
            adShareMap = new HashMap<>();
            main_sns_ad.setVisibility(View.VISIBLE);
            for (int i = 0; i < been.getSocials().size(); i++) {
                List<Social> catchupSocial = been.getSocials();
                String service = catchupSocial.get(i).getService();
                String url = catchupSocial.get(i).getUrl();
                adShareMap.put(service, url);
                if (service.equals(LINE)) {
                    onDemandAdShareThree.setVisibility(View.VISIBLE);
                } else if (service.equals(FACEBOOK)) {
                    onDemandAdShareOne.setVisibility(View.VISIBLE);
                } else if (service.equals(TWITTER)) {
                    onDemandAdShareTwo.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only the first text bar is used. Its text fills the expire line with a 4dp top margin.
        if (this.main.getTextbars() != null && this.main.getTextbars().size() > 0) {
            List<Textbar> textbars = this.main.getTextbars();
            if (textbars.get(0).getText().length() > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerExpireTxT.getLayoutParams();
                params.topMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 4);
                headerExpireTxT.setLayoutParams(params);

                headerExpireTxT.setVisibility(View.VISIBLE);
                headerExpireTxT.setText(textbars.get(0).getText());
            }
        }

        if ("tverlive".equals(main.getPlayer())) {
            // Items with the "tverlive" player never show this line, even when a text bar filled
            // it just above.
            headerExpireTxT.setVisibility(View.GONE);
        }
         List<Catchup> listTwo;
            listTwo = new ArrayList<>();
            // Episodes and corners are combined, with episodes first. For special responses,
            // onRequestFinish has already put lineups, episodes or corners into the episodes slot.
            if (been.getEpisodes() != null && been.getEpisodes().size() > 0) {
                listTwo = new ArrayList<>(been.getEpisodes());
            }
            if (been.getCorners() != null && been.getCorners().size() > 0) {
                listTwo.addAll(been.getCorners());
            }


            if (listTwo.size() > 0) {
                catchup_detail_gridview_divider.setVisibility(View.VISIBLE);
                gridItemAdapter.setDatas(listTwo);
                listone.addAll(listTwo);
            }
            String mainCopyright = "";
            if(this.main.getImages().size()>0){
                mainCopyright=main.getImages().get(0).getRight();
            }

            String relatedCopyright = Catchup.makeCopyRightFromList(listone);
        String copyRight = "";
            if ( !relatedCopyright.contains(mainCopyright)) {
                copyRight = mainCopyright + " " + relatedCopyright;
            }else {
                copyRight = relatedCopyright;
            }

            ll_copyright.setVisibility(View.VISIBLE);
            detail_copyright.setText(copyRight);

        // Each performer's image carries its index as a tag, which onClick's
        // catchup_detail_three_img case reads. Earlier rows are cleared first, so polls do not
        // duplicate performers.
        if(been.getPersons()!=null&&been.getPersons().size()>0){
            program_detail_person.setVisibility(View.VISIBLE);
            program_detail_tab_scrollview.setVisibility(View.VISIBLE);
            scrollLinear.removeAllViews();
            for(int i=0;i<been.getPersons().size();i++){
                View view=LayoutInflater.from(getContext()).inflate(R.layout.fragment_catchup_recycleritem_three,null);
                TextView text= view.findViewById(R.id.catchup_detail_three_txt);
                ImageView image= view.findViewById(R.id.catchup_detail_three_img);
                Person person=(Person) been.getPersons().get(i);
                if (person.getDefaultImageUrl() != null) {
                    ImageLoader.LoadPersonImage(getContext(), person.getDefaultImageUrl(), image);
                }else {
                    image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.person_bg));
                }
                image.setTag(i);
                text.setText(person.getName());
                scrollLinear.addView(view);
                image.setOnClickListener(this);
            }
        }

    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        initData();
    }

    @Override
    protected void initAdapter() {
        // Both grid adapters get this fragment as their callback target. Their my-list taps come
        // back through add and remove below, and the special links list scrolls horizontally.
        gridItemAdapter = new GridItemAdapter(this.getContext(), this, this);
        gridItemAdapterOne = new GridItemOneAdapter(this.getContext(), this, this);
        programGridView.setAdapter(gridItemAdapter);
        programGridViewOne.setAdapter(gridItemAdapterOne);
        specialSwitchLinksAdapter = new SpecialSwitchLinksAdapter(this.getContext());
        specialLinksRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        specialLinksRecycler.setAdapter(specialSwitchLinksAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        // Several cases read main without a null check, so they assume the first response has
        // already filled it.
        switch (v.getId()) {

            case R.id.catchup_detail_note_show:
                // catchupBNoteBoolean being true means the note is collapsed. A tap expands it to
                // unlimited lines, and the next tap collapses it back to three lines.
                if (catchupBNoteBoolean) {
                    headerNoteImg.setImageResource(R.drawable.arrowup_detailview);
                    headerNoteTxT.setSingleLine(false);
                    headerNoteTxT.setMaxLines(Integer.MAX_VALUE);
                    catchupBNoteBoolean = false;

                    // Google Analytics
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            "もっと読むタップ",
                            "もっと読むタップ",
                            null);

                    // Firebase Analytics
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_READMORE_CLICK, "もっと読むタップ", "もっと読むタップ", null, FirebaseAnalyticsEvent.getInstance().createScreenNameText(href));
                }else {
                    headerNoteImg.setImageResource(R.drawable.arrowdown_detailview);
                    // setSingleLine(false) runs before setMaxLines, so the collapsed note still
                    // wraps over three lines instead of being cut to one.
                    headerNoteTxT.setSingleLine(false);
                    headerNoteTxT.setMaxLines(3);
                    catchupBNoteBoolean = true;

                    // Google Analytics
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            "閉じるタップ",
                            "閉じるタップ",
                            null
                    );

                    // Firebase Analytics
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_CLOSE_CLICK,
                            "閉じるタップ",
                            "閉じるタップ",
                            null,
                            FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
                    );
                }

                break;
            case R.id.catchup_link_share:

                Catchup catchup = main;
                final String title = catchup.getTitle();
                final String subTitle = catchup.getSubtitle();
                final String mediaAndDate = catchup.getMedia();
                // The share URL is the configured share base followed by href. After a redirect,
                // href holds the redirected path, so the final page is the one shared.
                String url = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getShareProduction() + href;
                final String hashtag = catchup.getExt() != null ? catchup.getExt().getHashtag() : null;
                final String imgUrl = catchup.getDefaultImageUrl();
                CustomDialog.showShareDialog(getActivity(), getContext(), title, subTitle, mediaAndDate, url, hashtag, imgUrl, "detail_share");

                // Google Analytics
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "シェア",
                        "LIVE番組詳細シェア",
                        title + " " +subTitle
                );

                // Firebase Analytics
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "catchup_link_share",
                        "シェア",
                        "LIVE番組詳細シェア",
                        title + " " +subTitle,
                        "");
                break;
            case R.id.catchup_link_official:

                // A main URL is opened externally. Otherwise webUrl holds the stats URL and is
                // opened in the in-app browser.
                if (Utils.checkNotNull(main.getUrl())) {
                    toUrl(main.getUrl());
                } else {
                    toInnerCommonWeb(webUrl);
                }

                // Google Analytics
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "公式サイトタップ",
                        "公式サイトタップ",
                        main.getUrl());

                // Firebase Analytics
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SITE_CLICK,
                        "公式サイト",
                        "公式サイトタップ",
                        main.getUrl(),
                        FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
                );
                break;
            case R.id.catchup_link_official_gorin:
                if (main.getUrl() != null) {
                    toUrl(main.getUrl());
                }

                // Google Analytics
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "公式サイトタップ",
                        "公式サイトタップ",
                        main.getUrl());

                // Firebase Analytics
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SITE_CLICK,
                        "公式サイト",
                        "公式サイトタップ",
                        main.getUrl(),
                        FirebaseAnalyticsEvent.getInstance().createScreenNameText(href));
                break;
            case R.id.catchup_detail_play:
                // When checkStartVideo returns true, playback starts at once. Otherwise
                // startVideoInstance runs only if the IConfirmEvent callback fires later.
                if (VideoFragmentInstance.checkStartVideo(getActivity(), main, new IConfirmEvent() {
                    @Override
                    public void onClickConfirm() {
                        startVideoInstance();
                    }
                })) {
                    startVideoInstance();
                }
                break;
            case R.id.catchup_detail_two_shareone:
                showShareUrl(FACEBOOK);
                break;
            case R.id.catchup_detail_two_sharetwo:// twitter
                showShareUrl(TWITTER);
                break;
            case R.id.catchup_detail_two_sharethree:
                showShareUrl(LINE);
                break;
            case R.id.catchup_detail_ondemand_url:
                toAdUrl(0);
                break;
            case R.id.catchup_detail_three_img:

                // The index was set as the tag when the performer row was built in
                // refreshNoGAData.
                final int index = (int) v.getTag();
                final Person person = been.getPersons().get(index);
                String id = person.getPersonId();
                final String name = person.getName();

                toTopic(id);

                // Repro
                Repro.track("【画面】出演者詳細", new HashMap<String, Object>() {{
                    put("talent_name", name);
                }});

                // Google Analytics
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "出演者タップ",
                        "出演者タップ",
                        name
                );

                // Firebase Analytics
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_ACTOR_CLICK,
                        "出演者タップ",
                        "出演者タップ",
                        name,
                        FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
                );

                break;
            case R.id.catchup_link_mylist_first_line:

                // tempLoginStatus marks the next MyListDataResponse as the answer to this toggle,
                // so onRequestFinish flips temp and updates the count instead of refreshing the
                // page.
                tempLoginStatus = true;
                if (TVerCatchupDetailFragmentForLIVE.this.temp) {
                    myListDataManager.request(myListDataDeleteRequest);

                    // Repro
                    Repro.track("【完了】番組マイリスト登録削除");

                    // Google Analytics
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            "マイリスト登録",
                            "登録解除",
                            main.getTitle() + " " + main.getSubtitle()
                    );

                    // Firebase Analytics
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK,
                            "マイリスト登録",
                            "登録解除",
                            main.getTitle() + " " + main.getSubtitle(),
                            FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
                    );
                } else {
                    myListDataManager.request(myListDataAddRequest);

                    // Repro
                    Repro.track("【完了】番組マイリスト登録");

                    AddToWishlistProperties addToWishlistProperties = new AddToWishlistProperties();
                    addToWishlistProperties.setExtras(new HashMap<String, Object>(){
                        {
                            put("page", "番組詳細ページ");
                        }
                    });
                    Repro.trackAddToWishlist(addToWishlistProperties);

                    // Google Analytics
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            "マイリスト登録",
                            "登録",
                            main.getTitle() + " " + main.getSubtitle()
                    );

                    // Firebase Analytics
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK,
                            "マイリスト登録",
                            "登録",
                            main.getTitle() + " " + main.getSubtitle(),
                            FirebaseAnalyticsEvent.getInstance().createScreenNameText(href));
                }

                // The button stays disabled until a response or an error re-enables it, so a
                // second tap cannot send a second request meanwhile.
                catchup_header_txtsix_linear.setEnabled(false);

                break;
            case R.id.catchup_header_share_for_special:
                catchup = main;

                String titleGif = catchup.getTitle();
                String subTitleGoo = catchup.getSubtitle();
                String mediaAndDateSoon= catchup.getMedia();
                String one = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getShareProduction() + href;
                String catchupAdmin = catchup.getExt() != null ? catchup.getExt().getHashtag() : null;
                String two = catchup.getDefaultImageUrl();
                CustomDialog.showShareDialog(getActivity(), getContext(), titleGif, subTitleGoo, mediaAndDateSoon, one, catchupAdmin, two, "detail_share");

                // Google Analytics
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "シェア",
                        "LIVE番組詳細シェア",
                        titleGif + " " + subTitleGoo);

                // Firebase Analytics
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "catchup_link_share",
                        "シェア",
                        "LIVE番組詳細シェア",
                        titleGif + " " + subTitleGoo,
                        "");
                break;
            case R.id.catchup_detail_notify:
                // The alert button acts only before the stream starts, when a start time is known.
                // With an alert set, it logs the change and deletes the alert; otherwise it opens
                // the alert editor. Either way, the live list and the program guide behind this
                // page are then asked to refresh.
                if (main.getPlayer().length() == 0 && startTime != null && startTime.length() != 0) {
                    if (isAlarmOn) {
                        String label = main.getTitle() + " " + main.getSubtitle() + " "
                                + DateUtil.pushLongDate(startTime) + " " +DateUtil.StringFormat(startTime);

                        GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity)context,
                                "同時配信開始アラート",
                                "登録解除",
                                label
                        );
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent((Activity)context,
                                FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ALERT_CLICK,
                                "同時配信開始アラート",
                                "登録解除",
                                label,
                                FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
                        );
                        deleteOnAirAlert();

                    } else {

                        toOnAirAlertEdit(main, startTime);
                    }
                    searchBackStackFragmentsForLIVE();
                    searchBackStackFragmentsForProgramGuide();
                }
                break;
            case R.id.detail_for_fifa_img:
                // getExt() is not null-checked here. The button only becomes visible in
                // refreshNoGAData when ext has a multi-angle URL.
                toInnerFIFAWeb(main.getExt().getMultiangleVideoUrl());
                break;
            case R.id.guide3:
                guide3_image.setVisibility(View.GONE);
                break;
            case R.id.imv_back:
                ((MainTabActivity)context).onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Starts playback through VideoFragmentInstance, which calls this fragment back through
     * IPlayvideoStart. isResum is cleared first, and isCloseVideo is cleared so the orientation
     * listener reacts again.
     */
    private void startVideoInstance() {

        if (main != null){
            VideoFragmentInstance.isResum = false;
            VideoFragmentInstance.startVideo(getActivity(), main, "", false, this);
            isCloseVideo = false;
        }

        String label = "";
        if (main != null) {
            // With a start time the label becomes "title subtitle date time", where both date
            // parts are formatted by DateUtil. Without one it is just "title subtitle".
            if (main.getStartTime() != null && main.getStartTime().length() != 0) {
                label = main.getTitle() + " " + main.getSubtitle() + " "
                        + DateUtil.pushLongDate(main.getStartTime()) + " "
                        + DateUtil.StringFormat(main.getStartTime());
            }else {
                label = main.getTitle() + " " + main.getSubtitle();
            }
        }

        // Google Analytics
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                "同時配信番組詳細(大)",
                "同時配信再生ボタンタップ",
                label,
                ""
        );
        // Firebase Analytics
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                "channelguide_click",
                "同時配信番組詳細(大))",
                "同時配信再生ボタンタップ",
                label,
                ""
        );

        if(main!=null){
            String alarm_tab="";
            if(isAlarmOn){alarm_tab="同時配信再生ボタン-アラート予約あり";
            }else alarm_tab="同時配信再生ボタン-アラート予約なし";
            // The action reads, for example, the "alert booked" text followed by "-" + media + "-"
            // + catchupId, so the event records both the alert state and the item.
            alarm_tab=alarm_tab+"-"+main.getMedia()+"-"+main.getCatchupId();
            GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity)context,
                    "再生ボタンタップ",
                    alarm_tab,
                    label
            );
            FirebaseAnalyticsEvent.getInstance().analyticsEvent((Activity)context,
                    FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_PLAY_CLICK,
                    "再生ボタンタップ",
                    alarm_tab,
                    label,
                    FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
            );
        }
    }

    /**
     * index comes from a row tag or is 0 for the fixed row. Only a non-empty URL is opened, but
     * the analytics events are sent either way.
     */
    private void toAdUrl(int index) {
        if (onDemandUrls[index].length() > 0) {
            toUrl(onDemandUrls[index]);
        }

        // Google Analytics
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                "配信サイトへ",
                "配信サイトへ",
                onDemandUrls[index]
        );

        // Firebase Analytics
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_DELIVERSITE_CLICK,
                "配信サイト",
                "配信サイトタップ",
                onDemandUrls[index],
                FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
        );
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {

        // Responses that arrive after the fragment has left its activity are dropped, because
        // every branch below touches views or resources.
        if (!this.isAdded()) {
            return;
        }

        Program redirect;
        // Episode and live responses are handled the same way. A redirect replaces href and starts
        // a new request instead of displaying anything. Otherwise every section is copied into
        // data and shown through refreshData.
        if (response instanceof EpisodeDetailDataGetResponse) {
            programDetailDataGetResponse = (ProgramDetailDataGetResponse) response;
            redirect = programDetailDataGetResponse.getRedirect();
            if (redirect != null) {
                href = redirect.getHref();
                requestData();
                return;
            }
            data.setMain(programDetailDataGetResponse.getMain());
            data.setMyList(programDetailDataGetResponse.getMyList());
            data.setPersons(programDetailDataGetResponse.getPersons());
            data.setOndemands(programDetailDataGetResponse.getOndemands());
            data.setSocials(programDetailDataGetResponse.getSocials());
            data.setEpisodes(programDetailDataGetResponse.getEpisodes());
            data.setCorners(programDetailDataGetResponse.getCorners());
            data.setRecommends(((EpisodeDetailDataGetResponse) programDetailDataGetResponse).getRecommends());

            refreshData(data);


        }
        // A pending header toggle flips temp and changes count by one. For example, registering
        // with a count of 5 shows 6. Other my-list responses, such as those from the grid
        // adapters' add and remove, refresh the page through refreshNoGAData instead.
        if (response instanceof MyListDataResponse) {

            if (tempLoginStatus) {
                temp = !temp;
                if (temp){
                    count++;
                    headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
                    catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_delete));
                    detail_collection.setVisibility(View.VISIBLE);
                    detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_on_catchup_column));
                }else{
                    // count never goes below 0, even if the server count was already 0 when the
                    // item was removed.
                    if (count!=0){
                        count--;
                    }
                    headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
                    catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_add));
                    detail_collection.setVisibility(View.VISIBLE);
                    detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_off_catchup_detail));
                }
                tempLoginStatus = false;
                catchup_header_txtsix_linear.setEnabled(true);
            } else {
                refreshNoGAData();
            }

            // After any my-list response, Utils.requestMyList is called to fetch the list again.
            Utils.requestMyList();
        }
        if (response instanceof SpecialDetailDataGetResponse) {
            if (response!=null) {
                specialDetailDataGetResponse = (SpecialDetailDataGetResponse) response;
                redirect = specialDetailDataGetResponse.getRedirect();
                if (redirect != null) {
                    href = redirect.getHref();
                    requestData();
                    return;
                }
                data.setMain(specialDetailDataGetResponse.getMain());
                data.setMyList(specialDetailDataGetResponse.getMyList());
                data.setPersons(specialDetailDataGetResponse.getPersons());
                List<Catchup> lineups = specialDetailDataGetResponse.getLineups();
                List<Catchup> episodes = specialDetailDataGetResponse.getEpisodes();
                List<Catchup> corners = specialDetailDataGetResponse.getCorners();
                // Only one list is used, in this order: lineups, then episodes, then corners. It
                // goes into the episodes slot, which refreshNoGAData shows in the episode grid.
                if (lineups != null && lineups.size() > 0) {
                    data.setEpisodes(lineups);
                } else if (episodes != null && episodes.size() > 0) {
                    data.setEpisodes(episodes);
                } else if (corners != null && corners.size() > 0) {
                    data.setEpisodes(corners);
                }
                data.setOndemands(specialDetailDataGetResponse.getOndemands());
                data.setSocials(specialDetailDataGetResponse.getSocials());
                data.setSwitches(specialDetailDataGetResponse.getSwitches());

                refreshData(data);
            }
        }
        if (response instanceof LiveDetailDataGetResponse){
            programDetailDataGetResponse = (ProgramDetailDataGetResponse) response;
            redirect = programDetailDataGetResponse.getRedirect();
            if (redirect != null) {
                href = redirect.getHref();
                requestData();
                return;
            }
            data.setMain(programDetailDataGetResponse.getMain());
            data.setMyList(programDetailDataGetResponse.getMyList());
            data.setPersons(programDetailDataGetResponse.getPersons());
            data.setOndemands(programDetailDataGetResponse.getOndemands());
            data.setSocials(programDetailDataGetResponse.getSocials());
            data.setEpisodes(programDetailDataGetResponse.getEpisodes());
            data.setCorners(programDetailDataGetResponse.getCorners());
            data.setRecommends(((LiveDetailDataGetResponse) programDetailDataGetResponse).getRecommends());

            refreshData(data);


        }



    }

    /**
     * Any failed request clears the pending toggle and re-enables the header my-list button, so a
     * failed toggle does not leave it disabled.
     */
    @Override
    public void onRequestError(DataRequest request) {
        // A failed request clears the pending toggle and re-enables the button, so a later tap can
        // retry.
        tempLoginStatus = false;
        catchup_header_txtsix_linear.setEnabled(true);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        tempLoginStatus = false;
        catchup_header_txtsix_linear.setEnabled(true);

    }

    /**
     * Returns early when there are no social links. The analytics events are sent even for a
     * service missing from the map, but a URL is only opened when the map has the key.
     */
    private void showShareUrl(String key) {

        HashMap<String, String> list = adShareMap;
        if (list == null || list.size() == 0) {
            return;
        }

        // Google Analytics
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                "公式アカウントタップ",
                "公式アカウントタップ",
                adShareMap.get(key)
        );

        // Firebase Analytics
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_VOD_CLICK,
                "公式アカウント",
                "公式アカウントタップ",
                adShareMap.get(key),
                FirebaseAnalyticsEvent.getInstance().createScreenNameText(href)
        );

        if (adShareMap.containsKey(key)) {
            toUrl(adShareMap.get(key));
        }
    }

    private boolean judgeFull(TextView textView,int maxLines){// テキストが maxLines 行に収まらないかを判定
        // The whole text is measured as one line and compared with the inner width times maxLines.
        // For example, text 900px wide in a 320px view with 10px padding on each side gives 300 *
        // 3 = 900, which fits. The result ignores where words wrap, and it needs a laid-out width,
        // which is why callers post it.
        TextPaint paint =textView.getPaint();
        float measuredWidth = paint.measureText(textView.getText().toString());
        int mMaxWide = (textView.getWidth()- textView.getPaddingRight()- textView.getPaddingLeft()) * maxLines;
        if(measuredWidth<=mMaxWide){
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void add(String programId, String personId, int position) {
        // The adapters reach this as OnLikeStatusListener. It sends a one-item program id list
        // with null person ids, and the reply arrives as a MyListDataResponse that refreshes the
        // page.
        List<String> programId1 = new ArrayList<>();
        programId1.add(programId);
        List<String> personId1 = new ArrayList<>();
        personId1.add(personId);
        MyListDataAddRequest myListDataAddRequest= new MyListDataAddRequest(programId1, null);
        myListDataManager.request(myListDataAddRequest);
    }

    @Override
    public void remove(String programId, String personId, int position) {
        List<String> programId1 = new ArrayList<>();
        programId1.add(programId);
        List<String> personId1 = new ArrayList<>();
        personId1.add(personId);
        MyListDataDeleteRequest myListDataDeleteRequest= new MyListDataDeleteRequest(programId1, null);
        myListDataManager.request(myListDataDeleteRequest);

    }
    /**
     * 再生位置の進捗率(%)を取得
     *
     * @param context
     * @param referenceId
     */
    public int getProgressStatus(Context context, String referenceId) {
        // Worked example: a position of 30000 and a duration of 120000 give 30000 / 120000 * 100 =
        // 25. With no resume info the result is 0, so the play image shows no progress.
        int status = 0;
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(context, referenceId);
        if (resumeInfo != null) {
            float progress = (((float) resumeInfo.getPosition()) / resumeInfo.getDuration()) * 100;
            status = (int) progress;
        }

        return status;
    }

    public void setAlertStatus() {
        // A new manager is created on every call. The check returns its answer at once, and that
        // answer sets isAlarmOn, the booked or not-booked label and the visibility of the alert
        // controls.
        onAirAlertDataManager = new OnAirAlertDataManager(context);
        OnAirAlertCheckRequest request = new OnAirAlertCheckRequest(main.getProgramId());
        isAlarmOn = onAirAlertDataManager.request(request).isAdded();
        if (isAlarmOn) {
            catchup_detail_play_txt.setText("予約済み");
        } else {
            catchup_detail_play_txt.setText("予約する");
        }
        catchup_detail_play_txt.setVisibility(View.VISIBLE);
        catchupDetailNotifyParent.setVisibility(View.VISIBLE);
    }
    public void toOnAirAlertEdit(Catchup main, String start) {
        // Passes the item's details as query values to the alert editor screen, with is_live set
        // to "1". SchemeManager turns them into a URL for the route "on_ari_alert_editp", and
        // postEvent navigates to it.
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("on_air_alert_edit_program_id", main.getProgramId());
        map1.put("on_air_edit_title", main.getTitle());
        map1.put("on_air_edit_nickname", main.getMedia());
        map1.put("on_air_edit_start_time", start);
        map1.put("list", null);
        map1.put("is_live", "1");
        map1.put("on_air_edit_subtitle", main.getSubtitle());
        map1.put("on_air_edit_href", main.getHref());
        String route = "on_ari_alert_editp";
        String url = SchemeManager.getInstance().makeUrl(route, map1);

        postEvent(url);
    }
    private void deleteOnAirAlert() {
        // Uses the manager created by setAlertStatus, so that method must have run first. The flag
        // and the label change only when the delete reports success.
        OnAirAlert onAirAlert = new OnAirAlert(main.getProgramId());
        OnAirAlertDeleteRequest deleteRequest = new OnAirAlertDeleteRequest(onAirAlert);
        if (onAirAlertDataManager.request(deleteRequest).isResult()) {
            isAlarmOn = false;
            catchup_detail_play_txt.setText("予約する");
        }
    }

    private boolean checkAlertEnabled(Catchup main) {
        // No alert is offered when the title contains the first fixed notice text or equals either
        // of the other two. The title is dereferenced, so it must not be null.
        return !main.getTitle().contains("配信休止") && !main.getTitle().equals("まもなく配信開始") && !main.getTitle().equals("配信番組のお知らせ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Polling follows visibility: it starts when the page becomes visible and stops when it is
        // hidden.
        if(isVisibleToUser)
        {
            startPollingAPI();
        }
        else {
            stopPollingApi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling resumes only when the page is the visible one.
        if (getUserVisibleHint()) {
            startPollingAPI();
        }
    }

    @Override
    public void onPause() {
        // Polling stops before the base pause runs, so no request fires while the page is paused.
        stopPollingApi();
        super.onPause();
    }

    /**
     * The same Runnable is reused for every cycle. A non-null mHandler marks polling as active.
     */
    private Runnable mRunnable;
    private Handler mHandler;
    private void startPollingAPI() {
        // Each run of mRunnable calls requestData and then this method again, which posts the next
        // run 60 * 1000 = 60000 ms later. The first call after a stop finds mHandler null, so it
        // creates a handler and requests at once.
        DebugLog.d("TVerCatchupDetailFragmentForLIVE", "startPollingAPI");

        if (mRunnable == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    requestData();
                    startPollingAPI();
                }
            };
        }
        if (mHandler == null) {
            mHandler = new Handler();
            // Before the first item arrives, a background thread checks every 10 ms until main is
            // set. It then posts requestData back through a Handler made on the calling thread. If
            // stopPollingApi nulls mHandler in the meantime, the thread gives up without
            // requesting.
            if (main == null) {
                final Handler fHandler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (main == null) {
                            if (mHandler == null) {
                                return;
                            }
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        fHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                requestData();
                            }
                        });

                    }
                }).start();
            } else {
                requestData();
            }
        }
        mHandler.postDelayed(mRunnable, 60 * 1000);
    }

    private void stopPollingApi() {
        DebugLog.d("TVerCatchupDetailFragmentForLIVE", "stopPollingApi");
        // The pending run is removed and the handler is dropped, so the next startPollingAPI
        // fetches at once instead of waiting a minute.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler = null;
    }

    @Override
    public boolean onBackPress() {
        return super.onBackPress();
    }

    private void searchBackStackFragmentsForLIVE() {
        // Walks the top root fragment to its top fragment and then to the live list inside it,
        // calling onUpdate so that list shows the changed alert. The search stops at the first
        // live list found under each top fragment.
        if (getFragmentManager() == null) {
            return;
        }
        List<Fragment> fragmentList = getFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {
            if (fragment instanceof TVerTopRootFragment) {
                List<Fragment> list = fragment.getChildFragmentManager().getFragments();
                for (Fragment f : list) {
                    if (f instanceof TVerTopFragment) {
                        List<Fragment> childFragments = f.getChildFragmentManager().getFragments();
                        for (Fragment child : childFragments) {
                            if (child instanceof TVerLiveRootFragment) {
                                TVerLiveRootFragment tverLiveRootFragment = (TVerLiveRootFragment) child;
                                tverLiveRootFragment.onUpdate();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    private void searchBackStackFragmentsForProgramGuide() {
        // If the page just below this one is the program guide, its onResume is called so it
        // redraws with the changed alert state.
        if (getFragmentManager() == null) {
            return;
        }

        Fragment fragment = FragmentUtils.getSecondTopFragment(getFragmentManager());

        if (fragment instanceof TVerProgramFragment) {
            fragment.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup order: unregister from cast, remove the player fragment, cancel delayed
        // runnables, stop the sensor, then restore the activity's window and orientation.
        super.onDestroy();

        if (chromeCastManager != null) {
            chromeCastManager.removeListener(this);
        }

        if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isAdded() && getActivity() != null){
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            // commitAllowingStateLoss is used because the activity may already have saved its
            // state when this fragment is destroyed, and a plain commit would throw then.
            transaction.commitAllowingStateLoss();
        }

        if (mOrientationHandler != null) {
            mOrientationHandler.removeCallbacks(mOrientationRunnable);
        }

        if (mShowControllerHandler != null) {
            mShowControllerHandler.removeCallbacks(mShowControllerRunnable);
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        VideoFragmentInstance.isResum = false;
        if (MainTabActivity.mainTabActivity != null) {
            ((MainTabActivity) MainTabActivity.mainTabActivity).setEventSimulPlayer();

            if (MainTabActivity.mainTabActivity.getWindow() != null) {
                // FLAG_SECURE was added when a video loaded. Clearing it here lets screenshots
                // work again on other screens.
                MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);

            // Phones are locked back to portrait. Tablets keep their listener reference and their
            // current orientation.
            if (!UIUtil.isTabletDevice()) {
                if (orientationEventListener != null) {
                    orientationEventListener = null;
                }
                MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void addCompanionDefault() {
        // Replaces whatever the frame holds with the bundled banner image, stretched to full width
        // with its aspect ratio kept.
        if (companionAdFrame.getChildCount() > 0) {
            companionAdFrame.removeAllViews();
        }
        Log.w("notifyCompanionAdView", "null");
        LinearLayout.LayoutParams companionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.tvapp_banner_ads);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(companionParams);
        companionAdFrame.addView(imageView);
        companionAdFrame.setVisibility(View.VISIBLE);

    }

    private void setLayoutCompanionFrame(boolean isTabletLandscape) {

        // Sizes the companion frame as a 5:1 banner. Its width is capped by the screen width and
        // by half the long side. For example, 1080 x 1920 in portrait gives units 192 and 216;
        // 1080 is not below 960, so the frame is 960 x 192. A narrower width of 800 gives 800 x
        // 160.
        int width, height;
        if (isTabletLandscape) {
            width = Math.max(mScreenWidth, mScreenHeight);
            height = Math.min(mScreenWidth, mScreenHeight);
        } else {
            width = Math.min(mScreenWidth, mScreenHeight);
            height = Math.max(mScreenWidth, mScreenHeight);
        }

        int heightUnit = height / 10;
        int widthUnit = width / 5;

        LinearLayout.LayoutParams companionParams;
        if (width < heightUnit * 5) {
            companionParams = new LinearLayout.LayoutParams(widthUnit * 5, widthUnit);
        } else {
            companionParams = new LinearLayout.LayoutParams(heightUnit * 5, heightUnit);
        }
        companionParams.setMargins(0, 15, 0, 15);
        companionParams.gravity = Gravity.CENTER;
        companionAdFrame.setLayoutParams(companionParams);
    }

    private BCPlayerEventListener playerEventListener = new BCPlayerEventListener() {
        @Override
        public void onCloseClick() {
            // Closing the player stops the video and puts the default banner back when companion
            // ads apply to this item.
            DebugLog.d(TAG, "* onCloseClick");

            stopPlayVideo();

            if (isShowCompanion()) {
                addCompanionDefault();
            }


        }

        @Override
        public void onShareClick(ShareType type, VideoInfo info) {
            super.onShareClick(type, info);

            if (main != null) {
                // The scene share URL uses the current position in whole seconds. For example,
                // 95500 ms becomes 95.
                sceneShareUrl = main.createSceneShareUrl(info.getCurrentPosition() / 1000);
            }

            // The video is paused while the dialog is open. Cancel, or dismissing the dialog,
            // resumes it; choosing a share target leaves it paused.
            bcVideoPlayerFragment.pause();
            final CharSequence[] items = {
                    getString(R.string.bc_alert_item_facebook),
                    getString(R.string.bc_alert_item_twitter),
                    getString(R.string.bc_alert_item_line),
                    getString(R.string.bc_alert_item_email)
            };
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainTabActivity.mainTabActivity);
            alertDialogBuilder.setTitle(getString(R.string.bc_alert_title_share));
            alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (main != null) {
                        final String title = main.getTitle();
                        final String subtitle = main.getSubtitle();
                        final String media = main.getMedia();
                        final String shareUrl = sceneShareUrl;
                        final String imageUrl = main.getDefaultImageUrl();
                        final String hashtag = main.getExt() != null ? main.getExt().getHashtag() : null;
                        // which follows the order of items above: 0 shares to Facebook, 1 to
                        // Twitter, 2 to LINE and 3 by email.
                        switch (which) {
                            case 0:
                                ShareDetailUtils.shareFaceBook(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashtag, imageUrl, "play_share", "topic_facebook");
                                break;
                            case 1:
                                ShareDetailUtils.shareTwitter(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashtag, "play_share");
                                break;
                            case 2:
                                ShareDetailUtils.shareLine(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashtag, imageUrl, "play_share", "share_line");
                                break;
                            case 3:
                                ShareDetailUtils.shareEmail(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashtag, imageUrl, "play_share");
                                break;
                        }
                    }
                }
            });
            alertDialogBuilder.setNeutralButton(getString(R.string.bc_alert_item_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    bcVideoPlayerFragment.play();
                }
            });
            alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    bcVideoPlayerFragment.play();
                }
            });
            alertDialogBuilder.show();
        }

        @Override
        public void onFullscreenClick() {

            // For five seconds after the tap, sensor changes are ignored, so the device's physical
            // orientation does not undo the full-screen choice at once.
            isFullScreenBtnClickOrientationChange = true;

            final Configuration conf = getResources().getConfiguration();
            if (!isTabletDevice()) {
                if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setPlayNotFullScreen();
                } else if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setPlayFullScreen();
                }
            } else {
                // On tablets the current state is read from the page: a hidden scroll body means
                // the player is full screen, so the tap leaves full screen.
                if (scrollview.getVisibility() == View.GONE) {
                    setPlayNotFullScreen();
                } else {
                    setPlayFullScreen();
                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFullScreenBtnClickOrientationChange = false;
                }
            },5000);

        }

        @Override
        public void notifyCompanionAdView(ViewGroup companionAdView) {
            // A real companion view replaces the frame's contents at full size. A null view falls
            // back to the bundled banner, and items without companion ads keep the frame as it is.
            if (isShowCompanion()) {
                if (companionAdView != null) {
                    if (companionAdFrame.getChildCount() > 0) {
                        companionAdFrame.removeAllViews();
                    }
                    Log.w("notifyCompanionAdView", "not null");
                    FrameLayout.LayoutParams companionParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    companionAdView.setLayoutParams(companionParams);
                    companionAdFrame.addView(companionAdView);
                    companionAdFrame.setVisibility(View.VISIBLE);
                } else {
                    addCompanionDefault();
                }
            } else {
                Log.w("notifyCompanionAdView", "getService other");
            }
        }
    };

    public void stopPlayVideo() {
        // Clears the player, marks the video closed so the sensor listener ignores changes,
        // returns to the inline layout and shows the thumbnail header again.
        bcVideoPlayerFragment.clearVideo();
        isCloseVideo = true;
        setPlayNotFullScreen();

        catchup_detail_header_video.setVisibility(View.GONE);
        catchup_detail_header.setVisibility(View.VISIBLE);
    }

    private void setPlayNotFullScreen() {

        // The inline layout uses getHigthOfVideo for the height, except on a tablet in landscape.
        // There it uses the 16:9 box from setTable, so both paths give the same size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());

        if (UIUtil.isLandscape() && UIUtil.isTabletDevice()) {
            int height = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
            int width = height * 16 / 9;

            params = new RelativeLayout.LayoutParams(width, height);

            params1 = new LinearLayout.LayoutParams(width, height);
        }

        playerContainer.setLayoutParams(params);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(params1);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(params1);
        catchup_detail_header.invalidate();

        setLayoutCompanionFrame(false);

        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
        tverTextHeader.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.VISIBLE);
        setCastVisiable(true);
        // Only phones are forced back to portrait; tablets keep the current orientation.
        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setPlayFullScreen() {

        // All three containers fill the parent. The page body, the header and the cast button are
        // hidden, and phones are forced into landscape.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        playerContainer.setLayoutParams(params);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(params1);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(params1);
        catchup_detail_header.invalidate();

        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
        tverTextHeader.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        setCastVisiable(false);
        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private BCVideoEventListener videoEventListener = new BCVideoEventListener() {
        @Override
        public void onVideoQualityChanged(QualityType qualityType) {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + qualityType);
        }

        @Override
        public void onVideoEvent(BCVideoEvent event, VideoInfo videoInfo) {
            // The event is stored before anything else, because setTable reads mVideoEvent to
            // decide whether a tablet in landscape stays in page layout.
            mVideoEvent = event;
            String logText = "";
            PlayHistoryDbManager dbManager = new PlayHistoryDbManager(MainTabActivity.mainTabActivity);
            switch (event) {
                case START:
                    logText = "start";
                    // Starting or resuming clears FLAG_FULLSCREEN, which an ad start had set, and
                    // keeps the screen on. A pause lets the screen turn off again.
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case PAUSE:
                    logText = "pause";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case RESUME:
                    logText = "resume";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case COMPLETED:

                    // A finished video's watching record is deleted. The page returns to the
                    // thumbnail header, with the play image showing 100 percent progress.
                    if (main != null) {
                        if (main.getCatchupId() != null) {
                            dbManager.deleteWatchingCatchup(main.getCatchupId());
                        }
                    }

                    logText = "completed";
                    isCloseVideo = true;
                    setPlayNotFullScreen();

                    catchup_detail_header.setVisibility(View.VISIBLE);
                    catchup_detail_header_video.setVisibility(View.GONE);

                    customPlayImageView.setProgress(100);
                    customPlayImageView.setVisibility(View.VISIBLE);

                    if (isShowCompanion()) {
                        addCompanionDefault();
                    }

                    break;
                case LEAVE:
                    logText = "leave";
                    break;
                case LOADED:
                    // Loading saves a watching record, starts New Relic tracking on the player's
                    // ExoPlayer and its video URL, and sends a Repro event with the title.
                    if (main != null) {
                        if (main.getCatchupId() != null) {
                            dbManager.saveWatchingCatchup(main.getCatchupId());
                        }
                    }

                    NewRelicVideoAgent.start(videoInfo.getExoPlayer(), Uri.parse(videoInfo.getVideoUrl()), Exo2TrackerBuilder.class);
                    // Repro
                    Repro.track("【完了】視聴開始", new HashMap<String, Object>() {{
                        put("title", main.getTitle());
                    }});

                    logText = "loaded";
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Video event : %s %s", logText, videoInfo));
        }

        @Override
        public void onAdEvent(BCAdEvent event, VideoInfo videoInfo, AdInfo adInfo) {
            // The ad event is stored for setTable in the same way as mVideoEvent. An ad start adds
            // FLAG_FULLSCREEN, which the next video START or RESUME clears.
            mAdEvent = event;
            String logText = "";
            switch (event) {
                case START:
                    logText = "start";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    break;
                case PAUSE:
                    logText = "pause";
                    break;
                case RESUME:
                    logText = "resume";
                    break;
                case COMPLETED:
                    logText = "completed";
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Ad event : %s %s %s", logText, videoInfo, adInfo));
        }

        @Override
        public void onError(ErrorCode errorCode) {
            Log.d(TAG, "* onError - " + errorCode.name());
            // The error code name is appended on a new line in brackets, so the dialog shows which
            // failure happened. The dialog's button does nothing besides closing it.
            String message = "ただいま動画が再生できません。時間をおいて再度アクセスしてください。" +
                    String.format("\n[%s]", errorCode.name());
            MessageDialogFragment.show(getActivity(), message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    };

    private LinearLayout catch_decommend, main_sns_ad, catchup_detail_sub, catchup_recommend_linear, ll_copyright, catchup_linear, ad_parent_linear;
    private View viewHolder, catchup_detail_gridview_divider, catchup_detail_note_divider;
    private ImageView headerMediaImg, detail_for_fifa_img, onDemandAdShareTwo, onDemandAdShareOne, onDemandAdShareThree, onDemandAdImg, catchup_detail_two_ad_icon, catchup_detail_note_show;
    public ImageView catch_detail_overplay, section_image1, section_image2, section_image3, section_image4, section_image5;
    /**
     * Holds the overlay image slots in order. refreshNoGAData indexes this list by overlay
     * position.
     */
    public ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
    private GridView programGridViewOne, programGridView;
    private NestedScrollView scrollview;
    /**
     * href is the detail path requested, and redirects replace it. startTime is fixed from the
     * arguments or from the first item that has one. webUrl is the in-app fallback for the site
     * link.
     */
    private String href, startTime, mainUrl, webUrl, copyRight, position, signature;
    private String sceneShareUrl = "";

    /**
     * catchupBNoteBoolean being true means the note is collapsed. onlyDetailGA limits detail
     * analytics to once per instance. tempLoginStatus marks a header toggle awaiting its answer.
     * isAlarmOn mirrors the alert check.
     */
    private boolean catchupBNoteBoolean = true, autoPlay, onlyDetailGA = true, tempLoginStatus = false, isAlarmOn = false;
    private boolean preRollEnabled, isFromImg, isPlayStartNew;
    /**
     * Mirrors whether the item is on the my-list. It is set from each refresh and flipped by each
     * answered header toggle.
     */
    private Boolean temp = false;

    private HashMap<String, String> adShareMap;

    private OnAirAlertDataManager onAirAlertDataManager;
    protected DetailDataManager detailDataManager;
    protected MyListDataManager myListDataManager;
    private MyCatchupCheckRequest myCatchupCheckRequest;
    private MyCatchupsCheckRequest myCatchupsCheckRequest;
    private MyListDataAddRequest myListDataAddRequest;
    private MyListDataDeleteRequest myListDataDeleteRequest;
    /**
     * The program ids sent by the header's add and delete requests. refreshNoGAData reduces it to
     * the item's my-list id.
     */
    private ArrayList<String> programId = new ArrayList<>();
    private ArrayList<String> personId = new ArrayList<>();
    private TextView catchup_detail_header_txttwo, catchup_header_onlyshare,  catchup_ad_text, detail_copyright, program_detail_person, catchup_recommend;
    private HorizontalScrollView program_detail_tab_scrollview;
    private LinearLayout scrollLinear, catchup_header_txtsix_linear;
    private TextView headerSubtitleTxT, headerSubTxT, headerTitleTxT, headerNoteTxT, headerExtCatchTxT, headerExpireTxT, headerMediaTxT, headerMylistTxT, catchup_header_txtsix, onDemandTxT, shareTxT, mainUrlTxT, catchup_detail_play_txt;
    private ImageView detail_collection, headerNoteImg, section_caption, mainUrlIMG, guide3_image;
    private CustomPlayImageView customPlayImageView, catchupDetailNotify;
    private RelativeLayout headerExtCatchDownRelat, onDemandAdUrlRelat, catchupDetailNotifyParent, catchup_detail_play_parent, catup_transparent_header_img;
    private RelativeLayout catchup_detail_header, catchup_detail_header_video, catchup_detail_note_down;
    private RecyclerView specialLinksRecycler;
    private LinearLayout headerEpisodeLinear;
    private ConstraintLayout catchup_link, catchup_main_list;

    private OrientationEventListener orientationEventListener;

    /**
     * The my-list count shown in the header, seeded from the response and changed by one per
     * toggle.
     */
    private int count = 0;

    /**
     * On-demand URLs indexed like the entries. Slot 0 belongs to the fixed row, and skipped
     * entries leave null slots.
     */
    private String[] onDemandUrls;
    /**
     * data is filled by the latest response. been is the copy that refreshData was last given and
     * that refreshNoGAData reads.
     */
    private CatchupDetailData data;
    private CatchupDetailData been;
    private Catchup main;
    private GridItemAdapter gridItemAdapter;
    private GridItemOneAdapter gridItemAdapterOne;
    private SpecialSwitchLinksAdapter specialSwitchLinksAdapter;
    private ProgramDetailDataGetResponse programDetailDataGetResponse;
    private SpecialDetailDataGetResponse specialDetailDataGetResponse;

    /**
     * True while no video is open. The sensor listener ignores changes while it is set.
     */
    private boolean isCloseVideo = false;

    /**
     * The rows built for on-demand entries after the first. They are kept so the next pass can
     * remove them.
     */
    private View[] onDemandViews;
    private TverTextHeader tverTextHeader;


    public static TVerCatchupDetailFragmentForLIVE newInstance(String href, boolean autoPlay, String position, String signature, boolean preRollEnabled, boolean isFromImg, String startTime, boolean isPlayStartNew) {
        // Packs the arguments under the keys that onCreate reads back, each with its own default
        // there.
        TVerCatchupDetailFragmentForLIVE fragment = new TVerCatchupDetailFragmentForLIVE();
        Bundle bundle = new Bundle();
        bundle.putString("href", href);
        bundle.putBoolean("auto_play", autoPlay);
        bundle.putString("position", position);
        bundle.putString("signature", signature);
        bundle.putBoolean("pre_roll_enabled", preRollEnabled);
        bundle.putBoolean("is_img", isFromImg);
        bundle.putBoolean("is_new", isPlayStartNew);
        bundle.putString("start_time", startTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String TWITTER = "twitter";
    public static final String FACEBOOK = "facebook";
    public static final String LINE = "line";
    public static final int LINE_NUM = 3;
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";
    private static final String TAG = TVerCatchupDetailFragmentForLIVE.class.getSimpleName();

    private String castResumeId;
    private CustomData customData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both orientation guards start cleared for each new instance.
        isOrientationChange = false;
        isFullScreenBtnClickOrientationChange = false;
        Bundle b = getArguments();
        if (b != null) {
            href = b.getString("href", null);
            autoPlay = b.getBoolean("auto_play", false);
            position = b.getString("position", null);
            signature = b.getString("signature", null);
            // The defaults apply only to keys missing from the bundle: pre-roll and is_new default
            // to true, and the other flags to false.
            preRollEnabled = b.getBoolean("pre_roll_enabled", true);
            isFromImg = b.getBoolean("is_img", false);
            isPlayStartNew = b.getBoolean("is_new", true);
            startTime = b.getString("start_time", null);
            // The data managers are created and registered only when arguments exist. A fragment
            // made without newInstance has neither, and requestData then has no manager to call.
            detailDataManager = new DetailDataManager(getActivity().getApplicationContext());
            myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
            // This fragment listens to both managers, so onRequestFinish gets detail responses and
            // my-list responses and tells them apart by type.
            detailDataManager.addDataManagerListener(this);
            myListDataManager.addDataManagerListener(this);
        }
    }

    @Override
    public void hiddenStatusBar() {

    }

    private ChromeCastManager chromeCastManager;
    private boolean isOrientationChange, isFullScreenBtnClickOrientationChange;
    /**
     * The handler and runnable pairs are kept so onDestroy can cancel delayed work that is still
     * pending.
     */
    private Handler mOrientationHandler;
    private Runnable mOrientationRunnable;
    private Handler mShowControllerHandler;
    private Runnable mShowControllerRunnable;
    private BCVideoPlayerFragment bcVideoPlayerFragment;
    private FrameLayout playerContainer, companionAdFrame;

    private BCAdEvent mAdEvent;
    private BCVideoEvent mVideoEvent;

    @Override
    public void loadVideoContent(final Intent intent) {
        // Swaps the thumbnail header for the video header and applies the inline layout before
        // loading anything.
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();

        // The video loads 200 ms later with inline controls, and FLAG_SECURE is added to the
        // window during playback. Five seconds after that, the full-screen guard is cleared and
        // the sensor listener is enabled, but only if the fragment is still added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bcVideoPlayerFragment.setControllerType(VideoControllerType.INLINE);
                // * Play
                if (intent.getExtras() != null) {
                    ((MainTabActivity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    bcVideoPlayerFragment.loadVideo(intent.getExtras());

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFullScreenBtnClickOrientationChange = false;
                            if (orientationEventListener != null && isAdded()) {
                                orientationEventListener.enable();
                            }
                        }
                    }, 5000);
                }
            }
        }, 200);
    }

    @Override
    public void loadVideoContentWithoutPlay(Intent intent) {
        // Prepares the same inline video layout as loadVideoContent, but loads nothing.
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
    }

    @Override
    public void initVideoContentId(String effectiveChannelId) {
        // Kept for loadRemoteMedia, which uses this id to look up the resume position when casting
        // starts.
        this.castResumeId = effectiveChannelId;
    }

    @Override
    public void initCustomData(CustomData customData) {
        // Kept for loadRemoteMedia. Without it, starting a cast session sends nothing to the
        // receiver.
        this.customData = customData;
    }

    @Override
    public void stopLocalVideo() {
        // Ends local playback when casting takes over. Five seconds later the expanded cast
        // controller opens, if a cast device is still connected.
        if (bcVideoPlayerFragment != null) {
            bcVideoPlayerFragment.clearVideo();
        }
        isCloseVideo = true;
        setPlayNotFullScreen();

        catchup_detail_header.setVisibility(View.VISIBLE);
        catchup_detail_header_video.setVisibility(View.GONE);

        mShowControllerHandler = new Handler();
        mShowControllerRunnable = new Runnable() {
            @Override
            public void run() {
                if (chromeCastManager != null && chromeCastManager.hasConnectCast()) {
                    chromeCastManager.showExpandedController();
                }
            }
        };
        mShowControllerHandler.postDelayed(mShowControllerRunnable, 5000);
    }

    @Override
    public void logVideoPlayType(int playType) {
        // Play type 0 is logged as watching from the start. Any other value is logged as
        // continuing.
        if (playType == 0) {
            // Repro
            Repro.track("【完了】視聴開始_初めから", new HashMap<String, Object>() {{
                put("title", main.getTitle());
            }});
        } else {
            // Repro
            Repro.track("【完了】視聴開始_続きから", new HashMap<String, Object>() {{
                put("title", main.getTitle());
            }});
        }
    }

    private void setCastVisiable(boolean view) {
        // Guarded because cast callbacks and layout changes can arrive while the fragment has no
        // activity.
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(view);
        }
    }

    private void setCastEnable(boolean enable) {
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonEnable(enable);
        }
    }

    @Override
    public void onSessionStarted(CastSession castSession, String s) {
        // Sends the media to the cast device first, then stops local playback and moves the cast
        // controls.
        loadRemoteMedia();
        stopLocalVideo();
        changePositionOfCast(false);
    }

    private void loadRemoteMedia() {
        // The cast starts where local playback left off: the saved resume position, or 0 when
        // there is none. Cast type 1 is always sent.
        if (customData == null) {
            return;
        }
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(MainTabActivity.mainTabActivity, castResumeId);
        if (resumeInfo != null) {
            customData.setPlayHeadTime(resumeInfo.getPosition());
        } else {
            customData.setPlayHeadTime(0);
        }
        customData.setCastType(1);
        chromeCastManager.loadRemoteMedia(true, customData, main);
    }

    private void changePositionOfCast(boolean close) {
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).changePositionOfCast(close, true);
        }
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
        // isResum is reset when the session ends, so the next local start through
        // VideoFragmentInstance is not treated as a resume.
        VideoFragmentInstance.isResum = false;
        changePositionOfCast(true);
    }

    private boolean isPortrait(int screenOrientationDegree) {
        // Readings from 230 to 290 and from 70 to 130 count as landscape, and everything else
        // except -1 counts as portrait. For example, 100 is landscape, 180 is portrait, and 45 is
        // portrait.
        if (screenOrientationDegree >= 230 && screenOrientationDegree <= 290 || screenOrientationDegree >= 70 && screenOrientationDegree <= 130) {
            return false;
        }
        // 向き不明(-1)の場合は縦向きとして扱わない
        return screenOrientationDegree != -1;
    }


}
