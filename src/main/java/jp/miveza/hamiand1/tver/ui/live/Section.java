/*
 * Row contract for a sectioned list: either a HEADER or an ITEM kind, plus the row's section
 * index.
 */
package jp.miveza.hamiand1.tver.ui.live;

public interface Section {
    int HEADER = 0;
    int ITEM = 1;

    int type();

    int sectionPosition();
}
