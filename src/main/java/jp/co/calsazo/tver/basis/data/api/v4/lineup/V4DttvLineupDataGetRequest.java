/*
 * Lineup request for terrestrial channels that adds an optional area code to the inherited date.
 * When the area code stays null, V4LineupDataManager uses the currently selected area for both the
 * API call and the network list.
 */
package jp.co.calsazo.tver.basis.data.api.v4.lineup;

/**
 * 地上波全番組取得リクエスト
 */
public class V4DttvLineupDataGetRequest extends V4LineupDataGetRequest {
    // タグ
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = V4DttvLineupDataGetRequest.class.getSimpleName();

    // エリアコード
    private String areaCode;

    /**
     * エリアコードの設定
     * @param areaCode エリアコード
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * エリアコードの取得
     * @return エリアコード
     */
    public String getAreaCode() {
        return areaCode;
    }
}
