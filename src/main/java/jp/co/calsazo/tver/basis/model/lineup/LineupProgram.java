/*
 * Extends Program with a list of marker texts, an alert flag and an integer marker type. The
 * constructor works in a fixed order: the superclass constructor, then the alert flag, then
 * parseMarkerType. parseMarkerType reads markers, so it must stay after super(json).
 */
package jp.co.calsazo.tver.basis.model.lineup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.Program;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ライブラリPOJOの番組クラスを拡張したクラス
 */
public class LineupProgram extends Program {
    private static final String TAG = LineupProgram.class.getSimpleName();

    private static final String MARKERS = "marker";
    private static final String TEXT = "text";

    private List<String> markers;
    private int markerType;
    private boolean alertEnabled;

    public LineupProgram(JSONObject json, boolean alertEnabled, Map<String, Integer> markerTypeMap) throws JSONException {
        super(json);
        this.alertEnabled = alertEnabled;
        parseMarkerType(markerTypeMap);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // Program's own fields are parsed first. Then each object in the marker array adds its
        // text field and non-object entries are skipped, so [{"text":"A"}, 5] gives ["A"].
        super.parseJson(json);

        this.markers = new ArrayList<>();
        JSONArray jsonMarkers = json.optJSONArray(MARKERS);
        if (jsonMarkers != null) {
            for (int i = 0; i < jsonMarkers.length(); i++) {
                JSONObject jsonMarker = jsonMarkers.optJSONObject(i);
                if (jsonMarker != null) {
                    this.markers.add(jsonMarker.optString(TEXT));
                }
            }
        }
    }

    /**
     * マーカー種別を分析して抽出
     *
     * @param markerTypeMap マーカー種別マップ
     */
    private void parseMarkerType(Map<String, Integer> markerTypeMap) {
        // With no markers the map is never consulted and markerType keeps its default 0.
        if (this.markers.size() == 0) {
            return;
        }

        // Only the first marker decides the type. If its text is not a key in the map, the type stays at 0.
        Integer type = markerTypeMap.get(this.markers.get(0));
        if (type == null) {
            return;
        }

        // Example: markers ["A","B"] with map {A=2} give 2. markerTypeMap must be non-null
        // whenever at least one marker exists.
        this.markerType = type;
    }

    public List<String> getMarkers() {
        return this.markers;
    }

    public boolean isAlertEnabled() {
        return alertEnabled;
    }

    public int getMarkerType() {
        return this.markerType;
    }
}
