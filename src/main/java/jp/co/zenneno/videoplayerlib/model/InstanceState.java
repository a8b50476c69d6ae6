/*
 * Serializable set of public playback flags, counters and the current AppConfig, filled in and
 * read by callers. Serializing an instance also writes appConfig, so that object must be
 * serializable too. isLoadedVideo has no initializer and so starts false like the other flags.
 */
package jp.co.zenneno.videoplayerlib.model;

import java.io.Serializable;

public class InstanceState implements Serializable {
    private static final long serialVersionUID = 1L;

    // AppConfig
    public AppConfig appConfig = null;

    // 動画再生中であること
    public boolean isPlayingVideo = false;

    // 広告再生中であること
    public boolean isPlayingAd = false;

    // 動画読み込み済みであること
    public boolean isLoadedVideo;

    // ポストロール再生済みであること
    public boolean donePlayPostRoll = false;

    // 最初に再生している動画であること
    public boolean isFirstPlayVideo = false;

    // 再生済みの広告のid
    public String preAdId = null;

    // 動画のduration
    public int videoDuration = 0;

    // 広告停止ポジション
    public int adStopPosition = 0;

    // 動画が再生されていること
    public boolean isPlayStarted = false;

    // 動画が終了していること
    public boolean isPlayCompleted = false;
}
