/*
 * Shows a swipeable carousel of banner images, one page per Link, and turns a tap on a banner into
 * navigation. Pages are inflated in instantiateItem. A tap there re-reads the Link at that
 * position, sends two analytics events, then routes by the href. Relative paths go to in-app
 * screens, mostly by building a scheme URL and posting it to the hosting context as a
 * FragmentEventListener, while absolute http links open in an external browser or a Custom Tab.
 * Live playback links first fetch detail data asynchronously and pick the target screen from the
 * response. The fields mHref, mRel and itemView are shared by all pages and overwritten by each
 * inflation or tap.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager.widget.PagerAdapter;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.live.LiveDetailDataGetResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.player.IConfirmEvent;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.Utils;

public class BannerCarouselPagerAdapter extends PagerAdapter {

    /**
     * Rel value that sends an absolute link to the external browser instead of a Custom Tab.
     */
    private static final String TAG_REL = "external";

    private List<Link> dataList;

    private ArrayList<ImageView> mask_Arr = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    /**
     * Set only when the constructor's context implements FragmentEventListener; otherwise it stays
     * null, postEvent does nothing, and every scheme-URL route is dropped.
     */
    FragmentEventListener eventListener;
    /**
     * Most recently inflated page; toUrl and toChromeCustomTab take their launching context from
     * it, whichever page was tapped.
     */
    private View itemView;
    /**
     * Href and rel of the last inflated or tapped banner; both are rewritten on every inflation
     * and tap, so they only describe the current tap while onClick runs.
     */
    private String mHref;
    private String mRel;
    private Context mContext;

    public BannerCarouselPagerAdapter(Context context) {
        mContext = context;
        if (mContext instanceof FragmentEventListener) {
            eventListener = (FragmentEventListener) context;
        }

        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list by reference and triggers a refresh; because getItemPosition returns
     * POSITION_NONE, the ViewPager rebuilds every page instead of keeping old ones.
     */
    public void setDatas(List<Link> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        mask_Arr.clear();

        // Precondition: dataList is non-null and has an entry at position; getCount returning 0
        // for a null list keeps the ViewPager from calling this.
        final Link data = this.dataList.get(position);
        mHref = data.getHref();
        mRel = data.getRel();

        itemView = mLayoutInflater.inflate(R.layout.holder_banner_carousel_item, container, false);
        // Each page is tagged with its index, for example the third page gets "myview2".
        itemView.setTag("myview" + position);
        ImageView itemImageView = (ImageView) itemView.findViewById(R.id.header_img);
        itemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks the Link up again at click time instead of using data, so after setDatas
                // the tap follows whatever the new list holds at this index.
                Link links = dataList.get(position);
                mHref = links.getHref();
                mRel = links.getRel();
                // When Utils.checkNotNull rejects the href, the tap does nothing at all, analytics
                // included.
                if(Utils.checkNotNull(mHref)) {
                    // Both trackers get the same fixed category and label strings, plus the banner
                    // title and href.
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(mContext, "\u30c8\u30c3\u30d7_\u30d0\u30ca\u30fc", links.getTitle(), mHref, "\u30db\u30fc\u30e0");
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(mContext, FirebaseAnalyticsEvent.PUSH_CLICK, "\u30c8\u30c3\u30d7_\u30d0\u30ca\u30fc", links.getTitle(), mHref, "\u30db\u30fc\u30e0");

                    // Any href not starting with "http" is treated as an in-app path.
                    if (!mHref.startsWith("http")) {
                        // True when the href has at most one slash: for "/live" both indexes are
                        // 0, and for a slash-free href both are -1; such paths go to
                        // goChildTabLive.
                        if (mHref.indexOf("/") == mHref.lastIndexOf("/")) {
                            goChildTabLive();
                        } else {
                            // Order matters: "/simul/ntv/play/x" also contains "/simul/", so this
                            // more specific check must come first or the href would reach toSimul
                            // instead of toLivePlay.
                            if (mHref.contains("/simul/ntv/play")) { // ライブ視聴ページ
                                toLivePlay(mHref);
                            } else if (mHref.contains("/simul/")) {  // ライブリニアページ
                                toSimul(mHref);
                            } else if (mHref.contains("/special/")) { // 特番ページ
                                toCatchupDetailSpecial(mHref);
                            } else if (mHref.contains("/beijing2022/")) { // 北京五輪ページ
                                toGorin(mHref);
                            } else {
                                toCatchupDetail(mHref); //見逃し視聴ページ
                            }
                        }
                    } else {
                        // The same special-event path is checked for absolute links so that they
                        // also stay in the app.
                        if (mHref.contains("/beijing2022/")) { // 北京五輪ページ
                            toGorin(mHref);
                        } else if (TAG_REL.equals(mRel)) {
                            // Both browser routes raise this application-wide flag before
                            // launching.
                            TVerApplication.isBackFromBrowser = true;
                            toUrl(mHref);
                        } else {
                            TVerApplication.isBackFromBrowser = true;
                            toChromeCustomTab(mHref);
                        }
                    }
                }
            }
        });

        // Requires at least one image, because an empty images list throws here; the large variant
        // of the first image is loaded.
        ImageLoader.LoadImage(TVerApplication.getContext(), data.getImages().get(0).getLarge(), itemImageView, 0);

        // The page must be added to the container here, because the ViewPager only keeps the
        // returned key.
        container.addView(itemView);

        return itemView;

    }

    /**
     * Resolves a live-play href through a detail request before navigating. The result arrives in
     * the listener, and only a LiveDetailDataGetResponse whose main entry has a non-empty href
     * leads anywhere; other responses and errors are only logged or ignored. A new
     * DetailDataManager is made on each call.
     */
    private void toLivePlay(String href) {
        DetailDataGetRequest request = new DetailDataGetRequest(href);
        DetailDataManager detailDataManager = new DetailDataManager(mContext);
        detailDataManager.addDataManagerListener(new DataManagerListener() {
            @Override
            public void onRequestFinish(DataRequest dataRequest, DataResponse dataResponse) {
                DebugLog.d("toLivePlay", "onRequestFinish");
                if (dataResponse instanceof LiveDetailDataGetResponse) {
                    LiveDetailDataGetResponse response = (LiveDetailDataGetResponse) dataResponse;
                    Catchup mainData = response.getMain();
                    if (mainData != null && mainData.getHref() != null && mainData.getHref().length() > 0) {
                        //ライブ視聴ページに遷移
                        if (mainData.isSimul()) {
                            // Simul content goes to the live detail screen with autoplay and its
                            // start time; other content goes to the ordinary catchup detail.
                            toLiveCatchupDetail(mainData.getHref(), mainData.getStartTime());
                        } else {
                            SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(mContext);
                            // Records a one-time marker: when the stored value differs from the
                            // fixed string, it is saved and copied into the Repro user profile, so
                            // later taps skip both writes.
                            if (!manager.getReproHomeContentTouchExp().equals("\u6709\u308a")) {
                                manager.saveReproHomeContentTouchExp("\u6709\u308a");
                                Repro.setStringUserProfile("HOME\u30b3\u30f3\u30c6\u30f3\u30c4\u5229\u7528\u7d4c\u9a13", manager.getReproHomeContentTouchExp());
                            }

                            //見逃し視聴ページに遷移
                            toCatchupDetail(mainData.getHref());
                        }

                    }
                }
            }

            @Override
            public void onRequestError(DataRequest dataRequest) {
                DebugLog.d("toLivePlay", "onRequestError");
            }

            @Override
            public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {
                DebugLog.d("toLivePlay", "onRequestErrorAndSessionExpire");
            }
        });
        detailDataManager.request(request);
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero pages.
        return this.dataList != null ? this.dataList.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes each notifyDataSetChanged destroy and re-instantiate all
        // pages.
        return POSITION_NONE;
    }

    private void postEvent(String href) {
        // The second argument of onPageChanged is always null from this adapter.
        if (eventListener != null) {
            eventListener.onPageChanged(href, null);
        }
    }

    /*
    * Goto child Live Tab
    * */
    protected void goChildTabLive() {
        // Builds the URL from the top_olympic scheme key, with no parameters.
        String realUrl = SchemeManager.getInstance().makeUrl("top_olympic");
        postEvent(realUrl);
    }

    /*
    * Goto Catchup Detail Show
    * */
    public void handleCatchupDetailForImg(Context context, final Catchup catchupData) {

        // checkStartVideo decides whether to go on now; if it returns false, navigation happens
        // only if the IConfirmEvent callback's onClickConfirm runs later.
        boolean isValid = VideoFragmentInstance.checkStartVideo(context, catchupData, new IConfirmEvent() {
            @Override
            public void onClickConfirm() {
                toLiveCatchupDetail(catchupData.getHref(), catchupData.getStartTime());
            }
        });
        if (isValid) {
            toLiveCatchupDetail(catchupData.getHref(), catchupData.getStartTime());
        }
    }

    public void toCatchupDetailSpecial(String href) {
        // The raw relative href becomes the href parameter of the special_catchup_detail scheme
        // URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        String realUrl = SchemeManager.getInstance().makeUrl("special_catchup_detail", params);
        postEvent(realUrl);
    }

    /*
    * 北京五輪へ遷移
    * */
    public void toGorin(String href) {
        ((MainTabActivity) mContext).openOlympicMain(href);
    }

    /*
    * Goto Catchup Detail
    * */
    public void toCatchupDetail(String href) {
        // The relative href is passed through unchanged as the href parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        String realUrl = SchemeManager.getInstance().makeUrl("catchup_detail", params);
        postEvent(realUrl);
    }

    /*
         * Goto Live Catchup Detail
         * */
    public void toLiveCatchupDetail(String href, String start_time) {
        // is_img and auto_play are the literal string "true"; start_time goes into the map as
        // given, null included.
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        params.put("is_img", "true");
        params.put("auto_play", "true");
        params.put("start_time", start_time);
        String realUrl = SchemeManager.getInstance().makeUrl("live_catchup_detail", params);
        postEvent(realUrl);
    }

    /*
    * Open in external browser
    * */
    public void toUrl(String url) {
        // A plain ACTION_VIEW intent lets the system choose the handling app, and startActivity
        // throws ActivityNotFoundException if none can handle the URI.
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Uses the context of the last inflated page, not mContext.
        itemView.getContext().startActivity(intent);
    }

    /*
    * Open in Chrome Custom Tab
    * */
    protected void toChromeCustomTab(String href) {
        // The Custom Tab shows the page title and hides the URL bar on scroll.
        CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .enableUrlBarHiding()
                .build();
        intent.launchUrl(itemView.getContext(), Uri.parse(href));
    }

    /*
          * Goto Simul page
          * */
    protected void toSimul(String href) {
        // Reached for relative hrefs containing "/simul/" but not "/simul/ntv/play".
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        String realUrl = SchemeManager.getInstance().makeUrl("simul", params);
        postEvent(realUrl);
    }
}
