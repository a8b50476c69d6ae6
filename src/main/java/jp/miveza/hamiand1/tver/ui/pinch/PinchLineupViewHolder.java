/*
 * Binds one lineup list item to a Catchup or a Link model. It draws the item in one of three
 * stacked sub-layouts, chosen by the subclass's getPinchLevel value of 1, 2 or 3, and hides the
 * other two. The constructor caches every child view of all three sub-layouts once. setData
 * records the like state, updates the like icons and then calls changeLayout, which stores the
 * model and fills the thumbnail, texts, overlay badges, text bar, ranking image, progress bar and
 * accessibility text. The int type given at construction switches ranking, no-like and ready
 * behaviour for the life of the holder, and onClick routes taps to detail navigation or like
 * toggling before always logging a tap event to both analytics services.
 */
package jp.miveza.hamiand1.tver.ui.pinch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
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
 * Abstract because the pinch level comes from the subclass; B is the bound model type, and only
 * Catchup and Link instances are drawn or acted on, while any other model leaves the views as they
 * were.
 */
public abstract class PinchLineupViewHolder<B> extends AbsViewHolder<B> implements View.OnClickListener {

    /**
     * Root item view, kept for its Context in click handling and analytics and for its Resources
     * when colouring the like button.
     */
    public final View itemView;
    /**
     * Display mode code fixed at construction: 3 turns on ranking badges, 5 hides the like
     * buttons, and 6 switches on the ready behaviour for link texts and image taps.
     */
    private int type;

    /**
     * Passed to ImageLoader as the owner of every image load; this class never assigns it, so
     * whoever creates the holder sets it before the first bind.
     */
    public Fragment fragment;

    /**
     * Level 1 sub-layout and its cached children; levels 2 and 3 below repeat the same child ids
     * inside their own sub-layouts.
     */
    private View layout1;
    private ImageView section_image1;
    private TextView section_content10, section_content11, section_content12;
    /**
     * Exposed to subclasses; in the Link branch its visibility follows whether the link has an
     * href.
     */
    protected ImageView detail_layout1;

    private View layout2;
    private ImageView section_image2;
    private TextView section_content20, section_content21, section_content22;
    protected ImageView detail_layout2;

    /*
    * ヒュージ
    */

    private View layout3;
    private ImageView section_image3;
    private TextView section_content30, section_content31, section_content32;
    protected ImageView detail_layout3;

    /**
     * Model from the last bind; onClick, getProgressStatus and hideDetialImg read this field
     * rather than a parameter, so it is set before any of them runs.
     */
    private B data;

    private ImageView ranking_num1, ranking_num2, ranking_num3; // ranking num logo

    private TextView red_mask1, red_mask2, red_mask3; // 赤テキスト背景表示

    /**
     * Per-level watch progress bars; setProgressBar returns early when one is null.
     */
    private ProgressBar progressBar1, progressBar2, progressBar3;

    private ImageView section_like1, section_like2, section_like3; // 番組お気に入りマーク

    /**
     * Each list holds the five overlay slots of its sub-layout in the order section_image1 to
     * section_image5, and overlay i of the model is drawn into slot i.
     */
    private ArrayList<ImageView> mask_Arr1 = new ArrayList<ImageView>(); //overlay画像マウント
    private ArrayList<ImageView> mask_Arr2 = new ArrayList<ImageView>(); //overlay画像マウント
    private ArrayList<ImageView> mask_Arr3 = new ArrayList<ImageView>(); //overlay画像マウント

    private String selected_tab = "";

    /**
     * Cached like state, assigned only by setData; onClick reads it to choose between adding and
     * removing the like.
     */
    boolean isLike = false;

    /**
     * Title of the last bound item, sent as the label of the tap analytics events; for a Catchup
     * it is set only inside the level cases, so an unknown level keeps the previous title.
     */
    String label;

    /**
     * Caches all views of the three sub-layouts and registers this holder as click listener on
     * each image, like button and detail view; itemView must contain fragment_common_item1 to
     * fragment_common_item3, each with the child ids looked up below.
     */
    public PinchLineupViewHolder(View itemView,
                                 FragmentEventListener fragmentListener,
                                 OnLikeStatusListener onLikeStatusListener,
                                 int type,
                                 int level) {
        super(itemView, fragmentListener, onLikeStatusListener);
        this.itemView = itemView;
        this.type = type;
        // Each sub-layout is searched on its own because the three share child ids, and a lookup
        // on itemView would return the same first match for all three.
        layout1 = itemView.findViewById(R.id.fragment_common_item1);
        section_image1 = (ImageView) layout1.findViewById(R.id.section_image);
        section_image1.setOnClickListener(this);
        section_content10 = (TextView) layout1.findViewById(R.id.section_content0);
        section_content11 = (TextView) layout1.findViewById(R.id.section_content1);
        section_content12 = (TextView) layout1.findViewById(R.id.section_content2);
        detail_layout1 = (ImageView) layout1.findViewById(R.id.detail_layout1);
        // The detail container is registered here but not stored; setSoonViewClick looks it up
        // again by id when it toggles clickability.
        View detail_layout = layout1.findViewById(R.id.detail_layout);
        detail_layout.setOnClickListener(this);
        detail_layout1.setOnClickListener(this);

        layout2 = itemView.findViewById(R.id.fragment_common_item2);
        section_image2 = (ImageView) layout2.findViewById(R.id.section_image);
        section_image2.setOnClickListener(this);
        section_content20 = (TextView) layout2.findViewById(R.id.section_content0);
        section_content21 = (TextView) layout2.findViewById(R.id.section_content1);
        section_content22 = (TextView) layout2.findViewById(R.id.section_content2);
        detail_layout2 = (ImageView) layout2.findViewById(R.id.detail_layout2);
        View detail_layout_2 = layout2.findViewById(R.id.detail_layout);
        detail_layout_2.setOnClickListener(this);
        detail_layout2.setOnClickListener(this);

        layout3 = itemView.findViewById(R.id.fragment_common_item3);
        section_image3 = (ImageView) layout3.findViewById(R.id.section_image);
        section_image3.setOnClickListener(this);
        section_content30 = (TextView) layout3.findViewById(R.id.section_content0);
        section_content31 = (TextView) layout3.findViewById(R.id.section_content1);
        section_content32 = (TextView) layout3.findViewById(R.id.section_content2);
        View detail_layout_3 = layout3.findViewById(R.id.detail_layout);
        detail_layout_3.setOnClickListener(this);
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

        // Order matters: overlay index i maps to list index i, so the lists keep section_image1
        // through section_image5 in this order.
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
     * Convenience constructor that passes no like listener and a level of -1.
     */
    public PinchLineupViewHolder(View itemView, FragmentEventListener fragmentListener, int type) {
        this(itemView, fragmentListener, null, type, -1);
    }


    /**
     * Stores the model first, because hideDetialImg reads this.data instead of the argument, and
     * then draws by model class and pinch level. Within each class the three level cases differ
     * only in which cached views they touch and which sizes they use: level 1 prefers the small
     * image and the shorter text, level 2 uses the plain image and text, and level 3 prefers the
     * large image and the longer text. A level outside 1 to 3 leaves every view as it was.
     */
    public void changeLayout(B data) {
        this.data = data;
        if (data instanceof Catchup) {
            Catchup entity = (Catchup) data;
            // The level is read afresh on every bind, so a subclass returning a different value
            // takes effect on the next changeLayout.
            switch (getPinchLevel()) {
                case 1:
                    // Only the chosen sub-layout is shown; the hidden ones keep their old contents
                    // until they are bound at their own level.
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    String fav_content1 = "";
                    // Ranking badge: the position is 0-based with headers excluded, only positions
                    // below 30 get a numbered image, and the spoken prefix uses position plus one,
                    // so position 4 gives ランキング5位.
                    if (isRanking()) {
                        ranking_num1.setVisibility(View.VISIBLE);
                        if (getCurrentPosition() < 30) {
                            ranking_num1.setImageResource(Resource.numOblongImgIdArr[getCurrentPosition()]);
                        }
                        fav_content1 = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                    }
                    // Type 5 hides the like button; nothing in this method shows it again, and
                    // type does not change after construction.
                    if (isNoLike())
                        section_like1.setVisibility(View.GONE);

                    // Shows or hides the level 1 progress bar from getProgressStatus, which reads
                    // the data field stored above.
                    changeProgressStatusLV1();

                    // A missing or empty image list falls back to the bundled pic drawable;
                    // otherwise only the first image entry is used.
                    if (entity.getImages() == null || entity.getImages().size() == 0) {
                        section_image1.setImageResource(R.drawable.pic);
                    } else {
                        // An empty small URL falls back to the plain image URL of the same entry.
                        if (!entity.getImages().get(0).getSmall().equals("")) {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getSmall(), section_image1);
                        } else {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getImage(), section_image1);
                        }
                    }
                    // Kept for the analytics label that onClick sends.
                    label = entity.getTitle();
                    section_content10.setText(entity.getTitle());
                    section_content11.setText(entity.getDate());
                    section_content12.setText(entity.getMedia());
                    // With no overlays the item is made clickable and all five slots are hidden
                    // and cleared, so a recycled holder does not keep badges from the item it
                    // showed before.
                    if (entity.getOverlays() == null || entity.getOverlays().size() == 0) {
                        setSoonViewClick(layout1, section_image1, section_like1, true);
                        for (int i = 0; i < mask_Arr1.size(); i++) {
                            mask_Arr1.get(i).setVisibility(View.GONE);
                            mask_Arr1.get(i).setImageResource(0);
                        }

                    } else {
                        // Each overlay is drawn into the slot with the same index, and every pass
                        // resets clickability, so the last overlay decides: types [soon, other]
                        // leave the item clickable, while [other, soon] leave it unclickable.
                        for (int i = 0; i < entity.getOverlays().size(); i++) {
                            Overlay overlay_data = entity.getOverlays().get(i);
                            if (overlay_data.getType().equals("soon")) {
                                setSoonViewClick(layout1, section_image1, section_like1, false);
                            } else {
                                setSoonViewClick(layout1, section_image1, section_like1, true);
                            }
                            mask_Arr1.get(i).setVisibility(View.VISIBLE);
                            ImageLoader.LoadImage(fragment, overlay_data.getSmall(), mask_Arr1.get(i));
                        }
                        // Slots after the last overlay are hidden and cleared; for example two
                        // overlays leave slots 0 and 1 shown and slots 2 to 4 hidden.
                        for (int i = entity.getOverlays().size(); i < mask_Arr1.size(); i++) {
                            mask_Arr1.get(i).setVisibility(View.GONE);
                            mask_Arr1.get(i).setImageResource(0);
                        }
                    }

                    // Only the first text bar is shown; its style picks one of three translucent
                    // backgrounds, and any other style keeps whatever background the view already
                    // had.
                    if (entity.getTextbars() == null || entity.getTextbars().size() == 0) {
                        red_mask1.setVisibility(View.GONE);
                    } else {
                        Textbar textbar = entity.getTextbars().get(0);
                        if (textbar.getStyle().equals("blue")) {
                            red_mask1.setBackgroundResource(R.color.blue_alpha);
                        } else if (textbar.getStyle().equals("red")) {
                            red_mask1.setBackgroundResource(R.color.red_alpha);
                        } else if (textbar.getStyle().equals("orange")) {
                            red_mask1.setBackgroundResource(R.color.orange_alpha);
                        }
                        red_mask1.setText(textbar.getShorter());
                        red_mask1.setVisibility(View.VISIBLE);
                    }

                    // Accessibility text is the ranking prefix (empty unless ranking), then the
                    // title, then a fixed Japanese play suffix.
                    section_image1.setContentDescription(fav_content1 + entity.getTitle() + "　動画を再生");


                    break;
                case 2:
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.GONE);

                    String fav_content2 = "";
                    if (isRanking()) {
                        ranking_num2.setVisibility(View.VISIBLE);
                        if (getCurrentPosition() < 30) {
                            ranking_num2.setImageResource(Resource.numSquareIdArr[getCurrentPosition()]);
                        }
                        fav_content2 = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                    }
                    if (isNoLike())
                        section_like2.setVisibility(View.GONE);

                    changeProgressStatusLV2();
                    if (entity.getImages() == null || entity.getImages().size() == 0) {
                        section_image2.setImageResource(R.drawable.pic);
                    } else {
                        // Level 2 always loads the plain image URL, with no small or large
                        // preference.
                        ImageLoader.LoadImage(fragment, entity.getImages().get(0).getImage(), section_image2);
                    }
                    label = entity.getTitle();
                    section_content20.setText(entity.getTitle());
                    section_content21.setText(entity.getDate());
                    section_content22.setText(entity.getMedia());
                    if (entity.getOverlays() == null || entity.getOverlays().size() == 0) {
                        setSoonViewClick(layout2, section_image2, section_like2, true);
                        for (int i = 0; i < mask_Arr2.size(); i++) {
                            mask_Arr2.get(i).setVisibility(View.GONE);
                            mask_Arr2.get(i).setImageResource(0);
                        }
                    } else {
                        for (int i = 0; i < entity.getOverlays().size(); i++) {
                            Overlay overlay_data = entity.getOverlays().get(i);
                            if (overlay_data.getType().equals("soon")) {
                                setSoonViewClick(layout2, section_image2, section_like2, false);
                            } else {
                                setSoonViewClick(layout2, section_image2, section_like2, true);
                            }
                            mask_Arr2.get(i).setVisibility(View.VISIBLE);
                            // Level 2 overlays also use the plain image URL.
                            ImageLoader.LoadImage(fragment, overlay_data.getImage(), mask_Arr2.get(i));
                        }
                        for (int i = entity.getOverlays().size(); i < mask_Arr2.size(); i++) {
                            mask_Arr2.get(i).setVisibility(View.GONE);
                            mask_Arr2.get(i).setImageResource(0);
                        }
                    }

                    if (entity.getTextbars() == null || entity.getTextbars().size() == 0) {
                        red_mask2.setVisibility(View.GONE);
                    } else {
                        Textbar textbar = entity.getTextbars().get(0);
                        if (textbar.getStyle().equals("blue")) {
                            red_mask2.setBackgroundResource(R.color.blue_alpha);
                        } else if (textbar.getStyle().equals("red")) {
                            red_mask2.setBackgroundResource(R.color.red_alpha);
                        } else if (textbar.getStyle().equals("orange")) {
                            red_mask2.setBackgroundResource(R.color.orange_alpha);
                        }
                        // Level 2 shows the text bar's getText value, where level 1 uses
                        // getShorter and level 3 uses getLonger.
                        red_mask2.setText(textbar.getText());
                        red_mask2.setVisibility(View.VISIBLE);
                    }

                    // Same accessibility text as level 1, attached to the level 2 image.
                    section_image2.setContentDescription(fav_content2 + entity.getTitle() + "　動画を再生");

                    break;
                case 3:
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.VISIBLE);

                    String fav_content3 = "";
                    if (isRanking()) {
                        ranking_num3.setVisibility(View.VISIBLE);
                        if (getCurrentPosition() < 30) {
                            ranking_num3.setImageResource(Resource.numHugeImgIdArr[getCurrentPosition()]);
                        }
                        fav_content3 = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                    }
                    if (isNoLike())
                        section_like3.setVisibility(View.GONE);

                    changeProgressStatusLV3();

                    if (entity.getImages() == null || entity.getImages().size() == 0) {
                        section_image3.setImageResource(R.drawable.pic);
                    } else {
                        // Level 3 prefers the large URL and falls back to the plain one when the
                        // large URL is empty.
                        if (!entity.getImages().get(0).getLarge().equals("")) {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getLarge(), section_image3);
                        } else {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getImage(), section_image3);
                        }
                    }
                    label = entity.getTitle();
                    section_content30.setText(entity.getTitle());
                    section_content31.setText(entity.getDate());
                    section_content32.setText(entity.getMedia());
                    if (entity.getOverlays() == null || entity.getOverlays().size() == 0) {
                        setSoonViewClick(layout3, section_image3, section_like3, true);
                        for (int i = 0; i < mask_Arr3.size(); i++) {
                            mask_Arr3.get(i).setVisibility(View.GONE);
                            mask_Arr3.get(i).setImageResource(0);
                        }
                    } else {
                        for (int i = 0; i < entity.getOverlays().size(); i++) {
                            Overlay overlay_data = entity.getOverlays().get(i);
                            if (overlay_data.getType().equals("soon")) {
                                setSoonViewClick(layout3, section_image3, section_like3, false);
                            } else {
                                setSoonViewClick(layout3, section_image3, section_like3, true);
                            }
                            mask_Arr3.get(i).setVisibility(View.VISIBLE);
                            // Level 3 overlays use the large URL.
                            ImageLoader.LoadImage(fragment, overlay_data.getLarge(), mask_Arr3.get(i));
                        }
                        for (int i = entity.getOverlays().size(); i < mask_Arr3.size(); i++) {
                            mask_Arr3.get(i).setVisibility(View.GONE);
                            mask_Arr3.get(i).setImageResource(0);
                        }
                    }

                    if (entity.getTextbars() == null || entity.getTextbars().size() == 0) {
                        red_mask3.setVisibility(View.GONE);
                    } else {
                        Textbar textbar = entity.getTextbars().get(0);
                        if (textbar.getStyle().equals("blue")) {
                            red_mask3.setBackgroundResource(R.color.blue_alpha);
                        } else if (textbar.getStyle().equals("red")) {
                            red_mask3.setBackgroundResource(R.color.red_alpha);
                        } else if (textbar.getStyle().equals("orange")) {
                            red_mask3.setBackgroundResource(R.color.orange_alpha);
                        }
                        // Level 3 shows the longer text bar variant.
                        red_mask3.setText(textbar.getLonger());
                        red_mask3.setVisibility(View.VISIBLE);
                    }

                    section_image3.setContentDescription(fav_content3 + entity.getTitle() + "　動画を再生");

                    break;
            }

        } else if (data instanceof Link) {
            Link entity = (Link) data;
            // For links the label is set once here for every level, unlike the Catchup branch.
            label = entity.getTitle();
            switch (getPinchLevel()) {
                case 1:
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);

                    // Shows the detail image only when the link has an href; the check reads
                    // this.data, which was assigned at the top of this method.
                    hideDetialImg(detail_layout1);

                    String fav_content1 = "";
                    if (isRanking()) {
                        ranking_num1.setVisibility(View.VISIBLE);
                        if (getCurrentPosition() < 30) {
                            ranking_num1.setImageResource(Resource.numOblongImgIdArr[getCurrentPosition()]);
                        }
                        fav_content1 = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                    }
                    if (isNoLike())
                        section_like1.setVisibility(View.GONE);

                    changeProgressStatusLV1();
                    if (entity.getImages() == null || entity.getImages().size() == 0) {
                        section_image1.setImageResource(R.drawable.pic);
                    } else {
                        if (!entity.getImages().get(0).getSmall().equals("")) {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getSmall(), section_image1);
                        } else {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getImage(), section_image1);
                        }
                    }
                    section_content10.setText(entity.getTitle());
                    section_content11.setText(entity.getDate());
                    // In ready mode (type 6) the third line repeats the date in place of the media
                    // text.
                    if (isReady()) {
                        section_content12.setText(entity.getDate());
                    } else {
                        section_content12.setText(entity.getMedia());
                    }

                    // Same overlay rules as for Catchup: the last overlay's type sets
                    // clickability, and unused slots are hidden and cleared.
                    if (entity.getOverlays() == null || entity.getOverlays().size() == 0) {
                        setSoonViewClick(layout1, section_image1, section_like1, true);
                        for (int i = 0; i < mask_Arr1.size(); i++) {
                            mask_Arr1.get(i).setVisibility(View.GONE);
                            mask_Arr1.get(i).setImageResource(0);
                        }

                    } else {
                        for (int i = 0; i < entity.getOverlays().size(); i++) {
                            Overlay overlay_data = entity.getOverlays().get(i);
                            if (overlay_data.getType().equals("soon")) {
                                setSoonViewClick(layout1, section_image1, section_like1, false);
                            } else {
                                setSoonViewClick(layout1, section_image1, section_like1, true);
                            }
                            mask_Arr1.get(i).setVisibility(View.VISIBLE);
                            ImageLoader.LoadImage(fragment, overlay_data.getSmall(), mask_Arr1.get(i));
                        }
                        for (int i = entity.getOverlays().size(); i < mask_Arr1.size(); i++) {
                            mask_Arr1.get(i).setVisibility(View.GONE);
                            mask_Arr1.get(i).setImageResource(0);
                        }

                    }

                    if (entity.getTextbars() == null || entity.getTextbars().size() == 0) {
                        red_mask1.setVisibility(View.GONE);
                    } else {
                        Textbar textbar = entity.getTextbars().get(0);
                        if (textbar.getStyle().equals("blue")) {
                            red_mask1.setBackgroundResource(R.color.blue_alpha);
                        } else if (textbar.getStyle().equals("red")) {
                            red_mask1.setBackgroundResource(R.color.red_alpha);
                        } else if (textbar.getStyle().equals("orange")) {
                            red_mask1.setBackgroundResource(R.color.orange_alpha);
                        }
                        red_mask1.setText(textbar.getShorter());
                        red_mask1.setVisibility(View.VISIBLE);
                    }
                    section_image1.setContentDescription(fav_content1 + entity.getTitle() + "　動画を再生");

                    break;
                case 2:
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.GONE);

                    hideDetialImg(detail_layout2);

                    String fav_content2 = "";
                    if (isRanking()) {
                        ranking_num2.setVisibility(View.VISIBLE);
                        if (getCurrentPosition() < 30) {
                            ranking_num2.setImageResource(Resource.numSquareIdArr[getCurrentPosition()]);
                        }
                        fav_content2 = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                    }
                    if (isNoLike())
                        section_like2.setVisibility(View.GONE);
                    changeProgressStatusLV2();
                    if (entity.getImages() == null || entity.getImages().size() == 0) {
                        section_image2.setImageResource(R.drawable.pic);
                    } else {
                        ImageLoader.LoadImage(fragment, entity.getImages().get(0).getImage(), section_image2);
                    }
                    section_content20.setText(entity.getTitle());
                    section_content21.setText(entity.getDate());
                    // Ready mode again repeats the date on the third line of the level 2 layout.
                    if (isReady()) {
                        section_content22.setText(entity.getDate());
                    } else {
                        section_content22.setText(entity.getMedia());
                    }

                    if (entity.getOverlays() == null || entity.getOverlays().size() == 0) {
                        setSoonViewClick(layout2, section_image2, section_like2, true);
                        for (int i = 0; i < mask_Arr2.size(); i++) {
                            mask_Arr2.get(i).setVisibility(View.GONE);
                            mask_Arr2.get(i).setImageResource(0);
                        }
                    } else {
                        for (int i = 0; i < entity.getOverlays().size(); i++) {
                            Overlay overlay_data = entity.getOverlays().get(i);
                            if (overlay_data.getType().equals("soon")) {
                                setSoonViewClick(layout2, section_image2, section_like2, false);
                            } else {
                                setSoonViewClick(layout2, section_image2, section_like2, true);
                            }
                            mask_Arr2.get(i).setVisibility(View.VISIBLE);
                            ImageLoader.LoadImage(fragment, overlay_data.getImage(), mask_Arr2.get(i));
                        }
                        for (int i = entity.getOverlays().size(); i < mask_Arr2.size(); i++) {
                            mask_Arr2.get(i).setVisibility(View.GONE);
                            mask_Arr2.get(i).setImageResource(0);
                        }

                    }

                    if (entity.getTextbars() == null || entity.getTextbars().size() == 0) {
                        red_mask2.setVisibility(View.GONE);
                    } else {
                        Textbar textbar = entity.getTextbars().get(0);
                        if (textbar.getStyle().equals("blue")) {
                            red_mask2.setBackgroundResource(R.color.blue_alpha);
                        } else if (textbar.getStyle().equals("red")) {
                            red_mask2.setBackgroundResource(R.color.red_alpha);
                        } else if (textbar.getStyle().equals("orange")) {
                            red_mask2.setBackgroundResource(R.color.orange_alpha);
                        }
                        red_mask2.setText(textbar.getText());
                        red_mask2.setVisibility(View.VISIBLE);
                    }
                    section_image2.setContentDescription(fav_content2 + entity.getTitle() + "　動画を再生");

                    break;
                case 3:
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.VISIBLE);

                    // Level 3 detail image follows the href check just as at levels 1 and 2.
                    hideDetialImg(detail_layout3);

                    String fav_content3 = "";
                    if (isRanking()) {
                        ranking_num3.setVisibility(View.VISIBLE);
                        if (getCurrentPosition() < 30) {
                            ranking_num3.setImageResource(Resource.numHugeImgIdArr[getCurrentPosition()]);
                        }
                        fav_content3 = "ランキング" + (getCurrentPosition() + 1) + "位 ";
                    }
                    if (isNoLike())
                        section_like3.setVisibility(View.GONE);
                    changeProgressStatusLV3();
                    if (entity.getImages() == null || entity.getImages().size() == 0) {
                        section_image3.setImageResource(R.drawable.pic);
                    } else {
                        if (!entity.getImages().get(0).getLarge().equals("")) {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getLarge(), section_image3);
                        } else {
                            ImageLoader.LoadImage(fragment, entity.getImages().get(0).getImage(), section_image3);
                        }
                    }
                    section_content30.setText(entity.getTitle());
                    section_content31.setText(entity.getDate());
                    // Ready mode date repeat for the level 3 layout.
                    if (isReady()) {
                        section_content32.setText(entity.getDate());
                    } else {
                        section_content32.setText(entity.getMedia());
                    }

                    if (entity.getOverlays() == null || entity.getOverlays().size() == 0) {
                        setSoonViewClick(layout3, section_image3, section_like3, true);
                        for (int i = 0; i < mask_Arr3.size(); i++) {
                            mask_Arr3.get(i).setVisibility(View.GONE);
                            mask_Arr3.get(i).setImageResource(0);
                        }

                    } else {
                        for (int i = 0; i < entity.getOverlays().size(); i++) {
                            Overlay overlay_data = entity.getOverlays().get(i);
                            if (overlay_data.getType().equals("soon")) {
                                setSoonViewClick(layout3, section_image3, section_like3, false);
                            } else {
                                setSoonViewClick(layout3, section_image3, section_like3, true);
                            }
                            mask_Arr3.get(i).setVisibility(View.VISIBLE);
                            ImageLoader.LoadImage(fragment, overlay_data.getLarge(), mask_Arr3.get(i));
                        }
                        for (int i = entity.getOverlays().size(); i < mask_Arr3.size(); i++) {
                            mask_Arr3.get(i).setVisibility(View.GONE);
                            mask_Arr3.get(i).setImageResource(0);
                        }
                    }

                    if (entity.getTextbars() == null || entity.getTextbars().size() == 0) {
                        red_mask3.setVisibility(View.GONE);
                    } else {
                        Textbar textbar = entity.getTextbars().get(0);
                        if (textbar.getStyle().equals("blue")) {
                            red_mask3.setBackgroundResource(R.color.blue_alpha);
                        } else if (textbar.getStyle().equals("red")) {
                            red_mask3.setBackgroundResource(R.color.red_alpha);
                        } else if (textbar.getStyle().equals("orange")) {
                            red_mask3.setBackgroundResource(R.color.orange_alpha);
                        }
                        // Level 3 shows the longer text bar variant for links as well.
                        red_mask3.setText(textbar.getLonger());
                        red_mask3.setVisibility(View.VISIBLE);
                    }
                    section_image3.setContentDescription(fav_content3 + entity.getTitle() + "　動画を再生");
                    break;
            }

        }

    }

    /**
     * Type 3 shows ranking badges and adds a ranking prefix to the accessibility text.
     */
    private boolean isRanking() {
        return type == 3;
    }

    /**
     * Type 5 hides the like buttons.
     */
    private boolean isNoLike() {
        return type == 5;
    }

    private boolean isNeedRedMask() {
        return type == 4;
    }

    /**
     * Type 6 repeats dates for links and routes Catchup image taps through the player check in
     * onClick.
     */
    private boolean isReady() {
        return type == 6;
    }

    /**
     * All three sub-layouts reuse the same child ids, so one switch serves every level. Whatever
     * view was tapped, unknown ids included, the method then logs a tap event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_layout1:
            case R.id.detail_layout2:
            // detail_layout is also the id that detail_layout3 was found by, so level 3 detail
            // taps land in this case too.
            case R.id.detail_layout:
                toDetail();
                break;
            case R.id.section_image:
                // In ready mode a Catchup image tap opens details when the item is of catchup type
                // and Utils.checkNotNull reports no player; otherwise it goes to the inherited
                // image handler. A Link tap in ready mode only logs, and outside ready mode every
                // image tap opens details.
                if (isReady()) {
                    if (data instanceof Catchup) {
                        if (((Catchup) data).isTypeCatchup() && !Utils.checkNotNull(((Catchup) data).getPlayer())) {
                            toDetail();
                        } else {
                            handleCatchupDetailForImg(itemView.getContext(), (Catchup) data);
                        }
                    }
                } else {
                    toDetail();
                }
                break;
            case R.id.section_like:
                // Chooses add or remove from the cached isLike, not from the model; in this class
                // isLike changes only when setData runs again.
                if (data instanceof Catchup) {
                    if (!isLike)
                        addLike(((Catchup) data).getMylistId(), null);
                    else
                        removeLike(((Catchup) data).getMylistId(), null);
                } else if (data instanceof Link) {
                    if (!isLike)
                        addLike(((Link) data).getMyListId(), null);
                    else
                        removeLike(((Link) data).getMyListId(), null);
                }
                break;
            default:
                break;
        }

        // The position is made 1-based for display, so adapter position 0 becomes 1番目をタップ; headers
        // are not subtracted here, unlike getCurrentPosition.
        String fav_content = (getAdapterPosition() + 1) + "番目をタップ";
        // Both events carry the same category, action text and label, where the label is the title
        // from the last bind.
        GoogleAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(), "配信ラインナップ", fav_content, label, "");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(), FirebaseAnalyticsEvent.SCREENVIEW_CHANNELLIST_DAY, "配信ラインナップ", fav_content, label, "");
    }

    /**
     * Subclasses return 1, 2 or 3 to pick the sub-layout drawn by changeLayout.
     */
    protected abstract int getPinchLevel();

    /**
     * For callers that already know the like state. The icons are updated before changeLayout, so
     * they are set even when changeLayout then hides the buttons for type 5.
     */
    protected void setData(B data, String selected_tab, boolean isLike) {
        this.selected_tab = selected_tab;
        this.isLike = isLike;
        if (isLike) {
            showLike();
        } else {
            hideLike();
        }
        changeLayout(data);
    }

    /**
     * All three like buttons get the on image, but only the level 1 button also changes background
     * colour: white here, like_bg_color in hideLike.
     */
    private void showLike() {
        section_like1.setImageResource(R.drawable.mylistbtn_on_catchup_column);
        section_like1.setBackgroundColor(itemView.getResources().getColor(R.color.white));
        section_like2.setImageResource(R.drawable.mylistbtn_on_catchup_column);
        section_like3.setImageResource(R.drawable.mylistbtn_on_catchup_column);
    }

    /**
     * Same as the three-argument form with an empty tab.
     */
    protected void setData(B data, boolean isLike) {
        setData(data, "", isLike);

    }

    /**
     * Takes the like state from the model's own registered flag; for a model that is neither
     * Catchup nor Link, the previous isLike and icons are kept.
     */
    protected void setData(B data) {
        this.data = data;
        if (data instanceof Catchup) {
            if (((Catchup) data).isMyListRegistered()) {
                this.isLike = true;
                showLike();
            } else {
                this.isLike = false;
                hideLike();
            }
        } else if (data instanceof Link) {
            if (((Link) data).isMyListRegistered()) {
                this.isLike = true;
                showLike();
            } else {
                this.isLike = false;
                hideLike();
            }
        }

        // The model is drawn last, so the like icons already match its registered flag.
        changeLayout(data);
    }


    /**
     * Mirror of showLike, with the off image and the level 1 background reset to like_bg_color.
     */
    private void hideLike() {
        section_like1.setImageResource(R.drawable.mylist_btn_off_catchup_column);
        section_like1.setBackgroundColor(itemView.getResources().getColor(R.color.like_bg_color));
        section_like2.setImageResource(R.drawable.mylist_btn_off_catchup_column);
        section_like3.setImageResource(R.drawable.mylist_btn_off_catchup_column);
    }

    /**
     * Zero-based item index without headers; for example layout position 3 with one header gives
     * 2, which selects numbered image index 2 and the prefix ランキング3位.
     */
    private int getCurrentPosition() {
        return getLayoutPosition() - getHeaderCount();
    }

    /**
     * Only Catchup items have progress, looked up by reference id through the inherited overload;
     * every other model reports 0, which hides the bar.
     */
    @Override
    public int getProgressStatus() {
        if (data instanceof Catchup) {
            return getProgressStatus(itemView, ((Catchup) data).getReferenceId());
        } else {
            return 0;
        }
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
     * The null guard lets a sub-layout without a progress bar be drawn.
     */
    private void setProgressBar(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        // Zero hides the bar; any other value shows it with that progress, so 40 sets the bar to
        // 40.
        int percent = getProgressStatus();
        if (percent == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(percent);
        }
    }

    /**
     * Number of rows placed before the first item; subclasses with header rows override it so that
     * the first real item is ranked 1.
     */
    protected int getHeaderCount() {
        return 0;
    }

    // Enables or disables taps on the item; "soon" overlays make it unclickable
    private void setSoonViewClick(View layout, View imageLayout, View section_like, boolean isValid) {
        // Found again by id inside the given sub-layout, since the constructor kept no field for
        // the detail container.
        View detailLayout = layout.findViewById(R.id.detail_layout);
        detailLayout.setClickable(isValid);
        imageLayout.setClickable(isValid);
        section_like.setClickable(isValid);
    }

    /**
     * Called only from the Link branch of changeLayout after data is stored, so the cast holds;
     * INVISIBLE keeps the image's space so the row does not shift.
     */
    private void hideDetialImg(View detail_layout) {
        if (!Utils.checkNotNull(((Link) data).getHref())) {
            detail_layout.setVisibility(View.INVISIBLE);
        } else {
            detail_layout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Links with a null or empty href do nothing; an href starting with "/", such as "/x", goes to
     * toLp, and any other href goes to the external browser. Catchup items always pass their href
     * to toCatchupDetail without this check.
     */
    private void toDetail() {
        if (data instanceof Link) {
            String href = ((Link) data).getHref();

            if (href == null || href.length() <= 0) {
                return;
            }
            // The leading slash is the only test that separates toLp targets from external browser
            // targets.
            if (href.startsWith("/")) {
                toLp(href);
            } else {
                toExternalBrowser(href);
            }
        } else if (data instanceof Catchup) {
            toCatchupDetail(((Catchup) data).getHref());
        }
    }
}
