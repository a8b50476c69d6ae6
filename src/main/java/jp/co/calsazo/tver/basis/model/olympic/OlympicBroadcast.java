package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Broadcast entry built from one broadcasts element together with its nested programs. No scalar
 * field is left null. Missing strings become empty strings and a missing parent_id becomes 0.
 */
public class OlympicBroadcast {
    /// broadcasts.parent_id (Integer)
    private static final String TVER1_CONTENTS_ID = "parent_id";
    /// broadcasts.channel_id  (String)
    private static final String TVER1_CHANNEL_ID = "channel_id";
    /// broadcasts.channel_name (String)
    private static final String TVER1_CHANNEL_NAME = "channel_name";
    /// broadcasts.broadcast_type (String)
    private static final String TVER1_BROADCAST_TYPE = "broadcast_type";
    /// broadcasts.start_date (String)
    private static final String TVER1_START_DATE = "start_date";
    /// broadcasts.end_date (String)
    private static final String TVER1_END_DATE = "end_date";
    /// broadcasts.title (String)
    private static final String TVER1_TITLE = "title";
    /// broadcasts.status (String)
    private static final String TVER1_STATUS = "status";
    /// broadcasts.programs (Array)
    private static final String TVER1_PROGRAM = "programs";

    /// broadcasts.parent_id (Integer)
    private Integer contentsID;
    /// broadcasts.channel_id  (String)
    private String channelID;
    /// broadcasts.channel_name (String)
    private String channelName;
    /// broadcasts.broadcast_type (String)
    private String broadcastType;
    /// broadcasts.start_date (String)
    private String startDate;
    /// broadcasts.end_date (String)
    private String endDate;
    /// broadcasts.title (String)
    private String title;
    /// broadcasts.status (String)
    private String status;
    /// broadcasts.programs (Array)
    private List<OlympicBroadcastProgram> olympicBroadcastPrograms;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicBroadcast(final JSONObject jsonObject) throws JSONException {
        // optInt gives 0 when parent_id is absent or not numeric, so an ID of 0 cannot be told
        // apart from a missing one. A numeric string such as "12" is coerced to 12.
        this.contentsID = jsonObject.optInt(TVER1_CONTENTS_ID);
        this.channelID = jsonObject.optString(TVER1_CHANNEL_ID);
        this.channelName = jsonObject.optString(TVER1_CHANNEL_NAME);
        this.broadcastType = jsonObject.optString(TVER1_BROADCAST_TYPE);
        this.startDate = jsonObject.optString(TVER1_START_DATE);
        this.endDate = jsonObject.optString(TVER1_END_DATE);
        this.title = jsonObject.optString(TVER1_TITLE);
        this.status = jsonObject.optString(TVER1_STATUS);
        // optJSONArray returns null when programs is absent or is not an array. In that case the
        // list stays null rather than empty.
        final JSONArray jsonArray = jsonObject.optJSONArray(TVER1_PROGRAM);
        if (jsonArray != null) {
            this.olympicBroadcastPrograms = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is expected to be a JSON object and becomes one program, in array
                // order.
                this.olympicBroadcastPrograms.add(new OlympicBroadcastProgram(jsonArray.optJSONObject(i)));
            }
        }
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
     * Get status.
     *
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Get olympicBroadcastPrograms.
     *
     * @return olympicBroadcastPrograms
     */
    public List<OlympicBroadcastProgram> getOlympicBroadcastPrograms() {
        // Returns the stored list itself, not a copy, so caller changes show up here. Null when
        // programs was absent.
        return olympicBroadcastPrograms;
    }

}
