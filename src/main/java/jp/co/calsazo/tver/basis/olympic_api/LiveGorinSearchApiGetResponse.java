/*
 * Parses the lives/recent reply: from the top-level "contents" object it reads a count, an offset
 * and the array of OlympicLive. Headers are ignored. When contents is absent all three getters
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
 * [Live TVer] 今熱 [Live TVer] [Olympic]今熱
 */
public class LiveGorinSearchApiGetResponse extends ApiResponse {
    private static final String TAG = LiveGorinSearchApiGetResponse.class.getSimpleName();

    /**
     * Null when contents is absent; 0 when contents is present but the count is missing or not
     * numeric.
     */
    private Integer livesGorinCount; // 最新TVerライブの件数
    private Integer livesGorinOffset; // 最新TVerライブを何件目を1 とするかの数値
    private List<OlympicLive> liveGorins; // 最新TVerライブリスト

    private static final String CONTENTS = "contents";
    private static final String LIVE_LATEST_COUNT = "lives_count";
    private static final String LIVE_LATEST_OFFSET = "lives_offset";
    private static final String LIVE_LATEST = "lives";

    public LiveGorinSearchApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    /**
     * [header] nothing to do
     */
    @Override
    protected void parseHeader() {
    }

    /**
     * [body] json parse to {@link ApiResponse}
     *
     * @throws JSONException
     */
    @Override
    protected void parseBody() throws JSONException {
        // Throws JSONException when the body is not a JSON object; the nested reads below do not
        // throw.
        JSONObject json = new JSONObject(textBody);

        // contents Get
        JSONObject contents = json.optJSONObject(CONTENTS);
        if (contents != null) {
            // counter
            this.livesGorinCount = contents.optInt(LIVE_LATEST_COUNT);
            this.livesGorinOffset = contents.optInt(LIVE_LATEST_OFFSET);

            // latest live
            JSONArray jsonArray = contents.optJSONArray(LIVE_LATEST);
            // No lives key leaves the list null; an empty array gives an empty list.
            if (jsonArray != null) {
                this.liveGorins = new ArrayList<OlympicLive>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Non-object entries are dropped, so the list can be shorter than the JSON
                    // array.
                    if (jsonObject != null) this.liveGorins.add(new OlympicLive(jsonObject));
                }
            }
        }
    }

    /**
     * [property] get total live counter
     *
     * @return
     */
    public Integer getLivesGorinCount() {
        return this.livesGorinCount;
    }

    /**
     * [property] get live offset
     *
     * @return
     */
    public Integer getLivesGorinOffset() {
        return this.livesGorinOffset;
    }

    /**
     * [property] get live gorins
     *
     * @return
     */
    public List<OlympicLive> getLiveGorins() {
        // Returns the field itself, not a copy, and may be null as described above.
        return this.liveGorins;
    }
}
