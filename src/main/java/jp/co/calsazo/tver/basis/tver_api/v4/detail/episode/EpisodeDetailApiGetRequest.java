/*
 * Builds the GET request for one episode's detail JSON. The CDN utility expands the "/episode/"
 * path template, and "e1.json" is appended to its result for id "e1".
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.episode;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class EpisodeDetailApiGetRequest extends ApiRequest {
    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = EpisodeDetailApiGetRequest.class.getSimpleName();

    public EpisodeDetailApiGetRequest(String id) {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/episode/") + String.format("%s.json", id), 1, true);
    }

    @Override
    public void setToken(String token) {

    }
}
