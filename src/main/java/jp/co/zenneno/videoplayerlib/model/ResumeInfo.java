/*
 * Holds a resume id with a position and duration as ints, serialized as a whole by Java
 * serialization.
 */
package jp.co.zenneno.videoplayerlib.model;

import java.io.Serializable;

/**
 * 再開情報 (ResumeManager がファイルに保存する)
 */
public class ResumeInfo implements Serializable {
	/**
	 * Fixed at 1, so saved objects still read back after compatible class changes; a new value
	 * makes old files fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String resumeId;
	private int position;
	private int duration;

	public String getResumeId() { return resumeId; }

	public void setResumeId(String resumeId) { this.resumeId = resumeId; }

	public int getPosition() { return position; }

	public void setPosition(int position) { this.position = position; }

	public int getDuration() { return duration; }

	public void setDuration(int duration) { this.duration = duration; }
}
