package jp.co.calsazo.tver.basis.model.olympic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Highlight entry whose text, date and result are kept as raw strings. date is not parsed here.
 */
public class OlympicHighlight {
    /// highlight.text (String)
    private String text;
    /// highlight.date (String)
    private String date;
    /// highlight.result (String)
    private String result;

    /**
     * Constructor.
     *
     * @param jsonObject JSON data.
     */
    public OlympicHighlight(final JSONObject jsonObject) throws JSONException {
        // Each missing key becomes an empty string, never null.
        this.text = jsonObject.optString("text");
        this.date = jsonObject.optString("date");
        this.result = jsonObject.optString("result");
    }

    //region Access
    /**
     * Get text.
     *
     * @return text
     */
    public String getText() {
        return text;
    }

    /**
     * Get date.
     *
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * Get result.
     *
     * @return result
     */
    public String getResult() {
        return result;
    }
    //endregion
}
