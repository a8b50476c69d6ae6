/*
 * Variety genre response that inherits all of its Catchup parsing unchanged from
 * ListGenreApiGetResponse.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.genre;

import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

/**
 * [番組] ジャンル / バラエティのレスポンスクラスです。
 */
public class ListGenreVarietyApiGetResponse extends ListGenreApiGetResponse {
    public ListGenreVarietyApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }
}
