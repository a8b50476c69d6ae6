/*
 * Item row of a sectioned list that wraps one Catchup together with its section index. It also
 * carries a settable alarm flag and a current flag that is fixed at construction.
 */
package jp.miveza.hamiand1.tver.ui.live;

import jp.co.calsazo.tver.basis.model.Catchup;

public class SectionItem implements Section {
    private int section;
    private Catchup catchup;
    private boolean isAlarmOn;
    private boolean isCurrent;

    public SectionItem(int section, Catchup catchup) {
        this.isCurrent = false;
        this.section = section;
        this.catchup = catchup;
        // isCurrent becomes true only when the href equals that one path exactly, and a null href
        // leaves it false. The catchup argument itself must not be null, because it is
        // dereferenced here.
        if (catchup.getHref() != null) {
            this.isCurrent = catchup.getHref().equals("/simul/ntv/play");
        }
    }

    @Override
    public int sectionPosition() {
        return section;
    }

    public Catchup getCatchup() {
        return catchup;
    }

    public void setAlarmOn(boolean alarmOn) {
        this.isAlarmOn = alarmOn;
    }

    public boolean isAlarmOn() {
        return isAlarmOn;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    @Override
    public int type() {
        return ITEM;
    }
}
