/*
 * Sets up a program-list GET request whose CDN path ends in ytv.json, with every other setting
 * passed to the parent list request.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.service;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * 番組データ取得API
 * 
 */
public class ListServiceYtvApiGetRequest extends ListApiGetRequest {

    public ListServiceYtvApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/ytv.json"), 1, true);
    }

    /**
     * Because there is no super call, any token handling in the parent's setToken is skipped.
     */
    @Override
    public void setToken(String token) {
        // token is not used by this request
    }
}
