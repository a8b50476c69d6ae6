/*
 * Response to the mylist remove request. It parses the body exactly as MyListApiResponse does,
 * into program and person lists, and skips header parsing.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.mylist;

import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

public class MyListRemoveApiPostResponse extends MyListApiResponse {
    private static final String TAG = MyListRemoveApiPostResponse.class.getSimpleName();

    /**
     * Constructor
     *
     * @param response HTTP response
     * @throws JSONException
     */
    public MyListRemoveApiPostResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {
        // do nothing
    }

    @Override
    protected void parseBody() throws JSONException {
        super.parseBody();
    }

}
