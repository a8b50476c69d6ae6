/*
 * Fills the home screen's main banner row from the first banner section of the home data as a
 * pager framed by two arrow buttons. On each bind the section's link cards are filtered, the pager
 * is rebuilt by rotateScreen, the single or multi banner layout is chosen, and the filtered list
 * is then set on the adapter that rotateScreen just created. Layout sizes come from the window
 * width with separate cases for phone, tablet portrait and tablet landscape. The page listener
 * keeps currentPosition up to date, and the arrow clicks move one page from it.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Image;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.Banner;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.BannerCarouselPagerAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.LoopViewPager;

/**
 * トップページ：バナーカルーセル
 */
public class BannerCarouselViewHolder extends AbsViewHolder<HomeData> implements View.OnClickListener {
    private View view;
    private RelativeLayout root_layout;
    private LoopViewPager banner_viewpager;
    private ImageView banner_left;
    private ImageView banner_right;
    private BannerCarouselPagerAdapter pagerAdapter;
    /**
     * Written by the page listener, read by onClick and by rotateScreen, which restores this page
     * after swapping the adapter.
     */
    int currentPosition = 16383;// 循环起始点位置
    /**
     * The same list is cleared and refilled on every bind and passed to setDatas each time.
     */
    private ArrayList<Link> mLinkArrayList = new ArrayList<>();
    /**
     * A single final listener lets rotateScreen remove and re-add it, so repeated rebuilds never
     * stack registrations.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Updated on every scroll frame as well as on selection, so arrow taps work from the
            // page currently at the left edge.
            currentPosition = position;
        }
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public BannerCarouselViewHolder(View itemView, FragmentEventListener listener) {
        super(itemView, listener);
        view = itemView;
        root_layout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        banner_viewpager = (LoopViewPager) view.findViewById(R.id.banner_viewpager);
        banner_left = (ImageView) view.findViewById(R.id.banner_left);
        banner_left.setOnClickListener(this);
        banner_right = (ImageView) view.findViewById(R.id.banner_right);
        banner_right.setOnClickListener(this);
        rotateScreen();
    }

    @Override
    public void bindData(HomeData data) {
        mLinkArrayList.clear();
        List<Banner> BannerList = data.getBannerList();
        // Only index 0 is read, so one section is enough; a null or empty list hides the row and
        // sets its height to 0.
        if (BannerList != null && BannerList.size() > 0) {
            root_layout.setVisibility(View.VISIBLE);
            banner_viewpager.setVisibility(View.VISIBLE);
         List<Link> mDataList = BannerList.get(0).getLinkCards();
            // An empty card list leaves mLinkArrayList empty, which falls into the multi-banner
            // branch below with arrows shown.
            if (mDataList.size() > 0) {
                // Only cards whose first image passes Utils.checkNotNull are kept; cards without
                // images are skipped. If no card qualifies, the list stays empty.
                for (int i = 0; i < mDataList.size(); i++) {
                   List<Image> mImage = mDataList.get(i).getImages();
                    if (mImage.size() > 0) {
                        String img = mImage.get(0).getImage();
                      if (Utils.checkNotNull(img)) {
                            mLinkArrayList.add(mDataList.get(i));
                        }
                    }
                }
                // A single card turns off looping and swiping; its arrows are hidden after rotateScreen.
                if(mLinkArrayList.size() == 1){
                    banner_viewpager.setLoop(false);
                    banner_viewpager.setPagingEnabled(false);
                }
            }
            // Order matters: rotateScreen replaces the adapter that setDatas fills below and
            // resets the margins that setToSingleBanner narrows afterwards.
            rotateScreen();
            if(mLinkArrayList.size() == 1){
                setToSingleBanner();
            }else{
                // Covers zero and two or more cards, restoring paging and arrows that a previous
                // single-card bind of this reused holder turned off.
                banner_viewpager.setPagingEnabled(true);
                banner_left.setVisibility(View.VISIBLE);
                banner_right.setVisibility(View.VISIBLE);
            }
            pagerAdapter.setDatas(mLinkArrayList);
        }else{
            root_layout.setVisibility(View.GONE);
            banner_viewpager.setVisibility(View.GONE);
            setHeight(0);
        }
    }

    /**
     * 画面回転
     */
    public void rotateScreen() {
        // A fresh adapter on every call means the cards must be set again afterwards, as bindData
        // does.
        pagerAdapter = new BannerCarouselPagerAdapter(view.getContext());
        banner_viewpager.setAdapter(pagerAdapter);
        banner_viewpager.setLoop(false);
        banner_viewpager.setCurrentItem(currentPosition);
        banner_viewpager.removeOnPageChangeListener(pageChangeListener);
        banner_viewpager.addOnPageChangeListener(pageChangeListener);
        int windowWigth = UIUtil.getWindowWigth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner_viewpager.getLayoutParams();
        ViewGroup.LayoutParams  bannerLeftParams = banner_left.getLayoutParams();
        ViewGroup.LayoutParams bannerRightParams = banner_right.getLayoutParams();
        // Tablet landscape at width 1920: setHeight(320) makes the row 180 high and each arrow 192
        // wide; portrait at 1200: setHeight(300) makes it 168 high with 150 wide arrows.
        if (UIUtil.isTabletDevice()) {// 如果是平板
            banner_left.setPadding(40,40,40,40);
            banner_right.setPadding(40,40,40,40);
            if (UIUtil.isLandscape()) {// 橫屏
                setHeight(windowWigth / 6);
                bannerRightParams.width = bannerLeftParams.width = windowWigth / 10;
            } else {// 竖屏
                setHeight(windowWigth / 4);
                bannerRightParams.width = bannerLeftParams.width = windowWigth / 8;
            }
        } else {// 手機
            // Phone at width 1080: setHeight(360) makes the row 202 high, and each arrow and pager
            // margin is 90.
            setHeight(windowWigth / 3);
            banner_left.setPadding(0,0,0,0);
            banner_right.setPadding(0,0,0,0);
            bannerRightParams.width = bannerLeftParams.width = windowWigth / 12;
        }
        // Margins match the arrow widths, insetting the pager by one arrow on each side.
        layoutParams.setMargins(bannerLeftParams.width, 0, bannerRightParams.width, 0);
        banner_viewpager.setLayoutParams(layoutParams);
        banner_right.setLayoutParams(bannerRightParams);
        banner_left.setLayoutParams(bannerLeftParams);
    }
    /** 動態設定層高度*/
    private void setHeight(int width) {
        ViewGroup.LayoutParams linearParams = root_layout.getLayoutParams(); // 取控件當前的佈局參數
        // The fraction is truncated by the cast: 360 * 9 / 16.0 = 202.5 becomes 202, and 0 gives 0
        // for a hidden row.
        linearParams.height = (int) (width * 9 / 16.0);// 控制強制高度控件
        root_layout.setLayoutParams(linearParams);
    }
    /**
     * Called after rotateScreen only; it replaces the arrow-width margins with a twentieth of the
     * window per side, 54 at width 1080, and hides both arrows.
     */
    private void setToSingleBanner() {
        banner_left.setVisibility(View.GONE);
        banner_right.setVisibility(View.GONE);
        int windowWigth = UIUtil.getWindowWigth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner_viewpager.getLayoutParams();
        layoutParams.setMargins(windowWigth/20, 0, windowWigth/20, 0);
        banner_viewpager.setLayoutParams(layoutParams);
    }
    @Override
    public void onClick(View v) {
        // Arrow taps move one page from currentPosition, and the pager's listener then stores the
        // new page.
        switch (v.getId()) {
            case R.id.banner_left: banner_viewpager.setCurrentItem(currentPosition - 1); break;
            case R.id.banner_right: banner_viewpager.setCurrentItem(currentPosition + 1); break;
        }
    }
    @Override
    public int getProgressStatus() {
        return 0;
    }
}
