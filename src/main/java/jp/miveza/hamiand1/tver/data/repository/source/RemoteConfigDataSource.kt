/*
 * Exposes one feature flag, read synchronously as a Boolean rather than through a Flow.
 */
package jp.miveza.hamiand1.tver.data.repository.source

interface RemoteConfigDataSource {
    fun getFeatureFlagStreaksPlayer(): Boolean
}
