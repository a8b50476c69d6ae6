/*
 * Reads the marker and service master lists from the database through the inherited helper, each
 * sorted by order_id, and maps the rows with the model parsers. Every service lookup by type goes
 * through one parameterised query.
 */
package jp.co.calsazo.tver.basis.sqlite.master;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.Marker;
import jp.co.calsazo.tver.basis.model.Service;
import jp.co.calsazo.tver.basis.sqlite.DbManager;

public class MasterDbManager extends DbManager {

    private static final String TAG = MasterDbManager.class.getSimpleName();

    // -------------------------------------------
    // constructors
    // -------------------------------------------
    public MasterDbManager(final Context context) {
        super(context);
    }

    // -------------------------------------------
    // public methods
    // -------------------------------------------
    public List<Marker> getMarkers() {
        final List<Map<String, String>> rowSet =
                helper.rawQuery(SQLStatement.SELECT_MARKER_MASTERS);
        return Marker.parseRecords(rowSet);
    }

    /**
     * Maps each marker label to its position in the order_id-sorted list. A duplicate label keeps
     * its last position: labels [a, b, a] give a→2 and b→1.
     */
    public Map<String, Integer> getMarkerMap() {
        final Map<String, Integer> markers = new HashMap<>();

        final List<Marker> markerList = getMarkers();

        for (int i=0; i < markerList.size(); i++) {
            final Marker marker = markerList.get(i);
            markers.put(marker.getLabel(), i);
        }

        return markers;
    }

    public List<Service> getServices() {
        final List<Map<String, String>> records =
                helper.rawQuery(SQLStatement.SELECT_SERVICE_MASTERS);
        return Service.parseRecords(records);
    }

    /**
     * The type is bound as a ? argument, so the string is matched exactly against the type column.
     */
    public List<Service> getServicesByType(String serviceType) {
        final String[] selectionArgs = {serviceType};

        final List<Map<String, String>> rowSet =
                helper.rawQuery(SQLStatement.SELECT_SERVICE_MASTERS_BY_TYPE, selectionArgs);

        return Service.parseRecords(rowSet);
    }

    /**
     * These four wrappers differ only in the fixed type value they pass.
     */
    public List<Service> getDttvServices() {
        return getServicesByType("dttv");
    }

    public List<Service> getBsServices() {
        return getServicesByType("bs");
    }

    public List<Service> getVodServices() {
        return getServicesByType("vod");
    }

    public List<Service> getOndemandServices() {
        return getServicesByType("ondemand");
    }

}
