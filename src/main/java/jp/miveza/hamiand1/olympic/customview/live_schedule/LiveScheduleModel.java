/*
 * Holds three mutable strings for one schedule row: tv1, time and contentLive. The constructor
 * sets all three together, and getters and setters read or replace them one at a time, with no
 * checks, so any of them may be null.
 */
package jp.miveza.hamiand1.olympic.customview.live_schedule;

public class LiveScheduleModel {
    private String tv1;
    private String time;
    private String contentLive;

    public LiveScheduleModel(String tv1, String time, String contentLive) {
        this.tv1 = tv1;
        this.time = time;
        this.contentLive = contentLive;
    }

    public String getTv1() {
        return tv1;
    }

    public void setTv1(String tv1) {
        this.tv1 = tv1;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContentLive() {
        return contentLive;
    }

    public void setContentLive(String contentLive) {
        this.contentLive = contentLive;
    }
}
