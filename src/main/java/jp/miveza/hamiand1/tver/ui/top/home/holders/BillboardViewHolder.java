/*
 * Shows the catch-up cards of the first top section in a looping pager with left and right arrows,
 * where the page in view fades from an opaque overlay to its detail panel. rotateScreen builds the
 * adapter, sets a 5000 ms loop time, starts at item 16383, registers the page listener and sizes
 * padding, arrows and row height from the window. On each selection the listener resets every
 * attached page to hidden details under an opaque overlay, then 500 ms later fades in the page
 * found by its "myview" tag through showImage. viewLinear1, relat_item1, alpha and anim hold the
 * page being faded so the next selection can stop it.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.BillboardPagerAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.LoopViewPager;

/**
 * 見逃し：ビルボード
 */
public class BillboardViewHolder extends AbsViewHolder<HomeData> implements View.OnClickListener {
    private View view;
    private RelativeLayout root_layout;
    private LoopViewPager bliiboard_viewpager;
    private ImageView billboard_left;
    private ImageView billboard_right;
    private BillboardPagerAdapter pagerAdapter;

    /**
     * Set by the page listener and read by the arrow clicks; setCurrentItem(16383) in rotateScreen
     * runs before the listener is added, so it does not change this value.
     */
    int currentPosition = 0;
    /**
     * Overlay alpha used as the fade's start value and when a page is reset; 1.0 means the overlay
     * is fully opaque.
     */
    private float MINALPHA = 1.0F;
    /**
     * True until the first scroll callback has done its one-off setup of the visible page.
     */
    private boolean flag = true;
    /**
     * relat_item and viewLinear are scratch views for the reset loop in onPageSelected;
     * relat_item1 and viewLinear1 belong to the page that is or was last faded in.
     */
    private RelativeLayout relat_item;
    private RelativeLayout relat_item1;
    private LinearLayout viewLinear;
    private LinearLayout viewLinear1;
    /**
     * Animators of the current fade, null before the first showImage and after onPageSelected has
     * ended them.
     */
    private ObjectAnimator alpha;
    private ObjectAnimator anim;
    public BillboardViewHolder(View itemView, FragmentEventListener listener) {
        super(itemView, listener);
        view = itemView;
        root_layout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        bliiboard_viewpager = (LoopViewPager) view.findViewById(R.id.bliiboard_viewpager);
        billboard_left = (ImageView) view.findViewById(R.id.billboard_left);
        billboard_left.setOnClickListener(this);
        billboard_right = (ImageView) view.findViewById(R.id.billboard_right);
        billboard_right.setOnClickListener(this);
        rotateScreen();
    }

    @Override
    public void bindData(HomeData data) {
        if (data == null || data.getTop() == null)
            return;
        // Only the first entry of getTop is read, cast to TopSection; any further entries are
        // ignored.
        pagerAdapter.setDatas(((TopSection) data.getTop().get(0)).getCatchupCards());
    }

    public void rotateScreen() {
        int windowWigth = UIUtil.getWindowWigth();
        // Every call creates a new adapter, so the cards must be set again through bindData
        // afterwards.
        pagerAdapter = new BillboardPagerAdapter(view.getContext());
        bliiboard_viewpager.setAdapter(pagerAdapter);
        bliiboard_viewpager.setLoopTime(5000);//轮播自动循环设置时间
        bliiboard_viewpager.setLoop(true);//轮播自动循环
        bliiboard_viewpager.setCurrentItem(16383);//无限循环的起始位置
        bliiboard_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面在滑动时回调 @param position @param positionOffset  @param positionOffsetPixels
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on the first scroll callback only: it shows the detail panel of the page at
                // getLoopCurrentItem and clears its overlay at once, without animation, then drops
                // flag so later scroll callbacks do nothing.
                if (flag){
                    currentPosition = position;
                    //只有第一页的时候才赋值
                    View view = bliiboard_viewpager.findViewWithTag("myview" + bliiboard_viewpager.getLoopCurrentItem());
                    viewLinear1 = (LinearLayout)view.findViewById(R.id.detail_layout);
                    relat_item1 =  (RelativeLayout)view.findViewById(R.id.viewpager_alpha_relat);
                    viewLinear1.setVisibility(View.VISIBLE);
                    relat_item1.setAlpha(0);
                    flag = false;
                }
            }
            //新页面被选中时回调。如果页面正在滑动时，调用OnPageScrollStateChanged()在这个方法调用完毕后。@param position
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // alpha is set only by showImage, so this stops a fade that is running or finished
                // and puts that page back to hidden details under a MINALPHA overlay; after the
                // first-scroll setup alpha is still null, so this block is skipped.
                if (viewLinear1!=null && alpha!=null) {
                    viewLinear1.clearAnimation();
                    relat_item1.clearAnimation();
                    alpha.end();
                    alpha = null;
                    anim.end();
                    viewLinear1.setVisibility(View.INVISIBLE);
                    relat_item1.setAlpha(MINALPHA);
                    anim = null;
                    viewLinear1 = null;
                    relat_item1 = null;
                }
                currentPosition = position;
                // Only pages currently attached as children are reset; each must contain both
                // detail_layout and viewpager_alpha_relat.
                for (int i = 0; i < bliiboard_viewpager.getChildCount(); i++) {
                    View item = bliiboard_viewpager.getChildAt(i);
                    viewLinear = (LinearLayout)item.findViewById(R.id.detail_layout);
                    relat_item = (RelativeLayout)item.findViewById(R.id.viewpager_alpha_relat);
                    viewLinear.setVisibility(View.INVISIBLE);
                    relat_item.setAlpha(1);
                }
                //延时加载动画
                bliiboard_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is looked up again when the delay ends, so a page that is not
                        // attached by then is found as null and gets no fade.
                        View view = bliiboard_viewpager.findViewWithTag("myview" + bliiboard_viewpager.getLoopCurrentItem());
                        if (view != null) {
                            showImage(view);//开启渐变动画
                        }
                    }
                }, 500);
            }
            //ViewPager滚动状态变化时，可以使用静止，拖拽，或沉降（拖拽后放手，到一个确定位置）作为状态。@param state
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ViewGroup.LayoutParams  billboardLeftParams = billboard_left.getLayoutParams();
        ViewGroup.LayoutParams billboardRightParams = billboard_right.getLayoutParams();
        // Padding plus the centre page always make up the window width: landscape w/3 + w/3 + w/3,
        // portrait w/4 + 2w/4 + w/4, phone w/8 + 6w/8 + w/8, and setHeight gets the centre width,
        // so the row is 16:9 of the visible page; phone width 1080 gives 135 padding, an 810 wide
        // page and height 455.
        if (UIUtil.isTabletDevice()) {// 如果是平板
            if (UIUtil.isLandscape()) {// 橫屏
                bliiboard_viewpager.setPadding(windowWigth/3,0,windowWigth/3,0);
                setHeight(windowWigth/3);
                billboardLeftParams.width = windowWigth/3;
                billboardRightParams.width = windowWigth/3;
            } else {// 竖屏
                bliiboard_viewpager.setPadding(windowWigth/4,0,windowWigth/4,0);
                setHeight(windowWigth*2/4);
                billboardLeftParams.width = windowWigth/4;
                billboardRightParams.width = windowWigth/4;
            }
        } else {// 手機
            bliiboard_viewpager.setPadding(windowWigth/8,0,windowWigth/8,0);
            setHeight(windowWigth*6/8);
            billboardLeftParams.width = windowWigth/8;
            billboardRightParams.width = windowWigth/8;
        }
        // Each arrow is as wide as the padding strip on its side of the pager.
        billboard_right.setLayoutParams(billboardRightParams);
        billboard_left.setLayoutParams(billboardLeftParams);
    }
    /** 動態設定層高度*/
    private void setHeight(int width) {
        ViewGroup.LayoutParams linearParams = root_layout.getLayoutParams(); // 取控件當前的佈局參數
        // The cast truncates: 810 * 9 / 16.0 = 455.625 becomes 455.
        linearParams.height = (int) (width * 9 / 16.0);// 控制強制高度控件
        root_layout.setLayoutParams(linearParams);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Moves one page from currentPosition; onPageSelected then records the new page and
            // starts its fade.
            case R.id.billboard_left: bliiboard_viewpager.setCurrentItem(currentPosition - 1); break;
            case R.id.billboard_right: bliiboard_viewpager.setCurrentItem(currentPosition + 1); break;
        }
    }
    //开启渐变动画
    private void showImage(View view) {
        // The overlay fades from MINALPHA to transparent over 500 ms while the details fade in
        // over 200 ms; both animators and views stay in fields so the next onPageSelected can end
        // them and reset this page.
        viewLinear1 = (LinearLayout)view.findViewById(R.id.detail_layout);
        relat_item1 =  (RelativeLayout)view.findViewById(R.id.viewpager_alpha_relat);
        viewLinear1.setVisibility(View.VISIBLE);
        alpha = ObjectAnimator.ofFloat(relat_item1, "alpha", MINALPHA, 0f);
        anim = ObjectAnimator.ofFloat(viewLinear1, "alpha",  0f,1f);
        alpha.setDuration(500);
        anim.setDuration(200);
        alpha.start();
        anim.start();
    }
    @Override
    public int getProgressStatus() {
        return 0;
    }
}
