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
	SIMUL_LIVE
}
