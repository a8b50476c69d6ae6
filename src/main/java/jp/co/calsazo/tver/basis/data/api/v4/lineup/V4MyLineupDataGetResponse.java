package jp.co.calsazo.tver.basis.data.api.v4.lineup;

import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Network;
import jp.co.calsazo.tver.basis.model.Program;

import org.json.JSONException;

/**
 * お気に入り局取得レスポンス
 */
public class V4MyLineupDataGetResponse extends V4LineupDataGetResponse {
    // タグ
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = V4MyLineupDataGetResponse.class.getSimpleName();

    /**
     * コンストラクタ
     * @param networks ネットワークのリスト
     * @param programs プログラムのリスト
     * @param onAirAlertProgramIds 登録された予約番組IDのリスト
     * @param markerMap マーカーマップ
     * @throws JSONException JSONのパースエラー
     */
    public V4MyLineupDataGetResponse(List<Network> networks,
                                     List<Program> programs,
                                     List<String> onAirAlertProgramIds,
                                     Map<String, Integer> markerMap) throws JSONException {
        // All grouping by network is done in V4LineupDataGetResponse. This type only marks the
        // result as the My lineup, paired with V4MyLineupDataGetRequest.
        super(networks,
                programs,
                onAirAlertProgramIds,
                markerMap);
    }

    /**
     * エラー時のコンストラクタ
     * @param httpStatus HTTPステータスコード
     * @param error エラー
     */
    public V4MyLineupDataGetResponse(int httpStatus, DataError error) {
        // Error result: getNetworks() and getLineups() return null.
        super(httpStatus, error);
    }

}
