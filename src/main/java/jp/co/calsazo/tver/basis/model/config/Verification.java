/*
 * Holds a verification dialog's title, message and end date through setters that do no checking,
 * so a null passes straight through to the matching getter.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * 検証ダイアログ (config の値をそのまま保持する)
 */
public class Verification extends DataModel {

    private String title;

    private String message;

    /**
     * Stored as the raw string; nothing here parses or compares it.
     */
    private String endDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
