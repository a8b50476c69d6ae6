/*
 * Fetches EPG lineups for three views (terrestrial by area, BS, and favourite networks) and turns
 * each raw EpgApiGetResponse into the matching lineup response. Each public request method copies
 * the date into an EpgApiGetRequest, adds an area code or network IDs obtained from the area data
 * manager, the lineup DB or the my-network data manager, registers the request pair, and starts
 * the call through the inherited get. When the reply arrives, LineupResponseConverter chooses the
 * response type from the original request's class, reads reservation IDs and markers from their
 * databases, and loads the network list from the lineup DB. Both cache hooks are no-ops.
 */
package jp.co.calsazo.tver.basis.data.api.v4.lineup;

import android.content.Context;

import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.data.area.AreaDataManager;
import jp.co.calsazo.tver.basis.data.area.MyAreaDataGetRequest;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataManager;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkIdDataGetRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Network;
import jp.co.calsazo.tver.basis.sqlite.lineup.LineupDbManager;
import jp.co.calsazo.tver.basis.sqlite.master.MasterDbManager;
import jp.co.calsazo.tver.basis.sqlite.on_air_alert.OnAirAlertDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.epg.EpgApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.epg.EpgApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.epg.EpgApiManager;

import org.json.JSONException;

/**
 * ラインアップ取得データマネージャー
 */
public class V4LineupDataManager extends ApiDataManager {
    // タグ
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = V4LineupDataManager.class.getSimpleName();

    // ラインアップDBマネージャー
    private LineupDbManager lineupDbManager;
    // 予約DBマネージャー
    private OnAirAlertDbManager onAirAlertDbManager;
    // マスタDBマネージャー
    private MasterDbManager masterDbManager;

    // 地域データマネージャー
    private AreaDataManager areaDataManger;
    // MyNetworkデータマネージャー
    private MyNetworkDataManager myNetworkDataManager;

    /**
     * コンストラクタ
     * @param context android.content.Context
     */
    public V4LineupDataManager(Context context) {
        // Construction needs a non-null context: with null, the API manager and every DB and data
        // manager stay null, and the request and conversion methods cannot work.
        super(false);
        if (context != null) {
            this.applicationContext = context;
            // APIマネージャーを生成
            super.apiManager = new EpgApiManager(context);
            lineupDbManager = new LineupDbManager(context);
            onAirAlertDbManager = new OnAirAlertDbManager(context);
            masterDbManager = new MasterDbManager(context);
            areaDataManger = new AreaDataManager(context);
            myNetworkDataManager = new MyNetworkDataManager(context);
        }
    }

    /**
     * 選択中のエリアコードを取得
     * @return 選択中のエリアコード
     */
    private String getMyAreaCode() {
        // ひとまず地域データマネージャーを使う
        MyAreaDataGetRequest request = new MyAreaDataGetRequest();
        // Chains through the area response with no null checks, so a selected area object must
        // exist; the result can still be null when that area has no code, which the terrestrial
        // request checks.
        return areaDataManger.request(request).getMyArea().getAreaCode();
    }

    /**
     * BSのエリアコードを取得
     * @return BSのエリアコード
     */
    private String getBsAreaCode() {
        // ひとまずラインナップDBマネージャーを使う
        return lineupDbManager.getBSArea().getAreaCode();
    }

    /**
     * お気に入りネットワークIDリスト取得
     * @return お気に入りネットワークIDリスト
     */
    private List<String> getMyNetworkIdList() {
        // ひとまずMyNetwork（＝お気に入り）データマネージャーを使う
        MyNetworkIdDataGetRequest request = new MyNetworkIdDataGetRequest();
        // These IDs become the network filter of the favourite lineup request.
        return myNetworkDataManager.request(request).getMyNetworkIdList();
    }

    /**
     * EPG APIリクエスト
     * @param request リクエスト
     * @return 通信開始結果
     */
    private boolean apiRequest(EpgApiGetRequest request) {
        // Returns whether the call was started, not whether data came back; the lineup result
        // arrives later through the converter.
        return get(request, true);
    }

    /**
     * ラインアップ地上波取得リクエスト
     * @param request リクエスト
     * @return 通信開始結果
     */
    public boolean request(V4DttvLineupDataGetRequest request) {
        // An area code set on the request takes priority; otherwise the selected area is looked
        // up, and if there is none the method returns false before pairing or sending anything.
        EpgApiGetRequest apiRequest = new EpgApiGetRequest();
        apiRequest.setDate(request.getDate());
        // エリアコードの指定があれば指定のエリアコードを使用する
        if (request.getAreaCode() != null) {
            apiRequest.setAreaCode(request.getAreaCode());
        } else {
            // DataManagerの機能でパラメータを持っていてAPIに指定する場合はリクエストにそのパラメータも含めておく
            String myAreaCode = getMyAreaCode();
            if (myAreaCode == null) {
                // 選択中のエリアコードがない場合はエラーとする
                return false;
            }
            apiRequest.setAreaCode(myAreaCode);
        }
        // リクエストから変換後のレスポンスを取得できるように設定しておく
        addRequestPair(apiRequest, request);
        // Pairing is done before sending so that the converter later receives this data request
        // alongside the API response and can pick the terrestrial branch.
        return apiRequest(apiRequest);
    }

    /**
     * ラインアップBS取得リクエスト
     * @param request リクエスト
     * @return 通信開始結果
     */
    public boolean request(V4BSLineupDataGetRequest request) {
        // The BS area code always comes from the lineup DB; unlike the terrestrial request there
        // is no per-request override and no null check before sending.
        EpgApiGetRequest apiRequest = new EpgApiGetRequest();
        apiRequest.setDate(request.getDate());
        // DataManagerの機能でパラメータを持っていてAPIに指定する場合はリクエストにそのパラメータも含めておく
        apiRequest.setAreaCode(getBsAreaCode());
        // リクエストから変換後のレスポンスを取得できるように設定しておく
        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest);
    }

    /**
     * ラインアップMy取得リクエスト
     * @param request リクエスト
     * @return 通信開始結果
     */
    public boolean request(V4MyLineupDataGetRequest request) {
        // Filters by network IDs rather than by area, using the favourites at the time of the
        // call; the list is passed on without checking whether it is empty.
        EpgApiGetRequest apiRequest = new EpgApiGetRequest();
        apiRequest.setDate(request.getDate());
        // DataManagerの機能でパラメータを持っていてAPIに指定する場合はリクエストにそのパラメータも含めておく
        apiRequest.setNetworkId(getMyNetworkIdList());
        // リクエストから変換後のレスポンスを取得できるように設定しておく
        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest);
    }

    /**
     * キャッシュ使用時のキャッシュ取得
     * @param apiRequest APIリクエスト
     * @return キャッシュの有無
     */
    @Override
    protected boolean getByCache(ApiRequest apiRequest) {
        // キャッシュ対応しない
        return false;
    }

    /**
     * キャッシュ使用時のAPIレスポンスのキャッシュ保存
     * @param apiRequest APIリクエスト
     * @param apiResponse APIレスポンス
     */
    @Override
    protected void cacheApiResponse(ApiRequest apiRequest, ApiResponse apiResponse) {
        // キャッシュ対応しない
    }

    /**
     * 変換マネージャー生成
     * @return 変換マネージャー
     */
    @Override
    protected ResponseConverter createConverterInstance() {
        // Conversion into lineup responses is done by LineupResponseConverter below, which is why
        // createDataResponse in this class only returns null.
        return new LineupResponseConverter();
    }

    @Override
    protected DataResponse createDataResponse(DataRequest request, ApiResponse response) {
        // 使用しない
        return null;
    }

    /**
     * ラインアップ用レスポンス変換マネージャー
     */
    private class LineupResponseConverter extends ResponseConverter {

        /**
         * リクエストと対になるDataResponseを生成して返す
         * @param request DataRequest
         * @param body 未変換のレスポンス
         * @return DataResponse
         */
        @Override
        protected DataResponse createDataResponse(DataRequest request, DataResponse body) {
            // Anything other than an EPG response yields null, as does a request of a class not
            // handled below.
            if (!(body instanceof EpgApiGetResponse)) {
                // サポートされていないクラスのインスタンスはnullとする
                return null;
            }

            // Reservation IDs and the marker map are then loaded on every conversion, including
            // HTTP failures where they go unused.
            EpgApiGetResponse response = (EpgApiGetResponse) body;

            // 予約している番組ID一覧を取得（全部）
            List<String> onAirAlertProgramIdList = onAirAlertDbManager.getOnAirAlertProgramIdList();
            // マーカー一覧を取得
            Map<String, Integer> markerMap = masterDbManager.getMarkerMap();

            // レスポンスのタイプを取得
            if (request instanceof V4DttvLineupDataGetRequest) {
                // On HTTP failure no DB lookup is done and an error response carrying the status
                // and error is returned, so the caller gets the terrestrial response type for
                // success and failure alike.
                if (!response.isHttpSuccess()) {
                    return new V4DttvLineupDataGetResponse(
                            response.getHttpStatus(),
                            response.getError()
                    );
                }

                // getAreaCode() returns only what the caller set. When it is null, request() used the
                // selected area for the API call, so the selected area is used here as well.
                V4DttvLineupDataGetRequest lineupDataGetRequest = (V4DttvLineupDataGetRequest) request;
                // Programs whose network is not in this area's network list are dropped when the
                // response groups them.
                String areaCode = lineupDataGetRequest.getAreaCode() != null
                        ? lineupDataGetRequest.getAreaCode() : getMyAreaCode();
                // DBからラインアップデータを取得
                List<Network> networks = lineupDbManager.getDttvNetworks(areaCode);

                // A JSONException while building the lineup is logged and turned into a null
                // result, the same outcome as an unsupported request.
                try {
                    return new V4DttvLineupDataGetResponse(
                            networks,
                            response.getPrograms(),
                            onAirAlertProgramIdList,
                            markerMap
                    );
                } catch (JSONException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                    return null;
                }
            } else if (request instanceof V4BSLineupDataGetRequest) {
                // Same flow as the terrestrial branch, but the networks come from getBSNetworks
                // with no area argument.
                if (!response.isHttpSuccess()) {
                    return new V4BSLineupDataGetResponse(
                            response.getHttpStatus(),
                            response.getError()
                    );
                }

                // DBからラインアップデータを取得
                List<Network> networks = lineupDbManager.getBSNetworks();

                try {
                    return new V4BSLineupDataGetResponse(
                            networks,
                            response.getPrograms(),
                            onAirAlertProgramIdList,
                            markerMap
                    );
                } catch (JSONException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                    return null;
                }
            } else if (request instanceof V4MyLineupDataGetRequest) {
                // The favourite branch loads its networks from getMyNetworks in the lineup DB, not
                // from the ID list that was sent with the request.
                if (!response.isHttpSuccess()) {
                    return new V4MyLineupDataGetResponse(
                            response.getHttpStatus(),
                            response.getError()
                    );
                }

                // DBからラインアップデータを取得
                List<Network> networks = lineupDbManager.getMyNetworks();

                try {
                    return new V4MyLineupDataGetResponse(
                            networks,
                            response.getPrograms(),
                            onAirAlertProgramIdList,
                            markerMap
                    );
                } catch (JSONException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                    return null;
                }
            } else {
                // A request of any other class gets null even when the EPG call itself succeeded.
                return null;
            }
        }
    }

}
