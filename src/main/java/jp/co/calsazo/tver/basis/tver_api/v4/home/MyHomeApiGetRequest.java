/*
 * Builds the /v4/myhome request. From construction it asks for the mylist, recommend and banners
 * parts, and it can add a list of watched ids.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.home;

import java.util.List;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.StringJoiner;

public class MyHomeApiGetRequest extends ApiRequest {

    private static final String TAG = MyHomeApiGetRequest.class.getSimpleName();

    /**
     * This is a public limit on watched ids, but this class itself applies no limit to what
     * setWatched receives.
     */
    public static final int WATCHED_CATCHUP_ID_LIMIT = 10;

    private static final String MYLIST = "mylist";

    private static final String RECOMMEND = "recommend";

    private static final String WATCHED = "watched";

    private static final String BANNERS = "banners";
    private static final String PARAM_BANNER_ENABLED = "52";
    private static final String PARAM_ENABLED = "1";
    private static final String PARAM_DISABLED = "0";

    public MyHomeApiGetRequest() {
        super("/v4/myhome", 1);
        setParam(MYLIST, PARAM_ENABLED);
        setParam(RECOMMEND, PARAM_ENABLED);
        // The banners parameter is sent as "52", not the "1" used for the other two flags.
        setParam(BANNERS, PARAM_BANNER_ENABLED);
    }

    public void setWatched(String watched) {
        // A null or empty value leaves the parameter unset, and so does an empty string passed on
        // by the list overload.
        if (watched != null && watched.length() > 0) {
            setParam(WATCHED, watched);
        }
    }

    public void setWatched(List<String> watched) {
        setWatched(StringJoiner.join(",", watched));
    }

}
