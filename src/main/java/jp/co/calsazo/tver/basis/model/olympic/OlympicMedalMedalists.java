/*
 * Builds one medalist entry from a JSON object by copying seven keys into fields. The constructor
 * is the only place they are written, so an instance never changes once built.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

public class OlympicMedalMedalists {
    private Integer type;
    private String  videoId;
    private String  playerCode;
    private String  playerName;
    private String  gameName;
    private String  pictureUrl;
    private String  linkUrl;

    public OlympicMedalMedalists(JSONObject json) {
        // optInt gives 0 when "type" is missing or not numeric, and that int is boxed, so getType
        // never returns null.
        type = json.optInt("type");
        videoId = json.optString("video_id");
        playerCode = json.optString("player_code");
        playerName = json.optString("player_name");
        gameName = json.optString("game_name");
        pictureUrl = json.optString("picture_url");
        linkUrl = json.optString("link_url");
    }

    public Integer getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
