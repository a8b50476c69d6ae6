/*
 * Parses the auth endpoint's reply and keeps only the token field of its JSON body, ignoring
 * headers. SessionManager builds it from the HTTP response and reads getToken after checking the
 * status.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.auth;

import java.util.Map;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthApiPostResponse extends ApiResponse {
    private static final String TAG = AuthApiPostResponse.class.getSimpleName();
    private static final String TOKEN = "token";

    private String token;

    /**
     * Constructor
     * @param httpStatus HTTP status code
     * @param headers Response headers
     * @param body Response body
     * @throws JSONException
     */
    public AuthApiPostResponse(int httpStatus,
                               Map<String, String> headers,
                               String body) throws JSONException {
        super(httpStatus, headers, body);
    }

    /**
     * Copies the status, headers and text body out of an HttpResponse.
     */
    public AuthApiPostResponse(HttpResponse response) throws JSONException {
        this(response.getHttpStatus(), response.getHeaders(), response.getTextBody());
    }

    public String getToken() {
        return this.token;
    }

    @Override
    protected void parseHeader() {
        // do nothing
    }

    @Override
    protected void parseBody() throws JSONException {
        // A body that is not a JSON object throws JSONException, which SessionManager turns into a
        // refresh error.
        JSONObject jsonObject = new JSONObject(textBody);

        // optString gives an empty string rather than null when the token key is missing, so a
        // successful status with no token saves an empty value.
        this.token = jsonObject.optString(TOKEN);
    }
}
