package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.repro.android.Repro;

import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.ui.pinch.PinchSpecialViewHolder;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHolder;
import jp.miveza.hamiand1.tver.ui.top.Common.TVerCommonFragment;
import jp.miveza.hamiand1.tver.ui.top.TopTitleOrder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.CopyRightViewHolder;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.RadiusImageView;

public class CommonListAdapter extends BaseAdapter<AbsViewHolder> {
    /**
     * View type for data rows: 1 and 2 select the non-pinch layouts, 109 the special layout, and
     * any other value the pinch layout. setDataList overwrites it with 0 in quick-search blank
     * mode, and NoPinchViewHolder reads it to decide which image view it holds.
     */
    private int ITEM_TYPE = 0;
    private List dataList;//列表資料

    /**
     * Only the value 100 has an effect: it turns on the blank row at position 0 (see
     * isQuickSearchBlank). setDatas passes -1.
     */
    private int quickSearchType = -1;
    /**
     * Number of rows placed before the data, recomputed on every getItemCount call and used as an
     * offset in onBindViewHolder, so it is only current once a count has been taken.
     */
    private int QuickSearchBlankCount = 0;

    private int headerCount = 0;

    /**
     * Tab label that isOlympicTab compares against a localized title; it stays empty until
     * setWhichTab is called.
     */
    private String selected_tab = "";

    /**
     * Stays -1 unless the four-argument constructor supplies a value; it is passed on to the pinch
     * and special holders.
     */
    private int tab_position = -1;

    public CommonListAdapter(Context context, Fragment fragment, int type) {
        super(context, fragment);
        this.ITEM_TYPE = type;
    }

    public CommonListAdapter(Context context, Fragment fragment, int type, int tab_position) {
        super(context, fragment);
        this.ITEM_TYPE = type;
        this.tab_position = tab_position;
    }

    /**
     * Stores the label first, because isOlympicTab reads the field, and refreshes the Olympic
     * status only when the label matches that tab.
     */
    public void setWhichTab(String selected_tab) {
        this.selected_tab = selected_tab;
        if (isOlympicTab()) Utils.refreshOlympicStatus();
    }

    //設定清單資料
    public void setDataList(List dataList, int quickSearchType) {
        this.dataList = dataList;
        //快速搜尋無資料時的設定
        this.quickSearchType = quickSearchType;
        // A blank search result forces type 0 for data rows, so any rows under the blank row use
        // the default pinch holder whatever type was constructed; a later non-blank call does not
        // restore the constructed type.
        if (isQuickSearchBlank()) {
            ITEM_TYPE = 0;
        }
        // Uses a full refresh because both the row count and the row types can change.
        notifyDataSetChanged();
    }

    public void setDatas(List list) {
        setDataList(list, -1);
    }


    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        //使用於奧運熱門影片的headerView
        if (itemType == 8) {
            // Type 8 is the header row that getItemViewType returns at position 0 when
            // isShowOlympic is true.
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_header_item_for_fifa, parent, false));
        }
        //快速搜尋無資料時的設定
        if (itemType == 100) {
            // Type 100 is the blank-result row at position 0.
            return new QuickSearchBlankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_quicksearch_blank_item, parent, false));
        } else if (itemType == 7) {
            return new CopyRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_copy_right, parent, false), ITEM_TYPE);
        } else if (itemType == 1)
            return new NoPinchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_radius_item, parent, false));
        else if (itemType == 2)
            return new NoPinchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_edge_item, parent, false));
        else if (itemType == 109) {
            // Only 109 gets the special layout; every other type, including 0, falls through to
            // the pinch holder.
            return new ViewHolderSpecial(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_special_item, parent, false), itemType, tab_position);
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_common_item, parent, false), itemType, tab_position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //快速搜尋無資料時的設定
        if (position == 0 && isQuickSearchBlank()) {
            return 100;
        }
        //使用於奧運熱門影片的headerView
        else if (position == 0 && isShowOlympic()) {
            return 8;
        }

        if (position == getItemCount() - 1) {
            return 7;
        } else {
            return ITEM_TYPE;
        }
    }

    private boolean isOlympicTab() {
        // True when the tab label equals the fourth entry of TopTitleOrder.TITLES, resolved
        // through the context.
        return selected_tab.equals(context.getString(TopTitleOrder.TITLES[3])) ? true : false;
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        if (holder instanceof QuickSearchBlankViewHolder) {
            holder.bindData("");
        } else if (holder instanceof HeaderViewHolder) {
            holder.bindData("");
        } else if (position == getItemCount() - 1) {
            //版權資料
            holder.bindData(dataList);
        } else {
            // Data rows subtract the leading rows: with the blank row shown, position 1 binds
            // dataList.get(0).
            holder.bindData(dataList.get(position - QuickSearchBlankCount - headerCount));
        }
    }

    @Override
    public int getItemCount() {
        // Side effect: these counters are reused by onBindViewHolder and by the holders'
        // getHeaderCount, so each count keeps them in step with the current mode.
        if (isQuickSearchBlank()) {
            QuickSearchBlankCount = 1;
        } else {
            QuickSearchBlankCount = 0;
        }

        if (isShowOlympic()) {
            headerCount = 1;
        } else {
            headerCount = 0;
        }

        return (dataList == null || dataList.size() == 0) ? QuickSearchBlankCount + headerCount : dataList.size() + 1 + QuickSearchBlankCount + headerCount;
    }


    /**
     * Returns a constant false, so headerCount stays 0 and getItemViewType does not return type 8.
     */
    private boolean isShowOlympic() {
        //奧運熱門影片段落不顯示
        return false;
    }


    //快速搜尋無資料時的設定
    private boolean isQuickSearchBlank() {
        return quickSearchType == 100;
    }


    /**
     * The position is an adapter row, so callers must count any leading blank row.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }


    /**
     * Pinch-zoomable card for Catchup rows. It takes the adapter's event and like listeners and
     * its fragment, and asks the adapter for the pinch level and header count so every holder
     * follows the adapter's current values.
     */
    public class ViewHolder extends PinchViewHolder<Catchup> {
        public final View mView;
        public Catchup data;

        public ViewHolder(View view, int item, int tab_position) {
            super(view, CommonListAdapter.this.eventListener, CommonListAdapter.this.likeListener, item, tab_position);
            mView = view;
            this.fragment = CommonListAdapter.this.adpFragment;
        }

        @Override
        protected int getPinchLevel() {
            return CommonListAdapter.this.getLevel();
        }

        @Override
        protected int getHeaderCount() {
            return CommonListAdapter.this.headerCount;
        }

        /**
         * Passes the item to the base even when it is null, but the field keeps the last non-null
         * item. The detail button is restyled only when the owning fragment is a
         * TVerCommonFragment from "top" whose transPosition is 3 or more.
         */
        public void bindData(Catchup data) {
            super.setData(data);
            if (data != null) {
                this.data = data;
            }

            if (fragment instanceof TVerCommonFragment) {

                if (((TVerCommonFragment) fragment).getItemFrom().equals("top") &&
                        ((TVerCommonFragment) fragment).transPosition() >= 3) {
                    setDetailBtnImg();
                }
            }
        }

        /**
         * Pinch level 1, 2 or 3 selects which detail button to restyle, and level 3 counts as
         * billboard; any other level leaves every button untouched.
         */
        private void setDetailBtnImg() {
            ImageView btn = null;
            int pinch_level = getPinchLevel();
            boolean is_billboard = false;
            switch (pinch_level) {
                case 1:
                    btn = detail_layout1;
                    break;
                case 2:
                    btn = detail_layout2;
                    break;
                case 3:
                    btn = detail_layout3;
                    is_billboard = true;
                    break;
            }

            // Multiple-catchup items get the special icon with 2, 5, 4 and 3 dp padding (left,
            // top, right, bottom). All others get the plain icon with 10 dp on every side, and the
            // billboard level takes its own icon variant.
            if (btn != null && (data.getExt() != null && data.getExt().isMultipleCatchup())) {
                btn.setPadding(UIUtil.dp(2), UIUtil.dp(5), UIUtil.dp(4), UIUtil.dp(3));
                if (is_billboard) {
                    btn.setImageResource(R.drawable.go_detail_btn_catchup_colum_special_billboard);
                } else {
                    btn.setImageResource(R.drawable.go_detail_btn_catchup_colum_special);
                }
            } else if (btn != null) {
                int margin = UIUtil.dp(10);
                btn.setPadding(margin, margin, margin, margin);
                if (is_billboard) {
                    btn.setImageResource(R.drawable.go_detailbtn_catchup_colum_white);
                } else {
                    btn.setImageResource(R.drawable.go_detail_btn_catchup_colum);
                }
            }
        }
    }

    /**
     * Wired the same way as ViewHolder but for type 109 rows; it passes no like listener and does
     * no button restyling on bind.
     */
    public class ViewHolderSpecial extends PinchSpecialViewHolder<Catchup> {
        public final View mView;
        public Catchup data;

        public ViewHolderSpecial(View view, int item, int tab_position) {
            super(view, CommonListAdapter.this.eventListener, null, item, tab_position);
            mView = view;
            this.fragment = CommonListAdapter.this.adpFragment;
        }

        @Override
        protected int getPinchLevel() {
            return CommonListAdapter.this.getLevel();
        }

        @Override
        protected int getHeaderCount() {
            return CommonListAdapter.this.headerCount;
        }

        public void bindData(Catchup data) {
            super.setData(data);
            if (data != null) {
                this.data = data;
            }
        }
    }


    /**
     * Holder for types 1 and 2 that binds a Catchup, Program or Topic into an image and up to
     * three text lines, and routes taps to detail screens or a web view.
     */
    public class NoPinchViewHolder extends AbsViewHolder implements View.OnClickListener {

        public final View mView;
        public Catchup data;
        public Program programData;
        public Topic topicData;

        private ImageView section_image;
        private RadiusImageView section_image_radius;

        private TextView section_content0;
        private TextView section_content1;
        private TextView section_content2;

        private LinearLayout detail_layout;

        private ImageView topic_btn;
        private ImageView disclosure;

        public NoPinchViewHolder(View view) {
            super(view, CommonListAdapter.this.eventListener);
            mView = view;


            // Reads the adapter-wide ITEM_TYPE, not the view type: type 1 layouts hold a
            // RadiusImageView under section_image and others a plain ImageView, and only the
            // matching field is set.
            if (ITEM_TYPE == 1) {
                section_image_radius = mView.findViewById(R.id.section_image);
                section_image_radius.setOnClickListener(this);
            } else {
                section_image = mView.findViewById(R.id.section_image);
                section_image.setOnClickListener(this);
            }

            detail_layout = mView.findViewById(R.id.detail_layout);
            detail_layout.setOnClickListener(this);

            section_content0 = mView.findViewById(R.id.section_content0);
            section_content1 = mView.findViewById(R.id.section_content1);
            section_content2 = mView.findViewById(R.id.section_content2);

            topic_btn = mView.findViewById(R.id.topic_btn);
            disclosure = mView.findViewById(R.id.disclosure);

            // topic_btn and disclosure may be absent from a layout, hence the null checks.
            if (topic_btn != null) {
                topic_btn.setOnClickListener(this);
            }

            if (disclosure != null) {
                disclosure.setOnClickListener(this);
            }
        }

        /**
         * Fills three text lines: the title, the subtitle, then media and date joined by a space.
         * The image also gets a spoken description built from the title.
         */
        public void bindData(Catchup data) {
            if (data == null) return;
            this.data = data;

            super.bindData(data);

            if (ITEM_TYPE == 1) {
                ImageLoader.LoadImage(mView.getContext(), data.getDefaultImageUrl(), section_image_radius);
            } else {
                ImageLoader.LoadImage(mView.getContext(), data.getDefaultImageUrl(), section_image);
            }
            section_content0.setText(data.getTitle());
            section_content1.setText(data.getSubtitle());
            section_content2.setText(data.getMedia() + " " + data.getDate());
            View image = ITEM_TYPE == 1 ? section_image_radius : section_image;
            image.setContentDescription(data.getTitle() + "　動画を再生");
        }

        /**
         * Programs use only two lines, with media and date moving up to the second.
         */
        public void bindData(Program data) {
            if (data == null) return;
            this.programData = data;

            super.bindData(data);

            if (ITEM_TYPE == 1) {
                ImageLoader.LoadImage(mView.getContext(), data.getDefaultImageUrl(), section_image_radius);
            } else {
                ImageLoader.LoadImage(mView.getContext(), data.getDefaultImageUrl(), section_image);
            }

            section_content0.setText(data.getTitle());
            section_content1.setText(data.getMedia() + " " + data.getDate());
        }

        /**
         * Topics pass a placeholder drawable to the loader, a different one for each layout.
         */
        public void bindData(Topic data) {
            if (data == null) return;
            this.topicData = data;

            super.bindData(data);

            String default_url = data.getDefaultImageUrl();

            if (ITEM_TYPE == 1) {
                ImageLoader.LoadImage(mView.getContext(), default_url, section_image_radius, R.drawable.empty_topic_thumb);
            } else {
                ImageLoader.LoadImage(mView.getContext(), default_url, section_image, R.drawable.pic);
            }

            section_content0.setText(data.getTitle());
            section_content1.setText(data.getMedia() + " " + data.getDate());
        }

        @Override
        public void onClick(View view) {
            // Each branch tests the stored items in the order Catchup, Program, Topic, so a
            // Catchup field that is set takes precedence.
            switch (view.getId()) {
                case R.id.section_image:
                    if (data != null) {
                        // A catch-up with no player data opens its detail page. Otherwise the
                        // content-touch flag is stored and sent to the Repro user profile only if
                        // it is not already set, and the item goes to handleCatchupDetailForImg.
                        if (data.isTypeCatchup() && !Utils.checkNotNull(data.getPlayer())) {
                            toCatchupDetail(data.getHref());
                        } else {
                            SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(CommonListAdapter.this.context);
                            if (!settingLocalStorageManager.getReproHomeContentTouchExp().equals("有り")) {
                                settingLocalStorageManager.saveReproHomeContentTouchExp("有り");
                                Repro.setStringUserProfile("HOMEコンテンツ利用経験", settingLocalStorageManager.getReproHomeContentTouchExp());
                            }

                            handleCatchupDetailForImg(CommonListAdapter.this.context, data);
                        }

                    } else if (programData != null) {
                        toProgramDetail(programData.getHref(), programData.getStartTime());
                    } else if (topicData != null) {
                        showTopicWebView(topicData);
                    }
                    break;
                case R.id.topic_btn:
                case R.id.disclosure:
                case R.id.detail_layout:
                    // The other tap targets route by item kind: program items open program detail
                    // with their start time, special items the special detail, and catch-up,
                    // corner and feature items the normal catch-up detail.
                    if (data != null) {
                        if (data.isTypeProgram()) {
                            toProgramDetail(data.getHref(), data.getStartTime());
                        } else if (data.isTypeCatchup()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeCorner()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeFeature()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeSpecial()) {
                            toCatchupDetailSpecial(data.getHref());
                        }

                    } else if (programData != null) {

                        // A non-program Program that is also a Catchup is routed by its Catchup
                        // kind.
                        if (programData.isTypeProgram()) {
                            toProgramDetail(programData.getHref(), programData.getStartTime());
                        } else if (programData instanceof Catchup) {
                            if (((Catchup) programData).isTypeCatchup()) {
                                toCatchupDetail(programData.getHref());
                            } else if (((Catchup) programData).isTypeCorner()) {
                                toCatchupDetail(programData.getHref());
                            } else if (((Catchup) programData).isTypeFeature()) {
                                toCatchupDetail(programData.getHref());
                            } else if (((Catchup) programData).isTypeSpecial()) {
                                toCatchupDetailSpecial(programData.getHref());
                            }
                        }
                    } else if (topicData != null) {
                        showTopicWebView(topicData);
                    }

                    break;
            }
        }


        @Override
        public int getProgressStatus() {
            // With no Catchup bound the status is 0; otherwise it is looked up by the item's
            // reference id.
            if (data != null) {
                return getProgressStatus(this.itemView, data.getReferenceId());
            } else {
                return 0;
            }
        }

        @Override
        public void bindData(Object obj) {
            // Catchup is tested before Program, so an object matching both is bound through the
            // Catchup overload.
            if (obj instanceof Catchup) {
                bindData((Catchup) obj);
            } else if (obj instanceof Program) {
                bindData((Program) obj);
            } else if (obj instanceof Topic) {
                bindData((Topic) obj);
            }
        }


        private void showTopicWebView(Topic topicData) {
            // A null image URL is sent as an empty string; the other arguments stay the same.
            if (topicData.getDefaultImageUrl() != null) {
                toWebView(topicData.getHref(), topicData.getTitle(), topicData.getMedia(),
                        null, topicData.getDefaultImageUrl(), true);
            } else {
                // default画像
                toWebView(topicData.getHref(), topicData.getTitle(), topicData.getMedia(), null, "", true);
            }
        }
    }


    //快速搜尋無資料時的設定
    public class QuickSearchBlankViewHolder extends AbsViewHolder implements View.OnClickListener {

        private TextView quick_search_blank_recommend_title;

        public QuickSearchBlankViewHolder(View view) {
            super(view, null);
            quick_search_blank_recommend_title = view.findViewById(R.id.quick_search_blank_recommend_title);
        }

        @Override
        public void bindData(Object obj) {

            // The title is shown only when there are results to list below the blank row.
            if (CommonListAdapter.this.dataList == null || CommonListAdapter.this.dataList.size() == 0) {
                quick_search_blank_recommend_title.setVisibility(View.GONE);
            } else {
                quick_search_blank_recommend_title.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }

        @Override
        public void onClick(View v) {
        }
    }


    private class HeaderViewHolder extends AbsViewHolder implements View.OnClickListener {

        private ImageView headerImg;

        public HeaderViewHolder(View view) {
            super(view, null);
            headerImg = view.findViewById(R.id.header_img);
            //奧運熱門影片的headerImg 尺寸設定
            setHeaderImgSize();

            headerImg.setOnClickListener(this);
        }

        @Override
        public void bindData(Object o) {
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }

        /**
         * Tapping the header image opens the special catch-up detail with a null argument.
         */
        @Override
        public void onClick(View v) {
            CommonListAdapter.this.toSpecialCatchupDetail(null);
        }

        private void setHeaderImgSize() {
            ViewGroup.LayoutParams lp = headerImg.getLayoutParams();

            // Tablets get a fixed 300 dp width converted to pixels; phones stretch the image to
            // the parent.
            if (UIUtil.isTabletDevice()) {
                lp.width = ScreenUtils.dip2px(CommonListAdapter.this.context, 300);
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            headerImg.setLayoutParams(lp);
        }
    }
}
