/*
 * POST to the mylist endpoint with method set to import. It names the source through "from" and
 * can ask the server to clear the list first.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.mylist;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

public class MyListImportApiPostRequest extends ApiRequest {
    private static final String TAG = MyListImportApiPostRequest.class.getSimpleName();

    private static final String METHOD = "method";
    private static final String FROM = "from";
    private static final String METHOD_IMPORT = "import";
    private static final String CLEAR = "clear";
    private static final String CLEAR_ON = "1";

    /**
     * Constructor
     * @param from
     */
    public MyListImportApiPostRequest(String from) {
        // 2: POST
        super("/v3/tver/mylist", 2);

        setParam(METHOD, METHOD_IMPORT);

        // A null or empty source leaves the "from" parameter out of the request.
        if ((from != null) && (from.length() > 0)) {
            setParam(FROM, from);
        }
    }

    /**
     * The clear parameter is either "1" or absent; resetClear removes it again.
     */
    public void setClear() {
        setParam(CLEAR, CLEAR_ON);
    }

    public void resetClear() {
        removeParam(CLEAR);
    }
}
