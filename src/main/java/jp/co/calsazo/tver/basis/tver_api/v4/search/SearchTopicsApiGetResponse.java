/*
 * Turns each entry of a topics search's data array into a Topic, while the base class parses
 * recommended catchups.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Topic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchTopicsApiGetResponse extends SearchApiGetResponse {

	private static final String TAG = SearchTopicsApiGetResponse.class.getSimpleName();

	public SearchTopicsApiGetResponse(HttpResponse httpResponse) throws JSONException {
		super(httpResponse);
	}
	private List<Topic> topics;

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.v4.search.SearchApiGetResponse#parseData(org.json.JSONArray)
	 */
	@Override
	protected void parseData(JSONArray dataArray) throws JSONException {
		// Stays null without a data array, since parseData is only called when one exists.
		topics = new ArrayList<Topic>();
		for( int i=0; i<dataArray.length(); i++){
			JSONObject obj = dataArray.getJSONObject(i);
			// Non-object entries make getJSONObject throw JSONException, ending the parse.
			topics.add(new Topic(obj));
		}
	}
	public List<Topic> getTopics(){return topics;}
}
