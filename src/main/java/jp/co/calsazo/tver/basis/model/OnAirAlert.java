/*
 * Describes an alert set for an on-air program: its id, title, nickname, start time text and a
 * timing number. It can be built from a string-keyed record map, from explicit values, or from a
 * program id alone, and parseRecords converts a whole list of records in order. There are no
 * setters, so the values fixed at construction do not change afterwards.
 */
package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * オンエア番組のアラート設定情報
 *
 */
public class OnAirAlert extends DataModel {
    private static final String TAG = OnAirAlert.class.getSimpleName();

    private static final String PROGRAM_ID = "program_id";
    private static final String TITLE = "title";
    private static final String TS_NICKNAME = "ts_nickname";
    private static final String START_TIME = "start_time";
    private static final String TIMING = "timing";


    private String programId;
    private String title;
    private String tsNickname;
    private String startTime;
    private int timing;

    public OnAirAlert(Map<String, String> record) {
        programId = record.get(PROGRAM_ID);
        title = record.get(TITLE);
        tsNickname = record.get(TS_NICKNAME);
        startTime = record.get(START_TIME);
        // timing stays 0 when the key is absent. A present value that is not a decimal integer
        // makes parseInt throw NumberFormatException, and the constructor fails.
        if (record.containsKey(TIMING)) {
            timing = Integer.parseInt(record.get(TIMING));
        }
    }

    public OnAirAlert(String programId, String title, String tsNickname,
            String startTime, int timing) {
        this.programId = programId;
        this.title = title;
        this.tsNickname = tsNickname;
        this.startTime = startTime;
        this.timing = timing;
    }

    /**
     * Only the id is set; the text fields are null and timing is 0.
     */
    public OnAirAlert(String programId) {
        this(programId, null, null, null, 0);
    }

    public static List<OnAirAlert> parseRecords(List<Map<String, String>> records) {
        List<OnAirAlert> list = new ArrayList<OnAirAlert>();
        for (Map<String, String> record : records) {
            list.add(new OnAirAlert(record));
        }
        return list;
    }

    public String getProgramId() {
        return programId;
    }

    public String getTitle() {
        return title;
    }

    public String getTsNickname() {
        return tsNickname;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTiming() {
        return timing;
    }
}
