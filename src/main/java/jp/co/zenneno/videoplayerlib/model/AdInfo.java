/*
 * Carries an ad's id, title and cue point as strings, its counts and timing as ints, and the IMA
 * SDK Ad object, for ad event listeners.
 */
package jp.co.zenneno.videoplayerlib.model;

import com.google.ads.interactivemedia.v3.api.Ad;

/**
 * 広告イベントで通知する広告の情報
 */
public class AdInfo {
	private String adId;
	private String adTitle;
	private String cuePointPosition;
	private int totalAds;
	private int currentAdIndex;
	private int duration;
	private int currentPosition;
	/**
	 * Holds the IMA SDK's own Ad, so listeners can reach details not copied into the other fields.
	 */
	private Ad imaAd;

	public String getAdId() { return adId; }

	public void setAdId(String adId) { this.adId = adId; }

	public String getAdTitle() { return adTitle; }

	public void setAdTitle(String adTitle) { this.adTitle = adTitle; }

	public String getCuePointPosition() { return cuePointPosition; }

	public void setCuePointPosition(String cuePointPosition) { this.cuePointPosition = cuePointPosition; }

	public int getTotalAds() { return totalAds; }

	public int getCurrentAdIndex() { return currentAdIndex; }

	public int getDuration() { return duration; }

	public int getCurrentPosition() { return currentPosition; }

	public Ad getImaAd() { return imaAd; }
}
