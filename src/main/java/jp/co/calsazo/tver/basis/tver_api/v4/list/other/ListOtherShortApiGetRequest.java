/*
 * Describes a request for short.json, built by passing a path template containing %s to
 * CdnUtility.getCdnPrefCodeAppendedUrl; setToken is overridden to keep no token.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * ListOtherShortApiGetRequest
 */
public class ListOtherShortApiGetRequest extends ApiRequest {

    public ListOtherShortApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/short.json"), 1,true);
    }

    @Override
    public void setToken(String token) {
        // short.jsonはCDN取得のため不要
    }
}
