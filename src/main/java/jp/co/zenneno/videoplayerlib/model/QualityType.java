/*
 * Four picture-quality choices, each fixed to an int: AUTO 0, HIGH 1, MID 2, LOW 3.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum QualityType {
	AUTO(0),
	HIGH(1),
	MID(2),
	LOW(3);

	private final int value;

	private QualityType(int value) {
		this.value = value;
	}

	public int getValue() { return value; }
}
