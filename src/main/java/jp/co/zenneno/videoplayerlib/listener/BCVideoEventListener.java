/*
 * Adds an optional quality-change hook to BCVideoPlayerLibListener's events.
 */
package jp.co.zenneno.videoplayerlib.listener;

import jp.co.zenneno.videoplayerlib.model.QualityType;

/**
 * BCVideoPlayerFragment の動画・広告イベントを受けるリスナー。画質の変更も通知する。
 */
public abstract class BCVideoEventListener extends BCVideoPlayerLibListener {

    /**
     * Empty by default, so overriding it is optional.
     */
    public void onVideoQualityChanged(QualityType qualityType) {
    }
}
