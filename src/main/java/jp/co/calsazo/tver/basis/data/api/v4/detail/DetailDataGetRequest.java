/*
 * Carries the href that DetailDataManager.request(DetailDataGetRequest) turns into either a CDN or
 * a regular detail API request; the value is set once and not changed afterwards.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * 詳細画面GET
 */
public class DetailDataGetRequest extends DataRequest {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = DetailDataGetRequest.class.getSimpleName();

    /*
     * ========================================
     * Instance Fields
     * ----------------------------------------
     * */

    private String href;

    /*
     * ========================================
     * Constructors
     * ----------------------------------------
     * */

    public DetailDataGetRequest(String href) {
        // Stored unchecked; a null href is kept as is and handed on to DetailDataManager.
        this.href = href;
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    /*--- Getters/Setters -----------------------------------------------*/

    public String getHref() {
        // DetailDataManager reads this value and rewrites a local copy for CDN hrefs, leaving this
        // field untouched.
        return href;
    }
}
