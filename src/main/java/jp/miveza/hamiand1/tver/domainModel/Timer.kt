/*
 * Contract for a stoppable timer whose progress Flow reports elapsed milliseconds against a total
 * duration.
 */
package jp.miveza.hamiand1.tver.domainModel

import kotlinx.coroutines.flow.Flow

interface Timer {
    /**
     * 全体の時間[ms]
     */
    fun duration(): Long

    /**
     * 計測をスタート
     */
    fun start()

    /**
     * 経過をFlowで受け取る
     */
    fun progress(): Flow<Long>

    /**
     * 計測をとめる
     */
    fun stop()

    /**
     * 時間計測が動いているか
     */
    fun isStarted(): Boolean
}
