/*
 * Runs the startup sequence that sits between app launch and the first real screen. onCreate reads
 * any deep link, sets the HTTP user agent, moves data from the old storage format, sets up
 * analytics profiles, and then checks the network. If the device is online, it fetches the remote
 * config, and only a config that passes the maintenance and version checks lets the settings and
 * notice requests go out. When both of those succeed, the home data request follows. Its reply
 * picks the next screen: the DMP redirect, the tutorial, the interest picker or the main tabs. The
 * incoming intent's extras and data are forwarded to the tutorial or main screen.
 */
package jp.miveza.hamiand1.tver.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustDeeplink;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.newrelic.agent.android.NewRelic;

import io.repro.android.Repro;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.settings.SettingsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.settings.SettingsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.settings.SettingsDataManager;
import jp.co.calsazo.tver.basis.data.area.AreaDataManager;
import jp.co.calsazo.tver.basis.data.marker.MarkerDataManager;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataManager;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetRequest;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetResponse;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.tver_config.TverConfigDataManager;
import jp.co.calsazo.tver.basis.data.tver_config.TverConfigRequest;
import jp.co.calsazo.tver.basis.data.tver_config.TverConfigResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpStatusCode;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.config.TverConfig;
import jp.co.calsazo.tver.basis.old.OldTverPreferences;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;
import jp.co.calsazo.tver.basis.util.DmpUtils;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseActivity;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.tutorial.ErrorDialogUtil;
import jp.miveza.hamiand1.tver.ui.tutorial.InterestActivity;
import jp.miveza.hamiand1.tver.ui.tutorial.TutorialActivity;
import jp.miveza.hamiand1.util.TverUtils;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomDialog;

/**
 * スプラッシュ画面
 */
public class TVerSplashActivity extends AbsBaseActivity implements DataManagerListener {

    private static final String TAG = TVerSplashActivity.class.getSimpleName();

    /**
     * Extra key under which a non-empty urlScheme is forwarded to the next activity.
     */
    public static final String PUSH_PARAM_W = "w";
    /**
     * Offline confirms allowed before retries stop; with 3, the dialog is shown at most three
     * times in a row.
     */
    private static final int NETWORK_ERROR_DIALOG_SHOW_MAX_COUNT = 3;

    /**
     * URLスキーム
     */
    private String urlScheme = null;

    /**
     * FirebaseDynamicLinks
     **/
    private Uri deepLinkUrl = null;

    // TverConfig
    private TverConfig tverConfig;

    // Progress
    private int progress = 0;
    /**
     * Assigned in initView; the handler below writes to it on every progress tick.
     */
    private ProgressBar progressBar;

    // data received
    private static final int GET_DATA_COUNT = 2;
    /**
     * Counts successful settings and notice responses toward GET_DATA_COUNT, and is reset to 0
     * before each batch and after the home request is sent.
     */
    private int dataReceivedCount = 0;

    /**
     * Only increases, and only when the user confirms while still offline, so it limits retries
     * over the activity's whole life.
     */
    private int networkErrorDialogShowCount = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the ProgressBar is only touched there. StartProgress posts empty messages
     * from a worker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Draws the current value first and then advances it, so successive messages show 0,
            // 1, 2 and so on up to 100.
            progressBar.setProgress(progress);
            progress++;
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_tver_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面縦固定
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // FirebaseDynamicLinks
        handleDynamicLink();

        // Runs before any request in this method so that HttpRequest already carries the agent
        // when the config request is sent.
        setUserAgent();

        TVerApplication.checkIntegralcore();

        // Must come before setRepro, which reads the UUID that this import may have just copied
        // into the new storage.
        importOldData();

        setRepro();

        // Starts the request chain: config, then settings and notice, then home data, all of which
        // answer through onRequestFinish.
        startCheckNetworkConnected();

        FirebaseAnalyticsEvent.getInstance().initialize();

        NewRelic.withApplicationToken(
                "YOUR_NEW_RELIC_APPLICATION_TOKEN"
        ).start(this.getApplication());

        // set Interval Time
        NewRelic.setMaxEventBufferTime(60);
    }


    private void startCheckNetworkConnected() {
        // Uses only the active network's connected state at this moment; the old history cleanup
        // and the config request run only when online.
        if (isConnectedNetwork()) {
            // 視聴履歴削除
            removeWatched();

            // configxml読み込み
            loadTverConfigXML();
        } else {
            showNetworkDialog();
        }
    }

    @Override
    protected void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Adjust.onResume();

        // Each resume starts a new worker. Progress is never reset, so once it has passed 100,
        // later workers exit at once without posting.
        new Thread(new StartProgress()).start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Adjust.onPause();
    }

    /**
     * Single callback for every manager this activity registers with, and it branches on the
     * response type. Failed settings, notice or home responses fall through without counting, so
     * the next step in the chain is not taken.
     */
    @Override
    public void onRequestFinish(final DataRequest request, final DataResponse response) {
        // APIリクエストの終了

        // 通信結果を受け取ってチェック
        if (response instanceof TverConfigResponse) {

            // StatusCodeチェック
            if (!HttpStatusCode.isSuccess(response.getStatus())) {
                // A non-success status shows an error dialog. The config request is re-sent once per
                // confirm.
                ErrorDialogUtil.showErrorDialog(TVerSplashActivity.this, new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        loadTverConfigXML();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                return;
            }

            TverConfigResponse tverConfigResponse = (TverConfigResponse) response;
            // Keeps the config in the tverConfig field as a side effect; startDmp later relies on
            // that field being set.
            boolean result = checkTverConfigXML(tverConfigResponse.getTverConfig());

            if (result) {
                startGetDatas();
            }

        } else if (response instanceof SettingsDataGetResponse) {
            // 設定情報取得
            if (response.isSuccess()) {
                // Settings and notice may arrive in either order; receivedData acts only once both
                // have been counted.
                dataReceivedCount++;
                receivedData();
            }

        } else if (response instanceof NoticeDataGetResponse) {
            // お知らせ情報API
            if (response.isSuccess()) {
                NoticeDataGetResponse data = (NoticeDataGetResponse) response;
                TVerApplication.isNew = data.isHasNew();
                dataReceivedCount++;
                receivedData();
            }

        } else if (response instanceof HomeDataGetResponse) {
            // タブの内容をチェック
            if (response.isSuccess()) {
                HomeDataGetResponse data = (HomeDataGetResponse) response;
                List<Tab> tabs = data.getTabs();
                // Must run before navigation so the live-tab flag in Utils is set when the next
                // screen starts.
                isHasLiveTab(tabs);
                startDmpOrTutorialMain();
            }
        }
    }

    /**
     * オリンピック用Live TAB含有有無をチェック
     */
    private void isHasLiveTab(List<Tab> tabs) {

        // Cleared first so a value set on an earlier launch does not survive when the tab list no
        // longer contains "/l"; the loop stops at the first match.
        Utils.hasOlympicTime(false);
        for (Tab tab : tabs) {
            if (tab.getHref().equals("/l")) {
                Utils.hasOlympicTime(true);
                break;
            }
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // APIリクエストエラー
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // APIリクエストエラーとトークン有効期限切れの両方
    }

    private void startGetDatas() {
        // Fresh batch: only responses to the two requests sent below should reach the
        // GET_DATA_COUNT threshold.
        dataReceivedCount = 0;
        // A false return means the request was not sent. The dialog then offers one retry, whose
        // own result is not checked.
        if (!requestSettingData()) {
            ErrorDialogUtil.showErrorDialog(getApplicationContext(), new CustomDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    requestSettingData();
                }

                @Override
                public void cancel() {
                }
            });
        }

        if (!requestNoticeData()) {
            // お知らせ読み込み失敗
            ErrorDialogUtil.showErrorDialog(getApplicationContext(), new CustomDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // お知らせ情報APIリクエスト
                    requestNoticeData();
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * 視聴履歴から1ヶ月以上前のものを削除
     */
    private void removeWatched() {
        PlayHistoryDbManager dbManager = new PlayHistoryDbManager(getApplicationContext());
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day of month, so run on 31 March the cutoff becomes the last day
        // of February. Entries older than that are removed.
        calendar.add(Calendar.MONTH, -1);
        dbManager.deleteOldWatchingCatchups(calendar.getTime());
    }


    /**
     * ネットワークエラーダイアログ表示
     */
    private void showNetworkDialog() {
        CustomDialog.showRadioDialog(this,
                getString(R.string.no_network_connection_message),
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Still offline: count this confirm and retry the check only while under
                        // the limit. With a limit of 3, the third offline confirm stops showing
                        // the dialog.
                        if (!isConnectedNetwork()) {
                            networkErrorDialogShowCount++;
                            if (networkErrorDialogShowCount < NETWORK_ERROR_DIALOG_SHOW_MAX_COUNT) {
                                startCheckNetworkConnected();
                            }
                        } else {
                            // Online now, so the check reruns and goes straight to the history
                            // cleanup and the config request.
                            startCheckNetworkConnected();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }


    /**
     * ネットワーク接続チェック
     */
    private boolean isConnectedNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and it is treated the same as a
        // network that is not connected.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * お知らせ取得
     */
    private boolean requestNoticeData() {
        NoticeDataManager manager = new NoticeDataManager(getApplicationContext());
        manager.addDataManagerListener(this);
        NoticeDataGetRequest request = new NoticeDataGetRequest();
        // A new manager is made per call and registered with this activity, so a retry from the
        // error dialog reports back through onRequestFinish as well.
        return manager.request(request, true);
    }

    /**
     * 設定情報取得
     */
    private boolean requestSettingData() {
        SettingsDataManager manager = new SettingsDataManager(getApplicationContext());
        manager.addDataManagerListener(this);
        SettingsDataGetRequest request = new SettingsDataGetRequest();
        return manager.request(request, true);
    }

    /**
     * configxmlチェック
     *
     * @param tverConfig
     * @return true: メンテ中でなくバージョンアップも不要
     * false: メンテ中、もしくはバージョンアップが必要
     */
    private boolean checkTverConfigXML(TverConfig tverConfig) {
        // Stored before the checks, so the field holds the config even when maintenance or an
        // update blocks startup.
        this.tverConfig = tverConfig;

        // メンテ中
        if (isUnderMaintenance(tverConfig)) {
            showUnderMaintenanceErrorMessage(tverConfig);
            return false;
        }

        // バージョンチェック
        if (applicationUpdateRequired(tverConfig)) {
            // Maintenance is checked first, so during maintenance the update prompt is never
            // shown; either failure stops the data requests.
            gotoPlayStore(tverConfig);
            return false;
        }

        return true;
    }

    /**
     * メンテチェック
     */
    private boolean isUnderMaintenance(TverConfig tverConfig) {
        // メンテ中はtrue
        return tverConfig.getMaintenanceFlag();
    }

    /**
     * メンテエラーメッセージを表示
     */
    private void showUnderMaintenanceErrorMessage(final TverConfig tverConfig) {

        CustomDialog.showRadioDialog(this,
                tverConfig.getMaintenanceMsg(),
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * バージョンチェック
     */
    private boolean applicationUpdateRequired(TverConfig tverConfig) {
        // バージョンチェックが有効でなければfalse
        if (tverConfig.getMustVersion() == false) {
            return false;
        }

        // バージョンチェック(バージョン名)
        String version = "";
        // If the version name can't be read, the empty string is what gets compared with the
        // config's version check value.
        try {
            version = TverUtils.getVersionName(this);
        } catch (Exception e) {

        }
        // The result of TverUtils.comp alone decides whether the store prompt appears, once the
        // config's mustVersion flag is on.
        return TverUtils.comp(version, tverConfig.getVersionCheck());
    }

    /**
     * プレイストアへリダイレクト
     */
    private void gotoPlayStore(TverConfig tverConfig) {
        CustomDialog.showRadioDialog(this,
                tverConfig.getVersionCheckMessage(),
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Opens the config's store URL and then closes the splash, so the app does
                        // not go on past a required update.
                        TverUtils.startWebviewBrowser(TVerSplashActivity.this, tverConfig.getStoreUrl());
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });

    }

    /**
     * tverconfig読み込み
     */
    private boolean loadTverConfigXML() {
        TverConfigDataManager manager = new TverConfigDataManager(getApplicationContext());
        manager.addDataManagerListener(this);
        // The result is not used here. A failed response arrives in onRequestFinish, where the
        // error dialog re-sends this request on confirm.
        return manager.sendRequest(new TverConfigRequest());
    }

    private void setUserAgent() {
        // Builds the agent from the app version string and the device's Android release, then
        // hands it to HttpRequest for all later calls.
        ApplicationInfo.setTverUserAgent("4.37.1", Build.VERSION.RELEASE);

        HttpRequest.setUserAgent(ApplicationInfo.tverUserAgent);
    }

    private void importOldData() {
        // Each value is copied only when the new store has none and the old store has one, so
        // later launches never overwrite newer data.
        SettingLocalStorageManager localStorageManager = SettingLocalStorageManager.getInstance(getApplicationContext());

        // oldのアクセストークンをimport
        if (localStorageManager.getTverApiAccessToken() == null && OldTverPreferences.getToken(getApplicationContext()) != null) {
            localStorageManager.saveTverApiAccessToken(OldTverPreferences.getToken(getApplicationContext()));
        }

        // userをimport
        if (localStorageManager.getTverApiUUID() == null && OldTverPreferences.getUser(getApplicationContext()) != null) {
            localStorageManager.saveTverApiUUID(OldTverPreferences.getUser(getApplicationContext()));
        }

        // uuidをimport
        if (localStorageManager.getTverApiUserSecret() == null && OldTverPreferences.getUUID(getApplicationContext()) != null) {
            localStorageManager.saveTverApiUserSecret(OldTverPreferences.getUUID(getApplicationContext()));
        }

        // dmp日付をimport
        if (localStorageManager.getDmpLastRedirectTime() == 0 && OldTverPreferences.getDmpDate(getApplicationContext()) != null) {
            String oldDmpDateString = OldTverPreferences.getDmpDate(getApplicationContext());
            // The old date is stored as text in yyyy-MM-dd form. It becomes a time value, and 0 in
            // the new store marks it as never imported.
            long time = DateTimeUtils.strToTime(oldDmpDateString, "yyyy-MM-dd");
            localStorageManager.saveDmpLastRedirectTime(time);
        }

        // my area
        new AreaDataManager(getApplicationContext()).importOldMyArea();

        // my network
        new MyNetworkDataManager(getApplicationContext()).importOldMyNetworks();

        // checked marker
        new MarkerDataManager(getApplicationContext()).importOldCheckedMarkers();


        // on-air alert
        new OnAirAlertDataManager(getApplicationContext()).importOldOnAirAlerts();
    }

    private class StartProgress implements Runnable {
        public void run() {
            try {
                // Ticks about every 10 ms until the main thread has advanced progress past 100,
                // which takes roughly a second.
                while (progress <= 100) {
                    Thread.sleep(10);
                    mHandler.sendEmptyMessage(0);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * for REPRO
     */
    private void setRepro() {

        SettingLocalStorageManager localStorageManager = SettingLocalStorageManager.getInstance(getApplicationContext());

        // Uses the UUID after importOldData, so a user migrated from the old storage keeps the
        // same ID.
        Repro.setUserID(localStorageManager.getTverApiUUID());
        Repro.setStringUserProfile("OS", "Android");
        Repro.setStringUserProfile("wifi接続状況", checkWifiOnAndConnected());
        // The group is drawn once and persisted, so the same value, from 0 to 9, is reported on
        // every launch.
        Repro.setIntUserProfile("コントロールグループ", assignLocalUserControlGroup(localStorageManager));
        Repro.setStringUserProfile("テキスト検索経験", localStorageManager.getReproTextSearchExp());

        Repro.setStringUserProfile("HOMEコンテンツ利用経験", localStorageManager.getReproHomeContentTouchExp());
        Repro.setStringUserProfile("HOMEカテゴリ切り替え利用経験", localStorageManager.getReproHomeCategoryChangeExp());
        Repro.setStringUserProfile("絞り込み検索経験", localStorageManager.getReproRefinedSearchExp());
        Repro.setStringUserProfile("番組マイリスト登録経験", localStorageManager.getReproProgramMylistSaveExp());
        Repro.setIntUserProfile("番組マイリスト登録数", localStorageManager.getReproProgramMylistSavedCount());

        Repro.setStringUserProfile("出演者マイリスト登録経験", localStorageManager.getReproTalentMylistSaveExp());
        Repro.setStringUserProfile("マイリストページ利用経験", localStorageManager.getReproMylistPageUsedExp());

        Repro.setStringUserProfile("最後に観た番組ジャンル", localStorageManager.getReproLastWatchedProgramGenre());
        Repro.setIntUserProfile("視聴中番組数", localStorageManager.getReproNumberOfProgramsWatching());

        Repro.setStringUserProfile("番組表の地域", localStorageManager.getReproProgramGuideArea());

        // Called after all profile values are set, as the last step of the Repro setup.
        Repro.enablePushNotification();
    }

    /**
     * リクエスト終了を受け取る
     */
    private void receivedData() {
        // Reached after each counted response; with GET_DATA_COUNT at 2, the home request goes out
        // on the second success.
        if (dataReceivedCount >= GET_DATA_COUNT) {
            // Reset before sending, so only two more successes could trigger another home request.
            dataReceivedCount = 0;
            HomeDataManager manager = new HomeDataManager(getApplicationContext());
            manager.addDataManagerListener(this);
            HomeDataGetRequest request = new HomeDataGetRequest();
            // The home data request is the last network step; its success in onRequestFinish
            // drives navigation.
            manager.request(request, false);
        }
    }

    /**
     * DMPへのリダイレクト、もしくはtutoriralを表示する
     */
    private void startDmpOrTutorialMain() {
        // Order of choice: the DMP redirect first, then the tutorial on first launch, then the
        // interest picker if it has not been shown, else the main tabs.
        if (!startDmp() && !startTutorial()) {
            if (!TverPreference.isInterestShow()) {
                showInterestActivity();
            } else {
                showMainActivity();
            }
        }
    }

    /**
     * DMPへのリダイレクト処理
     * dmpRedirectの場合はメイン画面やチュートリアルに戻ること
     *
     * @return dmpへリダイレクトの場合、true
     */
    private boolean startDmp() {
        // リダイレクトの条件をチェック
        if (DmpUtils.checkCallRedirection(getApplicationContext())) {

            // DMP URLスキーム取得
            Intent intent = getIntent();
            // Keeps the incoming VIEW data string in local storage before leaving for the DMP,
            // since the screens reached from it do not get this intent.
            if (intent != null) {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    if (intent.getDataString() != null) {
                        SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(getApplicationContext());
                        manager.saveReceivedIntentData(intent.getDataString());
                    }
                }
            }

            // DMP接続設定がOFFの場合は、ページ表示しない
            if (tverConfig.getToConnectionDmp()) {
                // With DMP connection off in the config, this falls back to the same tutorial,
                // interest and main chain as startDmpOrTutorialMain.
                DmpUtils.callDmpRedirection(TVerSplashActivity.this);

            } else {
                if (!startTutorial()) {
                    if (!TverPreference.isInterestShow()) {
                        showInterestActivity();
                    } else {
                        showMainActivity();
                    }
                }
            }

            // The splash closes in both branches, and returning true stops startDmpOrTutorialMain
            // from navigating a second time.
            finish();
            return true;
        }
        return false;
    }


    /**
     * tutorialが必要かチェックしてtutorialを表示する
     *
     * @return tutorialが表示対象の場合、true
     */
    private boolean startTutorial() {
        // チュートリアル表示
        SettingLocalStorageManager ssm = SettingLocalStorageManager.getInstance(getApplicationContext());
        // The first-launch flag alone decides; when it is set, showTutorial starts the tutorial
        // and closes the splash.
        if (ssm.getIsFirstLaunch()) {
            showTutorial();
            return true;

        }

        return false;
    }

    /**
     * チュートリアル画面表示
     */
    private void showTutorial() {
        // Checks the flag again, so a call made without first launch does nothing.
        if (SettingLocalStorageManager.getInstance(getApplicationContext()).getIsFirstLaunch()) {
            // Global flag in Utils, set before the tutorial activity starts, so it is already true
            // when that screen opens.
            Utils.isShowTutorial = true;
            // 初回画面フラグON
            TverPreference.saveShownStatus(true);
            // チュートリアル画面
            Intent intent = new Intent(this, TutorialActivity.class);
            setIntentExtras(intent);
            setIntentData(intent);
            // データは破棄
            removeReceivedData();
            startActivity(intent);

            finish();
        }
    }

    private void showMainActivity() {
        // メイン画面
        Intent intent = new Intent(this, MainTabActivity.class);
        setIntentExtras(intent);
        setIntentData(intent);
        // データは破棄
        removeReceivedData();

        startActivity(intent);
        finish();
    }

    private void showInterestActivity() {
        // Unlike the tutorial and main paths, no extras or intent data are copied onto this
        // intent.
        Intent intent = new Intent(this, InterestActivity.class);
        startActivity(intent);

        finish();
    }

    private void removeReceivedData() {
        SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(getApplicationContext());
        // Clears the VIEW data that startDmp may have stored, because the data travels on the new
        // intent instead.
        manager.saveReceivedIntentData(null);
    }

    /**
     * data部分をtutorialに渡す
     */
    private void setIntentData(Intent intent) {
        Intent receivedIntent = getIntent();

        if (receivedIntent != null) {

            // Only a VIEW intent with data is forwarded. That includes a dynamic link that
            // handleDynamicLink wrote onto this activity's intent before navigation.
            if (Intent.ACTION_VIEW.equals(receivedIntent.getAction())) {
                if (receivedIntent.getData() != null) {

                    intent.setAction(receivedIntent.getAction());
                    intent.setData(receivedIntent.getData());
                }
            }
        }
    }

    /**
     * extras部分をtutorialに渡す
     */
    private void setIntentExtras(Intent intent) {
        // Copies the on-air alert extras as they are; missing ones arrive as false or null on the
        // next activity.
        intent.putExtra("on_air_alert_received", getIntent().getBooleanExtra("on_air_alert_received", false));
        intent.putExtra("on_air_alert_program_id", getIntent().getStringExtra("on_air_alert_program_id"));
        intent.putExtra("on_air_alert_title", getIntent().getStringExtra("on_air_alert_title"));
        intent.putExtra("on_air_alert_ts_nickname", getIntent().getStringExtra("on_air_alert_ts_nickname"));

        // The scheme is forwarded only when non-empty. Otherwise a dynamic link URL is stored in
        // the field but not put on this intent.
        if (urlScheme != null && urlScheme.length() > 0) {
            intent.putExtra(PUSH_PARAM_W, urlScheme);
        } else if (deepLinkUrl != null) {
            urlScheme = deepLinkUrl.toString();
        }
    }


    private void handleDynamicLink() {
        // Resolves asynchronously with listeners tied to this activity. On success with link data,
        // it rewrites this activity's intent to VIEW with the link, which setIntentData later
        // forwards.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                        DebugLog.d("getDynamicLink", "success without link");
                        deepLinkUrl = null;

                        // Null link data means the launch carried no dynamic link; deepLinkUrl
                        // stays null in that case.
                        if (pendingDynamicLinkData != null) {
                            deepLinkUrl = pendingDynamicLinkData.getLink();
                            DebugLog.d("getDynamicLink", deepLinkUrl.toString());

                            // Changes the activity's own intent, so the link is only forwarded if
                            // this callback runs before showMainActivity or showTutorial.
                            Intent intent = getIntent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(deepLinkUrl);

                            // 記録
                            FirebaseAnalyticsEvent.getInstance().analyticsEvent(pendingDynamicLinkData.getLink().getQuery());
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        DebugLog.d("getDynamicLink failure", e.toString());
                    }
                });


        // for Adjust
        Uri adjustDeeplink = getIntent().getData();
        // Reads the intent data as it stands when this line runs, and passes it to Adjust only
        // when present.
        if (adjustDeeplink != null) {
            Adjust.processDeeplink(new AdjustDeeplink(adjustDeeplink), getApplicationContext());
        }
    }

    private String checkWifiOnAndConnected() {
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiMgr != null && wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON

            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

            // A network ID of -1 means Wi-Fi is on but not joined to any network, and it is
            // reported like Wi-Fi being off.
            if (wifiInfo.getNetworkId() == -1) {
                return "無し";
            }
            return "有り";
        } else {
            return "無し";
        }

    }

    /**
     * Repro用コントロールグループを割り当てる
     *
     * @return コントロールグループ0-9
     */
    private int assignLocalUserControlGroup(SettingLocalStorageManager manager) {
        int controlGroup = manager.getReproLocalUserControlGroup();
        int specificNum = 0;

        if (!manager.isReproLocalUserControlGroupSet()) {

            // nextInt(10) gives a value from 0 to 9, which spreads users evenly across ten groups.
            Random rn = new Random();
            int defaultControlGroup = rn.nextInt(10);
            specificNum = defaultControlGroup;
            // The group is saved before the flag is set; on later launches the flag makes the
            // method return the stored group without drawing again.
            manager.saveReproLocalUserControlGroup(defaultControlGroup);

            manager.saveReproLocalUserControlGroupSet(true);

        } else {
            // 設定済み
            specificNum = controlGroup;
        }

        return specificNum;
    }

}
