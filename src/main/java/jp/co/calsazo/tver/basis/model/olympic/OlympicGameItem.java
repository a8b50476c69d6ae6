package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One game item with its group codes and its games. The group fields are read from the item's own
 * JSON, and nothing here checks that they match an enclosing OlympicGameGroup.
 */
public class OlympicGameItem {


    private static final String TVER5_GAME_ITEM_CODE = "game_item_code";
    private static final String TVER5_GAME_ITEM_NAME = "game_item_name";
    private static final String TVER5_GAME_ITEM_DETAIL = "game_item_detail";
    private static final String TVER5_GAME_GROUP_CODE = "game_group_code";
    private static final String TVER5_GAME_GROUP_NAME = "game_group_name";
    private static final String TVER5_GAME_GROUP_NAME_EN = "game_group_name_en";
    private static final String TVER5_GAMES = "games";

    /// game_item.game_item_code (String)
    private String gameItemCode;
    /// game_item.game_item_name (String)
    private String gameItemName;
    /// game_item.game_item_detail (String)
    private String gameItemDetail;
    /// game_item.game_group_code (String)
    private String gameGroupCode;
    /// game_item.game_group_name (String)
    private String gameGroupName;
    /// game_item.game_group_name_en (String)
    private String gameGroupNameEn;
    /// game_item.games (Array)
    private List<OlympicGame> gameMst;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicGameItem(final JSONObject jsonObject) throws JSONException {
        this.gameItemCode = jsonObject.optString(TVER5_GAME_ITEM_CODE);
        this.gameItemName = jsonObject.optString(TVER5_GAME_ITEM_NAME);
        this.gameItemDetail = jsonObject.optString(TVER5_GAME_ITEM_DETAIL);
        this.gameGroupCode = jsonObject.optString(TVER5_GAME_GROUP_CODE);
        this.gameGroupName = jsonObject.optString(TVER5_GAME_GROUP_NAME);
        this.gameGroupNameEn = jsonObject.optString(TVER5_GAME_GROUP_NAME_EN);
        // A missing or non-array games leaves gameMst null, and an empty array gives an empty
        // list.
        JSONArray jsonArray = jsonObject.optJSONArray(TVER5_GAMES);
        if(jsonArray != null) {
            gameMst = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Unlike OlympicGameGroup, non-object entries are not skipped. getJSONObject
                // throws JSONException, which fails this item and, through its constructor, the
                // enclosing group as well.
                gameMst.add(new OlympicGame(jsonArray.getJSONObject(i)));
            }
        }
    }

    //region Access
    /**
     * Get gameItemCode.
     *
     * @return gameItemCode
     */
    public String getGameItemCode() {
        return gameItemCode;
    }

    /**
     * Set gameItemCode.
     *
     * @param gameItemCode, gameItemCode
     */
    public void setGameItemCode(String gameItemCode) {
        this.gameItemCode = gameItemCode;
    }

    /**
     * Get gameItemName.
     *
     * @return gameItemName
     */
    public String getGameItemName() {
        return gameItemName;
    }

    /**
     * Set gameItemName.
     *
     * @param gameItemName, gameItemName
     */
    public void setGameItemName(String gameItemName) {
        this.gameItemName = gameItemName;
    }

    /**
     * Get gameItemDetail.
     *
     * @return gameItemDetail
     */
    public String getGameItemDetail() {
        return gameItemDetail;
    }

    /**
     * Set gameItemDetail.
     *
     * @param gameItemDetail, gameItemDetail
     */
    public void setGameItemDetail(String gameItemDetail) {
        this.gameItemDetail = gameItemDetail;
    }

    /**
     * Get gameGroupCode.
     *
     * @return gameGroupCode
     */
    public String getGameGroupCode() {
        return gameGroupCode;
    }

    /**
     * Set gameGroupCode.
     *
     * @param gameGroupCode, gameGroupCode
     */
    public void setGameGroupCode(String gameGroupCode) {
        this.gameGroupCode = gameGroupCode;
    }

    /**
     * Get gameGroupName.
     *
     * @return gameGroupName
     */
    public String getGameGroupName() {
        return gameGroupName;
    }

    /**
     * Set gameGroupName.
     *
     * @param gameGroupName, gameGroupName
     */
    public void setGameGroupName(String gameGroupName) {
        this.gameGroupName = gameGroupName;
    }

    /**
     * Get gameGroupNameEn.
     *
     * @return gameGroupNameEn
     */
    public String getGameGroupNameEn() {
        return gameGroupNameEn;
    }

    /**
     * Set gameGroupNameEn.
     *
     * @param gameGroupNameEn, gameGroupNameEn
     */
    public void setGameGroupNameEn(String gameGroupNameEn) {
        this.gameGroupNameEn = gameGroupNameEn;
    }

    /**
     * Get gameMst.
     *
     * @return gameMst
     */
    public List<OlympicGame> getGameMst() {
        // Null when games was absent. Otherwise returns the stored list itself.
        return gameMst;
    }

    /**
     * Set gameMst.
     *
     * @param gameMst, gameMst
     */
    public void setGameMst(List<OlympicGame> gameMst) {
        // Stores the list as given, null included, without copying it.
        this.gameMst = gameMst;
    }
    //endregion
}
