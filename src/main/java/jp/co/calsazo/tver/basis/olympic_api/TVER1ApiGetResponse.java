/*
 * Parses the JSON body of a TVER1 reply into a medal, notices, a feature, pickup videos with their
 * count and offset, a highlight, per-key broadcast lists and a game schedule, all read from the
 * "contents" object. parseBody reads the inherited textBody and fills each field only when its key
 * holds the expected JSON type. Otherwise the field stays null, and the getters return it
 * unchanged. Callers should read the getters after parseBody has run and check each result for
 * null.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcast;
import jp.co.calsazo.tver.basis.model.olympic.OlympicFeature;
import jp.co.calsazo.tver.basis.model.olympic.OlympicGame;
import jp.co.calsazo.tver.basis.model.olympic.OlympicHighlight;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.model.olympic.OlympicNotices;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVER1ApiGetResponse extends ApiResponse {

    private final static String TAG = TVER1ApiGetResponse.class.getSimpleName();

    /**
     * Boxed so they stay null when the body has no contents object; once contents exists, optInt
     * turns a missing or non-numeric key into 0.
     */
    private Integer videoPickupCount;
    private Integer videosPickupOffset;

    private OlympicMedal medal;
    private List<OlympicNotices> notices;
    private OlympicFeature olympicFeature;
    private List<OlympicVideo> videoPickups;
    private OlympicHighlight highlights;
    /**
     * Keyed by each property name under "broadcasts", with no fixed order because it is a HashMap;
     * only keys whose value is a non-empty array are present.
     */
    private HashMap<String, List<OlympicBroadcast>> broadcasts;
    private List<OlympicGame> gamesSchedule;

    private final static String TVER1_FEATURE = "feature";
    private final static String TVER1_CONTENTS = "contents";
    private static final String HIGHTLIGHT = "highlight";
    private static final String BROADCASTS = "broadcasts";
    private static final String GAME_SCHEDULE = "games_schedule";
    private static final String VIDEOS_PICKUP = "videos_pickup";
    private static final String VIDEOS_PICKUP_COUNT = "videos_pickup_count";
    private static final String VIDEOS_PICKUP_OFFSET = "videos_pickup_offset";
    private static final String TVER1_MEDAL = "medal";
    private static final String TVER1_NOTICES = "notices";


    public TVER1ApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    protected void parseHeader() {
    }

    protected void parseBody() throws JSONException {
        // new JSONObject throws JSONException on text that is not a JSON object, and that
        // exception leaves parseBody; optJSONObject yields null when contents is missing or not an
        // object.
        JSONObject content = new JSONObject(this.textBody).optJSONObject(TVER1_CONTENTS);

        // Without contents nothing is assigned, so every getter returns null.
        if (content != null) {

            // Example: contents {"videos_pickup_count": 20} gives count 20 and offset 0.
            videoPickupCount = content.optInt(VIDEOS_PICKUP_COUNT);
            videosPickupOffset = content.optInt(VIDEOS_PICKUP_OFFSET);

            JSONObject objMedal = content.optJSONObject(TVER1_MEDAL);
            if (objMedal != null) {
                medal = new OlympicMedal(objMedal);
            }

            JSONArray arrNotice = content.optJSONArray(TVER1_NOTICES);
            if (arrNotice != null) {
                notices = new ArrayList<>();
                // Unlike the other loops, getJSONObject throws JSONException on any element that
                // is not an object, which ends parseBody and leaves every field parsed after
                // notices unset.
                for (int i = 0; i < arrNotice.length(); i++) {
                    notices.add(new OlympicNotices(arrNotice.getJSONObject(i)));
                }
            }

            JSONObject objFeature = content.optJSONObject(TVER1_FEATURE);
            if (objFeature != null) {
                olympicFeature = new OlympicFeature(objFeature);
            }

            JSONArray arrPickup = content.optJSONArray(VIDEOS_PICKUP);
            if (arrPickup != null) {
                videoPickups = new ArrayList<>();
                for (int i = 0; i < arrPickup.length(); i++) {
                    // Non-object elements are skipped, so the list can be shorter than the array:
                    // [{...}, 3, {...}] yields two videos.
                    JSONObject objPickup = arrPickup.optJSONObject(i);
                    if (objPickup != null) {
                        videoPickups.add(new OlympicVideo(objPickup));
                    }
                }
            }

            JSONObject arrHight = content.optJSONObject(HIGHTLIGHT);
            if (arrHight != null) {
                highlights = new OlympicHighlight(arrHight);
            }

            JSONObject arrBroadcast = content.optJSONObject(BROADCASTS);
            if (arrBroadcast != null) {
                Iterator<String> iterator = arrBroadcast.keys();
                // Created before the loop, so a broadcasts object whose values are all empty or
                // non-arrays still yields an empty, non-null map.
                broadcasts = new HashMap<>();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONArray arrBroadcastTimes = arrBroadcast.optJSONArray(key);
                    // Example: {"a":[{...}], "b":[], "c":"x"} stores only key a.
                    if (arrBroadcastTimes != null && arrBroadcastTimes.length() > 0) {
                        broadcasts.put(key, initBroadcastItem(arrBroadcastTimes));
                    }
                }
            }

            JSONArray arrGamschedule = content.optJSONArray(GAME_SCHEDULE);
            if (arrGamschedule != null) {
                gamesSchedule = new ArrayList<>();
                for (int i = 0; i < arrGamschedule.length(); i++) {
                    JSONObject objGamschedule = arrGamschedule.optJSONObject(i);
                    if (objGamschedule != null) {
                        gamesSchedule.add(new OlympicGame(objGamschedule));
                    }
                }
            }
        }
    }

    /**
     * Builds one OlympicBroadcast per array element, in array order; it is called only with a
     * non-empty array.
     */
    private List<OlympicBroadcast> initBroadcastItem(JSONArray array) throws JSONException {

        List<OlympicBroadcast> items = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject objBroadcastTimes = array.optJSONObject(i);
            items.add(new OlympicBroadcast(objBroadcastTimes));
        }

        return items;
    }


    public OlympicMedal getMedal() {
        return medal;
    }

    public OlympicFeature getOlympicFeature() {
        return olympicFeature;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in later calls.
     */
    public List<OlympicVideo> getVideoPickups() {
        return videoPickups;
    }

    public Integer getVideoPickupCount() {
        return videoPickupCount;
    }

    public Integer getVideosPickupOffset() {
        return videosPickupOffset;
    }

    public OlympicHighlight getHighlights() {
        return highlights;
    }

    /**
     * Returns the live map, not a copy, so later getBroadcasts calls see any changes a caller
     * makes.
     */
    public HashMap<String, List<OlympicBroadcast>> getBroadcasts() {
        return broadcasts;
    }

    public List<OlympicGame> getGamesSchedule() {
        return gamesSchedule;
    }

    public List<OlympicNotices> getNotices() {
        return notices;
    }
}
