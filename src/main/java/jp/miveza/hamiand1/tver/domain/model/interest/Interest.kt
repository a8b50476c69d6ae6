/*
 * Models a selectable interest: ID ties each interest to a string code, Category groups IDs
 * through a private lookup map, and selection changes return modified copies rather than mutating.
 */
package jp.miveza.hamiand1.tver.domain.model.interest

data class Interest(val id: ID, val name: String, val selected: Boolean = false) {

  enum class Category {
    Trends,
    Lifestyle,
    Outdoor,
    Entertainment,
    Everyday,
    Other,
    NotAnswer;

    companion object {
      /**
       * Every ID sits in exactly one list, so find returns a category for each ID declared below.
       */
      private val maps: Map<Category, List<ID>> =
        mapOf(
          Trends to listOf(ID.Business, ID.Technology, ID.Finance),
          Lifestyle to listOf(ID.Beauty, ID.ShoppingFashion, ID.Healthcare),
          Outdoor to listOf(ID.Travel, ID.Sports, ID.Automobile),
          Entertainment to listOf(ID.VideoGame, ID.Cinema, ID.Art),
          Everyday to listOf(ID.Gourmet, ID.Pets, ID.Education),
          Other to listOf(ID.Environment, ID.Luxury),
          NotAnswer to listOf(ID.NoAnswer),
        )

      // Returns the category whose ID list contains the given ID
      fun find(id: ID): Category? {
        return maps.entries.firstOrNull { id in it.value }?.key
      }

      fun contains(category: Category, id: ID): Boolean {
        // A category missing from the map yields false rather than null.
        return maps[category]?.contains(id) == true
      }
    }
  }

  enum class ID(val id: String) {
    Business("2"),
    Technology("4"),
    Finance("13"),
    Beauty("9"),
    ShoppingFashion("7"),
    Healthcare("8"),
    Travel("11"),
    Sports("14"),
    Automobile("3"),
    VideoGame("5"),
    Cinema("12"),
    Art("17"),
    Gourmet("15"),
    Pets("16"),
    Education("10"),
    Environment("18"),
    Luxury("6"),
    NoAnswer("1");

    companion object {
      /**
       * Linear scan over the string codes; an unknown code such as "99" returns null.
       */
      fun find(id: String): ID? = entries.find { it.id == id }
    }
  }

  fun select(): Interest = copy(selected = true)
  fun deselect(): Interest = copy(selected = false)
  /**
   * Copies with the flag flipped, leaving id and name unchanged.
   */
  fun invert(): Interest = if (selected) deselect() else select()
}
