package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Live entry, parsed from the lives array and from the live objects of programs and games. Numeric
 * fields are primitives, so absent or non-numeric values read as 0, never null.
 */
public class OlympicLive {

    //region field
    /// lives.live_id (Integer)
    private int liveId;
    /// lives.title (String)
    private String title;
    /// lives.start_date (String)
    private String startDate;
    /// lives.end_date (String)
    private String endDate;
    /// game.picture_url (String)
    private String pictureUrl;
    // game.channel (String)
    private String channel;
    /// lives.status (Integer)
    private int status;
    /// game.players (Array)
    private List<OlympicPlayer> players;
    /// game.game_unit_code (String)
    private String gameUnitCode;
    /// game.source_type (Integer)
    private int sourceType;

    /// game.live.game_item_code (String)
    private String gameItemCode;
    /// game.live.game_item_name (String)
    private String gameItemName;
    /// game.live.game_code (String)
    private String gameCode;
    /// game.live.game_name (String)
    private String gameName;
    /// game.live.gender_code (String)
    private String genderCode;
    /// game.live.gender_name (String)
    private String genderName;
    /// game.live.event_code (String)
    private String eventCode;
    /// game.live.event_name (String)
    private String eventName;
    /// game.live.phase_name (String)
    private String phaseName;
    /// game.live.phase_code (String)
    private String phaseCode;
    /// game.live.unit_code (String)
    private String unitCode;
    /// game.live.unit_name (String)
    private String unitName;
    /// game.live.phase_unit_name (String)
    private String phaseUnitName;
    /// game.live.medal_type (String)
    private String medalType;

    /// game.live.video_id (String)
    private String videoID;
    /// game.live.video_type (Int)
    private int videoType;


    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicLive(final JSONObject jsonObject) {
        // A live_id of 0 means the key was missing or not numeric. A string such as "42" is
        // coerced to 42.
        this.liveId = jsonObject.optInt("live_id");
        this.title = jsonObject.optString("title");
        this.startDate = jsonObject.optString("start_date");
        this.endDate = jsonObject.optString("end_date");
        this.pictureUrl = jsonObject.optString("picture_url");
        this.channel = jsonObject.optString("channel");
        // status is an int here, unlike the string status of broadcasts and programs.
        this.status = jsonObject.optInt("status");

        // video_id is kept as a string while video_type is numeric. A missing video_type reads as
        // 0.
        this.videoID = jsonObject.optString("video_id");
        this.videoType = jsonObject.optInt("video_type");

        this.sourceType = jsonObject.optInt("source_type");
        // These keys mirror the ones OlympicGame reads. Each field is an empty string when its key
        // is absent.
        this.gameItemCode = jsonObject.optString("game_item_code");
        this.gameItemName = jsonObject.optString("game_item_name");
        this.gameCode = jsonObject.optString("game_code");
        this.gameName = jsonObject.optString("game_name");
        this.genderCode = jsonObject.optString("gender_code");
        this.genderName = jsonObject.optString("gender_name");
        this.eventCode = jsonObject.optString("event_code");
        this.eventName = jsonObject.optString("event_name");
        this.gameUnitCode = jsonObject.optString("game_unit_code");
        this.phaseCode = jsonObject.optString("phase_code");
        this.phaseName = jsonObject.optString("phase_name");
        this.unitCode = jsonObject.optString("unit_code");
        this.unitName = jsonObject.optString("unit_name");
        this.phaseUnitName = jsonObject.optString("phase_unit_name");
        this.medalType = jsonObject.optString("medal_type");
        // players stays null when the key is missing or not an array. An empty array gives an
        // empty list.
        JSONArray jsonArray = jsonObject.optJSONArray("players");
        if(jsonArray != null) {
            players = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                // Non-object elements are skipped, so the list can be shorter than the array.
                if(obj != null) {
                    players.add(new OlympicPlayer(obj));
                }
            }
        }
    }

    //region Access
    /**
     * Get liveId.
     *
     * @return liveId
     */
    public int getLiveId() {
        return liveId;
    }

    /**
     * Get title.
     *
     * @return title
     */
    public String getTitle() {
        return title;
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
     * Get pictureUrl.
     *
     * @return pictureUrl
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Get channel.
     *
     * @return channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Get status.
     *
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Get players.
     *
     * @return players
     */
    public List<OlympicPlayer> getPlayers() {
        // Null when players was absent. Otherwise returns the stored list itself.
        return players;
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
     * Get sourceType.
     *
     * @return sourceType
     */
    public int getSourceType() {
        return sourceType;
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
     * Get gameCode.
     *
     * @return gameCode
     */
    public String getGameCode() {
        return gameCode;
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
     * Get genderName.
     *
     * @return genderName
     */
    public String getGenderName() {
        return genderName;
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
     * Get eventCode.
     *
     * @return eventCode
     */
    public String getEventCode() {
        return eventCode;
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
     * Get phaseName.
     *
     * @return phaseName
     */
    public String getPhaseName() {
        return phaseName;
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
     * Get videoID.
     *
     * @return videoID
     */
    public String getVideoID() {
        return videoID;
    }

    /**
     * Get videoType.
     *
     * @return videoType
     */
    public int getVideoType() {
        return videoType;
    }
    //endregion
}
