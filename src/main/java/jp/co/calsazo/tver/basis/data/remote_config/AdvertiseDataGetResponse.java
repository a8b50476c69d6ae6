/*
 * Carries the advertising settings that callers receive, copied from a parsed
 * AdvertiseJsonGetResponse. The HTTP status is always copied. The ad fields are copied only when
 * that response reports HTTP success; otherwise its error is copied instead. On failure every
 * String field stays null and the transparency flag stays false.
 */
package jp.co.calsazo.tver.basis.data.remote_config;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class AdvertiseDataGetResponse extends DataResponse {
	private static final String TAG = AdvertiseDataGetResponse.class
			.getSimpleName();

	private String adFrom;
	private String adTo;

	// 広告アクションのタイトル
	private String linkButtionLable;

	private String conditionOpe;
	private String adServerUrl;
	private String conditionList;

	private boolean isTransparentBackground;

	/**
	 * Built only by AdvertiseDataManager's converter. status and error are not declared here, so
	 * they are fields inherited through DataResponse.
	 */
	public AdvertiseDataGetResponse(AdvertiseJsonGetResponse response) {
		status = response.getHttpStatus();
		if (response.isHttpSuccess()) {
			this.adFrom = response.getAdFrom();
			this.adTo = response.getAdTo();
			this.linkButtionLable = response.getLinkButtionLable();
			this.conditionOpe = response.getConditionOpe();
			this.adServerUrl = response.getAdServerUrl();
			this.conditionList = response.getConditionList();
			this.isTransparentBackground = response.isTransparentBackground();
		} else {
			this.error = response.getError();
		}
	}

	public String getAdFrom() {
		return adFrom;
	}

	public String getAdTo() {
		return adTo;
	}

	public String getLinkButtionLable() {
		return linkButtionLable;
	}

	public String getConditionOpe() {
		return conditionOpe;
	}

	public String getAdServerUrl() {
		return adServerUrl;
	}

	public String getConditionList() {
		return conditionList;
	}

	public boolean isTransparentBackground() {
		return isTransparentBackground;
	}
}
