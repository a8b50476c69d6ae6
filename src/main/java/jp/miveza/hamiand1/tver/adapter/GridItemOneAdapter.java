/*
 * Binds a list of Catchup items into grid cells built on the shared grid base adapter. Each cell
 * shows a thumbnail, a title, a subtitle, a media and date line, a caption marker, a
 * watch-progress bar, up to five overlay images, an optional colored text bar and a my-list
 * toggle. setDatas replaces the list, and getView binds every view again for the requested
 * position, using a ViewHolder kept in the row view's tag. Like state comes from each item's
 * registered flag until refreshItem(true) switches getView to the likeArr cache, which addLikeArr
 * must fill first. Taps log analytics events, then navigate through base-class routes or a scheme
 * URL built here.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.BaseGridAdapter;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.PinchRelativeLayout;

public class GridItemOneAdapter extends BaseGridAdapter {
    /**
     * Backing list. setDatas swaps in the caller's reference without copying it, and getCount,
     * getItem and getView all index it directly.
     */
    private List<Catchup> dataList = new ArrayList<>();
    private Context context;
    private String mainTitle;
    /**
     * Like state per position, kept parallel to dataList. addLikeArr builds it and the like button
     * listener updates it. getView reads it only while initItemLike is true.
     */
    private ArrayList<Boolean> likeArr = new ArrayList<>();
    /**
     * Holder of the cell that getView bound most recently. changeProgressStatusLV1 reads its
     * progress bar, so getView assigns it before making that call.
     */
    private ViewHolder viewHolder = null;
    private int type = 0;
    /**
     * Chooses where getView reads like state: false reads Catchup.isMyListRegistered, true reads
     * likeArr. Only refreshItem sets it.
     */
    private boolean initItemLike = false;
    /**
     * The state the like listener read from the tapped button's tag, before it toggles that state.
     */
    boolean like = false;

    public GridItemOneAdapter(Context context, Fragment frame, OnLikeStatusListener listener) {
        super(context, frame,listener);
        this.context = context;
    }


    @Override
    public int getProgressStatus(Object data) {
        // Narrows the base-class progress lookup, keyed by the item's reference id, to an int. The
        // argument must be a Catchup, or the cast throws ClassCastException.
        return (int) getProgressStatus(context, ((Catchup) data).getReferenceId());
    }

    /**
     * Replaces the list and the title, then asks the view to redraw. likeArr is not rebuilt here,
     * so callers that rely on it must call addLikeArr afterwards.
     */
    public void setDatas(List<Catchup> data, String title) {
        this.dataList = data;
        this.mainTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflation and view lookups happen only when a row view is first created. The holder is
        // then stored in the view's tag, so a recycled view skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_common_item2, parent, false);
            viewHolder.section_image_rel = convertView.findViewById(R.id.section_image_rel);
            viewHolder.catchUpImageImg = convertView.findViewById(R.id.section_image);
            viewHolder.detail_layout2 = convertView.findViewById(R.id.detail_layout2);
            viewHolder.catchUpTextone = convertView.findViewById(R.id.section_content0);
            viewHolder.catchUpTextTwo = convertView.findViewById(R.id.section_content1);
            viewHolder.catchUpTextThree = convertView.findViewById(R.id.section_content2);
            viewHolder.detail_layout = convertView.findViewById(R.id.detail_layout);
            viewHolder.section_like = convertView.findViewById(R.id.section_like);
            viewHolder.section_caption = convertView.findViewById(R.id.section_content_caption);
            catch_detail_overplay = convertView.findViewById(R.id.catch_detail_overplay);
            progressBar = convertView.findViewById(R.id.progressBar);
            red_mask = convertView.findViewById(R.id.red_mask);
            viewHolder.progressBar = convertView.findViewById(R.id.progressBar);
            viewHolder.red_mask = convertView.findViewById(R.id.red_mask);
            // The image area is sized once per inflated view, because its height depends only on
            // the device and its orientation.
            setTableImg(viewHolder.section_image_rel);
            // The listener is created once per view, so it reads holder.position at tap time to
            // act on whichever item the view currently shows.
            final ViewHolder holder = viewHolder;
            viewHolder.section_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the current state as a Boolean, set by getView before any tap
                    // can happen. A tap writes the flipped state to the tag and to likeArr, then
                    // calls addLike or removeLike with the item's my-list id. For example, tag
                    // false becomes tag true and addLike is called. likeArr must already hold this
                    // position, or set throws IndexOutOfBoundsException.
                    like = (boolean)v.getTag();
                    if (!like) {
                        v.setTag(!like);
                        likeArr.set(holder.position, !like);
                        addLike(dataList.get(holder.position).getMylistId(), holder.position);
                    } else {
                        v.setTag(!like);
                        likeArr.set(holder.position, !like);
                        removeLike(dataList.get(holder.position).getMylistId(), holder.position);
                    }
                }
            });
            // The five overlay slots are added in a fixed order, and overlay j is drawn into slot
            // j. Slot 0 also receives the default image and controls the "soon" clickability.
            viewHolder.mask_Arr2.add((android.widget.ImageView) convertView.findViewById(R.id.section_image1));
            viewHolder.mask_Arr2.add((android.widget.ImageView) convertView.findViewById(R.id.section_image2));
            viewHolder.mask_Arr2.add((android.widget.ImageView) convertView.findViewById(R.id.section_image3));
            viewHolder.mask_Arr2.add((android.widget.ImageView) convertView.findViewById(R.id.section_image4));
            viewHolder.mask_Arr2.add((android.widget.ImageView) convertView.findViewById(R.id.section_image5));
            progressBar = convertView.findViewById(R.id.progressBar);
            red_mask = convertView.findViewById(R.id.red_mask);
            section_image1 = convertView.findViewById(R.id.section_image1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Updated on every bind, so the like listener, which is created only once per view,
        // targets the item being shown.
        viewHolder.position = position;

        if (!initItemLike) {
            // A null item is shown as not registered. Each branch sets the tag together with the
            // icon, so the like listener reads the state the user sees.
            if (dataList.get(position) != null && dataList.get(position).isMyListRegistered()) {
                viewHolder.section_like.setTag(true);
                viewHolder.section_like.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            } else {
                viewHolder.section_like.setTag(false);
                viewHolder.section_like.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            }
        } else {
            // The icon and the tag both follow likeArr in this branch.
            if (likeArr.get(position)) {
                viewHolder.section_like.setTag(true);
                viewHolder.section_like.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            } else {
                viewHolder.section_like.setTag(false);
                viewHolder.section_like.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            }
        }

        // Hides the progress bar when the item's status is 0. Otherwise it shows the bar, with the
        // status as its progress.
        changeProgressStatusLV1(dataList.get(position));

        // The default image goes into overlay slot 0 first. When the item has overlays, overlay 0
        // then loads into the same view.
        ImageLoader.LoadImage(context, dataList.get(position).getDefaultImageUrl(), viewHolder.mask_Arr2.get(0));
        //选取下边遮罩层数量
        if (dataList.get(position).getOverlays() != null && dataList.get(position).getOverlays().size() != 0) {
            // Clickability of detail_layout2 and slot 0 is set again for each overlay, so the last
            // overlay decides it. For example, overlays [other, soon] leave both views not
            // clickable.
            for (int j = 0; j < dataList.get(position).getOverlays().size(); j++) {
                Overlay overlay = dataList.get(position).getOverlays().get(j);
                if (overlay.getType().equals("soon")) {
                    setSoonViewClick(viewHolder.detail_layout2,viewHolder.mask_Arr2.get(0),false);
                } else {
                    setSoonViewClick(viewHolder.detail_layout2,viewHolder.mask_Arr2.get(0),true);
                }
                // The overlay count must not exceed the five slots, or get(j) throws
                // IndexOutOfBoundsException.
                viewHolder.mask_Arr2.get(j).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(context, overlay.getImage(), viewHolder.mask_Arr2.get(j));
                // A new listener replaces the previous one on every bind and captures this call's
                // position. Items that are not catchups, or that have a player, record the first
                // content touch and go to handleCatchupDetailForImg. Other items open the live
                // detail if they are simul with a non-empty href, and the catchup detail
                // otherwise.
                viewHolder.mask_Arr2.get(j).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoogleAnalyticsEvent.getInstance().analyticsEvent(context,
                                "タイトルタップ",
                                position+1+"番目をタップ",
                                dataList.get(position).getTitle() + " " + dataList.get(position).getSubtitle(),
                                "");
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent(context,
                                "",
                                "タイトルタップ",
                                position + 1 + "番目をタップ",
                                dataList.get(position).getTitle() + " " + dataList.get(position).getSubtitle(),
                                "");
                        Catchup catchup = dataList.get(position);
                        if (!catchup.isTypeCatchup() || Utils.checkNotNull((catchup.getPlayer()))) {
                            final SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
                            // The touch flag is stored and sent to the Repro user profile only
                            // while the stored value differs, so later taps skip both writes.
                            if (!settingLocalStorageManager.getReproHomeContentTouchExp().equals("有り")) {
                                settingLocalStorageManager.saveReproHomeContentTouchExp("有り");
                                Repro.setStringUserProfile("HOMEコンテンツ利用経験", settingLocalStorageManager.getReproHomeContentTouchExp());
                            }
                            handleCatchupDetailForImg(context, catchup);
                        } else {
                            if (catchup.isSimul() && catchup.getHref() != null && catchup.getHref().length() > 0) {
                                toLiveCatchupDetail(catchup.getHref(), catchup.getStartTime());
                            } else {
                                toCatchupDetail(catchup.getHref());
                            }
                        }
                    }
                });
            }
            // Slots past the overlay count are hidden and cleared, so a recycled view shows no
            // images from an earlier item. For example, with 2 overlays, slots 2 to 4 are hidden.
            for (int j = dataList.get(position).getOverlays().size(); j < viewHolder.mask_Arr2.size(); j++) {
                viewHolder.mask_Arr2.get(j).setVisibility(View.GONE);
                viewHolder.mask_Arr2.get(j).setImageResource(0);
            }
        } else {
            // With no overlays, all five slots are hidden, slot 0 included, and the image area
            // stays clickable.
            setSoonViewClick(viewHolder.detail_layout2,viewHolder.mask_Arr2.get(0),true);
            for (int j = 0; j < viewHolder.mask_Arr2.size(); j++) {
                viewHolder.mask_Arr2.get(j).setVisibility(View.GONE);
                ImageLoader.LoadImage(context, "", viewHolder.mask_Arr2.get(j));
            }
        }
        //选取上边遮罩数量
        if (dataList.get(position).getTextbars() != null && dataList.get(position).getTextbars().size() != 0) {
            // Only the first text bar is used. An unlisted style leaves the background the view
            // already had, which may come from an earlier item.
            Textbar textbar = dataList.get(position).getTextbars().get(0);
            if (textbar.getStyle().equals("blue")) {
                viewHolder.red_mask.setBackgroundResource(R.color.blue_alpha);
            } else if (textbar.getStyle().equals("red")) {
                viewHolder.red_mask.setBackgroundResource(R.color.red_alpha);
            } else if (textbar.getStyle().equals("orange")) {
                viewHolder.red_mask.setBackgroundResource(R.color.orange_alpha);
            }
            viewHolder.red_mask.setText(textbar.getLonger());
            viewHolder.red_mask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.red_mask.setVisibility(View.GONE);
        }

        // All three click targets log the same Google Analytics and Firebase events. This one and
        // detail_layout route a simul item with a non-empty href to the live detail. They send a
        // program to the program detail, and a catchup, corner, feature or special item to the
        // catchup detail. Any other type is only logged.
        viewHolder.detail_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Catchup catchup = dataList.get(position);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(
                        context,
                        "あなたにおすすめ_" + catchup.getHref(),
                        position + 1 + "番目をタップ",
                        catchup.getTitle() + " " + catchup.getSubtitle(),
                        "番組詳細 " + catchup.getHref());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                        context,
                        FirebaseAnalyticsEvent.RECOMMEND_CLICK,
                        "あなたにおすすめ_" + catchup.getHref(),
                        position + 1 + "番目をタップ",
                        catchup.getTitle() + " " + catchup.getSubtitle(),
                        "番組詳細 " + catchup.getHref());

                if (catchup.isSimul() && catchup.getHref() != null && catchup.getHref().length() > 0) {
                    toLiveCatchupDetail(catchup.getHref(), catchup.getStartTime());
                } else if (catchup.isTypeProgram()) {
                    toProgramDetail(catchup.getHref(), catchup.getStartTime());
                } else if (catchup.isTypeCatchup()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeCorner()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeFeature()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeSpecial()) {
                    toCatchupDetail(catchup.getHref());
                }
            }
        });

        // Same logging and routing as the detail_layout2 listener above.
        viewHolder.detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Catchup catchup = dataList.get(position);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(
                        context,
                        "あなたにおすすめ_" + catchup.getHref(),
                        position + 1 + "番目をタップ",
                        catchup.getTitle() + " " + catchup.getSubtitle(),
                        "番組詳細 " + catchup.getHref());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                        context,
                        FirebaseAnalyticsEvent.RECOMMEND_CLICK,
                        "あなたにおすすめ_" + catchup.getHref(),
                        position + 1 + "番目をタップ",
                        catchup.getTitle() + " " + catchup.getSubtitle(),
                        "番組詳細 " + catchup.getHref());

                if (catchup.isSimul() && catchup.getHref() != null && catchup.getHref().length() > 0) {
                    toLiveCatchupDetail(catchup.getHref(), catchup.getStartTime());
                } else if (catchup.isTypeProgram()) {
                    toProgramDetail(catchup.getHref(), catchup.getStartTime());
                } else if (catchup.isTypeCatchup()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeCorner()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeFeature()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeSpecial()) {
                    toCatchupDetail(catchup.getHref());
                }
            }
        });

        viewHolder.catchUpImageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Catchup catchup = dataList.get(position);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(
                        context,
                        "あなたにおすすめ_" + catchup.getHref(),
                        position + 1 + "番目をタップ",
                        catchup.getTitle() + " " + catchup.getSubtitle(),
                        "番組詳細 " + catchup.getHref());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                        context,
                        FirebaseAnalyticsEvent.RECOMMEND_CLICK,
                        "あなたにおすすめ_" + catchup.getHref(),
                        position + 1 + "番目をタップ",
                        catchup.getTitle() + " " + catchup.getSubtitle(),
                        "番組詳細 " + catchup.getHref());
                // The thumbnail routes differently from the two layouts. A catchup without a
                // player opens the catchup detail. Every other non-simul item records the first
                // content touch and goes through handleCatchupDetailForImg.
                if (catchup.isSimul() && catchup.getHref() != null && catchup.getHref().length() > 0) {
                    toLiveCatchupDetail(catchup.getHref(), catchup.getStartTime());
                } else if ((catchup.isTypeCatchup() && !Utils.checkNotNull(catchup.getPlayer()))) {
                    // 番組に飛ぶ
                    toCatchupDetail(catchup.getHref());
                } else {
                    final SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
                    if (!settingLocalStorageManager.getReproHomeContentTouchExp().equals("有り")) {
                        settingLocalStorageManager.saveReproHomeContentTouchExp("有り");
                        Repro.setStringUserProfile("HOMEコンテンツ利用経験", settingLocalStorageManager.getReproHomeContentTouchExp());
                    }
                    handleCatchupDetailForImg(context, catchup);
                }
            }
        });

        Catchup data = dataList.get(position);

        // The thumbnail loads the default image on its own, separately from overlay slot 0.
        ImageLoader.LoadImage(context, data.getDefaultImageUrl(), viewHolder.catchUpImageImg);
        viewHolder.catchUpTextone.setText(data.getTitle());
        viewHolder.catchUpTextTwo.setText(data.getSubtitle());
        // getExt() must return an object here. The caption icon is shown only when it reports a
        // caption.
        if (data.getExt().getIsCaption())
            viewHolder.section_caption.setVisibility(View.VISIBLE);
        else
            viewHolder.section_caption.setVisibility(View.GONE);
        // Media and date are joined with one space. Java string concatenation writes a null value
        // as "null".
        viewHolder.catchUpTextThree.setText(data.getMedia() + " " + data.getDate());
        return convertView;
    }

    /**
     * Rebuilds likeArr from the current dataList, one entry per item in order, so its indexes
     * match getView positions. Call it after setDatas and before refreshItem(true) or any like
     * tap.
     */
    public void  addLikeArr(){
        likeArr.clear();
        for (Catchup catchup : dataList) {
            likeArr.add(catchup.isMyListRegistered());
        }
    }

    /**
     * Only sets the flag and does not ask for a redraw, so cells change on their next bind.
     */
    public void refreshItem(Boolean likeStatus) {
        initItemLike = likeStatus;
    }

    private boolean isRanking() {
        return type == 3;
    }

    private boolean isNoLike() {
        return type == 5;
    }

    private boolean isNeedRedMask() {
        return type == 4;
    }

    private void changeProgressStatusLV1(Catchup data) {
        setProgressBar(viewHolder.progressBar, data);
    }

    /**
     * A null bar is skipped. A status of 0 hides the bar, and any other value is shown as its
     * progress.
     */
    private void setProgressBar(ProgressBar progressBar, Catchup data) {
        if (progressBar != null) {
            int status = getProgressStatus(data);
            if (status == 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(status);
            }
        }
    }

    /**
     * The views of one cell, plus the list position that cell currently shows.
     */
    class ViewHolder {
        private TextView catchUpTextone;
        private TextView catchUpTextTwo;
        private ImageView catchUpImageImg;
        private TextView catchUpTextThree;
        private PinchRelativeLayout section_image_rel;
        private LinearLayout detail_layout;
        private ImageView detail_layout2;
        private ImageView section_like;
        /**
         * Exactly five overlay slots, filled once when the view is inflated.
         */
        public ArrayList<ImageView> mask_Arr2 = new ArrayList<ImageView>();
        private ImageView section_caption;
        private int position;
        private ProgressBar progressBar;
        private TextView red_mask;
    }

    /**
     * Tablets only: 16:9 height for a cell in a 5-column (landscape) or 4-column (portrait) row,
     * less spacing. The multiply comes before the division. For example, if dip2px(5) is 10 at
     * width 1280: 1280/5 - 50 = 206, and 206*9/16 = 115.
     */
    private void setTableImg(View view) {
        if (UIUtil.isTabletDevice()) {
            int width = UIUtil.getWindowWigth(context);
            // The cast requires the view's layout params to be LinearLayout.LayoutParams, or it
            // throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
            if(UIUtil.isLandscape()){
                int h = width / 5 - (ScreenUtils.dip2px(context, 5) * 5);
                params.height = h * 9 / 16;
                view.setLayoutParams(params);
            }else {
                // Portrait example: if dip2px(4) is 8 at width 800, then 800/4 - 32 = 168, and
                // 168*9/16 = 94 after integer division.
                int h = width / 4 - (ScreenUtils.dip2px(context, 4) * 4);
                params.height = h * 9 / 16;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Applies the same clickable state to both views.
     */
    private void setSoonViewClick(View view, View view1, boolean isClick) {
        view.setClickable(isClick);
        view1.setClickable(isClick);
    }

    /**
     * Puts href and start_time into a parameter map. SchemeManager turns the map into a
     * "live_catchup_detail" URL, which the base postEvent receives.
     */
    private void toLiveCatchupDetail(String aHref, String aStartTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("href", aHref);
        params.put("start_time", aStartTime);
        String url = SchemeManager.getInstance().makeUrl("live_catchup_detail", params);
        postEvent(url);
    }
}
