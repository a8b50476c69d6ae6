/*
 * Holds the three texts of a game description, where an empty string means that section is absent.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

data class OlympicGameDescriptionViewData(
    val highlightText: String,
    val descriptionText: String,
    val ruleText: String,
) {
    /**
     * True when at least one text is non-empty.
     */
    val isAnyExist: Boolean
        get() {
            return highlightText.isNotEmpty() || descriptionText.isNotEmpty() || ruleText.isNotEmpty()
        }

    companion object {

        /**
         * All three texts are empty, so isAnyExist is false and update hides the view.
         */
        fun empty() = OlympicGameDescriptionViewData(
            highlightText = "",
            descriptionText = "",
            ruleText = "",
        )
    }
}
