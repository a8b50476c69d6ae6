/*
 * Parses the body of a MyPrep post response as a single JSON object and wraps it in a MyPrep
 * model, which getMyPrep returns; headers are not read.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.myprep;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.MyPrep;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TVerAPI v3 MyPrep Post Response
 */
public class MyPrepApiPostResponse extends ApiResponse {

    private static final String TAG = MyPrepApiPostResponse.class.getSimpleName();

    private MyPrep myPrep;

    public MyPrepApiPostResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseHeader() {
    }

    @Override
    protected void parseBody() throws JSONException {
        // textBody is held by the base class; a body that is not a JSON object makes this throw
        // JSONException.
        JSONObject jsonObj = new JSONObject(textBody);

        myPrep = new MyPrep(jsonObj);
    }

    /**
     * Null until parseBody has run.
     */
    public MyPrep getMyPrep() {
        return myPrep;
    }

}
