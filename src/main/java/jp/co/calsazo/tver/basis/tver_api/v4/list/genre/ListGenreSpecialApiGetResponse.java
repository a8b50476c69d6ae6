/*
 * Special-program genre response. Unlike the other genre responses, it inherits its parsing from
 * ListServiceApiGetResponse rather than ListGenreApiGetResponse.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.genre;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceApiGetResponse;

import org.json.JSONException;

/**
 * [番組] ジャンル / 特番のレスポンスクラスです。
 */
public class ListGenreSpecialApiGetResponse extends ListServiceApiGetResponse {
    public ListGenreSpecialApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }
}
