/*
 * Models a catch-up program card: after the parent parse it reads catch-up fields, the optional
 * ext object and the overlay, textbar and official arrays, and it also builds and checks scene
 * share URLs. createSceneShareUrl signs a playback position with an HMAC keyed by the share secret
 * in ext, and verifySceneShareUrl rebuilds the URL for the position found in a given link and
 * compares signatures, so both depend on the href and ext this object holds at call time.
 * Position, duration and current can be changed through setters after parsing; the type checks
 * compare the inherited type against fixed card-type strings.
 */
package jp.co.calsazo.tver.basis.model;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Catchup extends Program{

    /** ログタグ. */
    private static final String TAG = Catchup.class.getSimpleName();
    private static final String CATCHUP_ID = "catchup_id";
    private static final String START_DATE = "start_date";
    private static final String EXPIRE = "expire";
    private static final String SUBTITLE = "subtitle";
    private static final String OPEN_TIME = "open_time";
    private static final String CLOSE_TIME = "close_time";
    private static final String PLAYER = "player";
    private static final String PLAYER_FODVIEWER = "fodviewer";
    private static final String PLAYER_VIDEOCLOUD = "videocloud";
    private static final String PUBLISHER_ID = "publisher_id";
    private static final String REFERENCE_ID = "reference_id";
    private static final String POS = "pos";
    private static final String MYLIST_ID = "mylist_id";
    private static final String CARD_TYPE_CATCHUP = "catchup";
    private static final String CARD_TYPE_FEATURE = "feature" ;
    private static final String CARD_TYPE_SPECIAL = "special";
    private static final String CARD_TYPE_SPECIAL_GORIN = "gorin_special";
    private static final String CARD_TYPE_CONTENT = "content";
    private static final String CARD_TYPE_CORNER = "corner";
    private static final String PROGRESS = "progress";
    private static final String LOGO = "logo";

    /** ext */
    private static final String EXT = "ext";
    /** ExtDataModel （補助データ） */
    private Ext ext;

    /** overlay */
    private static final String OVERLAY = "overlay";
    /**
     * Overlayデータリスト
     * @see jp.co.calsazo.tver.basis.model.Overlay
     */
    private List<Overlay> overlays;

    /** textbar */
    private static final String TEXTBAR = "textbar";
    /**
     * Textbarデータリスト
     * @see jp.co.calsazo.tver.basis.model.Textbar
     */
    private List<Textbar> textbars;

    private static final String LP = "lp";

	/**
	 * Playback times below this many seconds are shared as position 0.
	 */
	private static final int SCENE_SHARE_MINIMUM_POSITION = 60;
	private static final String OFFICAL = "official";
	private static final String BOOL = "bool";
    private static final String CAST = "cast";
    private String catchup_id;
	private String subtitle;
    private String start_date;
    private String expire;
    private String open_time;
    private String close_time;
    private String lp;
    private double progress;
    private String player;
    private String publisher_id;
    private String reference_id;
    private String pos;
    private String myListId;
    private int current;
    /**
     * Position and duration are never read from JSON; they hold only what setPosition and
     * setDuration store, 0 until then.
     */
    private int position;
    private int duration;

    private String logo;
	private boolean cast;
    private List<TextOffical> official;
    
    /**
     * Fixed method name placed first in the signed message.
     */
    private static final String SCENE_SHARE_URL_HTTP_METHOD = "GET";
    private static final String SCENE_SHARE_URL_SIGNATURE_ALGORITHM = "HmacSHA256";
    private static final String CURRENT = "current";

    /**
     * JSONデータからのインスタンス生成.
     * @param json JSONデータ
     * @throws JSONException JSONパースエラー
     */
    public Catchup(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // Without this call the parent's JSON fields would stay unset, since this override
        // replaces the parent's parseJson.
        super.parseJson(json);
        this.catchup_id = json.optString(CATCHUP_ID);
        this.start_date = json.optString(START_DATE);
        this.expire = json.optString(EXPIRE);
        this.subtitle = json.optString(SUBTITLE);
        this.open_time = json.optString(OPEN_TIME);
        this.close_time = json.optString(CLOSE_TIME);
        this.player = json.optString(PLAYER);
        this.publisher_id = json.optString(PUBLISHER_ID);
        this.reference_id = json.optString(REFERENCE_ID);
        this.pos = json.optString(POS);
        // myListId takes the mylist_id string, which optString turns into an empty string when the
        // key is missing.
        if (json.optString(MYLIST_ID) != null) {
            this.myListId = json.optString(MYLIST_ID);
        } else {
            this.myListId = "";
        }
        if (json.optString(CURRENT) != null) {
            // optInt gives 0 when the key is missing or not numeric.
            this.current = json.optInt(CURRENT);
        } else {
            this.current = 0;
        }
        // ExtDataModel
        JSONObject extJson = json.optJSONObject(EXT);
        // ext stays null when the key is absent, which turns off signing in createSceneShareUrl.
        if (extJson != null) {
            this.ext = new Ext(extJson);
        }
        /** overlay(飾り枠) */
        this.overlays = new ArrayList<Overlay>();
        /** textbar */
        this.textbars = new ArrayList<Textbar>();
        /** official */
        this.official = new ArrayList<TextOffical>();
        // The three lists are created anew on each parse, so they are non-null afterwards even
        // when their arrays are absent; an element that is not an object reaches the model
        // constructor as null, because optJSONObject returns null for it.
        JSONArray overlayArray = json.optJSONArray(OVERLAY);
        if (overlayArray != null) {
            for (int i = 0; i < overlayArray.length(); i++) {
                JSONObject obj = overlayArray.optJSONObject(i);
                this.overlays.add(new Overlay(obj));
            }
        }
        JSONArray textbarArray = json.optJSONArray(TEXTBAR);
        if (textbarArray != null) {
            for (int i = 0; i < textbarArray.length(); i++) {
                JSONObject obj = textbarArray.optJSONObject(i);
                this.textbars.add(new Textbar(obj));
            }
        }
        JSONArray officialArray = json.optJSONArray(OFFICAL);
        if (officialArray != null) {
        	for (int i = 0; i < officialArray.length(); i++) {
        		JSONObject obj = officialArray.optJSONObject(i);
        		this.official.add(new TextOffical(obj));
        	}
        }
        this.lp = json.optString(LP);
        // optDouble yields NaN, not 0, when progress is missing or not numeric, so code comparing
        // or formatting it must allow for NaN.
        this.progress = json.optDouble(PROGRESS);
        this.logo = json.optString(LOGO);
        JSONObject boolJson = json.optJSONObject(BOOL);
        if (null != boolJson) {
        	try {
        		// cast is true only when bool.cast reads as the integer 1; a missing or
        		// non-numeric value makes getInt throw and is caught as false, and a missing bool
        		// object leaves cast at false.
        		this.cast = (1 == boolJson.getInt(CAST));
			} catch (JSONException e) {
				this.cast = false;
			}
        }
    }



    /**
     * 番組タイプがキャッチアップ。
     * @return true: catchup
     */
    public boolean isTypeCatchup() {
        // Every type check compares against the inherited getType(), with the constant first so a
        // null type gives false instead of an exception.
        return CARD_TYPE_CATCHUP.equals(getType());
    }

    /**
     * 番組タイプがコーナー。
     * @return true: corner
     */
    public boolean isTypeCorner() {
        return CARD_TYPE_CORNER.equals(getType());
    }

    /**
     * 番組タイプがフィーチャーだ。
     * @return true: feature
     */
    public boolean isTypeFeature() {
        return CARD_TYPE_FEATURE.equals(getType());
    }

    /**
     * 番組タイプが特殊。
     * @return true: special
     */
    public boolean isTypeSpecial() {
        return CARD_TYPE_SPECIAL.equals(getType());
    }

    /**
	 * 番組タイプがコンテンツ。
	 * @return true: content
	 */
	public boolean isTypeContent() {
		return CARD_TYPE_CONTENT.equals(getType());
	}

    /**
     * 番組タイプが五輪特殊。
     * @return true: gorin_special
     */
    public boolean isTypeSpecialGorin() {
        return CARD_TYPE_SPECIAL_GORIN.equals(getType());
    }


    /**
     * @return catchupId
     */
    public String getCatchupId() {
        return catchup_id;
    }

    /**
     * @return startDate
     */
    public String getStartDate() {
        return start_date;
    }

    /**
     * @return expire
     */
    public String getExpire() {
        return expire;
    }

    /**
     * @return subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @return openTime
     */
    public String getOpenTime() {
        return open_time;
    }

    /**
     * @return closeTime
     */
    public String getCloseTime() {
        return close_time;
    }

    /**
     * @return player
     */
    public String getPlayer() {
        return player;
    }

    /**
     * @return true FODViewer
     */
    public boolean isPlayerFODViewer() {
        // Unlike the type checks, this calls equals on player itself, so it needs parseJson to
        // have run; after a parse optString has supplied at least an empty string.
        return player.equals(PLAYER_FODVIEWER);
    }

    /**
     * @return publisherId
     */
    public String getPublisherId() {
        return publisher_id;
    }

    /**
     * @return referenceId
     */
    public String getReferenceId() {
        return reference_id;
    }

    /**
     * @return pos
     */
    public String getPos() {
        return pos;
    }

    /**
     * @return position
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * @param position position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * @return duration
     */
    public int getDuration() {
        return this.duration;
    }

    /**
     * @param duration duration
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * @return myListId
     */
    public String getMylistId() {
        return this.myListId;
    }

    /**
     * @return ext 補助データ
     */
    public Ext getExt() {
        return ext;
    }

    /**
     * @return textbars
     */
    public List<Textbar> getTextbars() {
        return this.textbars;
    }

    /**
     * @return overlays
     */
    public List<Overlay> getOverlays() {
        return this.overlays;
    }

    /**
     * @return lp
     */
    public String getLp() {
        return lp;
    }

    /**
     * @return progress
     */
    public double getProgress() {
        return progress;
    }

    /**
     * @return logo
     */
    public String getLogo() {
        return logo;
    }
    
    /**
     * @return cast
     */
    public boolean getCast() {
    	return this.cast;
    }
    
    /**
     * @return current
     */
    public int getCurrent(){
    	return current;
    }
    
    /**
     * @param current
     */
    public void setCurrent(int current){
    	this.current = current;
    }

    /**
     * @return official
     */
    public List<TextOffical> getOfficial() {
        return official;
    }
    
    /**
     * シーンシェア(開始が早すぎる場合は先頭にする)
     * @param currentTime 再生時間(sec)
     * @param algorithm 暗号化アルゴリズム(HmacSHA1, HmacSHA256, etc..)
     * @param encoding エンコーディング名
     * @return シーンシェア用URL
     */
    public String createSceneShareUrl(int currentTime, String algorithm, String encoding) {
        // Example: 45 becomes 0 and the parameter reads p=0, while 90 stays p=90; negative times
        // also become 0.
        if (currentTime < SCENE_SHARE_MINIMUM_POSITION) {
            currentTime = 0;
        }

        if (getHref() == null) {
            // A null href makes the method return null rather than an unsigned URL, so callers
            // must handle null.
            return null;
        }

        // ベースURLの生成
        String baseUrl = ServerInfo.TVER_SCENE_SHARE_DOMAIN + getHref() + "/share";

        // パラメータ生成
        String pStr = "p=" + currentTime;

        // シグネチャ作成を行う
        boolean needSignature = false;
        // Signing is wanted only when ext exists and allows scene share; the next check also
        // requires a non-empty share secret, and without all three the bare baseUrl is returned
        // with no p parameter at all.
        if (getExt() != null) {
            needSignature = getExt().isAllowSceneShare();
        }
        
        if (needSignature && ext.getShareSecret() != null && ext.getShareSecret().length() != 0) {
            // シグネチャ生成
            String msg = null;
            String signature = null;
            boolean fail = false;

            // MAC(signature)ソース文字列作成
            String httpMethod = HttpRequest.urlEncode(SCENE_SHARE_URL_HTTP_METHOD, encoding);
            String encodedBaseUrl = HttpRequest.urlEncode(baseUrl, encoding);
            String paramStr = HttpRequest.urlEncode(pStr, encoding);

            // HttpRequest.urlEncode can return null here, and any null counts as failure. The
            // message is encoded GET, encoded base URL and encoded p=N joined by '&', so the
            // encoding name changes what is signed.
            if (httpMethod == null || encodedBaseUrl == null || paramStr == null) {
                fail = true;
            } else {
                msg = httpMethod + "&" + encodedBaseUrl + "&" + paramStr;
            }

            if (!fail) {
                // 文字列をMAC化
                try {
                    // SecretKeySpec生成
                    SecretKeySpec sKey = new SecretKeySpec(ext.getShareSecret().getBytes(), algorithm);
                    Mac mac;

                    // Mac生成
                    mac = Mac.getInstance(algorithm);
                    mac.init(sKey);

                    // MAC出力
                    byte[] sig = mac.doFinal(msg.getBytes());
                    // NO_WRAP keeps the Base64 text on one line so it can sit in a query
                    // parameter; it is then URL-encoded with the single-argument urlEncode, which
                    // does not receive the encoding argument.
                    String s = Base64.encodeToString(sig, Base64.NO_WRAP);
                    // URLエンコード
                    signature = HttpRequest.urlEncode(s);
                    if (signature == null){
                        fail = true;
                    }
                } catch (NoSuchAlgorithmException e) {
                    // An unknown algorithm or unusable key is logged and treated like any other
                    // failure.
                    DebugLog.e(TAG, e.getMessage(), e);
                    fail = true;
                } catch (InvalidKeyException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                    fail = true;
                }
            }

            if (!fail) {
                // Example: for baseUrl B and position 90 the result is B?p=90&sig=S, with S the
                // encoded signature; on failure only B is returned, without p.
                return baseUrl + "?" + pStr + "&sig=" + signature;
            } else {
                return baseUrl;
            }
        } else {
            return baseUrl;
        }
    }

    /**
     * シェアURL生成
     * @param currentTime 再生時間(sec)
     * @param algorithm アルゴリズム(HmacSHA1, HmacSHA256, etc...)
     * @return シェアURL
     */
    public String createSceneShareUrl(int currentTime, String algorithm) {
        return createSceneShareUrl(currentTime, algorithm, "utf-8");
    }

    /**
     * シェアURL生成
     * @param currentTime 再生時間(sec)
     * @return シェアURL
     */
    public String createSceneShareUrl(int currentTime) {
        // Defaults the algorithm to HmacSHA256; with the overload above, a one-argument call signs
        // with HmacSHA256 and encodes with utf-8.
        return createSceneShareUrl(currentTime, SCENE_SHARE_URL_SIGNATURE_ALGORITHM);
    }

    /**
     * シェアurlの検証をする.
     * @param shareUrl シェアURL
     * @param algorithm アルゴリズム(HmacSHA1, HmacSHA256, etc...)
     * @param encoding エンコーディング名
     * @return true: 成功、false: 失敗
     */
    public boolean verifySceneShareUrl(String shareUrl, String algorithm, String encoding) {
        // パラメータの取り出し
        Map<String, String> params = extractParamsFromUrl(shareUrl);

        // Rebuilds the URL for p and compares only the sig values, both still URL-encoded. A
        // non-numeric p returns false. A p under 60 is re-signed as p=0, so only
        // URLs carrying p=0 or p of 60 or more can match.
        if (params != null && params.containsKey("p") && params.containsKey("sig")) {
            int p;
            try {
                p = Integer.parseInt(params.get("p"));
            } catch (NumberFormatException e) {
                return false;
            }
            String sig = params.get("sig");
            boolean match = false;

            // The rebuilt URL uses this object's current href and ext, so a link made before
            // either changed will not verify.
            String verURL = createSceneShareUrl(p, algorithm, encoding);
            Map<String, String> verParams = extractParamsFromUrl(verURL);
            // When the rebuilt URL is unsigned (no ext, scene share not allowed, empty secret or a
            // signing failure) verParams has no sig, verSig is null and equals returns false.
            if (verParams != null && params.containsKey("sig")) {
                String verSig = verParams.get("sig");
                match = sig.equals(verSig);
            }

            return match;
        } else {
            return false;
        }
    }

    /**
     * シェアurlの検証をする.
     * @param shareUrl シェアURL
     * @param algorithm アルゴリズム(HmacSHA1, HmacSHA256, etc...)
     * @return true: 成功、false: 失敗
     */
    public boolean verifySceneShareUrl(String shareUrl, String algorithm) {
        return verifySceneShareUrl(shareUrl, algorithm, "utf-8");
    }

    /**
     * シェアurlの検証をする.
     * @param shareUrl シェアURL
     * @return true: 成功、false: 失敗
     */
    public boolean verifySceneShareUrl(String shareUrl) {
        // One-argument form using HmacSHA256 and utf-8, matching the one-argument
        // createSceneShareUrl, so links made by it verify with this call.
        return verifySceneShareUrl(shareUrl, SCENE_SHARE_URL_SIGNATURE_ALGORITHM);
    }


    // ----------------------------little tool-------------------------------------

    /**
     * urlから、パラメータを取り出す。.
     * @param url url
     * @return パラメータ。Key => Value
     */
    private Map<String, String> extractParamsFromUrl(String url) {
        // Always returns a map, empty when url is null or has no '?'.
        Map<String, String> paramsMap = new HashMap<String, String>();

        if (url != null && url.contains("?")) {
            String params = url.substring(url.indexOf("?") + 1);
            String[] paramList = params.split("&");
            for (String param : paramList) {
                String value = "";
                String key = "";

                // The query after the first '?' is split on '&', then each pair at its first '=';
                // pairs without '=' are dropped, a repeated key keeps its last value, and nothing
                // is URL-decoded. Example: "B?p=90&sig=ab%3D&x" gives {p=90, sig=ab%3D}.
                int keyIndex = param.indexOf("=");
                if (keyIndex != -1) {
                    key = param.substring(0, keyIndex);
                    value = param.substring(keyIndex + 1, param.length());
                    paramsMap.put(key, value);
                }
            }
        }

        return paramsMap;
    }
}
