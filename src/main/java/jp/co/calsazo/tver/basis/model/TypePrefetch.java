/*
 * Reads only the type field of an API JSON object and uses it to choose which concrete model to
 * build from the same JSON. parseFittedDataModel tests the is* checks in a fixed order and
 * constructs Catchup, Program, Topic, Person or Link. It returns null for any other type. The is*
 * methods compare exact, case-sensitive strings.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * タイプ分岐
 */
public class TypePrefetch extends ApiDataModel {
    private static final String TYPE = "type";

    private static final String TYPE_CATCHUP = "catchup";
    private static final String TYPE_CORNER = "corner";
    private static final String TYPE_FEATURE = "feature";
    private static final String TYPE_SPECIAL = "special";
    private static final String TYPE_PROGRAM = "program";
    private static final String TYPE_TOPIC = "topic";
    private static final String TYPE_PERSON = "person";
    private static final String TYPE_LINK = "link";

    private String type;

    /**
     * type分岐データモデル
     *
     * @param json JSON
     * @throws JSONException JSONが不正な場合
     */
    public TypePrefetch(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // optString yields an empty string for a missing key, so after parsing type is not null
        // and the equals calls below have a value to work on.
        this.type = json.optString(TYPE);
    }

    /**
     * タイプに合ったデータモデルを生成して返す
     *
     * @return タイプに合ったデータモデル
     */
    public ApiDataModel parseFittedDataModel() throws JSONException {
        ApiDataModel model;

        // Four type values share one model: for {"type":"corner"} isCorner is true and a Catchup
        // is built. Each branch parses getJson() again into a new object of the chosen class.
        if (isCatchup() || isCorner() || isFeature() || isSpecial()) {
            model = new Catchup(getJson());
        } else if (isProgram()) {
            model = new Program(getJson());
        } else if (isTopic()) {
            model = new Topic(getJson());
        } else if (isPerson()) {
            model = new Person(getJson());
        } else if (isLink()) {
            model = new Link(getJson());
        } else {
            // An empty or unrecognised type, such as "news", gives null, so callers must handle a
            // null result.
            model = null;
        }

        return model;
    }

    /**
     * 種別がcatchupかどうかを返す
     *
     * @return 種別がcatchupの場合にtrue
     */
    public boolean isCatchup() {
        // Matching is exact, so "Catchup" or " catchup" does not count as catchup.
        return this.type.equals(TYPE_CATCHUP);
    }

    /**
     * 種別がcornerかどうかを返す
     *
     * @return 種別がcornerの場合にtrue
     */
    public boolean isCorner() {
        return this.type.equals(TYPE_CORNER);
    }

    /**
     * 種別がfeatureかどうかを返す
     *
     * @return 種別がfeatureの場合にtrue
     */
    public boolean isFeature() {
        return this.type.equals(TYPE_FEATURE);
    }

    /**
     * 種別がspecialかどうかを返す
     *
     * @return 種別がspecialの場合にtrue
     */
    public boolean isSpecial() {
        return this.type.equals(TYPE_SPECIAL);
    }

    /**
     * 種別がprogramかどうかを返す
     *
     * @return 種別がprogramの場合にtrue
     */
    public boolean isProgram() {
        return this.type.equals(TYPE_PROGRAM);
    }

    /**
     * 種別がtopicかどうかを返す
     *
     * @return 種別がtopicの場合にtrue
     */
    public boolean isTopic() {
        return this.type.equals(TYPE_TOPIC);
    }

    /**
     * 種別がpersonかどうかを返す
     *
     * @return 種別がpersonの場合にtrue
     */
    public boolean isPerson() {
        return this.type.equals(TYPE_PERSON);
    }

    /**
     * 種別がlinkかどうかを返す
     *
     * @return 種別がlinkの場合にtrue
     */
    public boolean isLink() {
        return this.type.equals(TYPE_LINK);
    }
}
