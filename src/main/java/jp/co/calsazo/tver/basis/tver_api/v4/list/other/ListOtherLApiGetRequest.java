/*
 * Describes a request for l.json, built by passing a path template containing %s to
 * CdnUtility.getCdnPrefCodeAppendedUrl; setToken is overridden to keep no token.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * ListOtherLApiGetRequest
 */
public class ListOtherLApiGetRequest extends ApiRequest {

    public ListOtherLApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/l.json"), 1,true);
    }

    @Override
    public void setToken(String token) {
        // l.jsonはCDN取得のため不要
    }
}
