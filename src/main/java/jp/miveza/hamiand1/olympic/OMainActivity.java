/*
 * Hosts the Olympic section: a five-item bottom navigator picks which tab fragment fills the
 * content frame, while detail players, search results and the medal screen are added on top
 * through the back stack. The toolbar switches between a main and a back style, and each
 * navigation path (tab change, detail open, back press) resets it to match the fragment that ends
 * up visible. Before a new player screen opens, any player already on top is stopped.
 * Keyword-suggest responses from the data layer feed the toolbar's search list, and a static field
 * exposes the running instance to other classes.
 */
package jp.miveza.hamiand1.olympic;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.suggest.SuggestDataKeywordSearchResponse;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseActivity;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.olympic.customview.CustomNavigation;
import jp.miveza.hamiand1.olympic.customview.NavModel;
import jp.miveza.hamiand1.olympic.customview.ToolBar;
import jp.miveza.hamiand1.olympic.detail_player.LivePlayerDetailFragment;
import jp.miveza.hamiand1.olympic.detail_player.OlympicPlayerDetailFragment;
import jp.miveza.hamiand1.olympic.search.ParentSearchResultFragment;
import jp.miveza.hamiand1.olympic.tab_competition.TabCompetitionOlpFragment;
import jp.miveza.hamiand1.olympic.tab_home.TabHomeOlpFragment;
import jp.miveza.hamiand1.olympic.tab_list_video.TabListVideoFragment;
import jp.miveza.hamiand1.olympic.tab_live.LiveOlpFragment;
import jp.miveza.hamiand1.olympic.tab_live.TabLiveOlpFragment;
import jp.miveza.hamiand1.olympic.tab_medal.TabMedalOlpFragment;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.FragmentUtils;

/**
 * Olympicメイン画面
 */
public class OMainActivity extends AbsBaseActivity implements CustomNavigation.OnNavChangeListener, DataManagerListener {

    private CustomNavigation navigator;
    private ToolBar toolBar;
    private ParentSearchResultFragment parentSearchResultFragment;
    private View shadow;

    private FragmentManager fm;
    /**
     * Container view id used by every fragment transaction here; it is set in initView, so
     * transactions depend on initView having run.
     */
    private int frameId;
    /**
     * Fragment of the current tab, or the medal screen once opened; it is null after choosing
     * TAB_HOME, which closes the activity instead.
     */
    private AbsBaseFragment selectFragment;

    private TabHomeOlpFragment tabHomeOlpFragment;
    private TabCompetitionOlpFragment tabCompetitionOlpFragment;
    private TabLiveOlpFragment tabLiveOlpFragment;
    private TabMedalOlpFragment tabMedalOlpFragment;
    /**
     * Date shared between fragments through setSelectedDate and getSelectedDate; the activity only
     * stores it.
     */
    private Date selectedDate;

    /**
     * Latest created instance, assigned in onCreate so other classes can call into the activity
     * without being handed a reference.
     */
    public static OMainActivity oMainActivity;

    /* tab index */
    public static final int TAB_HOME = 0;
    /**
     * Positions match the order of the NavModel list built in initNav; onChange receives these
     * values from the navigator.
     */
    public static final int TAB_COMPETITION = 1;
    public static final int TAB_GORIN = 2;
    public static final int TAB_LIVE = 3;
    public static final int TAB_LISTVIDEO = 4;
    private String tabName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation(false);
        oMainActivity = this;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_o_main;
    }

    @Override
    protected void initView() {
        fm = getSupportFragmentManager();
        frameId = R.id.content_o;
        navigator = findViewById(R.id.navigator);
        toolBar = findViewById(R.id.ct_toolbar);
        shadow = findViewById(R.id.bottom_shadow);

        toolBar.setOnToolbarListener(mToolbarListener);
        setClickMedal();
        initNav();
    }

    private void setClickMedal() {
        toolBar.setOnClickMedal(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The medal screen opens only while the toolbar reports the medal control as
                // enabled; it is pushed above the current tab, so the toolbar switches to its back
                // style.
                if (toolBar.isEnableMetalClick()) {
                    toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_BACK);
                    selectFragment = TabMedalOlpFragment.newInstance();
                    FragmentUtils.addFragmentToBackStackNotInclusive(fm, selectFragment, frameId);
                }
            }
        });
    }

    /**
     * Init navigation
     */
    private void initNav() {
        // Five entries in tab-index order; the first uses the same drawable twice, the others pass
        // an "_on" drawable and a plain one.
        navigator.addModel(new ArrayList<>(Arrays.asList(new NavModel(R.drawable.menu_1, R.drawable.menu_1, getResources().getString(R.string.olympic_tab_home)),
                new NavModel(R.drawable.menu_2_on, R.drawable.menu_2, getResources().getString(R.string.olympic_tab_competitive)),
                new NavModel(R.drawable.menu_3_on, R.drawable.menu_3, getResources().getString(R.string.olympic_tab_gorin)),
                new NavModel(R.drawable.menu_4_on, R.drawable.menu_4, getResources().getString(R.string.olympic_tab_live)),
                new NavModel(R.drawable.menu_5_on, R.drawable.menu_5, getResources().getString(R.string.olympic_tab_video)))));

        navigator.addOnNavSelected(this);
        // Starts on TAB_GORIN (2), which shows TabHomeOlpFragment; onChange is called directly
        // rather than waiting for a navigator event.
        onChange(2);
    }

    /**
     * Clear all value fragment
     */
    private void clearFragment() {
        // Drops the previous tab's fragment references so only the newly chosen one is held;
        // onChange runs this before picking the new fragment.
        tabHomeOlpFragment = null;
        tabCompetitionOlpFragment = null;
        tabLiveOlpFragment = null;
        tabMedalOlpFragment = null;
        selectFragment = null;

    }

    /**
     * Change fragment
     */
    public void changeFragment() {
        // Tab switches replace the frame's content through FragmentUtils.replaceFragment, unlike
        // detail, medal and search screens, which go through addFragmentToBackStackNotInclusive.
        FragmentUtils.replaceFragment(fm, selectFragment, frameId);
    }

    /**
     * Change navigation item
     *
     * @param position
     */
    @Override
    public void onChange(int position) {
        // The highlight moves even for TAB_HOME, which then closes the activity.
        navigator.setCurrentPosition(position);
        clearFragment();

        switch (position) {
            case TAB_HOME: // 4つ葉

                // Leaving for the app's main screen: the activity finishes, and because
                // selectFragment stays null, no transaction follows.
                finish();

                break;
            case TAB_COMPETITION: // オリンピックアイコン
                tabName = getResources().getString(R.string.olympic_tab_competitive);
                toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_MAIN);

                selectFragment = TabCompetitionOlpFragment.newInstance();
                break;
            case TAB_GORIN: // 5つの輪アイコン
                tabName = getResources().getString(R.string.olympic_tab_gorin);
                toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_MAIN);

                // The five-ring tab is served by TabHomeOlpFragment.
                selectFragment = TabHomeOlpFragment.newInstance();
                break;
            case TAB_LIVE: // 放送中アイコン
                tabName = getResources().getString(R.string.olympic_tab_live);
                toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_MAIN);

                selectFragment = TabLiveOlpFragment.newInstance();
                break;
            case TAB_LISTVIDEO: //　番組アイコン
                tabName = getResources().getString(R.string.olympic_tab_video);
                toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_MAIN);

                selectFragment = TabListVideoFragment.newInstance();

                break;
            default:
                break;
        }

        // Null for TAB_HOME and for unknown positions, in which case the frame is left as it was.
        if (selectFragment != null) {
            changeFragment();
        }
    }

    public int getToolbarHeight() {
        // Returns 0 until the toolbar has been laid out.
        return toolBar.getHeight();
    }

    public void setMedalToolbar(Integer gold, Integer silver, Integer bronze) {
        toolBar.setToolbarMedal(gold, silver, bronze);
    }

    /**
     * 検索システムのキーワードを取得するリスナーイベント
     */
    private ToolBar.OnToolBarListener mToolbarListener = new ToolBar.OnToolBarListener() {
        @Override
        public void openSearch() {
            navigator.setVisibility(View.GONE);
            shadow.setVisibility(View.GONE);
        }

        @Override
        public void closeSearch() {
            navigator.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClickBack() {
            onBackPressed();
        }

        @Override
        public void showResultSearch(String key) {
            toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_BACK);

            // An existing results screen is reused only when the topmost fragment is a results
            // screen; otherwise a new one is pushed and the field is repointed to it. Example:
            // search, open a player, then search again, and the top is the player, so a second
            // results fragment is added above it.
            if (parentSearchResultFragment == null) {
                parentSearchResultFragment = ParentSearchResultFragment.newInstance(key);
                FragmentUtils.addFragmentToBackStackNotInclusive(fm, parentSearchResultFragment, frameId);
            } else {
                List<Fragment> fragmentList = fm.getFragments();
                Fragment lastFragment = fragmentList.get(fragmentList.size() - 1);

                if (lastFragment instanceof ParentSearchResultFragment) {
                    parentSearchResultFragment.reloadData(key);
                } else {
                    parentSearchResultFragment = ParentSearchResultFragment.newInstance(key);
                    FragmentUtils.addFragmentToBackStackNotInclusive(fm, parentSearchResultFragment, frameId);
                }
            }

        }
    };

    /**
     * リクエストからのリターン
     *
     * @param request
     */
    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Only keyword-suggest responses are handled; their suggestions go to the toolbar's search
        // list.
        if (response instanceof SuggestDataKeywordSearchResponse) {
            SuggestDataKeywordSearchResponse keywordSearchResponse = (SuggestDataKeywordSearchResponse) response;
            toolBar.insetSearchListData(keywordSearchResponse.getSuggests());
        }
    }

    public void setViewVideoPortrait(boolean share) {
        // True shows the navigator and toolbar, false hides both.
        if (share) {
            navigator.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.VISIBLE);
        } else {
            navigator.setVisibility(View.GONE);
            toolBar.setVisibility(View.GONE);
        }
    }

    public void setStatusBar(boolean visible) {
        if (!visible) {
            // Below API 16 only the window fullscreen flag is used; newer systems get
            // immersive-sticky flags that hide the status and navigation bars and lay content out
            // behind them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                // Setting just LAYOUT_STABLE clears every hide flag set above, bringing both bars
                // back.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * エラー時に呼び出します。ユーザーのdefaultのエラーを実装したい場合に使用します。
     *
     * @param dataRequest
     */
    @Override
    public void onRequestError(DataRequest dataRequest) {

    }

    /**
     * セッションが切れたときに呼び出されます
     *
     * @param dataRequest
     */
    @Override
    public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {

    }

    /**
     * 動画プレイヤーのfragA　へ遷移する。後で　fragB　へ戻るけど。
     */
    public void gotoDetailVideo(String id) {
        toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_BACK);

        // The player currently on top is stopped before the new one is pushed, because the old
        // player fragment stays attached beneath it.
        stopVideoPlaying();

        OlympicPlayerDetailFragment fragment = OlympicPlayerDetailFragment.newInstance(id, null);

        FragmentUtils.addFragmentToBackStackNotInclusive(fm, fragment, frameId);
    }

    /**
     * 動画プレイヤーのfragA　へ遷移する。後で　fragB　へ戻るけど。
     */
    public void gotoDetailLive(String id, boolean isLiveActive) {
        toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_BACK);

        stopVideoPlaying();

        LivePlayerDetailFragment fragment = LivePlayerDetailFragment.newInstance(id, isLiveActive);

        FragmentUtils.addFragmentToBackStackNotInclusive(fm, fragment, frameId);

    }

    /**
     * 動画プレイヤーを停止する。
     */
    private void stopVideoPlaying() {
        // Only the topmost fragment is checked, or the one below it when the top is Glide's
        // headless request-manager fragment. Example: for [TabLive, LiveDetail, Glide fragment],
        // index 1, the LiveDetail, is stopped.
        List<Fragment> fragmentList = fm.getFragments();
        Fragment lastFragment = fragmentList.get(fragmentList.size() - 1);

        if (lastFragment instanceof LivePlayerDetailFragment) {
            ((LivePlayerDetailFragment) lastFragment).stopPlayVideo();
        } else if (lastFragment instanceof OlympicPlayerDetailFragment) {
            ((OlympicPlayerDetailFragment) lastFragment).stopPlayVideo();
        } else if (lastFragment instanceof SupportRequestManagerFragment) {

            // トップの一つ前を取得
            int parentIndex = fragmentList.size() - 2;

            if (parentIndex >= 0) {

                lastFragment = fragmentList.get(parentIndex);
                if (lastFragment instanceof LivePlayerDetailFragment) {
                    ((LivePlayerDetailFragment) lastFragment).stopPlayVideo();
                } else if (lastFragment instanceof OlympicPlayerDetailFragment) {
                    ((OlympicPlayerDetailFragment) lastFragment).stopPlayVideo();
                }
            }

        }

    }

    /**
     * get tab
     *
     * @return tabName
     */
    public String getTabName() {
        return tabName;
    }

    /**
     * Back　から前の画面に戻る。
     */
    public void backScreen() {
        // Pops one back-stack entry and sets the toolbar to main style directly, unlike
        // onBackPressed, which inspects the fragment beneath.
        fm.popBackStack();
        toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_MAIN);
    }

    /**
     * 子タブの FragmentManagerを取得する。
     */
    private FragmentManager getChildFM() {
        return selectFragment.getChildFragmentManager();
    }

    /**
     * OMainActivityの
     * 単にアプリを閉じて新しい timeline 画面を開くのではなく以前の画面に戻すための実装。
     */
    @Override
    public void onBackPressed() {
        // The scheme lock is reset on every back press, whether or not a fragment is popped.
        SchemeManager.SCHEME_LOCK = "";
        // 子フラグメントを取得する。
        List<Fragment> fragmentList = fm.getFragments();

        //　子が存在する場合
        if (fragmentList.size() > 1 && fm.getBackStackEntryCount() > 0) {

            // popBackStack is queued, so fragmentList still holds the screen being left, and index
            // size-2 is the one about to show.
            fm.popBackStack();

            // 親が最終イメージのステートを変える
            Fragment fragmentTopBackNext = fragmentList.get(fragmentList.size() - 2);

            // When that fragment is not a main tab, the loop scans downward past Glide's
            // request-manager fragments to the first real one and styles the toolbar from it.
            // Example: for [TabLive, Glide fragment, LiveDetail], index 1 is skipped, index 0 is a
            // main tab, and the toolbar becomes main.
            if (!isMainTopFragment(fragmentTopBackNext)) {
                // 親フラグメントを取得する。
                for (int i = fragmentList.size() - 2; i >= 0; i--) {
                    Fragment lastFragment = fragmentList.get(i);
                    if (!(lastFragment instanceof SupportRequestManagerFragment)) {

                        if (isMainTopFragment(lastFragment)) {
                            toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_MAIN);
                        } else {
                            toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_BACK);
                        }
                        break;
                    }
                }
            } else {
                toolBar.setToolbarType(ToolBar.ToolbarType.TOOLBAR_MAIN);
            }

        }
        // 子が存在しない場合
        else {
            // With a single fragment or an empty back stack, the superclass handling runs.
            super.onBackPressed();
        }

    }

    /**
     * Main tab screens, which get the main toolbar; the medal screen is not among them, so
     * returning to it keeps the back style.
     */
    private boolean isMainTopFragment(Fragment fragment) {
        return fragment instanceof TabHomeOlpFragment
                || fragment instanceof TabListVideoFragment
                || fragment instanceof TabCompetitionOlpFragment
                || fragment instanceof TabLiveOlpFragment
                || fragment instanceof LiveOlpFragment;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reapplies the orientation setting from onCreate each time the activity returns from
        // being stopped.
        setScreenOrientation(false);
    }

    public void setSelectedDate(Date date) {
        selectedDate = date;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

}
