/*
 * Maps one notice JSON object onto seven string fields that are set in the constructor and only
 * read afterwards.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

public class OlympicNotices {
    private String  type;
    private String  gameText;
    private String  playerText;
    private String  medalText;
    private String  medalType;
    private String  title;
    private String  linkUrl;

    public OlympicNotices(JSONObject json) {
        // Unlike the medalist entry, "type" and "medal_type" are read as strings here. A numeric
        // value such as 1 is stored as the text "1", and a missing key is stored as an empty
        // string.
        type = json.optString("type");
        gameText = json.optString("game_text");
        playerText = json.optString("player_text");
        medalText = json.optString("medal_text");
        medalType = json.optString("medal_type");
        title = json.optString("title");
        linkUrl = json.optString("link_url");
    }

    public String getType() {
        return type;
    }

    public String getGameText() {
        return gameText;
    }

    public String getPlayerText() {
        return playerText;
    }

    public String getMedalText() {
        return medalText;
    }

    public String getMedalType() {
        return medalType;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
