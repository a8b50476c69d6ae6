/*
 * Holds a person id and a count read from JSON by parseJson during construction.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

public class MyListPerson extends ApiDataModel{


	/* count */
	private static final String COUNT = "count";
	/* person_id */
	private static final String PERSON_ID = "person_id";

	private static final String TAG = MyListPerson.class.getSimpleName();


	private String person_id;
	private int count;

	public MyListPerson(JSONObject json) throws JSONException {
		super(json);
	}

	/** person_id */
	public String getPersonId(){
		return person_id;
	}


	/* count */
	public int getCount(){
		return count;
	}

	@Override
	protected void parseJson(JSONObject json) throws JSONException {

		// person_id becomes an empty string when missing, and count falls back to 0 when missing
		// or non-numeric.
		person_id = json.optString(PERSON_ID);
		count = json.optInt(COUNT, 0);

	}

}
