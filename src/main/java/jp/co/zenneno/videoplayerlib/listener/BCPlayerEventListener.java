package jp.co.zenneno.videoplayerlib.listener;

import android.view.ViewGroup;

import jp.co.zenneno.videoplayerlib.model.ShareType;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;

/**
 * プレイヤーの起動で必要なイベント
 */
public abstract class BCPlayerEventListener {

    /**
     * フルスクリーンボタン押下イベント
     */
    public void onFullscreenClick() {
    }

    /**
     * 画面を閉じるボタン押下イベント
     */
    public void onCloseClick() {
    }

    /**
     * シェアボタン押下イベント
     */
    public void onShareClick(ShareType type, VideoInfo videoInfo) {
    }

    /**
     * CompanionバナーのバナーViewを表示
     */
    public void notifyCompanionAdView(ViewGroup companionAdView) {
    }
}
