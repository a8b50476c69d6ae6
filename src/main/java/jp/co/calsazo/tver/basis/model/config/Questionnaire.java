/*
 * Plain holder of one questionnaire's settings, with a getter and setter pair per field and no
 * checks, parsing or conversion, so each getter returns exactly what was last set, null included.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * アンケート (config の値をそのまま保持する)
 */
public class Questionnaire extends DataModel {

    private String title;

    private String url;

    private String initialMessage;

    private String retentionMessage;

    /**
     * Kept as the raw string given; nothing in this class parses it or compares it with the
     * current date.
     */
    private String lastDate;

    private String queryParamAdvertisingId;

    /**
     * A primitive, so it reads false until setAdvertisingIdSendEnabled is called, while every
     * String field here starts as null.
     */
    private boolean advertisingIdSendEnabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInitialMessage() {
        return initialMessage;
    }

    public void setInitialMessage(String initialMessage) {
        this.initialMessage = initialMessage;
    }

    public String getRetentionMessage() {
        return retentionMessage;
    }

    public void setRetentionMessage(String retentionMessage) {
        this.retentionMessage = retentionMessage;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getQueryParamAdvertisingId() {
        return queryParamAdvertisingId;
    }

    public void setQueryParamAdvertisingId(String queryParamAdvertisingId) {
        this.queryParamAdvertisingId = queryParamAdvertisingId;
    }

    public boolean isAdvertisingIdSendEnabled() {
        return advertisingIdSendEnabled;
    }

    public void setAdvertisingIdSendEnabled(boolean advertisingIdSendEnabled) {
        this.advertisingIdSendEnabled = advertisingIdSendEnabled;
    }

}
