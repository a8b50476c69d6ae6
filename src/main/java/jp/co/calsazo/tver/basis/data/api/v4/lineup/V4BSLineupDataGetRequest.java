package jp.co.calsazo.tver.basis.data.api.v4.lineup;

/**
 * 全番組からBS局取得リクエスト
 */
public class V4BSLineupDataGetRequest extends V4LineupDataGetRequest {
    // タグ
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = V4BSLineupDataGetRequest.class.getSimpleName();
}
