/*
 * Resolves a pattern-name string to one of six enum constants, using a flag to choose which of two
 * input strings to match, and falls back to NotTesting when neither matches.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.rich

class HomeRichComponent {

    enum class RichComponentABTestingPattern(val patternName: String) {
        NotTesting("not_testing"),
        PatternA("a_default"),
        PatternB("b_cd"),
        PatternC("c_cd_g"),
        PatternD("d_cd_l"),
        PatternE("e_cd_g_l"),
    }

    companion object {
        /**
         * If enabledAbTesting is true, patternName is compared with each constant's patternName;
         * otherwise afterPatternName is compared instead. Matching is exact and case-sensitive, so
         * "a_default" gives PatternA, "A_DEFAULT" gives NotTesting, and "not_testing" also gives
         * NotTesting.
         */
        fun getABTestingPattern(
            patternName: String,
            enabledAbTesting: Boolean,
            afterPatternName: String,
        ): RichComponentABTestingPattern {
            var result: RichComponentABTestingPattern? = null

            if (enabledAbTesting) {
                for (c in RichComponentABTestingPattern.values()) {
                    if (c.patternName == patternName) {
                        result = c
                        break
                    }
                }
                // 想定しないパターン
                if (result == null) {
                    result = RichComponentABTestingPattern.NotTesting
                }
            } else {
                // The unused string is ignored entirely, so when the flag is false a valid
                // patternName cannot affect the result.
                for (c in RichComponentABTestingPattern.values()) {
                    if (c.patternName == afterPatternName) {
                        result = c
                        break
                    }
                }
                // 想定しないパターン
                if (result == null) {
                    result = RichComponentABTestingPattern.NotTesting
                }
            }

            return result
        }
    }
}
