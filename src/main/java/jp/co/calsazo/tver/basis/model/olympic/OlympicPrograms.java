/*
 * Holds one broadcast listing parsed from a JSON object. Two numeric and eight string values are
 * read in the constructor and returned unchanged by the getters.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

public class OlympicPrograms {

    private Integer contentsID;
    private String  channelID;
    private String  channelName;
    private String  broadcastType;
    private String  startDate;
    private String  endDate;
    private String  title;
    private String  title_s;
    private String  description;
    private Integer status;

    public OlympicPrograms(JSONObject json) {
        // contents_id and status go through optInt, so both default to 0 when missing, and callers
        // cannot tell an absent value from a real 0.
        contentsID = json.optInt("contents_id");
        channelID = json.optString("channel_id");
        channelName = json.optString("channel_name");
        broadcastType = json.optString("broadcast_type");
        // Start and end dates stay as the raw JSON strings. Nothing here parses or compares them,
        // so any date handling is left to the caller.
        startDate = json.optString("start_date");
        endDate = json.optString("end_date");
        title = json.optString("title");
        title_s = json.optString("title_s");
        description = json.optString("description");
        status = json.optInt("status");
    }

    public Integer getContentsID() {
        return contentsID;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getBroadcastType() {
        return broadcastType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_s() {
        return title_s;
    }

    public String getDescription() {
        return description;
    }

    public Integer getStatus() {
        return status;
    }
}
