/*
 * Reads an API object's auxiliary fields: caption, multiple-catchup and scene-share flags,
 * hashtag, two catch texts, multi-angle video URL, ad config id and share secret. parseJson fills
 * every field with opt lookups, so a missing key never throws: flags become false and strings
 * become empty. For example, {"is_caption": true} gives getIsCaption() true, isMultipleCatchup()
 * false and getHashtag() "".
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 補助データ
 */
public class Ext extends ApiDataModel {
    private static final String TAG = Ext.class.getSimpleName();

    private static final String IS_CAPTION = "is_caption";
    private static final String MULTIPLE_CATCHUP = "multiple_catchup";
    private static final String ALLOW_SCENE_SHARE = "allow_scene_share";
    private static final String HASHTAG = "hashtag";
    private static final String SITE_CATCH = "site_catch";
    private static final String EXT_CATCH = "catch";
    private static final String MULTIANGLE_VIDEO_URL = "multiangle_video_url";
    private static final String AD_CONFIG_ID = "ad_config_id";
    private static final String SHARE_SECRET = "share_secret";

    private boolean isCaption;
    private boolean multipleCatchup;
    private boolean allowSceneShare;
    private String hashtag;
    private String siteCatch;
    private String extCatch;
    private String multiangleVideoUrl;
    private String adconfigId;
    private String shareSecret;

    /**
     * Hands the JSON object to ApiDataModel and passes on any JSONException it declares.
     */
    public Ext(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // optBoolean gives false for an absent key, so a flag is true only when the object says
        // so.
        isCaption = json.optBoolean(IS_CAPTION);
        multipleCatchup = json.optBoolean(MULTIPLE_CATCHUP);
        allowSceneShare = json.optBoolean(ALLOW_SCENE_SHARE);
        // optString gives "" for an absent key, so callers test for emptiness rather than null
        // once parsing has run.
        hashtag = json.optString(HASHTAG);
        siteCatch = json.optString(SITE_CATCH);
        extCatch = json.optString(EXT_CATCH);
        multiangleVideoUrl = json.optString(MULTIANGLE_VIDEO_URL);
        adconfigId = json.optString(AD_CONFIG_ID);
        shareSecret = json.optString(SHARE_SECRET);
    }

    public boolean getIsCaption() {
        return isCaption;
    }

    public boolean isMultipleCatchup() {
        return multipleCatchup;
    }

    public boolean isAllowSceneShare() {
        return allowSceneShare;
    }

    public String getHashtag() {
        return hashtag;
    }

    public String getSiteCatch() {
        return siteCatch;
    }

    public String getExtCatch() {
        return extCatch;
    }

    public String getMultiangleVideoUrl() {
        return multiangleVideoUrl;
    }

    public String getAdconfigId() {
        return adconfigId;
    }

    public String getShareSecret() {
        return shareSecret;
    }
}
