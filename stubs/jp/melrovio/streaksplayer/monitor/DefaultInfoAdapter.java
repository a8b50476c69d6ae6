// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// playback monitor's default settings.
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

public class DefaultInfoAdapter implements MonitorLoader.MonitorInfoAdapter {
    private final Context context;

    public DefaultInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isBackgroundEnabled() {
        return true;
    }
}
