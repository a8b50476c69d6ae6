/*
 * Holds one country's row of a medal table, read from a JSON object once in the constructor and
 * returned as stored.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

public class OlympicMedalRankings {

    private Integer rank;
    private String  countryCode;
    private String  countryName;
    private Integer gold;
    private Integer silver;
    private Integer bronze;
    private Integer total;

    public OlympicMedalRankings(JSONObject json) {
        // Missing numeric keys become 0, so a row without "rank" reports rank 0 rather than null.
        rank = json.optInt("rank");
        countryCode = json.optString("country_code");
        countryName = json.optString("country_name");
        gold = json.optInt("gold");
        silver = json.optInt("silver");
        bronze = json.optInt("bronze");
        // total is read as sent, not summed here. For example, gold 2, silver 1 and bronze 0 with
        // no "total" key give total 0.
        total = json.optInt("total");
    }

    public Integer getRank() {
        return rank;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getGold() {
        return gold;
    }

    public Integer getSilver() {
        return silver;
    }

    public Integer getBronze() {
        return bronze;
    }

    public Integer getTotal() {
        return total;
    }
}
