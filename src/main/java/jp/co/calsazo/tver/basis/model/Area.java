/*
 * Builds areas from string maps, one per record in parseRecords, copying codes and name and
 * turning a bracketed, comma-separated networks string into a list. The no-past flag is set only
 * from the value "1".
 */
package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Area extends DataModel {

    /** ログタグ. */
    private static final String TAG = Area.class.getSimpleName();
    
    
    private static final String NAME = "name";
    private static final String WIDE_AREA_CODE = "wide_area_code";
    private static final String AREA_CODE = "area_code";
    private static final String NETWORKS = "networks";
    private static final String NO_PAST = "no_past";
    
    private String areaCode;
    private String wideAreaCode;
    private String name;
    private List<String> networks;
    private boolean noPast;

    
    /**
     * ディレクトリデータからのインスタンス生成.
     * @param dict ディレクトリデータ
     */
    public Area(Map<String, String> dict) {
        this.areaCode = dict.get(AREA_CODE);
        this.wideAreaCode = dict.get(WIDE_AREA_CODE);
        this.name = dict.get(NAME);
        parseNetworks(dict);
        // A missing key leaves noPast false; with the key present, only the exact string "1" makes
        // it true, so "true" or "01" give false.
        if (dict.containsKey(NO_PAST)) {
            this.noPast = dict.get(NO_PAST).equals("1");
        }
    }

    /**
     * レコードリストをパースし、Area型のデータリストを生成.
     * @param records directoryデータ（リスト）
     * @return Area型リスト
     */
    public static List<Area> parseRecords(List<Map<String, String>> records) {
    List<Area> results = new ArrayList<Area>();
    for (Map<String, String> dict  : records) {
        results.add(new Area(dict));
    }
    return results;
    }

    /**
     * The list comes from Arrays.asList, so it is fixed-size and add or remove on the list from
     * getNetworks throws UnsupportedOperationException. Spaces inside an entry are removed too:
     * "[x, y z]" becomes "x,yz" and splits into [x, yz]. A missing key gives an empty list.
     */
    private void parseNetworks(Map<String, String> dict) {
        // "[a, b, c]" 形式の文字列から括弧と空白を除いてカンマで分割
        String networksStr = dict.get(NETWORKS);
        if (networksStr == null) {
            this.networks = Arrays.<String>asList();
            return;
        }
        networksStr = networksStr.replaceAll("(\\[|\\]| )", "");
        this.networks = Arrays.asList(networksStr.split(","));
    }

    /**
     * @return areaCode
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * @return wideAreaCode
     */
    public String getWideAreaCode() {
        return wideAreaCode;
    }

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * @return networks
     */
    public List<String> getNetworks() {
        return networks;
    }


    public boolean isNoPast() {
        return noPast;
    }
}
