/*
 * Resolves a rich component A/B test pattern name into one of the six
 * RichComponentABTestingPattern values. The enabledAbTesting flag decides which of the two
 * incoming names is looked up. Both branches scan the enum in the same way.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.rich

class V6HomeRichComponent {
    /**
     * リッチコンポーネントのABテストパターン定義
     */
    enum class RichComponentABTestingPattern(val patternName: String){
        /**
         * Also the fallback value when the chosen name matches no pattern, so callers always get a
         * non-null pattern.
         */
        NotTesting("not_testing"),
        PatternA("a_default"),
        PatternB("b_cd"),
        PatternC("c_cd_g"),
        PatternD("d_cd_l"),
        PatternE("e_cd_g_l")
    }

    companion object {
        /**
         * ABテストのパターンを取得する
         * @param patternName abテストのパターン名
         * @return ABテストのパターン値
         */
        fun getABTestingPattern(
            patternName: String,
            enabledAbTesting: Boolean,
            afterPatternName: String
        ): RichComponentABTestingPattern {
            var abTestingPattern: RichComponentABTestingPattern? = null
            // Only patternName is consulted when testing is enabled; otherwise only
            // afterPatternName is, so the unused name never affects the result.
            if (enabledAbTesting) {
                for (value in RichComponentABTestingPattern.values()) {
                    // Exact, case-sensitive string equality on patternName, e.g. "b_cd" yields
                    // PatternB while "B_CD" or "b_cd " falls through to the fallback.
                    if (value.patternName == patternName) {
                        abTestingPattern = value
                        break
                    }
                }

                if (abTestingPattern == null) {
                    // 一致するパターンがなければ not_testing にする
                    abTestingPattern = RichComponentABTestingPattern.NotTesting
                }

            } else {
                for (value in RichComponentABTestingPattern.values()) {
                    if (value.patternName == afterPatternName) {
                        abTestingPattern = value
                        break
                    }
                }

                if (abTestingPattern == null) {
                    // パターン名が一致しなければ not_testing にする
                    abTestingPattern = RichComponentABTestingPattern.NotTesting
                }
            }

            // Both branches assign a value before reaching here, so the nullable var is never null
            // at this point.
            return abTestingPattern
        }
    }
}
