// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: a
// companion ad slot (a view and its size).
package jp.melrovio.streaksplayer.player;

import android.view.ViewGroup;

public class CompanionAdSlotParams {
    private final ViewGroup container;
    private final int width;
    private final int height;

    public CompanionAdSlotParams(ViewGroup container, int width, int height) {
        this.container = container;
        this.width = width;
        this.height = height;
    }

    public ViewGroup getCompanionAdSlot() {
        return container;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
