/*
 * Forwards each emitted UUID to the owning fragment's proxy, skipping it while the proxy is null.
 */
package jp.callevex.tverplayer.scenes.ui

import kotlinx.coroutines.flow.FlowCollector

internal class VrUuidCollector(private val owner: TPPlayerFragment) : FlowCollector<String> {
    override suspend fun emit(vrUuid: String) {
        owner.proxy?.setVrUuid(vrUuid)
    }
}
