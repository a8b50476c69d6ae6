package jp.co.calsazo.tver.basis.model;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Image extends ApiDataModel {

    /** ログタグ. */
    private static final String TAG = Image.class.getSimpleName();
    
    /** JSONキー: イメージ. */
    private static final String IMAGE = "image";
    
    /** JSONキー: テキスト. */
    private static final String TEXT = "text";
    
    /** JSONキー: 権利表記. */
    private static final String RIGHT = "right";

    /** JSONキー: LARGEサイズ画像. */
    private static final String LARGE = "large";
    
    /** JSONキー: SMALLサイズ画像. */
    private static final String SMALL = "small";
    
    /** イメージURL. */
    private String image;
    
    /** イメージテキスト. */
    private String text;
    
    /** 権利表記. */
    private String right;
    
    /** LARGEサイズ画像. */
    private String large;
    
    /** SMALLサイズ画像. */
    private String small;
    
    
    /**
     * JSONデータからのインスタンス生成.
     * @param json JSONデータ
     * @throws JSONException JSONパースエラー
     */
    public Image(JSONObject json) throws JSONException {
        super(json);
    }
    
    /**
     * @return image
     */
    public String getImage() {
        return this.image;
    }
    
    /**
     * @return text
     */
    public String getText() {
        return this.text;
    }
    
    /**
     * @return right
     */
    public String getRight() {
        return this.right;
    }
    
    /**
     * @return large
     */
    public String getLarge() {
        return this.large;
    }
    
    /**
     * @return small
     */
    public String getSmall() {
        return this.small;
    }
    
    /**
     * When an Image is built from null JSON, as happens for a non-object element in a Link's
     * images array, this method is skipped and every getter returns null.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        this.image = json.optString(IMAGE);
        this.text = json.optString(TEXT);
        this.right = json.optString(RIGHT);
        this.large = json.optString(LARGE);
        this.small = json.optString(SMALL);
    }

    /** ImageList のcopyrightを結合 */
    public static String makeCopyRightFromImageList(List<Image> list) {
        Set<String> hashSet = new HashSet<String>();
        for (Image image : list) {
            // Null or empty rights are skipped and the HashSet drops duplicates, so each notice
            // appears once; the set's iteration order is unspecified, so notices may not follow
            // list order.
            if (image.getRight() != null && image.getRight().length() > 0) {
                if (!hashSet.contains(image.getRight())) {
                    hashSet.add(image.getRight());
                }
            }
        }
        StringBuilder resultBuilder = new StringBuilder();
        Iterator<String> it = hashSet.iterator();
        while(it.hasNext()){
            resultBuilder.append(it.next());
            resultBuilder.append(" ");
        }
        // Removes the trailing space after the last notice. Example: rights A, B, A give "A B" or
        // "B A"; a single right "X" builds "X " of length 2 and ends as "X"; no rights give an
        // empty string.
        if (resultBuilder.length() > 1) {
            resultBuilder.deleteCharAt(resultBuilder.length() - 1);
        }
        return resultBuilder.toString();
    }
}
