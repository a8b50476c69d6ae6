package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for the lives and videos arrays. Either list is null when its key is missing.
 */
public class OlympicFeature {
    private List<OlympicLive> lives;
    private List<OlympicVideo> videos;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicFeature(final JSONObject jsonObject) throws JSONException {
        this.lives = parseLive(jsonObject);
        this.videos = parseVideo(jsonObject);
    }

    /**
     * Get video array.
     *
     * @param jsonObject JSON data.
     *
     * @return video array, or null if absent.
     */
    private List<OlympicVideo> parseVideo(final JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException for any non-object element. One bad entry therefore
        // fails the whole feature instead of being skipped.
        List<OlympicVideo> videos = new ArrayList<>();
        final JSONArray jsonArray = jsonObject.optJSONArray("videos");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                videos.add(new OlympicVideo(jsonArray.getJSONObject(i)));
            }
        } else {
            // Returning null, not an empty list, tells a missing videos key apart from an empty
            // array.
            return null;
        }
        return videos;
    }
    /**
     * Get live array.
     *
     * @param jsonObject JSON data.
     *
     * @return live array, or null if absent.
     */
    private List<OlympicLive> parseLive(final JSONObject jsonObject) throws JSONException {
        // Same rules as parseVideo: null when lives is absent, and any non-object element aborts
        // with JSONException.
        List<OlympicLive> livList = new ArrayList<>();
        final JSONArray liveJsonArray = jsonObject.optJSONArray("lives");
        if (liveJsonArray != null) {
            for (int i = 0; i < liveJsonArray.length(); i++) {
                livList.add(new OlympicLive(liveJsonArray.getJSONObject(i)));
            }
        } else {
            return null;
        }
        return livList;
    }

    //region Access
    /**
     * Get olympic live.
     *
     * @return OlympicLive.
     */
    public List<OlympicLive> getLives() {
        return lives;
    }

    /**
     * Get olympic video.
     *
     * @return OlympicVideo.
     */
    public List<OlympicVideo> getVideos() {
        return videos;
    }
    //endregion
}
