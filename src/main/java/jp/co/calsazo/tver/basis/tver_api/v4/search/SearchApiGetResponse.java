/*
 * Shared parsing for search responses: parseBody reads the text body as a JSON object, hands its
 * "data" array to the subclass's parseData and builds the recommended catchup list from
 * "recommend". parseHeader does nothing.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SearchApiGetResponse extends ApiResponse {

	private static final String TAG = SearchApiGetResponse.class.getSimpleName();
	// Response
	private static final String RECOMMEND = "recommend";
	// Member Varial
	private List<Catchup> recommend;

	protected SearchApiGetResponse(HttpResponse httpResponse) throws JSONException {
		super(httpResponse);
	}

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.ApiResponse#parseHeader()
	 */
	@Override
	protected void parseHeader() {
	}

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.ApiResponse#parseBody()
	 */
	@Override
	protected void parseBody() throws JSONException{
		JSONObject obj = new JSONObject(this.textBody);

		// 結果パーシング
		JSONArray dataArray = obj.optJSONArray("data");
		// Without a data array parseData is not called, so the subclass's result list stays null.
		if( dataArray != null){
			// 配列格納
			parseData(dataArray);
		}
		// recommendパーシング recommend取得
		JSONArray catchupsArray = obj.optJSONArray(RECOMMEND);
		// Created even when recommend is missing, so getRecommend returns an empty list rather
		// than null once parsing has run.
		recommend = new ArrayList<Catchup>();
		if( catchupsArray != null){
			for( int i=0; i<catchupsArray.length(); i++ ){
				// getJSONObject throws JSONException if an entry is not an object, failing the
				// whole parse.
				JSONObject catchupObj = catchupsArray.getJSONObject(i);
				recommend.add(new Catchup(catchupObj));
			}
		}
	}
	protected abstract void parseData(JSONArray jsonArray)  throws JSONException;
	public List<Catchup> getRecommend(){return this.recommend;}
}
