/*
 * Mutable holder for one row of the old subscribe_push table, filled field by field through
 * setters; its only output is the OnAirAlert that createOnAirAlert builds from some of those
 * fields.
 */
package jp.co.calsazo.tver.basis.old;

import jp.co.calsazo.tver.basis.model.OnAirAlert;

/**
 * One row of the old subscribe_push table.
 */
public class OldPushBean {

    private String programId;
    private String title;
    private String subTitle;
    private String service;
    private String date;
    private String expire;
    private String startTime;
    private String endTime;
    private String media;
    /**
     * Both int fields start at 0 when their setter is never called, and each String field starts
     * as null.
     */
    private int pushFlag;
    private int notifyTimeFlag;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setPushFlag(int pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setNotifyTimeFlag(int notifyTimeFlag) {
        this.notifyTimeFlag = notifyTimeFlag;
    }

    /**
     * The old table kept the station name in service and the notice timing in notify_time_flag.
     */
    public OnAirAlert createOnAirAlert() {
        // Passes programId, title, service, startTime and notifyTimeFlag in that order; fields
        // never set reach the OnAirAlert as null or 0.
        return new OnAirAlert(programId, title, service, startTime, notifyTimeFlag);
    }
}
