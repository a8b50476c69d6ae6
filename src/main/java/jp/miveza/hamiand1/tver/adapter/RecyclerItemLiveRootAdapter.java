/*
 * Feeds a sticky-header RecyclerView with live delivery sections. setDatas flattens each
 * LiveSection into a header entry followed by its catch-up cards. Binding draws headers with a
 * channel logo and title, and draws cards with images, overlay badges, a text bar, a play icon,
 * progress and an alert toggle. Card taps become scheme URLs built by SchemeManager and passed to
 * the FragmentEventListener, after the IPlayvideoDestroy callback stops current playback; play
 * taps also send analytics events. Alert state goes through one lazily created
 * OnAirAlertDataManager that binding, checkAlarmUpdate and deleteOnAirAlert share.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuhart.stickyheader.StickyAdapter;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertCheckRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertCheckResponse;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.co.calsazo.tver.basis.model.section.LiveSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.live.Section;
import jp.miveza.hamiand1.tver.ui.live.SectionHeader;
import jp.miveza.hamiand1.tver.ui.live.SectionItem;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.tver.ui.top.live.IPlayvideoDestroy;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.Utils;

/**
 * Entries in items run header, cards, header, cards and so on. Binding casts view type 0 to
 * SectionHeader and type 1 to SectionItem, so the sticky header lookup and every cast depend on
 * that order.
 */
public class RecyclerItemLiveRootAdapter extends StickyAdapter {
    /**
     * Flat list of headers and cards, visible within the package; setDatas replaces it with a new
     * list rather than clearing it.
     */
    List<Section> items = new ArrayList<>();
    private Context context;
    private OnAirAlertDataManager onAirAlertDataManager;
    private IPlayvideoDestroy iPlayvideoDestroy;
    private FragmentEventListener eventListener;
    /**
     * Stored inverted by setIsHasCast; when true, the last list entry shows its bottom divider.
     */
    private boolean isHasCast = false;

    /**
     * The context is later cast to Activity for analytics calls, so it must be one. A null
     * eventListener makes navigation a no-op, while iPlayvideoDestroy is called without a null
     * check.
     */
    public RecyclerItemLiveRootAdapter(Context _context, FragmentEventListener eventListener, IPlayvideoDestroy iPlayvideoDestroy) {
        this.context = _context;
        this.eventListener = eventListener;
        this.iPlayvideoDestroy = iPlayvideoDestroy;
    }

    /**
     * Rebuilds the whole list. Section ids count up from 0 in input order, so two sections with 3
     * and 2 cards give H0 C0 C0 C0 H1 C1 C1, seven entries in all.
     */
    public void setDatas(List<LiveSection> liveSections) {
        this.items = new ArrayList<>();
        int sectionId = 0;
        for (LiveSection liveSection : liveSections) {
            // ヘッダ
            items.add(new SectionHeader(sectionId, liveSection));
            // カード
            for (Catchup catchup : liveSection.getCatchupCards()) {
                items.add(new SectionItem(sectionId, catchup));
            }
            // Incremented once per section, even one with no cards, which then leaves a lone
            // header in the list.
            sectionId++;
        }

        // Full refresh, since the counts and positions of entries may all change.
        notifyDataSetChanged();
    }

    /**
     * Same as setDatas; the list must not be null because the loop iterates it directly.
     */
    public void updateData(@NonNull List<LiveSection> liveSections) {
        setDatas(liveSections);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Headers go through the normal creation path with view type 0, which yields a
        // HeaderViewholder.
        return createViewHolder(parent, 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        DebugLog.d("RecyclerItemLiveRootAdapter", "onCreateViewHolder");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Type 0 gets the section header layout; any other type gets the card layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.fragment_live_delivery_section, viewGroup, false);
            return new HeaderViewholder(view);
        } else {
            View view = inflater.inflate(R.layout.fragment_live_delivery_card, viewGroup, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int headerPosition) {
        DebugLog.d("RecyclerItemLiveRootAdapter", "onBindHeaderViewHolder's headerPosition=" + headerPosition);

        // Linear scan for the first entry whose sectionPosition matches. setDatas adds each header
        // before its cards, so the cast relies on that first match being the header. With no match
        // the holder is left as it was.
        for (Section section : items) {
            if (section.sectionPosition() == headerPosition) {
                final LiveSection liveSection = ((SectionHeader)section).getLiveSection();
                // The bitmap is set only when Glide delivers it, after this method has returned.
                Glide.with(context).asBitmap().load(liveSection.getLogo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ((HeaderViewholder)holder).channel_image.setImageBitmap(bitmap);
                    }
                });
                ((HeaderViewholder)holder).date_text.setText(liveSection.getTitle());
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DebugLog.d("RecyclerItemLiveRootAdapter", "onBindViewHolder's position=" + position);

        // Casts follow the view type: 0 must be a SectionHeader and 1 a SectionItem. Any other
        // type draws nothing.
        switch (getItemViewType(position)) {
            case 0:
                final LiveSection liveSection = ((SectionHeader)items.get(position)).getLiveSection();
                Glide.with(context).asBitmap().load(liveSection.getLogo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ((HeaderViewholder)holder).channel_image.setImageBitmap(bitmap);
                    }
                });
                ((HeaderViewholder)holder).date_text.setText(liveSection.getTitle());
                break;
            case 1:
                loadCard(holder, (SectionItem)items.get(position), position);
                break;
            default:
                break;
        }
    }

    /**
     * Binds one card in this order: base image, overlay badges, text bar, click handlers, title
     * and time, simulcast styling, alert state, then the bottom divider. Each branch sets
     * visibility both ways because holders are recycled between cards.
     */
    private void loadCard(@NonNull RecyclerView.ViewHolder holder, final SectionItem sectionItem, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        final Catchup card = sectionItem.getCatchup();

        ImageLoader.LoadImage(context, card.getDefaultImageUrl(), itemViewHolder.section_image1);
        // With no overlays, the image stays clickable and all five badge slots are hidden. Slot 0
        // is the same view as section_image1, so this also hides that view and replaces the image
        // loaded above.
        if (card.getOverlays() == null || card.getOverlays().size() == 0) {
            setSoonViewClick(itemViewHolder.catch_detail_overplay, itemViewHolder.section_image1,true);
            for (int j = 0; j < itemViewHolder.mask_Arr1.size(); j++) {
                itemViewHolder.mask_Arr1.get(j).setVisibility(View.GONE);
                ImageLoader.LoadImage(context,"", itemViewHolder.mask_Arr1.get(j));
            }
        } else {
            // Overlay j goes into slot j in order. Each overlay resets clickability, so the last
            // one decides: type soon makes the image and the overlay view unclickable. With two
            // overlays, slots 0 and 1 show their small images and slots 2 to 4 are hidden and
            // cleared.
            Overlay overlay;
            for (int j = 0; j < card.getOverlays().size(); j++) {
                overlay = card.getOverlays().get(j);
                if (overlay.getType().equals("soon")) {
                    setSoonViewClick(itemViewHolder.catch_detail_overplay, itemViewHolder.section_image1,false);
                } else {
                    setSoonViewClick(itemViewHolder.catch_detail_overplay, itemViewHolder.section_image1,true);
                }
                itemViewHolder.mask_Arr1.get(j).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(context, overlay.getSmall(), itemViewHolder.mask_Arr1.get(j));
            }
            // Hides and clears the slots left over from an earlier card that had more overlays.
            for (int j = card.getOverlays().size(); j < itemViewHolder.mask_Arr1.size(); j++) {
                itemViewHolder.mask_Arr1.get(j).setVisibility(View.GONE);
                itemViewHolder.mask_Arr1.get(j).setImageResource(0);
            }
        }

        // Only the first text bar is shown. Styles blue, red and orange pick a translucent
        // background; any other style keeps the background the view already had.
        if (card.getTextbars() == null || card.getTextbars().size() == 0) {
            itemViewHolder.red_mask.setVisibility(View.GONE);
        } else {
            Textbar textbar = card.getTextbars().get(0);
            if (textbar.getStyle().equals("blue")) {
                itemViewHolder.red_mask.setBackgroundResource(R.color.blue_alpha);
            } else if (textbar.getStyle().equals("red")) {
                itemViewHolder.red_mask.setBackgroundResource(R.color.red_alpha);
            } else if (textbar.getStyle().equals("orange")) {
                itemViewHolder.red_mask.setBackgroundResource(R.color.orange_alpha);
            }
            itemViewHolder.red_mask.setText(textbar.getLonger());
            itemViewHolder.red_mask.setVisibility(View.VISIBLE);
        }
        // Both the base image and the image frame start playback, subject to the checks in
        // playVideo.
        itemViewHolder.section_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(card, sectionItem);
            }
        });
        itemViewHolder.live_card_image_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(card, sectionItem);
            }
        });
        // The detail area navigates only when the card has an href, and it stops current playback
        // first.
        itemViewHolder.live_card_detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (card.getHref() != null && card.getHref().length() > 0) {
                    iPlayvideoDestroy.onVideoDestroy();
                    toLiveCatchupDetail(card.getHref(), card.getStartTime());
                }
            }
        });
        // Alarm tap: with an alert set, it logs the removal to both analytics services and deletes
        // the alert; otherwise it opens the alert editor page.
        itemViewHolder.live_card_alarm_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.live_card_alarm_layout) {
                    if (sectionItem.isAlarmOn()) {
                        // The label gains the formatted start date and time only when a start time
                        // exists.
                        String location = "";
                        if (card.getStartTime() == null || card.getStartTime().length() == 0) {
                            location = card.getTitle() + " " + card.getSubtitle();
                        } else {
                            location = card.getTitle() + " " + card.getSubtitle() + " " + DateUtil.pushLongDate(card.getStartTime()) + " " + DateUtil.StringFormat(card.getStartTime());
                        }
                        GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity)context, "同時配信開始アラート", "登録解除", location);
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent((Activity)context, FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ALERT_CLICK, "同時配信開始アラート", "登録解除", location, FirebaseAnalyticsEvent.getInstance().createScreenNameText(card.getHref()));
                        // Relies on onAirAlertDataManager already existing; setAlertStatus creates
                        // it whenever it makes this layout visible.
                        deleteOnAirAlert(itemViewHolder, sectionItem);

                    } else {
                        toOnAirAlertEdit(card, card.getStartTime());
                    }
                }
            }
        });
        ImageLoader.LoadImage(context, card.getDefaultImageUrl(), itemViewHolder.live_card_image);
        itemViewHolder.live_card_title.setText(card.getTitle());
        itemViewHolder.live_card_time.setText(card.getDate());
        // Simulcast styling runs before the alert state is read, so a playVideo started from
        // binding sees the alarm flag left from the previous bind.
        setSimulStatus(itemViewHolder, sectionItem);
        setAlertStatus(itemViewHolder, sectionItem);

        // The divider appears only under the very last list entry, and only when isHasCast is
        // true.
        if (position == items.size() - 1 && isHasCast) {
            itemViewHolder.vLineBottom.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.vLineBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the negation of the argument, so passing false makes the last entry show its bottom
     * line; this takes effect on the next bind.
     */
    public void setIsHasCast(boolean _isHasCast) {
        isHasCast = !_isHasCast;
    }

    /**
     * The full play path needs both an href and a non-empty player. Simulcast cards open the live
     * detail page with auto play; other cards go through the start-video check. With only an href,
     * it opens the live detail page without auto play and without analytics.
     */
    private void playVideo(final Catchup card, final SectionItem sectionItem) {
        if (card.getHref() != null && card.getHref().length() > 0 && card.getPlayer() != null && !card.getPlayer().equals("")) {
            iPlayvideoDestroy.onVideoDestroy();
            if (card.isSimul()) {
                toLiveCatchupDetailImg(card.getHref(), card.getStartTime());
            } else {
                // 一覧より動画フラグメント起動(見逃し再生時)
                handleCatchupDetailForImg(context, card);
            }
            // コンテンツ利用経験
            SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
            // Records first content use once: the stored flag and the user profile attribute are
            // written only while the stored value differs from the marker string.
            String contentExpStr = settingLocalStorageManager.getReproHomeContentTouchExp();
            if (!contentExpStr.equals("有り")) {
                settingLocalStorageManager.saveReproHomeContentTouchExp("有り");
                Repro.setStringUserProfile("HOMEコンテンツ利用経験", settingLocalStorageManager.getReproHomeContentTouchExp());
            }
            // EA送信
            String location = "";
            // The location label tells whether an alert is set and ends with the media and the
            // catch-up id.
            if (sectionItem.isAlarmOn()) {
                location = "同時配信再生ボタン-アラート予約あり-" + card.getMedia() + "-" + card.getCatchupId();
            } else {
                location = "同時配信再生ボタン-アラート予約なし-" + card.getMedia() + "-" + card.getCatchupId();
            }
            String program = "";
            if (card.getStartTime() == null || card.getStartTime().length() == 0) {
                program = card.getTitle() + " " + card.getSubtitle();
            } else {
                program = card.getTitle() + " " + card.getSubtitle() + " " + DateUtil.pushLongDate(card.getStartTime()) + " " + DateUtil.StringFormat(card.getStartTime());
            }
            // The same event goes to both analytics services; the Firebase call also carries a
            // screen name built from the href.
            GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity)context, "再生ボタンタップ", location, program);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent((Activity)context, FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_PLAY_CLICK, "再生ボタンタップ", location, program, FirebaseAnalyticsEvent.getInstance().createScreenNameText(card.getHref()));
        } else if (card.getHref() != null && card.getHref().length() > 0) {
            iPlayvideoDestroy.onVideoDestroy();
            toLiveCatchupDetail(card.getHref(), card.getStartTime());
        }
    }

    @Override
    public int getItemCount() {
        // Counts headers and cards together.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Maps position -1 to the first entry when the list is not empty. Any other index is used
        // as is, so it must lie within the list.
        int reportedPosition = itemPosition == -1 ? (items != null && items.size() > 0) ? 0 : itemPosition : itemPosition;
        return items.get(reportedPosition).sectionPosition();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type();
    }

    /**
     * Picks the position to scroll to: the first card flagged current, else the first card
     * starting now or later, else 0. It then steps back one when that card directly follows its
     * header, so the header shows too. Example: H0 C C(current) gives 2, while H0 C(current) gives
     * 1 and then 0 after the step back.
     */
    public int getCurrentPosition() {
        int position = 0;

        if (null != items && items.size() > 0) {
            // 配信中のものがあるかどうか
            boolean isCurrent = false;
            for (int i = 0; i < items.size(); i++) {
                Section section = items.get(i);
                if (section instanceof SectionItem && ((SectionItem)section).isCurrent()) {
                    position = i;
                    isCurrent = true;
                    break;
                }
            }

            if (!isCurrent) {
                // 現在時刻
                Date now = new Date();

                // 放送前の初めてのカードを探す
                for (int i = 0; i < items.size(); i++) {
                    Section section = items.get(i);
                    if (section instanceof SectionItem) {
                        // Start time is compared with epoch milliseconds from Date.getTime; a
                        // start equal to now counts as upcoming.
                        if (((SectionItem)section).getCatchup().getUnixStartTime() >= now.getTime()) {
                            position = i;
                            break;
                        }
                    }
                }

            }

            // position の offset を調整
            int offset = 0;
            // 隠し項目があるかを確認
            boolean hasInvisibleSection = false;

            if (2 <= items.size() && position > 0) {
                if (items.get(position - 1) instanceof SectionHeader) {
                    hasInvisibleSection = true;
                }
            }

            if (hasInvisibleSection) {
                offset += -1;
            }

            position += offset;
            // Clamps the result so it never goes below 0.
            if (0 > position) {
                position = 0;
            }
        }

        return position;
    }

    /**
     * Re-reads every card's alert state from the data manager and notifies only the cards whose
     * flag changed.
     */
    public void checkAlarmUpdate() {
        if (items != null) {
            if (onAirAlertDataManager == null) {
                onAirAlertDataManager = new OnAirAlertDataManager(context);
            }
            OnAirAlertCheckResponse onAirAlertCheckResponse;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof SectionItem) {
                    onAirAlertCheckResponse = onAirAlertDataManager.request(new OnAirAlertCheckRequest(((SectionItem)items.get(i)).getCatchup().getProgramId()));
                    if (((SectionItem)items.get(i)).isAlarmOn() != onAirAlertCheckResponse.isAdded()) {
                        ((SectionItem)items.get(i)).setAlarmOn(onAirAlertCheckResponse.isAdded());
                        // Rebinding the item reruns setAlertStatus, which queries again and
                        // redraws the icon and background.
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Gives both views the same clickability.
     */
    private void setSoonViewClick(View view, View view2, boolean value) {
        view.setClickable(value);
        view2.setClickable(value);
    }

    /**
     * A card counts as an active simulcast when it is current, is not a program, corner, feature
     * or special type, and, if it is a catch-up, has a player. Active cards get bold text, a
     * tinted detail background and a larger image; other cards get normal text, a white background
     * and the smaller size.
     */
    private void setSimulStatus(ItemViewHolder holder, SectionItem sectionItem) {
        Catchup card = sectionItem.getCatchup();
        final float scale = context.getResources().getDisplayMetrics().density;

        if (!card.isTypeProgram() && (!card.isTypeCatchup() || Utils.checkNotNull(card.getPlayer())) && !card.isTypeCorner()
                && !card.isTypeFeature() && !card.isTypeSpecial() && sectionItem.isCurrent()) {
            holder.live_card_title.setTypeface(null, Typeface.BOLD);
            holder.live_card_time.setTypeface(null, Typeface.BOLD);
            holder.live_card_detail_layout.setBackgroundColor(Color.parseColor("#e9feff"));
            ViewGroup.LayoutParams params = holder.live_card_image_layout.getLayoutParams();
            // Converts dp to pixels, rounded to nearest: at density 2.0, 135 dp gives 270.5,
            // stored as 270, and 76 dp gives 152.
            params.width = (int)(135 * scale + 0.5f);
            params.height = (int)(76 * scale + 0.5f);
            holder.live_card_image_layout.setLayoutParams(params);
            // 一覧から動画フラグメント起動(同時配信再生時)
            playIfSimulAlertIsTriggered(card, sectionItem);
        } else {
            holder.live_card_title.setTypeface(null, Typeface.NORMAL);
            holder.live_card_time.setTypeface(null, Typeface.NORMAL);
            holder.live_card_detail_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            ViewGroup.LayoutParams params = holder.live_card_image_layout.getLayoutParams();
            params.width = (int)(120 * scale + 0.5f);
            params.height = (int)(67 * scale + 0.5f);
            holder.live_card_image_layout.setLayoutParams(params);
        }
        // 再生ボタンの表示、非表示設定
        Date nowDate = new Date();
        // The play icon shows once the start time has passed on a card with an href; a card whose
        // current value is 1 never shows it.
        if (card.getHref() != null && card.getHref().length() > 0 && card.getStartTime() != null
                && card.getUnixStartTime() <= nowDate.getTime()) {
            holder.live_card_playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.live_card_playIcon.setVisibility(View.GONE);
        }
        if (card.getCurrent() == 1) {
            holder.live_card_playIcon.setVisibility(View.GONE);
        }
        // プログレスバーの表示、非表示設定
        setProgressBar(holder, sectionItem);
    }

    /**
     * Progress is truncated to int, and the bar shows only on current cards with values strictly
     * between 0 and 100. So 0.7 becomes 0 and stays hidden, while 99.9 shows as 99. A layout
     * without the bar is skipped.
     */
    private void setProgressBar(ItemViewHolder holder, SectionItem sectionItem) {
        Catchup card = sectionItem.getCatchup();
        if (holder.live_card_progressBar != null) {
            int progressVal = (int)card.getProgress();
            if (sectionItem.isCurrent() && progressVal != 0 && progressVal < 100) {
                holder.live_card_progressBar.setVisibility(View.VISIBLE);
                holder.live_card_progressBar.setProgress(progressVal);
            } else {
                holder.live_card_progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The alarm toggle shows only for cards with a start time, a network id and a title that
     * allows alerts. Its state is fetched on every bind and written back into the SectionItem.
     * Title and time turn grey for these cards and for any card whose type is not catchup; only
     * catch-up cards without schedule data stay black.
     */
    private void setAlertStatus(ItemViewHolder holder, SectionItem sectionItem) {
        Catchup card = sectionItem.getCatchup();
        if (card.getStartTime() != null && card.getStartTime().length() > 0
                && card.getNetworkId() != null && checkAlertEnabled(card)) {
            // アラーム設定、リマインダー
            if (onAirAlertDataManager == null) {
                // Created lazily and kept for later binds, checkAlarmUpdate and deleteOnAirAlert.
                onAirAlertDataManager = new OnAirAlertDataManager(context);
            }
            OnAirAlertCheckResponse onAirAlertCheckResponse = onAirAlertDataManager.request(new OnAirAlertCheckRequest(card.getProgramId()));
            sectionItem.setAlarmOn(onAirAlertCheckResponse.isAdded());
            holder.live_card_alarm_layout.setVisibility(View.VISIBLE);
            holder.tvFutureProgram.setVisibility(View.VISIBLE);
            if (sectionItem.isAlarmOn()) {
                holder.live_card_alarm_image.setImageResource(R.drawable.yoyaku_on);
                holder.live_card_alarm_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.live_card_alarm_image.setImageResource(R.drawable.yoyaku_off);
                holder.live_card_alarm_layout.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
        } else {
            holder.live_card_alarm_layout.setVisibility(View.GONE);
            holder.tvFutureProgram.setVisibility(View.GONE);
        }
        // 配信情報の文字色と表示
        if (card.getStartTime() != null && card.getStartTime().length() > 0 && card.getNetworkId() != null) {
            holder.live_card_title.setTextColor(Color.parseColor("#a6a6a6"));
            holder.live_card_time.setTextColor(Color.parseColor("#a6a6a6"));
            holder.rlFutureProgram.setVisibility(View.VISIBLE);
        } else if (!card.getType().equals("catchup")) {
            holder.rlFutureProgram.setVisibility(View.VISIBLE);
            holder.live_card_title.setTextColor(Color.parseColor("#a6a6a6"));
            holder.live_card_time.setTextColor(Color.parseColor("#a6a6a6"));
        } else {
            holder.rlFutureProgram.setVisibility(View.GONE);
            holder.live_card_title.setTextColor(Color.parseColor("#000000"));
            holder.live_card_time.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Refuses alerts for notice cards: a title that contains the first phrase, or exactly equals
     * either of the other two.
     */
    private boolean checkAlertEnabled(@NonNull Catchup card) {
        if (card.getTitle().contains("配信休止")) {
            return false;
        } else if (card.getTitle().equals("まもなく配信開始")) {
            return false;
        } else if (card.getTitle().equals("配信番組のお知らせ")) {
            return false;
        }
        return true;
    }

    /**
     * Reads the static activity reference. The flag is reset before playing, so one alert press
     * starts playback at most once, on the first current simulcast card bound after it.
     */
    private void playIfSimulAlertIsTriggered(Catchup card, SectionItem sectionItem) {
        MainTabActivity mainTabActivity = (MainTabActivity)MainTabActivity.mainTabActivity;
        if (mainTabActivity != null && mainTabActivity.isSimulAlarmPressed()) {
            mainTabActivity.resetSimulAlarmPressed();
            playVideo(card, sectionItem);
        }
    }

    /**
     * Opens the catch-up detail at once when checkStartVideo returns true; otherwise the confirm
     * callback opens it when it fires.
     */
    public void handleCatchupDetailForImg(Context context, Catchup player) {
        if (VideoFragmentInstance.checkStartVideo(context, player, new IConfirmEvent() {
            @Override
            public void onClickConfirm() {
                toCatchupDetailForImg(player.getHref());
            }
        })) {
            toCatchupDetailForImg(player.getHref());
        }
    }

    /**
     * Builds a live_catchup_detail scheme URL with href and start_time and passes it to the
     * listener.
     */
    private void toLiveCatchupDetail(String href, String startTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("href", href);
        map.put("start_time", startTime);
        String url = SchemeManager.getInstance().makeUrl("live_catchup_detail", map);
        postEvent(url);
    }

    /**
     * Same page as toLiveCatchupDetail, with is_img and auto_play set to true; used for simulcast
     * playback.
     */
    public void toLiveCatchupDetailImg(String href, String startTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("href", href);
        map.put("is_img", "true");
        map.put("auto_play", "true");
        map.put("start_time", startTime);
        String url = SchemeManager.getInstance().makeUrl("live_catchup_detail", map);
        postEvent(url);
    }

    private void toCatchupDetailForImg(String href) {
        HashMap<String, String> map = new HashMap<>();
        map.put("href", href);
        map.put("is_img", "true");
        String url = SchemeManager.getInstance().makeUrl("catchup_detail", map);
        postEvent(url);
    }

    /**
     * Navigation is dropped without notice when no listener was given.
     */
    private void postEvent(String url) {
        if (eventListener != null) {
            eventListener.onPageChanged(url, null);
        }
    }

    /**
     * The icon switches to off only when the delete request reports success; on failure the card
     * keeps its on state.
     */
    private void deleteOnAirAlert(ItemViewHolder itemViewHolder, SectionItem sectionItem) {
        Catchup card = sectionItem.getCatchup();
        OnAirAlert onAirAlert = new OnAirAlert(card.getProgramId());
        OnAirAlertDeleteRequest onAirAlertDeleteRequest = new OnAirAlertDeleteRequest(onAirAlert);
        if (onAirAlertDataManager.request(onAirAlertDeleteRequest).isResult()) {
            sectionItem.setAlarmOn(false);
            itemViewHolder.live_card_alarm_image.setImageResource(R.drawable.yoyaku_off);
            itemViewHolder.live_card_alarm_layout.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }

    /**
     * Passes the card's data to the alert editor page; list is put with a null value, which
     * HashMap accepts.
     */
    private void toOnAirAlertEdit(Catchup card, String startTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("on_air_alert_edit_program_id", card.getProgramId());
        map.put("on_air_edit_title", card.getTitle());
        map.put("on_air_edit_subtitle", card.getSubtitle());
        map.put("on_air_edit_href", card.getHref());
        map.put("on_air_edit_nickname", card.getMedia());
        map.put("on_air_edit_start_time", startTime);
        map.put("list", null);
        map.put("is_live", "1");
        String url = SchemeManager.getInstance().makeUrl("on_ari_alert_editp", map);
        postEvent(url);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id identifies an entry only while the list stays unchanged.
        return position;
    }

    /**
     * Holder for a section header: the channel logo and the title text.
     */
    public static class HeaderViewholder extends RecyclerView.ViewHolder {
        ImageView channel_image;
        TextView date_text;

        HeaderViewholder(View view) {
            super(view);
            channel_image = (ImageView)view.findViewById(R.id.live_delivery_channel_image);
            date_text = (TextView) view.findViewById(R.id.live_delivery_date_text);
        }
    }

    /**
     * Holds every card view, each looked up once at creation. A field is null when the layout
     * lacks its id; setProgressBar checks for this on the progress bar.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout live_card_layout;
        ImageView live_card_image;
        TextView live_card_title;
        TextView live_card_time;
        private RelativeLayout live_card_image_layout;
        private RelativeLayout live_card_detail_layout;
        private RelativeLayout live_card_alarm_layout;
        private ImageView live_card_alarm_image;
        public ImageView live_card_playIcon;
        private ProgressBar live_card_progressBar;
        private ImageView catch_detail_overplay;
        private TextView red_mask;
        private ImageView section_image1;
        /**
         * Five overlay badge slots in fixed order; slot 0 is the same view as section_image1.
         */
        private ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
        private RelativeLayout rlFutureProgram;
        private TextView tvFutureProgram;

        View vLineBottom;

        ItemViewHolder(View view) {
            super(view);
            live_card_layout = (LinearLayout)view.findViewById(R.id.live_card_layout);
            live_card_image = (ImageView)view.findViewById(R.id.live_card_image);
            live_card_title = (TextView)view.findViewById(R.id.live_card_title);
            live_card_time = (TextView)view.findViewById(R.id.live_card_time);

            live_card_image_layout = (RelativeLayout)view.findViewById(R.id.live_card_image_layout);
            live_card_detail_layout = (RelativeLayout)view.findViewById(R.id.live_card_detail_layout);
            live_card_alarm_layout = (RelativeLayout)view.findViewById(R.id.live_card_alarm_layout);
            live_card_alarm_image = (ImageView)view.findViewById(R.id.live_card_alarm_image);
            live_card_playIcon = (ImageView)itemView.findViewById(R.id.live_card_playIcon);
            live_card_progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);

            catch_detail_overplay = (ImageView)itemView.findViewById(R.id.catch_detail_overplay);
            red_mask = (TextView)itemView.findViewById(R.id.red_mask);
            section_image1 = (ImageView)view.findViewById(R.id.section_image1);

            mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image1));
            mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image2));
            mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image3));
            mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image4));
            mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image5));

            rlFutureProgram = (RelativeLayout)view.findViewById(R.id.rlFutureProgram);
            tvFutureProgram = (TextView)view.findViewById(R.id.tvFutureProgram);

            vLineBottom = view.findViewById(R.id.vLineBottom);
        }
    }
}
