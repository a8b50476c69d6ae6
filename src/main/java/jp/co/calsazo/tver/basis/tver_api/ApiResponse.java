/*
 * Base class for parsed API responses. The constructor stores status, headers and body, then runs
 * parseHeader and parseError, and runs parseBody only when no error object was found. parseHeader
 * and parseBody are supplied by subclasses.
 */
package jp.co.calsazo.tver.basis.tver_api;

import java.util.Map;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.DataError;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiResponse extends HttpResponse {
    private static final String TAG = ApiResponse.class.getSimpleName();

    protected static final String DATA = "data";
    protected static final String ERROR = "error";

    public ApiResponse(int code, Map<String, String> headers, String body) throws JSONException {
        // The parse hooks run inside this constructor, before a subclass's field initializers, so
        // values a subclass sets in parseBody can be overwritten by its own initializers.
        super(code, headers, body);

        // ヘッダーパース
        parseHeader();

        // エラーパース
        parseError();
        if (this.error != null) return;

        // ボディパース
        parseBody();
    }

    public ApiResponse(HttpResponse httpResponse) throws JSONException {
        this(httpResponse.getHttpStatus(), httpResponse.getHeaders(), httpResponse.getTextBody());
    }

    private void parseError() throws JSONException {
        if (this.textBody != null) {
            // A body that is not a JSON object throws JSONException out of the constructor; an
            // object without an error key leaves error unset.
            JSONObject errorObj = new JSONObject(this.textBody).optJSONObject(ERROR);
            if (errorObj != null) {
                this.error = new DataError(errorObj);
            }
        }
    }

    protected abstract void parseHeader();
    protected abstract void parseBody() throws JSONException;
}
