/*
 * Sets up the variety genre list request by passing a CDN URL, built from a path template with a
 * %s slot, to the list request base.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.genre;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * [番組] ジャンル / バラエティのリクエストクラスです。
 */
public class ListGenreVarietyApiGetRequest extends ListApiGetRequest {
    public ListGenreVarietyApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/variety.json"),
                1, true);
    }

    /**
     * Logs and discards the token without calling super, so the base token handling is bypassed.
     */
    @Override
    public void setToken(String token) {
        DebugLog.d("setToken" , "");
    }
}
