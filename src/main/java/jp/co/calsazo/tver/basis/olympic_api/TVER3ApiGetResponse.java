/*
 * Parses a TVER3 reply into a medal and two video lists, latest and pickup, each with a count and
 * offset, all read from the same "contents" object. parseBody reads the inherited textBody and
 * fills the four numbers first, then the medal, then the two lists. The medal and the lists stay
 * null when their key is missing or has the wrong type. The getters return the fields as stored.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVER3ApiGetResponse extends ApiResponse {

    private final static String TAG = TVER3ApiGetResponse.class.getSimpleName();

    private static final String TVER3_VIDEOS_LASTEST = "videos_latest";
    private static final String TVER3_VIDEOS_PICKUP = "videos_pickup";
    private static final String TVER3_VIDEOS_LASTEST_COUNT = "videos_latest_count";
    private static final String TVER3_VIDEOS_LASTEST_OFFSET = "videos_latest_offset";
    private static final String TVER3_VIDEOS_PICKUP_COUNT = "videos_pickup_count";
    private static final String TVER3_VIDEOS_PICKUP_OFFSET = "videos_pickup_offset";
    private static final String TVER3_CONTENTS = "contents";
    private static final String TVER3_MEDAL = "medal";

    private OlympicMedal medal;
    private List<OlympicVideo> videoLastest;
    /**
     * Boxed: null while contents is absent, otherwise optInt's value, which is 0 when the key is
     * missing or not a number.
     */
    private Integer videoLastestCount;
    private Integer videosLastestOffset;
    private List<OlympicVideo> videoPickups;
    private Integer videoPickupCount;
    private Integer videosPickupOffset;

    public TVER3ApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    protected void parseHeader() {
    }

    protected void parseBody() throws JSONException {

        // Text that is not a JSON object throws JSONException out of parseBody.
        JSONObject content = new JSONObject(this.textBody).optJSONObject(TVER3_CONTENTS);

        // A body without contents leaves every field null, the numbers included.
        if (content != null) {
            // Counts and offsets are kept as sent and not checked against list sizes; e.g.
            // videos_latest_count 50 with a five-item array stays 50.
            videoLastestCount = content.optInt(TVER3_VIDEOS_LASTEST_COUNT);
            videosLastestOffset = content.optInt(TVER3_VIDEOS_LASTEST_OFFSET);
            videoPickupCount = content.optInt(TVER3_VIDEOS_PICKUP_COUNT);
            videosPickupOffset = content.optInt(TVER3_VIDEOS_PICKUP_OFFSET);

            JSONObject objMedal = content.optJSONObject(TVER3_MEDAL);
            if (objMedal != null) {
                medal = new OlympicMedal(objMedal);
            }

            JSONArray arrLastest = content.optJSONArray(TVER3_VIDEOS_LASTEST);

            if (arrLastest != null) {
                videoLastest = new ArrayList<>();
                for (int i = 0; i < arrLastest.length(); i++) {
                    // Elements that are not objects are skipped, so videoLastest may hold fewer
                    // items than the array.
                    JSONObject objLastest = arrLastest.optJSONObject(i);
                    if (objLastest != null) {
                        videoLastest.add(new OlympicVideo(objLastest));
                    }
                }
            }

            JSONArray arrPickup = content.optJSONArray(TVER3_VIDEOS_PICKUP);
            // An empty pickup array gives an empty list, which tells it apart from null for a
            // missing key.
            if (arrPickup != null) {
                videoPickups = new ArrayList<>();
                for (int i = 0; i < arrPickup.length(); i++) {
                    JSONObject objPickup = arrPickup.optJSONObject(i);
                    if (objPickup != null) {
                        videoPickups.add(new OlympicVideo(objPickup));
                    }
                }
            }


        }
    }

    public OlympicMedal getMedal() {
        return medal;
    }

    /**
     * Returns the field itself, so a caller's changes show in later calls.
     */
    public List<OlympicVideo> getVideoLastest() {
        return videoLastest;
    }

    public Integer getVideoLastestCount() {
        return videoLastestCount;
    }

    public Integer getVideosLastestOffset() {
        return videosLastestOffset;
    }

    public List<OlympicVideo> getVideoPickups() {
        return videoPickups;
    }

    public Integer getVideoPickupCount() {
        return videoPickupCount;
    }

    public Integer getVideosPickupOffset() {
        return videosPickupOffset;
    }


}
