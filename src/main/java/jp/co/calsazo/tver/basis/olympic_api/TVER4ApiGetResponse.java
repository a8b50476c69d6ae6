/*
 * Parses a TVER4 reply into a medal, two lists of OlympicVideo and two of OlympicLive, and a count
 * and offset for each list, all from the "contents" object of the inherited textBody. The
 * "videos_latest" and "lives" keys feed videoVOD and lives, and the keys ending "_other_tver" feed
 * videoGorin and liveGorin. Lists and medal stay null when their key is missing or mistyped. The
 * getters return the fields as stored.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVER4ApiGetResponse extends ApiResponse {

    private final static String TAG = TVER4ApiGetResponse.class.getSimpleName();

    /**
     * Each list pairs with its own two numbers: videoVOD with videoVODCount and videosVODOffset,
     * lives with liveCount and liveOffset, and videoGorin and liveGorin with their Gorin count and
     * offset.
     */
    private List<OlympicVideo> videoVOD;
    private List<OlympicLive> lives;
    private List<OlympicVideo> videoGorin;
    private List<OlympicLive> liveGorin;
    private OlympicMedal medal;
    /**
     * Boxed so they are null when contents is absent; with contents present, a missing key reads
     * as 0.
     */
    private Integer videoVODCount;
    private Integer videosVODOffset;
    private Integer videoGorinOffset;
    private Integer videoGorinCount;
    private Integer liveCount;
    private Integer liveOffset;
    private Integer liveGorinOffset;
    private Integer liveGorinCount;

    /**
     * Keys looked up in the contents object; each "_other_tver" key feeds the matching Gorin
     * field.
     */
    private static final String TVER4_VIDEOS_LASTEST = "videos_latest";
    private static final String TVER4_VIDEOS_GORINJP = "videos_latest_other_tver";
    private static final String TVER4_VIDEOS_LASTEST_COUNT = "videos_latest_count";
    private static final String TVER4_VIDEOS_LASTEST_OFFSET = "videos_latest_offset";
    private static final String TVER4_VIDEOS_GORINJP_COUNT = "videos_latest_other_tver_count";
    private static final String TVER4_VIDEOS_GORINJP_OFFSET = "videos_latest_other_tver_offset";
    private static final String TVER4_CONTENTS = "contents";
    private static final String TVER4_LIVE = "lives";
    private static final String TVER4_LIVE_GORINJP = "lives_other_tver";
    private static final String TVER4_MEDAL = "medal";
    private static final String TVER4_LIVE_COUNT = "lives_count";
    private static final String TVER4_LIVE_OFFSET = "lives_offset";
    private static final String TVER4_LIVE_GORINJP_OFFSET = "lives_other_tver_offset";
    private static final String TVER4_LIVE_GORINJP_COUNT = "lives_other_tver_count";

    public TVER4ApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    protected void parseHeader() {
    }

    protected void parseBody() throws JSONException {

        // Throws JSONException when textBody is not a JSON object; a missing or non-object
        // contents leaves every field null.
        JSONObject content = new JSONObject(this.textBody).optJSONObject(TVER4_CONTENTS);

        if (content != null) {
            // Example: contents {"lives_count": 3, "lives_offset": 10} gives liveCount 3 and
            // liveOffset 10, and the other six numbers 0.
            videoVODCount = content.optInt(TVER4_VIDEOS_LASTEST_COUNT);
            videoGorinCount = content.optInt(TVER4_VIDEOS_GORINJP_COUNT);
            videosVODOffset = content.optInt(TVER4_VIDEOS_LASTEST_OFFSET);
            videoGorinOffset = content.optInt(TVER4_VIDEOS_GORINJP_OFFSET);
            liveCount = content.optInt(TVER4_LIVE_COUNT);
            liveOffset = content.optInt(TVER4_LIVE_OFFSET);
            liveGorinOffset = content.optInt(TVER4_LIVE_GORINJP_OFFSET);
            liveGorinCount = content.optInt(TVER4_LIVE_GORINJP_COUNT);

            JSONObject objMedal = content.optJSONObject(TVER4_MEDAL);
            if (objMedal != null) {
                medal = new OlympicMedal(objMedal);
            }

            JSONArray arrVideoVOD = content.optJSONArray(TVER4_VIDEOS_LASTEST);

            // The list is created even for an empty array, so null means the key was missing or
            // not an array.
            if (arrVideoVOD != null) {
                videoVOD = new ArrayList<>();
                for (int i = 0; i < arrVideoVOD.length(); i++) {
                    JSONObject objVideoVOD = arrVideoVOD.optJSONObject(i);
                    if (objVideoVOD != null) {
                        videoVOD.add(new OlympicVideo(objVideoVOD));
                    }
                }
            }

            JSONArray arrLive = content.optJSONArray(TVER4_LIVE);
            if (arrLive != null) {
                lives = new ArrayList<>();
                for (int i = 0; i < arrLive.length(); i++) {
                    // Non-object entries are skipped; [{...}, "x", {...}] yields two OlympicLive
                    // items.
                    JSONObject objArrLive = arrLive.optJSONObject(i);
                    if (objArrLive != null) {
                        lives.add(new OlympicLive(objArrLive));
                    }
                }
            }

            // Parsed the same way as videos_latest, but from the "_other_tver" key into
            // videoGorin.
            JSONArray arrVideoGorin = content.optJSONArray(TVER4_VIDEOS_GORINJP);

            if (arrVideoGorin != null) {
                videoGorin = new ArrayList<>();
                for (int i = 0; i < arrVideoGorin.length(); i++) {
                    JSONObject objVideoGorin = arrVideoGorin.optJSONObject(i);
                    if (objVideoGorin != null) {
                        videoGorin.add(new OlympicVideo(objVideoGorin));
                    }
                }
            }

            // Same pattern for lives under the "_other_tver" key, filling liveGorin.
            JSONArray arrLiveGorin = content.optJSONArray(TVER4_LIVE_GORINJP);
            if (arrLiveGorin != null) {
                liveGorin = new ArrayList<>();
                for (int i = 0; i < arrLiveGorin.length(); i++) {
                    JSONObject objArrLiveGorin = arrLiveGorin.optJSONObject(i);
                    if (objArrLiveGorin != null) {
                        liveGorin.add(new OlympicLive(objArrLiveGorin));
                    }
                }
            }
        }
    }

    public OlympicMedal getMedal() {
        return medal;
    }

    /**
     * Returns the stored list itself, or null when videos_latest was missing or not an array.
     */
    public List<OlympicVideo> getVideoVOD() {
        return videoVOD;
    }

    public Integer getVideoVODCount() {
        return videoVODCount;
    }

    public Integer getVideosVODOffset() {
        return videosVODOffset;
    }

    public List<OlympicLive> getLives() {
        return lives;
    }

    public Integer getLiveCount() {
        return liveCount;
    }

    public Integer getLiveOffset() {
        return liveOffset;
    }

    /**
     * Null when videos_latest_other_tver was missing or not an array.
     */
    public List<OlympicVideo> getVideoGorin() {
        return videoGorin;
    }

    public List<OlympicLive> getLiveGorin() {
        return liveGorin;
    }

    public Integer getVideoGorinOffset() {
        return videoGorinOffset;
    }

    public Integer getVideoGorinCount() {
        return videoGorinCount;
    }

    public Integer getLiveGorinOffset() {
        return liveGorinOffset;
    }

    public Integer getLiveGorinCount() {
        return liveGorinCount;
    }

}
