/*
 * Parses a JSON response body into one OlympicMedal and a list of OlympicVideo objects, both read
 * from under the "contents" object. The constructor only hands the HTTP response to ApiResponse.
 * parseBody reads the inherited textBody and stores the results, and the two getters return them
 * unchanged. parseHeader takes nothing from the response.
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

/**
 * 動画に紐づくメダル情報取得API のレスポンスクラス
 * */
public class TVER6ApiGetResponse extends ApiResponse {
    // ログ用
    private static final String TAG = TVER6ApiGetResponse.class.getSimpleName();

    // "contents" キー
    private static final String TVER6_CONTENTS = "contents";
    // "medal" キー
    private static final String TVER6_MEDAL = "medal";
    // "videos_medal" キー
    private static final String TVER6_VIDEO_MEDAL= "videos_medal";

    // メダル情報
    private OlympicMedal medal;
    // 動画リスト
    private List<OlympicVideo> videoMedals;

    @Override
    protected void parseHeader() {
        // 何もしない
    }

    public TVER6ApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseBody() throws JSONException {
        // レスポンスオブジェクト
        JSONObject rootObject = new JSONObject(textBody);

        // オブジェクト取得
        JSONObject contents = rootObject.optJSONObject(TVER6_CONTENTS);
        // When "contents" is missing or is not an object, both medal and videoMedals stay null
        // rather than empty.
        if (contents != null) {
            JSONObject medal = contents.optJSONObject(TVER6_MEDAL);
            if (medal != null) {
                this.medal = new OlympicMedal(medal);
            }
            // 配列取得
            JSONArray videoMedals = contents.optJSONArray(TVER6_VIDEO_MEDAL);
            // A missing array leaves the list null, while an empty array gives an empty list, so
            // callers must handle both.
            if (videoMedals != null) {
                this.videoMedals = new ArrayList<OlympicVideo>();
                for (int i=0; i < videoMedals.length(); i++) {
                    JSONObject video = videoMedals.optJSONObject(i);
                    // Elements that are not JSON objects are skipped, so an array like [{...}, 3,
                    // {...}] yields two videos.
                    if (video != null) {
                        this.videoMedals.add(new OlympicVideo(video));
                    }
                }
            }
        }
    }

    public OlympicMedal getMedal() { return medal; }
    public List<OlympicVideo> getVideoMedals() { return videoMedals; }
}
