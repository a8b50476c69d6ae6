/*
 * Parses the latest-videos response into a total count, an offset and a list of OlympicVideo
 * objects. The constructor passes the HTTP response to ApiResponse. parseBody reads the inherited
 * textBody and fills the three fields, and the getters return them unchanged. parseHeader reads
 * nothing from the response.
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
 *    動画一覧取得APIレスポンスクラス
 *
 *    "contents" 以下の "videos_latest_count", "videos_latest_offset",
 *    "videos_latest" を取得する
 */
public class VideoLatestApiGetResponse  extends ApiResponse{
    // ログ用
    private static final String  TAG = VideoLatestApiGetResponse.class.getSimpleName();

    // 動画リストの合計数
    private static final String VIDEOS_LATEST_COUNT = "videos_latest_count";
    // VIDEOS_LATEST_OFFSET
    private static final String VIDEOS_LATEST_OFFSET = "videos_latest_offset";
    // VIDEOS_LATEST key
    private static final String VIDEOS_LATEST = "videos_latest";

    // contents
    private static final String CONTENTS = "contents";

    // videoLatestCount
    private Integer videoLatestCount;

    //videoLatestOffset
    private Integer videoLatestOffset;

    // videoLatest 動画リスト
    private List< OlympicVideo > videoLatest;


    @Override
    protected void parseHeader() {

    }

    /**
     *  動画一覧取得APIのコンストラクタ
     * @param httpResponse {@link HttpResponse}
     * @throws JSONException
     */
    public VideoLatestApiGetResponse( HttpResponse httpResponse ) throws JSONException {
        super( httpResponse );

    }

    /**
     * 親クラス 本体を解析するメソッド
     * @throws JSONException
     */
    @Override
    protected void parseBody() throws JSONException {
        // ルート
        JSONObject rootObj = new JSONObject( textBody );

        // オブジェクト取得
        JSONObject contentObj = rootObj.optJSONObject(CONTENTS);

        // オブジェクトが取得できた
        if ( contentObj != null ) {
            // videoLatestCount
            videoLatestCount = contentObj.optInt( VIDEOS_LATEST_COUNT);

            // videoLatestOffset
            videoLatestOffset = contentObj.optInt( VIDEOS_LATEST_OFFSET);

            // 配列取得
            JSONArray videosLatest = contentObj.optJSONArray( VIDEOS_LATEST );
            // The count and offset above come from optInt, so an absent or non-numeric key reads
            // as 0. All three fields stay null when "contents" is missing. A missing array leaves
            // videoLatest null, while an empty array gives an empty list.
            if ( videosLatest != null ) {
                this.videoLatest = new ArrayList< OlympicVideo >();
                for( int i = 0; i < videosLatest.length(); i++ ) {
                    // JsonObject 取得
                    JSONObject object = videosLatest.optJSONObject( i );
                    // Non-object elements are skipped, so the list can be shorter than the JSON
                    // array; for [{...}, null, {...}] two videos are added.
                    if ( object != null ) {
                        // 動画を追加
                        this.videoLatest.add( new OlympicVideo( object ) );
                    }
                }
            }
        }
    }

    // videoLatestCount
    public Integer getVideoLatestCount() {
        // Returns null until parseBody has seen a "contents" object, and 0 when that object had no
        // count key, so 0 and absent look the same.
        return videoLatestCount;
    }


    // videoLatestOffset
    public Integer getVideoLatestOffset() {
        return videoLatestOffset;
    }


    // videoLatest
    public List< OlympicVideo > getVideoLatest() {
        return videoLatest;
    }

}
