/*
 * Response for the "other" genre whose Catchup parsing is inherited unchanged from
 * ListGenreApiGetResponse.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.genre;

import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

/**
 * [番組] ジャンル / その他のレスポンスクラスです。
 */
public class ListGenreOtherApiGetResponse extends ListGenreApiGetResponse {
    public ListGenreOtherApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }
}
