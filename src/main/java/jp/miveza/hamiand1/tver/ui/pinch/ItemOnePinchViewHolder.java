/*
 * Binds one catch-up item into a list row: a thumbnail with up to five overlay badges, three text
 * lines, a watch-progress bar, a coloured text bar and a mylist toggle. A subclass builds it with
 * a type and a table flag, then calls one of the setData overloads. setData stores the item,
 * paints the like icon and calls changeLayout to fill the views. onClick later reads the stored
 * item and like flag to open a detail screen, pass the item to the image handler, or add or remove
 * the mylist entry. The item is cast to Catchup everywhere, so B must be a Catchup at run time.
 */
package jp.miveza.hamiand1.tver.ui.pinch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;

public abstract class ItemOnePinchViewHolder<B> extends AbsViewHolder<B> implements View.OnClickListener {
    public View layout1;
    public ImageView section_image1;
    public TextView section_content10;
    public TextView section_content11;
    public TextView section_content12;
    public ImageView ranking_num1;

    private RelativeLayout layout_relat;
    private B data;
    private int type;
    /**
     * Five badge slots in a fixed order, filled in the constructor; overlay i of an item is drawn
     * into slot i.
     */
    public ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
    public ProgressBar progressBar1;
    public TextView red_mask1;
    /**
     * Holds the like state painted by the last setData; onClick uses it to choose between adding
     * and removing.
     */
    boolean isLike =false;
    public ImageView section_like1;
    private String personName;
    /**
     * A value of 1 asks for the tablet image sizing in the constructor. A value of 0 makes
     * setData(B, boolean) also paint the like button's background.
     */
    private int table = 0;
    public View itemView;

    /**
     * Every findViewById runs once here, so later binds only touch cached views. Listeners go on
     * the image, both detail layouts and the like button, and all of them route into onClick.
     */
    public ItemOnePinchViewHolder(View itemView, FragmentEventListener listener, OnLikeStatusListener listener1, int type, int table, String personName) {
        super(itemView, listener, listener1);
        this.itemView = itemView;
        this.type = type;
        this.personName= personName;
        layout1 = itemView.findViewById(R.id.fragment_common_item1);
        layout_relat=itemView.findViewById(R.id.layout_relat);

        section_image1 = (ImageView) layout1.findViewById(R.id.section_image);
        section_image1.setOnClickListener(this);
        section_content10 = (TextView) layout1.findViewById(R.id.section_content0);
        section_content11 = (TextView) layout1.findViewById(R.id.section_content1);
        section_content12 = (TextView) layout1.findViewById(R.id.section_content2);
        layout1.findViewById(R.id.detail_layout).setOnClickListener(this);
        layout1.findViewById(R.id.detail_layout1).setOnClickListener(this);
        ranking_num1 = (ImageView) layout1.findViewById(R.id.ranking_num);
        progressBar1 = (ProgressBar) layout1.findViewById(R.id.progressBar);
        red_mask1 = (TextView) layout1.findViewById(R.id.red_mask);
        section_like1 = layout1.findViewById(R.id.section_like);
        section_like1.setOnClickListener(this);

        this.table = table;

        // Sizing happens once per holder, using the window size and orientation at construction
        // time.
        if (table == 1) {
            setTableImg(layout_relat);
        }

        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView) layout1.findViewById(R.id.section_image5));
    }

    /**
     * this.data must already hold the item, because the progress lookup reads the field, not the
     * argument; both setData overloads assign it first. Each branch resets the views it does not
     * use, since a recycled holder still shows the previous item's badges and bar.
     */
    public void changeLayout(B item) {
        Catchup item1 = (Catchup) item;

        // This only hides the button. type is fixed per holder and nothing here shows the button
        // again, so a type-5 holder never shows it.
        if (isNoLike()) {
            section_like1.setVisibility(View.GONE);
        }
        changeProgressStatusLV1();
        ImageLoader.LoadImage(itemView.getContext(), item1.getDefaultImageUrl(), section_image1);

        section_content10.setText(item1.getTitle());
        section_content11.setText(item1.getSubtitle());
        section_content12.setText(item1.getMedia() + " " + item1.getDate());


        // An item may carry at most five overlays, one per slot in mask_Arr1, because the loop
        // indexes the slots directly.
        if (item1.getOverlays() != null&&item1.getOverlays().size() != 0) {
            for (int i = 0; i < item1.getOverlays().size(); i++) {
                Overlay overlay = (Overlay) item1.getOverlays().get(i);
                boolean visibility = true;
                if (overlay.getType().equals("soon")) {
                    visibility = false;
                } else {
                    visibility = true;
                }
                // This runs once per overlay, so the last overlay decides: if it is "soon", the
                // detail layout, image and like button stop taking clicks.
                setSoonViewClick(layout1, section_image1, section_like1, visibility);
                mask_Arr1.get(i).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(itemView.getContext(), overlay.getSmall(), mask_Arr1.get(i));
            }

            // Clears the slots after the last overlay; for example, two overlays leave slots 2 to
            // 4 hidden and emptied.
            for (int j = item1.getOverlays().size(); j < mask_Arr1.size(); j++) {
                mask_Arr1.get(j).setVisibility(View.GONE);
                mask_Arr1.get(j).setImageResource(0);
            }

        } else {
            // With no overlays everything takes clicks again, which undoes a "soon" state left by
            // a recycled item.
            setSoonViewClick(layout1, section_image1, section_like1, true);
           for (int i = 0; i < mask_Arr1.size(); i++) {
                mask_Arr1.get(i).setVisibility(View.GONE);
                mask_Arr1.get(i).setImageResource(0);
            }
        }

        // Only the first text bar is shown. A style other than blue, red or orange keeps whatever
        // background the view already had, but the text is still set and shown.
        if (item1.getTextbars() != null&&item1.getTextbars().size() != 0) {
            Textbar textbar = (Textbar) item1.getTextbars().get(0);
            if (textbar.getStyle().equals("blue")) {
                red_mask1.setBackgroundResource(R.color.blue_alpha);
            } else if (textbar.getStyle().equals("red")) {
                red_mask1.setBackgroundResource(R.color.red_alpha);
            } else if (textbar.getStyle().equals("orange")) {
                red_mask1.setBackgroundResource(R.color.orange_alpha);
            }
            red_mask1.setText(textbar.getText());
            red_mask1.setVisibility(View.VISIBLE);
        } else {
            red_mask1.setVisibility(View.GONE);
        }

    }

    private void setSoonViewClick(View layout, View section_image, View view, boolean visibility) {
        layout.findViewById(R.id.detail_layout).setClickable(visibility); // 見逃し番組画像
        section_image.setClickable(visibility); // 番組本編のイメージ
        view.setClickable(visibility); // マイリスト
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // There is no break here, so a tap on either detail layout runs the same detail
            // navigation.
            case R.id.detail_layout:

            case R.id.detail_layout1:
                /* 詳細 */
                if (((Catchup) data).isTypeProgram()) {
                    toProgramDetail(((Catchup) data).getHref(), ((Catchup) data).getStartTime());
                } else if (((Catchup) data).isTypeCatchup()) {
                    toCatchupDetail(((Catchup) data).getHref());
                } else if (((Catchup) data).isTypeCorner()) {
                    toCatchupDetail(((Catchup) data).getHref());

                } else if (((Catchup) data).isTypeFeature()) {
                    toCatchupDetail(((Catchup) data).getHref());
                } else if (((Catchup) data).isTypeSpecial()) {
                    toCatchupDetailSpecial(((Catchup) data).getHref());
                }
                break;
            case R.id.section_image:
                // 画像をクリック
                if (((Catchup) data).isTypeCatchup() && !Utils.checkNotNull(((Catchup) data).getPlayer())) { // catchupの場合、playerがnullの場合、詳細に遷移
                    toCatchupDetail(((Catchup) data).getHref());
                } else {
                    handleCatchupDetailForImg(itemView.getContext(), (Catchup) data);
                }
                break;
            // isLike comes from whichever setData overload ran last, and it stays false until one
            // runs. A null mylist id makes the tap do nothing.
            case R.id.section_like:
                if (!isLike) {
                    // →　追加 登録
                    if (((Catchup) data).getMylistId() != null) {
                        addLike(((Catchup) data).getMylistId(), null);
                    }
                } else {
                    if (((Catchup) data).getMylistId() != null) {
                        removeLike(((Catchup) data).getMylistId(), null);
                    }
                }
                break;
        }
    }

    private boolean isRanking() {
        if (type == 3) {
            return true;
        }
        return false;
    }

    private boolean isNoLike() {
        if (type == 5) {
            return true;
        }
        return false;
    }

    private boolean isNeedRedMask() {
        if (type == 4) {
            return true;
        }
        return false;
    }
    /*
     * param
     *  isLike  true:mylistに入った false:mylistに入っていない
     */
    protected void setData(B data, boolean isLike) {
        this.data = data;
        this.isLike = isLike;
        if (isLike) {
            section_like1.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            //表のとき
            if (table==0){
                section_like1.setBackgroundColor(section_like1.getResources().getColor(R.color.white));
            }

        } else {
            section_like1.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            //表のとき
            if (table==0){
                section_like1.setBackgroundColor(section_like1.getResources().getColor(R.color.like_bg_color));
            }
        }
        changeLayout(data);
    }

    /**
     * Registration is read from the item, and the background is set whatever the table value.
     * isLike is taken from the item's registration, so section_like taps match the shown state.
     */
    protected void setData(B data) {
        this.data = data;
        this.isLike = ((Catchup) data).isMyListRegistered();
        int position = getLayoutPosition();
        if (((Catchup) data).isMyListRegistered()) {
            section_like1.setImageResource(R.drawable.mylistbtn_on_catchup_column);
            section_like1.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
        } else {
            section_like1.setImageResource(R.drawable.mylist_btn_off_catchup_column);
            section_like1.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.like_bg_color));
        }
        changeLayout(data);
    }

    @Override
    public int getProgressStatus() {
        // Looks up progress for the stored item's reference id, using the base-class lookup on
        // this row's view.
        return getProgressStatus(itemView, ((Catchup) data).getReferenceId());
    }


    private void changeProgressStatusLV1() {
        setProgressBar(progressBar1);
    }

    /**
     * A progress of 0 hides the bar; any other value shows it at that value, so 40 shows a bar
     * filled to 40.
     */
    private void setProgressBar(ProgressBar progressBar) {
        if (progressBar == null) return;
        int progress = getProgressStatus();
        if (progress == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    /**
     * This applies only on tablets. The height is 9/16 of a fifth (landscape) or a quarter
     * (portrait) of the window width, less a dip gutter per column. The ×9 comes before the
     * division. In landscape, width 2000 with dip2px(5) = 10 gives (400 - 50) × 9 / 16 = 196 px.
     * The view's layout params must be LinearLayout.LayoutParams, or the cast throws.
     */
    private void setTableImg(View view) {
        if (UIUtil.isTabletDevice()) {
            int width = UIUtil.getWindowWigth(view.getContext());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (UIUtil.isLandscape()) {
                params.height = (width / 5 - ScreenUtils.dip2px(view.getContext(), 5) * 5) * 9 / 16;
                view.setLayoutParams(params);
            } else {
                // Portrait example: width 1200 with dip2px(4) = 8 gives (300 - 32) × 9 / 16 = 2412
                // / 16, which integer division cuts to 150 px.
                params.height = (width / 4 - ScreenUtils.dip2px(view.getContext(), 4) * 4) * 9 / 16;
                view.setLayoutParams(params);
            }

        }
    }

    /**
     * Subclasses supply the pinch level; nothing in this class reads it.
     */
    protected abstract int getPinchLevel();
}
