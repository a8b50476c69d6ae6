/*
 * Resolves each domain in order and tests its first address against the NG IP list.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import java.net.InetAddress
import java.net.UnknownHostException

import jp.miveza.hamiand1.tver.domainModel.entities.Domain
import jp.miveza.hamiand1.tver.domainModel.entities.IPAddress

// NG IPリストに含まれるアドレスに解決された最初のドメインを通知する
internal suspend fun LegacyStreaksEpisodeViewModel.resolveDnsBlock(domainList: List<Domain>, ngIPList: List<IPAddress>) {
    try {
            for (domains in domainList) {
                // Only the first resolved address is checked. A domain with no usable address ends
                // the whole scan instead of moving on to the next domain.
                val hostAddress = InetAddress.getAllByName(domains.name).firstOrNull()
                    ?.hostAddress
                    ?: break

                if (containsNGIPList(hostAddress, ngIPList)) {
                    _targetDomain.send(Pair(domains.name, hostAddress))
                    // At most one pair is sent per call.
                    break
                }
            }
    } catch (e: UnknownHostException) {
            // Because the try wraps the whole loop, one unresolvable domain also ends the scan.
            // The exception is printed and not rethrown.
            e.printStackTrace()
    }
}
