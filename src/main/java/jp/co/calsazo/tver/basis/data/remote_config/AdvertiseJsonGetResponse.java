/*
 * Parses the body of the advertising settings reply. On HTTP success the text body is read as a
 * JSON object, and each setting is copied out with optString or optBoolean. A missing key
 * therefore gives an empty string or false rather than an error. On failure the body is wrapped in
 * a DataError. Only malformed JSON throws JSONException, which AdvertiseDataManager turns into a
 * request error.
 */
package jp.co.calsazo.tver.basis.data.remote_config;

import java.util.Map;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.DataError;

import org.json.JSONException;
import org.json.JSONObject;

class AdvertiseJsonGetResponse extends HttpResponse {
	private static final String TAG = AdvertiseJsonGetResponse.class
			.getSimpleName();

	private static final String AD_FROM = "from";
	private static final String AD_TO = "to";
	private static final String LINK_BUTTION_LABLE = "link_button_label";
	private static final String CONDITION_OPE = "condition_ope";
	private static final String AD_SERVER_URL = "ad_server_url";
	/**
	 * Key inside a nested ad_server_url object that holds the Android URL.
	 */
	private static final String AD_SERVER_URL_ANDROID = "android";
	private static final String CONDITION_LIST = "condition_list";
	private static final String AD_SERVER_TRANSPARENT_BACKGROUND = "transparent_background";

	private String adFrom;
	private String adTo;
	private String linkButtionLable;
	private String conditionOpe;
	private String adServerUrl;
	private String conditionList;
	private boolean isTransparentBackground;

	/**
	 * コンストラクタ
	 * 
	 * @param status
	 * @param headers
	 * @param textBody
	 * @throws JSONException
	 */
	public AdvertiseJsonGetResponse(final int status,
			final Map<String, String> headers, final String textBody)
			throws JSONException {
		super(status, headers, textBody);

		if (isHttpSuccess()) {
			parseBody();
		} else {
			parseError();
		}
	}

	/**
	 * コンストラクタ
	 * 
	 * @param response
	 * @throws JSONException
	 */
	public AdvertiseJsonGetResponse(HttpResponse response)
			throws JSONException {
		// Copies the status, headers and body from the generic response, so parsing runs in the
		// delegated constructor.
		this(response.getStatus(), response.getHeaders(), response
				.getTextBody());
	}

	private void parseError() {
		// The raw text body becomes the error; nothing is parsed as JSON on failure.
		error = new DataError(textBody);
	}

	private void parseBody() throws JSONException {
		JSONObject jsonObject = new JSONObject(textBody);

		adFrom = jsonObject.optString(AD_FROM);
		adTo = jsonObject.optString(AD_TO);
		linkButtionLable = jsonObject.optString(LINK_BUTTION_LABLE);
		conditionOpe = jsonObject.optString(CONDITION_OPE);
		conditionList = jsonObject.optString(CONDITION_LIST);
		// Read first as a plain string. If the value is an object, optString yields its JSON text,
		// which the block below replaces. For example, {"ad_server_url":{"android":"u"}} ends with
		// adServerUrl set to u.
		adServerUrl = jsonObject.optString(AD_SERVER_URL);

		isTransparentBackground = jsonObject.optBoolean(AD_SERVER_TRANSPARENT_BACKGROUND);

		JSONObject androidObject = jsonObject.optJSONObject(AD_SERVER_URL);

		// If the nested object has no android key, adServerUrl becomes an empty string.
		if (androidObject != null) {
			adServerUrl = androidObject.optString(AD_SERVER_URL_ANDROID);
		}
	}

	public String getAdFrom() {
		return adFrom;
	}

	public String getAdTo() {
		return adTo;
	}

	public String getLinkButtionLable() {
		return linkButtionLable;
	}

	public String getConditionOpe() {
		return conditionOpe;
	}

	public String getAdServerUrl() {
		return adServerUrl;
	}

	public String getConditionList() {
		return conditionList;
	}
	
	public boolean isTransparentBackground() {
		return isTransparentBackground;
	}
}
