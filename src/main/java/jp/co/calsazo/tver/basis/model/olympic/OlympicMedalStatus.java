/*
 * Reads the same seven medal-table keys as the ranking row into a separate type, filling every
 * field once in the constructor and returning each one unchanged.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

public class OlympicMedalStatus {

    private Integer rank;
    private String  countryCode;
    private String  countryName;
    private Integer gold;
    private Integer silver;
    private Integer bronze;
    private Integer total;

    public OlympicMedalStatus(JSONObject json) {
        // Each Integer field comes from optInt, which gives 0 for an absent or unconvertible
        // value, so none of them is null after construction.
        rank = json.optInt("rank");
        countryCode = json.optString("country_code");
        countryName = json.optString("country_name");
        gold = json.optInt("gold");
        silver = json.optInt("silver");
        bronze = json.optInt("bronze");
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
