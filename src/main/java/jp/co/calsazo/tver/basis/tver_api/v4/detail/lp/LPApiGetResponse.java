/*
 * Reads a landing page body only for its "redirect" object, which TypePrefetch classifies. Catchup
 * and program targets become a Program returned by getRedirect; any other case leaves it null.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.lp;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.TypePrefetch;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiGetResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LPApiGetResponse extends DetailApiGetResponse {
    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = LPApiGetResponse.class.getSimpleName();

    private static final String REDIRECT = "redirect";

    private Program redirect;

    public LPApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    /**
     * Empty override, so the parent's header parsing is skipped for this response.
     */
    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        JSONObject jsonObject = new JSONObject(textBody);
        JSONObject redirectObject = jsonObject.optJSONObject(REDIRECT);
        if (redirectObject != null) {
            TypePrefetch typePrefetch = new TypePrefetch(redirectObject);
            if (typePrefetch.isCatchup() || typePrefetch.isProgram()) {
                // The cast holds only if parseFittedDataModel returns a Program for both the
                // catchup and the program type; anything else throws ClassCastException.
                redirect = (Program) typePrefetch.parseFittedDataModel();
            }
        }
    }

    public Program getRedirect() {
        return redirect;
    }
}
