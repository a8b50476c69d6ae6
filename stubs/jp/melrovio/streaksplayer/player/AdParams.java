// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// ad settings of a playback. The stand-in player plays no ads; it keeps the settings.
package jp.melrovio.streaksplayer.player;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRCsaiCue;
import kotlin.jvm.functions.Function2;

public class AdParams {
    private ViewGroup adLayout;
    private boolean playAdBeforeStartPosition;
    private Function2<Long, STRCsaiCue, Boolean> execLoadCsai;
    private List<?> csaiAds;
    private boolean needAdEventCallback;
    private boolean skipPreRoll;
    private boolean ignoreLiveEdgeCue;
    private String ssaiAdBaseUrl;
    private String adUri;
    private int vastLoadTimeoutMillis;
    private int prerollTimeoutMillis;
    private int postrollTimeoutMillis;
    private List<CompanionAdSlotParams> companionAdSlots = new ArrayList<>();

    public AdParams adLayout(ViewGroup adLayout) {
        this.adLayout = adLayout;
        return this;
    }

    public AdParams playAdBeforeStartPosition(boolean play) {
        playAdBeforeStartPosition = play;
        return this;
    }

    public AdParams isExecLoadCsai(Function2<Long, STRCsaiCue, Boolean> execLoadCsai) {
        this.execLoadCsai = execLoadCsai;
        return this;
    }

    public AdParams csaiAds(List<?> csaiAds) {
        this.csaiAds = csaiAds;
        return this;
    }

    public AdParams needAdEventCallback(boolean need) {
        needAdEventCallback = need;
        return this;
    }

    public AdParams skipPreRoll(boolean skip) {
        skipPreRoll = skip;
        return this;
    }

    public AdParams ignoreLiveEdgeCue(boolean ignore) {
        ignoreLiveEdgeCue = ignore;
        return this;
    }

    public AdParams ssaiAdBaseUrl(String url) {
        ssaiAdBaseUrl = url;
        return this;
    }

    public AdParams adUri(String adUri) {
        this.adUri = adUri;
        return this;
    }

    public AdParams vastLoadTimeoutMillis(int millis) {
        vastLoadTimeoutMillis = millis;
        return this;
    }

    public AdParams prerollTimeoutMillis(int millis) {
        prerollTimeoutMillis = millis;
        return this;
    }

    public AdParams postrollTimeoutMillis(int millis) {
        postrollTimeoutMillis = millis;
        return this;
    }

    public AdParams companionAdSlots(List<CompanionAdSlotParams> slots) {
        companionAdSlots = slots;
        return this;
    }

    public List<CompanionAdSlotParams> getCompanionAdSlots() {
        return companionAdSlots;
    }
}
