/*
 * Builds a GET request for ServerInfo.TVER_CONFIG_URL as read at construction, with empty
 * parameters and a header map carrying the current user agent.
 */
package jp.co.calsazo.tver.basis.data.tver_config;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.http.HttpRequest;

/**
 * TVer設定ファイルを取得するリクエスト用のクラス
 */
public class TverConfigRequest extends HttpRequest {
    private static final String TAG = TverConfigRequest.class.getSimpleName();

	public TverConfigRequest() {
		super(ServerInfo.TVER_CONFIG_URL, HttpRequest.METHOD_GET);
	}
}
