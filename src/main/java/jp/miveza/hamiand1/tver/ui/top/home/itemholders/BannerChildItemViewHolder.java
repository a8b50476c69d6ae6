/*
 * Displays one banner image in the banner list and routes taps on it. The constructor sizes the
 * image on tablets from the window dimensions. bindData records the link's href, rel and title and
 * loads the large form of its first image. onClick sends analytics and then navigates according to
 * the shape of the stored href.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.calsazo.tver.basis.model.Image;
import jp.co.calsazo.tver.basis.model.Link;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;

public class BannerChildItemViewHolder extends AbsViewHolder implements View.OnClickListener{
    private static final String TAG_REL = "external";
    private ImageView mHeaderImg;
    private String mHref;
    private String mTitle;
    private String mRel;

    public BannerChildItemViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);
        mHeaderImg = view.findViewById(R.id.header_img);
        mHeaderImg.setOnClickListener(this);

        // Phones keep the layout's own size. On tablets in landscape the width is three quarters
        // of the window height, with zero side margins: a height of 800 gives 800/8 = 100 per
        // side, so the image is 600 wide. In portrait the same eighth is taken from the width as
        // side margins, so a width of 1200 gives margins of 150 and an image 900 wide.
        int windowWidth = UIUtil.getWindowWigth();
        int windowHeight = UIUtil.getWindowHigth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderImg.getLayoutParams();

        if (UIUtil.isTabletDevice()) {
            if (UIUtil.isLandscape()) {

                int marginsWidthHigth = (int) (windowHeight / 8f);
                layoutParams.width = windowHeight - (marginsWidthHigth * 2);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                mHeaderImg.setLayoutParams(layoutParams);
            }
            else {
                int marginsWidth = (int) (windowWidth / 8f);
                layoutParams.leftMargin = marginsWidth;
                layoutParams.rightMargin = marginsWidth;
                layoutParams.width = windowWidth - (marginsWidth * 2);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mHeaderImg.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        // The model must be a Link with at least one image. BannerItemViewHolder builds the list
        // it hands to BannerChildAdapter only from links whose first image is present.
        Link link = (Link) data;
        mHref = link.getHref();
        mRel = link.getRel();
        mTitle = link.getTitle();
        ImageLoader.LoadImage(TVerApplication.getContext(), ((Image) link.getImages().get(0)).getLarge(), mHeaderImg, 0);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Analytics are sent only when a title is present, but the navigation below still runs
        // without one. Both analytics classes receive the same category, action and title.
        if (Utils.checkNotNull(mTitle)) {
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(UIUtil.getContext(), String.format(FirebaseAnalyticsEvent.HOME_CONTENT, "banners"), String.format("トップ_%s", "バナー"), "バナータップ", mTitle, "ホーム");
            GoogleAnalyticsEvent.getInstance().analyticsEvent(UIUtil.getContext(), String.format("トップ_%s", "バナー"), "バナータップ", mTitle, "ホーム");
        }

        if (Utils.checkNotNull(mHref)) {
            // Absolute http links with rel "external" go to toUrl and all others go to
            // toChromeCustomTab. A missing rel counts as not external.
            if (mHref.startsWith("http")) {
                if (TAG_REL.equals(mRel)) {
                    toUrl(mHref);
                } else {
                    toChromeCustomTab(mHref);
                }
            } else {
                // For relative hrefs, a first and a last slash at different indexes means at least
                // two slashes. So "/a/b" opens simul if it contains "/simul" and catchup detail
                // otherwise. A single-slash href such as "/live", or one with no slash (both
                // indexes -1), switches to the live child tab.
                if (mHref.indexOf("/") != mHref.lastIndexOf("/")) {
                    if (mHref.contains("/simul")) {
                        toSimul(mHref);
                    } else {
                        toCatchupDetail(mHref);
                    }
                } else {
                    goChildTabLive();
                }
            }
        }
    }
}
