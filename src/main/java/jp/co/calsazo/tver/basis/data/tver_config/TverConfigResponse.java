/*
 * Wraps an HTTP response by copying its status, headers and text body, and parses that body into a
 * TverConfig while the object is being built.
 */
package jp.co.calsazo.tver.basis.data.tver_config;

import java.io.IOException;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.config.TverConfig;

import org.xmlpull.v1.XmlPullParserException;

/**
 * tver_configのレスポンスを表すクラス
 *
 */
public class TverConfigResponse extends HttpResponse {

	private static final String TAG = TverConfigResponse.class.getSimpleName();

	private TverConfig tverConfig;

	/**
	 * コンストラクタ
	 *
	 * @param httpResponse
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public TverConfigResponse(HttpResponse httpResponse) throws IOException, XmlPullParserException {
		super(httpResponse.getHttpStatus(), httpResponse.getHeaders(), httpResponse.getTextBody());
		// Parsing runs in the constructor, so a malformed body makes new TverConfigResponse fail
		// with IOException or XmlPullParserException instead of producing an object without a
		// config.
		tverConfig = new TverConfig(this.getTextBody());
	}

	public TverConfig getTverConfig() {
		return tverConfig;
	}
}
