/*
 * Builds a /v4/search request with the catchup flag set; the protected constructor, used by
 * subclasses, passes path, version and requiresPrefCodeAppendedUrl through without setting that
 * flag.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

public class CatchupCategorySearchApiGetRequest extends SearchApiGetRequest {

	private static final String TAG = CatchupCategorySearchApiGetRequest.class.getSimpleName();

	protected CatchupCategorySearchApiGetRequest(String relativePath, int version, boolean requiresPrefCodeAppendedUrl) {
		super(relativePath, version, requiresPrefCodeAppendedUrl);
	}

	public CatchupCategorySearchApiGetRequest() {
		super("/v4/search");
		setCatchupFlag();
	}

}
