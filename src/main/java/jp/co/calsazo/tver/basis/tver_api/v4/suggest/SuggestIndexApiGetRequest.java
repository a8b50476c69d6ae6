/*
 * Defines the search suggestion GET request at the relative path /v4/index/suggest, with no CDN
 * domain or prefecture code added.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.suggest;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

/**
 * サーチサジェスト一覧リクエスト
 */
public class SuggestIndexApiGetRequest extends ApiRequest {

	private static final String TAG = SuggestIndexApiGetRequest.class.getSimpleName();
	// サーチサジェスト一覧リクエスト

	public SuggestIndexApiGetRequest() {
		super("/v4/index/suggest", 1);
    // API設定
  }

}
