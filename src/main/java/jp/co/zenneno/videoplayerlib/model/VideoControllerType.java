/*
 * Tells whether the controller is inline or fullscreen.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum VideoControllerType {
	INLINE,
	FULLSCREEN;
}
