/*
 * Builds the pages of the home billboard carousel, one page per Catchup in the list passed to
 * setDatas, with up to five overlay images drawn over each page's main image. Taps on a page's
 * image or detail button record analytics events and then pick a destination from the Catchup's
 * type and flags. The destination is turned into a scheme link by SchemeManager, and that link is
 * handed to the hosting context when it implements FragmentEventListener. All pages share dataList
 * and the tap-debounce time, while mask_Arr and detail_layout always refer to the page built most
 * recently. Because getItemPosition returns POSITION_NONE, each setDatas call makes the pager
 * rebuild every page.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;

public class BillboardPagerAdapter extends PagerAdapter {

    /**
     * Used for analytics and local storage; when it also implements FragmentEventListener it
     * becomes eventListener, the receiver of every navigation link.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Catchup> dataList;
    /**
     * Holds the elapsedRealtime value in milliseconds of the last accepted image tap, and all
     * pages share it, so a tap on any page within one second of that tap is ignored.
     */
    private long mLastClickTime = 0;
    private LinearLayout detail_layout;
    /**
     * Emptied and refilled with the five overlay ImageViews at the start of each instantiateItem
     * call, so index i always means the i-th overlay slot of the page being built.
     */
    private ArrayList<ImageView> mask_Arr = new ArrayList<ImageView>();

    /**
     * Stays null when the context does not implement the listener, and postEvent then drops each
     * link.
     */
    FragmentEventListener eventListener;

    public BillboardPagerAdapter(Context context) {
        mContext = context;
        if (mContext instanceof FragmentEventListener) {
            this.eventListener = (FragmentEventListener) mContext;
        }
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only the list reference is kept; the notify call leads the pager to destroy and re-create
     * every page through POSITION_NONE.
     */
    public void setDatas(List<Catchup> datas) {
        this.dataList = datas;

        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        mask_Arr.clear();
        View view = mLayoutInflater.inflate(R.layout.fragment_home_billboard_item, container, false);
        // The tag carries the position, so the third page is tagged "myview2" and can be found by
        // tag.
        view.setTag("myview"+position);
        TextView section_content0 = (TextView) view.findViewById(R.id.section_content0);
        TextView section_content1 = (TextView) view.findViewById(R.id.section_content1);
        TextView section_content2 = (TextView) view.findViewById(R.id.section_content2);
        ImageView section_content_caption = (ImageView) view.findViewById(R.id.section_content_caption);

        ImageView section_image = (ImageView) view.findViewById(R.id.section_image);
        ImageView mask0 = (ImageView) view.findViewById(R.id.section_image1);
        mask_Arr.add(mask0);
        ImageView mask1 = (ImageView) view.findViewById(R.id.section_image2);
        mask_Arr.add(mask1);
        ImageView mask2 = (ImageView) view.findViewById(R.id.section_image3);
        mask_Arr.add(mask2);
        ImageView mask3 = (ImageView) view.findViewById(R.id.section_image4);
        mask_Arr.add(mask3);
        ImageView mask4 = (ImageView) view.findViewById(R.id.section_image5);
        mask_Arr.add(mask4);

        detail_layout = (LinearLayout) view.findViewById(R.id.detail_layout);
        ImageView detail_btn = (ImageView) view.findViewById(R.id.section_detail_btn);
        detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads dataList when the click happens, so after setDatas the entry at the same
                // index in the new list is used.
                Catchup catchup = dataList.get(position);
                toDetail(catchup, position);
            }
        });

        if (UIUtil.isTabletDevice()) {
            section_image.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            section_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        section_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with the last accepted tap at 5000 ms, a tap at 5800 ms gives 800 <
                // 1000 and is ignored, while a tap at 6000 ms is accepted and stored; the detail
                // button has no such check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {  //2回
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Catchup catchup = dataList.get(position);
                // Special items and items whose extension marks them as multiple catchups take the
                // detail route; all other items go through toVideo.
                if (catchup.getType().equals("special") || (catchup.getExt()!=null && catchup.getExt().isMultipleCatchup())) {
                    toDetail(catchup, position);
                } else {
                    toVideo(catchup, position, v);
                }
            }
        });

        if(dataList.get(position).getOverlays()!=null&&dataList.get(position).getOverlays().size()!=0){//有数据
            // The i-th overlay is drawn into the i-th mask view, in list order.
            for (int i=0;i<dataList.get(position).getOverlays().size();i++){
                Overlay data=dataList.get(position).getOverlays().get(i);
                boolean enable;//背景盖是否可以点击
                if(data.getType().equals("soon")){//有soon
                    enable=false;}
                else{//无soon
                    enable=true;
                }
                // This is called once per overlay, so the last overlay's type sets the final
                // clickable state: overlays of types [soon, other] leave the page clickable.
                setSoonViewClick(view,section_image,enable);
                //显示mask
                mask_Arr.get(i).setVisibility(View.VISIBLE);
                //添加新图片
                ImageLoader.LoadImage(view.getContext(), data.getLarge(), mask_Arr.get(i));
            }
            //清空mask
            for (int k=dataList.get(position).getOverlays().size();k<mask_Arr.size();k++){
                // Any slot past the overlay count is hidden and its image cleared: with two
                // overlays, slots 2 to 4 are hidden.
                mask_Arr.get(k).setVisibility(View.GONE);
                mask_Arr.get(k).setImageResource(0);
            }

        }else{//无数据
            // With no overlays, clicks are turned back on and all five slots are hidden and
            // cleared.
            setSoonViewClick(view,section_image,true);
            for (int j=0;j<mask_Arr.size();j++){//为空的时候
                mask_Arr.get(j).setVisibility(View.GONE);
                mask_Arr.get(j).setImageResource(0);
            }
        }

        ImageLoader.LoadImage( view.getContext(), dataList.get(position).getDefaultImageUrl(), section_image);
        section_content0.setText(dataList.get(position).getTitle());

        // The caption icon is shown only when the extension exists and its caption flag is set.
        if (dataList.get(position).getExt() != null && dataList.get(position).getExt().getIsCaption()) {
            section_content_caption.setVisibility(View.VISIBLE);
        } else {
            section_content_caption.setVisibility(View.GONE);
        }
        section_content1.setText(dataList.get(position).getSubtitle());
        section_content2.setText(dataList.get(position).getMedia() + " " + dataList.get(position).getDate());
        // Multiple-catchup items get a different button drawable with 5dp of vertical padding
        // instead of 11dp.
        if (dataList.get(position).getExt()!=null && dataList.get(position).getExt().isMultipleCatchup()) {
            detail_btn.setPadding(0, UIUtil.dp(5), 0, UIUtil.dp(5));
            detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum_special_billboard);
        } else {
            detail_btn.setPadding(0, UIUtil.dp(11), 0, UIUtil.dp(11));
            detail_btn.setImageResource(R.drawable.go_detailbtn_catchup_colum_white);
        }

        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // Reports zero pages until setDatas supplies a list.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Uses the link as the first argument of onPageChanged, with null as the second.
     */
    private void postEvent(String str){
        if(eventListener!=null){
            eventListener.onPageChanged(str, null);
        }
    }

    public void toCatchupDetail(String url) {
        HashMap param = new HashMap<String, String>();

        // The live check runs before the video check; for "/beijing2022/live/ABC" the prefix is
        // removed, leaving "ABC" as game_unit_code.
        if (url.contains("/beijing2022/live/")) {
            String href = url.replace("/beijing2022/live/", "");
            param.put("game_unit_code", href);
            String link = SchemeManager.getInstance().makeUrl("olympic_catchup_live", param);
            postEvent(link);
            return;
        }
        if (url.contains("/beijing2022/video/")) {
            String href = url.replace("/beijing2022/video/", "");
            param.put("video_id", href);
            String link = SchemeManager.getInstance().makeUrl("olympic_catchup_detail", param);
            postEvent(link);
            return;
        }
        // Any URL without either prefix is passed unchanged as href to the catchup_detail link.
        param.put("href", url);
        String link = SchemeManager.getInstance().makeUrl("catchup_detail", param);
        postEvent(link);
    }

    public void handleCatchupDetailForImg(Context context, Catchup catchup) {
        // Navigates at once when the check returns true; otherwise the confirm callback, if
        // invoked, navigates with the same href and "false".
        if (VideoFragmentInstance.checkStartVideo(context, catchup, new IConfirmEvent() {
            @Override
            public void onClickConfirm() {
                toCatchupDetailForImg(catchup.getHref(), "false");
            }
        })) {
            toCatchupDetailForImg(catchup.getHref(), "false");
        }
    }

    private void toCatchupDetailForImg(String url,String mIsFromHistory) {
        HashMap param = new HashMap<String, String>();
        param.put("href", url);
        // Always marks the link as coming from an image, and passes the second argument as is_new.
        param.put("is_img", "true");
        param.put("is_new", mIsFromHistory);
        String link = SchemeManager.getInstance().makeUrl("catchup_detail", param);
        postEvent(link);
    }

    /**
     * Builds a program_detail link carrying both the href and the start time.
     */
    public void toProgramDetail(String url, String startTime) {
        HashMap param = new HashMap<String, String>();
        param.put("href", url);
        param.put("start_time", startTime);
        String link = SchemeManager.getInstance().makeUrl("program_detail", param);
        postEvent(link);
    }

    public void toCatchupDetailSpecial(String href) {
        HashMap param = new HashMap<String, String>();
        param.put("href", href);
        String link = SchemeManager.getInstance().makeUrl("special_catchup_detail", param);
        postEvent(link);
    }

    /**
     * Records the same analytics as toDetail, with a 1-based label, so position 0 is reported as
     * "1番目をタップ"; both branches below then post a catchup_detail link for the item's href.
     */
    private void toVideo(Catchup catchup, int position, View v) {
        String str1 = "" + (position + 1) + "番目をタップ";
        String str2 = catchup.getTitle() + " " + catchup.getSubtitle();

        //Repro
        Repro.track("【タップ】HOMEコンテンツ_スライドコンテンツ");

        //GA
        GoogleAnalyticsEvent.getInstance().analyticsEvent(mContext, "トップ_大特集", str1, str2, "");

        //FA
        String categoryStr = String.format(FirebaseAnalyticsEvent.HOME_CONTENT, "top");
        String actionStr = String.format("トップ_%s", "大特集");
        String labelStr = str1;
        String screen_name = "ホーム";
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(mContext, categoryStr, actionStr, labelStr, str2, screen_name);

        Catchup data = dataList.get(position);
        // 特例対応
        if (data.isTypeCatchup() && !Utils.checkNotNull(data.getPlayer())) {

            toCatchupDetail(data.getHref());

        } else {
            SettingLocalStorageManager manager= SettingLocalStorageManager.getInstance(mContext);
            // The profile attribute is written only on the first tap that changes the stored flag;
            // later taps find it already set and skip both writes.
            if (!manager.getReproHomeContentTouchExp().equals("有り")) {
                manager.saveReproHomeContentTouchExp("有り");
                Repro.setStringUserProfile("HOMEコンテンツ利用経験", manager.getReproHomeContentTouchExp());
            }

            toCatchupDetail(catchup.getHref());

        }
    }

    private void toDetail(Catchup catchup, int position) {
        String str1 = "" + (position + 1) + "番目をタップ";
        String str2 = catchup.getTitle() + " " + catchup.getSubtitle();

        //Repro
        Repro.track("【タップ】HOMEコンテンツ_スライドコンテンツ");

        //GA
        GoogleAnalyticsEvent.getInstance().analyticsEvent(mContext, "トップ_大特集", str1, str2, "");

        //FA
        String categoryStr = String.format(FirebaseAnalyticsEvent.HOME_CONTENT, "top");
        String actionStr = String.format("トップ_%s", "大特集");
        String labelStr = str1;
        String screen_name = "ホーム";
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(mContext, categoryStr, actionStr, labelStr, str2, screen_name);

        // Program items go to program_detail with their start time, while catchup, corner and
        // feature items share toCatchupDetail; if no type check matches, the analytics are still
        // recorded but no link is posted.
        if (catchup.isTypeProgram()) {
            toProgramDetail(catchup.getHref(), catchup.getStartTime());

        } else if (catchup.isTypeCatchup()) {
            toCatchupDetail(catchup.getHref());

        } else if (catchup.isTypeCorner()) {
            toCatchupDetail(catchup.getHref());

        } else if (catchup.isTypeFeature()) {
            toCatchupDetail(catchup.getHref());

        } else if (catchup.isTypeSpecial()) {
            toCatchupDetailSpecial(catchup.getHref());

        }
    }
    // Enables or disables clicks on the detail area and the main image
    private void setSoonViewClick(View mView,View iv,boolean enable) {
        // Looks the layout up in the page view passed in rather than reading the detail_layout
        // field, so it acts on the page being built.
        View vDetailLayout = mView.findViewById(R.id.detail_layout);
        //按钮是否可以点击
        vDetailLayout.setClickable(enable);
        //背景盖是否可以点击
        iv.setClickable(enable);
    }
}
