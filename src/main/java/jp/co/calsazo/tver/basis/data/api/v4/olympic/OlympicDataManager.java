/*
 * Connects the app's Olympic screens to the Olympic API endpoints, with a local cache in between.
 * Each public request overload turns a typed data request into its matching API request, sets
 * Olympic authentication on it, records the API-to-data pairing and hands it to the inherited
 * getOlympic dispatch. When an answer comes back, createDataResponse uses the paired data
 * request's type to build a typed DataResponse, either from the parsed API response or from its
 * status and error. cacheApiResponse stores response bodies as raw JSON text, and getByCache can
 * later rebuild a response from that text as if it had arrived over HTTP.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import android.content.Context;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpHeader;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.olympic_api.HighLightsContentApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.HighLightsContentApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.LiveDetailApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.LiveDetailApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.LiveGorinSearchApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.LiveGorinSearchApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.LiveSearchApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.LiveSearchApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.OlympicDetailApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.OlympicDetailApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.SpecialApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.SpecialApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.TVER1ApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.TVER1ApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.TVER2ApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.TVER2ApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.TVER3ApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.TVER3ApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.TVER4ApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.TVER4ApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.TVER5ApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.TVER5ApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.TVER6ApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.TVER6ApiGetResponse;
import jp.co.calsazo.tver.basis.olympic_api.TVERApiManager;
import jp.co.calsazo.tver.basis.olympic_api.VideoLatestApiGetRequest;
import jp.co.calsazo.tver.basis.olympic_api.VideoLatestApiGetResponse;
import jp.co.calsazo.tver.basis.sqlite.cache.CacheDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

/**
 * オリンピック用データマネージャークラス
 *
 */
public class OlympicDataManager extends ApiDataManager {

    /**
     * Log tag for the JSON parse failures caught in getByCache.
     */
    private static final String TAG = OlympicDataManager.class.getSimpleName();

    /**
     * Holds the stored JSON text for each endpoint. cacheApiResponse writes to it and getByCache
     * reads from it. It stays null when the constructor receives a null context.
     */
    private CacheDbManager cacheDbManager;

    /**
     * The context must be non-null for this manager to work. With null, applicationContext,
     * apiManager and cacheDbManager are all left unassigned, and both cache methods use
     * cacheDbManager without a null check.
     */
    public OlympicDataManager(Context context) {
        super(true);
        if (context != null) {
            applicationContext = context;
            apiManager = new TVERApiManager(context);
            cacheDbManager = new CacheDbManager(context);
        }
    }

    /**
     * Writes a response's raw text body into the cache entry for its endpoint, with the value of
     * getCacheAvailableUntil(12, 5) as its limit. Every branch passes the same arguments, so all
     * entries written here follow one lifetime rule. Response types with no branch here, such as
     * LiveSearchApiGetResponse, LiveGorinSearchApiGetResponse and HighLightsContentApiGetResponse,
     * are not written, and the request argument is never read.
     */
    @Override
    protected void cacheApiResponse(ApiRequest request, ApiResponse response) {
        // The text body is stored instead of parsed objects, so getByCache can pass it back
        // through the same response constructors that parse network replies.
        if (response instanceof TVER1ApiGetResponse) {
            TVER1ApiGetResponse getResponse = (TVER1ApiGetResponse) response;
            cacheDbManager.updateTVER1ApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof TVER2ApiGetResponse) {
            TVER2ApiGetResponse getResponse = (TVER2ApiGetResponse) response;
            cacheDbManager.updateTVER2ApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof TVER3ApiGetResponse) {
            TVER3ApiGetResponse getResponse = (TVER3ApiGetResponse) response;
            cacheDbManager.updateTVER3ApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof TVER4ApiGetResponse) {
            TVER4ApiGetResponse getResponse = (TVER4ApiGetResponse) response;
            cacheDbManager.updateTVER4ApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof TVER5ApiGetResponse) {
            TVER5ApiGetResponse getResponse = (TVER5ApiGetResponse) response;
            cacheDbManager.updateTVER5ApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof TVER6ApiGetResponse) {
            TVER6ApiGetResponse getResponse = (TVER6ApiGetResponse) response;
            cacheDbManager.updateTVER6ApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof OlympicDetailApiGetResponse) {
            OlympicDetailApiGetResponse getResponse = (OlympicDetailApiGetResponse) response;
            cacheDbManager.updateOlympicDetailApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof VideoLatestApiGetResponse) {
            VideoLatestApiGetResponse getResponse = (VideoLatestApiGetResponse) response;
            cacheDbManager.updateVideoLatestApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof LiveDetailApiGetResponse) {
            LiveDetailApiGetResponse getResponse = (LiveDetailApiGetResponse) response;
            cacheDbManager.updateLiveDetailApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
        else if (response instanceof SpecialApiGetResponse) {
            SpecialApiGetResponse getResponse = (SpecialApiGetResponse) response;
            cacheDbManager.updateSpecialApiCache(getResponse.getTextBody(), getCacheAvailableUntil(12, 5));
        }
    }

    /**
     * Tries to answer a request from the cache. It returns true only after a response has been
     * delivered through onRequestFinishByCache. It returns false when nothing was delivered: the
     * request type has no branch, the stored text is null, or parsing threw JSONException. Each
     * branch returns, so at most one response is delivered per call.
     */
    @Override
    protected boolean getByCache(ApiRequest request) {
        // The response constructors parse the JSON text, so a corrupt cache entry shows up here as
        // JSONException instead of reaching the caller.
        try {
            if (request instanceof TVER1ApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicTver1ApiCache();
                // Null means there is no usable entry for this endpoint. Returning false reports a
                // miss without delivering anything.
                if (jsonStr == null) return false;

                // The cached text is wrapped in a synthetic HttpResponse with status 200 and
                // placeholder headers, so the response class receives it in the same form as a
                // successful network reply.
                TVER1ApiGetResponse response = new TVER1ApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                // The original request object is passed along, so the cached result is tied to the
                // same request that asked for it.
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof TVER2ApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicTver2ApiCache();
                if (jsonStr == null) return false;

                TVER2ApiGetResponse response = new TVER2ApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof TVER3ApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicTver3ApiCache();
                if (jsonStr == null) return false;

                TVER3ApiGetResponse response = new TVER3ApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof TVER4ApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicTver4ApiCache();
                if (jsonStr == null) return false;

                TVER4ApiGetResponse response = new TVER4ApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof TVER5ApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicTver5ApiCache();
                if (jsonStr == null) return false;

                TVER5ApiGetResponse response = new TVER5ApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof TVER6ApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicTver6ApiCache();
                if (jsonStr == null) return false;

                TVER6ApiGetResponse response = new TVER6ApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof OlympicDetailApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicDetailApiCache();
                if (jsonStr == null) return false;

                OlympicDetailApiGetResponse response = new OlympicDetailApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof VideoLatestApiGetRequest) {
                String jsonStr = cacheDbManager.getVideoLatestApiCache();
                if (jsonStr == null) return false;

                VideoLatestApiGetResponse response = new VideoLatestApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof LiveSearchApiGetRequest) {
                String jsonStr = cacheDbManager.getVideoLiveApiCache();
                if (jsonStr == null) return false;

                LiveSearchApiGetResponse response = new LiveSearchApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof LiveGorinSearchApiGetRequest) {
                String jsonStr = cacheDbManager.getVideoLiveGorinApiCache();
                if (jsonStr == null) return false;

                LiveGorinSearchApiGetResponse response = new LiveGorinSearchApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
            else if (request instanceof SpecialApiGetRequest) {
                String jsonStr = cacheDbManager.getOlympicSpecialApiCache();
                if (jsonStr == null) return false;

                SpecialApiGetResponse response = new SpecialApiGetResponse(new HttpResponse(200, HttpHeader.getDummyHeaders(), jsonStr));
                onRequestFinishByCache(request, response);
                return true;
            }
        }
        catch (JSONException e) {
            DebugLog.d(TAG, e.getMessage(), e);
        }
        return false;
    }

    /**
     * Builds the typed result for a finished API call, chosen by the data request's type rather
     * than the API response's. On success the API response is downcast to the type that the
     * matching request overload created, so the pairing recorded by addRequestPair must hold. For
     * example, a VideoLatestDataGetRequest paired with any response other than
     * VideoLatestApiGetResponse would throw ClassCastException at the cast. On failure only the
     * HTTP status and error are kept.
     */
    @Override
    protected DataResponse createDataResponse(DataRequest request, ApiResponse apiResponse) {
        if (request instanceof TVER1DataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new TVER1DataGetResponse((TVER1ApiGetResponse) apiResponse)
                    : new TVER1DataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof TVER2DataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new TVER2DataGetResponse((TVER2ApiGetResponse) apiResponse)
                    : new TVER2DataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof TVER3DataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new TVER3DataGetResponse((TVER3ApiGetResponse) apiResponse)
                    : new TVER3DataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof TVER4DataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new TVER4DataGetResponse((TVER4ApiGetResponse) apiResponse)
                    : new TVER4DataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof TVER5DataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new TVER5DataGetResponse((TVER5ApiGetResponse) apiResponse)
                    : new TVER5DataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof TVER6DataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new TVER6DataGetResponse((TVER6ApiGetResponse) apiResponse)
                    : new TVER6DataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof OlympicDetailDataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new OlympicDetailDataGetResponse((OlympicDetailApiGetResponse) apiResponse)
                    : new OlympicDetailDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof VideoLatestDataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new VideoLatestDataGetResponse((VideoLatestApiGetResponse) apiResponse)
                    : new VideoLatestDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof VideoLatestGorinDataGetRequest) {
            // Gorin requests reuse VideoLatestApiGetResponse because their overload sends a plain
            // VideoLatestApiGetRequest. Only the data-side wrapper class differs.
            return apiResponse.isHttpSuccess()
                    ? new VideoLatestGorinDataGetResponse((VideoLatestApiGetResponse) apiResponse)
                    : new VideoLatestGorinDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof LiveSearchDataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new LiveSearchDataGetResponse((LiveSearchApiGetResponse) apiResponse)
                    : new LiveSearchDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof LiveGorinSearchDataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new LiveGorinSearchDataGetResponse((LiveGorinSearchApiGetResponse) apiResponse)
                    : new LiveGorinSearchDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof LiveDetailDataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new LiveDetailDataGetResponse((LiveDetailApiGetResponse) apiResponse)
                    : new LiveDetailDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof HighLightsContentDataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new HighLightsContentDataGetResponse((HighLightsContentApiGetResponse) apiResponse)
                    : new HighLightsContentDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        else if (request instanceof SpecialDataGetRequest) {
            return apiResponse.isHttpSuccess()
                    ? new SpecialDataGetResponse((SpecialApiGetResponse) apiResponse)
                    : new SpecialDataGetResponse(apiResponse.getHttpStatus(), apiResponse.getError());
        }
        // Any DataRequest subtype not matched above gets null.
        return null;
    }

    /**
     * No converter is supplied, because this manager builds its DataResponse objects directly in
     * createDataResponse.
     */
    @Override
    protected ResponseConverter createConverterInstance() {
        return null;
    }

    /**
     * Single path used by every public overload. It forwards the force flag unchanged to the
     * inherited getOlympic and returns its boolean result as is.
     */
    private boolean apiRequest(ApiRequest request, boolean isForceRequest) {
        return getOlympic(request, isForceRequest);
    }

    /**
     * The caller's parameters map is modified in place. "lives_status" is set to "1", replacing
     * any value already under that key, and the same map then goes into the API request. The map
     * must therefore be non-null, or the put throws NullPointerException.
     */
    public boolean request(TVER1DataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        parameters.put("lives_status","1");
        TVER1ApiGetRequest apiRequest = new TVER1ApiGetRequest(parameters);
        // Every overload takes the same three steps in this order: set Olympic authentication,
        // record the pair, dispatch.
        apiRequest.setOlympicAuthent();

        // Pairs the API request with the caller's data request. createDataResponse later relies on
        // this data request's type to pick the response class and the downcast. The pair is
        // recorded before dispatch so it is already in place whenever the answer arrives.
        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    /**
     * The TVER2, TVER5 and Special requests take no parameters, so their API requests are built
     * with no-argument constructors.
     */
    public boolean request(TVER2DataGetRequest request, boolean isForceRequest) {
        TVER2ApiGetRequest apiRequest = new TVER2ApiGetRequest();
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(TVER3DataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        TVER3ApiGetRequest apiRequest = new TVER3ApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(TVER4DataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        TVER4ApiGetRequest apiRequest = new TVER4ApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(TVER5DataGetRequest request, boolean isForceRequest) {
        TVER5ApiGetRequest apiRequest = new TVER5ApiGetRequest();
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(TVER6DataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        TVER6ApiGetRequest apiRequest = new TVER6ApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(OlympicDetailDataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        OlympicDetailApiGetRequest apiRequest = new OlympicDetailApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(LiveDetailDataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        LiveDetailApiGetRequest apiRequest = new LiveDetailApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(VideoLatestDataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        VideoLatestApiGetRequest apiRequest = new VideoLatestApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    /**
     * Uses the same API request type as the VideoLatest overload. Only the paired data request
     * differs, and that is what makes createDataResponse produce a
     * VideoLatestGorinDataGetResponse.
     */
    public boolean request(VideoLatestGorinDataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        VideoLatestApiGetRequest apiRequest = new VideoLatestApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(LiveSearchDataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        LiveSearchApiGetRequest apiRequest = new LiveSearchApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(LiveGorinSearchDataGetRequest request, HashMap<String, String> parameters, boolean isForceRequest) {
        LiveGorinSearchApiGetRequest apiRequest = new LiveGorinSearchApiGetRequest(parameters);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    /**
     * Passes the caller's id to the HighLightsContent request constructor instead of a parameter
     * map.
     */
    public boolean request(HighLightsContentDataGetRequest request, String id, boolean isForceRequest) {
        HighLightsContentApiGetRequest apiRequest = new HighLightsContentApiGetRequest(id);
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    public boolean request(SpecialDataGetRequest request, boolean isForceRequest) {
        SpecialApiGetRequest apiRequest = new SpecialApiGetRequest();
        apiRequest.setOlympicAuthent();

        addRequestPair(apiRequest, request);
        return apiRequest(apiRequest, isForceRequest);
    }

    /**
     * Shortcuts for TVER1 to TVER6 that fix isForceRequest to false. The other request types have
     * no shortcut and need the flag passed explicitly. The TVER1 shortcut still writes
     * "lives_status" into the given map.
     */
    public boolean request(TVER1DataGetRequest request, HashMap<String, String> parameters) {
        return request(request, parameters, false);
    }
    public boolean request(TVER2DataGetRequest request) {
        return request(request, false);
    }
    public boolean request(TVER3DataGetRequest request, HashMap<String, String> parameters) {
        return request(request, parameters, false);
    }
    public boolean request(TVER4DataGetRequest request, HashMap<String, String> parameters) {
        return request(request, parameters, false);
    }
    public boolean request(TVER5DataGetRequest request) {
        return request(request, false);
    }
    public boolean request(TVER6DataGetRequest request, HashMap<String, String> parameters) {
        return request(request, parameters, false);
    }
}
