/*
 * Maps visible top-tab positions to indexes in TITLES, held in a shared static SparseIntArray that
 * initTopTab rebuilds. During Olympic time every title maps to itself; otherwise the tab_gorin
 * entry is skipped.
 */
package jp.miveza.hamiand1.tver.ui.top;

import android.util.SparseIntArray;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.util.Utils;

public class TopTitleOrder {
    private static SparseIntArray TAB_POSTION = new SparseIntArray();
    /**
     * Cached index of tab_gorin in TITLES; -1 means it has not been computed yet.
     */
    private static int GORIN_POS = -1;
    public static final int[] TITLES = {R.string.tab_soon, R.string.tab_ranking, R.string.tab_home, R.string.tab_gorin, R.string.tab_drama, R.string.tab_variety, R.string.tab_news, R.string.tab_anime, R.string.tab_sports, R.string.tab_other};

    /**
     * Scans TITLES only while the cache is -1; with the array shown, the result is 3.
     */
    public static int getGorinPos() {
        if (GORIN_POS == -1) {
            for (int i = 0; i< TITLES.length; i++) {
                if (TITLES[i] == R.string.tab_gorin)
                    setGorinPos(i);
            }
        }
        return GORIN_POS;
    }

    public static SparseIntArray getTabPostion() {
        return TAB_POSTION;
    }

    private static void setGorinPos(int i) {
        GORIN_POS = i;
    }

    public static void initTopTab() {
        // Clearing first lets repeated calls rebuild the map instead of appending to old entries.
        TAB_POSTION.clear();
        if (Utils.isOlympicTime()) {
            initTabForOlympic();
        } else {
            initTabNormal();
        }
    }

    private static void initTabForOlympic() {
        for (int i = 0; i < TITLES.length; i++) TAB_POSTION.append(i, i);
    }

    /**
     * With gorin at 3, positions 0 to 2 map to 0 to 2 and positions 3 to 8 map to 4 to 9, giving
     * one entry fewer than TITLES.
     */
    private static void initTabNormal() {
        int gPos = getGorinPos();
        for (int i = 0; i < TITLES.length - 1; i++) {
            if (i >= gPos)
                TAB_POSTION.append(i, i + 1);
            else
                TAB_POSTION.append(i, i);
        }
    }
}
