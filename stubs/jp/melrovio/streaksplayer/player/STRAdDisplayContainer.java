// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// views that show companion ads. No ad is shown, so no slot is ever filled.
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class STRAdDisplayContainer {
    private final List<CompanionAdSlotParams> companionAdSlots;

    public STRAdDisplayContainer(List<CompanionAdSlotParams> companionAdSlots) {
        this.companionAdSlots = companionAdSlots == null ? new ArrayList<>() : companionAdSlots;
    }

    public boolean isFilled(ViewGroup container) {
        return false;
    }

    /** Empties the slot's view and returns the view to use from now on. */
    public ViewGroup resetCompanionAdContainer(ViewGroup container, Context context) {
        if (container != null) {
            container.removeAllViews();
        }
        return container;
    }
}
