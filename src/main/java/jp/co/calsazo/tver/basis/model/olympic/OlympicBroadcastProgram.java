package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One program inside a broadcast. Besides its own scalar fields it may carry a game, a players
 * list and a live object. Each of these is left null when its key is missing or holds the wrong
 * JSON type.
 */
public class OlympicBroadcastProgram {
    /// programs.contents_id (Integer)
    private static final String TVER1_CONTENTS_ID = "contents_id";
    /// programs.title (String)
    private static final String TVER1_TITLE = "title";
    /// programs.title_s (String)
    private static final String TVER1_TITLE_S = "title_s";
    /// programs.description (String)
    private static final String TVER1_DESCRIPTION = "description";
    /// programs.channel_id (String)
    private static final String TVER1_CHANNEL_ID = "channel_id";
    /// programs.channel_name (String)
    private static final String TVER1_CHANNEL_NAME = "channel_name";
    /// programs.start_date (String)
    private static final String TVER1_START_DATE = "start_date";
    /// programs.end_date (String)
    private static final String TVER1_END_DATE = "end_date";
    /// programs.status (String)
    private static final String TVER1_STATUS = "status";
    /// programs.broadcast_type (String)
    private static final String TVER1_BROADCAST_TYPE = "broadcast_type";
    /// programs.live (JSONObject)
    private static final String TVER1_LIVE = "live";
    /// programs.players (Array)
    private static final String TVER1_PLAYER = "players";
    /// programs.game (JSONObject)
    private static final String TVER1_GAME = "game";

    /// programs.contents_id (Integer)
    private Integer contentsID;
    /// programs.title (String)
    private String title;
    /// programs.title_s (String)
    private String titleS;
    /// programs.description (String)
    private String description;
    /// programs.channel_id (String)
    private String channelID;
    /// programs.channel_name (String)
    private String channelName;
    /// programs.start_date (String)
    private String startDate;
    /// programs.end_date (String)
    private String endDate;
    /// programs.status (String)
    private String status;
    /// programs.broadcast_type (String)
    private String broadcastType;
    /// programs.game (JSONObject)
    private OlympicGame game;
    /// programs.players (Array)
    private List<OlympicPlayer> players;
    /// programs.live (JSONObject)
    private OlympicLive live;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicBroadcastProgram(final JSONObject jsonObject) throws JSONException {
        // A missing or non-numeric contents_id gives 0, never null.
        this.contentsID = jsonObject.optInt(TVER1_CONTENTS_ID);
        // optString returns an empty string for absent keys, so these fields need an isEmpty
        // check, not a null check.
        this.channelID = jsonObject.optString(TVER1_CHANNEL_ID);
        this.channelName = jsonObject.optString(TVER1_CHANNEL_NAME);
        this.broadcastType = jsonObject.optString(TVER1_BROADCAST_TYPE);
        this.startDate = jsonObject.optString(TVER1_START_DATE);
        this.endDate = jsonObject.optString(TVER1_END_DATE);
        this.title = jsonObject.optString(TVER1_TITLE);
        this.titleS = jsonObject.optString(TVER1_TITLE_S);
        this.description = jsonObject.optString(TVER1_DESCRIPTION);
        this.status = jsonObject.optString(TVER1_STATUS);
        // optJSONObject returns null for a missing or non-object game, so game stays null and
        // callers must check it.
        final JSONObject gameJsonObject = jsonObject.optJSONObject(TVER1_GAME);
        if (gameJsonObject != null) {
            this.game = new OlympicGame(gameJsonObject);
        }
        // A present but empty players array gives an empty list. Only a missing or non-array value
        // leaves players null.
        final JSONArray playerJsonArray = jsonObject.optJSONArray(TVER1_PLAYER);
        if (playerJsonArray != null) {
            this.players = parsePlayer(playerJsonArray);
        }
        // live is read independently of game, so a program may have either, both or neither.
        final JSONObject liveJsonObject = jsonObject.optJSONObject(TVER1_LIVE);
        if (liveJsonObject != null) {
            this.live = new OlympicLive(liveJsonObject);
        }
    }

    /**
     * Get player list.
     *
     * @param jsonArray player JSON array
     * @return player list
     */
    private List<OlympicPlayer> parsePlayer(final JSONArray jsonArray) throws JSONException {
        // Always returns a list, possibly empty, with one entry per array element in the same
        // order.
        List<OlympicPlayer> players = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                players.add(new OlympicPlayer(jsonArray.optJSONObject(i)));
            }
        }
        return players;
    }

    /**
     * Get contentsID.
     *
     * @return contentsID
     */
    public Integer getContentsID() {
        return contentsID;
    }

    /**
     * Get channelID.
     *
     * @return channelID
     */
    public String getChannelID() {
        return channelID;
    }

    /**
     * Get channelName.
     *
     * @return channelName
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * Get broadcastType.
     *
     * @return broadcastType
     */
    public String getBroadcastType() {
        return broadcastType;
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
     * Get title.
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Get titleS.
     *
     * @return titleS
     */
    public String getTitleS() {
        return titleS;
    }

    /**
     * Get description.
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get status.
     *
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Get game.
     *
     * @return game
     */
    public OlympicGame getGame() {
        // Null when the source had no game object.
        return game;
    }

    /**
     * Get players.
     *
     * @return players
     */
    public List<OlympicPlayer> getPlayers() {
        // Null when players was absent. Otherwise returns the stored list itself, so edits by
        // callers change this program.
        return players;
    }

    /**
     * Get live.
     *
     * @return live
     */
    public OlympicLive getLive() {
        // Null when the source had no live object.
        return live;
    }

}
