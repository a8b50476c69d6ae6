/*
 * Carries one video entry, read from a JSON object into fifteen string fields. Most getters return
 * a field as stored. The title and subtitle getters replace null with an empty string, so callers
 * can use those two without a null check.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

public class OlympicVideo {

    private String videoId;
    private String title;
    private String sub_title;
    private String playback_time;
    private String picture_l_url;
    private String picture_m_url;
    private String description_l;
    private String description_s;
    private String game_text_l;
    private String game_text_m;
    private String videoType;
    private String publisherId;
    private String service;
    private String href;
    private String media;


    public OlympicVideo(JSONObject json) {
        // Each key is read with optString. A missing key stores an empty string, and a numeric
        // value such as 90 is stored as the text "90".
        videoId = json.optString("video_id");
        title = json.optString("title");
        sub_title = json.optString("sub_title");
        playback_time = json.optString("playback_time");
        picture_l_url = json.optString("picture_l_url");
        picture_m_url = json.optString("picture_m_url");
        description_l = json.optString("description_l");
        description_s = json.optString("description_s");
        game_text_l = json.optString("game_text_l");
        game_text_m = json.optString("game_text_m");
        videoType = json.optString("video_type");
        publisherId = json.optString("publisher_id");
        service = json.optString("service");
        href = json.optString("href");
        media = json.optString("media");
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        // Substitutes "" for null, so calling length or concatenating the result never throws.
        return title == null ? "" : title;
    }

    public String getSub_title() {
        // Same null-to-empty rule as the title, so callers can treat both the same way.
        return sub_title == null ? "" : sub_title;
    }

    public String getPlayback_time() {
        // Returned as raw text; any numeric use requires the caller to parse it.
        return playback_time;
    }

    public String getPicture_l_url() {
        return picture_l_url;
    }

    public String getPicture_m_url() {
        return picture_m_url;
    }

    public String getDescription_s() {
        return description_s;
    }

    public String getDescription_l() {
        return description_l;
    }

    public String getGame_text_l() {
        return game_text_l;
    }

    public String getGame_text_m() {
        return game_text_m;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getService() {
        return service;
    }

    public String getHref() {
        return href;
    }

    public String getMedia() {
        return media;
    }
}
