/*
 * Describes a GET for a v4 detail page named by an href path. The public constructor sends it to
 * /v4 plus the href; the protected one takes a path built by the caller and a CDN flag. The stored
 * href drives the prefix checks that DetailApiManager uses to pick which response class parses the
 * body.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

public class DetailApiGetRequest extends ApiRequest {

    private static final String TAG = DetailApiGetRequest.class.getSimpleName();

    private static final String EPISODE_HREF = "/episode";
    private static final String CORNER_HREF = "/corner";
    private static final String FEATURE_HREF = "/feature";
    private static final String SPECIAL_HREF = "/special";
    private static final String LP_HREF = "/lp";
    private static final String TALENT_HREF = "/talent";
    private static final String SIMUL_HREF = "/simul";
    private static final String SIMUL_NTV_HREF = "/simul/ntv";

    private String href;

    public DetailApiGetRequest(String href) {
        super("/v4" + href, 1);
        this.href = href;
    }

    /**
     * Lets subclasses such as the CDN request supply their own path while keeping the original
     * href for the prefix checks.
     */
    protected DetailApiGetRequest(String path, int version, boolean useCdn, String href) {
        super(path, version, useCdn);
        this.href = href;
    }

    public static boolean isCdnHref(String href) {
        // Any non-null href that does not start with /lp counts as CDN-capable; null gives false.
        return !(href == null || href.startsWith(LP_HREF));
    }

    public String getHref() {
        return href;
    }

    public boolean isEpisodeHref() {
        return href != null && href.startsWith(EPISODE_HREF);
    }

    public boolean isCornerHref() {
        return href != null && href.startsWith(CORNER_HREF);
    }

    public boolean isFeatureHref() {
        return href != null && href.startsWith(FEATURE_HREF);
    }

    public boolean isSpecialHref() {
        return href != null && href.startsWith(SPECIAL_HREF);
    }

    public boolean isLpHref() {
        return href != null && href.startsWith(LP_HREF);
    }

    public boolean isTalentHref() {
        return href != null && href.startsWith(TALENT_HREF);
    }

    public boolean isSimulHref() {
        // Also true for /simul/ntv hrefs, so a caller that needs the NTV case must test
        // isSimulNtvHref first.
        return href != null && href.startsWith(SIMUL_HREF);
    }

    public boolean isSimulNtvHref() {
        return href != null && href.startsWith(SIMUL_NTV_HREF);
    }

}
