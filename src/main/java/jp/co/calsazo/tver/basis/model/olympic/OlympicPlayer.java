/*
 * Turns one player JSON object into five string fields and exposes them through plain getters.
 * Each is read with optString, so a missing key leaves an empty string rather than null. The
 * fields are written only in the constructor.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONObject;

public class OlympicPlayer {

    // player_code
    private String playerCode;

    // player_name
    private String playerName;

    // picture_url PRプロフィール画像URL
    private String pictureUrl;

    // game_item_code オリンピック種目コード
    private String gameItemCode;

    // game_item_name
    private String gameItemName;

    public OlympicPlayer(JSONObject json) {
        playerCode = json.optString("player_code");
        playerName = json.optString("player_name");
        pictureUrl = json.optString("picture_url");
        gameItemCode = json.optString("game_item_code");
        gameItemName = json.optString("game_item_name");
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getGameItemCode() {
        return gameItemCode;
    }

    public String getGameItemName() {
        return gameItemName;
    }
}
