package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特集
 */
public class Topic extends ApiDataModel {
    private static final String TAG = Topic.class.getSimpleName();

    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String DATE = "date";
    private static final String MEDIA = "media";
    private static final String HREF = "href";
    private static final String IMAGES = "images";

    private String type;
    private String title;
    private String date;
    private String media;
    private String href;
    private List<Image> images;

    /**
     * Topicデータモデル
     *
     * @param json JSON
     * @throws JSONException JSONが不正な場合
     */
    public Topic(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * 種別を返す
     *
     * @return 種別
     */
    public String getType() {
        return type;
    }

    /**
     * タイトルを返す
     *
     * @return タイトル
     */
    public String getTitle() {
        return title;
    }

    /**
     * 日付を返す
     *
     * @return 日付
     */
    public String getDate() {
        return date;
    }

    /**
     * メディアを返す
     *
     * @return メディア
     */
    public String getMedia() {
        return media;
    }

    /**
     * hrefを返す
     *
     * @return href
     */
    public String getHref() {
        return href;
    }

    /**
     * 画像リストを返す
     *
     * @return 画像リスト
     */
    public List<Image> getImages() {
        return images;
    }

    /**
     * 画像リストの1番目の画像URLを返す
     *
     * @return 画像URL
     */
    public String getDefaultImageUrl() {
        // Returns null both when the list is unset and when it is empty; otherwise it returns the
        // first image's URL, so for images [a, b] the result comes from a.
        if (this.images == null || this.images.size() <= 0) {
            return null;
        }

        return this.images.get(0).getImage();
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // optString gives an empty string, not null, for a missing key, so after parsing these
        // five fields are never null.
        this.type = json.optString(TYPE);
        this.title = json.optString(TITLE);
        this.date = json.optString(DATE);
        this.media = json.optString(MEDIA);
        this.href = json.optString(HREF);

        // The list is created before the array is read, so a JSON without images still gives an
        // empty list rather than null.
        this.images = new ArrayList<>();
        JSONArray jsonImages = json.optJSONArray(IMAGES);
        if (jsonImages != null) {
            for (int i = 0; i < jsonImages.length(); i++) {
                Image image = new Image(jsonImages.optJSONObject(i));
                this.images.add(image);
            }
        }
    }

    /**
     * 特集情報（Topic）リストの画像リストから著作権情報を生成して返す
     *
     * @param topicList 特集情報（Topic）リスト
     * @return 著作権情報
     */
    public static String makeCopyRightFromTopics(List<? extends Topic> topicList) {
        List<Image> imageList = new ArrayList<>();
        // Images are flattened in list order: topics holding two and one images give a list of
        // three, the first topic's two first. Topics whose list is null are skipped.
        for (Topic topic : topicList) {
            if (topic.getImages() != null) {
                for (Image image : topic.getImages()) {
                    imageList.add(image);
                }
            }
        }
        return Image.makeCopyRightFromImageList(imageList);
    }

}
