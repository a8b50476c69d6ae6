/*
 * Turns each entry of a person search's data array into a Person; the base class supplies
 * recommend parsing.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Person;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPersonApiGetResponse extends SearchApiGetResponse {

	private static final String TAG = SearchPersonApiGetResponse.class.getSimpleName();

	public SearchPersonApiGetResponse(HttpResponse httpResponse) throws JSONException {
		super(httpResponse);
	}

	private List<Person> persons;
	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.v4.search.SearchApiGetResponse#parseData(org.json.JSONArray)
	 */
	@Override
	protected void parseData(JSONArray dataArray) throws JSONException {
		// Rebuilt on each call; stays null if the reply has no data array, because the base class
		// then skips parseData.
		persons = new ArrayList<Person>();
		for( int i=0; i<dataArray.length(); i++){
			JSONObject obj = dataArray.getJSONObject(i);
			// A non-object entry throws JSONException and aborts the parse.
			persons.add(new Person(obj));
		}
	}
	public List<Person> getPersons(){return persons;}
}
