// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// caller of the live information API. No server is reached: the answer has no preview image.
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;

public class LiveInfoApiCaller extends StreaksApiChecker<LiveInfoSettings, StreaksApiCallback.LiveInfoCallback> {
    @Override
    public void getOnce(LiveInfoSettings settings) {
        STRLiveInfo info = new STRLiveInfo(null);
        handler.post(() -> {
            for (StreaksApiCallback.LiveInfoCallback callback : callbacks) callback.onGetInfo(info);
        });
    }
}
