/*
 * Builds the request for the "videos/latest" endpoint. It appends the query parameters through
 * CdnUtility to form the URL that it passes to ApiRequest.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 *   動画一覧取得API のリクエストクラス
 */
public class VideoLatestApiGetRequest extends ApiRequest {

    // ログ用
    private static final String  TAG = VideoLatestApiGetRequest.class.getSimpleName();

    /**
     *  動画一覧取得API のリクエストクラス (コンストラクタ)
     * @param params クエリパラメータ
     */
    public VideoLatestApiGetRequest( HashMap< String, String > params ) {
        // super
        super( CdnUtility.getOlympicDomainUrl( "videos/latest" + CdnUtility.getOlympicParam( params ) ),
                1, true );

    }

    /**
     * The empty body ignores any token handed to this request.
     */
    @Override
    public void setToken(String token) {

    }
}
