/*
 * Parses the lives/recent reply: from the top-level "contents" object it reads a total count, an
 * offset and a list of OlympicLive. Headers are ignored. If contents is missing, all three getters
 * return null.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TVer Olympic Live contents
 */
public class LiveSearchApiGetResponse extends ApiResponse {
    private static final String TAG = LiveSearchApiGetResponse.class.getSimpleName();

    private Integer livesCount; // total live video_count
    private Integer livesOffset; // live video_offset

    private List<OlympicLive> videoLives; // live details

    private static final String CONTENTS = "contents";
    private static final String LIVE_LATEST_COUNT = "lives_count";
    private static final String LIVE_LATEST_OFFSET = "lives_offset";
    private static final String LIVE_LATEST = "lives";

    public LiveSearchApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    /**
     * [header]
     */
    @Override
    protected void parseHeader() {

    }

    /**
     * [body]
     *
     * @throws JSONException
     */
    @Override
    protected void parseBody() throws JSONException {
        // A body that is not a JSON object throws JSONException here; everything after this uses
        // lenient opt* reads.
        JSONObject json = new JSONObject(textBody);

        // "contents" Get
        JSONObject contents = json.optJSONObject(CONTENTS);
        if (contents != null) {
            // counter
            this.livesCount = contents.optInt(LIVE_LATEST_COUNT);
            this.livesOffset = contents.optInt(LIVE_LATEST_OFFSET);

            // live video
            JSONArray jsonArray = contents.optJSONArray(LIVE_LATEST);
            // A missing lives key keeps the list null; an empty array yields an empty list.
            if (jsonArray != null) {
                this.videoLives = new ArrayList<OlympicLive>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Entries that are not JSON objects are skipped rather than failing the parse.
                    if (jsonObject != null) this.videoLives.add(new OlympicLive(jsonObject));
                }
            }
        }
    }

    /**
     * [property] get live counter
     *
     * @return
     */
    public Integer getLivesCount() {
        return this.livesCount;
    }

    /**
     * [property] get live offset
     *
     * @return
     */
    public Integer getLivesOffset() {
        return this.livesOffset;
    }

    /**
     * [property] get video live
     *
     * @return
     */
    public List<OlympicLive> getVideoLives() {
        // May be null, and the caller receives the live list itself.
        return this.videoLives;
    }
}
