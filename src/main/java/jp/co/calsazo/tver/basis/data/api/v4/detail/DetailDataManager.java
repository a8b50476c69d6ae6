/*
 * Turns each kind of detail-screen data request into the matching v4 API request, sends it, and
 * maps the reply back to a typed data response. Each public request method builds an API request,
 * pairs it with the caller's data request through addRequestPair, then sends it via a private
 * apiRequest overload that calls get with true. Replies are mapped by DetailDataResponseConverter,
 * which picks the result class from the runtime types of the request and response. Caching is
 * switched off: nothing is stored and lookups always miss.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail;

import android.content.Context;
import android.util.Log;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.episode.EpisodeDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.episode.EpisodeDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.live.LiveDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.lp.LPDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.lp.LPDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.simul.SimulDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.special.SpecialDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.special.SpecialDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.talent.TalentDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.talent.TalentDetailDataGetResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.CdnDetailApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiManager;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.episode.EpisodeDetailApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.episode.EpisodeDetailApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.live.LiveDetailApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.lp.LPApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.lp.LPApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.simul.SimulDetailApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.special.SpecialDetailApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.special.SpecialDetailApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.talent.TalentDetailApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.talent.TalentDetailApiGetResponse;

/**
 * TverAPIをラッピングするクラス
 */
public class DetailDataManager extends ApiDataManager {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = DetailDataManager.class.getSimpleName();

    /*
     * ========================================
     * Constructors
     * ----------------------------------------
     * */

    public DetailDataManager(Context applicationContext) {
        // Passes false to ApiDataManager; the fields below are assigned only when a non-null
        // context is given.
        super(false);
        // With a null context neither applicationContext nor apiManager is assigned here, so both
        // keep whatever the superclass constructor left in them.
        if (applicationContext != null) {
            this.applicationContext = applicationContext;
            this.apiManager = new DetailApiManager(applicationContext);
        }
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    private boolean apiRequest(DetailApiGetRequest apiRequest) {
        // Stops before sending when the built request carries no href, reporting false just as for
        // an unsent request.
        if (apiRequest.getHref() == null) return false;
        return this.get(apiRequest, true);
    }

    /**
     * The ID-based overloads send straight away with no null check on the ID.
     */
    private boolean apiRequest(EpisodeDetailApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    private boolean apiRequest(SpecialDetailApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    private boolean apiRequest(TalentDetailApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    private boolean apiRequest(LPApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    /*
     * APIリクエストメソッド
     * ----------------------------------------
     * */

    /**
     * 詳細画面GET-hrefパターンのリクエストメソッド
     * @param request 詳細画面GETのリクエストクラス
     * @return APIリクエストが成功したかどうか
     */
    public boolean request(DetailDataGetRequest request) {
        DetailApiGetRequest apiRequest;

        // Works on a local copy of the href, so the caller's request keeps its original value.
        String href = request.getHref();
        // CDN hrefs need ".json" inserted before the query string; for example "a/b?x=1" splits
        // into ["a/b", "x=1"] and becomes "a/b.json?x=1".
        if (DetailApiGetRequest.isCdnHref(request.getHref())) {
            if (href.contains("?")) {
                String[] splits = href.split("\\?");
                // String.split drops trailing empty parts, so "a/b?" yields a single part and ends
                // up as "a/b" with no ".json" added.
                if (splits.length > 1) {
                    href = splits[0] + ".json?";
                    // With several question marks the remaining parts are joined with nothing
                    // between them: "a?b?c" becomes "a.json?bc".
                    for (int i=1; i< splits.length; i++) {
                        href += splits[i];
                    }
                } else {
                    href = splits[0];
                }
            }
            // A CDN href without "?" reaches here unchanged.
            apiRequest = new CdnDetailApiGetRequest(href);
        } else {
            // Non-CDN hrefs are passed through with no rewriting.
            apiRequest = new DetailApiGetRequest(href);
        }
        // Logs the final URL at error level under a fixed tag on every call.
        Log.e("TEMPP", "BEFORE 1: "+apiRequest.getUrl());
        // Pairs the API request with the caller's data request before sending; the converter
        // receives a DataRequest with each response and matches on these data request types.
        this.addRequestPair(apiRequest, request);
        // The result is false without sending when the API request's href is null.
        return this.apiRequest(apiRequest);
    }

    /**
     * 詳細画面GET-エピソードIDパターンのリクエストメソッド
     * @param request エピソード詳細画面GETのリクエストクラス
     * @return APIリクエストが成功したかどうか
     */
    public boolean request(EpisodeDetailDataGetRequest request) {
        // Same pair-then-send order as the href method but with no rewriting; the special, talent
        // and LP methods below follow the same pattern.
        EpisodeDetailApiGetRequest apiRequest = new EpisodeDetailApiGetRequest(request.getProgramId());
        this.addRequestPair(apiRequest, request);
        return this.apiRequest(apiRequest);
    }

    /**
     * 詳細画面GET-スペシャルIDパターンのリクエストメソッド
     * @param request スペシャル詳細画面GETのリクエストクラス
     * @return APIリクエストが成功したかどうか
     */
    public boolean request(SpecialDetailDataGetRequest request) {
        SpecialDetailApiGetRequest apiRequest = new SpecialDetailApiGetRequest(request.getSpecialId());
        this.addRequestPair(apiRequest, request);
        return this.apiRequest(apiRequest);
    }

    /**
     * 詳細画面GET-出演者IDパターンのリクエストメソッド
     * @param request タレント詳細画面GETのリクエストクラス
     * @return APIリクエストが成功したかどうか
     */
    public boolean request(TalentDetailDataGetRequest request) {
        TalentDetailApiGetRequest apiRequest = new TalentDetailApiGetRequest(request.getPersonId());
        this.addRequestPair(apiRequest, request);
        return this.apiRequest(apiRequest);
    }

    /**
     * LPデータ取得APIのリクエストメソッド
     * @param request LPデータ取得のリクエストクラス
     * @return APIリクエストが成功したかどうか
     */
    public boolean request(LPDataGetRequest request) {
        LPApiGetRequest apiRequest = new LPApiGetRequest(request.getId());
        this.addRequestPair(apiRequest, request);
        return this.apiRequest(apiRequest);
    }

    /*
     * Converter
     * ----------------------------------------
     * */

    @Override
    protected ResponseConverter createConverterInstance() {
        // Supplies the converter for this manager; the inner class is non-static, so each instance
        // belongs to this manager.
        return new DetailDataResponseConverter();
    }

    /**
     * Maps a data request and API response pair to a typed data response. The specific request
     * types are tested before the generic DetailDataGetRequest branch, so a pair they match never
     * reaches it, and any other pair yields null.
     */
    private class DetailDataResponseConverter extends ResponseConverter {
        @Override
        protected DataResponse createDataResponse(DataRequest request, DataResponse response) {
            if (request instanceof EpisodeDetailDataGetRequest &&
                    response instanceof EpisodeDetailApiGetResponse) {
                EpisodeDetailApiGetResponse apiResponse = (EpisodeDetailApiGetResponse) response;
                // Episode and special responses count as successful when getError() is null, while
                // the talent, LP and generic href branches use isHttpSuccess() instead.
                if (apiResponse.getError() == null) {
                    return new EpisodeDetailDataGetResponse(apiResponse);
                } else {
                    return new EpisodeDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                }
            } else if (request instanceof SpecialDetailDataGetRequest &&
                    response instanceof SpecialDetailApiGetResponse) {
                SpecialDetailApiGetResponse apiResponse = (SpecialDetailApiGetResponse) response;
                if (apiResponse.getError() == null) {
                    return new SpecialDetailDataGetResponse(apiResponse);
                } else {
                    return new SpecialDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                }
            } else if (request instanceof TalentDetailDataGetRequest &&
                    response instanceof TalentDetailApiGetResponse) {
                TalentDetailApiGetResponse apiResponse = (TalentDetailApiGetResponse) response;
                if (apiResponse.isHttpSuccess()) {
                    return new TalentDetailDataGetResponse(apiResponse);
                } else {
                    return new TalentDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                }
            } else if (request instanceof LPDataGetRequest &&
                    response instanceof LPApiGetResponse) {
                LPApiGetResponse apiResponse = (LPApiGetResponse) response;
                if (apiResponse.isHttpSuccess()) {
                    return new LPDataGetResponse(apiResponse);
                } else {
                    return new LPDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                }
            } else if (request instanceof DetailDataGetRequest &&
                    response instanceof DetailApiGetResponse) {
                // For an href request the reply's runtime type decides the result class, and the
                // same six subtypes are checked on both success and failure.
                DetailApiGetResponse apiResponse = (DetailApiGetResponse) response;
                if (apiResponse.isHttpSuccess()) {
                    // On success the whole typed API response is handed over; a subtype not listed
                    // here falls through to the null return.
                    if (apiResponse instanceof EpisodeDetailApiGetResponse) {
                        return new EpisodeDetailDataGetResponse((EpisodeDetailApiGetResponse) apiResponse);
                    } else if (apiResponse instanceof SpecialDetailApiGetResponse) {
                        return new SpecialDetailDataGetResponse((SpecialDetailApiGetResponse) apiResponse);
                    } else if (apiResponse instanceof LPApiGetResponse) {
                        return new LPDataGetResponse((LPApiGetResponse) apiResponse);
                    } else if (apiResponse instanceof TalentDetailApiGetResponse) {
                        return new TalentDetailDataGetResponse((TalentDetailApiGetResponse) apiResponse);
                    } else if (apiResponse instanceof LiveDetailApiGetResponse) {
                        return new LiveDetailDataGetResponse((LiveDetailApiGetResponse) apiResponse);
                    } else if (apiResponse instanceof SimulDetailApiGetResponse) {
                        return new SimulDetailDataGetResponse((SimulDetailApiGetResponse) apiResponse);
                    }
                } else {
                    // On failure only the status and error are carried into the result.
                    if (apiResponse instanceof EpisodeDetailApiGetResponse) {
                        return new EpisodeDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                    } else if (apiResponse instanceof SpecialDetailApiGetResponse) {
                        return new SpecialDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                    } else if (apiResponse instanceof LPApiGetResponse) {
                        return new LPDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                    } else if (apiResponse instanceof TalentDetailApiGetResponse) {
                        return new TalentDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                    } else if (apiResponse instanceof LiveDetailApiGetResponse) {
                        return new LiveDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                    } else if (apiResponse instanceof SimulDetailApiGetResponse) {
                        return new SimulDetailDataGetResponse(apiResponse.getStatus(), apiResponse.getError());
                    }
                }
            }
            // Reached when no branch matches, including an href reply whose subtype is not one of
            // the six listed.
            return null;
        }
    }

    @Override
    protected DataResponse createDataResponse(DataRequest request, ApiResponse response) {
        // Always returns null; the typed results in this class come only from
        // DetailDataResponseConverter.
        return null;
    }

    /*
     * Cache system
     * ----------------------------------------
     * */

    /**
     * 取得データのキャッシュ
     * @param apiRequest APIリクエスト
     * @param apiResponse APIレスポンス
     */
    @Override
    protected void cacheApiResponse(ApiRequest apiRequest, ApiResponse apiResponse) {
    }

    /**
     * キャッシュからデータを取得
     * @param apiRequest APIリクエスト
     * @return 成否
     */
    @Override
    protected boolean getByCache(ApiRequest apiRequest) {
        // No cache is kept: cacheApiResponse stores nothing, and this lookup always reports a
        // miss.
        return false;
    }
}
