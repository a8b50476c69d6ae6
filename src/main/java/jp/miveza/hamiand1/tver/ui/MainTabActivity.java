/*
 * Hosts the app's bottom navigation bar and swaps one root fragment per tab into a single content
 * container. `selectFragment` is the currently shown root, and every back, deep-link and
 * page-change handler works through its child fragment manager. Requests for home tabs, search
 * suggestions, my-list and episode detail are sent through data managers that report to this
 * activity, and `onRequestFinish` sends each result to the view or tab that needs it, based on the
 * response type. The activity also shows a questionnaire dialog after enough plays and sends the
 * answers through Integralcore. When the app starts or returns to the home screen, it fetches
 * Firebase Remote Config and may show an advertisement dialog, filtered by the stored prefecture,
 * gender and age group.
 */
package jp.miveza.hamiand1.tver.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import biz.appvisor.push.android.sdk.AppVisorPush;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.episode.EpisodeDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.episode.EpisodeDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.suggest.SuggestDataKeywordSearchRequest;
import jp.co.calsazo.tver.basis.data.api.v4.suggest.SuggestDataKeywordSearchResponse;
import jp.co.calsazo.tver.basis.data.api.v4.suggest.SuggestDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.renrevia.integralcore.Integralcore;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseActivity;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.listener.SearchViewPagerListener;
import jp.miveza.hamiand1.receiver.NetWorkChangeBroadcastReceiver;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.bean.MyListEditData;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.masthead.AdvertisementFragment;
import jp.miveza.hamiand1.tver.ui.masthead.AdvertisementInformation;
import jp.miveza.hamiand1.tver.ui.mylist.TVerMyListFragment;
import jp.miveza.hamiand1.tver.ui.mylist.TVerMyListRootFragment;
import jp.miveza.hamiand1.tver.ui.push.PushOneService;
import jp.miveza.hamiand1.tver.ui.quicksearch.TVerQuickSearchFragment;
import jp.miveza.hamiand1.tver.ui.search.TVerSearchRootFragment;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingRootFragment;
import jp.miveza.hamiand1.tver.ui.top.Common.TVerCommonFragment;
import jp.miveza.hamiand1.tver.ui.top.TVerTopFragment;
import jp.miveza.hamiand1.tver.ui.top.TVerTopRootFragment;
import jp.miveza.hamiand1.tver.ui.top.simul.TVerSimulTopFragment;
import jp.miveza.hamiand1.tver.ui.tutorial.QuestionFragmentDialog;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.tver.ui.tvprogram.fragment.TVerProgramRootFragment;
import jp.miveza.hamiand1.util.QuestionHelper;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.MyListEditView;
import jp.miveza.hamiand1.widget.TverSearchBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so that fragments, data managers, the questionnaire
 * dialog and the search pager can call back into this single activity instead of into each other.
 */
public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener,
        DataManagerListener, OnLikeStatusListener,
        QuestionFragmentDialog.QuestionResultListener, SearchViewPagerListener {

    private static final String TAG = "MainTabActivity";

    /**
     * Index of the program tab. The other tabs use literal indices in `selectNavigation`: 1 is
     * my-list, 2 is home, 3 is search and 4 is setting, and `currTab` holds one of these values.
     */
    private static final int TAB_INDEX_TV_PROGRAM = 0;

    // Names of the page guide popups
    private static final String MYLIST_PAGE_GUIDE_POPUP_NAME = "mylist_tab";
    /**
     * Each name is saved once its guide image has been shown, so `selectNavigation` shows the
     * guide only the first time that tab is chosen on this install.
     */
    private static final String SEARCH_PAGE_GUIDE_POPUP_NAME = "search_tab";
    //widgets
    LinearLayout navigation;
    View bottom_shadow;
    TextView nav_marker_txt;
    TextView nav_mylist_txt;
    TextView nav_home_txt;
    TextView nav_search_txt;
    TextView nav_setting_txt;
    ImageView nav_marker_image;
    ImageView nav_mylist_image;
    ImageView nav_home_image;
    ImageView nav_search_image;
    ImageView nav_setting_image;
    ImageView nav_search_triangle;
    ImageView guide_image;
    //Flag aid
    public int currTab = -1;
    /**
     * Id of the container view that every tab root replaces, set in `initView` before the first
     * navigation.
     */
    public int frameId = 0;
    /**
     * -1 means no delete is pending. `remove` sets it, and the next `MyListDataResponse` uses it
     * to drop that row, then resets it.
     */
    public int removePosition = -1;
    /**
     * Pager page last reported by `positionOffset`. `showTrangle` keeps the triangle hidden while
     * this is 1.
     */
    public int currentPostion = 0;
    //container fragment of the tab
    AbsBaseFragment tableFragment;
    AbsBaseFragment mylistFragment;
    /**
     * The root fragment now in the container. `getChildFM`, `onBackPressed`, `onPageChanged` and
     * `isTopViewShown` dereference it, so it must be set before any of them runs, which `initView`
     * does through `toHome`.
     */
    AbsBaseFragment selectFragment;
    AbsBaseFragment topFragment;
    AbsBaseFragment searchFragment;
    AbsBaseFragment settingFragment;
    FragmentManager fm;
    /**
     * Initial my-list sub-tab passed to `TVerMyListRootFragment`. Deep-link tags set it to 3 or 4
     * just before navigating, and `onNavigation` resets it to 0 after use.
     */
    private int mylistSelectTab = 0;
    /**
     * Initial home sub-tab, 2 by default. The `search_to_home_olympic` tag sets it to 3; it goes
     * back to 2 on each home navigation, and `jumpToDefaultPage` selects the tab at this index.
     */
    private int topSelectTab = 2;
    private SuggestDataManager suggestDataManager;
    private HomeDataManager homeDataManager;
    /**
     * Fragment last pushed by `onPageChanged`, cleared at the start of every page change.
     */
    AbsBaseFragment currentChildFragment;
    /**
     * Set by `checkUrl`; the next `onPageChanged` consumes it and delays showing the pushed
     * fragment by 1000 ms.
     */
    private boolean isFromScheme = false;
    private MyBroadcastReceiver myListBroadcastReceiver;
    private HasNewBroadcastReceiver hasNewBroadcastReceiver;
    /**
     * The last search bar and my-list view that asked for data; `onRequestFinish` delivers
     * suggestion and my-list results to these stored views.
     */
    TverSearchBar tverSearchBar;
    MyListEditView myListEditView;
    private MyListDataManager myListDataManager;
    /**
     * Static handle to the running instance, set in `onCreate` and cleared in `onDestroy`.
     */
    public static Activity mainTabActivity;
    public static Boolean MYLIST_REFRESH_STATUS = false;
    /**
     * Written by `HasNewBroadcastReceiver` and read by `resetNavigation` to pick the highlighted
     * my-list icon, so the highlight survives later tab changes.
     */
    public static Boolean MYLIST_HAS_NEW = false;
    /**
     * Used both as the broadcast action and as the boolean extra key that carries the flag.
     */
    public static String BC_MYLIST_HAS_NEW = "mylist_has_new";
    /**
     * Home tab definitions from the last `HomeDataGetResponse`. It stays null until that response
     * arrives, and `getHomeTabIndex` iterates it.
     */
    public List<Tab> tabList;

    /**
     * Only one of these two is set, depending on which path `initNetWorkChangeReceiver` takes.
     * `onDestroy` unregisters whichever is non-null.
     */
    private NetWorkChangeBroadcastReceiver netWorkChangeBroadcastReceiver;
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected int setLayout() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(null);
        // Marks a cold start so that the first `onResume` loads advertisement info once and then
        // clears the flag.
        mIsStartApp = true;
        // Each data manager registers this activity as listener, so all of their responses arrive
        // at `onRequestFinish`, which tells them apart by response type.
        suggestDataManager = new SuggestDataManager(getApplicationContext());
        suggestDataManager.addDataManagerListener(this);

        myListDataManager = new MyListDataManager(getApplicationContext());
        myListDataManager.addDataManagerListener(this);

        homeDataManager = new HomeDataManager(getApplicationContext());
        homeDataManager.addDataManagerListener(this);

        // Requests the home tab list early. The list is stored in `tabList` when the response
        // arrives, and the home root's tabs are built then if it is showing.
        getHomeData();

        // Deep-link handling is posted 100 ms later on the main looper, so it runs after
        // `onCreate` has returned rather than during creation.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //checkUrl from scheme
                checkUrlFromIntent(getIntent());
            }
        }, 100);

        // Starts or stops the push service according to the push receive setting.
        checkNotification();

        TverSearchBar.resetSearchedFlg();
        mainTabActivity = this;

        String versionName = Utils.getVersionName(this);
        // True on the first run and after every app update, because the stored version name
        // differs from the installed one.
        if (!TverPreference.getVersionName().equals(versionName)) {
            // versionName changed.
            if (!SettingLocalStorageManager.getInstance(getApplicationContext()).getIsFirstLaunch()) {
                // 2nd ~ from update to new version
                TverPreference.setVideoPlayCount(5);
            }
            // Storing the current version makes this block run once per version.
            TverPreference.saveVersionName(versionName);
        }
        // Cleared after the version check, so the check above sees a first launch only on the very
        // first run.
        SettingLocalStorageManager.getInstance(getApplicationContext()).saveIsFirstLaunch(false);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (Utils.isShowTutorial) {
            checkIntegralcore();
        } else {
            checkIntegralcore();
        }
    }

    /**
     * Offers the questionnaire once at least 5 plays are counted and no answer has been accepted.
     * It then copies previously saved answers into the shared DTO, but only when the birth date,
     * post code and gender are all present. For example, an empty saved date skips the copy.
     */
    private void checkIntegralcore() {
        if (TverPreference.getVideoPlayCount() >= 5 && !TverPreference.getIntegralcoreWatchStatus()) {
            showIntegralcoreDialog();
        }

        // fill questionnaireDto once the user has input all information
        if (!TverPreference.getQuesDate().equals("") && !TverPreference.getQuesPost().equals("") && TverPreference.getQuesSex() != -1) {
            if (TVerApplication.questionnaireDto != null) {
                TVerApplication.questionnaireDto.birthYyyymm01 = TverPreference.getQuesDate();
                TVerApplication.questionnaireDto.postCode = TverPreference.getQuesPost();
                TVerApplication.questionnaireDto.genderCode = TverPreference.getQuesSex();
                TVerApplication.questionnaireDto.iuid = TverPreference.getIuid();
            }
        }
    }

    /**
     * Reuses one dialog instance. The `isAdded` check and the tag lookup stop repeated calls from
     * adding a second copy, and `commitAllowingStateLoss` lets the add run even after state has
     * been saved, where `commit()` would throw.
     */
    private void showIntegralcoreDialog() {
        if (questionFragment == null) {
            questionFragment = QuestionFragmentDialog.newInstance();
        }

        FragmentManager manager = getSupportFragmentManager();
        //Add Fragment, duplicate TAG should be avoided
        simpleName = questionFragment.getClass().getSimpleName();

        if (!questionFragment.isAdded() && manager.findFragmentByTag(simpleName) == null) {
            questionFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(questionFragment, simpleName);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResult(String dataOfBirth, int gender, String postCode, String prefCode) {
        QuestionHelper.saveData(dataOfBirth, postCode, gender, prefCode);
        if (TVerApplication.questionnaireDto == null)
            return;
        QuestionnaireDto mQuestionnaireDto = TVerApplication.questionnaireDto;

        mQuestionnaireDto.birthYyyymm01 = dataOfBirth;
        mQuestionnaireDto.postCode = postCode;
        mQuestionnaireDto.genderCode = gender;
        mQuestionnaireDto.iuid = TverPreference.getIuid();
        // The location names, codes and site name are set to null, so the DTO sent carries the
        // post code but none of these values.
        mQuestionnaireDto.prefName = null;
        mQuestionnaireDto.prefCode = null;
        mQuestionnaireDto.cityCode = null;
        mQuestionnaireDto.cityName = null;
        mQuestionnaireDto.siteName = null;

        sendQuestionnaire(mQuestionnaireDto);
    }

    private void sendQuestionnaire(final QuestionnaireDto questionnaireDto) {
        // The callback receives the server's reply DTO, and its status code decides what happens
        // to the dialog.
        Integralcore.sendQuestionnaireDto(this, questionnaireDto, new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
            @Override
            public QuestionnaireDto apply(QuestionnaireDto referQuestionnaire) {
                // `statusCode` is boxed, so it is checked for null before the comparison unboxes
                // it.
                if (referQuestionnaire != null && referQuestionnaire.statusCode != null && referQuestionnaire.statusCode == 200) {
                    // On 200, pending local answers are cleared and the values returned by the
                    // server are stored. `fillAdServerURL` and `checkTEADConditions` later read
                    // these stored values to target ads.
                    QuestionHelper.clearData();
                    SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());

                    settingLocalStorageManager.saveQuestionnaireBirth(referQuestionnaire.birthYyyymm01);
                    settingLocalStorageManager.saveQuestionnairePostCode(referQuestionnaire.postCode);
                    settingLocalStorageManager.saveQuestionnairePrefCode(referQuestionnaire.prefCode);
                    settingLocalStorageManager.saveQuestionnaireCityCode(referQuestionnaire.cityCode);
                    settingLocalStorageManager.saveQuestionnaireGenderCode(referQuestionnaire.genderCode);
                    settingLocalStorageManager.saveQuestionnaireIuid(referQuestionnaire.iuid);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            questionFragment.dismiss();
                        }
                    });
                    // Marks the questionnaire as completed, so `checkIntegralcore` stops showing
                    // it.
                    TverPreference.saveIntegralcoreWatchStatus(true);
                } else if (referQuestionnaire != null && referQuestionnaire.statusCode != null && referQuestionnaire.statusCode == 400) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // Only the first error entry is examined: a `birthYyyymm01` error
                            // shows the birth message, and any other error shows the second
                            // message.
                            if (referQuestionnaire.errors.get(0).get("name").equals("birthYyyymm01")) {
                                ((QuestionFragmentDialog)questionFragment).setErrorMessageUI(getString(R.string.ques_birth_error));
                            } else {
                                ((QuestionFragmentDialog)questionFragment).setErrorMessageUI(getString(R.string.ques_email_error));
                            }
                        }
                    });
                } else {
                    // Any other outcome closes the dialog without marking completion, so
                    // `checkIntegralcore` can offer it again on a later launch.
                    questionFragment.dismiss();
                }
                return null;
            }
        });
    }

    @Override
    protected void initView() {
        // Views are looked up inside `navigation` where they belong to the bar; the shadow and
        // guide image are looked up in the whole layout.
        fm = getSupportFragmentManager();
        frameId = R.id.content;
        bottom_shadow = findViewById(R.id.bottom_shadow);
        navigation = (LinearLayout) findViewById(R.id.navigation);
        nav_marker_image = (ImageView) navigation.findViewById(R.id.nav_marker_image);
        nav_mylist_image = (ImageView) navigation.findViewById(R.id.nav_mylist_image);
        nav_home_image = (ImageView) navigation.findViewById(R.id.nav_home_image);
        nav_search_image = (ImageView) navigation.findViewById(R.id.nav_search_image);
        nav_setting_image = (ImageView) navigation.findViewById(R.id.nav_setting_image);
        nav_search_triangle = (ImageView) navigation.findViewById(R.id.nav_search_triangle);
        guide_image = (ImageView) findViewById(R.id.first_run_show_img);
        nav_marker_txt = (TextView) navigation.findViewById(R.id.nav_marker_txt);
        nav_mylist_txt = (TextView) navigation.findViewById(R.id.nav_mylist_txt);
        nav_home_txt = (TextView) navigation.findViewById(R.id.nav_home_txt);
        nav_search_txt = (TextView) navigation.findViewById(R.id.nav_search_txt);
        nav_setting_txt = (TextView) navigation.findViewById(R.id.nav_setting_txt);

        // Both receivers are registered here and unregistered in `onDestroy` without a null check,
        // so `initView` must run before the activity is destroyed.
        initMyListBroadcastReceiver();
        initMyListHasNewBR();
        initNetWorkChangeReceiver();

        // Opens the home tab first, which sets `selectFragment` for every handler that
        // dereferences it.
        toHome();
    }

    /**
     * Switches tabs by passing the home bar item to `onNavigation`, the same path a tap takes.
     */
    public void toHome() {
        onNavigation(findViewById(R.id.nav_home));
    }

    @Override
    protected void onDestroy() {
        //Unregister broadcast receivers
        unregisterReceiver(myListBroadcastReceiver);
        unregisterReceiver(hasNewBroadcastReceiver);
        if (netWorkChangeBroadcastReceiver != null) {
            unregisterReceiver(netWorkChangeBroadcastReceiver);
        }
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            // Nulled so the callback is not unregistered twice.
            networkCallback = null;
        }
        // Dropping the fragment references and the static handle keeps the static field from
        // pointing at a destroyed activity.
        currentChildFragment = null;
        tableFragment = null;
        mylistFragment = null;
        topFragment = null;
        searchFragment = null;
        settingFragment = null;
        mainTabActivity = null;
        super.onDestroy();
    }

    /**
     * 初始化 MyList Broadcast Receiver
     */
    private void initMyListBroadcastReceiver() {
        // Listens for the login-status action. `RECEIVER_NOT_EXPORTED` limits delivery to
        // broadcasts sent from this app.
        myListBroadcastReceiver = new MyBroadcastReceiver();
        //创建广播的过滤器
        IntentFilter intentFilter = new IntentFilter();
        //使用广播的过滤器定义一种 action
        intentFilter.addAction("jp.co.zenneno.videoplayerlib.intent.action.login_status");
        //动态注册这个接收器
        ContextCompat.registerReceiver(this, myListBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Registers for the has-new broadcast. The same constant serves as both the action and the
     * extra key.
     */
    private void initMyListHasNewBR() {
        hasNewBroadcastReceiver = new HasNewBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BC_MYLIST_HAS_NEW);
        ContextCompat.registerReceiver(this, hasNewBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onClick(View v) {
        // A tap on the guide overlay, shown by `selectNavigation`, hides it again.
        if (v.getId() == R.id.first_run_show_img) {
            guide_image.setVisibility(View.GONE);
        }
    }

    public void onNavigation(View view) {
        // reset fragment
        clearFragment();
        //reset Navigation status
        resetNavigation();
        //reset search bar
        TverSearchBar.resetSearchedFlg();
        //has been selected,pop up current fragment from stack.
        recreateCurrentNavigation();
        // The shadow is shown by default; the program and search tabs hide it in their cases
        // below.
        showShadow();
        //Tab select and show corresponding icon
        switch (view.getId()) {
            case R.id.nav_marker:
                hintShadow();
                if (tableFragment == null) {
                    tableFragment = TVerProgramRootFragment.newInstance();
                } else if (selectFragment == tableFragment) {
                    if (tableFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                        tableFragment.getChildFragmentManager().popBackStack();
                    }
                }

                selectFragment = tableFragment;
                selectNavigation(TAB_INDEX_TV_PROGRAM);
                break;
            case R.id.nav_mylist:
                selectNavigation(1);
                // The pending sub-tab is used once and then reset to 0, so later taps open the
                // first my-list tab.
                mylistFragment = TVerMyListRootFragment.newInstance(mylistSelectTab);
                selectFragment = mylistFragment;
                mylistSelectTab = 0;
                TVerCommonFragment.MYLIST_REFRESH_FLG = true;

                break;
            case R.id.nav_home:
                // Same one-shot pattern for home: the pending index goes into the new root and is
                // then reset to the default 2.
                topFragment = TVerTopRootFragment.newInstance(topSelectTab);
                selectFragment = topFragment;
                topSelectTab = 2;
                selectNavigation(2);
                // Logs an analytics event for selecting the home tab.
                GoogleAnalyticsEvent.getInstance().analyticsEvent(this, "メニュー_ホーム", "", "");
                break;
            case R.id.nav_search:
                // 0 marks a normal search-tab tap; the lineup deep link passes 1 instead.
                justSearch(0);
                break;
            case R.id.nav_setting:
                settingFragment = TVerSettingRootFragment.newInstance();
                selectFragment = settingFragment;
                selectNavigation(4);
                break;
        }
        changeFragment();
    }

    /**
     * Replaces the container content with `selectFragment` through `FragmentUtils`. Only when the
     * new root reports `isAdded` afterwards are the quick search and default page reset, because
     * both steps look up its child fragments.
     */
    private void changeFragment() {
        //Replace with the selected Fragment
        FragmentUtils.replaceFragment(fm, selectFragment, frameId);
        if (selectFragment.isAdded()) {
            resetQuickSearch();
            jumpToDefaultPage();
        }
    }

    /**
     * Builds the search root from the search conditions saved in local storage, which `checkUrl`
     * writes from deep links, and highlights tab 3. It does not swap fragments itself, so callers
     * must call `changeFragment` afterwards.
     */
    private void justSearch(int isFromLineUp) {
        hintShadow();

        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());
        String searchServiceCondition = settingLocalStorageManager.getSearchServiceCondition();
        String searchGenreCondition = settingLocalStorageManager.getSearchGenreCondition();
        String searchDateCondition = settingLocalStorageManager.getSearchDateCondition();

        searchFragment = TVerSearchRootFragment.newInstance(searchServiceCondition, searchGenreCondition, searchDateCondition, isFromLineUp);
        selectFragment = searchFragment;
        selectNavigation(3);
    }

    //Hide the shadow layout
    private void hintShadow() {
        bottom_shadow.setVisibility(View.GONE);
    }

    //Show the shadow layout
    private void showShadow() {
        bottom_shadow.setVisibility(View.VISIBLE);
    }


    // Drop the references to the tab fragments
    private void clearFragment() {
        tableFragment = null;
        mylistFragment = null;
        topFragment = null;
        searchFragment = null;
        settingFragment = null;
        selectFragment = null;
    }

    /**
     * After a back pop, refreshes the fragment that `FragmentUtils.getSecondTopFragment` returns
     * and re-decides the bottom bar visibility for it.
     */
    private void isRefreshFragment(FragmentManager childFM) {
        AbsBaseFragment currentFragment = FragmentUtils.getSecondTopFragment(childFM);
        if (currentFragment != null) {
            isSimulFragment(currentFragment, null);
            currentFragment.refreshSearchList();
            currentFragment.refreshFragment();
        }
    }

    /**
     * Hides the bottom navigation when either the incoming or the current fragment is a
     * `TVerSimulTopFragment`, and shows it otherwise. From back handling the next fragment is
     * null, so only the current one decides.
     */
    private void isSimulFragment(AbsBaseFragment currentFragment, AbsBaseFragment nextFragment) {
        if (currentFragment != null) {
            FragmentActivity activity = currentFragment.getActivity();
            if (activity instanceof MainTabActivity) {
                if (nextFragment instanceof TVerSimulTopFragment) {
                    ((MainTabActivity) activity).setNavigationVisibility(View.GONE);
                } else if (currentFragment instanceof TVerSimulTopFragment) {
                    ((MainTabActivity) activity).setNavigationVisibility(View.GONE);
                } else {
                    ((MainTabActivity) activity).setNavigationVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void jumpToDefaultPage() {
        // Finds the tab's inner fragment by its class simple name as tag and dereferences it
        // directly, so that child must already be attached. Home selects the tab at
        // `topSelectTab`; my-list always selects tab 0.
        if (selectFragment instanceof TVerTopRootFragment) {
            TVerTopFragment topFragment = (TVerTopFragment)(selectFragment.getChildFragmentManager().findFragmentByTag(TVerTopFragment.class.getSimpleName()));
            topFragment.top_tablayout.getTabAt(topSelectTab).select();
            topFragment.refreshFragment();
        } else if (selectFragment instanceof TVerMyListRootFragment) {
            TVerMyListFragment myListFragment = (TVerMyListFragment)(selectFragment.getChildFragmentManager().findFragmentByTag(TVerMyListFragment.class.getSimpleName()));
            myListFragment.mylist_tablayout.getTabAt(0).select();
            myListFragment.refreshFragment();

        }
    }

    /**
     * Sends a back press to the top child of the newly shown root and ignores whether it handled
     * it.
     */
    private void resetQuickSearch() {
        AbsBaseFragment topFragment = FragmentUtils.getTopFragment(getChildFM());
        if (topFragment != null) {
            topFragment.onBackPress();
        }
    }

    /**
     * Back handling in three steps. First the top child may consume the press. If it does not, one
     * child entry is popped when the tab stack holds more than one; otherwise the default handling
     * runs. For example, a count of 2 pops to 1, and the triangle returns only on the search tab.
     */
    @Override
    public void onBackPressed() {
        // Clears the scheme lock on every back press.
        SchemeManager.SCHEME_LOCK = "";
        FragmentManager childFM = getChildFM();
        AbsBaseFragment currentFragment = FragmentUtils.getTopFragment(childFM);
        // The empty branch means the child fragment consumed the back press.
        if (currentFragment != null && currentFragment.onBackPress()) {
        } else {
            int count = FragmentUtils.getChildFragmentCount(childFM, selectFragment);
            if (count > 1) {
                childFM.popBackStack();
                count -= 1;
                isShowTrangle(count);
                isRefreshFragment(childFM);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Asks `SchemeManager` for the page mapped to `what`. A null page object means a tab switch
     * chosen by its tag, a fragment is pushed into the current tab root, and an `Intent` is
     * started. The keyboard is then closed and the triangle hidden in every case except an unknown
     * key, which returns early.
     */
    @Override
    public void onPageChanged(String what, Fragment currentFragment) {
        currentChildFragment = null;
        SchemeManager.SCHEME_LOCK = "";

        SchemeManager.PageInfo nextPageInfo = SchemeManager.getInstance().getNextPage(what);
        if (nextPageInfo == null) {
            return;
        }
        Object object = nextPageInfo.getPageObject();
        if (object == null) {
            TVerCommonFragment.MYLIST_REFRESH_FLG = true;

            String tag = nextPageInfo.getTag();

            // Looked up on the current root for every tag, but dereferenced only in the `top_*`
            // branches, which expect the home root to be showing.
            TVerTopFragment topFragment = (TVerTopFragment) selectFragment.getChildFragmentManager().findFragmentByTag(TVerTopFragment.class.getSimpleName());
            if ("top_soon".equals(tag)) {
                // `getHomeTabIndex` maps an href to its tab position; an href that is not in
                // `tabList` falls back to position 0.
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/soon")).select();
            } else if ("top_ranking".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/ranking")).select();
            } else if ("top_home".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/")).select();
            } else if ("top_olympic".equals(tag)) {
                // The Olympic tab is selected only when its title is among the current home tab
                // titles.
                if (topFragment.titles.contains(getString(R.string.tab_gorin))) {
                    topFragment.top_tablayout.getTabAt(getHomeTabIndex("/l")).select();
                }
            } else if ("top_drama".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/drama")).select();
            } else if ("top_variety".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/variety")).select();
            } else if ("top_documentary".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/documentary")).select();
            } else if ("top_anime".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/anime")).select();
            } else if ("top_sport".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/sport")).select();
            } else if ("top_other".equals(tag)) {
                topFragment.top_tablayout.getTabAt(getHomeTabIndex("/other")).select();
            } else if ("mylist".equals(tag)) {
                onNavigation(findViewById(R.id.nav_mylist));
            } else if ("mylist_recommend".equals(tag)) {
                // Each my-list tag stores its sub-tab index before the navigation reads it:
                // recommend is 4 and topic is 3.
                mylistSelectTab = 4;
                onNavigation(findViewById(R.id.nav_mylist));
            } else if ("mylist_topic".equals(tag)) {
                mylistSelectTab = 3;
                onNavigation(findViewById(R.id.nav_mylist));
            } else if ("search_to_home_olympic".equals(tag)) {
                // Sets home sub-tab 3 before navigating home.
                topSelectTab = 3;
                onNavigation(findViewById(R.id.nav_home));
            }
        } else if (object instanceof AbsBaseFragment) {
            AbsBaseFragment currentPageFragment = selectFragment;
            AbsBaseFragment inPageFragment = (AbsBaseFragment) nextPageInfo.getPageObject();
            // Pushing a quick-search fragment also raises the my-list refresh flag.
            if (inPageFragment instanceof TVerQuickSearchFragment) {
                TVerCommonFragment.MYLIST_REFRESH_FLG = true;
            }

            // A page reached from a deep link is shown 1000 ms later; the flag is cleared, so only
            // the first page change after `checkUrl` is delayed.
            if (isFromScheme) {
                isFromScheme = false;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageFragment.showFragment(inPageFragment);
                    }
                }, 1000);
            } else {
                currentPageFragment.showFragment(inPageFragment);
            }
            // Adjusts the bottom bar at once, even when the fragment itself is shown after the
            // delay.
            isSimulFragment(currentPageFragment, inPageFragment);
            currentChildFragment = inPageFragment;
        } else if (object instanceof Intent) {
            int requestCode = nextPageInfo.getRequestCode();
            // Only intents without a positive request code are started here; others are not
            // launched by this method.
            if (requestCode <= 0) {
                startActivity((Intent) object);
            }
        }
        closeKeyboard();
        showTrangle(false);
    }

    private boolean isHome(String what) {
        boolean is3Home = what.isEmpty();
        return is3Home;
    }

    /**
     * Returns the position of the first tab whose href equals `what`, or 0 when none matches. For
     * example, hrefs `["/", "/ranking", "/soon"]` with `"/soon"` give 2. It iterates `tabList`,
     * which is filled only after the home response.
     */
    private int getHomeTabIndex(String what) {
        int index = 0;
        for (int i = 0; i < tabList.size(); i++) {
            if (what.equals(tabList.get(i).getHref())) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared here and set in `onPause`, so `isTopViewShown` reports false while paused.
        isPaused = false;
        // In case that ReviewRequestActivity launch after user back from VideoPlayerActivity
        if (TVerApplication.isBackFromPlayer) {
            // After playback, the store-rating screen opens once. The shown flag is saved before
            // starting it, so the next return from the player skips it.
            if (SettingLocalStorageManager.getInstance(getApplicationContext()).isNeedShowStoreRateDialog()) {
                SettingLocalStorageManager.getInstance(getApplicationContext()).saveIsShownStoreRateDialog(true);
                startActivity(new Intent(this, ReviewRequestActivity.class));
            }
            TVerApplication.isBackFromPlayer = false;
        }

        // check whether the Intent comes from an on-air alert push
        checkIntent(getIntent());

        // The ad is never loaded over a visible questionnaire dialog.
        boolean isQuestionDialogShown = (questionFragment != null && questionFragment.getDialog() != null && questionFragment.getDialog().isShowing()
                && !questionFragment.isRemoving());
        if (!isQuestionDialogShown) {
            if (mIsStartApp || TVerApplication.sInstance.appBackToHomeFromBackground) {
                // Returning from the browser clears only the browser flag and leaves the start and
                // background flags set, so the ad check runs on a later resume instead.
                if (!TVerApplication.isBackFromBrowser) {
                    mIsStartApp = false;
                    TVerApplication.sInstance.appBackToHomeFromBackground = false;
                    loadAdvertisementInfo();
                } else {
                    TVerApplication.isBackFromBrowser = false;
                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes `isTopViewShown` false, which also stops an ad from being shown while the activity
        // is in the background.
        isPaused = true;

        // A showing ad is closed and dropped; `onResume` may load a new one.
        if (mAdvertisementFragment != null) {
            mAdvertisementFragment.dismissAd();
            mAdvertisementFragment = null;
        }

    }

    /**
     * handle currently selected tab color change
     *
     * @param tab index of the selected tab
     */
    private void selectNavigation(int tab) {
        // Clears every tab's highlight first, then highlights only the chosen one. `currTab` is
        // set before the switch because `showTrangle(true)` in the search case reads it.
        SettingLocalStorageManager storageManager = SettingLocalStorageManager.getInstance(getApplicationContext());

        resetNavigation();
        currTab = tab;
        switch (tab) {
            case TAB_INDEX_TV_PROGRAM:
                nav_marker_image.setImageResource(R.drawable.tabbar_program_selected);
                nav_marker_txt.setTextColor(getResources().getColor(R.color.tab_enabled_common_color));
                break;
            case 1:
                nav_mylist_image.setImageResource(R.drawable.tabbar_mylist_selected);
                nav_mylist_txt.setTextColor(getResources().getColor(R.color.tab_enabled_common_color));

                // The my-list guide appears only until its name has been saved once.
                if (!storageManager.checkPageGuidePopupWatched(MYLIST_PAGE_GUIDE_POPUP_NAME)) {
                    guide_image.setVisibility(View.VISIBLE);
                    guide_image.setImageResource(R.drawable.guide2);
                    storageManager.saveWatchedPageGuidePopup(MYLIST_PAGE_GUIDE_POPUP_NAME);
                }
                break;
            case 2:
                nav_home_image.setImageResource(R.drawable.tabbar_home_selected);
                nav_home_txt.setTextColor(getResources().getColor(R.color.tab_enabled_common_color));
                break;
            case 3:
                nav_search_image.setImageResource(R.drawable.tabbar_search_selected);
                nav_search_txt.setTextColor(getResources().getColor(R.color.tab_enabled_common_color));

                // Same once-only guide for search; it is marked as watched before the image is
                // shown.
                if (!storageManager.checkPageGuidePopupWatched(SEARCH_PAGE_GUIDE_POPUP_NAME)) {
                    storageManager.saveWatchedPageGuidePopup(SEARCH_PAGE_GUIDE_POPUP_NAME);
                    guide_image.setVisibility(View.VISIBLE);
                    guide_image.setImageResource(R.drawable.guide1);
                }

                // Shows the triangle, because `currTab` is now 3 and `showTrangle` checks it.
                showTrangle(true);
                break;
            case 4:
                nav_setting_image.setImageResource(R.drawable.tabbar_setting_selected);
                nav_setting_txt.setTextColor(getResources().getColor(R.color.tab_enabled_common_color));
                break;
        }
    }

    /**
     * Some fragments stored in fragment manager for the same tab, moving to it will pop all of them up of the stack.
     *
     * @return whether the child back stack still has entries
     */
    public boolean recreateCurrentNavigation() {
        // Pops the whole child back stack of the my-list, home, search or setting root. It returns
        // false when no root is selected or added, otherwise whether the child manager still
        // reports entries.
        SchemeManager.SCHEME_LOCK = "";
        int count = 0;
        if (selectFragment != null && selectFragment.isAdded()) {
            if (selectFragment instanceof TVerMyListRootFragment) {
                selectFragment.getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (selectFragment instanceof TVerTopRootFragment) {
                selectFragment.getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (selectFragment instanceof TVerSearchRootFragment) {
                selectFragment.getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (selectFragment instanceof TVerSettingRootFragment) {
                selectFragment.getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            count = selectFragment != null && selectFragment.getChildFragmentManager() != null ? selectFragment.getChildFragmentManager().getBackStackEntryCount() : 0;
        }
        return count != 0;
    }

    /**
     * Reset icon color of the tab navigation
     */
    private void resetNavigation() {
        // Every icon is set to its normal state, except my-list and setting, which use highlight
        // icons while `MYLIST_HAS_NEW` or `TVerApplication.isNew` is set.
        nav_marker_image.setImageResource(R.drawable.tabbar_program_normal);
        nav_marker_txt.setTextColor(getResources().getColor(R.color.tab_disenabled_common_color));
        if (MYLIST_HAS_NEW) {
            nav_mylist_image.setImageResource(R.drawable.tabbar_mylist_highlight);
        } else {
            nav_mylist_image.setImageResource(R.drawable.tabbar_mylist_normal);
        }
        nav_mylist_txt.setTextColor(getResources().getColor(R.color.tab_disenabled_common_color));
        nav_home_image.setImageResource(R.drawable.tabbar_home_normal);
        nav_home_txt.setTextColor(getResources().getColor(R.color.tab_disenabled_common_color));
        nav_search_image.setImageResource(R.drawable.tabbar_search_normal);
        nav_search_txt.setTextColor(getResources().getColor(R.color.tab_disenabled_common_color));
        // Hides the triangle and restores the shadow; `selectNavigation` turns the triangle back
        // on for the search tab.
        showTrangle(false);


        if (TVerApplication.isNew) {
            nav_setting_image.setImageDrawable(getResources().getDrawable(R.drawable.tabbar_setting_highlight));
        } else {
            nav_setting_image.setImageResource(R.drawable.tabbar_setting_normal);
        }
        nav_setting_txt.setTextColor(getResources().getColor(R.color.tab_disenabled_common_color));
    }

    /**
     * `count` is the number of child entries left after a pop. The triangle returns at 0, or at 1
     * when the search root is selected.
     */
    private void isShowTrangle(int count) {
        //the fragment stack of the tab is 1 after the pop off
        if (count == 0 || (count == 1 && selectFragment instanceof TVerSearchRootFragment)) {
            showTrangle(true);
        }
    }

    //Fragment Managers for the children of the tab layers
    private FragmentManager getChildFM() {
        // Dereferences `selectFragment`, so this is only usable after a tab root has been chosen.
        return selectFragment.getChildFragmentManager();
    }

    /**
     * The triangle is shown only on the search tab (`currTab` 3) and only while the pager is not
     * on page 1, and the shadow is hidden while it shows. Any other call shows the shadow and
     * hides the triangle, including on the program tab, which hid the shadow itself.
     */
    public void showTrangle(boolean isShow) {
        if (isShow && currTab == 3) {
            hintShadow();
            if (currentPostion != 1) {
                nav_search_triangle.setVisibility(View.VISIBLE);
            }
        } else {
            showShadow();
            nav_search_triangle.setVisibility(View.GONE);
        }
    }

    private void checkIntent(Intent intent) {
        // On-air alert pushes arrive with this flag and a program id. The flag is written back as
        // false on the same intent, so later `onResume` calls, which pass `getIntent()` again, do
        // not reopen the page.
        boolean isFromPush = intent.getBooleanExtra("on_air_alert_received", false);
        if (isFromPush) {
            intent.putExtra("on_air_alert_received", false);
            toProgramDetail(SchemeManager.getEpisodeHref(intent.getStringExtra("on_air_alert_program_id")));
        }
    }

    public void getMyListData(final MyListEditView tv) {
        // Remembers the calling view so the my-list response in `onRequestFinish` can fill it.
        myListEditView = tv;
        MyListDataGetRequest myListDataGetRequest = new MyListDataGetRequest();
        myListDataManager.request(myListDataGetRequest, true);
    }

    public void getSuggestData(final TverSearchBar tv, String searchWord) {
        // Remembers the search bar so the suggestion response in `onRequestFinish` can fill it
        // with results for `searchWord`.
        tverSearchBar = tv;
        SuggestDataKeywordSearchRequest suggestDataKeywordSearchRequest = new SuggestDataKeywordSearchRequest(searchWord);
        suggestDataManager.request(suggestDataKeywordSearchRequest);
    }

    public void getHomeData() {
        HomeDataGetRequest homeDataGetRequest = new HomeDataGetRequest();
        // The response replaces `tabList` and, if the home root is showing, rebuilds its tabs.
        homeDataManager.request(homeDataGetRequest);
    }

    public void refreshMylistPage() {
        // Rebuilds the my-list tab from scratch through the normal navigation path.
        onNavigation(findViewById(R.id.nav_mylist));
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        if (response instanceof MyListDataResponse) {

            // Set by the login receiver, so the first my-list response after a login broadcast is
            // swallowed. That response comes from the add or delete the receiver started, and it
            // does not reach the edit view.
            if (receiverTemp) {
                receiverTemp = false;
                return;
            }

            MyListDataResponse myListDataResponse = (MyListDataResponse) response;

            //删除之后刷新数据
            if (removePosition != -1) {
                // A pending delete position means this response follows `remove`, so only that row
                // is dropped. Any other response is treated as the full program and person list.
                myListEditView.removeSearchChangeData(removePosition);
                removePosition = -1;
            } else {
                MyListEditData myListEditData = new MyListEditData();
                myListEditData.setPrograms(myListDataResponse.getPrograms());
                myListEditData.setPersons(myListDataResponse.getPersons());
                myListEditView.insetSearchChangeListData(myListEditData);
            }
        } else if (response instanceof HomeDataGetResponse) {

            HomeDataGetResponse homeDataGetResponse = (HomeDataGetResponse) response;
            tabList = homeDataGetResponse.getTabs();

            // The tabs are pushed into the home fragment only if it is showing at that moment,
            // found by its class simple name as tag.
            if (selectFragment instanceof TVerTopRootFragment) {

                TVerTopFragment topFragment = (TVerTopFragment) (selectFragment.getChildFragmentManager().findFragmentByTag(TVerTopFragment.class.getSimpleName()));
                topFragment.initTab(tabList);
            }
        } else if (response instanceof SuggestDataKeywordSearchResponse) {
            SuggestDataKeywordSearchResponse suggestDataKeywordSearchResponse = (SuggestDataKeywordSearchResponse) response;
            tverSearchBar.insetSearchListData(suggestDataKeywordSearchResponse.getSuggests());
        } else if (response instanceof EpisodeDetailDataGetResponse) {
            // The episode response is read through the program detail response type. A main entry
            // takes precedence over a redirect, `program` and `catchup` types choose the target
            // page, and any other type or missing data does nothing.
            ProgramDetailDataGetResponse detailGetItemData = (ProgramDetailDataGetResponse) response;

            if (detailGetItemData.getMain() != null) {
                if (detailGetItemData.getMain().getType().equals("program")) {
                    toProgramDetail(detailGetItemData.getMain().getHref());
                } else if (detailGetItemData.getMain().getType().equals("catchup")) {
                    toCatchupDetail(detailGetItemData.getMain().getHref());
                }
            } else if (detailGetItemData.getRedirect() != null) {
                if (detailGetItemData.getRedirect().getType().equals("program")) {
                    toProgramDetail(detailGetItemData.getRedirect().getHref());
                } else if (detailGetItemData.getRedirect().getType().equals("catchup")) {
                    toCatchupDetail(detailGetItemData.getRedirect().getHref());
                }
            }

        }
    }

    /**
     * Request failures are not handled here, so views keep the data they already had.
     */
    @Override
    public void onRequestError(DataRequest request) {

    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
    }

    @Override
    public void add(String href, String title, int flag) {

    }

    @Override
    public void remove(String href, String title, final int position) {
        List<String> programHref = new ArrayList<>();
        programHref.add(href);
        List<String> personHref = new ArrayList<>();
        personHref.add(title);
        MyListDataDeleteRequest deleteRequest = new MyListDataDeleteRequest(programHref, personHref);
        myListDataManager.request(deleteRequest);
        removePosition = position;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // The deep link in the new intent is handled 10 ms later on the main looper; the push
        // check runs at once.
        super.onNewIntent(intent);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkUrlFromIntent(intent);
            }
        }, 10);
        checkIntent(intent);
    }

    public void setNavigationVisibility(int visibility) {
        // Called through `isSimulFragment` to hide or show the whole bottom bar.
        navigation.setVisibility(visibility);
    }

    /**
     * Takes the link from the `w` extra first. It falls back to the data URI of a `VIEW` intent
     * and returns early, leaving the intent as it was, when that URI is null. After `checkUrl`,
     * the link fields are cleared from the intent so the same link is not handled again.
     */
    private void checkUrlFromIntent(Intent intent) {
        String url = null;
        if (intent != null) {
            url = intent.getStringExtra("w");
            if (url == null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri data = intent.getData();
                if (data == null) {
                    return;
                }
                url = data.toString();
            }
        }
        checkUrl(url);

        // consume the intent so the same link is not handled again
        intent.setData(null);
        intent.setAction(null);
        intent.removeExtra("w");
        intent.removeExtra("appvisor_push");
    }

    /**
     * Routes a deep link by the href category `SchemeManager` extracts; the checks run in order
     * and the first match wins. `isFromScheme` is set before extraction, so it stays set, even for
     * links that go nowhere, until the next `onPageChanged` consumes it.
     */
    public void checkUrl(String url) {
        DebugLog.d(TAG, "url : " + url);
        if (url == null) {
            return;
        }
        isFromScheme = true;
        String href = SchemeManager.extractHref(url);
        if (href == null) {
            return;
        }

        // Episode links open the player directly in player mode; otherwise the detail API decides
        // between program and catchup pages.
        if (SchemeManager.isEpisodeHref(href)) {
            if (SchemeManager.isModePlayer(href)) {
                toCatchupPlayer(href, url);
            } else {
                toChooseCatchupOrProgram(href);
            }
        } else if (SchemeManager.isCornerHref(href)) {
            if (SchemeManager.isModePlayer(href)) {
                toCatchupPlayer(href, url);
            } else {
                toCatchupDetail(href);
            }
        } else if (SchemeManager.isFeatureHref(href)) {
            if (SchemeManager.isModePlayer(href)) {
                toCatchupPlayer(href, url);
            } else {
                toCatchupDetail(href);
            }
        } else if (SchemeManager.isSpecialHref(href)) {
            toCatchupDetail(href);
        } else if (SchemeManager.isPlayerHref(href)) {
            toCatchupPlayer(href, url);
        } else if (SchemeManager.isLpHref(href)) {
            toLp(href);
        } else if (SchemeManager.isLineupHref(href)) {
            // `justSearch` only builds the search root, so `changeFragment` must follow it. This
            // path skips the clearing steps of `onNavigation`.
            justSearch(1);
            changeFragment();
        } else if (SchemeManager.isSearchHref(href)) {
            Uri uri = Uri.parse(url);
            // A keyword opens quick search with the URL-decoded keyword; without one, the filter
            // parameters below are stored and the search tab opens.
            if (uri.getQueryParameter("keyword") != null) {
                String keyword = uri.getQueryParameter("keyword");
                try {
                    toQuickSearch(URLDecoder.decode(keyword, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());
                if (uri.getQueryParameter("bc") != null) {
                    String bc = uri.getQueryParameter("bc");
                    try {
                        // The value is decoded, stripped of CR and LF, and split on underscores;
                        // the second part is stored when there are two or more. For example,
                        // `"a_b"` stores `"b"` and `"a"` stores `"a"`, while later parts are
                        // dropped.
                        String[] services = URLDecoder.decode(bc, "UTF-8").replace("\n", "").replace("\r", "").split("_");
                        if (services.length > 1) {
                            settingLocalStorageManager.saveSearchServiceCondition(services[1]);
                            DebugLog.d(TAG, "searchServiceCondition: " + services[1]);
                        } else if (services.length == 1) {
                            settingLocalStorageManager.saveSearchServiceCondition(services[0]);
                            DebugLog.d(TAG, "searchServiceCondition: " + services[0]);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                if (uri.getQueryParameter("genre") != null) {
                    String genre = uri.getQueryParameter("genre");
                    try {
                        // Stored decoded and without line breaks, to be read back by `justSearch`
                        // when the search tab opens below.
                        String searchGenreCondition = URLDecoder.decode(genre, "UTF-8").replace("\n", "").replace("\r", "");
                        settingLocalStorageManager.saveSearchGenreCondition(searchGenreCondition);
                        DebugLog.d(TAG, "searchGenreCondition: " + searchGenreCondition);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                if (uri.getQueryParameter("date") != null) {
                    String date = uri.getQueryParameter("date");
                    try {
                        String searchDateCondition = URLDecoder.decode(date, "UTF-8").replace("\n", "").replace("\r", "");
                        settingLocalStorageManager.saveSearchDateCondition(searchDateCondition);
                        DebugLog.d(TAG, "searchDateCondition: " + searchDateCondition);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // The search root is built through `justSearch`, which reads the conditions just
                // saved above.
                onNavigation(findViewById(R.id.nav_search));
            }
        } else {
            SchemeManager.isMyListHref(href);
        }
    }

    /**
     * Reads `p` and `sig` from the link, and `pre` defaulting to true when absent. The player href
     * is turned into an episode href and a catchup detail is opened in player mode; when no
     * episode href can be derived, nothing happens.
     */
    private void toCatchupPlayer(String href, String url) {
        Uri uri = Uri.parse(url);
        String p = uri.getQueryParameter("p");
        String sig = uri.getQueryParameter("sig");
        boolean pre = uri.getBooleanQueryParameter("pre", true);
        DebugLog.d(TAG, "href: " + href);
        DebugLog.d(TAG, "p: " + p);
        DebugLog.d(TAG, "sig: " + sig);
        String episodeHref = SchemeManager.getEpisodeHrefFromPlayerHref(href);
        if (episodeHref != null) {
            toCatchupDetail(episodeHref, true, p, sig, pre);
        }
    }

    // Ask the detail API whether the episode should open as a program or a catchup
    private void toChooseCatchupOrProgram(String href) {
        // A new manager is created per call and reports to this activity, so the answer arrives in
        // `onRequestFinish` as an `EpisodeDetailDataGetResponse`.
        DetailDataManager detailDataManager = new DetailDataManager(getApplicationContext());
        detailDataManager.addDataManagerListener(this);
        // Takes the third slash-separated part. For example, `/x/123` splits into `""`, `"x"` and
        // `"123"`, giving `"123"`.
        String episodeId = href.split("/")[2];
        detailDataManager.request(new EpisodeDetailDataGetRequest(episodeId));
    }

    @Override
    public void positionOffset(int position, float positionOffset) {
        currentPostion = position;
        if (positionOffset == 0.0F && position == 0) {
            nav_search_triangle.setVisibility(View.VISIBLE);
        } else {
            nav_search_triangle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives login status changes and updates the mylist accordingly
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            receiverTemp = true;
            Boolean loginStatus = intent.getBooleanExtra("intent_extra_login_status", false);
            String response = intent.getStringExtra("intent_extra_login_response");

            List<String> programHref = new ArrayList<>();
            programHref.add(TVerApplication.mylistId);

            if (loginStatus) {
                MyListDataAddRequest dataAddRequest = new MyListDataAddRequest(programHref, null);
                myListDataManager.request(dataAddRequest);
            } else {
                MyListDataDeleteRequest dataDeleteRequest = new MyListDataDeleteRequest(programHref, null);
                myListDataManager.request(dataDeleteRequest);
            }

            Log.d(TAG, "onReceive: " + response);
        }

    }

    /**
     * Updates the mylist tab icon depending on whether there is new mylist data.
     */
    private class HasNewBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            MYLIST_HAS_NEW = intent.getBooleanExtra(BC_MYLIST_HAS_NEW, false);

            if (MYLIST_HAS_NEW) {
                nav_mylist_image.setImageDrawable(getResources().getDrawable(R.drawable.tabbar_mylist_highlight));
            } else {
                if (selectFragment instanceof TVerMyListRootFragment) {
                    nav_mylist_image.setImageDrawable(getResources().getDrawable(R.drawable.tabbar_mylist_selected));
                } else {
                    nav_mylist_image.setImageDrawable(getResources().getDrawable(R.drawable.tabbar_mylist_normal));
                }
            }
        }
    }

    //ad begin
    private boolean mIsStartApp;
    /**
     * The ad dialog currently shown; `onPause` closes it and `onConfigurationChanged` recreates
     * it.
     */
    private AdvertisementFragment mAdvertisementFragment;

    //tutorial begin
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Built in `loadAdvertisementInfo`, filled by `loadFirebaseConfig` and `fillAdServerURL`, and
     * passed to the ad fragment.
     */
    private AdvertisementInformation mAdvertisementInformation;
    private String simpleName;
    DialogFragment questionFragment;
    /**
     * One-shot flag shared between the login receiver and `onRequestFinish`.
     */
    private boolean receiverTemp = false;
    private AppVisorPush appVisorPush;

    private boolean isPaused = false;

    /**
     * True only while resumed, with the home root selected, no child fragments counted on it, and
     * the search suggestion list hidden. Both the ad load and the ad display check it.
     */
    private boolean isTopViewShown() {
        if (isPaused) {
            return false;
        }
        if (!(selectFragment instanceof TVerTopRootFragment)) {
            return false;
        }
        int count = FragmentUtils.getChildFragmentCount(getChildFM(), selectFragment);
        if (count > 0) {
            return false;
        }
        return !((TverSearchBar) findViewById(R.id.search_layout)).isSearchListShow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A visible ad is closed and rebuilt for the new orientation; `showAdvertisement` checks
        // the home view again before showing it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // if advertisement appears on top
            if (mAdvertisementFragment != null && mAdvertisementFragment.getDialog() != null && mAdvertisementFragment.getDialog().isShowing()) {
                mAdvertisementFragment.dismiss();
                showAdvertisement();
            }
        }
    }

    private void checkNotification() {
        // Initialises the push SDK on every start. When receiving is enabled, `PushOneService`
        // starts as a foreground service on Android O and later, where background service starts
        // are restricted; otherwise it is stopped.
        appVisorPush = AppVisorPush.sharedInstance();
        appVisorPush.setAppInfor(TVerApplication.getContext(), "YOUR_APPVISOR_APP_ID", true);

        if (appVisorPush.getPushRecieveStatus()) {
            Intent pushIntent = new Intent(TVerApplication.getContext(), PushOneService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TVerApplication.getContext().startForegroundService(pushIntent);
            } else {
                TVerApplication.getContext().startService(pushIntent);
            }
        } else {
            Intent pushIntent = new Intent(TVerApplication.getContext(), PushOneService.class);
            TVerApplication.getContext().stopService(pushIntent);
        }
    }

    /**
     * Loads the ad in steps: check the home view, apply the daily limit, fetch remote config, then
     * apply the rules in `loadFirebaseConfig`.
     */
    private void loadAdvertisementInfo() {

        if (!isTopViewShown()) {
            return;
        }

        mAdvertisementInformation = TverPreference.getAdvetisementInfo();

        // Skip when the ad is limited and was already shown today
        if (mAdvertisementInformation != null
                && mAdvertisementInformation.isLimitShow()
                && DateUtil.isSameDate(mAdvertisementInformation.getLastShowTime(), "yyyy-MM-dd hh:mm:ss")) {
            return;
        }

        if (mAdvertisementInformation == null) {
            mAdvertisementInformation = new AdvertisementInformation();
        }

        // `fetch(0)` asks for values with no cache age. On failure, `loadFirebaseConfig` still
        // runs and reads the values that are already active.
        mFirebaseRemoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activateFetched();
                    loadFirebaseConfig();
                } else {
                    DebugLog.d(TAG, "Load remote config failed");
                    loadFirebaseConfig();
                }
            }
        });
    }

    /**
     * Copies the targeting and period keys from remote config and builds the ad server URL. It
     * then loads the ad only if the current time is within the show period, server info is
     * present, and the targeting conditions pass.
     */
    private void loadFirebaseConfig() {

        mAdvertisementInformation.setConditionOpe(mFirebaseRemoteConfig.getString("condition_ope"));
        mAdvertisementInformation.setConditionList(mFirebaseRemoteConfig.getString("condition_list"));
        mAdvertisementInformation.setStartTime(mFirebaseRemoteConfig.getString("starttime"));
        mAdvertisementInformation.setEndTime(mFirebaseRemoteConfig.getString("endtime"));


        // get ad server url common area
        fillAdServerURL(mFirebaseRemoteConfig.getString("ad_server_url"),
                mFirebaseRemoteConfig.getString("link_button"));


        if (mAdvertisementInformation != null
                && mAdvertisementInformation.isDuringShowPeriod()
                && mAdvertisementInformation.hasAdServerInfo()
                && checkTEADConditions()) {

            loadAdSverInfo();
        }

    }


    /**
     * Replaces the `{tvcu_pcode}`, `{tvcu_g}` and `{tvcu_agegrp}` placeholders with stored
     * questionnaire values, using an empty string for any missing value. For example, prefecture
     * `"13"`, gender 2 and age 40 fill in `13`, `f` and `4`.
     */
    private void fillAdServerURL(String url, String linkButtonName) {
        if (Utils.checkNotNull(url)) {
            // prepare conditions
            SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());
            String tvcu_pcode = Utils.checkNotNull(settingLocalStorageManager.getQuestionnairePrefCode()) ? settingLocalStorageManager.getQuestionnairePrefCode() : "";
            // The stored gender number is turned into text and mapped by `getGenderCode`: 1
            // becomes `m`, 2 becomes `f`, anything else empty.
            String tvcu_g = settingLocalStorageManager.getQuestionnaireGenderCode() != null ? getGenderCode(settingLocalStorageManager.getQuestionnaireGenderCode().toString()) : "";
            String tvcu_agegrp = Utils.checkNotNull(getAgeGroupType(settingLocalStorageManager.getQuestionnaireBirth())) ? getAgeGroupType(settingLocalStorageManager.getQuestionnaireBirth()) : "";


            // replace to real data
            url = url.replace("{tvcu_pcode}", tvcu_pcode)
                    .replace("{tvcu_g}", tvcu_g)
                    .replace("{tvcu_agegrp}", tvcu_agegrp);
        }

        // set the url
        mAdvertisementInformation.setAdServerUrl(url);
        mAdvertisementInformation.setLinkButtonText(linkButtonName);
    }


    /**
     * Parses `condition_list` as a JSON object mapping each key to an array of allowed values.
     * Each known key adds one match result; the results are merged with AND or OR from
     * `condition_ope`, defaulting to AND. For example, `{"tvcu_g":["f"],"tvcu_agegrp":[3,4]}` for
     * a 40-year-old woman gives true and true, so AND yields true; for a man, OR still yields
     * true.
     */
    private boolean checkTEADConditions() {
        ArrayList<Pair<String, ArrayList>> conditionListParsed = new ArrayList<>();
        ArrayList<Boolean> conditionValueCombineAll = new ArrayList<>();
        String conditionOperator = "AND";
        JSONObject conditionList = new JSONObject();
        JSONArray conditionListKey = new JSONArray();
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());

        try {

            if (Utils.checkNotNull(mFirebaseRemoteConfig.getString("condition_ope"))) {
                conditionOperator = mFirebaseRemoteConfig.getString("condition_ope").toUpperCase();
            }

            if (Utils.checkNotNull(mFirebaseRemoteConfig.getString("condition_list"))) {
                conditionList = new JSONObject(mFirebaseRemoteConfig.getString("condition_list"));
                // An empty object leaves the key array empty, so no conditions are checked.
                if (conditionList.length() > 0) {
                    conditionListKey = conditionList.names();
                }
            }

            // tvcu_pcode, tvcu_g, tvcu_agegrp
            for (int i = 0; i < conditionListKey.length(); i++) {
                String key = conditionListKey.getString(i);
                JSONArray conditionValue = conditionList.getJSONArray(key);

                ArrayList<Object> conditionListValues = new ArrayList<>();

                // Gender values stay strings, to match `m`/`f` or their upper case.
                if (key.equals("tvcu_g")) {
                    for (int j = 0; j < conditionValue.length(); j++) {
                        String condition = conditionValue.get(j).toString();
                        conditionListValues.add(condition);
                    }
                } else {
                    for (int j = 0; j < conditionValue.length(); j++) {
                        try {
                            // Other values are stored as `Integer`, so `contains` matches the
                            // boxed int parsed from the user's data. An entry that cannot be
                            // parsed is only logged and skipped.
                            int condition = Integer.parseInt(conditionValue.get(j).toString());
                            conditionListValues.add(condition);
                        } catch (NumberFormatException nfe) {
                            Log.d(TAG, "TEAD conditions: cannot parse condition_list/"+key+" - wrong data?");
                        }
                    }
                }

                // A key whose values all failed to parse adds no condition at all.
                if (conditionListValues.size() > 0) {
                    conditionListParsed.add(new Pair<String, ArrayList>(key, conditionListValues));
                }

            }

            for (Pair<String, ArrayList> parsedPair : conditionListParsed) {
                String key = parsedPair.first;
                ArrayList conditionListValuesCurrent;
                // Keys other than these three add no result and so do not affect the merge.
                switch (key) {
                    case "tvcu_pcode":
                        conditionListValuesCurrent = parsedPair.second;
                        int prefCode;
                        try {
                            // A missing or non-numeric stored prefecture code counts as a failed
                            // condition.
                            prefCode = Integer.parseInt(settingLocalStorageManager.getQuestionnairePrefCode());
                        } catch (NumberFormatException nfe) {
                            conditionValueCombineAll.add(false);
                            break;
                        }
                        if (conditionListValuesCurrent.contains(prefCode)) {
                            conditionValueCombineAll.add(true);
                        } else {
                            conditionValueCombineAll.add(false);
                        }
                        break;

                    case "tvcu_g":
                        conditionListValuesCurrent = parsedPair.second;
                        String gender = getGenderCode(settingLocalStorageManager.getQuestionnaireGenderCode().toString());
                        if (conditionListValuesCurrent.contains(gender)
                                || conditionListValuesCurrent.contains(gender.toUpperCase())) {
                            conditionValueCombineAll.add(true);
                        } else {
                            conditionValueCombineAll.add(false);
                        }
                        break;

                    case "tvcu_agegrp":
                        conditionListValuesCurrent = parsedPair.second;
                        int agegrp;
                        try {
                            // A missing birth date gives an empty group string, which fails to
                            // parse and counts as a failed condition.
                            agegrp = Integer.parseInt(getAgeGroupType(settingLocalStorageManager.getQuestionnaireBirth()));
                        } catch (NumberFormatException nfe) {
                            conditionValueCombineAll.add(false);
                            break;
                        }
                        if (conditionListValuesCurrent.contains(agegrp)) {
                            conditionValueCombineAll.add(true);
                        } else {
                            conditionValueCombineAll.add(false);
                        }
                        break;
                }
            }

            if (conditionValueCombineAll.size() > 0) {
                // Seeded with the first result. AND or OR over the full list, including that first
                // result, gives the usual merge. Any other operator returns just the first result.
                boolean mergedValue = conditionValueCombineAll.get(0);
                switch (conditionOperator.toUpperCase()) {
                    case "AND":
                        for (boolean condition : conditionValueCombineAll) {
                            mergedValue &= condition;
                        }
                        break;
                    case "OR":
                        for (boolean condition : conditionValueCombineAll) {
                            mergedValue |= condition;
                        }
                        break;
                }

                return mergedValue;
            } else {
                // An empty or unusable condition list means the ad has no targeting and is shown.
                return true; // always show when there is no conditions set
            }

        } catch (JSONException e) {
            return true; // always show when the conditions cannot be parsed
        }
    }

    /**
     * Maps stored gender codes to the letters used in ad URLs and conditions; unknown codes give
     * an empty string.
     */
    private String getGenderCode(String gender) {
        if (gender.equals("1")) {
            return "m";
        } else if (gender.equals("2")) {
            return "f";
        } else {
            return "";
        }
    }

    /**
     * Appends `"01"` and reads the year from characters 0–4, the month from 4–6 (made 0-based for
     * `Calendar`) and the day from 6–8. A six-digit `yyyyMM` value thus gets day 01, and an
     * eight-digit value ending in 01 still reads 01. Empty input gives an empty string.
     */
    private String getAge(String birth) {
        if (TextUtils.isEmpty(birth)) return "";
        birth += "01";
        return String.valueOf(getAge(Integer.parseInt(birth.substring(0, 4)),
                Integer.parseInt(birth.substring(4, 6)) - 1, Integer.parseInt(birth.substring(6, 8))));
    }


    /**
     * Subtracts the birth year from the current year, then subtracts one more when today's
     * day-of-year is earlier than the birthday's. For example, a year difference of 30 with today
     * at day 74 and the birthday at day 91 gives 29.
     */
    private int getAge(int year, int month, int day) {

        Calendar borth = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        borth.set(year, month, day);

        int age = today.get(Calendar.YEAR) - borth.get(Calendar.YEAR);

        if (today.get(Calendar.DAY_OF_YEAR) < borth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        return age;
    }

    /**
     * Maps an age to a band code: 4–12 is 1, 13–19 is 2, 20–34 is 3, 35–49 is 4 and 50–79 is 5;
     * any other age, under 4 or over 79, is 6. For example, age 40 gives `"4"`. An empty birth
     * date gives an empty string.
     */
    private String getAgeGroupType(String birth) {

        if (TextUtils.isEmpty(birth)) return "";
        int age = Integer.parseInt(getAge(birth));
        if (age >= 4 && age <= 12) {
            return "1";
        } else if (age >= 13 && age <= 19) {
            return "2";
        } else if (age >= 20 && age <= 34) {
            return "3";
        } else if (age >= 35 && age <= 49) {
            return "4";
        } else if (age >= 50 && age <= 79) {
            return "5";
        } else {
            return "6";
        }
    }


    /**
     * Stops if the activity is finishing or the home view is no longer in front. It then opens the
     * view URL on a separate thread while the dialog is shown on the main thread.
     */
    private void showAdvertisement() {
        if (isFinishing()) {
            return;
        }

        if (!isTopViewShown()) {
            return;
        }

        // showing ad
        mAdvertisementFragment = AdvertisementFragment.newInstance(mAdvertisementInformation);
        try {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL vViewUrl = new URL(mAdvertisementInformation.getVviewurl());
                        HttpsURLConnection urlConnection = null;
                        try {
                            urlConnection = (HttpsURLConnection) vViewUrl.openConnection();

                            // Only opens the response stream; the content is not read.
                            urlConnection.getInputStream();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            urlConnection.disconnect();
                        }
                    } catch (MalformedURLException e) {
                        System.out.println(e);
                        return;
                    }
                }
            });
            t.start();

            // An `IllegalStateException` from `show`, such as after state has been saved, is
            // caught and the ad is simply not shown.
            mAdvertisementFragment.show(getSupportFragmentManager(), AdvertisementFragment.TAG);
        } catch (IllegalStateException e) {
        }

    }


    /**
     * The advertising ID is fetched on a background thread because that call blocks. When the user
     * limits ad tracking, `"optout"` is sent instead of the ID. If Google Play services are
     * missing or fail, nothing further happens and no ad appears.
     */
    private void loadAdSverInfo() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    AdvertisingIdClient.Info ad = AdvertisingIdClient.getAdvertisingIdInfo(TVerApplication.getContext());

                    String advertisingId;
                    Log.d(TAG, "AdvertisingIdClient.Info isLimitAdTrackingEnabled-> " + ad.isLimitAdTrackingEnabled()); // Check if user has opted out of tracking
                    Log.d(TAG, "AdvertisingIdClient.Info getId -> " + ad.getId()); // Get the advertising id

                    if (!ad.isLimitAdTrackingEnabled()) {
                        // Check if user has opted out of tracking : Get the advertising id
                        advertisingId = ad.getId();
                    } else {
                        advertisingId = "optout";
                    }

                    ShowAdvertisementTask showAdvertisementTask =
                            new ShowAdvertisementTask(mAdvertisementInformation.getAdServerUrl(), advertisingId);
                    showAdvertisementTask.execute();

                } catch (IOException e) {
                    // Unrecoverable error connecting to Google Play services (e.g.,
                    // the old version of the service doesn't support getting AdvertisingId).

                } catch (GooglePlayServicesNotAvailableException e) {
                    // Google Play services is not available entirely.
                } catch (GooglePlayServicesRepairableException e) {
                    // Encountered a recoverable error connecting to Google Play services.
                }
            }
        });
    }

    /**
     * Holds the ad server URL and advertising ID. As written, `doInBackground` makes no request
     * and returns true, so `onPostExecute` calls `showAdvertisement` after every execution.
     */
    class ShowAdvertisementTask extends AsyncTask<Void, Void, Boolean> {
        private final String TARGET_XML_TAG = "banner-info";
        private final String IMAGE_URL_TAG = "imageurl";
        private final String LINK_URL_TAG = "linkurl";
        private final String VVIEW_URL_TAG = "vviewurl";

        private String adServerUrl;
        private String adId;

        public ShowAdvertisementTask(String adServerUrl, String adId) {
            this.adServerUrl = adServerUrl;
            this.adId = adId;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                showAdvertisement();
            }
        }
    }

    // end ad

    // start code of network changes

    private void initNetWorkChangeReceiver() {
        // From Android N, a network callback is registered and shows a no-connection dialog when a
        // network is lost. If the callback is refused with `UnsupportedOperationException`, or on
        // older versions, the broadcast receiver below is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) try {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // The callback is stored inside the call, so `onDestroy` can unregister it.
            cm.requestNetwork(builder.build(), networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // A network becoming available needs no action here.
                    super.onAvailable(network);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    CustomDialog.showRadioDialog(MainTabActivity.this,
                            TVerApplication.getContext().getString(R.string.no_network_connection_message),
                            new CustomDialog.DialogClickListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void confirm() {
                                }
                            });
                }
            });
        } catch (UnsupportedOperationException e) {
            // Cleared so `onDestroy` does not try to unregister a callback that was never
            // registered.
            networkCallback = null;
            networkChangeReceiverBelowN();
        }
        else networkChangeReceiverBelowN();
    }

    /**
     * Registers for the connectivity-change broadcast; any failure while registering is ignored.
     */
    private void networkChangeReceiverBelowN() {
        try {
            netWorkChangeBroadcastReceiver = new NetWorkChangeBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netWorkChangeBroadcastReceiver, intentFilter);
        } catch (Exception e) {
        }
    }
    // end code of network changes
}
