/*
 * Fetches the remote configuration through a shared one-slot scheduler, stores it, and decides
 * when it has gone stale. sendRequest hands a request to the scheduler with this manager as
 * listener, and the scheduler later calls onRequestFinish or onRequestError. On finish, the inner
 * converter builds a TverConfigResponse, saves the parsed config and the fetch time to local
 * storage, and then overwrites several static endpoint fields in ServerInfo from it.
 * tverConfigExpired reads the saved fetch time back and compares it with the current clock.
 */
package jp.co.calsazo.tver.basis.data.tver_config;

import android.content.Context;

import java.io.IOException;
import java.util.Date;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpRequestExecutor;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.TverConfig;

import org.xmlpull.v1.XmlPullParserException;

/**
 *  TVer設定情報の取得と保存を管理する。
 */
public class TverConfigDataManager extends DataManager implements HttpRequestExecutor.HttpRequestExecutorListener {

	private static final String TAG = TverConfigDataManager.class.getSimpleName();

	// tver設定情報有効期限
	private static final int TVER_CONFIG_EXPIRE_TIME = 172800000; // 48時間（ミリ秒)

	/**
	 * The scheduler is one process-wide instance with a pool of one, so every manager shares it
	 * and at most one config request runs at a time.
	 */
	private TverConfigRequestScheduler scheduler;

	public TverConfigDataManager(Context context) {
		super();
		this.applicationContext = context;
		scheduler = TverConfigRequestScheduler.getInstance();
	}

	/**
	 * スケジューラーでリクエストを実行する。
	 *
	 * @param request
	 * @return true: リクエスト有り, false: リクエスト異常
	 */
	public boolean sendRequest(TverConfigRequest request) {
        // A null request is rejected without reaching the scheduler. Otherwise the outcome arrives
        // through onRequestFinish or onRequestError, not through this return value.
        if (request == null) return false;

		scheduler.executeRequest(request, this);
        return true;
	}

	/**
	 * 設定ファイルが有効期限切れ化判定
	 * @return true:期限切れ 強制取得 false:有効期限内
	 */
	public boolean tverConfigExpired() {
		long currentLong = new Date().getTime();

		// 前回更新日時を取得
		long tverConfigLastUpdatedTime = SettingLocalStorageManager.getInstance(applicationContext).getTverConfigLastUpdatedTime();

		// 現在時間と最終取得時間より有効期限を判定
		long calcTime = (tverConfigLastUpdatedTime + TVER_CONFIG_EXPIRE_TIME) - currentLong;
		return (calcTime < 0);
	}

	//　ここでダウンロードしたデータを処理しデータに格納する
	@Override
	public void onRequestFinish(HttpRequest request, HttpResponse response) {
		// This listener only handles config requests, so results for any other request type are
		// dropped here.
		if (!(request instanceof TverConfigRequest)) {
			return;
		}

		if (response == null) {
			onRequestError(request);
		}

		// Parsing, saving and the endpoint overwrites all happen in the inner converter's
		// createDataResponse.
		TverConfigRequest tverConfigRequest = (TverConfigRequest)request;
		new TverConfigResponseConverter().convertResponse(this, tverConfigRequest, response);
	}

	@Override
	public void onRequestError(HttpRequest request) {
		if (!(request instanceof TverConfigRequest)) {
			return;
		}

		TverConfigRequest tverConfigRequest = (TverConfigRequest)request;
		// The request is cast back to its config type so that the DataManager error notification
		// receives the concrete request.
		notifyRequestError(tverConfigRequest);
	}


	@Override
	public void cancelRequests() {
	}

    /**
     * Non-static inner class, so it can reach the enclosing manager's applicationContext for local
     * storage.
     */
    private class TverConfigResponseConverter extends ResponseConverter {

		/**
		 * お知らせデータ取得先URLを上書き
		 *
		 * @param tverConfig
		 */
		private void overwriteNoticeJsonURL(TverConfig tverConfig) {
			// The URL is replaced only by a non-null, non-empty value; a config without one keeps
			// the current URL.
			if (tverConfig.getInfoJson() != null && !tverConfig.getInfoJson().isEmpty()) {
				ServerInfo.TVER_NOTICE_JSON_URL = tverConfig.getInfoJson();
			}
		}

		/**
		 * スプラッシュデータ取得先URLを上書き
		 *
		 * @param tverConfig
		 */
		private void overwriteAdvertiseJsonURL(TverConfig tverConfig) {
			if (tverConfig.getSplashJson() != null && !tverConfig.getSplashJson().isEmpty()) {
				ServerInfo.TVER_ADVERTISE_JSON_URL = tverConfig.getSplashJson();
			}
		}

		/**
		 * APIサーバーのドメインを上書き
		 *
		 * @param tverConfig
		 */
		private void overwriteApiServerDomain(TverConfig tverConfig) {
			// There is no null or empty check here, unlike the notice and splash URLs, so whatever
			// the config holds replaces the current domain.
			ServerInfo.TVER_API_SERVER_DOMAIN = tverConfig.getDomainProduction();
		}

		/**
		 * TverシーンシェアのドメインURLを上書き
		 *
		 * @param tverConfig
		 */
		private void overwriteTverSceneShareDomain(TverConfig tverConfig) {
			ServerInfo.TVER_SCENE_SHARE_DOMAIN = tverConfig.getShareProduction();
		}

		/**
		 * ごりん東京オリンピックAPIサーバードメインを上書き
		 *
		 * @param tverConfig
		 */
		private void overwriteApiServerGorinTokyo(TverConfig tverConfig) {
			// When the nested block is absent, OLYMPIC_API_SERVER_DOMAIN keeps its current value.
			if (tverConfig.getTokyo2020() != null) {
				ServerInfo.OLYMPIC_API_SERVER_DOMAIN = tverConfig.getTokyo2020().getApiEndpoint();
			}
		}

        /**
         * リクエスト内容に応じたレスポンスを作成します。
         * リクエストの種類が一致しない場合にはnullを返却する。
         *
         * @param dataRequest
         * @param dataResponse
         * @return DataResponse
         */
        @Override
        protected DataResponse createDataResponse(DataRequest dataRequest, DataResponse dataResponse) {
            TverConfigResponse tverConfigResponse = null;

            // Only a config request paired with an HTTP response is converted; any other
            // combination returns null.
            if ( dataRequest instanceof TverConfigRequest && dataResponse instanceof HttpResponse ) {
                try {
                    // An IO or XML pull failure is logged and leaves the result null, which skips
                    // storage and all overwrites.
                    tverConfigResponse = new TverConfigResponse((HttpResponse) dataResponse);
                } catch (IOException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                } catch (XmlPullParserException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                }

                if ( tverConfigResponse != null ) {
					// tver設定をローカル保存する処理
					if ( !TverConfigLocalStorageManager.getInstance(TverConfigDataManager.this.applicationContext).saveTverConfig( tverConfigResponse.getTverConfig() )) return null;

					// TVER 設定取得最終取得時間を保存
					SettingLocalStorageManager.getInstance(TverConfigDataManager.this.applicationContext).saveTverConfigLastUpdatedTime(new Date().getTime());

					// お知らせデータ取得元URLの上書き処理 設定ファイルから取得したURLを強制設定する
					overwriteNoticeJsonURL(tverConfigResponse.getTverConfig());
					// スプラッシュデータ取得元URLの上書き処理 設定ファイルから取得したURLを強制設定する
					overwriteAdvertiseJsonURL(tverConfigResponse.getTverConfig());
					// ApiサーバードメインURLの上書き処理 設定ファイルから取得したURLを強制設定する
					overwriteApiServerDomain(tverConfigResponse.getTverConfig());
					// Tverシーンシェアドメインの上書き処理設定ファイルから取得したURLを強制設定する
					overwriteTverSceneShareDomain(tverConfigResponse.getTverConfig());

					// ごりんAPIサーバードメインの上書き処理設定ファイルから取得したURLを強制設定する
					overwriteApiServerGorinTokyo(tverConfigResponse.getTverConfig());

                }
            }

            return tverConfigResponse;
        }

    }
}
