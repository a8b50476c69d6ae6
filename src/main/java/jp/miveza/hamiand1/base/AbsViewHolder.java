/*
 * Base RecyclerView holder that draws the shared decorations on a card: a watched-progress bar, up
 * to five overlay badge images, and one coloured text bar taken from Catchup or Link items. Taps
 * become scheme URLs built by SchemeManager and are sent to the FragmentEventListener through
 * postEvent, which drops them while clickAble is false. bindData sets clickAble from the overlay
 * types, so the binding decides whether the later navigation calls take effect. Like and unlike
 * set the home page's refresh flag and forward the holder's layout position to the like listener.
 */
package jp.miveza.hamiand1.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.tver.ui.top.home.TVerHomeFragment;
import jp.miveza.hamiand1.util.ImageLoader;

public abstract class AbsViewHolder<B> extends RecyclerView.ViewHolder {

    FragmentEventListener eventListener;
    OnLikeStatusListener likeListener;
    /**
     * Cleared when the last overlay bound is of type "soon"; while false, postEvent sends nothing.
     */
    public boolean clickAble = true;

    ProgressBar progressBar;
    TextView red_mask;
    /**
     * Filled in the constructor with the five badge slots, section_image1 to section_image5 in
     * that order; overlay i is drawn into slot i.
     */
    private ArrayList<ImageView> mask_Arr = new ArrayList<>();

    /**
     * Passing null for the like listener makes addLike and removeLike do nothing.
     */
    public AbsViewHolder(View itemView, FragmentEventListener eventListener) {
        this(itemView, eventListener, null);
    }

    public AbsViewHolder(View itemView, FragmentEventListener eventListener, OnLikeStatusListener likeListener) {
        super(itemView);
        this.eventListener = eventListener;
        this.likeListener = likeListener;
        this.progressBar = itemView.findViewById(R.id.progressBar);
        this.red_mask = itemView.findViewById(R.id.red_mask);
        this.mask_Arr.add((ImageView) itemView.findViewById(R.id.section_image1));
        this.mask_Arr.add((ImageView) itemView.findViewById(R.id.section_image2));
        this.mask_Arr.add((ImageView) itemView.findViewById(R.id.section_image3));
        this.mask_Arr.add((ImageView) itemView.findViewById(R.id.section_image4));
        this.mask_Arr.add((ImageView) itemView.findViewById(R.id.section_image5));
    }

    /**
     * The default ignores the position; subclasses that need it can override this method.
     */
    public void bindData(B item, int position) {
        bindData(item);
    }

    /**
     * Subclasses supply the progress value. Zero hides the bar and any other value shows it.
     * Overlays and text bars are bound only when the layout has a red_mask view.
     */
    public void bindData(B item) {

        if (progressBar != null) {
            int progress = getProgressStatus();
            if (progress == 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
        }

        if (red_mask != null) {
            if (item instanceof Catchup) {
                Catchup catchup = (Catchup) item;
                // 期間限定&特集
                if (catchup.getOverlays() != null && catchup.getOverlays().size() != 0) {
                    for (int i = 0; i < catchup.getOverlays().size(); i++) {
                        Overlay overlay = catchup.getOverlays().get(i);
                        // clickAble is written on each pass, so the last overlay decides the
                        // result. For example, overlays [soon, other] end up clickable, and
                        // [other, soon] do not.
                        if (overlay.getType().equals("soon")) {
                            // 近日配信予定
                            clickAble = false;
                        } else {
                            clickAble = true;
                        }

                        // Each overlay needs its own slot, and there are five slots.
                        mask_Arr.get(i).setVisibility(View.VISIBLE);

                        ImageLoader.LoadImage(itemView.getContext(),
                                overlay.getImage(),
                                mask_Arr.get(i));
                    }


                    // Hides and clears the slots the current item does not use, so a recycled
                    // holder does not keep badges from an earlier item. With two overlays, slots 3
                    // to 5 are cleared.
                    for (int i = catchup.getOverlays().size(); i < mask_Arr.size(); i++) {
                        mask_Arr.get(i).setVisibility(View.GONE);
                        mask_Arr.get(i).setImageResource(0);
                    }

                } else {
                    // With no overlays, every slot is cleared and the card is clickable again.
                    clickAble = true;
                    for (int i = 0; i < mask_Arr.size(); i++) {
                        mask_Arr.get(i).setVisibility(View.GONE);
                        mask_Arr.get(i).setImageResource(0);
                    }
                }


                /**
                 * 今月配信予定&今月配信終 レイアウト
                 */
                // 今月配信予定&今月配信終 レイアウト
                if (catchup.getTextbars() != null && catchup.getTextbars().size() != 0) {
                    // Only the first text bar is shown. A style other than blue, red or orange
                    // leaves the background as it was, while the text and visibility are always
                    // updated.
                    Textbar textbar = catchup.getTextbars().get(0);

                    // 背景色
                    if (textbar.getStyle().equals("blue")) {
                        // blue
                        red_mask.setBackgroundResource(R.color.blue_alpha);
                    } else if (textbar.getStyle().equals("red")) {
                        // red
                        red_mask.setBackgroundResource(R.color.red_alpha);
                    } else if (textbar.getStyle().equals("orange")) {
                        // orange
                        red_mask.setBackgroundResource(R.color.orange_alpha);
                    }
                    red_mask.setText(textbar.getText());

                    red_mask.setVisibility(View.VISIBLE);
                } else {
                    red_mask.setVisibility(View.GONE);
                }

            } else if (item instanceof Program) {
                //programme
            } else if (item instanceof Link) {
                //link
                Link link = (Link) item;

                // 期間限定&特集
                if (link.getOverlays() != null && link.getOverlays().size() != 0) {
                    for (int i = 0; i < link.getOverlays().size(); i++) {
                        Overlay overlay = link.getOverlays().get(i);

                        if (overlay.getType().equals("soon")) {
                            // 近日配信予定
                            clickAble = false;
                        } else {
                            clickAble = true;
                        }
                        // 期間限定&特集

                        mask_Arr.get(i).setVisibility(View.VISIBLE);
                        ImageLoader.LoadImage(itemView.getContext(),
                                overlay.getImage(),
                                mask_Arr.get(i));
                    }


                    for (int i = link.getOverlays().size(); i < mask_Arr.size(); i++) {
                        mask_Arr.get(i).setVisibility(View.GONE);
                        mask_Arr.get(i).setImageResource(0);
                    }

                } else {
                    clickAble = true;
                    for (int i = 0; i < mask_Arr.size(); i++) {
                        mask_Arr.get(i).setVisibility(View.GONE);
                        mask_Arr.get(i).setImageResource(0);
                    }
                }

                /**
                 * 今月配信予定&今月配信終 レイアウト
                 */
                // 今月配信予定&今月配信終 レイアウト
                if (link.getTextbars() != null && link.getTextbars().size() != 0) {
                    Textbar textbar = link.getTextbars().get(0);

                    // 背景色
                    if (textbar.getStyle().equals("blue")) {
                        // blue
                        red_mask.setBackgroundResource(R.color.blue_alpha);
                    } else if (textbar.getStyle().equals("red")) {
                        // red
                        red_mask.setBackgroundResource(R.color.red_alpha);
                    } else if (textbar.getStyle().equals("orange")) {
                        // orange
                        red_mask.setBackgroundResource(R.color.orange_alpha);
                    }
                    red_mask.setText(textbar.getText());

                    red_mask.setVisibility(View.VISIBLE);
                } else {
                    red_mask.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The value is read as a percentage, where 0 hides the bar; the two-argument overload below is
     * one way to compute it.
     */
    public abstract int getProgressStatus();

    /**
     * Events are sent only when a listener exists and the bound item did not end with a "soon"
     * overlay.
     */
    protected void postEvent(String queryUrl) {
        if (eventListener != null) {
            if(clickAble)
                eventListener.onPageChanged(queryUrl, null);
        }
    }

    /**
     * Goes through the same listener path as the other navigation methods, so no browser intent is
     * started here.
     */
    protected void toExternalBrowser(String queryUrl) {
        postEvent(queryUrl);
    }

    /**
     * If checkStartVideo returns true, the image detail page opens at once. Otherwise the
     * navigation waits in the IConfirmEvent callback, which uses the same href when it is called.
     */
    public void handleCatchupDetailForImg(Context context, Catchup catchup) {
        // The anonymous callback needs this copy to reach the item's href.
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
     * Every to* method follows this pattern: put the values into a map, have SchemeManager build a
     * URL from a route key, then send it through postEvent.
     */
    public void toCatchupDetailSpecial(String requestQuery){
        HashMap<String, String> args = new HashMap<>();
        args.put("href",requestQuery);
        String url = SchemeManager.getInstance().makeUrl("special_catchup_detail", args);
        postEvent(url);
    }

    /**
     * Strips the path prefix to get the bare identifier, so "/beijing2022/live/ABC" becomes "ABC".
     * A query without the prefix is passed on unchanged.
     */
    public void toCatchupDetailGorin(String requestQuery, boolean isLive){
        HashMap<String, String> args = new HashMap<>();
        if (isLive) {
            String code = requestQuery.replace("/beijing2022/live/", "");
            args.put("game_unit_code", code);
            String url = SchemeManager.getInstance().makeUrl("olympic_catchup_live", args);
            postEvent(url);
        } else {
            String videoId = requestQuery.replace("/beijing2022/video/", "");
            args.put("video_id", videoId);
            String url = SchemeManager.getInstance().makeUrl("olympic_catchup_detail", args);
            postEvent(url);
        }
    }

    public void toCatchupDetail(String requestQuery){

        HashMap<String, String> args = new HashMap<>();
        args.put("href",requestQuery);
        String url = SchemeManager.getInstance().makeUrl("catchup_detail", args);
        postEvent(url);
    }

    /**
     * Same route as toCatchupDetail with an extra is_img=true argument, which marks the detail
     * page as opened from an image.
     */
    public void toCatchupDetailForImg(String requestQuery){

        HashMap<String, String> args = new HashMap<>();
        args.put("href",requestQuery);
        args.put("is_img", "true");
        String url = SchemeManager.getInstance().makeUrl("catchup_detail", args);
        postEvent(url);
    }

    public void toLiveCatchupDetail(String requestQuery, String startTime){

        HashMap<String, String> args = new HashMap<>();
        args.put("href",requestQuery);
        args.put("start_time", startTime);
        String url = SchemeManager.getInstance().makeUrl("live_catchup_detail", args);
        postEvent(url);
    }

    protected void toTopicOther() {

        String url = SchemeManager.getInstance().makeUrl("topic_other");
        postEvent(url);
    }

    protected void goChildTabRanking(){
        String url = SchemeManager.getInstance().makeUrl("top_ranking");
        postEvent(url);
    }

    protected void goChildTabLive(){
        // The live tab uses the "top_olympic" route key.
        String url = SchemeManager.getInstance().makeUrl("top_olympic");
        postEvent(url);

    }


    protected void toLp(String requestQuery){
        HashMap<String, String> args = new HashMap<>();
        args.put("href", requestQuery);
        String url = SchemeManager.getInstance().makeUrl("lp", args);
        postEvent(url);
    }

    public void toProgramDetail(String requestQuery, String startTime) {

        HashMap<String, String> args = new HashMap<>();
        args.put("href", requestQuery);
        args.put("start_time", startTime);
        String url = SchemeManager.getInstance().makeUrl("program_detail", args);
        postEvent(url);
    }

    protected void toTVStation(String requestQuery, String tvstationTitle) {
        HashMap<String, String> args = new HashMap<>();
        args.put("href", requestQuery);
        args.put("tvstation_title", tvstationTitle);
        String url = SchemeManager.getInstance().makeUrl("tvstation", args);
        postEvent(url);
    }

    protected void toSimul(String requestQuery) {
        HashMap<String, String> args = new HashMap<>();
        args.put("href", requestQuery);
        String url = SchemeManager.getInstance().makeUrl("simul", args);
        postEvent(url);
    }

    protected void toWebView(String cookieUrl, String webTitle, String media, String url, String image_url, boolean hideFooterTab) {
        HashMap<String, String> args = new HashMap<>();
        args.put("query_url", cookieUrl);
        args.put("web_title", webTitle);
        args.put("media", media);
        args.put("href", url);
        args.put("image_url", image_url);
        // The map holds only strings, so the flag is stored as "true" or "false".
        args.put("hide_footer_tab", hideFooterTab ? "true" : "false");
        String requestUrl = SchemeManager.getInstance().makeUrl("web_view_two", args);
        postEvent(requestUrl);
    }

    /**
     * Sets the global home-refresh flag before notifying the listener, passing the holder's
     * current layout position. Without a like listener, neither the flag nor the listener is
     * touched.
     */
    protected void addLike(String seriesId, String id) {
        if (likeListener != null) {
            TVerHomeFragment.IS_HOME_NEED_REFRESH =true;
            likeListener.add(seriesId, id, getLayoutPosition());
        }
    }

    protected void removeLike(String seriesId, String id) {
        if (likeListener != null) {
            TVerHomeFragment.IS_HOME_NEED_REFRESH =true;
            likeListener.remove(seriesId, id, getLayoutPosition());
        }
    }

    /**
     * Computes position over duration as a whole percentage. For example, 3000 of 6000 gives 50,
     * and 99.9 is cut to 99. Any value above 0 and below 1, such as 30 of 6000 giving 0.5, is
     * raised to 1 so the bar still appears. A null episode or a missing resume record gives 0,
     * which hides the bar.
     */
    public int getProgressStatus(View itemView, String episode) {
        if (episode == null) {
            return 0;
        }
        ResumeInfo info = BCVideoPlayerManager.getResumeInfo(itemView.getContext(), episode);
        if (info != null) {
            float position = info.getPosition();
            float duration = info.getDuration();
            float progress = position / duration * 100f;
            // 1%未満の再生済みも表示されるように切り上げる
            if (progress > 0 && progress < 1) {
                return 1;
            }
            return (int) progress;
        } else {
            return 0;
        }
    }

    /**
     * Starts an ACTION_VIEW intent from the item view's context, so the system chooses the app
     * that handles the URL.
     */
    public void toUrl(String  url) {
        Uri uri = Uri.parse(url);
        Intent it  = new Intent(Intent.ACTION_VIEW,uri);
        itemView.getContext().startActivity(it);
    }


    /**
     * Opens the page in a Custom Tab that shows the page title and hides the URL bar while
     * scrolling.
     */
    protected void toChromeCustomTab(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .enableUrlBarHiding()
                .build();
        customTabsIntent.launchUrl(itemView.getContext(), Uri.parse(url));
    }
}
