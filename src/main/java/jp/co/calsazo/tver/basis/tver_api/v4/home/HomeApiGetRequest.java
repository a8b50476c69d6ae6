/*
 * Describes the request for the home screen JSON. Its address comes from CdnUtility using a path
 * with a "%s" slot, and the class adds no query parameters of its own.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.home;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class HomeApiGetRequest extends ApiRequest {

    private static final String TAG = HomeApiGetRequest.class.getSimpleName();

    private static final String PARAM_TOP = "5";
    private static final String TOP = "top";

    private static final String PARAM_SECTIONS = "5";
    private static final String SECTIONS = "sections";

    private static final String SERVICES = "services";

    private static final String TOPICS = "topics";

    private static final String POPULAR = "popular";

    private static final String PARAM_ENABLED = "1";
    private static final String PARAM_DISABLED = "0";
    public HomeApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/home.json"), 1, true);
    }

    @Override
    public void setToken(String token) {
        DebugLog.d("setToken", "");
    }

}
