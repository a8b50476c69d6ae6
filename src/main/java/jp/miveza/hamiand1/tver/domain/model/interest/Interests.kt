/*
 * Holds a list of Interest values that also acts as a List through delegation, and each change
 * returns a new Interests via copy. Bulk changes transform every element, while single changes
 * replace only the first element whose id matches.
 */
package jp.miveza.hamiand1.tver.domain.model.interest

data class Interests(
    private val interests: List<Interest>
) : List<Interest> by interests {

    fun selectAll(): Interests = stateChangeAll { it.select() }
    fun deselectAll(): Interests = stateChangeAll { it.deselect() }

    private fun stateChangeAll(
        propertyTransform: (Interest) -> Interest
    ): Interests {
        val newInterests = interests.map { propertyTransform(it) }
        return copy(interests = newInterests)
    }

    fun select(id: Interest.ID): Interests = stateChangeOne({ it.id == id }, { it.select() })
    fun deselect(id: Interest.ID): Interests = stateChangeOne({ it.id == id }, { it.deselect() })
    fun invert(id: Interest.ID): Interests = stateChangeOne({ it.id == id }, { it.invert() })

    private fun stateChangeOne(
        predicate: (Interest) -> Boolean,
        propertyTransform: (Interest) -> Interest
    ): Interests {
        // Only the first match changes, so a duplicate id later keeps its state.
        val index = interests.indexOfFirst(predicate)
        // An unknown id is not an error; this same instance is returned.
        if (index == -1) return this
        val mutableInterests = interests.toMutableList()
        mutableInterests[index] = propertyTransform(mutableInterests[index])
        return copy(interests = mutableInterests)
    }

    /**
     * An empty list counts as all selected, since all is true with no elements.
     */
    fun isAllSelected(): Boolean = interests.all { it.selected }

    fun countOfSelected(): Int = interests.count { it.selected }

    fun selectedIDs(): List<Interest.ID> = interests.filter { it.selected }.map { it.id }
}
