/*
 * Fetches the settings JSON through the inherited get flow and keeps its raw text in
 * CacheDbManager. request builds a SettingsApiGetRequest and pairs it with the caller's data
 * request before calling get. SettingsDataResponseConverter later turns the paired API response
 * into a SettingsDataGetResponse. After a fetch, cacheApiResponse stores the body text. getByCache
 * and requestByCache rebuild a response from that text by wrapping it in a 200 HttpResponse with
 * dummy headers.
 */
package jp.co.calsazo.tver.basis.data.api.v4.settings;

import android.content.Context;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpHeader;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.sqlite.cache.CacheDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.settings.SettingsApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.settings.SettingsApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.settings.SettingsApiManager;

import org.json.JSONException;

public class SettingsDataManager extends ApiDataManager {

	private static final String TAG = SettingsDataManager.class.getSimpleName();

	private CacheDbManager cacheDbManager;

	/**
	 * With a null context the API manager and the cache manager are never created, so the request
	 * and cache methods need a non-null context.
	 */
	public SettingsDataManager(Context con) {
		super(true);
		if (con != null) {
			applicationContext = con;
			apiManager = new SettingsApiManager(con);
			cacheDbManager = new CacheDbManager(con);
		}
	}

	private boolean apiRequest(SettingsApiGetRequest request, boolean cancelCurrentRequest) {
		return get(request, cancelCurrentRequest);
	}

	/**
	 * The pairing lets the converter receive this data request together with the API response it
	 * produced.
	 */
	public boolean request(SettingsDataGetRequest request, boolean cancelCurrentRequest) {
		SettingsApiGetRequest apiRequest = new SettingsApiGetRequest();
		addRequestPair(apiRequest, request);
		return apiRequest(apiRequest, cancelCurrentRequest);
	}

	/**
	 * Same as the two-argument form with cancelCurrentRequest set to false.
	 */
	public boolean request(SettingsDataGetRequest request) {
		return request(request, false);
	}

	/**
	 * Reads the cache synchronously and returns a result immediately. A missing entry and
	 * unparsable text both yield status 404, with the messages "Cached data not exists." and
	 * "Parse error." respectively.
	 */
	public SettingsDataGetResponse requestByCache(SettingsDataGetRequest request) {
		SettingsDataGetResponse ret;
		String content = cacheDbManager.getSettingsApiCache();
		if (content == null) {
			ret = new SettingsDataGetResponse(404, new DataError("Cached data not exists."));
		} else {
			try {
				// Wrapping the stored text as a 200 response lets the same parsing constructor
				// used for network responses parse it, and that constructor throws JSONException
				// on bad text.
				SettingsApiGetResponse apiResponse = new SettingsApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), content));
				ret = new SettingsDataGetResponse(apiResponse);
			} catch (JSONException e) {
				ret = new SettingsDataGetResponse(404, new DataError("Parse error."));
			}
		}
		return ret;
	}

	@Override
	protected DataResponse createDataResponse(DataRequest dataRequest, ApiResponse apiResponse) {
		// Returns no response here; the typed conversion for this manager is done in
		// SettingsDataResponseConverter.
		return null;
	}

	@Override
	protected ResponseConverter createConverterInstance() {
		return new SettingsDataResponseConverter();
	}

	@Override
	protected void cacheApiResponse(ApiRequest request, ApiResponse response) {
		if (response instanceof SettingsApiGetResponse) {
			SettingsApiGetResponse r = (SettingsApiGetResponse) response;
			// Only settings responses are stored, and only their raw text body, so later reads
			// must parse them again.
			cacheDbManager.updateSettingsApiCache(r.getTextBody(), getCacheAvailableUntil(5,2));
		}
	}

	@Override
	protected boolean getByCache(ApiRequest request) {
		// Returning true means the cached response was already handed to onRequestFinishByCache.
		// Other request types, a missing entry or a parse failure all return false.
		if (request instanceof SettingsApiGetRequest) {
			String content = cacheDbManager.getSettingsApiCache();
			if (content == null) {
				return false;
			}
			try {
				SettingsApiGetResponse apiResponse = new SettingsApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), content));
				onRequestFinishByCache(request, apiResponse);
				return true;
			} catch (JSONException e) {
				// A parse failure is logged and then falls through to return false.
				DebugLog.e(TAG, e.getMessage(), e);
			}
		}
		return false;
	}

	/**
	 * Turns a paired settings request and API response into a SettingsDataGetResponse, and returns
	 * null for any other pairing.
	 */
	private class SettingsDataResponseConverter extends ResponseConverter {
		@Override
		protected DataResponse createDataResponse(DataRequest dataRequest, DataResponse apiResponse) {
			if (dataRequest instanceof SettingsDataGetRequest && apiResponse instanceof SettingsApiGetResponse) {
				SettingsApiGetResponse r = (SettingsApiGetResponse) apiResponse;
				// On HTTP failure, the data response keeps the API status and error but has no
				// lists.
				if (r.isHttpSuccess()) {
					return new SettingsDataGetResponse(r);
				} else {
					return new SettingsDataGetResponse(r.getStatus(), r.getError());
				}
			} else {
				return null;
			}
		}
	}
}
