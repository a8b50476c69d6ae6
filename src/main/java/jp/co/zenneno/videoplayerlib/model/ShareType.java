/*
 * Three share kinds: a programme, a scene, or a live stream.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum ShareType {
	PROGRAMME,
	SCENE,
	LIVE;
}
