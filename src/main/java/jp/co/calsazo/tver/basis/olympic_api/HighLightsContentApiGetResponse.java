/*
 * Parses a highlight response into a single OlympicHighlight taken from contents.highlight.
 * Headers are ignored. If either JSON level is missing, getHighlight returns null rather than
 * throwing.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicHighlight;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TVer Olympic Highlights contents
 */
public class HighLightsContentApiGetResponse extends ApiResponse {
    private static final String TAG = HighLightsContentApiGetResponse.class.getSimpleName();

    private OlympicHighlight highlight; // [今熱]ハイライト詳細
    private static final String HIGHLIGHT = "highlight";
    private static final String CONTENTS = "contents";

    public HighLightsContentApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    /**
     * [header] nothing to do
     */
    @Override
    protected void parseHeader() {
    }

    /**
     * [body] Json parse to {@link ApiResponse}
     *
     * @throws JSONException
     */
    @Override
    protected void parseBody() throws JSONException {
        // Throws JSONException when textBody is not a JSON object; the nested lookups below use
        // opt* and do not throw.
        JSONObject json = new JSONObject(textBody);
        JSONObject contents = json.optJSONObject(CONTENTS);
        if (contents != null) {
            JSONObject jsonHighlights = contents.optJSONObject(HIGHLIGHT);
            // The field is only set when both contents and highlight are objects, so callers must
            // null-check the getter.
            if (jsonHighlights != null) highlight = new OlympicHighlight(jsonHighlights);
        }
    }

    /**
     * [property] get highlight
     *
     * @return
     */
    public OlympicHighlight getHighlight() {
        return this.highlight;
    }
}
