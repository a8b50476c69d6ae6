package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game record holding codes and names, plus optional players, programs and live data. It is built
 * both from a program's game object and from each element of a game item's games array.
 */
public class OlympicGame {

    /**
     * Key names must match the JSON exactly. OlympicLive reads the same code and name keys as
     * literals, so a renamed key has to change in both places.
     */
    private static final String TVER5_START_DATE = "start_date";
    private static final String TVER5_END_DATE = "end_date";
    private static final String TVER5_STATUS = "status";
    private static final String TVER5_GAME_UNIT_CODE = "game_unit_code";
    private static final String TVER5_GAME_ITEM_CODE = "game_item_code";
    private static final String TVER5_GAME_ITEM_NAME = "game_item_name";
    private static final String TVER5_GAME_CODE = "game_code";
    private static final String TVER5_GAME_NAME = "game_name";
    private static final String TVER5_GENDER_CODE = "gender_code";
    private static final String TVER5_GENDER_NAME = "gender_name";
    private static final String TVER5_EVENT_CODE = "event_code";
    private static final String TVER5_EVENT_NAME = "event_name";
    private static final String TVER5_PROGRAMS = "programs";
    private static final String TVER5_PLAYER = "players";
    private static final String TVER5_LIVE = "live";
    private static final String TVER5_PHASE_CODE = "phase_code";
    private static final String TVER5_PHASE_NAME = "phase_name";
    private static final String TVER5_UNIT_CODE = "unit_code";
    private static final String TVER5_UNIT_NAME = "unit_name";
    private static final String TVER5_PHASE_UNIT_NAME = "phase_unit_name";
    private static final String TVER5_MEDAL_TYPE = "medal_type";

    /// game.start_date (String)
    private String startDate;
    /// game.end_date (String)
    private String endDate;
    /// game.status (Integer)
    private Integer status;
    /// game.game_unit_code (String)
    private String gameUnitCode;
    /// game.game_item_code (String)
    private String gameItemCode;
    /// game.game_item_name (String)
    private String gameItemName;
    /// game.game_code (String)
    private String gameCode;
    /// game.game_name (String)
    private String gameName;
    /// game.gender_code (String)
    private String genderCode;
    /// game.gender_name (String)
    private String genderName;
    /// game.event_code (String)
    private String eventCode;
    /// game.event_name (String)
    private String eventName;
    /// game.phase_code (String)
    private String phaseCode;
    /// game.phase_name (String)
    private String phaseName;
    /// game.unit_code (String)
    private String unitCode;
    /// game.unit_name (String)
    private String unitName;
    /// game.phase_unit_name (String)
    private String phaseUnitName;
    /// game.medal_type (String)
    private String medalType;
    ///game.players (Array)
    private List<OlympicPlayer> players;
    ///game.programs (Array)
    private List<OlympicPrograms> programs;
    /// game.live (JSONObject)
    private OlympicLive lives;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicGame(final JSONObject jsonObject) throws JSONException {

        this.startDate = jsonObject.optString(TVER5_START_DATE);
        this.endDate = jsonObject.optString(TVER5_END_DATE);
        // status is read as a number, unlike the string status of broadcasts and programs. An
        // absent or non-numeric value gives 0, so getStatus never returns null.
        this.status = jsonObject.optInt(TVER5_STATUS);
        this.gameUnitCode = jsonObject.optString(TVER5_GAME_UNIT_CODE);
        this.gameItemCode = jsonObject.optString(TVER5_GAME_ITEM_CODE);
        this.gameItemName = jsonObject.optString(TVER5_GAME_ITEM_NAME);
        this.gameCode = jsonObject.optString(TVER5_GAME_CODE);
        this.gameName = jsonObject.optString(TVER5_GAME_NAME);
        this.genderCode = jsonObject.optString(TVER5_GENDER_CODE);
        this.genderName = jsonObject.optString(TVER5_GENDER_NAME);
        this.eventCode = jsonObject.optString(TVER5_EVENT_CODE);
        this.eventName = jsonObject.optString(TVER5_EVENT_NAME);
        this.phaseCode = jsonObject.optString(TVER5_PHASE_CODE);
        this.phaseName = jsonObject.optString(TVER5_PHASE_NAME);
        this.unitCode = jsonObject.optString(TVER5_UNIT_CODE);
        this.unitName = jsonObject.optString(TVER5_UNIT_NAME);
        this.phaseUnitName = jsonObject.optString(TVER5_PHASE_UNIT_NAME);
        this.medalType = jsonObject.optString(TVER5_MEDAL_TYPE);
        // players, programs and live are each optional. A missing key leaves the field null, while
        // an empty array gives an empty list.
        final JSONArray playerJsonArray = jsonObject.optJSONArray(TVER5_PLAYER);
        if (playerJsonArray != null) {
            this.players = parsePlayer(playerJsonArray);
        }
        final JSONArray programsJsonArray = jsonObject.optJSONArray(TVER5_PROGRAMS);
        if (programsJsonArray != null) {
            // Program entries here are OlympicPrograms, not the OlympicBroadcastProgram type used
            // under broadcasts.
            this.programs = parsePrograms(programsJsonArray);
        }
        final JSONObject liveJsonObject = jsonObject.optJSONObject(TVER5_LIVE);
        if (liveJsonObject != null) {
            // Holds a single live object despite the plural field name.
            this.lives = new OlympicLive(liveJsonObject);
        }

    }

    /**
     * Get parsePrograms.
     *
     * @param jsonArray program JSON array
     * @return programs
     */
    private List<OlympicPrograms> parsePrograms(final JSONArray jsonArray) {
        // jsonArray must be non-null, because nothing here checks it. Entries keep the array
        // order.
        List<OlympicPrograms> programs = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            programs.add(new OlympicPrograms(jsonArray.optJSONObject(i)));
        }
        return programs;
    }

    /**
     * Get parsePlayer.
     *
     * @param jsonArray player JSON array
     * @return players
     */
    private List<OlympicPlayer> parsePlayer(final JSONArray jsonArray) {
        // jsonArray must be non-null, because nothing here checks it. Each element becomes one
        // player, in array order.
        List<OlympicPlayer> players = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            players.add(new OlympicPlayer(jsonArray.optJSONObject(i)));
        }
        return players;
    }

    //region Access
    /**
     * Get gameCode.
     *
     * @return gameCode
     */
    public String getGameCode() {
        return gameCode;
    }

    /**
     * Set gameCode.
     *
     * @param gameCode, gameCode
     */
    public void setGameCode(String gameCode) {
        // The source JSON object is not kept, so setters change only this object.
        this.gameCode = gameCode;
    }

    /**
     * Get gameName.
     *
     * @return gameName
     */
    public String getGameName() {
        return gameName;
    }

    /**
     * Set gameName.
     *
     * @param gameName, gameName
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Get genderCode.
     *
     * @return genderCode
     */
    public String getGenderCode() {
        return genderCode;
    }

    /**
     * Set genderCode.
     *
     * @param genderCode, genderCode
     */
    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    /**
     * Get genderName.
     *
     * @return genderName
     */
    public String getGenderName() {
        return genderName;
    }

    /**
     * Set genderName.
     *
     * @param genderName, genderName
     */
    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    /**
     * Get eventCode.
     *
     * @return eventCode
     */
    public String getEventCode() {
        return eventCode;
    }

    /**
     * Set eventCode.
     *
     * @param eventCode, eventCode
     */
    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * Get eventName.
     *
     * @return eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Set eventName.
     *
     * @param eventName, eventName
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Get startDate.
     *
     * @return startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Get endDate.
     *
     * @return endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Get status.
     *
     * @return status
     */
    public Integer getStatus() {
        // 0 when status was absent or not numeric.
        return status;
    }

    /**
     * Get gameUnitCode.
     *
     * @return gameUnitCode
     */
    public String getGameUnitCode() {
        return gameUnitCode;
    }

    /**
     * Get gameItemCode.
     *
     * @return gameItemCode
     */
    public String getGameItemCode() {
        return gameItemCode;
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
     * Get phaseCode.
     *
     * @return phaseCode
     */
    public String getPhaseCode() {
        return phaseCode;
    }

    /**
     * Get phaseName.
     *
     * @return phaseName
     */
    public String getPhaseName() {
        return phaseName;
    }

    /**
     * Get unitCode.
     *
     * @return unitCode
     */
    public String getUnitCode() {
        return unitCode;
    }

    /**
     * Get unitName.
     *
     * @return unitName
     */
    public String getUnitName() {
        return unitName;
    }

    /**
     * Get phaseUnitName.
     *
     * @return phaseUnitName
     */
    public String getPhaseUnitName() {
        return phaseUnitName;
    }

    /**
     * Get medalType.
     *
     * @return medalType
     */
    public String getMedalType() {
        return medalType;
    }

    /**
     * Get players.
     *
     * @return players
     */
    public List<OlympicPlayer> getPlayers() {
        // Null when players was absent. Otherwise returns the stored list itself, so edits by
        // callers change this game.
        return players;
    }

    /**
     * Get programs.
     *
     * @return programs
     */
    public List<OlympicPrograms> getPrograms() {
        // Null when programs was absent. Otherwise returns the stored list itself.
        return programs;
    }

    /**
     * Get lives.
     *
     * @return live
     */
    public OlympicLive getLives() {
        // Null when the game JSON had no live object.
        return lives;
    }

    //endregion
}
