package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hero Element.
 * 画像データのみ保持する
 *
 */
public class Hero extends ApiDataModel {

	
	private static final String IMAGE = "image";
	private String image;
	
	/**
	 * JSON Dataをここでパースする
	 * @param json
	 * @throws JSONException
	 */
	public Hero(JSONObject json) throws JSONException {
		super(json);
	}

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.model.ApiDataModel#parseJson(org.json.JSONObject)
	 */
	@Override
	protected void parseJson(JSONObject json) throws JSONException {
		// Only this key is read. It is an empty string when absent.
		this.image = json.optString(IMAGE);
	}
	
    /**
     * @return image
     */
    public String getImage() {
        return this.image;
    }
	

}
