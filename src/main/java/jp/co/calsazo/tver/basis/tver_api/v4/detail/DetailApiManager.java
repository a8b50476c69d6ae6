/*
 * Chooses the response class for a detail request, as the ApiManager hook that pairs each HTTP
 * response with a parser. Specific request subclasses are matched first by type. A plain
 * DetailApiGetRequest, including the CDN variant, is then matched by the prefix of its href. A
 * request that matches none of these, or an href with no known prefix, produces null.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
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

import org.json.JSONException;

public class DetailApiManager extends ApiManager {

    public DetailApiManager(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {

        // The type checks come first, so a matching request type decides the parser before any
        // href-based routing below.
        if (request instanceof EpisodeDetailApiGetRequest) {
            return new EpisodeDetailApiGetResponse(response);
        }

        if (request instanceof SpecialDetailApiGetRequest) {
            return new SpecialDetailApiGetResponse(response);
        }

        if (request instanceof TalentDetailApiGetRequest) {
            return new TalentDetailApiGetResponse(response);
        }

        if (request instanceof LPApiGetRequest) {
            return new LPApiGetResponse(response);
        }

        if (request instanceof DetailApiGetRequest) {
            DetailApiGetRequest detailRequest = (DetailApiGetRequest) request;

            if (detailRequest.isEpisodeHref()) {
                return new EpisodeDetailApiGetResponse(response);
            }


            // Corner and feature hrefs reuse the episode parser.
            if (detailRequest.isCornerHref()) {
                return new EpisodeDetailApiGetResponse(response);
            }

            if (detailRequest.isFeatureHref()) {
                return new EpisodeDetailApiGetResponse(response);
            }


            if (detailRequest.isSpecialHref()) {
                return new SpecialDetailApiGetResponse(response);
            }

            if (detailRequest.isLpHref()) {
                return new LPApiGetResponse(response);
            }

            if (detailRequest.isTalentHref()) {
                return new TalentDetailApiGetResponse(response);
            }

            // This check must come before the simul one, because an href such as /simul/ntv/x also
            // starts with /simul and would otherwise get SimulDetailApiGetResponse.
            if (detailRequest.isSimulNtvHref()) {
                return new LiveDetailApiGetResponse(response);
            }

            if (detailRequest.isSimulHref()) {
                return new SimulDetailApiGetResponse(response);
            }

        }

        // Reached for unrelated request types, or for an href such as /other/1 that matches no
        // prefix.
        return null;

    }
}
