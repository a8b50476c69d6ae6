/*
 * Holds one set of tracking settings as plain strings, plus a list of Beacon entries. Every value,
 * numbers and flags included, is kept as a String, so any reader has to parse it. The setters are
 * protected, so only code in this package or in subclasses can fill a Config. Code outside can
 * only read it through the public getters.
 */
package jp.co.cylaro.interactive;

import java.util.ArrayList;

public class Config {
	private String vrTag1;
	private String vrTag2;
	private String maxQueRecs;
	private String configUrl;
	private String debugLog;
	private String disabled;
	private String polling;
	private String pollingStart;
	private String pollingInterval;
	private String configTimeout;
	private String beaconTimeout;
	private String expiredTimeBeaconLog;
	private String beaconUrl;
	/**
	 * This field is not set in the constructor, so it stays null until setBeaconList is called.
	 * Callers of getBeaconList must handle a null result.
	 */
	private ArrayList<Beacon> beaconList;
	
	/**
	 * Sets each String field to null, which is already Java's default. beaconList is not touched
	 * here and is also null until it is set.
	 */
	public Config(){
		this.vrTag1 = null;
		this.vrTag2 = null;
		this.maxQueRecs = null;
		this.configUrl = null;
		this.debugLog = null;
		this.disabled = null;
		this.polling = null;
		this.pollingStart = null;
		this.pollingInterval = null;
		this.configTimeout = null;
		this.beaconTimeout = null;
		this.expiredTimeBeaconLog = null;
		this.beaconUrl = null;
	}
	/**
	 * vrTag1のgetter
	 * @return
	 */
	public String getVrTag1() {
		return vrTag1;
	}

	/**
	 * vrTag1のsetter
	 * @param vrTag1
	 */
	protected void setVrTag1(String vrTag1) {
		this.vrTag1 = vrTag1;
	}

	/**
	 * vrTag2のgetter
	 * @return
	 */
	public String getVrTag2() {
		return vrTag2;
	}

	/**
	 * vrTag2のsetter
	 * @param vrTag2
	 */
	protected void setVrTag2(String vrTag2) {
		this.vrTag2 = vrTag2;
	}

	/**
	 * maxQueRecsのgetter
	 * @return
	 */
	public String getMaxQueRecs() {
		// Returned as the raw string. A caller that needs a record count must parse it and handle
		// null or non-numeric text.
		return maxQueRecs;
	}

	/**
	 * maxQueRecsのsetter
	 * @param maxQueRecs
	 */
	protected void setMaxQueRecs(String maxQueRecs) {
		this.maxQueRecs = maxQueRecs;
	}

	/**
	 * configUrlのgetter
	 * @return
	 */
	public String getConfigUrl() {
		return configUrl;
	}

	/**
	 * configUrlのsetter
	 * @param configUrl
	 */
	protected void setConfigUrl(String configUrl) {
		this.configUrl = configUrl;
	}

	/**
	 * debugLogのgetter
	 * @return
	 */
	public String getDebugLog() {
		return debugLog;
	}

	/**
	 * debugLogのsetter
	 * @param debugLog
	 */
	protected void setDebugLog(String debugLog) {
		this.debugLog = debugLog;
	}

	/**
	 * disabledのgetter
	 * @return
	 */
	public String getDisabled() {
		return disabled;
	}

	/**
	 * disabledのsetter
	 * @param disabled
	 */
	protected void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	/**
	 * pollingのgetter
	 * @return
	 */
	public String getPolling() {
		return polling;
	}

	/**
	 * pollingのsetter
	 * @param polling
	 */
	protected void setPolling(String polling) {
		this.polling = polling;
	}

	/**
	 * pollingStartのgetter
	 * @return
	 */
	public String getPollingStart() {
		return pollingStart;
	}

	/**
	 * pollingStartのsetter
	 * @param pollingStart
	 */
	protected void setPollingStart(String pollingStart) {
		this.pollingStart = pollingStart;
	}

	/**
	 * pollingIntervalのgetter
	 * @return
	 */
	public String getPollingInterval() {
		return pollingInterval;
	}

	/**
	 * pollingIntervalのsetter
	 * @param pollingInterval
	 */
	protected void setPollingInterval(String pollingInterval) {
		this.pollingInterval = pollingInterval;
	}

	/**
	 * configTimeoutのgetter
	 * @return
	 */
	public String getConfigTimeout() {
		return configTimeout;
	}

	/**
	 * configTimeoutのsetter
	 * @param configTimeout
	 */
	protected void setConfigTimeout(String configTimeout) {
		// GetXmlAsyncTask reads a timeout through VrInteractiveTracking.mConfig_Timeout as whole
		// seconds and multiplies it by 1000, so settings of this kind are expected to hold integer
		// text.
		this.configTimeout = configTimeout;
	}

	/**
	 * beaconTimeoutのgetter
	 * @return
	 */
	public String getBeaconTimeout() {
		return beaconTimeout;
	}

	/**
	 * beaconTimeoutのsetter
	 * @param beaconTimeout
	 */
	protected void setBeaconTimeout(String beaconTimeout) {
		this.beaconTimeout = beaconTimeout;
	}

	/**
	 * expiredTimeBeaconLogのgetter
	 * @return
	 */
	public String getExpiredTimeBeaconLog() {
		return expiredTimeBeaconLog;
	}

	/**
	 * expiredTimeBeaconLogのsetter
	 * @param expiredTimeBeaconLog
	 */
	protected void setExpiredTimeBeaconLog(String expiredTimeBeaconLog) {
		this.expiredTimeBeaconLog = expiredTimeBeaconLog;
	}

	/**
	 * beaconUrlのgetter
	 * @return
	 */
	public String getBeaconUrl() {
		return beaconUrl;
	}

	/**
	 * beaconUrlのsetter
	 * @param beaconUrl
	 */
	protected void setBeaconUrl(String beaconUrl) {
		this.beaconUrl = beaconUrl;
	}

	/**
	 * beaconListのgetter
	 * @return
	 */
	public ArrayList<Beacon> getBeaconList() {
		// Returns the stored list object itself, not a copy. Adding or removing entries through
		// the result changes this Config's list.
		return beaconList;
	}

	/**
	 * beaconListのsetter
	 * @param beaconList
	 */
	protected void setBeaconList(ArrayList<Beacon> beaconList) {
		// Keeps the reference that is passed in. Later changes the caller makes to that list show
		// up through getBeaconList.
		this.beaconList = beaconList;
	}
	
}
