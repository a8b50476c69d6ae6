/*
 * Bundles what a video event reports: ids, duration and position as ints, the controller type, the
 * player and the video URL.
 */
package jp.co.zenneno.videoplayerlib.model;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * 動画イベントで通知する動画の情報
 */
public class VideoInfo {
	private String videoId;
	private String videoRefId;
	private int duration;
	private int currentPosition;
	private VideoControllerType videoControllerType;
	/**
	 * A reference to the player itself, not a snapshot of its state.
	 */
	private ExoPlayer exoPlayer;
	private String videoUrl;

	public void setVideoId(String videoId) { this.videoId = videoId; }

	public void setVideoRefId(String videoRefId) { this.videoRefId = videoRefId; }

	public void setDuration(int duration) { this.duration = duration; }

	public int getCurrentPosition() { return currentPosition; }

	public void setCurrentPosition(int currentPosition) { this.currentPosition = currentPosition; }

	public void setVideoControllerType(VideoControllerType videoControllerType) { this.videoControllerType = videoControllerType; }

	public ExoPlayer getExoPlayer() { return exoPlayer; }

	public String getVideoUrl() { return videoUrl; }
}
