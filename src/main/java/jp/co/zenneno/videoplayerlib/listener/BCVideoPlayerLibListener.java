/*
 * Callback base for player events. Every method has an empty default body, so a subclass overrides
 * only the video, ad, error or companion-view callbacks it needs.
 */
package jp.co.zenneno.videoplayerlib.listener;

import android.view.ViewGroup;

import java.util.Map;

import jp.co.zenneno.videoplayerlib.model.AdInfo;
import jp.co.zenneno.videoplayerlib.model.BCAdEvent;
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent;
import jp.co.zenneno.videoplayerlib.model.ErrorCode;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;

public abstract class BCVideoPlayerLibListener {

    public void onVideoEvent(BCVideoEvent event, VideoInfo videoInfo) {
    }

    public void onAdEvent(BCAdEvent event, VideoInfo videoInfo, AdInfo info) {
    }

    public void onError(ErrorCode code) {
    }

    public void notifyCompanionAdView(Map<String, ViewGroup> companionViews) {
    }
}
