/*
 * Parses the datas/TVER8 reply, all of it under the top-level "contents" object: a total count, an
 * offset, one featured OlympicLive and a list of OlympicLive. Headers are ignored. Each value is
 * filled in independently, so a reply may set any mix of them. When contents is absent every
 * getter returns null.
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
 * TVer Olympic LIVE contents
 */
public class LiveDetailApiGetResponse extends ApiResponse {
    private static final String TAG = LiveGorinSearchApiGetResponse.class.getSimpleName();

    private OlympicLive live; // [Live TVer] ライブ動画1つ
    private List<OlympicLive> lives; // [Live TVer] ライブ動画リスト

    /**
     * Null when contents is missing; 0 when contents exists but has no count key.
     */
    private Integer livesCount; // [Live TVer]検索にヒットしたライブ動画の件数
    private Integer liveOffset; // [Live TVer] 何件目の動画から表示するかの指定値

    private static final String CONTENTS = "contents";
    private static final String TVER_LIVES_COUNT = "lives_count";
    private static final String TVER_LIVES_OFFSET = "lives_offset";
    private static final String TVER_LIVE = "live";
    private static final String TVER_LIVES = "lives";

    public LiveDetailApiGetResponse(HttpResponse response) throws JSONException {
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
        // A body that is not a JSON object throws JSONException here; every nested read below is
        // lenient.
        JSONObject json = new JSONObject(textBody);

        // contents  Get
        JSONObject contents = json.optJSONObject(CONTENTS);
        if (contents != null) {
            // count
            this.livesCount = contents.optInt(TVER_LIVES_COUNT);
            this.liveOffset = contents.optInt(TVER_LIVES_OFFSET);

            // live contents
            JSONObject jsonLive = contents.optJSONObject(TVER_LIVE);
            // Only an object value is used; a missing or non-object live leaves the field null.
            if (jsonLive != null) this.live = new OlympicLive(jsonLive);

            // live
            JSONArray jsonArray = contents.optJSONArray(TVER_LIVES);
            // A missing lives key leaves the list null, while an empty array gives an empty list;
            // callers must tell these two cases apart.
            if (jsonArray != null) {
                this.lives = new ArrayList<OlympicLive>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Array entries that are not objects are skipped, so [{...}, 5, {...}] gives a
                    // list of two.
                    if (jsonObject != null) this.lives.add(new OlympicLive(jsonObject));
                }
            }
        }
    }

    /**
     * [property] get live
     *
     * @return
     */
    public OlympicLive getLive() {
        return this.live;
    }

    /**
     * [property] get lives
     *
     * @return
     */
    public List<OlympicLive> getLives() {
        // The list is returned as is, so changes made by the caller show up in this response.
        return this.lives;
    }

    /**
     * [property] get total live counter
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
    public Integer getLiveOffset() {
        return this.liveOffset;
    }
}
