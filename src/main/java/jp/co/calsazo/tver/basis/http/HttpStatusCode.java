/*
 * Names common HTTP status codes and classifies any code by its hundred range.
 */
package jp.co.calsazo.tver.basis.http;

public class HttpStatusCode {
    private static final String TAG = HttpStatusCode.class.getSimpleName();

    public static final int OK = 200;
    public static final int CREATED = 201;
    public static final int ACCEPTED = 202;
    public static final int NO_CONTENT = 204;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int UNPROCESSABLE_ENTITY = 422;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int NOT_IMPLEMENTED = 501;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;

    /**
     * The ranges are half-open: isSuccess accepts 200 to 299, isClientError 400 to 499 and
     * isServerError 500 to 599. A 3xx code matches none of them, so HttpResponse treats it as
     * non-success when reading bodies.
     */
    public static boolean isSuccess(int httpStatus) {
        if ((OK <= httpStatus) && (httpStatus < (OK + 100))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isClientError(int httpStatus) {
        if ((BAD_REQUEST <= httpStatus) && (httpStatus < (BAD_REQUEST + 100))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isServerError(int httpStatus) {
        if ((INTERNAL_SERVER_ERROR <= httpStatus) && (httpStatus < (INTERNAL_SERVER_ERROR + 100))) {
            return true;
        } else {
            return false;
        }
    }
}
