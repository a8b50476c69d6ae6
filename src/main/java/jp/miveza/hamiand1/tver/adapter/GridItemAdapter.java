/*
 * Binds a list of Catchup items to grid cells, reusing inflated cells through a ViewHolder kept in
 * each view's tag. For each cell, getView fills in the image, title, subtitle, media and date
 * line, caption icon, watch-progress bar, overlay images and coloured text bar. It then attaches
 * click listeners that log the tap to Google and Firebase analytics and navigate by posting a
 * scheme URL built by SchemeManager. Where a tap leads depends on the item's type, whether it has
 * a player, and the isSpecialGorin flag. getCount reports zero until setDatas supplies a list, so
 * cells are only drawn once data exists.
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
import jp.miveza.hamiand1.constants.Resource;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.TVerPlayerDetailFragment;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.Utils;

/**
 * The fragment, the shared cell-view fields such as progressBar and red_mask, the progress lookup
 * and the navigation helpers used below are all inherited from BaseGridAdapter, since none of them
 * is declared in this class.
 */
public class GridItemAdapter extends BaseGridAdapter {
  private List<Catchup> dataList;
  /**
   * Overwritten on every getView call, so it always refers to the holder of the cell bound most
   * recently.
   */
  private ViewHolder viewHolder = null;
  /**
   * Selects a display mode: 3 means ranking, 4 means red mask and 5 means no-like. The default 0
   * matches none of them.
   */
  private int type = 0;
  private boolean isSpecialGorin = false;
  private ITapSpecialDetailItemListener iTapSpecialDetailItemListener;

  private Context context;

  public interface ITapSpecialDetailItemListener {
    void onTapSpecialDetailItem(String title);
  }

  public GridItemAdapter(Context context, Fragment fragment, OnLikeStatusListener listener) {
    super(context, fragment, listener);
    this.context = context;
  }

  /**
   * Casts to Catchup, so any other item type throws ClassCastException. Progress is looked up by
   * the item's reference id through the inherited overload, and the result is truncated to int.
   */
  @Override
  public int getProgressStatus(Object obj) {
    Catchup catchup = (Catchup) obj;
    return (int) getProgressStatus(this.context, catchup.getReferenceId());
  }

  public void setDatas(List<Catchup> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged();
  }

  public void setTapSpecialDetailItemListener(ITapSpecialDetailItemListener iTapSpecialDetailItemListener) {
    this.iTapSpecialDetailItemListener = iTapSpecialDetailItemListener;
  }

  @Override
  public int getCount() {
    // Zero until setDatas is called, which keeps the grid from asking getView for rows before a
    // list exists.
    return (dataList == null) ? 0 : dataList.size();
  }

  @Override
  public Object getItem(int position) {
    // Delegates to List.get, so a position outside the list throws IndexOutOfBoundsException.
    return (dataList == null) ? null : dataList.get(position);
  }

  @Override
  public long getItemId(int i) {
    // The position is used as the id, so ids do not follow an item when setDatas replaces or
    // reorders the list.
    return i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    // A new cell is inflated only once; its child views are looked up a single time and cached in
    // the holder stored as the view's tag.
    if (view == null) {
      viewHolder = new ViewHolder();
      view = LayoutInflater.from(context).inflate(R.layout.fragment_catchup_gridview_item, parent, false);

      viewHolder.catchUpImageImg = view.findViewById(R.id.catchup_detail_itemone_img);
      viewHolder.detail_layout = view.findViewById(R.id.detail_layout);
      viewHolder.catchUpImageStart = view.findViewById(R.id.catchup_detail_itemone_start);
      viewHolder.catchUpTextone = view.findViewById(R.id.catchup_detail_itemone_txtone);
      viewHolder.catchUpTextTwo = view.findViewById(R.id.catchup_detail_itemone_txttwo);
      viewHolder.catchUpTextThree = view.findViewById(R.id.catchup_detail_itemone_txtthree);
      //caption icon
      viewHolder.section_caption = (ImageView) view.findViewById(R.id.section_content_caption);
      // The chained assignment stores each view both in the holder and in the inherited field of
      // the same name. Helpers such as setProgressBar read the field, so it must point at this
      // cell.
      catch_detail_overplay = viewHolder.catch_detail_overplay = (ImageView) view.findViewById(R.id.catch_detail_overplay);
      //ranking number
      ranking_num = viewHolder.ranking_num = (ImageView) view.findViewById(R.id.ranking_num);
      //progress
      progressBar = viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
      //text bar
      red_mask = viewHolder.red_mask = (TextView) view.findViewById(R.id.red_mask);
      //store overlays
      section_image1 = viewHolder.section_image1 = (ImageView) view.findViewById(R.id.section_image1);
      // Five overlay slots are kept in a fixed order, and overlay i of an item is always drawn
      // into slot i.
      viewHolder.mask_Arr1.add((ImageView) view.findViewById(R.id.section_image1));
      viewHolder.mask_Arr1.add((ImageView) view.findViewById(R.id.section_image2));
      viewHolder.mask_Arr1.add((ImageView) view.findViewById(R.id.section_image3));
      viewHolder.mask_Arr1.add((ImageView) view.findViewById(R.id.section_image4));
      viewHolder.mask_Arr1.add((ImageView) view.findViewById(R.id.section_image5));

      view.setTag(viewHolder);
    } else {
      // For a recycled cell, the inherited fields are restored from its holder so they stop
      // pointing at whichever cell was bound before.
      viewHolder = (ViewHolder) view.getTag();
      catch_detail_overplay = viewHolder.catch_detail_overplay;
      ranking_num = viewHolder.ranking_num;
      progressBar = viewHolder.progressBar;
      red_mask = viewHolder.red_mask;
      section_image1 = viewHolder.section_image1;
    }

    // The badge image is picked by position from Resource.numOblongImgIdArr; for example, position
    // 0 uses the array's first entry.
    if (isRanking()) {
      ranking_num.setVisibility(View.VISIBLE);
      ranking_num.setImageResource(Resource.numOblongImgIdArr[position]);
    }

    isNoLike();

    // Must run after the progressBar field has been set for this cell above, because the helper
    // reads that field.
    changeProgressStatusLV1(dataList.get(position));

    ImageLoader.LoadImage(context, dataList.get(position).getDefaultImageUrl(), section_image1);

    // With no overlays, the layout and image stay clickable and all five slots are hidden.
    if (dataList.get(position).getOverlays() == null ||
      dataList.get(position).getOverlays().size() == 0) {
      setSoonViewClick(viewHolder.detail_layout, section_image1, true);
      for (int i = 0; i < viewHolder.mask_Arr1.size(); i++) {
        viewHolder.mask_Arr1.get(i).setVisibility(View.GONE);
        ImageLoader.LoadImage(context, "", viewHolder.mask_Arr1.get(i));
      }
    } else {
      // Clickability is reset for every overlay, so the last one decides. For overlays [soon,
      // other], slot 0 turns clicks off and slot 1 turns them back on.
      for (int i = 0; i < dataList.get(position).getOverlays().size(); i++) {
        Overlay overLay = (Overlay) dataList.get(position).getOverlays().get(i);
        if (overLay.getType().equals("soon")) {
          setSoonViewClick(viewHolder.detail_layout, section_image1, false);
        } else {
          setSoonViewClick(viewHolder.detail_layout, section_image1, true);
        }
        viewHolder.mask_Arr1.get(i).setVisibility(View.VISIBLE);
        ImageLoader.LoadImage(context, overLay.getSmall(), viewHolder.mask_Arr1.get(i));
        // An overlay tap goes to the plain catchup detail for a catchup item without a player.
        // Otherwise it records the first-use flag and opens the detail with is_img set.
        viewHolder.mask_Arr1.get(i).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Every tap listener here sends two Google events, one with an empty label and one
            // labelled with the detail href. It also sends a Firebase event whose key depends on
            // whether the fragment is a TVerPlayerDetailFragment.
            GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "");
            String eventKey = (fragment instanceof TVerPlayerDetailFragment) ? FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_TITLE_CLICK : FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_TITLE_CLICK;
            GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(context, eventKey, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
            Catchup data = dataList.get(position);

            if (iTapSpecialDetailItemListener != null) {
              iTapSpecialDetailItemListener.onTapSpecialDetailItem(data.getTitle());
            }

            if (data.isTypeCatchup() && !Utils.checkNotNull(data.getPlayer())) {
              toCatchupDetail(data.getHref());
            } else {
              SettingLocalStorageManager localStorageManager = SettingLocalStorageManager.getInstance(context);
              // The flag is written only the first time. The Repro user profile is then set from
              // the value just stored, so it is updated once per stored change.
              if(!localStorageManager.getReproHomeContentTouchExp().equals("有り")){
                localStorageManager.saveReproHomeContentTouchExp("有り");
                Repro.setStringUserProfile("HOMEコンテンツ利用経験", localStorageManager.getReproHomeContentTouchExp());
              }
              toCatchupDetailForImg(data.getHref());
            }
          }
        });
      }

      // Slots past the overlay count are hidden and cleared. For example, with two overlays, slots
      // 2 to 4 are hidden, so a recycled cell does not show stale images.
      for (int i = dataList.get(position).getOverlays().size(); i < viewHolder.mask_Arr1.size(); i++) {
        viewHolder.mask_Arr1.get(i).setVisibility(View.GONE);
        viewHolder.mask_Arr1.get(i).setImageResource(0);
      }
    }

    // Only the first text bar is shown. The styles blue, red and orange pick a background colour;
    // any other style keeps whatever background the view already has.
    if (dataList.get(position).getTextbars() != null &&
      dataList.get(position).getTextbars().size() != 0) {
      Textbar textBar = (Textbar) dataList.get(position).getTextbars().get(0);
      if (textBar.getStyle().equals("blue")) {
        red_mask.setBackgroundResource(R.color.blue_alpha);
      } else if (textBar.getStyle().equals("red")) {
        red_mask.setBackgroundResource(R.color.red_alpha);
      } else if (textBar.getStyle().equals("orange")) {
        red_mask.setBackgroundResource(R.color.orange_alpha);
      }

      red_mask.setText(textBar.getShorter());
      red_mask.setVisibility(View.VISIBLE);
    } else {
      red_mask.setVisibility(View.GONE);
    }

    // Types are tested in this order: program, catchup, corner, feature, special. Only a program
    // passes its start time. An item of none of these types is routed to the Gorin detail, and
    // only when isSpecialGorin is set; otherwise the tap only logs and notifies.
    viewHolder.catchUpImageStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "");
        String eventKey = (fragment instanceof TVerPlayerDetailFragment) ? FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_TITLE_CLICK : FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_TITLE_CLICK;
        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(context, eventKey, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
        Catchup data = dataList.get(position);

        if (iTapSpecialDetailItemListener != null) {
          iTapSpecialDetailItemListener.onTapSpecialDetailItem(data.getTitle());
        }

        if (data.isTypeProgram()) {
          toProgramDetail(data.getHref(), data.getStartTime());
        } else if (data.isTypeCatchup()) {
          toCatchupDetail(data.getHref());
        } else if (data.isTypeCorner()) {
          toCatchupDetail(data.getHref());
        } else if (data.isTypeFeature()) {
          toCatchupDetail(data.getHref());
        } else if (data.isTypeSpecial()) {
          toCatchupDetail(data.getHref());
        } else {
          if (isSpecialGorin) {
            boolean gorin_live = false;
            if (data.getVideoType() != null && data.getVideoType().equals("live")) {
              gorin_live = true;
            }
            toCatchupDetailGorin(data.getVideoId(), gorin_live);
          }
        }
      }
    });

    // Uses the same routing as the start icon, so a tap anywhere on the detail area behaves like a
    // tap on the icon.
    viewHolder.detail_layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "");
        String eventKey = (fragment instanceof TVerPlayerDetailFragment) ? FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_TITLE_CLICK : FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_TITLE_CLICK;
        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(context, eventKey, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
        Catchup data = dataList.get(position);

        if (iTapSpecialDetailItemListener != null) {
          iTapSpecialDetailItemListener.onTapSpecialDetailItem(data.getTitle());
        }

        if (data.isTypeProgram()) {
          toProgramDetail(data.getHref(), data.getStartTime());
        } else if (data.isTypeCatchup()) {
          toCatchupDetail(data.getHref());
        } else if (data.isTypeCorner()) {
          toCatchupDetail(data.getHref());
        } else if (data.isTypeFeature()) {
          toCatchupDetail(data.getHref());
        } else if (data.isTypeSpecial()) {
          toCatchupDetail(data.getHref());
        } else {
          if (isSpecialGorin) {
            boolean gorin_live = false;
            if (data.getVideoType() != null && data.getVideoType().equals("live")) {
              gorin_live = true;
            }
            toCatchupDetailGorin(data.getVideoId(), gorin_live);
          }
        }
      }
    });

    // Here isSpecialGorin is checked first and overrides the item type. A catchup without a player
    // opens through handleCatchupDetailForImg without touching the first-use flag, while the final
    // branch records the flag before opening.
    viewHolder.catchUpImageImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "");
        String eventKey = (fragment instanceof TVerPlayerDetailFragment) ? FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_TITLE_CLICK : FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_TITLE_CLICK;
        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(context, eventKey, "タイトルタップ", (position + 1) + "番目をタップ", dataList.get(position).getTitle(), "番組詳細 " + dataList.get(position).getHref());
        Catchup data = dataList.get(position);

        if (iTapSpecialDetailItemListener != null) {
          iTapSpecialDetailItemListener.onTapSpecialDetailItem(data.getTitle());
        }

        if (isSpecialGorin) {
          // Live only when the video type is exactly "live"; a null type counts as not live.
          boolean gorin_live = false;
          if (data.getVideoType() != null && data.getVideoType().equals("live")) {
            gorin_live = true;
          }
          toCatchupDetailGorin(data.getVideoId(), gorin_live);
        } else if (data.isTypeCatchup() && !Utils.checkNotNull(data.getPlayer())) {
          handleCatchupDetailForImg(context, data);
        } else if (data.isTypeSpecialGorin()) {
          boolean gorin_live = false;
          if (data.getVideoType() != null && data.getVideoType().equals("live")) {
            gorin_live = true;
          }
          toCatchupDetailGorin(data.getVideoId(), gorin_live);
        } else {
          SettingLocalStorageManager localStorageManager = SettingLocalStorageManager.getInstance(context);
          if(!localStorageManager.getReproHomeContentTouchExp().equals("有り")){
            localStorageManager.saveReproHomeContentTouchExp("有り");
            Repro.setStringUserProfile("HOMEコンテンツ利用経験", localStorageManager.getReproHomeContentTouchExp());
          }
          handleCatchupDetailForImg(context, data);
        }
      }
    });

    viewHolder.catchUpTextone.setText(dataList.get(position).getTitle());
    // getExt is dereferenced directly, so each item must carry a non-null ext.
    if (dataList.get(position).getExt().getIsCaption()) {
      viewHolder.section_caption.setVisibility(View.VISIBLE);
    } else {
      viewHolder.section_caption.setVisibility(View.GONE);
    }

    viewHolder.catchUpTextTwo.setText(dataList.get(position).getSubtitle());
    // Media and date are joined by one space; for example, media "M" and date "D" give "M D".
    viewHolder.catchUpTextThree.setText(dataList.get(position).getMedia() + " " + dataList.get(position).getDate());

    ImageLoader.LoadImage(context, dataList.get(position).getDefaultImageUrl(), viewHolder.catchUpImageImg);

    // Special Gorin items show the medium picture instead of the default image
    if (isSpecialGorin) {
      // When the medium picture URL is null, the default image loaded just above stays in place.
      if (dataList.get(position).getPicture_m_url() != null) {
        ImageLoader.LoadImage(context, dataList.get(position).getPicture_m_url(), viewHolder.catchUpImageImg);
      }
    } else {
      ImageLoader.LoadImage(context, dataList.get(position).getDefaultImageUrl(), viewHolder.catchUpImageImg);
    }

    return view;
  }

  /**
   * One-way switch: no method in this class clears the flag again.
   */
  public void setIsSpecialGorin() {
    this.isSpecialGorin = true;
  }

  /**
   * True only when type is 3.
   */
  private boolean isRanking() {
    if (type == 3) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * True only when type is 5.
   */
  private boolean isNoLike() {
    if (type == 5) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * True only when type is 4.
   */
  private boolean isNeedRedMask() {
    if (type == 4) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Uses the inherited progressBar field rather than a parameter, so it depends on getView having
   * set that field for the current cell.
   */
  private void changeProgressStatusLV1(Catchup catchup) {
    setProgressBar(progressBar, catchup);
  }

  /**
   * A null bar is skipped. A status of 0 hides the bar, and any other value shows it; for example,
   * 40 sets progress 40 on the bar's own scale.
   */
  private void setProgressBar(ProgressBar progressBar, Catchup catchup) {
    if (progressBar != null) {
      int status = getProgressStatus(catchup);
      if (status == 0) {
        progressBar.setVisibility(View.GONE);
      } else {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(status);
      }
    }
  }

  /**
   * A "soon" overlay passes false here, turning off clicks on both the layout and the image.
   */
  private void setSoonViewClick(View layout, View imageView, boolean isEnable) {
    layout.setClickable(isEnable);
    imageView.setClickable(isEnable);
  }

  /**
   * When checkStartVideo returns true, the image detail opens at once. Otherwise the IConfirmEvent
   * passed in opens the same detail when its onClickConfirm runs.
   */
  @Override
  public void handleCatchupDetailForImg(Context context, Catchup catchup) {

    if (VideoFragmentInstance.checkStartVideo(context, catchup, new IConfirmEvent() {
      @Override
      public void onClickConfirm() {
        toCatchupDetailForImg(catchup.getHref());
      }
    })) {
      toCatchupDetailForImg(catchup.getHref());
    }
  }

  /**
   * Builds a "catchup_detail" scheme URL whose only parameter is href, and posts it as a
   * navigation event.
   */
  @Override
  public void toCatchupDetail(String link) {
    HashMap<String, String> params = new HashMap<>();
    params.put("href", link);
    postEvent(SchemeManager.getInstance().makeUrl("catchup_detail", params));
  }

  @Override
  public void toCatchupDetailForImg(String link) {
    HashMap<String, String> params = new HashMap<>();
    params.put("href", link);
    params.put("is_img", "true");
    postEvent(SchemeManager.getInstance().makeUrl("catchup_detail", params));
  }

  /**
   * Holds one cell's child views so recycled cells skip findViewById. mask_Arr1 holds the five
   * overlay slots in their fixed order.
   */
  class ViewHolder {
    private ImageView catchUpImageImg;
    private ImageView catchUpImageStart;
    private TextView catchUpTextone;  // title
    private TextView catchUpTextTwo;  // subtitle
    private TextView catchUpTextThree; // media and date
    private LinearLayout detail_layout;
    private ImageView section_caption;
    private ImageView catch_detail_overplay;
    private ImageView ranking_num;
    private ProgressBar progressBar;
    private TextView red_mask;
    private ImageView section_image1;
    public ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
  }
}
