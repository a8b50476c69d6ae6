package jp.co.cylaro.interactive;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one tracker per app name for the process.
 */
public class VrInteractiveData {

	private static VrInteractiveData instance;

	private final Map<String, VrInteractiveTracking> trackers = new HashMap<>();

	private VrInteractiveData() {
	}

	public static synchronized VrInteractiveData getInstance() {
		if (instance == null) {
			instance = new VrInteractiveData();
		}
		return instance;
	}

	/**
	 * Returns the tracker of appName, made on the first call; listener hears whether it was made.
	 * eventName, when not empty, is sent once the tracker is made; monitorId goes with each beacon.
	 */
	public static synchronized VrInteractiveTracking getTracker(Activity activity, String appName, String eventName,
			String monitorId, VrInteractiveTracking.OnConstructorListener listener) {
		VrInteractiveData data = getInstance();
		VrInteractiveTracking tracker = data.trackers.get(appName);
		if (tracker != null) {
			tracker.addConstructorListener(listener);
			return tracker;
		}
		tracker = new VrInteractiveTracking(activity, appName, eventName, monitorId, listener);
		data.trackers.put(appName, tracker);
		return tracker;
	}
}
