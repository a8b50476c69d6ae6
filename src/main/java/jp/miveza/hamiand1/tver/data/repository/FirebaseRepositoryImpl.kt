/*
 * Answers the domain layer's player feature flag query by passing each call straight to the remote
 * config data source, adding no caching or default.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.repository.source.RemoteConfigDataSource
import jp.miveza.hamiand1.tver.domain.repository.FirebaseRepository

class FirebaseRepositoryImpl @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
) : FirebaseRepository {

    override fun getFeatureFlagStreaksPlayer(): Boolean {
        return remoteConfigDataSource.getFeatureFlagStreaksPlayer()
    }
}
