/*
 * Base for grid BaseAdapters that turns item taps into scheme URLs built by SchemeManager and
 * sends them to the host activity's FragmentEventListener. It also computes watched progress from
 * stored resume data and forwards like or unlike requests with the grid position. Unlike the
 * RecyclerView holder, postEvent here sends every event, and the Olympic routes take the
 * identifier exactly as given. The public view fields give subclasses a place to keep per-row
 * views.
 */
package jp.miveza.hamiand1.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.tver.ui.top.home.TVerHomeFragment;

public abstract class BaseGridAdapter<E> extends BaseAdapter {

    protected Fragment fragment;
    public FragmentEventListener eventListener;
    public OnLikeStatusListener likeListener;
    public ProgressBar progressBar;
    public TextView red_mask;
    public ImageView section_image1;
    public ImageView section_image2;
    public ImageView section_image3;
    public ImageView section_image4;
    public ImageView section_image5;
    public ImageView catch_detail_overplay;
    public ImageView ranking_num;


    public boolean clickAble = true;

    /**
     * The context must implement FragmentEventListener, otherwise this cast throws
     * ClassCastException. The listener may be null, in which case like changes are ignored.
     */
    public BaseGridAdapter(Context context, Fragment fragment, OnLikeStatusListener listener) {
        this.fragment = fragment;
        this.eventListener = (FragmentEventListener) context;
        this.likeListener = listener;
    }

    public abstract int getProgressStatus(E data);

    /**
     * Returns the raw percentage as a float, with no rounding and no minimum of 1. For example,
     * 1500 of 6000 gives 25.0, and a missing resume record gives 0.
     */
    public float getProgressStatus(Context context, String episode) {
        ResumeInfo info = BCVideoPlayerManager.getResumeInfo(context, episode);
        if (info != null) {
            float position = info.getPosition();
            float duration = info.getDuration();
            return position / duration * 100;
        } else {
            return 0;
        }
    }

    /**
     * Grid likes carry only the media id, with null as the second id, along with the caller's
     * position. The home-refresh flag is set only when a listener exists.
     */
    public void addLike(String mediaId, int position) {

        if (likeListener == null) {
            return;
        }
        TVerHomeFragment.IS_HOME_NEED_REFRESH =true;
        likeListener.add(mediaId, null, position);
    }

    public void removeLike(String mediaId, int position) {
        if (likeListener == null) {
            return;
        }
        TVerHomeFragment.IS_HOME_NEED_REFRESH =true;
        likeListener.remove(mediaId, null, position);
    }

    /**
     * If checkStartVideo returns true, navigation happens at once. Otherwise it waits in the
     * confirm callback, which uses the same href.
     */
    public void handleCatchupDetailForImg(Context context, Catchup catchup) {
        final Catchup cutchupFinal = catchup;
        if (VideoFragmentInstance.checkStartVideo(context, catchup, new IConfirmEvent() {
            @Override
            public void onClickConfirm() {
                toCatchupDetailForImg(cutchupFinal.getHref());
            }
        })) {

            toCatchupDetailForImg(catchup.getHref());
        }
    }


    /**
     * 「ふりかえり」一覧画面で、各セクションから「ふりかえり」コンテンツ画面へ遷移
     *
     * @param requestQuery
     */
    public void toCatchupDetail(String requestQuery) {

        HashMap<String, String> args = new HashMap<>();
        args.put("href", requestQuery);
        String url = SchemeManager.getInstance().makeUrl("catchup_detail", args);
        postEvent(url);
    }

    public void toCatchupDetailForImg(String requestQuery) {

        HashMap<String, String> args = new HashMap<>();
        args.put("href", requestQuery);
        args.put("is_img", "true");
        String url = SchemeManager.getInstance().makeUrl("catchup_detail", args);
        postEvent(url);
    }

    /**
     * The query is used as the code or video id as given, so callers must pass the bare identifier
     * rather than a path.
     */
    public void toCatchupDetailGorin(String requestQuery, boolean isLive) {
        HashMap<String, String> args = new HashMap<>();
        if (isLive) {
            args.put("game_unit_code", requestQuery);
            String url = SchemeManager.getInstance().makeUrl("olympic_catchup_live", args);
            postEvent(url);
        } else {
            args.put("video_id", requestQuery);
            String url = SchemeManager.getInstance().makeUrl("olympic_catchup_detail", args);
            postEvent(url);
        }
    }

    /**
     * Sends the URL whenever a listener exists; clickAble is not checked here.
     */
    protected void postEvent(String queryUrl) {
        if (eventListener != null) {
            eventListener.onPageChanged(queryUrl, null);
        }
    }

    public void toProgramDetail(String requestQuery, String startTime) {

        HashMap<String, String> args = new HashMap<>();
        args.put("href", requestQuery);
        args.put("start_time", startTime);
        String url = SchemeManager.getInstance().makeUrl("program_detail", args);
        postEvent(url);
    }
}
