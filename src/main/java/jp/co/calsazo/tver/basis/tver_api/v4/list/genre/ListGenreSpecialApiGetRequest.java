/*
 * Sets up the special-program genre list request from a CDN URL path template with a %s slot.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.genre;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * [番組] ジャンル / 特番のリクエストクラスです。
 */
public class ListGenreSpecialApiGetRequest extends ListApiGetRequest {
    public ListGenreSpecialApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/special.json"),
                1, true);
    }

    /**
     * Empty body, so the token is ignored with no log and super is not called.
     */
    @Override
    public void setToken(String token) {
    }
}
