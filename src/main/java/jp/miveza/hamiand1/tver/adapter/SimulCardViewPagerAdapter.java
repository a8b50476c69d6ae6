/*
 * Builds one card page per Catchup for a ViewPager of simulcast cards and turns taps on a card
 * into navigation. instantiateItem inflates the card layout, fills its image, logo, overlay
 * badges, text bar, status colours and progress from the Catchup at that position, then wires the
 * tap listeners. The fields viewHolder, itemView and selectedCard are overwritten by each
 * instantiateItem call, so setSimulStatus, changeProgressStatusLV1 and toUrl act on the most
 * recently built card. setParent must be called before any page is built, because instantiateItem
 * reads parent.currentStationIndex and the prev/next buttons call back into parent. Navigation is
 * a scheme URL built by SchemeManager and handed to the context's FragmentEventListener.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.tver.ui.top.simul.TVerSimulPagerFragment;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.Utils;

public class SimulCardViewPagerAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private List<Catchup> dataList;
    private Context mContext;
    /**
     * The most recently inflated card view; toUrl takes its Context from it, so at least one page
     * must have been instantiated before toUrl is called.
     */
    private View itemView;
    private TVerSimulPagerFragment parent;

    /**
     * Holder for the card currently being built; replaced on every instantiateItem call, not kept
     * per page.
     */
    private ViewHolder viewHolder;
    private Catchup selectedCard;
    private ArrayList<ImageView> mask_Arr = new ArrayList<ImageView>();

    /**
     * Stays null unless the Context passed to the constructor implements FragmentEventListener, in
     * which case postEvent silently drops every navigation.
     */
    FragmentEventListener eventListener;

    public SimulCardViewPagerAdapter(Context context) {
        mContext = context;
        if(context instanceof FragmentEventListener){
            this.eventListener = (FragmentEventListener)mContext;
        }
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setParent(TVerSimulPagerFragment parent) {
        this.parent = parent;
    }

    /**
     * Together with getItemPosition returning POSITION_NONE, notifyDataSetChanged makes the pager
     * destroy and rebuild every card from the new list.
     */
    public void setDatas(List<Catchup> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * ViewPagerにページをセットする
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        mask_Arr.clear();
        viewHolder = new ViewHolder();
        itemView = mLayoutInflater.inflate(R.layout.fragment_simul_card, container, false);
        // The tag joins the parent's station index and the page position, e.g. station 2 and
        // position 3 give "station2_card3"; parent must already be set or this line throws a
        // NullPointerException.
        itemView.setTag("station" + parent.currentStationIndex + "_card" + position);

        viewHolder.channel_card_item = (LinearLayout) itemView.findViewById(R.id.simul_card_layout);
        viewHolder.channel_card_item_image_layout = (RelativeLayout) itemView.findViewById(R.id.simul_card_image_layout);
        viewHolder.channel_card_item_image = (ImageView) itemView.findViewById(R.id.simul_card_image);
        viewHolder.channel_card_item_playIcon = (ImageView) itemView.findViewById(R.id.simul_card_playIcon);
        viewHolder.channel_card_item_progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        viewHolder.channel_card_detail_layout = (RelativeLayout) itemView.findViewById(R.id.simul_card_detail_layout);
        viewHolder.channel_logo = (ImageView) itemView.findViewById(R.id.simul_card_logo);
        viewHolder.channel_card_item_status = (TextView) itemView.findViewById(R.id.simul_card_status);
        viewHolder.channel_card_item_time = (TextView) itemView.findViewById(R.id.simul_card_time);
        viewHolder.channel_card_item_title = (TextView) itemView.findViewById(R.id.simul_card_title);
        viewHolder.catch_detail_overplay = (ImageView) itemView.findViewById(R.id.catch_detail_overplay);
        viewHolder.red_mask = (TextView) itemView.findViewById(R.id.red_mask);

        viewHolder.channel_card_item_buttonPrev = (LinearLayout) itemView.findViewById(R.id.simul_card_buttonPrev);
        viewHolder.channel_card_item_buttonDetail = (LinearLayout) itemView.findViewById(R.id.simul_card_buttonDetail);
        viewHolder.channel_card_item_buttonNext = (LinearLayout) itemView.findViewById(R.id.simul_card_buttonNext);

        viewHolder.section_image1 = (ImageView) itemView.findViewById(R.id.section_image1);

        // The five overlay slots, in order; overlay i of a card is drawn into slot i, and slot 0
        // is the same view as section_image1.
        viewHolder.mask_Arr1.add((ImageView) itemView.findViewById(R.id.section_image1));
        viewHolder.mask_Arr1.add((ImageView) itemView.findViewById(R.id.section_image2));
        viewHolder.mask_Arr1.add((ImageView) itemView.findViewById(R.id.section_image3));
        viewHolder.mask_Arr1.add((ImageView) itemView.findViewById(R.id.section_image4));
        viewHolder.mask_Arr1.add((ImageView) itemView.findViewById(R.id.section_image5));

        // カードに応じたデータの表示
        final List<Catchup> catchupList = dataList;
        //
        // カード位置によってボタンの表示を変える（最初と最後のカード以外はどちらも表示されている状態）
        //
        final int cardPosition = position;
        // Reset so that an empty list leaves the card unfilled instead of reusing the previous
        // page's card.
        selectedCard = null;

        // Button rule traced for a list of three: position 0 hides prev, position 2 hides next,
        // position 1 shows both; a single-card list hides both, and an empty list also hides the
        // detail button.
        if (catchupList.size() > 0) {
            // Precondition: position is below the list size, which the pager guarantees because
            // getCount reports dataList.size().
            selectedCard = catchupList.get(position);

            if (catchupList.size() > 1) {
                if (position == 0) {
                    viewHolder.channel_card_item_buttonPrev.setVisibility(View.INVISIBLE);
                    viewHolder.channel_card_item_buttonNext.setVisibility(View.VISIBLE);
                } else if (position == catchupList.size() - 1) {
                    viewHolder.channel_card_item_buttonPrev.setVisibility(View.VISIBLE);
                    viewHolder.channel_card_item_buttonNext.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.channel_card_item_buttonPrev.setVisibility(View.VISIBLE);
                    viewHolder.channel_card_item_buttonNext.setVisibility(View.VISIBLE);
                }
            } else {
                // リストが１件の時は両方表示しない
                viewHolder.channel_card_item_buttonPrev.setVisibility(View.INVISIBLE);
                viewHolder.channel_card_item_buttonNext.setVisibility(View.INVISIBLE);
            }
        } else {
            // リストなし(nullではない=空）ボタンを消し、カードを作らず、タイトルなしの状態にする。
            viewHolder.channel_card_item_buttonPrev.setVisibility(View.INVISIBLE);
            viewHolder.channel_card_item_buttonNext.setVisibility(View.INVISIBLE);
            viewHolder.channel_card_item_buttonDetail.setVisibility(View.INVISIBLE);
        }

        if(selectedCard!=null) {
            ImageLoader.LoadImage(mContext, selectedCard.getDefaultImageUrl(), viewHolder.section_image1);
            // For each overlay, the overlay frame and the base image are made clickable unless its
            // type is "soon"; each pass overwrites the previous one, so the last overlay decides,
            // e.g. types [soon, live] leave both clickable.
            if (selectedCard.getOverlays() != null && selectedCard.getOverlays().size() != 0) {
                // At most five overlays are expected, one per slot in mask_Arr1; a sixth would
                // index past the slot list.
                for (int i = 0; i < selectedCard.getOverlays().size(); i++) {
                    Overlay overlay = selectedCard.getOverlays().get(i);
                    if (overlay.getType().equals("soon")) {
                        setSoonViewClick(viewHolder.catch_detail_overplay, viewHolder.section_image1, false);
                    } else {
                        setSoonViewClick(viewHolder.catch_detail_overplay, viewHolder.section_image1, true);
                    }
                    viewHolder.mask_Arr1.get(i).setVisibility(View.VISIBLE);
                    ImageLoader.LoadImage(mContext, overlay.getSmall(), viewHolder.mask_Arr1.get(i));
                }
                // Slots beyond the overlay count are hidden and cleared, e.g. two overlays leave
                // slots 2 to 4 gone.
                for (int j = selectedCard.getOverlays().size(); j < viewHolder.mask_Arr1.size(); j++) {
                    viewHolder.mask_Arr1.get(j).setVisibility(View.GONE);
                    viewHolder.mask_Arr1.get(j).setImageResource(0);
                }
            } else {
                //クリックのイベント制限
                setSoonViewClick(viewHolder.catch_detail_overplay, viewHolder.section_image1, true);
                //オーバーレイの画像を削除
                for (int j = 0; j < viewHolder.mask_Arr1.size(); j++) {
                    viewHolder.mask_Arr1.get(j).setVisibility(View.GONE);
                    ImageLoader.LoadImage(mContext, "", viewHolder.mask_Arr1.get(j));
                }
            }


            //テキストバーがある時は、先頭のテキストバーのスタイルと文言を表示する。
            if (selectedCard.getTextbars() != null && selectedCard.getTextbars().size() != 0) {
                Textbar textbar = selectedCard.getTextbars().get(0);
                // A style other than blue, red or orange keeps the layout's own background while
                // still showing the text.
                if (textbar.getStyle().equals("blue")) {
                    viewHolder.red_mask.setBackgroundResource(R.color.blue_alpha);
                } else if (textbar.getStyle().equals("red")) {
                    viewHolder.red_mask.setBackgroundResource(R.color.red_alpha);
                } else if (textbar.getStyle().equals("orange")) {
                    viewHolder.red_mask.setBackgroundResource(R.color.orange_alpha);
                }
                viewHolder.red_mask.setText(textbar.getLonger());
                viewHolder.red_mask.setVisibility(View.VISIBLE);
            }

            // The listener reads dataList at tap time by cardPosition rather than using
            // selectedCard, because selectedCard is overwritten as further pages are built. Order
            // of checks: program opens program detail with its start time; a catchup for which
            // Utils.checkNotNull(getPlayer()) is false, a corner, a feature or a special opens
            // catchup detail; anything else records home-content use and goes through
            // handleCatchupDetailForImg.
            viewHolder.channel_card_item_image_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // レイアウトタップ時の処理
                    Catchup catchup = dataList.get(cardPosition);
                    if (catchup.isTypeProgram()) {
                        toProgramDetail(catchup.getHref(), catchup.getStartTime());
                    } else if (catchup.isTypeCatchup() && !Utils.checkNotNull(catchup.getPlayer())) {
                        toCatchupDetail(catchup.getHref());
                    } else if (catchup.isTypeCorner()) {
                        toCatchupDetail(catchup.getHref());
                    } else if (catchup.isTypeFeature()) {
                        toCatchupDetail(catchup.getHref());
                    } else if (catchup.isTypeSpecial()) {
                        toCatchupDetail(catchup.getHref());
                    } else {
                        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(mContext);
                        // The flag is written only while it is not yet "有り", so the Repro user
                        // profile is updated once per stored setting, not on every tap.
                        if(!settingLocalStorageManager.getReproHomeContentTouchExp().equals("有り")){
                            settingLocalStorageManager.saveReproHomeContentTouchExp("有り");
                            Repro.setStringUserProfile("HOMEコンテンツ利用経験", settingLocalStorageManager.getReproHomeContentTouchExp());
                        }
                        handleCatchupDetailForImg(mContext,catchup);
                    }
                }
            });
            // Same dispatch as the image tap, so tapping the text area of the card behaves exactly
            // like tapping its image.
            viewHolder.channel_card_detail_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // レイアウトタップ時の処理
                    Catchup catchup = dataList.get(cardPosition);
                    if (catchup.isTypeProgram()) {
                        toProgramDetail(catchup.getHref(), catchup.getStartTime());
                    } else if (catchup.isTypeCatchup() && !Utils.checkNotNull(catchup.getPlayer())) {
                        toCatchupDetail(catchup.getHref());
                    } else if (catchup.isTypeCorner()) {
                        toCatchupDetail(catchup.getHref());
                    } else if (catchup.isTypeFeature()) {
                        toCatchupDetail(catchup.getHref());
                    } else if (catchup.isTypeSpecial()) {
                        toCatchupDetail(catchup.getHref());
                    } else {
                        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(mContext);
                        if(!settingLocalStorageManager.getReproHomeContentTouchExp().equals("有り")){
                            settingLocalStorageManager.saveReproHomeContentTouchExp("有り");
                            Repro.setStringUserProfile("HOMEコンテンツ利用経験", settingLocalStorageManager.getReproHomeContentTouchExp());
                        }
                        handleCatchupDetailForImg(mContext,catchup);
                    }
                }
            });

            // うしろにボタン
            viewHolder.channel_card_item_buttonPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.prevCard(v);
                }
            });
            // くわしくみるボタン
            viewHolder.channel_card_item_buttonDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ここに詳細画面へのイベントを発行する
                    Catchup catchup = dataList.get(cardPosition);
                    if (catchup.isTypeProgram()) {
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
            // すすむボタン
            viewHolder.channel_card_item_buttonNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.nextCard(v);
                }
            });

            // The default image goes both into the card image and into section_image1 at the start
            // of overlay handling.
            ImageLoader.LoadImage(mContext, selectedCard.getDefaultImageUrl(), viewHolder.channel_card_item_image);

            ImageLoader.LoadImage(mContext, selectedCard.getLogo(), viewHolder.channel_logo);

            // Must run after this page's viewHolder is assigned, since setSimulStatus and the
            // progress update read the field rather than a parameter.
            setSimulStatus(selectedCard);
            viewHolder.channel_card_item_time.setText(selectedCard.getDate());
            viewHolder.channel_card_item_title.setText(selectedCard.getTitle());
        }

        // 最終追加
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero pages.
        return (dataList!=null) ? dataList.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every existing page to be rebuilt on notifyDataSetChanged, so setDatas always
        // shows fresh cards.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    /**
     * 画面遷移イベントの発行
     */
    protected void postEvent(String url){
        // With no listener the URL is discarded and no navigation happens.
        if(this.eventListener != null){
            this.eventListener.onPageChanged(url, null);
        }
    }

    /**
     * 番組詳細への画面遷移イベントの発行
     */
    public void toProgramDetail(String href, String start_time){
        // Puts href and start_time as arguments of a "program_detail" scheme URL built by
        // SchemeManager.
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("href", href);
        args.put("start_time", start_time);
        postEvent(SchemeManager.getInstance().makeUrl("program_detail", args));
    }

    /**
     * キャッチアップ詳細への画面遷移イベントの発行
     */
    public void toCatchupDetail(String href){
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("href", href);
        postEvent(SchemeManager.getInstance().makeUrl("catchup_detail", args));
    }

    /**
     * キャッチアップ詳細への画面遷移イベントの発行（画像タップ）
     */
    public void toCatchupDetailForImg(String href){
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("href", href);
        // Same URL as toCatchupDetail with an extra is_img=true argument marking the image-tap
        // path.
        args.put("is_img", "true");
        postEvent(SchemeManager.getInstance().makeUrl("catchup_detail", args));
    }

    /**
     * 外部リンクを開く
     */
    public void toUrl(String url){
        // Opens the URL with an ACTION_VIEW intent through the last inflated card's Context.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        itemView.getContext().startActivity(intent);
    }

    public void handleCatchupDetailForImg(Context context, Catchup catchup){
        // When checkStartVideo returns true, catchup detail opens at once; otherwise opening is
        // left to the confirm callback, which calls the same method when onClickConfirm fires.
        if(VideoFragmentInstance.checkStartVideo(context, catchup, new IConfirmEvent() {
            @Override
            public void onClickConfirm() {
                SimulCardViewPagerAdapter.this.toCatchupDetailForImg(catchup.getHref());
            }
        })){
            this.toCatchupDetailForImg(catchup.getHref());
        }
    }


    /**
     * プログレスバーの表示を更新する
     */
    private void changeProgressStatusLV1(Catchup catchup){
        // Uses the viewHolder field, so it updates the progress bar of the most recently built
        // card.
        setProgressBar(viewHolder.channel_card_item_progressBar, catchup);
    }


    /**
     * 進捗が0または100以上の時は非表示にし、それ以外は進捗を表示する。
     */
    private void setProgressBar(ProgressBar progrssBar, Catchup catchup) {
        if(progrssBar != null) {
            // 0 and anything from 100 up hide the bar; e.g. 45 shows the bar at 45.
            int progress = (int) catchup.getProgress();
            if (progress == 0 || progress >= 100) {
                progrssBar.setVisibility(View.GONE);
            } else {
                progrssBar.setVisibility(View.VISIBLE);
                progrssBar.setProgress(progress);
            }
        }
    }


    /**
     * サブタイトルのステータスに応じてカードの見た目を切り替える
     */
    public void setSimulStatus(Catchup catchup) {
        // The subtitle is compared exactly and must not be null; any other subtitle, empty
        // included, gets the playable look with play icon and detail button.
        if (catchup.getSubtitle().equals("準備中")) {
            viewHolder.channel_card_item_playIcon.setVisibility(View.INVISIBLE);
            viewHolder.channel_card_item_buttonDetail.setVisibility(View.INVISIBLE);
            viewHolder.channel_card_item_status.setText("準備中");
            viewHolder.channel_card_item_title.setTextColor(Color.parseColor("#222222"));
            viewHolder.channel_card_item_time.setTextColor(Color.parseColor("#222222"));
            viewHolder.channel_card_detail_layout.setBackgroundColor(Color.parseColor("#dafdff"));

        } else if (catchup.getSubtitle().equals("配信終了")) {
            viewHolder.channel_card_item_playIcon.setVisibility(View.INVISIBLE);
            viewHolder.channel_card_item_buttonDetail.setVisibility(View.INVISIBLE);
            viewHolder.channel_card_item_status.setText("配信終了");
            viewHolder.channel_card_item_title.setTextColor(Color.parseColor("#808080"));
            viewHolder.channel_card_item_time.setTextColor(Color.parseColor("#222222"));
            viewHolder.channel_card_detail_layout.setBackgroundColor(Color.parseColor("#ffffff"));

        } else {
            viewHolder.channel_card_item_playIcon.setVisibility(View.VISIBLE);
            viewHolder.channel_card_item_buttonDetail.setVisibility(View.VISIBLE);
            viewHolder.channel_card_item_status.setText("");
            viewHolder.channel_card_item_title.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.channel_card_item_time.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.channel_card_detail_layout.setBackgroundColor(Color.parseColor("#40b8dc"));
        }

        // Progress is updated for every status, not only the playable one.
        changeProgressStatusLV1(catchup);
    }

    //オーバーレイと画像のクリック可否を切り替える
    private void setSoonViewClick(View frame, View rectangle, boolean aBoolean){
        frame.setClickable(aBoolean);
        rectangle.setClickable(aBoolean);
    }

    /**
     * ビューホルダー
     */
    class ViewHolder {
        private LinearLayout channel_card_item;
        private RelativeLayout channel_card_item_image_layout;
        private ImageView channel_card_item_image;
        private ImageView channel_card_item_playIcon;
        private RelativeLayout channel_card_detail_layout;
        private ProgressBar channel_card_item_progressBar;
        private ImageView channel_logo;
        private TextView channel_card_item_status;
        private TextView channel_card_item_time;
        private TextView channel_card_item_title;
        private ImageView section_image1;
        /**
         * Overlay slots filled in instantiateItem; index matches the overlay's index in the
         * Catchup.
         */
        public ArrayList<ImageView> mask_Arr1 = new ArrayList<ImageView>();
        private TextView red_mask;
        private ImageView catch_detail_overplay;

        private LinearLayout channel_card_item_buttonPrev;
        private LinearLayout channel_card_item_buttonDetail;
        private LinearLayout channel_card_item_buttonNext;
    }
}
