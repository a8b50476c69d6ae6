/*
 * Hosts the my-list screen: a TabLayout bound to a ViewPager of four list pages, an edit button
 * that opens a MyListEditView, and analytics reporting for the screen and for each tab switch.
 * onCreate reads the starting tab and the window size and sends screen-view events. initView finds
 * the views, sizes the edit button and creates an orientation listener that is enabled only on
 * tablets. initAdapter fills the pager and selects the starting tab. The selected tab position is
 * kept in a static field, and the orientation listener is turned off in onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.mylist;

import android.os.Bundle;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.repro.android.Repro;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.MyListViewPagerAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.top.Common.TVerCommonFragment;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.MyListEditView;

public class TVerMyListFragment extends AbsBaseListFragment
        implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * viewPager
     */
    ViewPager mylist_viewpager;

    /**
     * MyListViewPagerAdapter
     */
    MyListViewPagerAdapter pagerAdapter;

    /**
     * TabLayout
     */
    public TabLayout mylist_tablayout;

    RelativeLayout mylist_change_btn_layout;
    TextView mylist_change_btn;
    MyListEditView myListEditView;

    /**
     * 選択中のマイリストタブの位置番号です。
     */
    public static int MYLIST_SELECTED_TAB = 0;

    /**
     * Tab index to select when the adapter is built, taken from the TAB argument and left at 0
     * when there are no arguments.
     */
    int selectTab = 0;

    public static TVerMyListFragment newInstance(int selectTab) {
        TVerMyListFragment fragment = new TVerMyListFragment();
        Bundle args = new Bundle();
        args.putInt("TAB", selectTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectTab = getArguments().getInt("TAB");
        }

        // Both sizes are stored once here and reused by initView and the orientation listener:
        // widthFrame is passed to updateUI for portrait, hightFrame for landscape.
        widthFrame = UIUtil.getDefaultWindowWidth();
        hightFrame = UIUtil.getDefaultWindowHight();

        Repro.track("【画面】マイリスト");

        // マイリストページ利用経験 は未記録の場合のみ保存して送る
        SettingLocalStorageManager localStorageManager = SettingLocalStorageManager.getInstance(context);
        String reproMylistPageUseExpValue = localStorageManager.getReproMylistPageUsedExp();

        // The profile attribute is sent only on the first visit; once the stored value matches,
        // later visits skip both the save and the Repro call.
        if (!reproMylistPageUseExpValue.equals("有り")) {
            reproMylistPageUseExpValue = "有り";
            localStorageManager.saveReproMylistPageUsedExp(reproMylistPageUseExpValue);
            Repro.setStringUserProfile("マイリストページ利用経験", localStorageManager.getReproMylistPageUsedExp());
        }

        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "マイリスト");
        FirebaseAnalyticsEvent.getInstance()
                .analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_MYLIST, null, null, null, "マイリスト");
    }

    @Override
    protected void initAdapter() {
        ArrayList<String> list = new ArrayList<>();

        list.add(getString(R.string.mylist_tab1));
        list.add(getString(R.string.mylist_tab2));
        list.add(getString(R.string.mylist_tab3));
        list.add(getString(R.string.mylist_tab5));

        // setupWithViewPager builds the tabs from the pager adapter's page titles, so these four
        // strings become the tab texts.
        pagerAdapter = new MyListViewPagerAdapter(getChildFragmentManager(), getContext(), list, "mylist");
        mylist_viewpager.setAdapter(pagerAdapter);
        mylist_tablayout.setupWithViewPager(mylist_viewpager);
        // selectTab must be a valid index among the four tabs added above, 0 to 3, for getTabAt to
        // return a tab.
        TabLayout.Tab tabAt = mylist_tablayout.getTabAt(selectTab);
        tabAt.select();
    }

    @Override
    protected void initView(View view) {
        mylist_tablayout = (TabLayout) view.findViewById(R.id.top_tablayout);
        mylist_tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_blue));
        mylist_change_btn_layout = (RelativeLayout) view.findViewById(R.id.mylist_change_btn_layout);

        mylist_change_btn = (TextView) view.findViewById(R.id.mylist_change_btn);
        mylist_change_btn.setOnClickListener(this);

        // Phones get scrollable tabs shifted 80 pixels to the right; tablets get fixed tabs that
        // share the width evenly.
        if (!isTabletDevice()) {
            mylist_tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            mylist_tablayout.setPadding(80, 0, 0, 0);
        } else {
            mylist_tablayout.setTabMode(TabLayout.MODE_FIXED);
        }

        mylist_tablayout.addOnTabSelectedListener(this);
        mylist_viewpager = (ViewPager) view.findViewById(R.id.top_viewpager);

        myListEditView = (MyListEditView) view.findViewById(R.id.myListEditView);
        myListEditView.setIClickChangeDone(new MyListEditView.IClickChangeDone() {
            @Override
            public void onChangeDone() {
                myListEditView.setVisibility(View.GONE);
            }
        });

        // Cleared before the listener exists so that the first orientation event is handled.
        isOrientationChange = false;

        // In landscape the height value is used as the width, matching what the listener passes
        // for a landscape angle.
        int width = widthFrame;
        if (UIUtil.isLandscape()) {
            width = hightFrame;
        }

        updateUI(width);

        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Events are ignored while UIUtil.isRotationLock reports true or when the angle is
                // unknown.
                if (!UIUtil.isRotationLock(MainTabActivity.mainTabActivity) && orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    // isOrientationChange acts as a one-second gate: the first event relays out
                    // the button, events within the next 1000 ms are dropped, and the posted
                    // Runnable reopens the gate.
                    if (!isOrientationChange) {
                        isOrientationChange = true;
                        if (isPortrait(orientation)) {
                            updateUI(widthFrame);
                        } else {
                            updateUI(hightFrame);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isOrientationChange = false;
                            }
                        }, 1000);
                    }

                }
            }
        };

        // The listener is created on every device but enabled only on tablets; onDestroyView
        // disables it in either case.
        if (UIUtil.isTabletDevice()) {
            orientationEventListener.enable();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // cast
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(true, true);
        }
    }

    private void updateUI(int width) {
        // The edit button is one fifth of the width and sits one fifth in from the left; for a
        // width of 1080 it is 216 pixels wide with a 216-pixel left margin, and 120 pixels high.
        int widthMarginLeft = width / 5;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthMarginLeft, 120);
        layoutParams.setMargins(widthMarginLeft, 0, 0, 0);
        mylist_change_btn.setLayoutParams(layoutParams);

        // The edit view sizes its done button from the same width.
        myListEditView.updateUIDoneBtn(width);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TVerApplication.getChromeCastManager().shiftLayoutForCastMiniController();
    }

    @Override
    public void onDestroyView() {
        // Disabling stops further sensor callbacks into updateUI once the views are torn down;
        // clearing the field makes the null check skip this on a later call.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mylist;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored statically so that other classes can read which my-list tab is current.
        MYLIST_SELECTED_TAB = tab.getPosition();

        TabLayout.Tab getT = tab;
        String getTitle = (String) getT.getText();

        // pageId stays empty when the title matches none of the listed strings, so the events
        // below then carry only their prefixes.
        String pageId = "";

        if (getTitle.equals(getContext().getString(R.string.mylist_tab1))) {
            pageId = getContext().getString(R.string.mylist_tab1);
        } else if (getTitle.equals(getContext().getString(R.string.mylist_tab2))) {
            pageId = getContext().getString(R.string.mylist_tab2);
        } else if (getTitle.equals(getContext().getString(R.string.mylist_tab3))) {
            pageId = getContext().getString(R.string.mylist_tab3);
        } else if (getTitle.equals(getContext().getString(R.string.mylist_tab4))) {
            pageId = getContext().getString(R.string.mylist_tab4);
        } else if (getTitle.equals(getContext().getString(R.string.mylist_tab5))) {
            pageId = getContext().getString(R.string.mylist_tab5);
        }

        // The first tab reports the same screen name as onCreate; every other tab reports a name
        // built from its title.
        if (getTitle.equals(getContext().getString(R.string.mylist_tab1))) {
            Repro.track("【画面】マイリスト");
        } else {
            Repro.track("【画面】" + pageId);
        }
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "メニュー_" + pageId, null, null, "");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // The shared flag in TVerCommonFragment is set before initAdapter replaces the pager
        // adapter and selects selectTab again.
        TVerCommonFragment.MYLIST_REFRESH_FLG = true;
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mylist_change_btn) {
            // The edit list opens only while it is hidden; the onChangeDone callback set in
            // initView hides it again.
            if (myListEditView.getVisibility() == View.GONE) {
                myListEditView.showChangeList();
            }
        }
    }

    private boolean isOrientationChange;

    private OrientationEventListener orientationEventListener;

    /**
     * Angles 70 to 130 and 230 to 290 degrees count as landscape, and -1 counts as not portrait;
     * every other angle is portrait, so 100 gives false while 0 and 180 give true.
     */
    private boolean isPortrait(int orientation) {
        if (orientation >= 230 && orientation <= 290) {
            return false;
        }

        if (orientation >= 70 && orientation <= 130) {
            return false;
        }

        return orientation != -1;
    }

    private int widthFrame;
    private int hightFrame;
}
