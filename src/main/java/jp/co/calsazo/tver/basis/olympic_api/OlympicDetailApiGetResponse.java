/*
 * Parses the datas/tver7 reply from the top-level "contents" object: one OlympicVideo, its
 * related-video list, and that list's count and offset. Headers are ignored. Without contents
 * every getter returns null.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TVer Olympic Video Select
 */
public class OlympicDetailApiGetResponse extends ApiResponse {
    private static final String TAG = OlympicDetailApiGetResponse.class.getSimpleName();

    private OlympicVideo video; // [動画単品表示]詳細参照
    private List<OlympicVideo> videoRelated; // [動画詳細]関連動画詳細取得

    private Integer videoRelatedCount; // [関連動画]検索にヒットした動画の件数
    private Integer videoRelatedOffset; // [関連動画] 何件目の動画から表示するかの指定値

    private static final String CONTENTS = "contents";
    private static final String VIDEOS = "video";
    private static final String VIDEOS_RELATED_COUNT = "videos_related_count";
    private static final String VIDEOS_RELATED_OFFSET = "videos_related_offset";
    private static final String VIDEOS_RELATED = "videos_related";

    public OlympicDetailApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    /**
     * [header] nothing to do
     */
    @Override
    protected void parseHeader() {
    }

    /**
     * @throws JSONException
     */
    @Override
    protected void parseBody() throws JSONException {
        // Throws JSONException if the body is not a JSON object.
        JSONObject json = new JSONObject(textBody);

        // contents Get
        JSONObject contents = json.optJSONObject(CONTENTS);
        if (contents != null) {
            // counter
            this.videoRelatedCount = contents.optInt(VIDEOS_RELATED_COUNT);
            this.videoRelatedOffset = contents.optInt(VIDEOS_RELATED_OFFSET);

            // video
            JSONObject jsonVideo = contents.optJSONObject(VIDEOS);
            // A missing or non-object video leaves the field null.
            if (jsonVideo != null) this.video = new OlympicVideo(jsonVideo);

            // video related
            JSONArray jsonArray = contents.optJSONArray(VIDEOS_RELATED);
            // No videos_related key keeps the list null; an empty array gives an empty list.
            if (jsonArray != null) {
                this.videoRelated = new ArrayList<OlympicVideo>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject is strict, unlike the opt* reads elsewhere: a non-object entry
                    // throws JSONException and stops the parse, and items already added stay in
                    // the list.
                    this.videoRelated.add(new OlympicVideo(jsonArray.getJSONObject(i)));
                }
            }
        }
    }

    /**
     * [property]
     *
     * @return
     */
    public OlympicVideo getVideo() {
        return this.video;
    }

    /**
     * [property]
     *
     * @return
     */
    public List<OlympicVideo> getVideoRelated() {
        return this.videoRelated;
    }

    /**
     * [property]
     *
     * @return
     */
    public Integer getVideoRelatedCount() {
        return this.videoRelatedCount;
    }

    /**
     * [property]
     *
     * @return
     */
    public Integer getVideoRelatedOffset() {
        return this.videoRelatedOffset;
    }
}
