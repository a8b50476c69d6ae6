/*
 * Groups one category's interests and toggles them together through Interests.
 */
package jp.miveza.hamiand1.tver.domain.model.interest

data class InterestGroup(val category: Interest.Category, val interests: Interests) {

  val isSelected: Boolean
    get() = interests.isAllSelected()

  fun deselect(): InterestGroup = copy(interests = interests.deselectAll())

  fun invert(): InterestGroup {
    // A partly selected group counts as unselected here, so inverting it selects every interest.
    return copy(interests = if (isSelected) interests.deselectAll() else interests.selectAll())
  }

  fun selectedIDs(): List<Interest.ID> = interests.selectedIDs()
}
