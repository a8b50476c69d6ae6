/*
 * Distinguishes a normal playback start from one of kind SHARE.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum PlaybackStartType {
	NORMAL,
	SHARE;
}
