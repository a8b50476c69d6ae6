package jp.co.zenneno.videoplayerlib.model;

/**
 * 動画タイプ
 */
public enum VideoType {
	/**
	 * VOD
	 */
	VOD,

	/**
	 * VOD VR360
	 */
	VR360,

	/**
	 * ライブ
	 */
	LIVE,

	/**
	 * ライブ(同時再生)
	 */
	SIMUL_LIVE,

	/**
	 * 五輪 VOD
	 */
	GORIN_2020_VOD,

	/**
	 * 五輪 ライブ
	 */
	GORIN_2020_LIVE
}
