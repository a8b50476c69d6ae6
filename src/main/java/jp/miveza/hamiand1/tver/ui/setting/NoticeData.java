/*
 * A plain mutable holder with no logic: a list of notices, a new-notices flag and a notice type,
 * each read and written through its own accessor pair.
 */
package jp.miveza.hamiand1.tver.ui.setting;

import java.util.List;

import jp.co.calsazo.tver.basis.model.notice.NoticeType;
import jp.co.calsazo.tver.basis.model.notice.Notice;

/**
 * The notices of one notice response, as the setting screens show them.
 */
public class NoticeData {

    /**
     * Stored as given, not copied; null until setNotices is called.
     */
    private List<Notice> notices;
    /**
     * False until setHasNew is called.
     */
    private boolean hasNew;
    private NoticeType noticeType;

    public List<Notice> getNotices() {
        return notices;
    }

    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public NoticeType getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(NoticeType noticeType) {
        this.noticeType = noticeType;
    }
}
