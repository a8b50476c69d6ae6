/*
 * Header row of a sectioned live list. It holds its section index and the LiveSection it heads,
 * and its type always reports HEADER.
 */
package jp.miveza.hamiand1.tver.ui.live;

import jp.co.calsazo.tver.basis.model.section.LiveSection;

public class SectionHeader implements Section {

    private int section;
    private LiveSection liveSection;

    public SectionHeader(int section, LiveSection liveSection) {
        this.section = section;
        this.liveSection = liveSection;
    }

    @Override
    public int sectionPosition() {
        return section;
    }

    public LiveSection getLiveSection() {
        return liveSection;
    }

    @Override
    public int type() {
        return HEADER;
    }
}
