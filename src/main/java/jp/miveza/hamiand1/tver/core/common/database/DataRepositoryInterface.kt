/*
 * Contract for a cast-timer trigger, main tab visibility, a LiveData stream of cast events and a
 * boot-completion flag.
 */
package jp.miveza.hamiand1.tver.core.common.database

import androidx.lifecycle.LiveData

import jp.miveza.hamiand1.tver.core.common.utils.Event

interface DataRepositoryInterface {

    fun shouldShowCastTimer()

    fun setMainTabLayoutVisible(visible: Boolean)

    val shouldShowCast: LiveData<Event<Unit>>

    var isBootSeqCompleted: Boolean
}
