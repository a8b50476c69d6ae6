/*
 * Package-private HTTP request for the notice JSON URL; NoticeDataManager uses each instance as
 * the key that pairs network work with the caller's request.
 */
package jp.co.calsazo.tver.basis.data.notice;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.http.HttpRequest;

class NoticeJsonGetRequest extends HttpRequest {
    private static final String TAG = NoticeJsonGetRequest.class.getSimpleName();

    public NoticeJsonGetRequest() {
        super(ServerInfo.TVER_NOTICE_JSON_URL, 1);
    }
}
