/*
 * Describes a request for v.json, built by passing a path template containing %s to
 * CdnUtility.getCdnPrefCodeAppendedUrl; setToken is overridden to keep no token.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * ListOtherVApiGetRequest
 */
public class ListOtherVApiGetRequest extends ApiRequest {

    public ListOtherVApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/v.json"), 1,true);
    }

    @Override
    public void setToken(String token) {
        // v.jsonはCDN取得のため不要
    }
}
