/*
 * Describes one dated tab. parseJson reads year, month, day and weekday strings from a nested "dt"
 * object, and an href and an integer current value from the outer object; the getters return those
 * values.
 */
package jp.co.calsazo.tver.basis.model.simul;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category ResponseParams
 *
 */
public class SimulTab extends ApiDataModel {
    private static final String YEAR = "Y";
    private static final String MONTH = "m";
    private static final String DAY = "d";
    private static final String WEEKDAY = "a";
    private static final String HREF = "href";
    private static final String CURRENT = "current";
    private static final String DATE = "dt";

    /** @category ResponseParams */
    private String year;
    /** @category ResponseParams */
    private String month;
    /** @category ResponseParams */
    private String day;
    /** @category ResponseParams */
    private String weekday;
    /** @category ResponseParams */
    private String href;
    /** @category ResponseParams */
    private int current;

    public SimulTab(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when "dt" is missing or not an object, so a tab
        // without it fails to parse; the four keys inside it are optional.
        JSONObject dt = json.getJSONObject(DATE);
        // 年
        year = dt.optString(YEAR);
        // 月
        month = dt.optString(MONTH);
        // 日
        day = dt.optString(DAY);
        // 曜日
        weekday = dt.optString(WEEKDAY);

        String temp = json.optString(HREF);
        if (temp != null && temp.length() > 0) {
            // 遷移先リンク
            href = json.optString(HREF);
        } else {
            // A missing or empty href is stored as "", so getHref does not return null once
            // parsing has completed.
            href = "";
        }

        temp = json.optString(CURRENT);
        // current is set only for a non-empty value: "current":"1" and "current":1 both become 1,
        // an absent key leaves the field at 0, and text such as "yes" makes Integer.parseInt throw
        // NumberFormatException.
        if (temp != null && temp.length() > 0) {
            // 現在の選択状態
            current = Integer.parseInt(json.optString(CURRENT));
        }
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getHref() {
        return href;
    }

    public int getCurrent() {
        return current;
    }

}
