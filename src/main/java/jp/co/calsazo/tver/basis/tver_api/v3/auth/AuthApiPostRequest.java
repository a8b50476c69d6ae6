/*
 * Builds the POST to the auth token endpoint, carrying the API key, user UUID, secret and
 * advertising ID as request parameters.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.auth;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

public class AuthApiPostRequest extends ApiRequest {
    private static final String TAG = AuthApiPostRequest.class.getSimpleName();
    private static final String API_KEY = "apikey";
    private static final String USER = "user";
    private static final String SECRET = "secret";
    private static final String ADID = "adid";

    public AuthApiPostRequest(String apiKey, String uuid, String secret, String advertisingId) {
        // 2: POST
        super("/v3/auth/token", 2);

        // All four values are put as given, with no null or empty check, so a missing advertising
        // ID goes in as null.
        params.put(API_KEY, apiKey);
        params.put(USER, uuid);
        params.put(SECRET, secret);
        params.put(ADID, advertisingId);
    }
}
