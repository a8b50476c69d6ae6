/*
 * Collects device and app details into a measurement record and sends it as a GET query, and
 * fetches or posts questionnaire data to a second endpoint. All shared state is static: settings
 * loaded once from a bundled JSON asset, a flag marking that loading succeeded, a bounded queue of
 * pending measurements, and an identifier file plus a checksum file under the app's files
 * directory. Every public entry point calls doInit first and then starts a fresh AsyncTask, so the
 * network work runs on a worker thread. Both tasks return early unless doInit has succeeded. The
 * questionnaire path first reads a cached checksum from disk and only uses it when the stored user
 * ID matches the current one.
 */
package jp.co.renrevia.integralcore;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import jp.co.renrevia.integralcore.dtos.IntegralcoreMeasureDto;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.enums.DEVICE_TYPE;
import jp.co.renrevia.integralcore.enums.OS_TYPE;
import jp.co.renrevia.integralcore.enums.REQUEST_TYPE;
import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;
import jp.co.renrevia.integralcore.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Integralcoreにリクエストを送信する為のヘルパークラスです。
 */
public class Integralcore {

    /**
     * Logcat tag used by publishLog; the GPS listener further down logs under its own tag and
     * ignores the debug flag.
     */
    private static String TAG = "integralcore";

    /**
     * バージョン
     */
    private static final String VERSION = "1.4.0.2";

    /**
     * 初期化済フラグ
     */
    private static boolean initialized = false;

    /**
     * 設定ファイル名
     */
    private static String CONFIG = "integralcore.json";

    /**
     * UUIDファイル名
     */
    private static final String uuidFileName = "uuid.txt";

    /**
     * dmgrのCheckSumファイル名
     */
    private static final String dmgrCheckSumFileName = "dmgrCheckSum.txt";

    /**
     * 計測先URL
     */
    private static String measureUrl = "https://measure.dev.sdk-service.example/measure";

    /**
     * 識別ID
     */
    private static String siteHash;

    /**
     * デバッグフラグ
     */
    private static boolean isDebug = false;

    /**
     * HTTP接続タイムアウト
     */
    private static int connectTimeout = 1000;

    /**
     * HTTP読込タイムアウト
     */
    private static int readTimeout = 1000;

    /**
     * HTTPリトライ回数
     */
    private static int retryCount = 3;

    /**
     * 送信キューサイズ
     */
    private static int queueLength = 10;

    /**
     * Dmgrアクセス先URL
     */
    private static String dmgrUrl = "https://measure.dev.sdk-service.example/dmgr";

    /**
     * 送信データキュー
     */
    private static Queue<IntegralcoreMeasureDto> queue = new ConcurrentLinkedQueue<>();

    /**
     * 位置情報
     */
    private static Location location;

    /**
     * Set once by setupCoordinate; a non-null value tells later calls that setup has already
     * happened.
     */
    private static LocationManager locationManager;

    /**
     * コンストラクタ
     */
    private Integralcore() {

    }

    /**
     * Integralcoreを初期化します。
     * 同期処理で行われます。
     * @param context Context(通常Activity)
     * @return 初期化実行結果
     */
    public synchronized static boolean doInit(Context context) {
        // Once a load has succeeded the settings stay fixed; a failed load leaves the flag false,
        // so the next public call tries again.
        if (initialized) {
            // 初期化済なのでスキップ
            return true;
        }

        // Every public entry point passes its context straight in, so a null context stops send
        // and both questionnaire calls here.
        if (context == null) {
            // コンテキストが無いので失敗
            return false;
        }

        // The settings come from the app's own assets, so each app that embeds this code ships its
        // own integralcore.json.
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            // A missing asset makes open throw an IOException, which the first catch turns into a
            // false result.
            inputStream = assetManager.open(CONFIG);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Lines are joined with no separator, which is harmless for JSON because newlines
            // between tokens are only whitespace.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            // JSONを取得
            publishLog("json = ", sb.toString());
            // A malformed file throws JSONException here, and that catch returns false.
            JSONObject node = new JSONObject(sb.toString());

            String target = null;
            // Each key is optional: a null result from JsonUtil keeps the value already in the
            // field, so an absent "measure-url" leaves the built-in default in place.
            if ((target = JsonUtil.readJsonNodeAsString(node, "measure-url")) != null) {
                measureUrl = target;
            }

            if ((target = JsonUtil.readJsonNodeAsString(node, "site-hash")) != null) {
                siteHash = target;
            }

            // The debug value is read after the "json = " log above, so on a first load that log
            // is still filtered by the default false flag.
            Boolean target2 = null;
            if ((target2 = JsonUtil.readJsonNodeAsBoolean(node, "debug")) != null) {
                isDebug = target2;
            }

            Integer target3 = null;
            // Timeouts are passed straight to HttpURLConnection, which reads them as milliseconds;
            // the default 1000 gives one second to connect and one second per read.
            if ((target3 = JsonUtil.readJsonNodeAsInteger(node, "connect-timeout")) != null) {
                connectTimeout = target3;
            }

            if ((target3 = JsonUtil.readJsonNodeAsInteger(node, "read-timeout")) != null) {
                readTimeout = target3;
            }

            if ((target3 = JsonUtil.readJsonNodeAsInteger(node, "retry-count")) != null) {
                retryCount = target3;
            }

            // queue-length caps how many measurement records can wait at once; the check in the
            // measurement task compares the current queue size against it.
            if ((target3 = JsonUtil.readJsonNodeAsInteger(node, "queue-length")) != null) {
                queueLength = target3;
            }

            if ((target = JsonUtil.readJsonNodeAsString(node, "dmgr-url")) != null) {
                dmgrUrl = target;
            }


        } catch (IOException e) {
            // Values already copied from the JSON before a failure keep their new values even
            // though this method returns false.
            publishLog("Config file is not found. e = ", e.getMessage());
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            // initialized stays false, so the next send or questionnaire call repeats the whole
            // load.
            return false;
        } catch (JSONException e) {
            publishLog("Config file is unparsable. e = ", e.getMessage());
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            // A parse failure is treated like a missing file: nothing is marked initialized and
            // the caller's request is dropped.
            return false;
        } catch (Exception e) {
            publishLog("Unexpected error. e = ", e.getMessage());
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            // Any other failure, such as a JsonUtil reader throwing, also ends with a false
            // result.
            return false;
        } finally {
            // The finally block runs on the success path too, so the asset stream is closed before
            // the site-hash check below.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ee) {
                // 失敗は無視
            }
        }

        // siteHashはパラメータ必須項目なので無い場合はリクエスト不可
        if (siteHash == null) {
            // Without site-hash the load counts as failed even if the file parsed, and later calls
            // re-read the asset.
            publishLog("site-hash is null.");
            return false;
        }

        publishLog("measureUrl = ", measureUrl);
        publishLog("siteHash = ", siteHash);
        publishLog("debug = ", Boolean.toString(isDebug));
        publishLog("connectTimeout = ", Integer.toString(connectTimeout));
        publishLog("readTimeout = ", Integer.toString(readTimeout));
        publishLog("retryCount = ", Integer.toString(retryCount));
        publishLog("queueLength = ", Integer.toString(queueLength));
        publishLog("dmgrUrl = ", dmgrUrl);

        // 初期化済の印をつける
        initialized = true;
        // From here on every task sees the loaded settings; because this method is synchronized,
        // two threads cannot both run the load at once.
        return true;
    }

    /**
     * Integralcoreに対してGETアクセスを実施します。
     * 非同期で行われます。
     * @param context Context(通常Activity)
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void send(Context context) {
        // Sends a measurement with no extra fields and no response callback.
        send(context, null, null);
    }

    /**
     * Integralcoreに対してGETアクセスを実施します。
     * 非同期で行われます。
     * @param context Context(通常Activity)
     * @param function IntegralcoreFunction
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void send(Context context, IntegralcoreFunction<IntegralcoreMeasureDto, IntegralcoreMeasureDto> function) {
        // The function can add to or replace the prepared record before it is queued; no callback
        // is attached.
        send(context, function, null);
    }

    /**
     * Integralcoreに対してGETアクセスを実施します。
     * 非同期で行われます。
     * @param context Context(通常Activity)
     * @param function IntegralcoreFunction
     * @param callback callback
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void send(Context context, IntegralcoreFunction<IntegralcoreMeasureDto, IntegralcoreMeasureDto> function, IntegralcoreFunction<Object, Object> callback) {
        // On the very first call isDebug still holds its default false, so this line only shows
        // once a debug config has been loaded.
        publishLog("Integralcore");
        // 初期化処理
        if (!doInit(context)) {
            publishLog("Initialization error.");
            return;
        }

        // A new task is created on each call because an AsyncTask instance can be executed only
        // once.
        IntegralcoreAsyncTask task = new IntegralcoreAsyncTask();
        // The order context, function, callback matters: doInBackground unpacks the array by
        // position.
        task.execute(context, function, callback);
    }

    /**
     * AsyncTaskクラス。
     */
    private static class IntegralcoreAsyncTask extends AsyncTask<Object, Object, Object> {

        /**
         * {@inheritDoc}
         */
        @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
        @Override
        protected Object doInBackground(Object... params) {

            // Tasks are only started after a successful doInit, so this guard just returns null if
            // that did not happen.
            if (!initialized) {
                return null;
            }

            Context context = null;
            IntegralcoreFunction<IntegralcoreMeasureDto, IntegralcoreMeasureDto> function = null;
            IntegralcoreFunction<Object, Object> callback = null;

            // The array is unpacked by position. A slot that is null or of the wrong type is
            // treated as absent, while slot 0 is cast without a check.
            if (params != null) {
                context = (Context) params[0];
                if (params.length > 1) {
                    if (params[1] != null && params[1] instanceof IntegralcoreFunction) {
                        function = (IntegralcoreFunction<IntegralcoreMeasureDto, IntegralcoreMeasureDto>) params[1];
                    }
                }
                if (params.length > 2) {
                    if (params[2] != null && params[2] instanceof IntegralcoreFunction) {
                        callback = (IntegralcoreFunction<Object, Object>) params[2];
                    }
                }
            }

            // These logs run on the worker thread and appear only in debug mode.
            publishLog("context = ", context != null ? context.toString() : "null");
            publishLog("function = ", function != null ? function.toString() : "null");
            publishLog("callback = ", callback != null ? callback.toString() : "null");

            // リクエストDTOを作成+初期化
            IntegralcoreMeasureDto dto = new IntegralcoreMeasureDto();

            // 計測データのベースを作成する
            dto.measureUrl = measureUrl;
            // The record's base is filled from the static settings, so all records queued before a
            // settings load carry the same values.
            dto.isDebug = isDebug;
            dto.siteHash = siteHash;
            dto.integralcoreSdkVersion = VERSION;
            dto.requestType = REQUEST_TYPE.MEASURE.value;
            // The advertising ID is used when available, otherwise the stored UUID; see
            // supplyIuid.
            dto.iuid = supplyIuid(context);
            // The same UUID file backs both this field and the iuid fallback, so when the
            // advertising ID is unavailable both fields carry the same value.
            dto.uuid = supplyUuid(context);
            // context.getPackageName() is called on the context without a null check; a null
            // context would already have failed at this point.
            String packageName = context.getPackageName();
            if (packageName != null) {
                dto.packageName = packageName;
            }
            dto.sdk = Build.VERSION.SDK_INT;
            dto.deviceType = DEVICE_TYPE.SP.value;
            dto.osType = OS_TYPE.ANDROID.value;
            // getDisplayLanguage returns the language name written in the device's default locale,
            // e.g. English on an English device, not a language code.
            dto.language = context.getResources().getConfiguration().locale.getDisplayLanguage();

            // 画面サイズ
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Width and height are the default display's pixel metrics as the context's
            // WindowManager reports them.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            dto.width = displayMetrics.widthPixels;
            dto.height = displayMetrics.heightPixels;

            try {
                // Looking up the app's own package acts as a gate: if it throws, pageIdentify and
                // url are left unset and the request still goes out.
                PackageManager packageManager = context.getPackageManager();
                packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                // Both fields take the simple class name of the context, so calling from an
                // Activity named MainActivity sends MainActivity for each.
                dto.pageIdentify = context.getClass().getSimpleName();
                dto.url = context.getClass().getSimpleName();
            } catch (Exception e) {
                publishLog("Unknown Package Error e = ", e.getMessage());
            }

            // 接続状態
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // The Wi-Fi flag is only written when a network is connected; otherwise the record
            // keeps whatever value it was created with.
            if (networkInfo != null && networkInfo.isConnected()) {
                dto.isWifiConntected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }

            // 起動元の情報
            if (context instanceof Activity) {
                // Launch details are only available when the context is an Activity; a Service or
                // Application context skips this block.
                Activity activity = (Activity) context;
                Uri data = activity.getIntent().getData();
                if (data != null) {
                    try {
                        // The intent URI is URL-encoded here because access() appends field values
                        // to the query without any further encoding.
                        dto.ref = URLEncoder.encode(data.toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        publishLog("Encode Error = ", e.getMessage());
                    }
                }
                // getCallingActivity is non-null only when the activity was started for a result,
                // so the calling package and class are often absent.
                ComponentName callingActivity = activity.getCallingActivity();
                if (callingActivity != null) {
                    String callingPackageName = callingActivity.getPackageName();
                    String callingClassName = callingActivity.getClassName();
                    if (callingPackageName != null) {
                        dto.callingPackageName = callingPackageName;
                    }
                    if (callingClassName != null) {
                        dto.callingClassName = callingClassName;
                    }
                }
            }

            // isSdkCallback and callback travel with the record into the queue; access() reads
            // them when the entry's request later succeeds.
            dto.isSdkCallback = false;
            if (callback != null) {
                dto.isSdkCallback = true;
                dto.callback = callback;
            }

            // ベースが出来上がったのに対してさらに追加で情報が必要な場合は処理する。
            if (function != null) {
                // The function's return value replaces the record, so it may hand back a different
                // object; whatever it returns is what gets queued.
                dto = function.apply(dto);
            }

            // キューに追加可能かを判定して追加する
            if (queue.size() < queueLength) {
                // With the default cap of 10, a record built while 10 are already waiting is
                // dropped, but the drain below still runs.
                queue.offer(dto);
                publishLog("queue.size() = ", Integer.toString(queue.size()));
            }
            // アクセス実行
            access();
            // The drain may send records queued by earlier tasks. A callback attached to one send
            // can therefore fire during a later task's drain.
            publishLog("queue.size() = ", Integer.toString(queue.size()));
            return null;
        }
    }

    /**
     * ログを表示します。
     */
    private static void publishLog(String... values) {
        // Debug output depends on the loaded config, so nothing from this class reaches logcat
        // until a config with debug set true has been read.
        if (!isDebug) {
            // デバッグモードでなければ出力しない
            return;
        }

        StringBuilder sb = new StringBuilder();

        for (String value : values) {
            sb.append(value);
        }

        // The values are joined with no separator, so callers put their own "= " or ":" inside the
        // pieces.
        Log.d(TAG, sb.toString());
    }

    /**
     * Integralcoreへのアクセスを実行します。
     */
    private synchronized static void access() {

        // Every measurement task calls this after queuing. An empty queue, which happens when a
        // full queue dropped the new record and no entries are left, returns at once.
        if (queue == null || queue.isEmpty()) {
            // 何もしない
            return;
        }

        // 出来る限り出し切る
        int len = queue.size();
        // len is fixed when the pass starts, so entries offered meanwhile wait for the next call.
        // An entry still at the head after its retries is removed, so the next iteration moves on
        // to the following entry.
        for (int i = 0; i < len; i++) {

            // キューからデータを取得する。
            IntegralcoreMeasureDto dto = queue.peek();
            // Only this method removes entries, so a null head just means the queue has already
            // been drained during this pass.
            if (dto == null) {
                return;
            }

            // An entry with no destination is dropped without any request; measureUrl comes from
            // the settings but a function may have cleared it.
            if (dto.measureUrl == null) {
                publishLog("Measure Url is invalid.");
                queue.poll();
                continue;
            }

            // The query is rebuilt from the record on each pass, so whatever the record holds when
            // the drain reaches it is what gets sent.
            StringBuilder query = new StringBuilder();
            query.append(dto.measureUrl);
            query.append("?");
            // Every declared field becomes a query parameter by reflection. Adding a field to the
            // measurement DTO therefore adds it to the request, in whatever order
            // getDeclaredFields reports.
            Field[] fields = dto.getClass().getDeclaredFields();
            int j = 0;
            for (Field field : fields) {

                try {
                    field.setAccessible(true);
                    // Because continue skips the j++ at the bottom, j counts only fields that
                    // started an append, so the first one gets no leading '&'.
                    if ("measureUrl".equals(field.getName())
                            || "callback".equals(field.getName())) {
                        // 送信先URLとコールバックはクエリに含めない
                        continue;
                    }

                    if (j > 0) {
                        query.append("&");
                    }

                    query.append(field.getName());
                    query.append("=");
                    // A null value still sends the name with an empty value, e.g. ref with no
                    // intent data becomes "ref=". Values are not URL-encoded here.
                    if (field.get(dto) != null) {
                        query.append(field.get(dto));
                    }
                } catch (Exception e) {
                    publishLog("Query Error. e = ", e.getMessage());
                }
                // A field whose read throws after its name was appended still advances j, so the
                // next field is joined with '&' as usual.
                j++;
            }

            // 指定回数分リトライする。
            for (int i1 = 0; i1 < retryCount; i1++) {
                // retryCount is the total number of attempts, not extra ones: the default 3 allows
                // up to three requests for one entry.
                if (i1 > 0) {
                    publishLog("retry = ", Integer.toString(i1));
                }

                try {
                    // Each attempt opens a new connection built from the same query string.
                    URL url = new URL(query.toString());
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Both timeouts come from the loaded settings.
                    httpURLConnection.setReadTimeout(readTimeout);
                    httpURLConnection.setConnectTimeout(connectTimeout);
                    InputStream inputStream = null;
                    InputStreamReader inputStreamReader = null;
                    BufferedReader bufferedReader = null;
                    publishLog("request = ", query.toString());
                    StringBuilder output = new StringBuilder();
                    try {
                        // For an error status getInputStream throws. The outer catch logs the
                        // error, and the loop moves on to the next attempt.
                        inputStream = httpURLConnection.getInputStream();
                        // Only 200 counts as delivered. Another success code, such as 204, neither
                        // removes the entry nor stops the loop, so the request repeats until the
                        // attempts run out.
                        if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            inputStreamReader = new InputStreamReader(inputStream);
                            bufferedReader = new BufferedReader(inputStreamReader);
                            String line = null;
                            while ((line = bufferedReader.readLine()) != null) {
                                output.append(line);
                            }
                            // The callback receives the whole response body as one string with
                            // line breaks removed, and it runs on this worker thread.
                            if (dto.callback != null
                                    && dto.isSdkCallback != null
                                    && dto.isSdkCallback) {
                                dto.callback.apply(output.toString());
                            }
                            // An entry leaves the queue here after a 200 response, at the null
                            // measureUrl check, or once all its attempts have failed.
                            queue.poll();
                            // 送信できたのでリトライしない
                            break;
                        }
                    } finally {
                        // An IOException from closing is caught by the outer catch and counts as a
                        // failed attempt, even after the entry was removed and the loop exited.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                        publishLog("response = ", output.toString());
                    }
                } catch (Exception e) {
                    // Failures are only logged. Once every attempt has failed, the check below
                    // drops the entry, so it is never retried on a later drain.
                    publishLog("error = ", e.getMessage());
                    // 失敗しても何もしない
                }
                // リトライするためもう1周ループさせる
            }
            // After a 200 the head is already a different entry or empty, so this identity check
            // drops the current entry only when it is still at the head, meaning every attempt
            // failed or retryCount is 0.
            if (queue.peek() == dto) {
                queue.poll();
            }
        }
    }

    /**
     * 位置情報を設定します。
     * @param context Context(通常Activity)
     */
    @RequiresPermission(allOf = Manifest.permission.ACCESS_FINE_LOCATION)
    private void setupCoordinate(Context context) {
        // An instance method; locationManager is static, so one setup covers the whole process.
        if (locationManager != null) {
            // 既にセットアップ済なので処理しない
            return;
        }

        // The runtime permission check comes first, so a missing grant leaves locationManager null
        // and a later call can try again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 許可されていないので処理しない
            publishLog("ACCESS_FINE_LOCATION is not permitted");
            return;
        }

        // 位置情報設定の変化イベントをセットアップする
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // locationManager is assigned before this check, so when GPS is off the early guard above
        // still makes later calls return without registering.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            publishLog("locationManager.isProviderEnabled = false");
            return;
        }

        // The returned provider is not kept; registration below goes by provider name.
        locationManager.getProvider(LocationManager.GPS_PROVIDER);
        // A minimum time of 0 and distance of 0 ask for every GPS update. The anonymous listener
        // is never removed, so updates keep coming for as long as the process lives.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location newLocation) {
                // Each fix overwrites the static location, so only the most recent one is kept.
                location = newLocation;
                Log.d("GPS","Lat=" + newLocation.getLatitude() + "\nLng=" + newLocation.getLongitude());
            }
            @Override
            public void onProviderDisabled(String provider) {
            }
            @Override
            public void onProviderEnabled(String provider) {
            }
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        });
    }

    /**
     * アンケートを取得します。
     * @param context Context(通常Activity)
     * @param callback IntegralcoreFunction
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void fetchQuestionnaireDto(Context context, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback) {
        // Fetch mode: no questionnaire DTO is passed, and no partner cookie ID.
        fetchQuestionnaireDto(context, null, callback, null);
    }

    /**
     * アンケートを取得します。
     * @param context Context(通常Activity)
     * @param callback IntegralcoreFunction
     * @param partnerCookieId パートナークッキーID
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void fetchQuestionnaireDto(Context context, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback, String partnerCookieId) {
        // Fetch mode with a partner cookie ID, which the fetch appends to the query.
        fetchQuestionnaireDto(context, null, callback, partnerCookieId);
    }

    /**
     * アンケートを取得します。
     * @param context Context(通常Activity)
     * @param function QuestionnaireDtoFunction
     * @param callback QuestionnaireDtoCallback
     * @param partnerCookieId パートナークッキーID
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void fetchQuestionnaireDto(Context context, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> function, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback, String partnerCookieId) {

        // 初期化処理
        if (!doInit(context)) {
            publishLog("Initialization error.");
            return;
        }

        // Both questionnaire operations share one task type; a null DTO in slot 1 selects fetch
        // mode.
        IntegralcoreQuestionnaireAsyncTask task = new IntegralcoreQuestionnaireAsyncTask();
        // The five slots are positional and must match the unpacking in
        // IntegralcoreQuestionnaireAsyncTask.doInBackground.
        task.execute(context, null, function, callback, partnerCookieId);
    }

    /**
     * アンケートを送信します。
     * @param context Context(通常Activity)
     * @param questionnaireDto QuestionnaireDto
     * @param callback IntegralcoreFunction
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void sendQuestionnaireDto(Context context, QuestionnaireDto questionnaireDto, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback) {
        // Send mode: the given DTO is posted with no pre-processing function and no partner cookie
        // ID.
        sendQuestionnaireDto(context, questionnaireDto, null, callback, null);
    }

    /**
     * アンケートを送信します。
     * @param context Context(通常Activity)
     * @param questionnaireDto QuestionnaireDto
     * @param callback IntegralcoreFunction
     * @param partnerCookieId パートナークッキーID
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void sendQuestionnaireDto(Context context, QuestionnaireDto questionnaireDto, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback, String partnerCookieId) {
        // Send mode with a partner cookie ID, which goes into the JSON body.
        sendQuestionnaireDto(context, questionnaireDto, null, callback, partnerCookieId);
    }

    /**
     * アンケートを送信します。
     * @param context Context(通常Activity)
     * @param questionnaireDto QuestionnaireDto
     * @param function IntegralcoreFunction
     * @param callback IntegralcoreFunction
     * @param partnerCookieId パートナークッキーID
     */
    @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
    public static void sendQuestionnaireDto(Context context, QuestionnaireDto questionnaireDto, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> function, IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback, String partnerCookieId) {

        // 初期化処理
        if (!doInit(context)) {
            publishLog("Initialization error.");
            return;
        }

        // A non-null questionnaireDto in slot 1 is what switches the task into send mode.
        IntegralcoreQuestionnaireAsyncTask task = new IntegralcoreQuestionnaireAsyncTask();
        // A null questionnaireDto here falls through to fetch mode in the task instead of being
        // rejected.
        task.execute(context, questionnaireDto, function, callback, partnerCookieId);
    }

    /**
     * Integralcore用のIUIDを取得します。
     * 広告IDが取得できない場合はUUIDを使用します。
     * @param context Context
     * @return Integralcore用のIUID
     */
    private static String supplyIuid(Context context) {

        // Called several times per request; each call repeats the advertising ID lookup and, on
        // fallback, reads the UUID file.
        String iuid = null;
        try {
            // Play services' getAdvertisingIdInfo blocks and must not run on the main thread; all
            // calls here come from the task's background work.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
            publishLog("limitAdTrackingEnabled = ", Boolean.toString(isLimitAdTrackingEnabled));
            // When the user has limited ad tracking, the advertising ID is not used even though it
            // was read.
            if (!isLimitAdTrackingEnabled) {
                iuid = adInfo.getId();
            }
        } catch (Exception e) {
            publishLog("error = ", e.getMessage());
        }

        // Any exception, such as Play services being absent, also leads here, and the stored UUID
        // becomes the ID.
        if (iuid == null) {
            iuid = supplyUuid(context);
        }

        return iuid;
    }

    /**
     * Integralcore用のUUIDを取得します。
     * @param context Context
     * @return Integralcore用のUUID
     */
    private static String supplyUuid(Context context) {

        // The identifier lives in files/integralcore/uuid.txt inside the app's private storage, so
        // it lasts until the app data is cleared.
        File targetDir = new File(context.getFilesDir(), "integralcore");
        String uuid = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // A missing directory or file is signalled by throwing IOException, so the catch below
            // leaves uuid null and the code further down creates a new one.
            if (!targetDir.exists()) {
                throw new IOException("Directory is not found");
            }
            File file = new File(targetDir, uuidFileName);
            if (!file.exists()) {
                throw new IOException("File is not found");
            }

            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            // Only the first line is read; an empty file gives null and also leads to a new UUID.
            uuid = bufferedReader.readLine();
            publishLog("uuid = ", uuid);
        } catch (IOException e) {
            publishLog("error = ", e.getMessage());
            // 無視する
        } finally {

            // Each stream is closed on its own, and a failure to close one is logged without
            // stopping the others.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    // 無視する
                    publishLog("error = ", e.getMessage());
                }
            }

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    // 無視する
                    publishLog("error = ", e.getMessage());
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // 無視する
                    publishLog("error = ", e.getMessage());
                }
            }
        }

        // UUIDが無かった場合は新規生成する
        if (uuid == null) {
            // A random type-4 UUID string, e.g. 36 characters with dashes, becomes the stored ID.
            uuid = UUID.randomUUID().toString();

            // The same path as the read above, rebuilt from the directory's path string.
            File file = new File(targetDir.getPath(), uuidFileName);
            FileOutputStream fileOutputStream = null;
            try {
                // mkdirs creates the integralcore directory on the first run; its result is not
                // checked, and a failed create surfaces as an IOException from the stream.
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                // Any existing file is removed first, e.g. one that was empty and therefore gave a
                // null UUID above.
                if (file.exists()) {
                    file.delete();
                }

                // If the write fails the generated value is still returned. The next call then
                // finds no file and creates a different UUID.
                fileOutputStream = new FileOutputStream(file);

                // Written without a trailing newline in the platform default charset; readLine
                // above reads it back whole.
                fileOutputStream.write(uuid.getBytes());

                publishLog("uuid = ", uuid);

            } catch (IOException e) {
                // 無視する
                publishLog("error = ", e.getMessage());
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        // 無視する
                        publishLog("error = ", e.getMessage());
                    }
                }
            }
        }

        // Returns the stored value if one was read, otherwise the new one.
        return uuid;
    }

    /**
     * ヘッダー送信用文字列生成
     */
    private static String generateXResponseString() {
        // Builds the value of the X-RESPONSE header sent with each questionnaire request.
        String measureXResponse = null;
        // The device model name is taken as bytes in the platform default charset.
        byte[] message = android.os.Build.MODEL.getBytes();
        StringBuilder sb = new StringBuilder();
        for (byte b : message) {
            // Each byte becomes two uppercase hex digits, so a five-byte model name yields a
            // ten-character string; a negative byte still prints as two digits because %02X
            // formats it unsigned.
            sb.append(String.format("%02X", b));
        }
        measureXResponse = sb.toString();
        publishLog("X-RESPONSE:", measureXResponse);
        return measureXResponse;
    }

    /**
     * QuestionnaireDto用のAsyncTaskです。
     */
    private static class IntegralcoreQuestionnaireAsyncTask extends AsyncTask<Object, Object, Object> {

        /**
         * {@inheritDoc}
         */
        @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE})
        @Override
        protected Object doInBackground(Object... params) {

            // Like the measurement task, it does nothing unless doInit has succeeded.
            if (!initialized) {
                return null;
            }

            Context context = null;
            QuestionnaireDto questionnaireDto = null;
            IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> function = null;
            IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto> callback = null;
            String partnerCookieId = null;

            // Slots 1 to 4 are optional and type-checked; a wrong type is treated as absent.
            if (params != null) {
                context = (Context) params[0];
                if (params.length > 1) {
                    if (params[1] != null && params[1] instanceof QuestionnaireDto) {
                        questionnaireDto = (QuestionnaireDto) params[1];
                    }
                }
                if (params.length > 2) {
                    if (params[2] != null && params[2] instanceof IntegralcoreFunction) {
                        function = (IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>) params[2];
                    }
                }
                if (params.length > 3) {
                    if (params[3] != null && params[3] instanceof IntegralcoreFunction) {
                        callback = (IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>) params[3];
                    }
                }
                if (params.length > 4) {
                    if (params[4] != null && params[4] instanceof String) {
                        partnerCookieId = (String) params[4];
                    }
                }
            }

            publishLog("context = ", context != null ? context.toString() : "null");
            publishLog("questionnaireDto = ", questionnaireDto != null ? questionnaireDto.toString() : "null");
            publishLog("function = ", function != null ? function.toString() : "null");
            publishLog("callback = ", callback != null ? callback.toString() : "null");
            publishLog("partnerCookieId = ", (partnerCookieId != null) ? partnerCookieId : "null");

            // A DTO supplied by the caller means send mode; without one the task fetches.
            boolean isQuestionnaireDtoSendMode = questionnaireDto != null;
            publishLog("isQuestionnaireDtoSendMode = ", Boolean.toString(isQuestionnaireDtoSendMode));

            // In send mode the caller's DTO object itself is filled in and reused; in fetch mode a
            // new one is created.
            QuestionnaireDto dto = createBaseQuestionnaireDto(context, questionnaireDto);

            // The function runs after the base fields are set, so it can override ish, iuid and
            // the others before the request is made.
            if (function != null) {
                dto = function.apply(dto);
            }

            // Both branches replace dto with the helper's result, which is what the callback
            // receives.
            if (isQuestionnaireDtoSendMode) {
                dto = sendQuestionnaireDto(context, dto, partnerCookieId);
            } else {
                // dmgrからcheckSumがとれていない場合はとる
                if (dto.dmgrCheckSum == null) {
                    // Fetch mode needs a checksum. If none was cached for the current iuid, one is
                    // requested from the server and saved to disk.
                    String dmgrCheckSum = fetchDmgrCheckSum(context);
                    dto.dmgrCheckSum = dmgrCheckSum;
                }
                // dmgrCheckSumがとれて無ければこちらで何もしない
                if (dto.dmgrCheckSum != null) {
                    // The fetch runs only with a checksum. Otherwise the callback below gets the
                    // base DTO with no response data and no error marker.
                    dto = fetchQuestionnaireDto(context, dto, partnerCookieId);
                }
            }

            // The callback runs on the worker thread, once per task and in both modes, whatever
            // the outcome.
            if (callback != null) {
                callback.apply(dto);
            }

            return null;
        }

        /**
         * dmgrCheckSumを取得する。
         * @param context Context
         * @return dmgrCheckSum
         */
        private String fetchDmgrCheckSum(Context context) {
            // The checksum request carries only these fixed parameters, not the DTO's fields.
            StringBuilder query = new StringBuilder();
            query.append(dmgrUrl);
            query.append("?requestType=");
            query.append(REQUEST_TYPE.DMGR_CHECK_SUM_FETCH.value);
            query.append("&ish=");
            query.append(siteHash);
            query.append("&iuid=");
            query.append(supplyIuid(context));
            query.append("&uuid=");
            query.append(supplyUuid(context));
            query.append("&integralcoreSdkVersion=");
            query.append(VERSION);

            // Stays null if every attempt fails, which makes doInBackground skip the questionnaire
            // fetch.
            String dmgrCheckSum = null;

            // 指定回数分リトライする。
            for (int i = 0; i < retryCount; i++) {

                InputStream inputStream = null;
                InputStreamReader inputStreamReader = null;
                BufferedReader bufferedReader = null;
                try {
                    URL url = new URL(query.toString());
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setReadTimeout(readTimeout);
                    httpURLConnection.setConnectTimeout(connectTimeout);
                    // The header is recomputed for each attempt; it depends only on the device
                    // model.
                    httpURLConnection.setRequestProperty("X-RESPONSE", Integralcore.generateXResponseString());
                    publishLog("request = ", query.toString());
                    StringBuilder output = new StringBuilder();
                    try {
                        // On an error status getInputStream throws FileNotFoundException, which
                        // leads to the handler below that reads the error body instead.
                        inputStream = httpURLConnection.getInputStream();
                        inputStreamReader = new InputStreamReader(inputStream);
                        bufferedReader = new BufferedReader(inputStreamReader);
                        String line = null;
                        while ((line = bufferedReader.readLine()) != null) {
                            output.append(line);
                        }
                    } catch (FileNotFoundException e) {
                        // The error body is read only so it can be logged; no checksum is taken
                        // from it.
                        try {
                            inputStream = httpURLConnection.getErrorStream();
                            inputStreamReader = new InputStreamReader(inputStream);
                            bufferedReader = new BufferedReader(inputStreamReader);
                            String line = null;
                            while ((line = bufferedReader.readLine()) != null) {
                                output.append(line);
                            }
                            publishLog("error = ", e.getMessage());
                            publishLog("response = ", output.toString());
                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (inputStreamReader != null) {
                                inputStreamReader.close();
                            }
                            if (bufferedReader != null) {
                                bufferedReader.close();
                            }
                        }
                        // Moves to the next attempt; the finally blocks still close the streams
                        // first.
                        continue;
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    }

                    publishLog("response = ", output.toString());

                    // A body that is not JSON throws here; the catch at the end logs it and the
                    // loop tries again.
                    JSONObject jsonObject = new JSONObject(output.toString());
                    if (!jsonObject.isNull("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String target = null;
                        if ((target = JsonUtil.readJsonNodeAsString(data, "dmgrCheckSum")) != null) {
                            dmgrCheckSum = target;
                        }
                    }

                    // A well-formed reply with no checksum ends the method with null at once. Only
                    // transport errors, error statuses and parse failures lead to another attempt.
                    if (dmgrCheckSum == null) {
                        return dmgrCheckSum;
                    }

                    // 問題なく取得できたらファイルに保存する
                    try {
                        // The checksum is stored together with the current iuid;
                        // createBaseQuestionnaireDto reuses it only while the iuid stays the same.
                        File filesDir = new File(context.getFilesDir(), "integralcore");
                        writeDmgrCheckSumFile(supplyIuid(context), dmgrCheckSum, filesDir);
                    } catch (Exception e) {
                        publishLog("error = ", e.getClass().toString(), ":", e.getMessage());
                    }

                    // A failed write is only logged, so the checksum is still returned for this
                    // request.
                    return dmgrCheckSum;
                } catch (Exception e) {
                    // Covers connection failures and bad JSON; the loop continues until retryCount
                    // attempts have been made.
                    publishLog("error = ", e.getMessage());
                }
            }

            // Reached only when every attempt ended in an exception or an error status; with
            // retryCount 0 no request is made and null is returned.
            return dmgrCheckSum;
        }

        /**
         * アンケートを取得します。
         * @param context Context(通常Activity)
         * @param questionnaireDto QuestionnaireDto
         * @param partnerCookieId Partner Cookie Id
         * @return QuestionnaireDto
         */
        private QuestionnaireDto fetchQuestionnaireDto(Context context, QuestionnaireDto questionnaireDto, String partnerCookieId) {
            // Set on the incoming DTO before reflection so that requestType is one of the query
            // parameters.
            questionnaireDto.requestType = REQUEST_TYPE.QUESTIONNAIRE_FETCH.value;
            StringBuilder query = new StringBuilder();
            query.append(dmgrUrl);
            query.append("?");
            // Every declared field of the DTO with a value becomes a query parameter, including
            // dmgrCheckSum, iuid and the URL-encoded userAgent.
            Field[] fields = questionnaireDto.getClass().getDeclaredFields();
            int j = 0;
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    // Null fields are left out entirely, unlike the measurement query, which sends
                    // "name=". Values are appended without URL encoding.
                    if (field.get(questionnaireDto) == null) {
                        // 中身が無ければ追加しない
                        continue;
                    }

                    if (j > 0) {
                        query.append("&");
                    }

                    query.append(field.getName());
                    query.append("=");
                    if (field.get(questionnaireDto) != null) {
                        query.append(field.get(questionnaireDto));
                    }
                } catch (Exception e) {
                    publishLog("Query Error. e = ", e.getMessage());
                }
                j++;
            }
            // partnerCookieId is appended raw at the end, with a '&' only when some field came
            // before it.
            if (partnerCookieId != null) {
                if (j > 0) {
                    query.append("&");
                }

                query.append("partnerCookieId" + "=" + partnerCookieId);
            }

            // Each attempt repeats the same GET; only connection errors and error bodies without
            // an "errors" key lead to another attempt.
            for (int i = 0; i < retryCount; i++) {

                InputStream inputStream = null;
                InputStreamReader inputStreamReader = null;
                BufferedReader bufferedReader = null;
                StringBuilder output = null;
                HttpURLConnection httpURLConnection = null;
                // A fresh DTO per attempt means the result carries only what the response
                // supplies, plus statusCode and errors; the request's dmgrCheckSum and uuid are
                // not copied over.
                questionnaireDto = new QuestionnaireDto();
                JSONObject jsonObject = null;

                try {
                    URL url = new URL(query.toString());
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setReadTimeout(readTimeout);
                    httpURLConnection.setConnectTimeout(connectTimeout);
                    // Sent on the fetch as on the other two requests.
                    httpURLConnection.setRequestProperty("X-RESPONSE", Integralcore.generateXResponseString());
                    publishLog("request = ", query.toString());
                    output = new StringBuilder();
                    try {
                        // Success bodies are read in full; an error status throws
                        // FileNotFoundException and the handler below reads the error stream
                        // instead.
                        inputStream = httpURLConnection.getInputStream();
                        inputStreamReader = new InputStreamReader(inputStream);
                        bufferedReader = new BufferedReader(inputStreamReader);
                        String line = null;
                        while ((line = bufferedReader.readLine()) != null) {
                            output.append(line);
                        }
                    } catch (FileNotFoundException e) {
                        // 200以外の応答の場合はエラーストリームを処理する
                        try {
                            // A reply with an error status can still carry a JSON body; it is
                            // parsed here so that a server-side "errors" array reaches the caller.
                            inputStream = httpURLConnection.getErrorStream();
                            inputStreamReader = new InputStreamReader(inputStream);
                            bufferedReader = new BufferedReader(inputStreamReader);
                            String line = null;
                            output = new StringBuilder();
                            while ((line = bufferedReader.readLine()) != null) {
                                output.append(line);
                            }
                            // If the error body is not JSON, the exception reaches the outer
                            // catch, which records the status code and marks a connection error.
                            jsonObject = new JSONObject(output.toString());
                            // 期待通りでない場合はこの処理で終わり
                            if (jsonObject.isNull("errors")) {
                                publishLog("error = ", e.getMessage());
                                publishLog("response = ", output.toString());
                                // Goes on to the next attempt. If this was the last one, the DTO
                                // returned at the end keeps this connection-error marker.
                                questionnaireDto.setSdkConnectionError();
                                continue;
                            }

                            // With an "errors" array present, parsing continues below and the
                            // method returns this reply instead of trying again.
                            questionnaireDto.errors = JsonUtil.readJsonArrayAsJsonList(jsonObject.getJSONArray("errors"));

                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (inputStreamReader != null) {
                                inputStreamReader.close();
                            }
                            if (bufferedReader != null) {
                                bufferedReader.close();
                            }
                        }
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    }

                    publishLog("response = ", output.toString());

                    // On a normal reply the body has not been parsed yet; on the errors path the
                    // JSON already parsed above is reused.
                    if (jsonObject == null) {
                        jsonObject = new JSONObject(output.toString());
                    }
                    // Each key inside "data" is copied through JsonUtil; a key the response lacks
                    // leaves that field with whatever JsonUtil returns for it.
                    if (!jsonObject.isNull("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        questionnaireDto.postDatetime = JsonUtil.readJsonNodeAsString(data, "postDatetime");
                        questionnaireDto.userCookieId = JsonUtil.readJsonNodeAsString(data, "userCookieId");
                        questionnaireDto.birthYyyymm01 = JsonUtil.readJsonNodeAsString(data, "birthYyyymm01");
                        questionnaireDto.postCode = JsonUtil.readJsonNodeAsString(data, "postCode");
                        questionnaireDto.prefName = JsonUtil.readJsonNodeAsString(data, "prefName");
                        questionnaireDto.prefCode = JsonUtil.readJsonNodeAsString(data, "prefCode");
                        questionnaireDto.cityName = JsonUtil.readJsonNodeAsString(data, "cityName");
                        questionnaireDto.cityCode = JsonUtil.readJsonNodeAsString(data, "cityCode");
                        questionnaireDto.genderCode = JsonUtil.readJsonNodeAsInteger(data, "genderCode");
                        questionnaireDto.siteName = JsonUtil.readJsonNodeAsString(data, "siteName");
                        questionnaireDto.userAgent = JsonUtil.readJsonNodeAsString(data, "userAgent");
                    }

                    // The "request" block lets the server report back which ish, site URL, iuid
                    // and request type it handled.
                    if (!jsonObject.isNull("request")) {
                        JSONObject request = jsonObject.getJSONObject("request");

                        questionnaireDto.ish = JsonUtil.readJsonNodeAsString(request, "ish");
                        questionnaireDto.siteUrl = JsonUtil.readJsonNodeAsString(request, "siteUrl");
                        questionnaireDto.iuid = JsonUtil.readJsonNodeAsString(request, "iuid");
                        questionnaireDto.requestType = JsonUtil.readJsonNodeAsInteger(request, "requestType");
                    }

                    // For the errors path this is the error status, e.g. 400, so callers can tell
                    // it from a 200 with data.
                    questionnaireDto.statusCode = httpURLConnection.getResponseCode();

                    // The first attempt that yields a parsed reply ends the method, whether it
                    // carried data or errors.
                    return questionnaireDto;
                } catch (Exception e) {
                    publishLog("error = ", e.getMessage());
                    // If no response can be read at all, getResponseCode throws as well and -1
                    // stands for no status.
                    if (httpURLConnection != null) {
                        try {
                            questionnaireDto.statusCode = httpURLConnection.getResponseCode();
                        } catch (IOException ee) {
                            // 無視
                            publishLog("error = ", ee.getMessage());
                            questionnaireDto.statusCode = -1;
                        }
                    } else {
                        questionnaireDto.statusCode = -1;
                    }
                    questionnaireDto.setSdkConnectionError();
                }
            }

            // Reached only when every attempt failed; with retryCount 0 it returns the incoming
            // DTO unchanged apart from requestType.
            return questionnaireDto;
        }

        /**
         * アンケート結果を送信します。
         * アンケート結果が送信されるとQuestionDtoを返却します。
         * @param context Context(通常Activity)
         * @param questionnaireDto QuestionnaireDto
         * @param partnerCookieId partnerCookieId
         * @return QuestionnaireDto
         */
        private QuestionnaireDto sendQuestionnaireDto(Context context, QuestionnaireDto questionnaireDto, String partnerCookieId) {
            // Marks the DTO as a send before its fields are copied into the JSON body.
            questionnaireDto.requestType = REQUEST_TYPE.QUESTIONNAIRE_SEND.value;

            JSONObject jsonObject = new JSONObject();

            // partnerCookieId is put into the JSON body first; the DTO's own fields are added
            // after it.
            if (partnerCookieId != null) {
                try {
                    jsonObject.put("partnerCookieId", partnerCookieId);
                } catch (Exception e) {
                    publishLog("Query Error. e = ", e.getMessage());
                }
            }

            // Unlike the fetch, this copies fields by reflection into a JSON body, not into a URL
            // query.
            Field[] fields = questionnaireDto.getClass().getDeclaredFields();

            for (Field field : fields) {
                try {
                    // Only non-null fields are written; a read that throws is logged and that
                    // field is left out.
                    if (field.get(questionnaireDto) != null) {
                        jsonObject.put(field.getName(), field.get(questionnaireDto));
                    }
                } catch (Exception e) {
                    publishLog("Query Error. e = ", e.getMessage());
                }
            }

            HttpURLConnection httpURLConnection = null;
            // The body is built once and posted again on every attempt, each time over a new
            // connection.
            for (int i = 0; i < retryCount; i++) {

                try {
                    // The POST goes to the bare dmgrUrl with no query string; all parameters are
                    // in the body.
                    URL url = new URL(dmgrUrl);
                    httpURLConnection = (HttpURLConnection) url.openConnection();

                    httpURLConnection.setReadTimeout(readTimeout);
                    httpURLConnection.setConnectTimeout(connectTimeout);
                    // setDoOutput must be enabled before getOutputStream is called, or the request
                    // body cannot be written.
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("X-RESPONSE", Integralcore.generateXResponseString());
                    OutputStream outputStream = null;
                    try {
                        outputStream = httpURLConnection.getOutputStream();
                        // The body is encoded as UTF-8. No Content-Type header is set, so the
                        // server receives raw JSON bytes.
                        outputStream.write(jsonObject.toString().getBytes("UTF-8"));
                        outputStream.flush();
                        publishLog("body = ", jsonObject.toString());

                        // Asking for the response code finishes sending the request, which is why
                        // the output stream is flushed just before.
                        questionnaireDto.statusCode = httpURLConnection.getResponseCode();

                    } finally {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }

                    InputStream inputStream = null;
                    InputStreamReader inputStreamReader = null;
                    BufferedReader bufferedReader = null;
                    StringBuilder output = null;
                    JSONObject responseJson = null;

                    try {
                        publishLog("request = ", url.toString());
                        output = new StringBuilder();
                        try {
                            // On an error status this throws FileNotFoundException, and the nested
                            // handler reads the error body instead.
                            inputStream = httpURLConnection.getInputStream();
                            inputStreamReader = new InputStreamReader(inputStream);
                            bufferedReader = new BufferedReader(inputStreamReader);
                            String line = null;
                            while ((line = bufferedReader.readLine()) != null) {
                                output.append(line);
                            }
                        } catch (FileNotFoundException e) {
                            // 200以外の応答の場合はエラーストリームを処理する
                            try {
                                // An error reply may still carry JSON with an "errors" array,
                                // which is passed back to the caller.
                                inputStream = httpURLConnection.getErrorStream();
                                inputStreamReader = new InputStreamReader(inputStream);
                                bufferedReader = new BufferedReader(inputStreamReader);
                                String line = null;
                                output = new StringBuilder();
                                while ((line = bufferedReader.readLine()) != null) {
                                    output.append(line);
                                }
                                // An error body that is not JSON throws into the outer catch,
                                // which records the status and marks a connection error.
                                responseJson = new JSONObject(output.toString());
                                // 期待通りでない場合はこの処理で終わり
                                if (responseJson.isNull("errors")) {
                                    publishLog("error = ", e.getMessage());
                                    publishLog("response = ", output.toString());
                                    questionnaireDto.setSdkConnectionError();
                                    continue;
                                }

                                // Errors are kept on the caller's DTO, and parsing continues to
                                // the data and request blocks below.
                                questionnaireDto.errors = JsonUtil.readJsonArrayAsJsonList(responseJson.getJSONArray("errors"));

                            } finally {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (inputStreamReader != null) {
                                    inputStreamReader.close();
                                }
                                if (bufferedReader != null) {
                                    bufferedReader.close();
                                }
                            }
                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (inputStreamReader != null) {
                                inputStreamReader.close();
                            }
                            if (bufferedReader != null) {
                                bufferedReader.close();
                            }
                        }

                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    }

                    publishLog("response = ", output.toString());

                    // Only the success path arrives here with no parsed JSON yet.
                    if (responseJson == null) {
                        responseJson = new JSONObject(output.toString());
                    }

                    if (!responseJson.isNull("data")) {
                        JSONObject data = responseJson.getJSONObject("data");

                        questionnaireDto.postDatetime = JsonUtil.readJsonNodeAsString(data, "postDatetime");
                        questionnaireDto.userCookieId = JsonUtil.readJsonNodeAsString(data, "userCookieId");
                        questionnaireDto.birthYyyymm01 = JsonUtil.readJsonNodeAsString(data, "birthYyyymm01");
                        questionnaireDto.postCode = JsonUtil.readJsonNodeAsString(data, "postCode");
                        questionnaireDto.prefName = JsonUtil.readJsonNodeAsString(data, "prefName");
                        questionnaireDto.prefCode = JsonUtil.readJsonNodeAsString(data, "prefCode");
                        questionnaireDto.cityName = JsonUtil.readJsonNodeAsString(data, "cityName");
                        questionnaireDto.cityCode = JsonUtil.readJsonNodeAsString(data, "cityCode");
                        questionnaireDto.genderCode = JsonUtil.readJsonNodeAsInteger(data, "genderCode");
                        questionnaireDto.siteName = JsonUtil.readJsonNodeAsString(data, "siteName");
                        questionnaireDto.userAgent = JsonUtil.readJsonNodeAsString(data, "userAgent");
                    }

                    if (!responseJson.isNull("request")) {
                        JSONObject request = responseJson.getJSONObject("request");

                        questionnaireDto.ish = JsonUtil.readJsonNodeAsString(request, "ish");
                        questionnaireDto.siteUrl = JsonUtil.readJsonNodeAsString(request, "siteUrl");
                        questionnaireDto.iuid = JsonUtil.readJsonNodeAsString(request, "iuid");
                        // Only the send path reads the checksum back from the response; the fetch
                        // path leaves it unset.
                        questionnaireDto.dmgrCheckSum = JsonUtil.readJsonNodeAsString(request, "dmgrCheckSum");
                        questionnaireDto.requestType = JsonUtil.readJsonNodeAsInteger(request, "requestType");
                    }

                    // Read again after parsing; the value is the same as the one stored right
                    // after the POST.
                    questionnaireDto.statusCode = httpURLConnection.getResponseCode();

                    // A returned checksum is saved with the current iuid, so the next fetch can
                    // skip the separate checksum request.
                    if (questionnaireDto.dmgrCheckSum != null) {
                        try {
                            File filesDir = new File(context.getFilesDir(), "integralcore");
                            writeDmgrCheckSumFile(supplyIuid(context), questionnaireDto.dmgrCheckSum, filesDir);
                        } catch (Exception e) {
                            publishLog("error = ", e.getClass().toString(), ":", e.getMessage());
                        }
                    }

                    // The caller's DTO object comes back, now carrying the response data.
                    return questionnaireDto;
                } catch (Exception e) {
                    publishLog("error = ", e.getMessage());
                    if (httpURLConnection != null) {
                        try {
                            questionnaireDto.statusCode = httpURLConnection.getResponseCode();
                        } catch (IOException ee) {
                            // 無視
                            publishLog("error = ", ee.getMessage());
                            questionnaireDto.statusCode = -1;
                        }
                    } else {
                        questionnaireDto.statusCode = -1;
                    }
                    questionnaireDto.setSdkConnectionError();
                }
            }

            // After all attempts fail, the caller's DTO carries the last status code, or -1,
            // together with the connection-error marker.
            return questionnaireDto;
        }

        /**
         * Integralcoreにアクセスする共通情報のベースを構築します。
         * @param context Context(通常Activity)
         * @param questionnaireDto QuestionnaireDto
         */
        private QuestionnaireDto createBaseQuestionnaireDto(Context context, QuestionnaireDto questionnaireDto) {
            // A DTO from the caller is modified in place, not copied.
            QuestionnaireDto dto = questionnaireDto;

            if (dto == null) {
                dto = new QuestionnaireDto();
            }

            // These fields are always overwritten, so values the caller set in ish, siteUrl,
            // version, iuid or uuid do not survive; a pre-processing function can still change
            // them later.
            dto.ish = siteHash;
            dto.siteUrl = context != null ? context.getPackageName() : null;
            dto.integralcoreSdkVersion = Integralcore.VERSION;
            // 広告IDが使えない場合のIUIDは自動生成されたUUIDとなる
            dto.iuid = supplyIuid(context);
            // アプリ内で生成・保存したUUID
            dto.uuid = supplyUuid(context);

            // A checksum the caller supplied is kept; only a missing one is looked up in the cache
            // file.
            if (dto.dmgrCheckSum == null) {
                try {
                    File filesDir = new File(context.getFilesDir(), "integralcore");
                    // A missing directory or file throws IOException, caught below. A file that is
                    // not valid JSON yields null.
                    JSONObject jsonObject = readDmgrCheckSumFile(filesDir);
                    String saved_iuid = JsonUtil.readJsonNodeAsString(jsonObject, "iuid");
                    String saved_checkSum = JsonUtil.readJsonNodeAsString(jsonObject, "dmgrCheckSum");

                    // The cached checksum is used only when its stored iuid matches the current
                    // one. After the advertising ID changes, the cache is ignored and fetch mode
                    // asks the server again.
                    if (jsonObject != null && supplyIuid(context).contentEquals(saved_iuid)) {
                        dto.dmgrCheckSum = saved_checkSum;
                    } else {
                        dto.dmgrCheckSum = null;
                    }
                } catch (IOException e) {
                    publishLog("error = ", e.getClass().toString(), ":", e.getMessage());
                    dto.dmgrCheckSum = null;
                }
            }

            try {
                // URL-encoded because the fetch query appends values raw. If the property is
                // missing, encode throws, the catch logs it, and userAgent keeps its earlier
                // value.
                dto.userAgent = URLEncoder.encode(java.lang.System.getProperty("http.agent"), "UTF-8");
            } catch (Exception e) {
                publishLog("error = ", e.getClass().toString(), ":", e.getMessage());
            }

            // The returned object is the caller's DTO when one was given, so send mode posts the
            // same instance.
            return dto;
        }

        /**
         * dmgrCheckSumファイルを読込みます。
         * @param targetDir ターゲットディレクトリ
         * @return dmgrCheckSumファイルのJSON
         */
        private JSONObject readDmgrCheckSumFile(File targetDir) throws IOException {
            File file;
            FileInputStream fileInputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                // A missing directory or file reaches the caller as IOException; only a JSON parse
                // error returns null.
                if (!targetDir.exists()) {
                    throw new IOException("Directory is not found.[ " + targetDir.getAbsolutePath() + "]");
                }
                file = new File(targetDir, dmgrCheckSumFileName);
                if (!file.exists()) {
                    throw new IOException("File is not found.[ " + file.getAbsolutePath()  + "]");
                }
                fileInputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(fileInputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                // JSONを取得
                publishLog("dmgrCheckSumJson = ", sb.toString());

                // The file holds one JSON object with iuid and dmgrCheckSum, as written by
                // writeDmgrCheckSumFile.
                return new JSONObject(sb.toString());
            } catch (JSONException e) {
                // Returns null after logging; the caller then compares the current iuid against
                // the result of reading from a null object.
                publishLog("dmgrチェックサムの読み込み失敗 e = ", e.getMessage());
            } finally {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }

            // Only reached after the JSON parse failed.
            return null;
        }

        /**
         * dmgrCheckSumファイルを書き込みます。
         * @param iuid iuid
         * @param dmgrCheckSum dmgrCheckSum
         * @param targetDir ターゲットディレクトリ
         */
        private void writeDmgrCheckSumFile(String iuid, String dmgrCheckSum, File targetDir) throws IOException {
            // The directory is created if needed; failing to create it throws, and the callers
            // catch that and log it.
            if ((!targetDir.exists()) && (!targetDir.mkdirs())) {
                throw new IOException("Directory not created.[" + targetDir.getAbsolutePath() + "]");
            }

            publishLog("targetDir.exists() = ", Boolean.toString(targetDir.exists()));

            // The old file is deleted first, so a failed write leaves no cached checksum rather
            // than an old one.
            File db = new File(targetDir.getPath(), dmgrCheckSumFileName);
            if (db.exists()) {
                db.delete();
            }

            FileOutputStream fileOutputStream = null;
            try {
                // Stores the iuid next to the checksum so that a later read can tell whether the
                // cache belongs to the current user ID.
                JSONObject dmgrCheckSumJson = new JSONObject();
                dmgrCheckSumJson.put("iuid", iuid);
                dmgrCheckSumJson.put("dmgrCheckSum", dmgrCheckSum);

                fileOutputStream = new FileOutputStream(db);
                // Written in the platform default charset without a newline; the reader joins
                // lines, so the layout does not matter.
                fileOutputStream.write(dmgrCheckSumJson.toString().getBytes());

                publishLog("successed write checkSum! iuid = ", iuid, ", dmgrCheckSum = ", dmgrCheckSum);

            } catch (JSONException e) {
                publishLog("failed write checkSum! iuid = ", iuid, ", dmgrCheckSum = ", dmgrCheckSum);
            } finally {
                // IOExceptions from opening or writing the file pass through to the caller once
                // the stream is closed; only JSONException is handled here.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        }
    }
}
