/*
 * Wraps a parsed notice response for callers. On success it copies the notices, type master and
 * emergency list, and it sets a new-notice flag by comparing the server's last update time with a
 * last read time supplied by the caller. Otherwise it keeps only the error.
 */
package jp.co.calsazo.tver.basis.data.notice;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.notice.Emergency;
import jp.co.calsazo.tver.basis.model.notice.Notice;
import jp.co.calsazo.tver.basis.model.notice.NoticeType;

public class NoticeDataGetResponse extends DataResponse {
    private static final String TAG = NoticeDataGetResponse.class.getSimpleName();

    private List<Notice> notices;
    private NoticeType noticeType;
    private List<Emergency> emergencyList;
    private boolean hasNew;
    private long lastUpdateTime;

    /**
     * On a non-success status only status and error are set, so notices, noticeType and
     * emergencyList stay null, hasNew stays false and lastUpdateTime stays 0.
     */
    public NoticeDataGetResponse(NoticeJsonGetResponse noticeJsonGetResponse, long lastReadTime) {
        this.status = noticeJsonGetResponse.getHttpStatus();

        if (noticeJsonGetResponse.isHttpSuccess()) {
            notices = noticeJsonGetResponse.getNotices();
            noticeType = noticeJsonGetResponse.getNoticeType();
            // The comparison is strict: with a last update of 1000 and a last read of 1000, hasNew
            // is false; with a last read of 999 it is true.
            hasNew = noticeJsonGetResponse.getLastUpdateTime() > lastReadTime;
            lastUpdateTime = noticeJsonGetResponse.getLastUpdateTime();
            emergencyList = noticeJsonGetResponse.getEmergencyList();
        } else {
            error = noticeJsonGetResponse.getError();
        }
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public NoticeType getNoticeType() {
        return noticeType;
    }

    public List<Emergency> getEmergencyList() {
        return emergencyList;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
