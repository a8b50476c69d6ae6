/*
 * Describes a request for lineup.json, built by passing a path template containing %s to
 * CdnUtility.getCdnPrefCodeAppendedUrl; setToken keeps no token, and an int lineup value is held
 * with a plain setter and getter, defaulting to 0.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * ListOtherLineupApiGetRequest
 */
public class ListOtherLineupApiGetRequest extends ListApiGetRequest {
    private int lineup;

    public ListOtherLineupApiGetRequest() {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/lineup.json"), 1,true);
    }

    public void setLineup(int lineup) {
        this.lineup = lineup;
    }

    public int getLineup() {
        return lineup;
    }

    @Override
    public void setToken(String token) {
        // lineup.jsonはCDN取得のため不要
    }
}
