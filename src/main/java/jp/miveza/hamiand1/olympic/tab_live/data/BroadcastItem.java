/*
 * Holds one broadcast slot for a live-tab page: the channel id, a display string for the time
 * period and the list of programs. TabLiveOlpFragment fills periodTime as start and end times
 * joined by a hyphen; fields stay null until set.
 */
package jp.miveza.hamiand1.olympic.tab_live.data;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcastProgram;

public class BroadcastItem {

    private String channelId;
    private String periodTime;
    private List<OlympicBroadcastProgram> olympicBroadcastPrograms;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public List<OlympicBroadcastProgram> getOlympicBroadcastPrograms() {
        return olympicBroadcastPrograms;
    }

    public void setOlympicBroadcastPrograms(List<OlympicBroadcastProgram> olympicBroadcastPrograms) {
        this.olympicBroadcastPrograms = olympicBroadcastPrograms;
    }
}
