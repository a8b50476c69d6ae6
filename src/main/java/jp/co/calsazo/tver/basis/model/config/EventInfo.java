/*
 * Holds the display period for event information as start and end date strings, both unparsed and
 * null until set.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * イベント情報の表示期間 (config の値をそのまま保持する)
 */
public class EventInfo extends DataModel {

    private String startDate;

    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
