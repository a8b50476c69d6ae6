/*
 * Carries a last read timestamp that NoticeDataManager saves to settings, where it is later
 * compared against the notice list's update time to set hasNew.
 */
package jp.co.calsazo.tver.basis.data.notice;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class NoticeDataReadRequest extends DataRequest {
    private static final String TAG = NoticeDataReadRequest.class.getSimpleName();

    private long lastReadTime;

    public NoticeDataReadRequest(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }
}
