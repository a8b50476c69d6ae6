// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// playback monitor's settings.
package jp.melrovio.streaksplayer.monitor;

public class MonitorLoader {
    public interface MonitorInfoAdapter {
        default boolean isBackgroundEnabled() {
            return true;
        }
    }
}
