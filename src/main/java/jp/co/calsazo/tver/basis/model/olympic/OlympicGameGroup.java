package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group of game items. Each item holds its own games, so building a group parses the whole nested
 * tree in one pass.
 */
public class OlympicGameGroup {
    /// game_group.game_group_code (String)
    private static final String TVER5_GAME_GROUP_CODE = "game_group_code";
    /// game_group.game_group_name (String)
    private static final String TVER5_GAME_GROUP_NAME = "game_group_name";
    /// game_group.game_group_name_en (String)
    private static final String TVER5_GAME_GROUP_NAME_EN = "game_group_name_en";
    /// game_group.game_items (Array)
    private static final String TVER5_GAME_ITEM_MST = "game_items";

    /// game_group.game_group_code (String)
    private String gameGroupCode;
    /// game_group.game_group_name (String)
    private String gameGroupName;
    /// game_group.game_group_name_en (String)
    private String gameGroupNameEn;
    /// game_group.game_items (Array)
    private List<OlympicGameItem> gameItemMst;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicGameGroup(final JSONObject jsonObject) throws JSONException {
        this.gameGroupCode = jsonObject.optString(TVER5_GAME_GROUP_CODE);
        this.gameGroupName = jsonObject.optString(TVER5_GAME_GROUP_NAME);
        this.gameGroupNameEn = jsonObject.optString(TVER5_GAME_GROUP_NAME_EN);
        // An absent or non-array game_items leaves gameItemMst null, and an empty array gives an
        // empty list.
        JSONArray jsonArray = jsonObject.optJSONArray(TVER5_GAME_ITEM_MST);
        if(jsonArray != null) {
            gameItemMst = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                // Non-object elements are skipped, so the list can be shorter than the array. For
                // example, [{...}, 5, {...}] yields two items.
                if(item != null) {
                    gameItemMst.add(new OlympicGameItem(item));
                }
            }
        }
    }

    //region Access
    /**
     * Get gameGroupCode.
     *
     * @return gameGroupCode.
     */
    public String getGameGroupCode() {
        return gameGroupCode;
    }

    /**
     * Set gameGroupCode.
     *
     * @param gameGroupCode, gameGroupCode.
     */
    public void setGameGroupCode(String gameGroupCode) {
        this.gameGroupCode = gameGroupCode;
    }

    /**
     * Get gameGroupName.
     *
     * @return gameGroupName.
     */
    public String getGameGroupName() {
        return gameGroupName;
    }

    /**
     * Set gameGroupName.
     *
     * @param gameGroupName, gameGroupName.
     */
    public void setGameGroupName(String gameGroupName) {
        this.gameGroupName = gameGroupName;
    }

    /**
     * Get gameGroupNameEn.
     *
     * @return gameGroupNameEn.
     */
    public String getGameGroupNameEn() {
        return gameGroupNameEn;
    }

    /**
     * Set gameGroupNameEn.
     *
     * @param gameGroupNameEn, gameGroupNameEn.
     */
    public void setGameGroupNameEn(String gameGroupNameEn) {
        this.gameGroupNameEn = gameGroupNameEn;
    }

    /**
     * Get gameItemMst.
     *
     * @return gameItemMst.
     */
    public List<OlympicGameItem> getGameItemMst() {
        // Returns the stored list itself, so changes made by the caller change this group.
        return gameItemMst;
    }

    /**
     * Set gameItemMst.
     *
     * @param gameItemMst, gameItemMst.
     */
    public void setGameItemMst(List<OlympicGameItem> gameItemMst) {
        // Stores the given list as is, null included, without copying it.
        this.gameItemMst = gameItemMst;
    }
    //endregion
}
