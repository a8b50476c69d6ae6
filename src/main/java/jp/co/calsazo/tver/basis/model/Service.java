/*
 * Describes a service entry that can be built in two ways. From a JSON object, parseJson sets
 * service, type, href, title and logo; from a string-keyed record map, the constructor sets
 * service, label, order id, logo and type. Because the two paths fill different fields, href and
 * title are assigned only for JSON-built objects, and label and orderId only for record-built
 * ones. parseRecords maps a list of records to Service objects in order.
 */
package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * サービス情報
 *
 */
public class Service extends ApiDataModel {
    private static final String TAG = Service.class.getSimpleName();

    public static final String TYPE_ONDEMAND = "ondemand";
    public static final String TYPE_PLAYER = "player";
    public static final String TYPE_VOD = "vod";
    public static final String TYPE_SOCIAL = "social";
    public static final String TYPE_DTTV = "dttv";
    public static final String TYPE_BS = "bs";

    private static final String TYPE = "type";
    private static final String HREF = "href";
    private static final String TITLE = "title";
    private static final String LABEL = "label";
    private static final String ORDER_ID = "order_id";
    private static final String LOGO = "logo";
    private static final String SERVICE = "service";

    private String type;
    private String href;
    private String title;
    private String label;
    private int orderId;
    private String logo;
    private String service;

    public Service(JSONObject json) throws JSONException {
        super(json);
    }

    public Service(Map<String, String> record) {
        super(record);

        service = record.get(SERVICE);
        label = record.get(LABEL);

        // orderId stays 0 when the key is absent; a non-integer value makes parseInt throw
        // NumberFormatException.
        if (record.containsKey(ORDER_ID)) {
            orderId = Integer.parseInt(record.get(ORDER_ID));
        }

        logo = record.get(LOGO);
        type = record.get(TYPE);
    }

    public static List<Service> parseRecords(List<Map<String, String>> records) {
        List<Service> list = new ArrayList<Service>();
        for (Map<String, String> record : records) {
            list.add(new Service(record));
        }
        return list;
    }

    public String getService() {
        return service;
    }

    public String getLabel() {
        return label;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getHref() {
        return href;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // Missing keys become "" here, while the record constructor leaves them null, so the same
        // getter can return "" or null depending on which constructor built the object.
        service = json.optString(SERVICE);
        type = json.optString(TYPE);
        href = json.optString(HREF);
        title = json.optString(TITLE);
        logo = json.optString(LOGO);
    }

}
