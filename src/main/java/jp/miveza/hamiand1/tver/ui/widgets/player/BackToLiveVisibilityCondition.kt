/*
 * Decides whether the back-to-live control shows while paused, using a sealed hierarchy in which
 * each state answers isVisibleBackToLive from the current time and a predicate supplied by the
 * caller. Initialized always hides the control, and Special leaves the answer entirely to the
 * predicate. Simul compares the time with endAt, then checks where the playing program sits in a
 * list of program IDs. The update overloads return a Simul copy with one field replaced, while
 * other states return themselves, so callers must keep the returned value.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/**
 * 一時停止時に「ライブに戻る」を表示するかの条件
 */
sealed class BackToLiveVisibilityCondition {

    object Initialized : BackToLiveVisibilityCondition() {
        override fun isVisibleBackToLive(
            currentTime: Long,
            additionalCondition: () -> Boolean
        ): Boolean {
            return false
        }
    }
    object Special : BackToLiveVisibilityCondition() {
        override fun isVisibleBackToLive(
            currentTime: Long,
            additionalCondition: () -> Boolean
        ): Boolean {
            return additionalCondition()
        }
    }

    data class Simul(
        val isLiveDetail: Boolean,
        val programIdList: List<String> = listOf(),
        val programId: String? = null,
        val endAt: Long = 0
    ) : BackToLiveVisibilityCondition() {
        override fun isVisibleBackToLive(
            currentTime: Long,
            additionalCondition: () -> Boolean
        ): Boolean {
            // The bound is inclusive: with endAt 1000, a currentTime of 1000 shows the control and
            // 1001 falls through to the replay checks. With the default endAt of 0, any positive
            // time falls through.
            if (currentTime <= endAt) {
                return true
            }
            // endAtの時間を超えた場合
            // isLiveDetailの場合は、リアルタイムの最新番組枠にいるのでリプレイーを番組の最後まで再生する必要がない
            if (isLiveDetail) return false

            // ここからリプレイ枠

            // プログラムID群が取得できなければ、番組の最後まで再生する必要は無い
            if (programIdList.isEmpty()) return false
            // 現在再生しているものが、番組群の中になければ最後まで再生しておく必要は無い
            if (!programIdList.contains(programId)) return false
            // 現在再生しているものが、番組群の最後尾であれば、最後まで再生しておく必要は無い
            return programIdList.last() != programId
        }

        /**
         * Each update uses the data-class copy, so the receiver is left unchanged.
         */
        override fun update(programIdList: List<String>): BackToLiveVisibilityCondition {
            return copy(programIdList = programIdList)
        }
        override fun update(programId: String?): BackToLiveVisibilityCondition {
            return copy(programId = programId)
        }
        override fun update(endAt: Long): BackToLiveVisibilityCondition {
            return copy(endAt = endAt)
        }
    }

    /**
     * 通常はすべて引数の値を使って判断
     */
    abstract fun isVisibleBackToLive(
        currentTime: Long,
        additionalCondition: () -> Boolean
    ): Boolean

    /**
     * Initialized and Special inherit these defaults, so updating them does nothing.
     */
    open fun update(programIdList: List<String>): BackToLiveVisibilityCondition {
        return this
    }
    open fun update(programId: String?): BackToLiveVisibilityCondition {
        return this
    }
    open fun update(endAt: Long): BackToLiveVisibilityCondition {
        return this
    }
}
