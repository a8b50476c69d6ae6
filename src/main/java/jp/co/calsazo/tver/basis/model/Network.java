/*
 * Builds one network entry from a string-keyed record map, and parseRecords turns a list of such
 * maps into Network objects in the same order. The two flags are read from text where only "1"
 * counts as true. checked is the only field that can change after construction, through
 * setChecked.
 */
package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ネットワーク情報
 *
 */
public class Network extends DataModel {
    private static final String TAG = Network.class.getSimpleName();

    private static final String NETWORK_ID = "network_id";
    private static final String AREA_NAME = "name";
    private static final String CHANNEL = "channel";
    private static final String TS_NICKNAME = "ts_nickname";
    private static final String NO_PAST = "no_past";
    private static final String CHECKED = "checked";

    private String networkId;
    private String areaName;
    private String channel;
    private String tsNickname;

    private boolean noPast;
    private boolean checked;

    /**
     * Keys missing from the record leave these string fields null rather than empty.
     */
    public Network(Map<String, String> record) {
        networkId = record.get(NETWORK_ID);
        areaName = record.get(AREA_NAME);
        channel = record.get(CHANNEL);
        tsNickname = record.get(TS_NICKNAME);

        // Only the exact text "1" sets a flag; "0", "true" or an absent key all leave it false.
        if (record.containsKey(NO_PAST)) {
            noPast = record.get(NO_PAST).equals("1");
        }
        if (record.containsKey(CHECKED)) {
            checked = record.get(CHECKED).equals("1");
        }
    }

    /**
     * An empty input list gives an empty result list, and each map yields exactly one Network.
     */
    public static List<Network> parseRecords(List<Map<String, String>> records) {
        List<Network> list = new ArrayList<Network>();
        for (Map<String, String> record : records) {
            list.add(new Network(record));
        }
        return list;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getChannel() {
        return channel;
    }

    public String getTsNickname() {
        return tsNickname;
    }

    public boolean isNoPast() {
        return noPast;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
