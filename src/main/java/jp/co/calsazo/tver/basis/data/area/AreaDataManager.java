/*
 * Serves area data synchronously from local stores. The area list and area lookups come from
 * LineupDbManager. The user's area code is kept in SettingLocalStorageManager, and a get request
 * resolves that code to an Area through the database. An update sends the new code through
 * MyPrepApiManager and then saves it locally. importOldMyArea copies an area code from the old
 * preferences when none is stored yet.
 */
package jp.co.calsazo.tver.basis.data.area;

import android.content.Context;

import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Area;
import jp.co.calsazo.tver.basis.old.OldTverPreferences;
import jp.co.calsazo.tver.basis.sqlite.lineup.LineupDbManager;
import jp.co.calsazo.tver.basis.tver_api.v3.myprep.MyPrepApiManager;
import jp.co.calsazo.tver.basis.tver_api.v3.myprep.MyPrepApiPostRequest;

public class AreaDataManager extends DataManager {

	private static final String TAG = AreaDataManager.class.getSimpleName();

	private LineupDbManager lineupDbManager;
	private SettingLocalStorageManager localStorageManager;
	private MyPrepApiManager myPrepApiManager;

	public AreaDataManager(Context con) {
		if (con != null) {
			applicationContext = con;
			lineupDbManager = new LineupDbManager(con);
			localStorageManager = SettingLocalStorageManager.getInstance(con);
			myPrepApiManager = new MyPrepApiManager(con);
		}
	}

	/**
	 * Nothing is cancelled here, because each request method computes its response and returns it
	 * directly.
	 */
	@Override
	public void cancelRequests() {
	}

	// ========================================================================
	// Request Handler
	// ========================================================================
	public AreaIndexDataGetResponse request(AreaIndexDataGetRequest request) {
		return new AreaIndexDataGetResponse(lineupDbManager.getNarrowAreas());
	}

	/**
	 * The stored code is looked up in the lineup database, so the returned area depends on that
	 * database containing a matching entry.
	 */
	public MyAreaDataGetResponse request(MyAreaDataGetRequest request) {
		String areaCode = localStorageManager.getUserArea();
		Area area = lineupDbManager.getAreaByAreaCode(areaCode);
		return new MyAreaDataGetResponse(area);
	}

	/**
	 * The area is sent to the API before it is saved locally, and the response carries only the
	 * result of the local save.
	 */
	public MyAreaDataUpdateResponse request(MyAreaDataUpdateRequest request) {
		Area newArea = request.getMyArea();
		sendMyAreaUpdateRequest(newArea);
		boolean saveResult = localStorageManager.saveUserArea(newArea.getAreaCode());
		return new MyAreaDataUpdateResponse(saveResult);
	}

	private boolean sendMyAreaUpdateRequest(Area newArea) {
		MyPrepApiPostRequest myPrepApiPostRequest = new MyPrepApiPostRequest();
		myPrepApiPostRequest.setAreaCode(newArea.getAreaCode());
		return myPrepApiManager.sendRequest(myPrepApiPostRequest);
	}

	/**
	 * Runs only when no area code is stored, so an existing user setting is never overwritten. The
	 * old numeric code is stored as its decimal string, for example 13 becomes "13".
	 */
	public void importOldMyArea() {
		SettingLocalStorageManager sm = SettingLocalStorageManager.getInstance(applicationContext);
		String areaCode = sm.getUserArea();
		if (areaCode == null) {
			int numericAreaCode = OldTverPreferences.getTableConditionAreaCode(applicationContext);
			areaCode = String.valueOf(numericAreaCode);
			sm.saveUserArea(areaCode);
		}
	}
}
