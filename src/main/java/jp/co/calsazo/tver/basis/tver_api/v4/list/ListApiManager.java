/*
 * Turns a raw HTTP response into the typed API response that matches the kind of list request that
 * produced it. The manager hands its Android Context to ApiManager and overrides the base class's
 * createApiResponse hook. That hook checks the runtime class of the request against a chain of
 * instanceof tests, grouped into genre, service, other and my-list endpoints, and wraps the same
 * HttpResponse in the matching response class. This class adds no fields, so the choice depends
 * only on the two arguments.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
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
 * Apart from its constructor, this class contributes only the request-to-response mapping and adds
 * no fields or other overrides.
 */
public class ListApiManager extends ApiManager {
    /**
     * The Context is passed straight to ApiManager, and this class stores nothing of its own.
     */
    public ListApiManager(Context context) {
        super(context);
    }

    /**
     * The checks run from top to bottom and the first match returns, so their order matters only
     * when one request class is a subtype of another: a subtype listed after its parent would
     * never get its own response. The request is used only for its type, and the response is
     * forwarded unchanged to the chosen constructor. Any JSONException that constructor raises is
     * not caught and leaves this method.
     */
    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
        // リクエストの種類に対応するレスポンスを返す。該当しなければ null

        /**
         *
         * GENRE
         *
         */

        if (request instanceof ListGenreDramaApiGetRequest) {
            // Example: a ListGenreDramaApiGetRequest stops at this first check and yields a
            // ListGenreDramaApiGetResponse built from the same HttpResponse, without evaluating
            // any later check.
            return new ListGenreDramaApiGetResponse(response);
        }
        if (request instanceof ListGenreVarietyApiGetRequest) {
            return new ListGenreVarietyApiGetResponse(response);
        }
        if (request instanceof ListGenreAnimeApiGetRequest) {
            return new ListGenreAnimeApiGetResponse(response);
        }
        if (request instanceof ListGenreDocumentaryApiGetRequest) {
            return new ListGenreDocumentaryApiGetResponse(response);
        }
        if (request instanceof ListGenreSportApiGetRequest) {
            return new ListGenreSportApiGetResponse(response);
        }
        if (request instanceof ListGenreOtherApiGetRequest) {
            return new ListGenreOtherApiGetResponse(response);
        }
        if (request instanceof ListGenreCaptionApiGetRequest) {
            return new ListGenreCaptionApiGetResponse(response);
        }
        if (request instanceof ListGenreSpecialApiGetRequest) {
            // Special is the last genre type. A genre request that is not one of these eight types
            // is not caught by this block and can still reach the final null.
            return new ListGenreSpecialApiGetResponse(response);
        }

        /**
         *
         * SERVICE
         *
         */

        if (request instanceof ListServiceNtvApiGetRequest) {
            // Service requests reach this block only after all eight genre checks have failed, and
            // each of the eleven service types below maps one to one onto its own response class.
            return new ListServiceNtvApiGetResponse(response);
        }
        if (request instanceof ListServiceExApiGetRequest) {
            return new ListServiceExApiGetResponse(response);
        }
        if (request instanceof ListServiceTbsApiGetRequest) {
            return new ListServiceTbsApiGetResponse(response);
        }
        if (request instanceof ListServiceTxApiGetRequest) {
            return new ListServiceTxApiGetResponse(response);
        }
        if (request instanceof ListServiceCxApiGetRequest) {
            return new ListServiceCxApiGetResponse(response);
        }
        if (request instanceof ListServiceMbsApiGetRequest) {
            return new ListServiceMbsApiGetResponse(response);
        }
        if (request instanceof ListServiceAbcApiGetRequest) {
            return new ListServiceAbcApiGetResponse(response);
        }
        if (request instanceof ListServiceTvoApiGetRequest) {
            return new ListServiceTvoApiGetResponse(response);
        }
        if (request instanceof ListServiceYtvApiGetRequest) {
            return new ListServiceYtvApiGetResponse(response);
        }
        if (request instanceof ListServiceKtvApiGetRequest) {
            return new ListServiceKtvApiGetResponse(response);
        }
        if (request instanceof ListServiceNhkApiGetRequest) {
            return new ListServiceNhkApiGetResponse(response);
        }

        /**
         *
         * OTHER
         *
         */

        if (request instanceof ListOtherRankingApiGetRequest) {
            // This block covers six of the request types from the other package. The remaining
            // three (V, Short and L) are checked separately at the end, after the my-list block.
            return new ListOtherRankingApiGetResponse(response);
        }
        if (request instanceof ListOtherSoonApiGetRequest) {
            return new ListOtherSoonApiGetResponse(response);
        }
        if (request instanceof ListOtherLineupApiGetRequest) {
            return new ListOtherLineupApiGetResponse(response);
        }
        if (request instanceof ListOtherTopicsApiGetRequest) {
            return new ListOtherTopicsApiGetResponse(response);
        }
        if (request instanceof ListOtherOlympicsApiGetRequest) {
            return new ListOtherOlympicsApiGetResponse(response);
        }
        if (request instanceof ListOtherRussia2018ApiGetRequest) {
            // Russia2018 closes the OTHER block. Response constructors are not shared, so a
            // request type is recognised only if it has both a check here and its own response
            // class.
            return new ListOtherRussia2018ApiGetResponse(response);
        }

        /**
         *
         * MY_LIST
         *
         */

        if (request instanceof ListMyListMyCatchupApiGetRequest) {
            // My-list requests are matched next, and their five request types map one to one onto
            // response classes, just as in the blocks above.
            return new ListMyListMyCatchupApiGetResponse(response);
        }
        if (request instanceof ListMyListWatchingApiGetRequest) {
            return new ListMyListWatchingApiGetResponse(response);
        }
        if (request instanceof ListMyListMyProgramApiGetRequest) {
            return new ListMyListMyProgramApiGetResponse(response);
        }
        if (request instanceof ListMyListMyTopicApiGetRequest) {
            return new ListMyListMyTopicApiGetResponse(response);
        }
        if (request instanceof ListMyListRecommendApiGetRequest) {
            // Recommend ends the MY_LIST section. A new my-list request needs its own check, and
            // where that check sits matters only relative to a supertype or subtype of it.
            return new ListMyListRecommendApiGetResponse(response);
        }

        // These three request types come from the other package but are tested after the my-list
        // group and outside any section banner. Their position changes the result only if one of
        // them is a subtype of a request class checked earlier.
        if (request instanceof ListOtherVApiGetRequest) {
            return new ListOtherVApiGetResponse(response);
        }
        if (request instanceof ListOtherShortApiGetRequest) {
            return new ListOtherShortApiGetResponse(response);
        }
        // L is the last recognised request type, so a request that fails this check falls through
        // to the final return.
        if (request instanceof ListOtherLApiGetRequest) {
            return new ListOtherLApiGetResponse(response);
        }
        // Reached by every request whose runtime type matches none of the 33 checks above, for
        // example a ListApiGetRequest subclass that has no check in this chain. Nothing is thrown
        // here, so an unmatched request shows up only as a null result to whoever called the hook.
        return null;
    }
}
