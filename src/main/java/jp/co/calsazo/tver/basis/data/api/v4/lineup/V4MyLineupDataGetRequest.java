package jp.co.calsazo.tver.basis.data.api.v4.lineup;

/**
 * お気に入り局取得リクエスト
 */
public class V4MyLineupDataGetRequest extends V4LineupDataGetRequest {
}
