/*
 * Player-host contract for receiving custom data and a content ID, loading content from an Intent
 * with or without playback, and controlling UI and local playback.
 */
package jp.miveza.hamiand1.tver.ui.player;

import android.content.Intent;

import jp.miveza.hamiand1.cast.model.CustomData;

public interface IPlayvideoStart {

    void initCustomData(CustomData customData);

    void initVideoContentId(String videoContentId);

    void loadVideoContent(Intent intent);

    void loadVideoContentWithoutPlay(Intent intent);

    void hiddenStatusBar();

    void stopLocalVideo();

    void logVideoPlayType(int playType);

}
