package jp.co.calsazo.tver.basis.base;

import jp.co.calsazo.tver.basis.http.HttpStatusCode;

/**
 * Status codes of a data response. A data response carries the http status of the api response
 * it was made from, or a status its manager set (404 for missing or unreadable cached data).
 */
public class DataStatusCode {

    public static boolean isSuccess(int status) {
        return HttpStatusCode.isSuccess(status);
    }

    public static boolean isError(int status) {
        return HttpStatusCode.isClientError(status) || HttpStatusCode.isServerError(status);
    }
}
