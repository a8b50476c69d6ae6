// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: when
// to skip a failing DASH segment.
package jp.melrovio.streaksplayer.model;

public class DashSkipOption {
    private boolean skipWhenLastFail;
    private int[] skipErrorCode = new int[0];

    public boolean isSkipWhenLastFail() {
        return skipWhenLastFail;
    }

    public void setSkipWhenLastFail(boolean skipWhenLastFail) {
        this.skipWhenLastFail = skipWhenLastFail;
    }

    public int[] getSkipErrorCode() {
        return skipErrorCode;
    }

    public void setSkipErrorCode(int[] skipErrorCode) {
        this.skipErrorCode = skipErrorCode;
    }
}
