/*
 * Detail GET request sent through the CDN at version 1, with its path built by CdnUtility around
 * the href, while the raw href is kept for choosing the response type.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail;

import jp.co.calsazo.tver.basis.util.CdnUtility;

public class CdnDetailApiGetRequest extends DetailApiGetRequest {

    public CdnDetailApiGetRequest(String href) {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52" + CdnUtility.getURL(href)), 1, true, href);
    }

    /**
     * Token is not set for CDN requests.
     */
    @Override
    public void setToken(String token) {
    }

}
