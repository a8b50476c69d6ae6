/*
 * Describes a request for soon.json, built by passing a path template containing %s to
 * CdnUtility.getCdnPrefCodeAppendedUrl; setToken keeps no token and only writes a debug log line.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * ListOtherSoonApiGetRequest
 */
public class ListOtherSoonApiGetRequest extends ListApiGetRequest {

    public ListOtherSoonApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/soon.json"), 1,true);
    }

    @Override
    public void setToken(String token) {
        // soon.jsonはCDN取得のため不要
        DebugLog.d("setToken", "");
    }
}
