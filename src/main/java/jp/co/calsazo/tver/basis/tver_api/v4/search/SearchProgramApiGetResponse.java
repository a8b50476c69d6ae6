/*
 * Turns each entry of a program search's data array into a Program, with recommended catchups
 * parsed by the base class.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Program;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchProgramApiGetResponse extends SearchApiGetResponse {

	private static final String TAG = SearchProgramApiGetResponse.class.getSimpleName();

	public SearchProgramApiGetResponse(HttpResponse httpResponse) throws JSONException {
		super(httpResponse);
	}
	private List<Program> programs;

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.v4.search.SearchApiGetResponse#parseData(org.json.JSONArray)
	 */
	@Override
	protected void parseData(JSONArray dataArray) throws JSONException {
		// Replaced on each call; null if the reply lacks data, since parseData is then never
		// called.
		programs = new ArrayList<Program>();
		for( int i=0; i<dataArray.length(); i++){
			JSONObject obj = dataArray.getJSONObject(i);
			programs.add(new Program(obj));
		}
	}
	/**
	 * Returns null when the reply had no data array.
	 */
	public List<Program> getPrograms(){return programs;}
}
