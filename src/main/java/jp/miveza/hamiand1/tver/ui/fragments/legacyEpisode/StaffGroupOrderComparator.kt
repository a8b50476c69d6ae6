/*
 * Sorts staff groups by ascending orderNumber, and compareValues puts any null before non-null
 * values.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInfoComponent

class StaffGroupOrderComparator<T> : java.util.Comparator<EpisodeInfoComponent.StaffGroup> {
    override fun compare(o: EpisodeInfoComponent.StaffGroup, o1: EpisodeInfoComponent.StaffGroup): Int {
        // For order numbers 2 and 5 this returns a negative value, so group 2 comes first.
        return compareValues(o.orderNumber, o1.orderNumber)
    }
}
