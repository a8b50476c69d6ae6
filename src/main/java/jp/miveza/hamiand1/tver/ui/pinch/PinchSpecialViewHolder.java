/*
 * Binds one special-feature catch-up item into a row that holds three prepared layouts, one per
 * pinch level. changeLayout asks the subclass for getPinchLevel, shows that level's layout and
 * hides the other two. It then fills that layout's image, title, up to five overlay badges, first
 * text bar and accessibility label, with image and text sizes chosen to match the level. setData
 * stores the item and calls changeLayout. A tap on the image or a detail layout opens the special
 * detail screen for the stored item and sends the same tap event to Google Analytics and Firebase
 * Analytics, labelled with the tab name and row position. B is cast to Catchup, so it must be one
 * at run time.
 */
package jp.miveza.hamiand1.tver.ui.pinch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Image;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.util.ImageLoader;

public abstract class PinchSpecialViewHolder<B> extends AbsViewHolder<B> implements View.OnClickListener {
    private View layout1;
    private ImageView section_image1;
    private TextView section_content10;
    protected LinearLayout detail_layout;
    private View layout2;
    private ImageView section_image2;
    private TextView section_content20;
    private View layout3;
    private ImageView section_image3;
    private TextView section_content30;
    private LinearLayout detailLayout1;
    private LinearLayout detailLayout2;
    private B data;
    private int type;
    /**
     * There is one list of five badge slots per level, in the same fixed order, so level n's
     * overlays go into its own list.
     */
    private ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
    private ArrayList<ImageView> mask_Arr2 = new ArrayList<>();
    private ArrayList<ImageView> mask_Arr3 = new ArrayList<>();
    private TextView red_mask1;
    private TextView red_mask2;
    private TextView red_mask3;
    /**
     * Passed to every ImageLoader call in changeLayout. It is public and never assigned in this
     * class, so the owner must set it before binding.
     */
    public Fragment fragment;
    /**
     * An empty value means the row is not under a top tab, and onClick then logs the list category
     * instead of one built from the tab name. It must not be null, because onClick calls equals on
     * it.
     */
    private String selected_tab = "";
    boolean isLike = false;
    public final View itemView;
    private int tab_position;

    /**
     * Views for all three levels are looked up once here, even though each bind shows only one.
     * Level 3's detail layout gets no click listener, so on that level only the image opens the
     * detail screen.
     */
    public PinchSpecialViewHolder(View itemView, FragmentEventListener listener, OnLikeStatusListener listener1, int type, int tab_position) {
        super(itemView, listener, listener1);
        this.itemView = itemView;
        this.type = type;
        this.tab_position= tab_position;
        layout1 = itemView.findViewById(R.id.fragment_special_item1);
        section_image1 = (ImageView) layout1.findViewById(R.id.section_image);
        section_image1.setOnClickListener(this);
        section_content10 = (TextView) layout1.findViewById(R.id.section_content0);
        detailLayout1 = (LinearLayout)layout1.findViewById(R.id.detail_layout);
        detailLayout1.setOnClickListener(this);

        layout2 = itemView.findViewById(R.id.fragment_special_item2);
        section_image2 = (ImageView) layout2.findViewById(R.id.section_image);
        section_image2.setOnClickListener(this);
        section_content20 = (TextView) layout2.findViewById(R.id.section_content0);
        detailLayout2 = (LinearLayout)layout2.findViewById(R.id.detail_layout);
        detailLayout2.setOnClickListener(this);

        layout3 = itemView.findViewById(R.id.fragment_special_item3);
        section_image3 = (ImageView) layout3.findViewById(R.id.section_image);
        section_image3.setOnClickListener(this);
        section_content30 = (TextView) layout3.findViewById(R.id.section_content0);

        red_mask1 = (TextView) layout1.findViewById(R.id.red_mask);
        red_mask2 = (TextView) layout2.findViewById(R.id.red_mask);
        red_mask3 = (TextView) layout3.findViewById(R.id.red_mask);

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
     * Used where no like listener or tab position applies; it passes null and -1.
     */
    public PinchSpecialViewHolder(View itemView, FragmentEventListener listener, int type) {
        this(itemView, listener,null,  type, -1);
    }

    /**
     * A level other than 1, 2 or 3 matches no case and leaves every layout as it was.
     */
    public void changeLayout(B item) {
        Catchup item1 = (Catchup) item;

        switch (getPinchLevel()) {
            case 1:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);

                // Level 1 prefers the small image URL and falls back to the plain image when small
                // is empty. With no images at all, the placeholder drawable is shown.
                if (item1.getImages() != null && item1.getImages().size() != 0) {
                    if (!((Image) item1.getImages().get(0)).getSmall().equals("")) {
                        ImageLoader.LoadImage(fragment, ((Image) item1.getImages().get(0)).getSmall(), section_image1);
                    } else {
                        ImageLoader.LoadImage(fragment, ((Image) item1.getImages().get(0)).getImage(), section_image1);
                    }
                } else {
                    section_image1.setImageResource(R.drawable.pic);
                }

                section_content10.setText(item1.getTitle());

                // As at every level, at most five overlays fit, one per slot. The last overlay's
                // "soon" type decides whether the image takes clicks.
                if (item1.getOverlays() != null && item1.getOverlays().size() != 0) {
                    for (int i = 0; i < item1.getOverlays().size(); i++) {
                        Overlay overlay = (Overlay) item1.getOverlays().get(i);
                        boolean visibility = true;
                        if (overlay.getType().equals("soon")) {
                            visibility = false;
                        } else {
                            visibility = true;
                        }
                        setSoonViewClick(layout1, section_image1, visibility);
                        mask_Arr1.get(i).setVisibility(View.VISIBLE);
                        ImageLoader.LoadImage(fragment, overlay.getSmall(), mask_Arr1.get(i));
                    }

                    // For example, three overlays leave slots 3 and 4 hidden and cleared, so
                    // badges from a recycled item don't linger.
                    for (int j = item1.getOverlays().size(); j < mask_Arr1.size(); j++) {
                        mask_Arr1.get(j).setVisibility(View.GONE);
                        mask_Arr1.get(j).setImageResource(0);
                    }
                } else {
                    setSoonViewClick(layout1, section_image1, true);
                    for (int i = 0; i < mask_Arr1.size(); i++) {
                        mask_Arr1.get(i).setVisibility(View.GONE);
                        mask_Arr1.get(i).setImageResource(0);
                    }
                }
                // Only the first text bar counts, and level 1 shows its short text. An unknown
                // style keeps the previous background.
                if (item1.getTextbars() != null && item1.getTextbars().size() != 0) {
                    Textbar textbar = (Textbar) item1.getTextbars().get(0);
                    if (textbar.getStyle().equals("blue")) {
                        red_mask1.setBackgroundResource(R.color.blue_alpha);
                    } else if (textbar.getStyle().equals("red")) {
                        red_mask1.setBackgroundResource(R.color.red_alpha);
                    } else if (textbar.getStyle().equals("orange")) {
                        red_mask1.setBackgroundResource(R.color.orange_alpha);
                    }
                    red_mask1.setText(textbar.getShorter());
                    red_mask1.setVisibility(View.VISIBLE);
                } else {
                    red_mask1.setVisibility(View.GONE);
                }

                // Screen readers get the title followed by a fixed suffix; each level sets this on
                // its own image.
                section_image1.setContentDescription(item1.getTitle()+"　動画を再生");

                break;
            case 2:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);

                // Level 2 always uses the plain image URL, with no small or large choice.
                if (item1.getImages() != null && item1.getImages().size() != 0) {
                    ImageLoader.LoadImage(fragment, ((Image) item1.getImages().get(0)).getImage(), section_image2);
                } else {
                    section_image2.setImageResource(R.drawable.pic);
                }

                section_content20.setText(item1.getTitle());

                if (item1.getOverlays() != null && item1.getOverlays().size() != 0) {
                    for (int i = 0; i < item1.getOverlays().size(); i++) {
                        Overlay overlay = (Overlay) item1.getOverlays().get(i);
                        boolean visibility = true;
                        if (overlay.getType().equals("soon")) {
                            visibility = false;
                        } else {
                            visibility = true;
                        }
                        setSoonViewClick(layout2, section_image2, visibility);
                        mask_Arr2.get(i).setVisibility(View.VISIBLE);
                        // Level 2 badges use each overlay's plain image, where level 1 uses small
                        // and level 3 uses large.
                        ImageLoader.LoadImage(fragment, overlay.getImage(), mask_Arr2.get(i));
                    }

                    for (int j = item1.getOverlays().size(); j < mask_Arr2.size(); j++) {
                        mask_Arr2.get(j).setVisibility(View.GONE);
                        mask_Arr2.get(j).setImageResource(0);
                    }
                } else {
                    setSoonViewClick(layout2, section_image2, true);
                    for (int i = 0; i < mask_Arr2.size(); i++) {
                        mask_Arr2.get(i).setVisibility(View.GONE);
                        mask_Arr2.get(i).setImageResource(0);
                    }
                }

                if (item1.getTextbars() != null && item1.getTextbars().size() != 0) {
                    Textbar textbar = (Textbar) item1.getTextbars().get(0);
                    if (textbar.getStyle().equals("blue")) {
                        red_mask2.setBackgroundResource(R.color.blue_alpha);
                    } else if (textbar.getStyle().equals("red")) {
                        red_mask2.setBackgroundResource(R.color.red_alpha);
                    } else if (textbar.getStyle().equals("orange")) {
                        red_mask2.setBackgroundResource(R.color.orange_alpha);
                    }
                    // Level 2 shows the text bar's full text, between the short text of level 1
                    // and the longer text of level 3.
                    red_mask2.setText(textbar.getText());
                    red_mask2.setVisibility(View.VISIBLE);
                } else {
                    red_mask2.setVisibility(View.GONE);
                }

                section_image2.setContentDescription(item1.getTitle()+"　動画を再生");

                break;
            case 3:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);

                if (item1.getImages() != null && item1.getImages().size() != 0) {
                    // Level 3 prefers the large URL and falls back to the plain image when large
                    // is empty.
                    if (!((Image) item1.getImages().get(0)).getLarge().equals("")) {
                        ImageLoader.LoadImage(fragment, ((Image) item1.getImages().get(0)).getLarge(), section_image3);
                    } else {
                        ImageLoader.LoadImage(fragment, ((Image) item1.getImages().get(0)).getImage(), section_image3);
                    }
                } else {
                    section_image3.setImageResource(R.drawable.pic);
                }

                section_content30.setText(item1.getTitle());

                if (item1.getOverlays() != null && item1.getOverlays().size() != 0) {
                    for (int i = 0; i < item1.getOverlays().size(); i++) {
                        Overlay overlay = (Overlay) item1.getOverlays().get(i);
                        boolean visibility = true;
                        if (overlay.getType().equals("soon")) {
                            visibility = false;
                        } else {
                            visibility = true;
                        }
                        setSoonViewClick(layout3, section_image3, visibility);
                        mask_Arr3.get(i).setVisibility(View.VISIBLE);
                        ImageLoader.LoadImage(fragment, overlay.getLarge(), mask_Arr3.get(i));
                    }

                    for (int j = item1.getOverlays().size(); j < mask_Arr3.size(); j++) {
                        mask_Arr3.get(j).setVisibility(View.GONE);
                        mask_Arr3.get(j).setImageResource(0);
                    }
                } else {
                    setSoonViewClick(layout3, section_image3, true);
                    for (int i = 0; i < mask_Arr3.size(); i++) {
                        mask_Arr3.get(i).setVisibility(View.GONE);
                        mask_Arr3.get(i).setImageResource(0);
                    }
                }

                if (item1.getTextbars() != null && item1.getTextbars().size() != 0) {
                    Textbar textbar = (Textbar) item1.getTextbars().get(0);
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

                section_image3.setContentDescription(item1.getTitle()+"　動画を再生");

                break;
        }

    }

    /**
     * Only the image's clickability changes. The layout argument is not used, so a detail layout
     * keeps taking taps even under a "soon" overlay.
     */
    private void setSoonViewClick(View layout, View section_image, boolean visibility) {
        section_image.setClickable(visibility); // 番組本編のイメージ
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Both ids fall into the same branch. All three layouts share these ids, so a tap at
            // any level reaches here.
            case R.id.detail_layout:
            case R.id.section_image:
                /* 見逃し番組画像 */
                DebugLog.d("AAAAAAA","CLICK20");
                toCatchupDetailSpecial(((Catchup)data).getHref());
                String cate;
                // For example, selected_tab "X" gives the category "トップ_X", and an empty tab gives
                // "一覧表示".
                if (!selected_tab.equals("")) {
                    cate = "トップ_" + selected_tab;
                } else{
                    cate="一覧表示";
                }
                // The integer sum is done before the string join, so adapter position 0 gives
                // "1番目をタップ", a one-based rank.
                String action = getAdapterPosition()+1 + "番目をタップ";
                // The label is the title and subtitle joined by one space.
                String label = ((Catchup) data).getTitle() + " " + ((Catchup) data).getSubtitle();
                GoogleAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(), cate, action, label, "");
                // Firebase receives the same category, action and label, with an empty first
                // string.
                FirebaseAnalyticsEvent.getInstance().analyticsEvent( itemView.getContext(), "", cate, action, label, "");
                break;
        }
    }

    /**
     * Stores the tab and like flag before changeLayout, so later taps log the right category.
     */
    protected void setData(B data, String selected_tab, boolean isLike) {
        this.data = data;
        this.selected_tab=selected_tab;
        this.isLike = isLike;
        changeLayout(data);
    }
    /**
     * Sets the tab to empty, so taps on this row log the list category.
     */
    protected void setData(B data,boolean isLike) {
        setData(data, "", isLike);
    }
    /**
     * Keeps selected_tab and isLike from this holder's previous bind; on a fresh holder they are
     * "" and false.
     */
    protected void setData(B data) {

        this.data = data;
        changeLayout(data);
    }

    /**
     * Layout position less the header rows. getHeaderCount returns 0 here, so the two are equal
     * unless a subclass overrides it.
     */
    private int getCurrentPosition() {
        return (getLayoutPosition() - getHeaderCount());
    }


    @Override
    public int getProgressStatus() {
        // Reads the stored item, so setData must have run first.
        return getProgressStatus(itemView, ((Catchup) data).getReferenceId());
    }

    /**
     * Chooses which of the three layouts changeLayout shows; values 1, 2 and 3 have cases.
     */
    protected abstract int getPinchLevel();

    /**
     * Subclasses with header rows above the items override this so that position math skips them.
     */
    protected int getHeaderCount() {
        return 0;
    }
}
