/*
 * Builds a tracker in two ways: with no config URL property it reads the local file and finishes
 * at once; otherwise GetXmlAsyncTask downloads the file and its callback finishes construction.
 * finishConstruct may queue the first event, then records the result and replays the waiting
 * listeners. Mutable state is guarded by the tracker's lock, while isDebuggable and
 * mConfig_Timeout are static and shared by all trackers. sendBeacon copies that state under the
 * lock, then on a single background thread inserts a row into SendDB, trims the queue, runs a
 * SendBeaconTask and posts the result to the main thread.
 */
package jp.co.cylaro.interactive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cylaro.interactive.domain.UUID;
import jp.co.cylaro.interactive.domain.model.VConfigParams;
import jp.co.cylaro.interactive.domain.model.VValues;

/**
 * Audience beacon tracker. It loads its configuration (downloaded from the URL in the system
 * property app.vrConfigUrl into vrTrackingConfig.xml; with no URL set the defaults are used),
 * keeps the option and V values set by the caller, and queues each beacon in SendDB and a
 * SendBeaconTask.
 */
public class VrInteractiveTracking {

	private static final String TAG = "VrInteractiveTracking";

	/**
	 * These two names match Sha512's, so replaceUUID writes the UUID that Sha512 digests for the
	 * database name.
	 */
	private static final String UUIDPREF = "vr_interactive_tracking_uuid";
	private static final String VRPREF = "vr_interactive_tracking_pref";

	//設定ファイル名
	static final String CONFIG_FILE_NAME = "vrTrackingConfig.xml";
	//設定ファイルのURLを指すシステムプロパティ
	static final String CONFIG_URL_PROPERTY = "app.vrConfigUrl";

	//VR_optの数(1始まり)
	private static final int VR_OPT_MAX = 22;
	//キューの最大件数(設定がない場合)
	private static final int DEFAULT_MAX_QUE_RECS = 100;

	//デバッグログ出力
	public static boolean isDebuggable = false;
	//設定取得のタイムアウト(秒)
	public static String mConfig_Timeout = "10";

	private final Context context;
	private final String appName;
	private final String monitorId;
	private Config config = new Config();
	private VConfigParams vConfigParams;
	private VValues vValues;
	/**
	 * Sized VR_OPT_MAX + 1 = 23 so indices 1 to 22 map straight to VR_opt1 to VR_opt22; slot 0 is
	 * never set.
	 */
	private final String[] vrOpt = new String[VR_OPT_MAX + 1];
	/**
	 * Both times are set only by a successful download and stay 0 otherwise.
	 */
	private long serverUnixTime;
	private long oldTime;
	private SendDB sendDB;
	/**
	 * One thread, so beacons are inserted and sent one at a time, in the order sendBeacon queued
	 * them.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Listeners are posted through this handler, so they always run on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	//生成結果 null:生成中
	private Boolean constructed;
	/**
	 * Listeners added while constructed is null wait here for finishConstruct.
	 */
	private final List<OnConstructorListener> constructorListeners = new ArrayList<>();

	VrInteractiveTracking(Context context, String appName, final String eventName, String monitorId, OnConstructorListener listener) {
		// VrInteractiveData keeps trackers for the whole process, so only the application context
		// is held.
		this.context = context.getApplicationContext();
		this.appName = appName;
		this.monitorId = monitorId;
		// constructed is still null at this point, so the listener is queued rather than called.
		addConstructorListener(listener);
		sendDB = new SendDB(this.context);

		String configUrl = System.getProperty(CONFIG_URL_PROPERTY);
		if (configUrl == null || configUrl.isEmpty()) {
			// Without a URL, readConfig's result is ignored: construction counts as successful
			// even with no file, using a default Config.
			readConfig(CONFIG_FILE_NAME);
			finishConstruct(eventName, true);
			return;
		}
		new GetXmlAsyncTask(this.context, new GetXmlAsyncTask.OnConnectionListener() {
			@Override
			public void onSuccess(long serverTime, long oldTime) {
				// The server times are stored before finishConstruct, so the first event's task
				// carries them.
				serverUnixTime = serverTime;
				VrInteractiveTracking.this.oldTime = oldTime;
				finishConstruct(eventName, readConfig(CONFIG_FILE_NAME));
			}

			@Override
			public void onFailured() {
				// On failure the default config remains, the times stay 0 and no initial event is
				// sent.
				finishConstruct(eventName, false);
			}
		}).execute(configUrl, CONFIG_FILE_NAME);
	}

	/**
	 * The listener hears the result once: at once if the tracker is already made, else when it is.
	 */
	synchronized void addConstructorListener(final OnConstructorListener listener) {
		if (listener == null) {
			return;
		}
		// null means construction has not finished yet.
		if (constructed == null) {
			constructorListeners.add(listener);
			return;
		}
		// Copied into a final local for the runnable; posting even when constructed means the
		// callback never runs inside the caller's own call.
		final boolean result = constructed;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (result) {
					listener.onSuccess();
				} else {
					listener.onFailured();
				}
			}
		});
	}

	private void finishConstruct(String eventName, boolean result) {
		// The initial event is queued before constructed is set, so waiting listeners hear the
		// result only after it is queued.
		if (result && eventName != null && !eventName.isEmpty()) {
			sendBeacon("", eventName, null);
		}
		List<OnConstructorListener> listeners;
		// The list is copied and cleared under the lock and the listeners are called outside it;
		// with constructed now set, each addConstructorListener call posts at once.
		synchronized (this) {
			constructed = result;
			listeners = new ArrayList<>(constructorListeners);
			constructorListeners.clear();
		}
		for (OnConstructorListener listener : listeners) {
			addConstructorListener(listener);
		}
	}

	/**
	 * Reads the configuration file kept in the app's files, when there is one.
	 * @return true when the file was read
	 */
	private boolean readConfig(String fileName) {
		File file = context.getFileStreamPath(fileName);
		if (!file.exists()) {
			return false;
		}
		// Parsing into a new Config and assigning it only at the end means a parse error leaves
		// the previous config in place.
		Config newConfig = new Config();
		ArrayList<Beacon> beaconList = new ArrayList<>();
		try (InputStream is = new FileInputStream(file)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				// Any start tag with a url attribute is a beacon whatever its name; the tag name
				// becomes the class name that beaconUrl looks up.
				String url = parser.getAttributeValue(null, "url");
				if (url != null) {
					//url属性を持つタグはビーコン
					Beacon beacon = new Beacon();
					beacon.setClassName(parser.getName());
					beacon.setType(parser.getAttributeValue(null, "type"));
					beacon.setUrl(url);
					beaconList.add(beacon);
					continue;
				}
				// nextText reads the element's text; tags not listed here are skipped.
				switch (parser.getName()) {
					case "vrTag1": newConfig.setVrTag1(parser.nextText()); break;
					case "vrTag2": newConfig.setVrTag2(parser.nextText()); break;
					case "maxQueRecs": newConfig.setMaxQueRecs(parser.nextText()); break;
					case "configUrl": newConfig.setConfigUrl(parser.nextText()); break;
					case "debugLog": newConfig.setDebugLog(parser.nextText()); break;
					case "disabled": newConfig.setDisabled(parser.nextText()); break;
					case "polling": newConfig.setPolling(parser.nextText()); break;
					case "pollingStart": newConfig.setPollingStart(parser.nextText()); break;
					case "pollingInterval": newConfig.setPollingInterval(parser.nextText()); break;
					case "configTimeout": newConfig.setConfigTimeout(parser.nextText()); break;
					case "beaconTimeout": newConfig.setBeaconTimeout(parser.nextText()); break;
					case "expiredTimeBeaconLog": newConfig.setExpiredTimeBeaconLog(parser.nextText()); break;
					case "beaconUrl": newConfig.setBeaconUrl(parser.nextText()); break;
					default: break;
				}
			}
		} catch (Exception e) {
			// Returns false with config and the static settings untouched.
			LogUtil.e(TAG, "readConfig: " + e);
			return false;
		}
		newConfig.setBeaconList(beaconList);
		config = newConfig;
		// These statics are shared, so one tracker's file changes debug logging and the timeout
		// for all trackers.
		isDebuggable = isOn(config.getDebugLog());
		if (config.getConfigTimeout() != null) {
			mConfig_Timeout = config.getConfigTimeout();
		}
		return true;
	}

	private static boolean isOn(String value) {
		// "1" and "true" in any case are on; null, "0", "yes" and anything else are off.
		return "1".equals(value) || "true".equalsIgnoreCase(value);
	}

	/**
	 * @return the configuration read last; its fields are null where nothing was read
	 */
	public Config getConfigParams() {
		// Before any successful read this is the default Config made at construction.
		return config;
	}

	/**
	 * @return the tracking UUID of this device
	 */
	public String getUUID() {
		String uuid = new UUID(context).load();
		// A null from load becomes an empty string, so callers never get null.
		return uuid == null ? "" : uuid;
	}

	/**
	 * Makes a new tracking UUID. The queue is kept in a database named after the UUID, so the old
	 * one is removed and a new one made.
	 */
	public synchronized void replaceUUID() {
		// The old queue database is deleted first, and the new SendDB is made after the new UUID
		// is committed, so it opens a database named after the new UUID.
		sendDB.deleteDb(context);
		SharedPreferences.Editor editor = context.getSharedPreferences(VRPREF, Context.MODE_PRIVATE).edit();
		editor.putString(UUIDPREF, java.util.UUID.randomUUID().toString());
		editor.commit();
		sendDB = new SendDB(context);
	}

	/**
	 * Sets VR_opt{index}, index 1 to 22.
	 */
	public synchronized void setVrOptValue(int index, String value) {
		// Out-of-range indices such as 0 or 23 are logged and ignored.
		if (index < 1 || index > VR_OPT_MAX) {
			LogUtil.w(TAG, "setVrOptValue: index out of range " + index);
			return;
		}
		vrOpt[index] = value;
	}

	public synchronized void clearAllVrOptValue(String appName) {
		// Clears every slot, including the unused slot 0.
		for (int i = 0; i < vrOpt.length; i++) {
			vrOpt[i] = null;
		}
	}

	/**
	 * Reads the V settings of identity from fileName in the app's files. With no file or no entry
	 * for identity the settings are empty.
	 */
	public synchronized void loadConfig(String fileName, String identity) {
		// A fresh object each call, so a missing file or failed read leaves empty settings, not
		// the previous ones.
		VConfigParams params = new VConfigParams();
		File file = context.getFileStreamPath(fileName);
		if (file.exists()) {
			try (InputStream is = new FileInputStream(file)) {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(is, "UTF-8");
				for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
					// Takes the first start tag whose identity attribute matches and stops; a null
					// identity never matches.
					if (type == XmlPullParser.START_TAG && identity != null
							&& identity.equals(parser.getAttributeValue(null, "identity"))) {
						params.setA(parser.getAttributeValue(null, "a"));
						break;
					}
				}
			} catch (Exception e) {
				// The read error is only logged; params keeps whatever was set before the error.
				LogUtil.e(TAG, "loadConfig: " + e);
			}
		}
		vConfigParams = params;
	}

	public synchronized VConfigParams getVConfigParams() {
		return vConfigParams;
	}

	public synchronized void setVConfig(VConfigParams params) {
		vConfigParams = params;
	}

	public synchronized void setVValue(VValues values) {
		vValues = values;
	}

	public synchronized void clearAllVValue(String appName) {
		vValues = null;
	}

	public void sendBeacon(String className, String eventName, OnSendBeaconListener listener) {
		// Null url and identity: the URL comes from className and no V values are added.
		sendBeacon(className, eventName, null, listener, null);
	}

	public void sendBeacon(String className, String eventName, String url, OnSendBeaconListener listener) {
		sendBeacon(className, eventName, url, listener, null);
	}

	/**
	 * Queues a beacon with the values set now. url is the tag URL; when empty, the URL of the
	 * configuration's beacon named className, else its beaconUrl. With identity the V values and
	 * the V settings' account go with it.
	 */
	public void sendBeacon(String className, String eventName, String url, final OnSendBeaconListener listener, String identity) {
		// Disabled is checked outside the lock; a disabled config posts failure to the main thread
		// and queues nothing.
		if (isOn(config.getDisabled())) {
			post(listener, false);
			return;
		}
		final String tagUrl;
		// SendBeaconTask keeps all but the last element, in its 15 slots: VR_opt1 to VR_opt15.
		final String[] option = new String[16];
		final SendDB db;
		synchronized (this) {
			// A non-empty url wins; otherwise beaconUrl picks the class's beacon or the default
			// beacon URL.
			String baseUrl = (url != null && !url.isEmpty()) ? url : beaconUrl(className);
			if (identity != null) {
				// Example: an account of "x y" is encoded as "a=x+y", then the V values follow
				// after "&".
				StringBuilder query = new StringBuilder();
				if (vConfigParams != null && vConfigParams.getA() != null) {
					query.append("a=").append(encode(vConfigParams.getA()));
				}
				if (vValues != null && !vValues.toQueryString().isEmpty()) {
					query.append(query.length() > 0 ? "&" : "").append(vValues.toQueryString());
				}
				// A base URL already holding "?" gets the query after "&", otherwise after "?";
				// with no base URL the query is dropped.
				if (baseUrl != null && query.length() > 0) {
					baseUrl = baseUrl + (baseUrl.contains("?") ? "&" : "?") + query;
				}
			}
			tagUrl = baseUrl;
			// Copies VR_opt1 to VR_opt15 into option[0] to option[14]; option[15] stays null and
			// VR_opt16 to VR_opt22 do not go into this beacon.
			System.arraycopy(vrOpt, 1, option, 0, 15);
			// The database is captured under the lock, so a later replaceUUID does not change
			// where this beacon is stored.
			db = sendDB;
		}
		final SendBeaconTask task = new SendBeaconTask(config.getVrTag1(), config.getVrTag2(), tagUrl, appName,
				option, eventName, monitorId, oldTime, serverUnixTime);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// The timestamp is stored in whole seconds, cast to int, next to elements 0 to 8,
				// 13 and 14 of the task's vrOpt.
				db.insertData(context, task.eventName, (int) (System.currentTimeMillis() / 1000),
						task.vrOpt[0], task.vrOpt[1], task.vrOpt[2], task.vrOpt[3], task.vrOpt[4],
						task.vrOpt[5], task.vrOpt[6], task.vrOpt[7], task.vrOpt[8], task.vrOpt[13],
						task.vrOpt[14], task.mId);
				// Trimming after the insert keeps the queue at no more than the limit once this
				// step ends.
				trimQueue(db);
				task.run();
				// Success is posted whenever task.run returns without throwing.
				post(listener, true);
			}
		});
	}

	private String beaconUrl(String className) {
		// The first beacon whose class name matches wins; a null list or className falls through
		// to beaconUrl, which may be null.
		ArrayList<Beacon> beaconList = config.getBeaconList();
		if (beaconList != null && className != null) {
			for (Beacon beacon : beaconList) {
				if (className.equals(beacon.getClassName())) {
					return beacon.getUrl();
				}
			}
		}
		return config.getBeaconUrl();
	}

	//キューが最大件数を超えたら古いものから削除
	private void trimQueue(SendDB db) {
		int max = DEFAULT_MAX_QUE_RECS;
		try {
			if (config.getMaxQueRecs() != null) {
				// A value that is not a number is logged and the default of 100 stays.
				max = Integer.valueOf(config.getMaxQueRecs());
			}
		} catch (NumberFormatException e) {
			LogUtil.w(TAG, "maxQueRecs: " + config.getMaxQueRecs());
		}
		// Example: a limit of 100 and 103 rows gives an excess of 3, so the oldest row is removed
		// three times; getCount is read once, before the loop.
		for (int excess = db.getCount(context) - max; excess > 0; excess--) {
			db.deleteData(context, db.getOldDataIndex(context));
		}
	}

	private static String encode(String value) {
		try {
			// URLEncoder uses form encoding, so a space becomes "+".
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 is not supported the value is used unencoded.
			return value;
		}
	}

	private void post(final OnSendBeaconListener listener, final boolean result) {
		// A null listener is simply skipped, so callers may pass null.
		if (listener == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (result) {
					listener.onSuccess();
				} else {
					listener.onFailured();
				}
			}
		});
	}

	/**
	 * トラッカー生成リスナー
	 */
	public interface OnConstructorListener {
		//生成成功
		void onSuccess();
		//生成失敗
		void onFailured();
	}

	/**
	 * ビーコン送信リスナー
	 */
	public interface OnSendBeaconListener {
		//送信成功
		void onSuccess();
		//送信失敗
		void onFailured();
	}
}
