/*
 * Connects typed list data requests to the list api and to a local text cache. A public request
 * overload turns a data request into its matching api request, records the pair with
 * addRequestPair and sends it through the inherited get, with a cacheFirst flag that the
 * one-argument forms set to false. Api responses handed to cacheApiResponse have their raw JSON
 * text stored in one CacheDbManager slot per list kind, and getByCache reads the same slots back
 * and parses them into api responses again. createDataResponse then turns an api response into the
 * data response for the paired data request, holding either lists or an HTTP status and error. The
 * day and week lineups share one api request type and are told apart only by a lineup value of 1,
 * which both cache methods test.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list;

import android.content.Context;

import java.net.HttpURLConnection;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreAnimeDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreAnimeDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreCaptionDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreCaptionDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDocumentaryDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDocumentaryDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDramaDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreDramaDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreOtherDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreOtherDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSpecialDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSpecialDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSportDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreSportDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreVarietyDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.genre.ListGenreVarietyDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyCatchupDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyCatchupDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyProgramDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListMyProgramDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListRecommendDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListRecommendDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListWatchingDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.mylist.ListMyListWatchingDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupWeekDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherLineupWeekDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherOlympicsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherOlympicsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherRankingDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherRankingDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherRussia2018DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherRussia2018DataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherShortDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherShortDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherSoonDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherSoonDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherTopicsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherTopicsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherVDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.other.ListOtherVDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceAbcDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceAbcDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceCxDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceCxDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceExDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceExDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceKtvDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceKtvDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceMbsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceMbsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNhkDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNhkDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNtvDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceNtvDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTbsDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTbsDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTvoDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTvoDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTxDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceTxDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceYtvDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.list.service.ListServiceYtvDataGetResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpHeader;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.sqlite.cache.CacheDbManager;
import jp.co.calsazo.tver.basis.sqlite.mylist.MyListDbManager;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiManager;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreAnimeApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreAnimeApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreCaptionApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreCaptionApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreDocumentaryApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreDocumentaryApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreDramaApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreDramaApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreOtherApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreOtherApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreSpecialApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreSpecialApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreSportApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreSportApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreVarietyApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.genre.ListGenreVarietyApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListMyCatchupApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListMyCatchupApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListMyProgramApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListMyProgramApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListMyTopicApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListMyTopicApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListRecommendApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListRecommendApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListWatchingApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.mylist.ListMyListWatchingApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherLApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherLApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherLineupApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherLineupApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherOlympicsApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherOlympicsApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherRankingApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherRankingApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherRussia2018ApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherRussia2018ApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherShortApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherShortApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherSoonApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherSoonApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherTopicsApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherTopicsApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherVApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.other.ListOtherVApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceAbcApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceAbcApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceCxApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceCxApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceExApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceExApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceKtvApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceKtvApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceMbsApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceMbsApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceNhkApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceNhkApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceNtvApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceNtvApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceTbsApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceTbsApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceTvoApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceTvoApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceTxApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceTxApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceYtvApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.list.service.ListServiceYtvApiGetResponse;

import org.json.JSONException;

/**
 * List系 Api 連携
 */
public class ListDataManager extends ApiDataManager {

    /**
     * Log tag for the JSON parse failures that getByCache writes through DebugLog before it
     * reports a cache miss by returning false.
     */
    private static final String TAG = ListDataManager.class.getSimpleName();

    /**
     * Text cache with one getter and one update method per list kind; cacheApiResponse writes it
     * and getByCache reads it, and each write and read pair must name the same slot for a stored
     * list to come back.
     */
    private CacheDbManager cacheDbManager;
    private MyListDbManager myListDbManager;
    /**
     * Source of the catchup ids that the watching and recommend request overloads attach to their
     * api requests at the moment of the call.
     */
    private PlayHistoryDbManager playHistoryDbManager;

    /**
     * コンストラクタ.
     */
    public ListDataManager(Context context) {
        super(true);

        // With a null context none of these fields is set, so cacheDbManager and
        // playHistoryDbManager stay null; cacheApiResponse, getByCache and the watching and
        // recommend overloads call them, so those paths need an instance built with a non-null
        // context.
        if (context != null) {
            applicationContext = context;
            // The inherited apiManager and applicationContext are set from the same context as the
            // three database managers below.
            apiManager = new ListApiManager(context);
            cacheDbManager = new CacheDbManager(context);
            myListDbManager = new MyListDbManager(context);
            playHistoryDbManager = new PlayHistoryDbManager(context);
        }
    }

    @Override
    protected ResponseConverter createConverterInstance() {
        return null;
    }

    /**
     * Picks the cache slot from the runtime type of the api response by an instanceof chain, and
     * stores only the raw text body, not parsed objects, because getByCache rebuilds the response
     * by parsing that text again. Every branch passes the same arguments 12 and 5 to
     * getCacheAvailableUntil, so all list slots share one expiry rule; changing it for one list
     * means changing that branch alone. A response whose type matches no branch is not stored.
     */
    @Override
    protected void cacheApiResponse(ApiRequest request, ApiResponse response) {
        // Example: a ListGenreDramaApiGetResponse takes this branch, its body goes to the drama
        // slot, and the drama branch of getByCache later reads it back with
        // getListGenreDramaApiCache and parses it into the same response type.
        if (response instanceof ListGenreDramaApiGetResponse) {
            ListGenreDramaApiGetResponse apiResponse = (ListGenreDramaApiGetResponse) response;
            cacheDbManager.updateListGenreDramaApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListGenreVarietyApiGetResponse) {
            ListGenreVarietyApiGetResponse apiResponse = (ListGenreVarietyApiGetResponse) response;
            cacheDbManager.updateListGenreVarietyApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListGenreAnimeApiGetResponse) {
            ListGenreAnimeApiGetResponse apiResponse = (ListGenreAnimeApiGetResponse) response;
            cacheDbManager.updateListGenreAnimeApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListGenreDocumentaryApiGetResponse) {
            ListGenreDocumentaryApiGetResponse apiResponse = (ListGenreDocumentaryApiGetResponse) response;
            cacheDbManager.updateListGenreDocumentaryApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListGenreSportApiGetResponse) {
            ListGenreSportApiGetResponse apiResponse = (ListGenreSportApiGetResponse) response;
            cacheDbManager.updateListGenreSportApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListGenreOtherApiGetResponse) {
            ListGenreOtherApiGetResponse apiResponse = (ListGenreOtherApiGetResponse) response;
            cacheDbManager.updateListGenreOtherApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListGenreCaptionApiGetResponse) {
            ListGenreCaptionApiGetResponse apiResponse = (ListGenreCaptionApiGetResponse) response;
            cacheDbManager.updateListGenreCaptionApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceNtvApiGetResponse) {
            ListServiceNtvApiGetResponse apiResponse = (ListServiceNtvApiGetResponse) response;
            cacheDbManager.updateListServiceNtvApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceExApiGetResponse) {
            ListServiceExApiGetResponse apiResponse = (ListServiceExApiGetResponse) response;
            cacheDbManager.updateListServiceExApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceTbsApiGetResponse) {
            ListServiceTbsApiGetResponse apiResponse = (ListServiceTbsApiGetResponse) response;
            cacheDbManager.updateListServiceTbsApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceTxApiGetResponse) {
            ListServiceTxApiGetResponse apiResponse = (ListServiceTxApiGetResponse) response;
            cacheDbManager.updateListServiceTxApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceCxApiGetResponse) {
            ListServiceCxApiGetResponse apiResponse = (ListServiceCxApiGetResponse) response;
            cacheDbManager.updateListServiceCxApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceMbsApiGetResponse) {
            ListServiceMbsApiGetResponse apiResponse = (ListServiceMbsApiGetResponse) response;
            cacheDbManager.updateListServiceMbsApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceAbcApiGetResponse) {
            ListServiceAbcApiGetResponse apiResponse = (ListServiceAbcApiGetResponse) response;
            cacheDbManager.updateListServiceAbcApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceTvoApiGetResponse) {
            ListServiceTvoApiGetResponse apiResponse = (ListServiceTvoApiGetResponse) response;
            cacheDbManager.updateListServiceTvoApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceYtvApiGetResponse) {
            ListServiceYtvApiGetResponse apiResponse = (ListServiceYtvApiGetResponse) response;
            cacheDbManager.updateListServiceYtvApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceKtvApiGetResponse) {
            ListServiceKtvApiGetResponse apiResponse = (ListServiceKtvApiGetResponse) response;
            cacheDbManager.updateListServiceKtvApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListServiceNhkApiGetResponse) {
            ListServiceNhkApiGetResponse apiResponse = (ListServiceNhkApiGetResponse) response;
            cacheDbManager.updateListServiceNhkApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherRankingApiGetResponse) {
            ListOtherRankingApiGetResponse apiResponse = (ListOtherRankingApiGetResponse) response;
            cacheDbManager.updateListOtherRankingApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherSoonApiGetResponse) {
            ListOtherSoonApiGetResponse apiResponse = (ListOtherSoonApiGetResponse) response;
            cacheDbManager.updateListOtherSoonApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherLineupApiGetResponse) {
            ListOtherLineupApiGetResponse apiResponse = (ListOtherLineupApiGetResponse) response;
            // The instanceof test guards the cast. Example:
            // request(ListOtherLineupWeekDataGetRequest) sets lineup to 1, so its body goes to the
            // week slot; any other lineup value, or a request of another type, falls to the plain
            // lineup slot.
            if (request instanceof ListOtherLineupApiGetRequest && ((ListOtherLineupApiGetRequest) request).getLineup() == 1) {
                cacheDbManager.updateListOtherLineupWeekApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));
            } else {
                // Only the week body is kept apart; without this split a week list and a day list
                // would overwrite each other in one slot and getByCache could hand back the wrong
                // one.
                cacheDbManager.updateListOtherLineupApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));
            }

        } else if (response instanceof ListOtherTopicsApiGetResponse) {
            ListOtherTopicsApiGetResponse apiResponse = (ListOtherTopicsApiGetResponse) response;
            cacheDbManager.updateListOtherTopicsApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherOlympicsApiGetResponse) {
            ListOtherOlympicsApiGetResponse apiResponse = (ListOtherOlympicsApiGetResponse) response;
            cacheDbManager.updateListOtherOlympicsApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherRussia2018ApiGetResponse) {
            ListOtherRussia2018ApiGetResponse apiResponse = (ListOtherRussia2018ApiGetResponse) response;
            cacheDbManager.updateListOtherRussia2018ApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherVApiGetResponse) {
            ListOtherVApiGetResponse apiResponse = (ListOtherVApiGetResponse) response;
            cacheDbManager.updateListOtherVApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherLApiGetResponse) {
            ListOtherLApiGetResponse apiResponse = (ListOtherLApiGetResponse) response;
            cacheDbManager.updateListOtherLApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListOtherShortApiGetResponse) {
            ListOtherShortApiGetResponse apiResponse = (ListOtherShortApiGetResponse) response;
            cacheDbManager.updateListOtherShortApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListMyListMyCatchupApiGetResponse) {
            ListMyListMyCatchupApiGetResponse apiResponse = (ListMyListMyCatchupApiGetResponse) response;
            cacheDbManager.updateListMyListMyCatchupApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListMyListWatchingApiGetResponse) {
            ListMyListWatchingApiGetResponse apiResponse = (ListMyListWatchingApiGetResponse) response;
            cacheDbManager.updateListMyListWatchingApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListMyListMyProgramApiGetResponse) {
            ListMyListMyProgramApiGetResponse apiResponse = (ListMyListMyProgramApiGetResponse) response;
            cacheDbManager.updateListMyListMyProgramApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListMyListMyTopicApiGetResponse) {
            ListMyListMyTopicApiGetResponse apiResponse = (ListMyListMyTopicApiGetResponse) response;
            cacheDbManager.updateListMyListMyTopicApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        } else if (response instanceof ListMyListRecommendApiGetResponse) {
            ListMyListRecommendApiGetResponse apiResponse = (ListMyListRecommendApiGetResponse) response;
            cacheDbManager.updateListMyListRecommendApiCache(apiResponse.getTextBody(), getCacheAvailableUntil(12, 5));

        }
    }

    /**
     * Chooses a branch by the data request type, not by the api response type, and each branch
     * casts the response to the api response type that the matching request overload creates;
     * pairing a data request with a different api request would make the cast throw
     * ClassCastException. On HTTP success the lists are read from the parsed response into a new
     * data response; otherwise the data response gets only the HTTP status and error. A data
     * request type with no branch gets null.
     */
    @Override
    protected DataResponse createDataResponse(DataRequest request, ApiResponse response) {
        // Example: request(ListGenreDramaDataGetRequest) sends a ListGenreDramaApiGetRequest, so
        // the response paired with that data request reaches this branch as a
        // ListGenreDramaApiGetResponse.
        if (request instanceof ListGenreDramaDataGetRequest) {
            // The typed getters are read only on success; on failure no cast happens, so the
            // failure path works for any ApiResponse subtype.
            if (response.isHttpSuccess()) {
                return new ListGenreDramaDataGetResponse(((ListGenreDramaApiGetResponse) response).getCatchups());
            } else {
                // The failure form of each data response takes the status and error straight from
                // the api response, with no list data.
                return new ListGenreDramaDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreVarietyDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListGenreVarietyDataGetResponse(((ListGenreVarietyApiGetResponse) response).getCatchups());
            } else {
                return new ListGenreVarietyDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreAnimeDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListGenreAnimeDataGetResponse(((ListGenreAnimeApiGetResponse) response).getCatchups());
            } else {
                return new ListGenreAnimeDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreSpecialDataGetRequest) {
            // The special genre request overload pairs this data request with
            // ListGenreSpecialApiGetRequest, which is why the cast below targets
            // ListGenreSpecialApiGetResponse.
            if (response.isHttpSuccess()) {
                return new ListGenreSpecialDataGetResponse(((ListGenreSpecialApiGetResponse) response).getCatchups());
            } else {
                return new ListGenreSpecialDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreDocumentaryDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListGenreDocumentaryDataGetResponse(((ListGenreDocumentaryApiGetResponse) response).getCatchups());
            } else {
                return new ListGenreDocumentaryDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreSportDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListGenreSportDataGetResponse(((ListGenreSportApiGetResponse) response).getCatchups());
            } else {
                return new ListGenreSportDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreOtherDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListGenreOtherDataGetResponse(((ListGenreOtherApiGetResponse) response).getCatchups());
            } else {
                return new ListGenreOtherDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreCaptionDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListGenreCaptionDataGetResponse(((ListGenreCaptionApiGetResponse) response).getCatchups());
            } else {
                return new ListGenreCaptionDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceNtvDataGetRequest) {
            // Service lists carry heros as well as catchups, so the response is kept in a local to
            // read both getters.
            if (response.isHttpSuccess()) {
                ListServiceNtvApiGetResponse apiResponse = (ListServiceNtvApiGetResponse) response;
                // Both lists come from the same parsed response, so they describe the same service
                // page.
                return new ListServiceNtvDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceNtvDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListGenreSpecialDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListGenreSpecialApiGetResponse apiResponse = (ListGenreSpecialApiGetResponse) response;
                return new ListServiceNtvDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceNtvDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceExDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceExApiGetResponse apiResponse = (ListServiceExApiGetResponse) response;
                return new ListServiceExDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceExDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceTbsDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceTbsApiGetResponse apiResponse = (ListServiceTbsApiGetResponse) response;
                return new ListServiceTbsDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceTbsDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceTxDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceTxApiGetResponse apiResponse = (ListServiceTxApiGetResponse) response;
                return new ListServiceTxDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceTxDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceCxDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceCxApiGetResponse apiResponse = (ListServiceCxApiGetResponse) response;
                return new ListServiceCxDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceCxDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceMbsDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceMbsApiGetResponse apiResponse = (ListServiceMbsApiGetResponse) response;
                return new ListServiceMbsDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceMbsDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceAbcDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceAbcApiGetResponse apiResponse = (ListServiceAbcApiGetResponse) response;
                return new ListServiceAbcDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceAbcDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceTvoDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceTvoApiGetResponse apiResponse = (ListServiceTvoApiGetResponse) response;
                return new ListServiceTvoDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceTvoDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceYtvDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceYtvApiGetResponse apiResponse = (ListServiceYtvApiGetResponse) response;
                return new ListServiceYtvDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceYtvDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceKtvDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceKtvApiGetResponse apiResponse = (ListServiceKtvApiGetResponse) response;
                return new ListServiceKtvDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceKtvDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListServiceNhkDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListServiceNhkApiGetResponse apiResponse = (ListServiceNhkApiGetResponse) response;
                return new ListServiceNhkDataGetResponse(apiResponse.getCatchups(), apiResponse.getHeros());
            } else {
                return new ListServiceNhkDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherRankingDataGetRequest) {
            if (response.isHttpSuccess()) {
                ListOtherRankingApiGetResponse apiResponse = (ListOtherRankingApiGetResponse) response;
                return new ListOtherRankingDataGetResponse(apiResponse.getCatchups(), apiResponse.getNotes());
            } else {
                return new ListOtherRankingDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherSoonDataGetRequest) {
            // Soon carries catchups only, read with one cast.
            if (response.isHttpSuccess()) {
                return new ListOtherSoonDataGetResponse(((ListOtherSoonApiGetResponse) response).getCatchups());
            } else {
                return new ListOtherSoonDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request.getClass() == ListOtherLineupDataGetRequest.class) {
            if (response.isHttpSuccess()) {
                // The day lineup reads sections and tabs, not catchups, from the shared lineup
                // response type.
                ListOtherLineupApiGetResponse apiResponse = (ListOtherLineupApiGetResponse) response;
                return new ListOtherLineupDataGetResponse(apiResponse.getSections(), apiResponse.getTabs());
            } else {
                return new ListOtherLineupDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request.getClass() == ListOtherLineupWeekDataGetRequest.class) {
            // The week lineup uses the same api response type and getters as the day lineup; only
            // the data response class differs, chosen by the exact data request class.
            if (response.isHttpSuccess()) {
                ListOtherLineupApiGetResponse apiResponse = (ListOtherLineupApiGetResponse) response;
                return new ListOtherLineupWeekDataGetResponse(apiResponse.getSections(), apiResponse.getTabs());
            } else {
                return new ListOtherLineupWeekDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherTopicsDataGetRequest) {
            // Topics responses expose topics rather than catchups, so the data response is built
            // from getTopics.
            if (response.isHttpSuccess()) {
                return new ListOtherTopicsDataGetResponse(((ListOtherTopicsApiGetResponse) response).getTopics());
            } else {
                return new ListOtherTopicsDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherOlympicsDataGetRequest) {
            // Olympics, Russia2018, V, L and Short below each turn their catchups alone into the
            // data response.
            if (response.isHttpSuccess()) {
                return new ListOtherOlympicsDataGetResponse(((ListOtherOlympicsApiGetResponse) response).getCatchups());
            } else {
                return new ListOtherOlympicsDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherRussia2018DataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListOtherRussia2018DataGetResponse(((ListOtherRussia2018ApiGetResponse) response).getCatchups());
            } else {
                return new ListOtherRussia2018DataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherVDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListOtherVDataGetResponse(((ListOtherVApiGetResponse) response).getCatchups());
            } else {
                return new ListOtherVDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherLDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListOtherLDataGetResponse(((ListOtherLApiGetResponse) response).getCatchups());
            } else {
                return new ListOtherLDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListOtherShortDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListOtherShortDataGetResponse(((ListOtherShortApiGetResponse) response).getCatchups());
            } else {
                return new ListOtherShortDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListMyListMyCatchupDataGetRequest) {
            // My-list catchups are read the same way as the public lists; any ids sent with the
            // request have no part in this conversion.
            if (response.isHttpSuccess()) {
                return new ListMyListMyCatchupDataGetResponse(((ListMyListMyCatchupApiGetResponse) response).getCatchups());
            } else {
                return new ListMyListMyCatchupDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListMyListWatchingDataGetRequest) {
            if (response.isHttpSuccess()) {
                return new ListMyListWatchingDataGetResponse(((ListMyListWatchingApiGetResponse) response).getCatchups());
            } else {
                return new ListMyListWatchingDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListMyListMyProgramDataGetRequest) {
            // The my-program list reads programs instead of catchups from its api response.
            if (response.isHttpSuccess()) {
                return new ListMyListMyProgramDataGetResponse(((ListMyListMyProgramApiGetResponse) response).getPrograms());
            } else {
                return new ListMyListMyProgramDataGetResponse(response.getHttpStatus(), response.getError());
            }

        } else if (request instanceof ListMyListRecommendDataGetRequest) {
            // Recommend carries catchups only; the watched ids it was sent with shape the server
            // reply, not this conversion.
            if (response.isHttpSuccess()) {
                return new ListMyListRecommendDataGetResponse(((ListMyListRecommendApiGetResponse) response).getCatchups());
            } else {
                return new ListMyListRecommendDataGetResponse(response.getHttpStatus(), response.getError());
            }

        }

        // Reached by a data request type that has no branch above; the null result is the signal
        // that this class cannot convert it.
        return null;
    }

    /**
     * Tries to answer an api request from stored text. For a known request type it reads the
     * matching slot, returns false if that holds null, otherwise wraps the text in an HttpResponse
     * and builds the typed response from it, which parses the JSON. The response goes to
     * onRequestFinishByCache and true is returned; a JSONException is logged under TAG and
     * reported as false. A request type with no branch returns false.
     */
    @Override
    protected boolean getByCache(ApiRequest request) {
        // Example: a ListGenreDramaApiGetRequest reads the drama slot that the drama branch of
        // cacheApiResponse wrote, and a non-null text yields a ListGenreDramaApiGetResponse.
        if (request instanceof ListGenreDramaApiGetRequest) {
            String responseJsonText = cacheDbManager.getListGenreDramaApiCache();
            // A null slot means nothing is stored for this list; returning false reports a miss
            // without building any response.
            if (responseJsonText == null) return false;
            try {
                // The cache slot keeps only the body text, so the rebuilt response gets status
                // HTTP_OK and dummy headers; the typed constructor parses the text and throws
                // JSONException if it is not valid for that type.
                onRequestFinishByCache(request, new ListGenreDramaApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                // True is returned only after the rebuilt response has been passed to
                // onRequestFinishByCache, so a true result means the cached reply was already
                // delivered.
                return true;
            } catch (JSONException e) {
                // A body that no longer parses is treated as a miss rather than an error, with the
                // exception kept only in the debug log.
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListGenreVarietyApiGetRequest) {
            String responseJsonText = cacheDbManager.getListGenreVarietyApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListGenreVarietyApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListGenreAnimeApiGetRequest) {
            String responseJsonText = cacheDbManager.getListGenreAnimeApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListGenreAnimeApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListGenreDocumentaryApiGetRequest) {
            String responseJsonText = cacheDbManager.getListGenreDocumentaryApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListGenreDocumentaryApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListGenreSportApiGetRequest) {
            String responseJsonText = cacheDbManager.getListGenreSportApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListGenreSportApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListGenreOtherApiGetRequest) {
            String responseJsonText = cacheDbManager.getListGenreOtherApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListGenreOtherApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListGenreCaptionApiGetRequest) {
            String responseJsonText = cacheDbManager.getListGenreCaptionApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListGenreCaptionApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceNtvApiGetRequest) {
            // The service branches read the slots written by the matching service branches of
            // cacheApiResponse, one slot per service.
            String responseJsonText = cacheDbManager.getListServiceNtvApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceNtvApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceExApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceExApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceExApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceTbsApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceTbsApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceTbsApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceTxApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceTxApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceTxApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceCxApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceCxApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceCxApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceMbsApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceMbsApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceMbsApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceAbcApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceAbcApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceAbcApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceTvoApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceTvoApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceTvoApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceYtvApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceYtvApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceYtvApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceKtvApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceKtvApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceKtvApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListServiceNhkApiGetRequest) {
            String responseJsonText = cacheDbManager.getListServiceNhkApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListServiceNhkApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherRankingApiGetRequest) {
            // The ranking text is parsed again in full, so both catchups and notes are restored
            // from the one stored body.
            String responseJsonText = cacheDbManager.getListOtherRankingApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherRankingApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherSoonApiGetRequest) {
            String responseJsonText = cacheDbManager.getListOtherSoonApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherSoonApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherLineupApiGetRequest) {
            // The slot is chosen from the lineup value, mirroring cacheApiResponse, so a week
            // request never reads the day slot and the reverse.
            String responseJsonText;
            // Example: the week overload set lineup to 1, so getListOtherLineupWeekApiCache is
            // read; any other value reads getListOtherLineupApiCache.
            if (((ListOtherLineupApiGetRequest) request).getLineup() == 1) {
                responseJsonText = cacheDbManager.getListOtherLineupWeekApiCache();

            } else {
                responseJsonText = cacheDbManager.getListOtherLineupApiCache();
            }

            // The null check comes after the slot choice, so a stored day lineup does not answer a
            // week request whose own slot is empty.
            if (responseJsonText == null) return false;
            try {
                // Both slots are parsed into the same ListOtherLineupApiGetResponse type;
                // createDataResponse tells them apart by the paired data request class.
                onRequestFinishByCache(request, new ListOtherLineupApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherTopicsApiGetRequest) {
            String responseJsonText = cacheDbManager.getListOtherTopicsApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherTopicsApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherOlympicsApiGetRequest) {
            String responseJsonText = cacheDbManager.getListOtherOlympicsApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherOlympicsApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherRussia2018ApiGetRequest) {
            String responseJsonText = cacheDbManager.getListOtherRussia2018ApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherRussia2018ApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherVApiGetRequest) {
            String responseJsonText = cacheDbManager.getListOtherVApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherVApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherLApiGetRequest) {
            String responseJsonText = cacheDbManager.getListOtherLApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherLApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListOtherShortApiGetRequest) {
            String responseJsonText = cacheDbManager.getListOtherShortApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListOtherShortApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListMyListMyCatchupApiGetRequest) {
            // Reads the my-catchup slot that the my-catchup branch of cacheApiResponse writes.
            String responseJsonText = cacheDbManager.getListMyListMyCathupApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListMyListMyCatchupApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListMyListWatchingApiGetRequest) {
            // The watching slot is read whatever ids this request carries, so a reply from cache
            // reflects the ids of the request that last stored it.
            String responseJsonText = cacheDbManager.getListMyListWatchingApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListMyListWatchingApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListMyListMyProgramApiGetRequest) {
            String responseJsonText = cacheDbManager.getListMyListMyProgramApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListMyListMyProgramApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListMyListMyTopicApiGetRequest) {
            String responseJsonText = cacheDbManager.getListMyListMyTopicApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListMyListMyTopicApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else if (request instanceof ListMyListRecommendApiGetRequest) {
            // Like watching, the recommend slot is read without regard to the watched ids set on
            // this request.
            String responseJsonText = cacheDbManager.getListMyListRecommendApiCache();
            if (responseJsonText == null) return false;
            try {
                onRequestFinishByCache(request, new ListMyListRecommendApiGetResponse(new HttpResponse(HttpURLConnection.HTTP_OK, HttpHeader.getDummyHeaders(), responseJsonText)));
                return true;
            } catch (JSONException e) {
                DebugLog.d(TAG, e.getMessage(), e);
                return false;
            }

        } else {
            return false;
        }

    }

    /**
     * Private typed overloads of the inherited get, one per api request type; each forwards
     * cacheFirst unchanged and returns the result of get, and overload resolution at compile time
     * limits what this class sends to the types listed here.
     */
    private boolean apiRequest(ListGenreDramaApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListGenreVarietyApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListGenreAnimeApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListGenreDocumentaryApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListGenreSportApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListGenreOtherApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListGenreCaptionApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceNtvApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListGenreSpecialApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceExApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceTbsApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceTxApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceCxApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceMbsApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceAbcApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceTvoApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceYtvApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceKtvApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListServiceNhkApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherRankingApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherSoonApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    /**
     * Serves both lineup variants; the lineup value set on the request before this call decides
     * which cache slot the two cache methods use.
     */
    private boolean apiRequest(ListOtherLineupApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherTopicsApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherOlympicsApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherRussia2018ApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherVApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherLApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListOtherShortApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListMyListMyCatchupApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListMyListWatchingApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListMyListMyProgramApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListMyListMyTopicApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    private boolean apiRequest(ListMyListRecommendApiGetRequest request, boolean cacheFirst) {
        return get(request, cacheFirst);
    }

    /**
     * Example: request(x) with a drama data request calls this with cacheFirst false, builds a
     * ListGenreDramaApiGetRequest, pairs it with x and calls get; the reply then reaches the drama
     * branches of createDataResponse and, when handed to it, cacheApiResponse.
     */
    public boolean request(ListGenreDramaDataGetRequest dataRequest, boolean cacheFirst) {
        // A new api request is built on every call, so nothing carries over between calls through
        // it.
        ListGenreDramaApiGetRequest response = new ListGenreDramaApiGetRequest();
        // The pair is recorded before the request is sent, so it already exists whenever the
        // reply, including one served from cache through onRequestFinishByCache, has to be matched
        // back to this data request.
        addRequestPair(response, dataRequest);
        // Returns the boolean result of get unchanged.
        return apiRequest(response, cacheFirst);
    }

    /**
     * The one-argument overloads in this class all pass cacheFirst as false and otherwise behave
     * like their two-argument forms.
     */
    public boolean request(ListGenreDramaDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Variety follows the drama path: its own api request type, its own cache slot, and catchups
     * as the data result.
     */
    public boolean request(ListGenreVarietyDataGetRequest dataRequest, boolean cacheFirst) {
        ListGenreVarietyApiGetRequest response = new ListGenreVarietyApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListGenreVarietyDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Anime follows the same path, with its reply read through the anime branches of the cache
     * methods.
     */
    public boolean request(ListGenreAnimeDataGetRequest dataRequest, boolean cacheFirst) {
        ListGenreAnimeApiGetRequest response = new ListGenreAnimeApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListGenreAnimeDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Builds a ListGenreSpecialApiGetRequest, which createDataResponse casts back to
     * ListGenreSpecialApiGetResponse on success.
     */
    public boolean request(ListGenreSpecialDataGetRequest dataRequest, boolean cacheFirst) {
        ListGenreSpecialApiGetRequest response = new ListGenreSpecialApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListGenreSpecialDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Documentary uses its own slot, written and read by the documentary branches of the two cache
     * methods.
     */
    public boolean request(ListGenreDocumentaryDataGetRequest dataRequest, boolean cacheFirst) {
        ListGenreDocumentaryApiGetRequest response = new ListGenreDocumentaryApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListGenreDocumentaryDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Sport follows the same path, with catchups as its data result.
     */
    public boolean request(ListGenreSportDataGetRequest dataRequest, boolean cacheFirst) {
        ListGenreSportApiGetRequest response = new ListGenreSportApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListGenreSportDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * The other-genre list pairs with ListGenreOtherApiGetRequest; its one-argument form comes
     * after the caption overload.
     */
    public boolean request(ListGenreOtherDataGetRequest dataRequest, boolean cacheFirst) {
        ListGenreOtherApiGetRequest response = new ListGenreOtherApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    /**
     * Caption pairs with ListGenreCaptionApiGetRequest and uses the caption cache slot.
     */
    public boolean request(ListGenreCaptionDataGetRequest dataRequest, boolean cacheFirst) {
        ListGenreCaptionApiGetRequest response = new ListGenreCaptionApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListGenreOtherDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Service lists yield catchups and heros; this one uses the Ntv api request and the Ntv cache
     * slot.
     */
    public boolean request(ListServiceNtvDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceNtvApiGetRequest response = new ListServiceNtvApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceNtvDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Ex service: catchups and heros from ListServiceExApiGetResponse, cached in the Ex slot.
     */
    public boolean request(ListServiceExDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceExApiGetRequest response = new ListServiceExApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceExDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Tbs service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceTbsDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceTbsApiGetRequest response = new ListServiceTbsApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceTbsDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Tx service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceTxDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceTxApiGetRequest response = new ListServiceTxApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceTxDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Cx service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceCxDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceCxApiGetRequest response = new ListServiceCxApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceCxDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Mbs service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceMbsDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceMbsApiGetRequest response = new ListServiceMbsApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceMbsDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Abc service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceAbcDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceAbcApiGetRequest response = new ListServiceAbcApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceAbcDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Tvo service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceTvoDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceTvoApiGetRequest response = new ListServiceTvoApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceTvoDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Ytv service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceYtvDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceYtvApiGetRequest response = new ListServiceYtvApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceYtvDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Ktv service, built and cached the same way as the other service lists.
     */
    public boolean request(ListServiceKtvDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceKtvApiGetRequest response = new ListServiceKtvApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceKtvDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Nhk service, the last service list, built and cached the same way as the others.
     */
    public boolean request(ListServiceNhkDataGetRequest dataRequest, boolean cacheFirst) {
        ListServiceNhkApiGetRequest response = new ListServiceNhkApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListServiceNhkDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Ranking yields catchups with notes, both restored from one stored body on a cache read.
     */
    public boolean request(ListOtherRankingDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherRankingApiGetRequest response = new ListOtherRankingApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherRankingDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Soon yields catchups only, cached in its own slot.
     */
    public boolean request(ListOtherSoonDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherSoonApiGetRequest response = new ListOtherSoonApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherSoonDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    public boolean request(ListOtherLineupDataGetRequest dataRequest, boolean cacheFirst) {
        return false;
    }

    public boolean request(ListOtherLineupDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * The week lineup reuses the day lineup api request type; only the lineup value set below
     * tells the two apart downstream.
     */
    public boolean request(ListOtherLineupWeekDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherLineupApiGetRequest response = new ListOtherLineupApiGetRequest();
        // The value 1 is what cacheApiResponse and getByCache test to pick the week slot; changing
        // it here alone would send week replies to the day slot.
        response.setLineup(1);
        // The data request keeps its week class, which createDataResponse matches by exact class
        // to build a ListOtherLineupWeekDataGetResponse.
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherLineupWeekDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Topics yields topics rather than catchups, cached in the topics slot.
     */
    public boolean request(ListOtherTopicsDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherTopicsApiGetRequest response = new ListOtherTopicsApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherTopicsDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Olympics yields catchups, cached in its own slot.
     */
    public boolean request(ListOtherOlympicsDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherOlympicsApiGetRequest response = new ListOtherOlympicsApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherOlympicsDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Russia2018 yields catchups, cached in its own slot.
     */
    public boolean request(ListOtherRussia2018DataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherRussia2018ApiGetRequest response = new ListOtherRussia2018ApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherRussia2018DataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * V yields catchups, cached in the V slot.
     */
    public boolean request(ListOtherVDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherVApiGetRequest response = new ListOtherVApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherVDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * L yields catchups, cached in the L slot.
     */
    public boolean request(ListOtherLDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherLApiGetRequest response = new ListOtherLApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherLDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Short yields catchups, cached in the short slot.
     */
    public boolean request(ListOtherShortDataGetRequest dataRequest, boolean cacheFirst) {
        ListOtherShortApiGetRequest response = new ListOtherShortApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListOtherShortDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * My-catchup sends no ids of its own and yields catchups, cached in the my-catchup slot.
     */
    public boolean request(ListMyListMyCatchupDataGetRequest dataRequest, boolean cacheFirst) {
        ListMyListMyCatchupApiGetRequest response = new ListMyListMyCatchupApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListMyListMyCatchupDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * The watching list is requested with ids read from play history at call time, so each call
     * sends the history as it stands then.
     */
    public boolean request(ListMyListWatchingDataGetRequest dataRequest, boolean cacheFirst) {
        ListMyListWatchingApiGetRequest response = new ListMyListWatchingApiGetRequest();
        // The ids are set before the pair is recorded and the request sent; the cache slot for
        // this list does not depend on them.
        response.setWatching(playHistoryDbManager.getWatchingCatchupIds());
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListMyListWatchingDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * My-program yields programs rather than catchups.
     */
    public boolean request(ListMyListMyProgramDataGetRequest dataRequest, boolean cacheFirst) {
        ListMyListMyProgramApiGetRequest response = new ListMyListMyProgramApiGetRequest();
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    public boolean request(ListMyListMyProgramDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * Recommend sends watched ids from play history, read fresh at each call.
     */
    public boolean request(ListMyListRecommendDataGetRequest dataRequest, boolean cacheFirst) {
        ListMyListRecommendApiGetRequest response = new ListMyListRecommendApiGetRequest();
        // The argument 10 is passed unchanged to the play history lookup; the ids it returns go
        // onto the api request before it is paired and sent.
        response.setWatched(playHistoryDbManager.getWatchedCatchupIds(10));
        addRequestPair(response, dataRequest);
        return apiRequest(response, cacheFirst);
    }

    /**
     * Delegates with cacheFirst false, like the other one-argument forms.
     */
    public boolean request(ListMyListRecommendDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

}
