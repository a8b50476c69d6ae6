/*
 * Base for models built from API JSON: the constructor keeps the JSON and, when it is non-null,
 * calls the subclass's parseJson to fill fields, so getJson returns the object that was parsed.
 * The map constructor stores nothing and never parses. A static helper gathers the images of mixed
 * model lists and joins their rights texts through Image.
 */
package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APIデータモデル.
 */
public abstract class ApiDataModel extends DataModel {

    /** ログ用TAG. */
    private static final String TAG = ApiDataModel.class.getSimpleName();

    /** JSONデータ. */
    private JSONObject json;
    
    /**
     * JSONデータからのインスタンス生成.
     * @param json JSONデータ
     * @throws JSONException JSONパースエラー
     */
    protected ApiDataModel(JSONObject json) throws JSONException {
        // parseJson runs inside this constructor, before any subclass field initializers execute,
        // so a field set in parseJson must not also get an initializer in the subclass, or that
        // initializer would overwrite the parsed value.
        this.json = json;
        if (json != null) {
            this.parseJson(json);
        }
    }
    
    /**
     * ディレクトリデータからのインスタンス生成.
     * @param dict ディレクトリデータ
     */
    protected ApiDataModel(Map<String, String> dict) {
        // 何もしない
    }

    /**
     * JSONデータを解析.
     * @param json JSONデータ
     * @throws JSONException JSONパースエラー
     */
    protected abstract void parseJson(JSONObject json) throws JSONException;

    /**
     * JSONデータを取得.
     * @return JSONデータ
     */
    public JSONObject getJson() {
        return this.json;
    }
    
    /** ProgramList, PersonList, TopicList, LinkList からcopyrightを作成 */
    public static String makeCopyRightFromList(List list) {
        List<Image> images = new ArrayList<Image>();
        for (Object obj : list) {
            List<Image> targetList = null;
            if (obj instanceof Program) {
                targetList = ((Program)obj).getImages();
            } else if (obj instanceof Person) {
                targetList = ((Person)obj).getImages();
            } else if (obj instanceof Topic) {
                targetList = ((Topic)obj).getImages();
            } else if (obj instanceof Link) {
                targetList = ((Link)obj).getImages();
            }
            // Items of any other type, and models whose image list is null, add nothing; a null
            // list argument makes the for-each throw NullPointerException.
            if (targetList != null) {
                for (Image image : targetList) {
                    images.add(image);
                }
            }
        }
        return Image.makeCopyRightFromImageList(images);
}

}
