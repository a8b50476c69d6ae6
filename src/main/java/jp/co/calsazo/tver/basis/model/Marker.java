/*
 * Builds markers from string maps, one per record in parseRecords, keeping genre, label and a
 * numeric order id.
 */
package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Marker extends DataModel {
    
    /** ログタグ. */
    private static final String TAG = Marker.class.getSimpleName();
    
    private static final String GENRE = "genre";
    private static final String LABEL = "label";
    private static final String ORDER_ID = "order_id";
    
    /** ジャンル. */
    private String genre;
    
    /** ラベル. */
    private String label;
    
    /** オーダーID. */
    private int orderId;

    
    /**
     * ディレクトリデータからのインスタンス生成.
     * @param dict ディレクトリデータ
     */
    public Marker(Map<String, String> dict) {
        this.genre = dict.get(GENRE);
        this.label = dict.get(LABEL);
        // A missing order_id leaves 0; a present value must parse as an int, otherwise
        // NumberFormatException propagates out of this constructor and out of parseRecords, so one
        // bad record fails the whole list.
        if (dict.containsKey(ORDER_ID)) {
            this.orderId = Integer.parseInt(dict.get(ORDER_ID));
        }
    }

    /**
     * レコードリストをパースし、Marker型のデータリストを生成.
     * @param records directoryデータ（リスト）
     * @return Marker型リスト
     */
    public static List<Marker> parseRecords(List<Map<String, String>> records) {
        List<Marker> results = new ArrayList<Marker>();
        for (Map<String, String> dict  : records) {
            // Results keep the order of the records; an empty record list gives an empty list.
            results.add(new Marker(dict));
        }
        return results;
    }
    
    /**
     * @return genre
     */
    public String getGenre() {
        return this.genre;
    }
    
    /**
     * @return label
     */
    public String getLabel() {
        return this.label;
    }
    
    /**
     * @return orderId
     */
    public int getOrderId() {
        return this.orderId;
    }
}
