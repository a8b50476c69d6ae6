/*
 * Parses the suggestion index body. parseBody reads the data array from textBody and wraps each
 * element in a Suggest, which getSuggests returns. parseHeader does nothing.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.suggest;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * サーチサジェスト一覧レスポンス
 */
public class SuggestIndexApiGetResponse extends ApiResponse {

	private static final String TAG = SuggestIndexApiGetResponse.class.getSimpleName();
	// サーチサジェスト一覧レスポンス

	// fields
	private List<Suggest> suggests;

	public SuggestIndexApiGetResponse(HttpResponse httpResponse) throws JSONException {
		super(httpResponse);
	}

	@Override
	protected void parseHeader() {
		// 特に何もしない
	}

	@Override
	protected void parseBody() throws JSONException {
		JSONObject jsonObjectBody = new JSONObject(this.textBody);

		// JSONArrayを取り出す
		JSONArray jsonArraySuggests = jsonObjectBody.optJSONArray("data");

		// The list is created only after the body has parsed. An invalid body therefore leaves
		// suggests null, while a body with no data array gives an empty list.
		this.suggests = new ArrayList<>();

		if (jsonArraySuggests != null) {
			// For a string element, optJSONObject yields null and optString gives the text. For an
			// object element both are filled, and optString holds the object's JSON text.
			for (int i = 0; i < jsonArraySuggests.length(); i++) {
				// 要素をオブジェクトと文字列の両方で渡す
				this.suggests.add(new Suggest(jsonArraySuggests.optJSONObject(i), jsonArraySuggests.optString(i)));
			}
		}

	}

	public List<Suggest> getSuggests() {
		return suggests;
	}

}
