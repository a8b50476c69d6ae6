package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * マイリストの表示・非表示データモデル
 */
public class MyListVisible extends DataModel {
    /**
     * Both values stay as the raw strings that were set. Nothing here parses the date or checks
     * that days holds a number.
     */
    private static final String TAG = MyListVisible.class.getSimpleName();

    // 表示更新開始日時
    private String startDate;

    // 表示内容の対象期間
    private String days;

    /**
     * 表示更新開始日時
     *
     * @return 表示更新開始日時
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 表示内容の対象期間
     *
     * @return 表示内容の対象期間
     */
    public String getDays() {
        return days;
    }

    /**
     * 表示更新開始日時
     *
     * @param startDate 表示更新開始日時
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * 表示内容の対象期間
     *
     * @param days 表示内容の対象期間
     */
    public void setDays(String days) {
        this.days = days;
    }

}
