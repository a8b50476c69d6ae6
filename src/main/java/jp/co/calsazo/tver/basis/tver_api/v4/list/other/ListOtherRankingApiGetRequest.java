/*
 * Describes a request for ranking.json, built by passing a path template containing %s to
 * CdnUtility.getCdnPrefCodeAppendedUrl; setToken keeps no token and only writes a debug log line.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * ListOtherRankingApiGetRequest
 */
public class ListOtherRankingApiGetRequest extends ListApiGetRequest {

    public ListOtherRankingApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/ranking.json"), 1,true);
    }

    @Override
    public void setToken(String token) {
        // ranking.jsonはCDN取得のため不要
        DebugLog.d("setToken", "");
    }
}
