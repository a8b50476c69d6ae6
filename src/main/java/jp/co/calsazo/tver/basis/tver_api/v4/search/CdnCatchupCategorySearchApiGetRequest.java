/*
 * A catchup category search sent to a fixed CDN JSON path with version 1, carrying no query
 * parameters and no token.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import jp.co.calsazo.tver.basis.util.CdnUtility;

public class CdnCatchupCategorySearchApiGetRequest extends CatchupCategorySearchApiGetRequest {

	public CdnCatchupCategorySearchApiGetRequest() {
		super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/search-catchup.json"), 1, true);
	}

	@Override
	public String getUrl() {
		// CDNのリクエストにはパラメーターを付けない
		params.clear();
		// The parameters were cleared on this request itself, on every call, so values set after
		// construction never reach the URL either.
		return super.getUrl();
	}

	@Override
	public void setToken(String token) {
		// CDNのリクエストにはトークンを設定しない
	}

}
