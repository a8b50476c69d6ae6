/*
 * Response type for the video ping; it parses neither headers nor body, so it holds only what the
 * ApiResponse base class keeps from the HTTP response.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.ping;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class PingVideoPostApiResponse extends ApiResponse {

    private static final String TAG = PingVideoPostApiResponse.class.getSimpleName();

    public PingVideoPostApiResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseHeader() {
    }

    @Override
    protected void parseBody() throws JSONException {
    }

}
