/*
 * Data-layer result of the LP API. It extends the general detail response, not the program detail
 * one, and adds only the program to redirect to. Callers should check for an error result before
 * reading the redirect, because an error result has none.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.lp;

import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.lp.LPApiGetResponse;

public class LPDataGetResponse extends DetailDataGetResponse {

    private static final String TAG = LPDataGetResponse.class.getSimpleName();

    /** リダイレクトKey */
    private Program redirect;

    /**
     * コンストラクタ
     *
     * @param response LPAPIレスポンス
     */
    public LPDataGetResponse(LPApiGetResponse response) {
        super(response);
        // The redirect program is read after the superclass has taken its fields from the same
        // response.
        redirect = response.getRedirect();
    }

    /**
     * コンストラクタ
     *
     * @param httpStatus HTTPステータス
     * @param error エラー
     */
    public LPDataGetResponse(int httpStatus, DataError error) {
        // An error result never sets the redirect, so getRedirect returns null.
        super(httpStatus, error);
    }

    /**
     * リダイレクト先のプログラム情報を取得する。
     *
     * @return プログラム情報
     */
    public Program getRedirect() {
        return redirect;
    }
}
