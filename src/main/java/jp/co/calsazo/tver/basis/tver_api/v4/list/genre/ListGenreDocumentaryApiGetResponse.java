/*
 * Documentary genre response whose parsing of the "data" array into Catchup items is entirely
 * inherited from ListGenreApiGetResponse.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.genre;

import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

/**
 * [番組] ジャンル / ドキュメントのレスポンスクラスです。
 */
public class ListGenreDocumentaryApiGetResponse extends ListGenreApiGetResponse {
    public ListGenreDocumentaryApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }
}
