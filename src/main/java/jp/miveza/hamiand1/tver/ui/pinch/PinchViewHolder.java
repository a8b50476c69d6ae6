/*
 * Binds one Catchup item into a list row that holds three alternative layouts, and shows only the
 * one matching the pinch level a subclass returns from getPinchLevel. Callers pass the item
 * through a setData overload, which stores it, sets the like icons and then calls changeLayout.
 * changeLayout fills the visible layout's image, texts, ranking badge, progress bar, overlay
 * images and text bar. onClick reads the same stored item, the like flag and the selected tab name
 * to add or remove a like, open a detail screen, and send Google and Firebase analytics events.
 * The type passed to the constructor turns on ranking badges (3) or hides like buttons (5).
 */
package jp.miveza.hamiand1.tver.ui.pinch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.constants.Resource;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.Utils;

/**
 * Generic over B, but every method casts the stored item to Catchup, so at runtime B must be
 * Catchup or a subtype, or the first bind or click throws a ClassCastException.
 */
public abstract class PinchViewHolder<B> extends AbsViewHolder<B> implements View.OnClickListener {
    public final View itemView;

    /**
     * Item last bound by setData; onClick and getProgressStatus read this field, so it is null
     * until the first setData call.
     */
    private B data;
    /**
     * Handed to ImageLoader for every image load; nothing in this class assigns it, so it holds
     * whatever the owner set.
     */
    public Fragment fragment;
    /**
     * Row variant fixed at construction: 3 turns on ranking badges, 5 hides like buttons, and 4 is
     * what isNeedRedMask tests for.
     */
    private int type;

    /**
     * Five overlay image views per layout, in the order of ids section_image1 to section_image5;
     * the item's overlay i is drawn into element i.
     */
    private ArrayList<ImageView> mask_Arr1 = new ArrayList<ImageView>();
    private ArrayList<ImageView> mask_Arr2 = new ArrayList<ImageView>();
    private ArrayList<ImageView> mask_Arr3 = new ArrayList<ImageView>();

    private int tab_position;
    /**
     * Tab name used for analytics; the empty string means clicks are reported under the list view
     * category instead of a top tab.
     */
    private String selected_tab = "";

    private View layout1;
    private ImageView section_image1;
    private TextView section_content10;
    private TextView section_content11;
    private TextView section_content12;
    protected ImageView detail_layout1;

    private View layout2;
    private ImageView section_image2;
    private TextView section_content20;
    private TextView section_content21;
    private TextView section_content22;
    private ImageView section_content_caption23;
    protected ImageView detail_layout2;

    private View layout3;
    private ImageView section_image3;
    private TextView section_content30;
    private TextView section_content31;
    private TextView section_content32;
    protected ImageView detail_layout3;

    private ImageView ranking_num1;
    private ImageView ranking_num2;
    private ImageView ranking_num3;

    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private TextView red_mask1;
    private TextView red_mask2;
    private TextView red_mask3;
    /**
     * Whether the item is in the user's my list; onClick uses it to choose between addLike and
     * removeLike. In this class only the setData overloads assign it.
     */
    boolean isLike = false;

    private ImageView section_like1;
    private ImageView section_like2;
    private ImageView section_like3;

    /**
     * Looks up every child view once per layout and registers this holder as click listener on the
     * image, like and detail views, so onClick receives all of them and dispatches on view id. The
     * three layouts reuse the same child ids, which is why each lookup is scoped to layout1,
     * layout2 or layout3.
     */
    public PinchViewHolder(View itemView, final FragmentEventListener eventListener, final OnLikeStatusListener likeStatusListener,
                           int type, int tab_position) {
        super(itemView, eventListener, likeStatusListener);
        this.itemView = itemView;
        this.type = type;
        this.tab_position = tab_position;

        layout1 = itemView.findViewById(R.id.fragment_common_item1);
        section_image1 = (ImageView) layout1.findViewById(R.id.section_image);
        section_image1.setOnClickListener(this);
        section_content10 = (TextView) layout1.findViewById(R.id.section_content0);
        section_content11 = (TextView) layout1.findViewById(R.id.section_content1);
        section_content12 = (TextView) layout1.findViewById(R.id.section_content2);
        detail_layout1 = (ImageView) layout1.findViewById(R.id.detail_layout1);
        layout1.findViewById(R.id.detail_layout).setOnClickListener(this);
        // findViewById on a view returns that view itself when its own id matches, so this
        // registers the listener on detail_layout1 itself.
        detail_layout1.findViewById(R.id.detail_layout1).setOnClickListener(this);

        layout2 = itemView.findViewById(R.id.fragment_common_item2);
        section_image2 = (ImageView) layout2.findViewById(R.id.section_image);
        section_image2.setOnClickListener(this);
        section_content20 = (TextView) layout2.findViewById(R.id.section_content0);
        section_content21 = (TextView) layout2.findViewById(R.id.section_content1);
        section_content22 = (TextView) layout2.findViewById(R.id.section_content2);
        // Searched from the whole item view rather than from layout2, so the first view with this
        // id anywhere in the row is used.
        section_content_caption23 = (ImageView) itemView.findViewById(R.id.section_content_caption);
        detail_layout2 = (ImageView) layout2.findViewById(R.id.detail_layout2);
        layout2.findViewById(R.id.detail_layout).setOnClickListener(this);
        detail_layout2.findViewById(R.id.detail_layout2).setOnClickListener(this);

        layout3 = itemView.findViewById(R.id.fragment_common_item3);
        section_image3 = (ImageView) layout3.findViewById(R.id.section_image);
        section_image3.setOnClickListener(this);
        section_content30 = (TextView) layout3.findViewById(R.id.section_content0);
        section_content31 = (TextView) layout3.findViewById(R.id.section_content1);
        section_content32 = (TextView) layout3.findViewById(R.id.section_content2);
        layout3.findViewById(R.id.detail_layout).setOnClickListener(this);
        // Unlike the other two layouts, the third uses the shared detail_layout view itself as its
        // detail image; that view already got the listener on the line above.
        detail_layout3 = (ImageView) layout3.findViewById(R.id.detail_layout);

        ranking_num1 = (ImageView) layout1.findViewById(R.id.ranking_num);
        ranking_num2 = (ImageView) layout2.findViewById(R.id.ranking_num);
        ranking_num3 = (ImageView) layout3.findViewById(R.id.ranking_num);


        progressBar1 = (ProgressBar) layout1.findViewById(R.id.progressBar);
        progressBar2 = (ProgressBar) layout2.findViewById(R.id.progressBar);
        progressBar3 = (ProgressBar) layout3.findViewById(R.id.progressBar);

        red_mask1 = (TextView) layout1.findViewById(R.id.red_mask);
        red_mask2 = (TextView) layout2.findViewById(R.id.red_mask);
        red_mask3 = (TextView) layout3.findViewById(R.id.red_mask);

        section_like1 = (ImageView) layout1.findViewById(R.id.section_like);
        section_like1.setOnClickListener(this);
        section_like2 = (ImageView) layout2.findViewById(R.id.section_like);
        section_like2.setOnClickListener(this);
        section_like3 = (ImageView) layout3.findViewById(R.id.section_like);
        section_like3.setOnClickListener(this);

        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image5));

        mask_Arr2.add((ImageView) layout2.findViewById(R.id.section_image1));
        mask_Arr2.add((ImageView) layout2.findViewById(R.id.section_image2));
        mask_Arr2.add((ImageView) layout2.findViewById(R.id.section_image3));
        mask_Arr2.add((ImageView) layout2.findViewById(R.id.section_image4));
        mask_Arr2.add((ImageView) layout2.findViewById(R.id.section_image5));

        mask_Arr3.add((ImageView) layout3.findViewById(R.id.section_image1));
        mask_Arr3.add((ImageView) layout3.findViewById(R.id.section_image2));
        mask_Arr3.add((ImageView) layout3.findViewById(R.id.section_image3));
        mask_Arr3.add((ImageView) layout3.findViewById(R.id.section_image4));
        mask_Arr3.add((ImageView) layout3.findViewById(R.id.section_image5));
    }

    /**
     * Convenience form with no like listener and a tab position of -1.
     */
    public PinchViewHolder(View itemView, final FragmentEventListener eventListener, int type) {
        this(itemView, eventListener, null, type, -1);
    }

    /**
     * Shows the layout for the current pinch level, hides the other two, then fills the shown one
     * from the item. All three cases follow the same steps, but they differ in image size, badge
     * set, text bar text and the level 2 caption icon. A level other than 1, 2 or 3 leaves every
     * view unchanged.
     */
    public void changeLayout(B data) {
        Catchup catchup = ((Catchup) data);
        // Stays empty unless the row is a ranking row; it becomes the prefix of the accessibility
        // description.
        String layoutName = "";
        switch (getPinchLevel()) {
            case 1:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);

                if (isRanking()) {
                    ranking_num1.setVisibility(View.VISIBLE);
                    // Only positions 0 to 29 index the badge array; at later positions the badge
                    // is made visible without setting a new image.
                    if (getCurrentPosition() < 30) {
                        ranking_num1.setImageResource(Resource.numOblongImgIdArr[getCurrentPosition()]);
                    }
                    // For position 0 this gives "ランキング1位 ", rank 1, with a trailing space before
                    // the title.
                    layoutName = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                }

                // Only hides the like button; nothing in this class shows it again, so a type 5
                // holder keeps it hidden.
                if (isNoLike()) {
                    section_like1.setVisibility(View.GONE);
                }

                // getProgressStatus reads the data field, not this method's parameter, so
                // changeLayout must run only after the field is set, as every setData overload
                // does.
                changeProgressStatusLV1();

                if (catchup.getImages() != null && catchup.getImages().size() != 0) {
                    // Prefers the small variant and falls back to the default image when the small
                    // URL is the empty string.
                    if (!catchup.getImages().get(0).getSmall().equals("")) {
                        ImageLoader.LoadImage(fragment, catchup.getImages().get(0).getSmall(), section_image1);
                    } else {
                        ImageLoader.LoadImage(fragment, catchup.getImages().get(0).getImage(), section_image1);
                    }
                } else {
                    // Placeholder drawable when the item has no images, so the row does not keep a
                    // previously loaded picture.
                    section_image1.setImageResource(R.drawable.pic);
                }

                section_content10.setText(catchup.getTitle());

                section_content11.setText(catchup.getSubtitle());

                // Media name and date, separated by one space.
                section_content12.setText(catchup.getMedia() + " " + catchup.getDate());

                if (catchup.getOverlays() != null && catchup.getOverlays().size() != 0) {
                    // Each overlay overwrites the clickability set by the one before, so the last
                    // overlay decides. With types soon then another type, the row stays clickable;
                    // with another type then soon, clicks are disabled.
                    for (int i = 0; i < catchup.getOverlays().size(); i++) {
                        Overlay overlay = catchup.getOverlays().get(i);
                        if(overlay.getType().equals("soon")) {
                            setSoonViewClick(layout1, section_image1, section_like1, false);

                        } else {
                            setSoonViewClick(layout1, section_image1, section_like1, true);
                        }
                        // Overlay i goes into mask view i, so the item can hold at most five
                        // overlays for this loop to stay within the list.
                        mask_Arr1.get(i).setVisibility(View.VISIBLE);
                        ImageLoader.LoadImage(fragment, overlay.getSmall(), mask_Arr1.get(i));
                    }
                    // Hides and clears the mask views beyond the overlay count that a previously
                    // bound item may have filled; with two overlays, views 2 to 4 are reset.
                    if (catchup.getOverlays().size() < mask_Arr1.size()) {
                        for (int i = catchup.getOverlays().size(); i < mask_Arr1.size(); i++) {
                            mask_Arr1.get(i).setVisibility(View.GONE);
                            mask_Arr1.get(i).setImageResource(0);
                        }
                    }
                } else {
                    // No overlays means no soon marker, so the row is made clickable again after
                    // any earlier binding that disabled it.
                    setSoonViewClick(layout1, section_image1, section_like1, true);
                    for (int i = 0; i < mask_Arr1.size(); i++) {
                        mask_Arr1.get(i).setVisibility(View.GONE);
                        mask_Arr1.get(i).setImageResource(0);
                    }
                }

                // Only the first text bar is shown. A style other than blue, red or orange keeps
                // whatever background the view had before.
                if (catchup.getTextbars() != null && catchup.getTextbars().size() != 0) {
                    Textbar textbar = catchup.getTextbars().get(0);
                    if (textbar.getStyle().equals("blue")) {
                        red_mask1.setBackgroundResource(R.color.blue_alpha);
                    } else if (textbar.getStyle().equals("red")) {
                        red_mask1.setBackgroundResource(R.color.red_alpha);
                    } else if (textbar.getStyle().equals("orange")) {
                        red_mask1.setBackgroundResource(R.color.orange_alpha);
                    }

                    // Level 1 shows the shorter text; level 2 uses getText and level 3 the longer
                    // text.
                    red_mask1.setText(textbar.getShorter());
                    red_mask1.setVisibility(View.VISIBLE);
                } else {
                    red_mask1.setVisibility(View.GONE);
                }

                // Accessibility label: the optional rank prefix, the title, then a full-width
                // space and the phrase for playing the video.
                section_image1.setContentDescription(layoutName + catchup.getTitle() + "　動画を再生");
                break;

            case 2:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);

                if (isRanking()) {
                    ranking_num2.setVisibility(View.VISIBLE);
                    if (getCurrentPosition() < 30) {
                        // Level 2 uses the square badge set; levels 1 and 3 use the oblong and
                        // huge sets.
                        ranking_num2.setImageResource(Resource.numSquareIdArr[getCurrentPosition()]);
                    }
                    layoutName = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                }

                if (isNoLike()) {
                    section_like2.setVisibility(View.GONE);
                }

                changeProgressStatusLV2();

                if (catchup.getImages() != null && catchup.getImages().size() != 0) {
                    // Always the default image URL at this level, with no preference for a small
                    // or large variant.
                    ImageLoader.LoadImage(fragment, catchup.getImages().get(0).getImage(), section_image2);
                } else {
                    section_image2.setImageResource(R.drawable.pic);
                }

                section_content20.setText(catchup.getTitle());
                // Caption icon visibility is set only at level 2, and getExt() must be non-null
                // for this call.
                if(catchup.getExt().getIsCaption()) {
                    section_content_caption23.setVisibility(View.VISIBLE);
                } else {
                    section_content_caption23.setVisibility(View.GONE);
                }

                section_content21.setText(catchup.getSubtitle());

                section_content22.setText(catchup.getMedia() + " " + catchup.getDate());

                if (catchup.getOverlays() != null && catchup.getOverlays().size() != 0) {
                    for (int i = 0; i < catchup.getOverlays().size(); i++) {
                        Overlay overlay = catchup.getOverlays().get(i);

                        if(overlay.getType().equals("soon")) {
                            setSoonViewClick(layout2, section_image2, section_like2, false);
                        } else {
                            setSoonViewClick(layout2, section_image2, section_like2, true);
                        }
                        mask_Arr2.get(i).setVisibility(View.VISIBLE);
                        // Level 2 draws each overlay's default image; level 1 uses the small
                        // variant and level 3 the large one.
                        ImageLoader.LoadImage(fragment, overlay.getImage(), mask_Arr2.get(i));
                    }
                    if (catchup.getOverlays().size() < mask_Arr2.size()) {
                        for (int i = catchup.getOverlays().size(); i < mask_Arr2.size(); i++) {
                            mask_Arr2.get(i).setVisibility(View.GONE);
                            mask_Arr2.get(i).setImageResource(0);
                        }
                    }
                } else {
                    setSoonViewClick(layout2, section_image2, section_like2, true);
                    for (int i = 0; i < mask_Arr2.size(); i++) {
                        mask_Arr2.get(i).setVisibility(View.GONE);
                        mask_Arr2.get(i).setImageResource(0);
                    }
                }

                if (catchup.getTextbars() != null && catchup.getTextbars().size() != 0) {
                    Textbar textbar = catchup.getTextbars().get(0);
                    if (textbar.getStyle().equals("blue")) {
                        red_mask2.setBackgroundResource(R.color.blue_alpha);
                    } else if (textbar.getStyle().equals("red")) {
                        red_mask2.setBackgroundResource(R.color.red_alpha);
                    } else if (textbar.getStyle().equals("orange")) {
                        red_mask2.setBackgroundResource(R.color.orange_alpha);
                    }

                    red_mask2.setText(textbar.getText());
                    red_mask2.setVisibility(View.VISIBLE);
                } else {
                    red_mask2.setVisibility(View.GONE);
                }

                section_image2.setContentDescription(layoutName + catchup.getTitle() + "　動画を再生");
                break;

            case 3:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);

                if (isRanking()) {
                    ranking_num3.setVisibility(View.VISIBLE);
                    if (getCurrentPosition() < 30) {
                        ranking_num3.setImageResource(Resource.numHugeImgIdArr[getCurrentPosition()]);
                    }
                    layoutName = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                }

                if (isNoLike()) {
                    section_like3.setVisibility(View.GONE);
                }

                changeProgressStatusLV3();

                if (catchup.getImages() != null && catchup.getImages().size() != 0) {
                    // Prefers the large variant and falls back to the default image when the large
                    // URL is the empty string.
                    if (!catchup.getImages().get(0).getLarge().equals("")) {
                        ImageLoader.LoadImage(fragment, catchup.getImages().get(0).getLarge(), section_image3);
                    } else {
                        ImageLoader.LoadImage(fragment, catchup.getImages().get(0).getImage(), section_image3);
                    }
                } else {
                    section_image3.setImageResource(R.drawable.pic);
                }

                section_content30.setText(catchup.getTitle());

                section_content31.setText(catchup.getSubtitle());

                section_content32.setText(catchup.getMedia() + " " + catchup.getDate());

                if (catchup.getOverlays() != null && catchup.getOverlays().size() != 0) {
                    for (int i = 0; i < catchup.getOverlays().size(); i++) {
                        Overlay overlay = catchup.getOverlays().get(i);

                        if(overlay.getType().equals("soon")) {
                            setSoonViewClick(layout3, section_image3, section_like3, false);
                        } else {
                            setSoonViewClick(layout3, section_image3, section_like3, true);
                        }
                        mask_Arr3.get(i).setVisibility(View.VISIBLE);
                        ImageLoader.LoadImage(fragment, overlay.getLarge(), mask_Arr3.get(i));
                    }
                    if (catchup.getOverlays().size() < mask_Arr3.size()) {
                        for (int i = catchup.getOverlays().size(); i < mask_Arr3.size(); i++) {
                            mask_Arr3.get(i).setVisibility(View.GONE);
                            mask_Arr3.get(i).setImageResource(0);
                        }
                    }
                } else {
                    setSoonViewClick(layout3, section_image3, section_like3, true);
                    for (int i = 0; i < mask_Arr3.size(); i++) {
                        mask_Arr3.get(i).setVisibility(View.GONE);
                        mask_Arr3.get(i).setImageResource(0);
                    }
                }

                if (catchup.getTextbars() != null && catchup.getTextbars().size() != 0) {
                    Textbar textbar = catchup.getTextbars().get(0);
                    if (textbar.getStyle().equals("blue")) {
                        red_mask3.setBackgroundResource(R.color.blue_alpha);
                    } else if (textbar.getStyle().equals("red")) {
                        red_mask3.setBackgroundResource(R.color.red_alpha);
                    } else if (textbar.getStyle().equals("orange")) {
                        red_mask3.setBackgroundResource(R.color.orange_alpha);
                    }

                    red_mask3.setText(textbar.getLonger());
                    red_mask3.setVisibility(View.VISIBLE);
                } else {
                    red_mask3.setVisibility(View.GONE);
                }

                section_image3.setContentDescription(layoutName + catchup.getTitle() + "　動画を再生");
                break;
        }
    }


    /**
     * Subclasses return 1, 2 or 3 to pick the layout; changeLayout reads it again on every bind.
     */
    abstract protected int getPinchLevel();

    /**
     * Dispatches on the clicked view's id. Because the three layouts share ids, the same case
     * handles a click in whichever layout is visible. Both navigation cases then log the same
     * analytics event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.section_like:
                if (!isLike) {
                    // The my list id identifies the entry to add or remove; the second argument is
                    // passed as null in both directions.
                    addLike(((Catchup) data).getMylistId(), null);
                } else {
                    removeLike(((Catchup) data).getMylistId(), null);
                }
                break;

            case R.id.section_image:
                DebugLog.d("AAAAAAA", "CLICK20");
                // A catchup-type item for which Utils.checkNotNull(player) is false opens the
                // catchup detail page by href. Every other item goes to handleCatchupDetailForImg
                // with the holder's context.
                if (((Catchup) data).isTypeCatchup() && !Utils.checkNotNull(((Catchup) data).getPlayer())) {
                    toCatchupDetail(((Catchup) data).getHref());
                } else {
                    handleCatchupDetailForImg(itemView.getContext(), (Catchup) data);
                }

                // The category is the list view name unless a tab was selected, in which case it
                // is the tab name with a top prefix. The action holds the one-based adapter
                // position, so position 2 gives "3番目をタップ".
                String currentTabName = "一覧表示";
                String num = getAdapterPosition() + 1 + "番目をタップ";
                if (!selected_tab.equals("")) {
                    currentTabName = "トップ_" + selected_tab;
                }
                // The label joins title and subtitle with one space.
                String label = ((Catchup) data).getTitle() + " " + ((Catchup) data).getSubtitle();
                GoogleAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(), currentTabName, num, label, "");
                // The same category, action and label go to Firebase, with an empty first
                // argument.
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(), "", currentTabName, num, label, "");
                break;
            case R.id.detail_layout:
            case R.id.detail_layout1:
            case R.id.detail_layout2:
                // The detail image views of layouts 1 and 2, and the shared detail area of every
                // layout, land here.
                final Catchup mCatchup = (Catchup) data;
                //type判定
                if (mCatchup.isTypeProgram()) {
                    toProgramDetail(mCatchup.getHref(), mCatchup.getStartTime());
                } else if (mCatchup.isTypeCatchup()) {
                    toCatchupDetail(mCatchup.getHref());
                } else if (mCatchup.isTypeCorner()) {
                    // Corner and feature items use the same catchup detail route. An item matching
                    // none of the types opens nothing but is still logged below.
                    toCatchupDetail(mCatchup.getHref());
                } else if (mCatchup.isTypeFeature()) {
                    toCatchupDetail(mCatchup.getHref());
                } else if (mCatchup.isTypeSpecial()) {
                    toCatchupDetailSpecial(mCatchup.getHref());
                }

                // These reuse the variables declared in the section_image case, which is legal
                // because a switch body is one scope; wrapping that case in braces would stop this
                // case from compiling.
                currentTabName = "一覧表示";
                num = getAdapterPosition() + 1 + "番目をタップ";
                if (!selected_tab.equals("")) {
                    currentTabName = "トップ_" + selected_tab;
                }
                label = ((Catchup) data).getTitle() + " " + ((Catchup) data).getSubtitle();
                GoogleAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(), currentTabName, num, label, "");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(), "", currentTabName, num, label, "");
                break;
        }
    }

    /**
     * Number of leading rows that are not items. It is subtracted from the layout position so the
     * first item gets rank 1; override it to shift ranking numbers.
     */
    protected int getHeaderCount() {
        return 0;
    }

    /**
     * True for type 3, which adds the ranking badge and the rank prefix in the description.
     */
    private boolean isRanking() {
        return type == 3;
    }

    /**
     * True for type 5, which hides the like button of the visible layout.
     */
    private boolean isNoLike() {
        return type == 5;
    }

    private boolean isNeedRedMask() {
        return type == 4;
    }

    /**
     * Stores the item, tab name and like flag first, because changeLayout and later clicks read
     * these fields, then sets the like icons in all three layouts before binding. Only the level 1
     * like button also gets a background colour: white when liked, like_bg_color otherwise.
     */
    protected void setData(B data, String selected_tab, boolean isLike) {
        this.data = data;
        this.selected_tab = selected_tab;
        this.isLike = isLike;

        if (isLike) {
            section_like1.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            section_like1.setBackgroundColor(itemView.getResources().getColor(R.color.white));

            section_like2.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            section_like3.setImageResource(R.drawable.mylistbtn_on_catchup_column);
        } else {
            section_like1.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            section_like1.setBackgroundColor(itemView.getResources().getColor(R.color.like_bg_color));

            section_like2.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            section_like3.setImageResource(R.drawable.mylist_btn_off_catchup_column);
        }

        changeLayout(data);
    }

    /**
     * Binds with an empty tab name, so clicks are logged under the list view category.
     */
    protected void setData(B data, boolean isLike) {
        setData(data, "", isLike);
    }

    /**
     * The like flag comes from the item's isMyListRegistered instead of from the caller.
     * selected_tab is left untouched, so it keeps the value from any earlier three-argument
     * binding.
     */
    protected void setData(B data) {
        this.data = data;

        if (((Catchup) data).isMyListRegistered()) {
            isLike = true;
            section_like1.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            section_like1.setBackgroundColor(itemView.getResources().getColor(R.color.white));

            section_like2.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            section_like3.setImageResource(R.drawable.mylistbtn_on_catchup_column);
        } else {
            isLike = false;
            section_like1.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            section_like1.setBackgroundColor(itemView.getResources().getColor(R.color.like_bg_color));

            section_like2.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            section_like3.setImageResource(R.drawable.mylist_btn_off_catchup_column);
        }
        changeLayout(data);
    }

    /**
     * Zero-based index among items: the layout position minus the header rows. With one header
     * row, the row at layout position 1 gives 0.
     */
    private int getCurrentPosition() {
        return getLayoutPosition() - getHeaderCount();
    }

    /**
     * Looks up progress for the bound item's reference id through the inherited two-argument
     * overload, so data must already be set.
     */
    @Override
    public int getProgressStatus() {
        return getProgressStatus(itemView, ((Catchup) data).getReferenceId());
    }

    private void changeProgressStatusLV1() {
        setProgressBar(progressBar1);
    }

    private void changeProgressStatusLV2() {
        setProgressBar(progressBar2);
    }

    private void changeProgressStatusLV3() {
        setProgressBar(progressBar3);
    }

    /**
     * A null bar is skipped. A status of 0 hides the bar; any other value shows it with that
     * progress, so 40 shows the bar at 40.
     */
    private void setProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            final int progressStatus = getProgressStatus();
            if (progressStatus == 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progressStatus);
            }
        }
    }

    /**
     * Turns clicks on the detail area, image and like button on or off together; changeLayout
     * passes false for items whose overlay has the soon type.
     */
    private void setSoonViewClick(View layout, View image, View like, boolean isClickable) {
        layout.findViewById(R.id.detail_layout).setClickable(isClickable);
        image.setClickable(isClickable);
        like.setClickable(isClickable);
    }
}
