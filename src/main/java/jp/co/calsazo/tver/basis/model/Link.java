package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * リンクデータ.
 * @see jp.co.calsazo.tver.basis.model.Image
 */
public class Link extends ApiDataModel {

    /** ログ用TAG. */
    private static final String TAG = Link.class.getSimpleName();

    /** JSONキー: タイプ. */
    private static final String TYPE = "type";

    /** JSONキー: リンク先URL. */
    private static final String HREF = "href";

    /** JSONキー: タイトル. */
    private static final String TITLE = "title";

    /** JSONキー: リレーション. */
    private static final String REL = "rel";

    /**JSONキー : イメージ urlリスト */
    private static final String IMAGES = "images";

    /** JSONキー: 日付. */
    private static final String DATE = "date";

    /** JSONキー: サービス. */
    private static final String SERVICE = "service";

    /** JSONキー: メディア. */
    private static final String MEDIA = "media";

    /** JSONキー: マイリストID. */
    private static final String MYLIST_ID = "mylist_id";

    private static final String OVERLAY = "overlay";

    private static final String TEXTBAR = "textbar";

    /** JSONキー: EXT補助データ. */
    private static final String EXT = "ext";

    /** JSONキー: 現在フラグ. */
    private static final String CURRENT = "current";

    /** タイプです。 */
    private String type;

    /** リンク先urlです。 */
    private String href;

    /** タイトルです。 */
    private String title;

    /** リレーションです。 */
    private String rel;

    /**イメージリストです。 */
    private List<Image> images;

    /** 日付. */
    private String date;

    /** サービス. */
    private String service;

    /** メディア. */
    private String media;

    /** マイリストID. */
    private String myListId;

    /** マイリスト登録判定(UI上の表示用) */
    private boolean myListRegistered;

    /**
     * Overlay.
     * @see jp.co.calsazo.tver.basis.model.Overlay
     */
    private List<Overlay> overlays;

    /**
     * Textbar.
     * @see jp.co.calsazo.tver.basis.model.Textbar
     */
    private List<Textbar> textbars;

    /**
     * ExtDataModel
     * @see jp.co.calsazo.tver.basis.model.Ext
     */
    private Ext ext;

    /** 現在フラグ */
    private String current;

    
    /**
     * JSONデータからのインスタンス生成.
     * @param json JSONデータ
     */
    public Link(JSONObject json) throws JSONException {
    	// The parent constructor calls parseJson only when json is non-null; with null json every
    	// field, the lists included, stays null.
    	super(json);
    }

    /** JSON をパースする */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // Missing string keys become empty strings through optString; no value is checked for
        // format.
        this.type = json.optString(TYPE);
        this.href = json.optString(HREF);
        this.title = json.optString(TITLE);
        this.rel = json.optString(REL);
        //IMAGES
        this.images = new ArrayList<Image>();
        JSONArray array = json.optJSONArray(IMAGES);
        // The images list is created even when the array is absent, so getImages is non-null after
        // a parse; a non-object element adds an Image built from null, whose fields are all null.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                this.images.add(new Image(obj));
            }
        }
        this.date = json.optString((DATE));
        this.service = json.optString(SERVICE);
        this.media = json.optString(MEDIA);
        this.myListId = json.optString(MYLIST_ID);
        //Overlay(飾り枠)
        this.overlays = new ArrayList<Overlay>();
        // The same local array is reused for the overlay and textbar arrays; each list is created
        // before its array is read, so both are empty rather than null when their keys are
        // missing.
        array = json.optJSONArray(OVERLAY);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                this.overlays.add(new Overlay(obj));
            }
        }
        //Textbar
        this.textbars = new ArrayList<Textbar>();
        array = json.optJSONArray(TEXTBAR);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                this.textbars.add(new Textbar(obj));
            }
        }
        //ExtDataModel (補助データ)
        JSONObject extObj = json.optJSONObject(EXT);
        // ext stays null when absent, so callers of getExt must check for null.
        if (extObj != null) {
            this.ext = new Ext(extObj);
        }
        // current is kept as the raw string, not converted to a number or flag.
        this.current = json.optString(CURRENT);
    }

    public String getType() {
        return this.type;
    }

    public String getHref() {
        return this.href;
    }

    public String getTitle() {
        return this.title;
    }

    public List<Image> getImages() {
        return this.images;
    }

    /** デフォルトのイメージURLを返す (なにかある時： リストのトップイメージ、ない時： null) */
    public String getDefaultImageUrl() {
        // Returns the first image's URL; null when the list is null or empty, and also null when
        // that first Image was built from a non-object element.
        return (this.images != null && this.images.size()>0) ? this.images.get(0).getImage() : null;
    }

    public String getDate() {
        return this.date;
    }

    public String getService() {
        return this.service;
    }

    public String getMedia() {
        return this.media;
    }

    public String getMyListId() {
        return this.myListId;
    }

    public List<Overlay> getOverlays() {
        return this.overlays;
    }

    public List<Textbar> getTextbars() {
        return this.textbars;
    }

    /**
     * @return ext 補助データ
     */
    public Ext getExt() {
        return ext;
    }

    /**
     * relを取得する
     * @return rel
     */
    public String getRel() {
        return rel;
    }
    
    /**
     * @return myListRegistered
     */
    public boolean isMyListRegistered() {
        return myListRegistered;
    }

    /**
     * @param myListRegistered セットする myListRegistered
     */
    public void setMyListRegistered(boolean myListRegistered) {
        // This flag never comes from JSON; it holds only what the UI sets here and starts false.
        this.myListRegistered = myListRegistered;
    }

    /** LinkListからcopyrightを作成 */
    public static String makeCopyRightFromLinks(List<? extends Link> list) {
        List<Image> newList = new ArrayList<Image>();
        for(Link link : list){
            // Links whose image list is null add nothing; images keep link order before Image
            // removes duplicate rights, and a null list argument makes the for-each throw
            // NullPointerException.
            if (link.getImages() != null) {
                for (Image image : link.getImages()) {
                    newList.add(image);
                }
            }
        }
        return Image.makeCopyRightFromImageList(newList);
    }

    /**
     * @return current 現在フラグ
     */
    public String getCurrent() {
        return current;
    }
}
