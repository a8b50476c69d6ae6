/*
 * Turns each search request type into its v4 search API request, adds the request pair, and sends
 * it through the inherited get call. When the reply comes back, the inner converter builds a typed
 * search response, chosen by the class of the data request it receives with the API response.
 * Nothing is cached: getByCache returns false, cacheApiResponse is empty, and createDataResponse
 * returns null because the converter does that work. When a request asks for recommendations, ids
 * of watched catchups read from the play history database are attached to the API request.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import android.content.Context;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.search.CatchupCategorySearchApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.search.CatchupKeywordSearchApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.search.CdnCatchupCategorySearchApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.search.PersonKeywordSearchApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.search.ProgramKeywordSearchApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.search.SearchApiManager;
import jp.co.calsazo.tver.basis.tver_api.v4.search.SearchCatchupApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.search.SearchPersonApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.search.SearchProgramApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.search.SearchTopicsApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.search.TopicsKeywordSearchApiGetRequest;

/**
 * 検索（v4）処理のデータアクセスマネージャ
 * リクエストパラメータをカテゴリ系、キーワード系と大きく分けて指定し、それぞれリクエストを実装。
 */
public class SearchDataManager extends ApiDataManager {

    private static final String TAG = SearchDataManager.class.getSimpleName();
    /**
     * Stays null, as do applicationContext and apiManager, when the constructor is given a null
     * context.
     */
    private PlayHistoryDbManager playHistoryDbManager;

    public SearchDataManager(Context applicationContext) {
        super(false);
        // Skipped for a null context, which leaves the API manager and the play history manager
        // unset.
        if (applicationContext != null) {
            this.applicationContext = applicationContext;
            this.apiManager = new SearchApiManager(applicationContext);
            this.playHistoryDbManager = new PlayHistoryDbManager(applicationContext);
        }
    }

    /**
     * Supplies the converter that maps API replies to the search response classes of this package.
     */
    @Override
    protected ResponseConverter createConverterInstance() {
        return new SearchDataConverter();
    }

    /**
     * Returns false for every API request; together with the empty cacheApiResponse, this manager
     * keeps no search results.
     */
    @Override
    protected boolean getByCache(ApiRequest apiRequest) { return false; }

    /*
     * DataResponseを作成せず、ConverterでAPIデータをDataResponseに変換しています。
     */
    @Override
    protected DataResponse createDataResponse(DataRequest request, ApiResponse apiResponse) {
        return null;
    }

    /**
     * Empty, so no search reply is stored by this manager.
     */
    @Override
    protected void cacheApiResponse(ApiRequest apiRequest, ApiResponse apiResponse) {}

    /**
     * Each overload below forwards to get with true. The public request methods select one by the
     * static type of the API request they build.
     */
    private boolean apiRequest(CatchupCategorySearchApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    private boolean apiRequest(CatchupKeywordSearchApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    private boolean apiRequest(ProgramKeywordSearchApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    private boolean apiRequest(PersonKeywordSearchApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    private boolean apiRequest(TopicsKeywordSearchApiGetRequest apiRequest) {
        return this.get(apiRequest, true);
    }

    /**
     * Each branch casts the API reply to the response class matching the request, so a reply of
     * another class throws ClassCastException. HTTP success takes the list constructor, and any
     * other outcome takes status and error.
     */
    private class SearchDataConverter extends ResponseConverter {

        @Override
        protected DataResponse createDataResponse(DataRequest dataRequest, DataResponse apiResponse) {
            DataResponse response = null;

            // Keyword and category catchup requests share the same API reply class and the same
            // response class.
            if ((dataRequest instanceof CatchupDataKeywordSearchRequest) || (dataRequest instanceof CatchupDataCategorySearchRequest)) {
                SearchCatchupApiGetResponse api = (SearchCatchupApiGetResponse) apiResponse;
                if (api.isHttpSuccess()) {
                    response = new CatchupDataSearchResponse(api.getRecommend(), api.getCatchups(), api.getSections(), api.getTabs());
                } else {
                    response = new CatchupDataSearchResponse(api.getStatus(), api.getError());
                }
            } else if (dataRequest instanceof ProgramDataKeywordSearchRequest) {
                SearchProgramApiGetResponse api = (SearchProgramApiGetResponse) apiResponse;
                if (api.isHttpSuccess()) {
                    response = new ProgramDataSearchResponse(api.getRecommend(), api.getPrograms());
                } else {
                    response = new ProgramDataSearchResponse(api.getStatus(), api.getError());
                }
            } else if (dataRequest instanceof PersonDataKeywordSearchRequest) {
                SearchPersonApiGetResponse api = (SearchPersonApiGetResponse) apiResponse;
                if (api.isHttpSuccess()) {
                    response = new PersonDataSearchResponse(api.getRecommend(), api.getPersons());
                } else {
                    response = new PersonDataSearchResponse(api.getStatus(), api.getError());
                }
            } else if (dataRequest instanceof TopicDataKeywordSearchRequest) {
                SearchTopicsApiGetResponse api = (SearchTopicsApiGetResponse) apiResponse;
                if (api.isHttpSuccess()) {
                    response = new TopicDataSearchResponse(api.getRecommend(), api.getTopics());
                } else {
                    response = new TopicDataSearchResponse(api.getStatus(), api.getError());
                }
            }
            // Stays null for any request type not listed above.
            return response;
        }
    }

    /**
     * Watched catchup ids from the play history database, asked for with the argument 10. They are
     * sent as the recommend parameter.
     */
    private List<String> getWatchedCatchupIdList() {
        return playHistoryDbManager.getWatchedCatchupIds(10);
    }

    /**
     * Builds the catchup keyword API request and adds recommend ids and the soon flag only when
     * the data request sets them. It then adds the pair, sends the request and returns get's
     * boolean result.
     */
    public boolean request(CatchupDataKeywordSearchRequest dataRequest) {
        CatchupKeywordSearchApiGetRequest apiRequest = new CatchupKeywordSearchApiGetRequest(dataRequest.getKeyword());
        if (dataRequest.hasRecommend()) {
            apiRequest.setRecommend(getWatchedCatchupIdList());
        }
        if (dataRequest.hasSoon()) {
            apiRequest.setSoonFlag();
        }
        // The pair is added before get is called; every request method here keeps that order.
        this.addRequestPair(apiRequest, dataRequest);
        return apiRequest(apiRequest);
    }

    /**
     * Same steps as the catchup keyword request, using the program keyword API request.
     */
    public boolean request(ProgramDataKeywordSearchRequest dataRequest) {
        ProgramKeywordSearchApiGetRequest apiRequest = new ProgramKeywordSearchApiGetRequest(dataRequest.getKeyword());
        apiRequest.setKeyword(dataRequest.getKeyword());
        if (dataRequest.hasRecommend()) {
            apiRequest.setRecommend(getWatchedCatchupIdList());
        }
        if (dataRequest.hasSoon()) {
            apiRequest.setSoonFlag();
        }
        this.addRequestPair(apiRequest, dataRequest);
        return apiRequest(apiRequest);
    }

    /**
     * Same steps as the catchup keyword request, using the person keyword API request.
     */
    public boolean request(PersonDataKeywordSearchRequest dataRequest) {
        PersonKeywordSearchApiGetRequest apiRequest = new PersonKeywordSearchApiGetRequest(dataRequest.getKeyword());
        apiRequest.setKeyword(dataRequest.getKeyword());
        if (dataRequest.hasRecommend()) {
            apiRequest.setRecommend(getWatchedCatchupIdList());
        }
        if (dataRequest.hasSoon()) {
            apiRequest.setSoonFlag();
        }
        this.addRequestPair(apiRequest, dataRequest);
        return apiRequest(apiRequest);
    }

    /**
     * Same steps as the catchup keyword request, using the topics keyword API request.
     */
    public boolean request(TopicDataKeywordSearchRequest dataRequest) {
        TopicsKeywordSearchApiGetRequest apiRequest = new TopicsKeywordSearchApiGetRequest(dataRequest.getKeyword());
        apiRequest.setKeyword(dataRequest.getKeyword());
        if (dataRequest.hasRecommend()) {
            apiRequest.setRecommend(getWatchedCatchupIdList());
        }
        if (dataRequest.hasSoon()) {
            apiRequest.setSoonFlag();
        }
        this.addRequestPair(apiRequest, dataRequest);
        return apiRequest(apiRequest);
    }

    /**
     * Sends the filtered catchup search when any of the service, genre or date lists is non-empty.
     * Otherwise it sends the CDN variant with no parameters, and the lineup, recommend and soon
     * flags are dropped. Example: a request built from three null strings has three empty lists
     * and takes the CDN branch.
     */
    public boolean request(CatchupDataCategorySearchRequest dataRequest) {
        CatchupCategorySearchApiGetRequest apiRequest;
        if (((dataRequest.getServices() != null) && (!dataRequest.getServices().isEmpty())) ||
                ((dataRequest.getGenres() != null) && (!dataRequest.getGenres().isEmpty())) ||
                ((dataRequest.getDates() != null) && (!dataRequest.getDates().isEmpty())) ) {
            apiRequest = new CatchupCategorySearchApiGetRequest();
            // The service list goes to the bc parameter.
            apiRequest.setBc(dataRequest.getServices());
            apiRequest.setGenre(dataRequest.getGenres());
            apiRequest.setDate(dataRequest.getDates());
            apiRequest.setLineupFlag(dataRequest.hasLineup());
            if (dataRequest.hasRecommend()) {
                apiRequest.setRecommend(getWatchedCatchupIdList());
            }
            if (dataRequest.hasSoon()) {
                apiRequest.setSoonFlag();
            }
        } else {
            // Held as the catchup category type, so it goes through the same private apiRequest
            // overload as the filtered request.
            apiRequest = new CdnCatchupCategorySearchApiGetRequest();
        }
        this.addRequestPair(apiRequest, dataRequest);
        return apiRequest(apiRequest);
    }
}
