/*
 * Domain-side contract for reading the player feature flag, implemented over remote config.
 */
package jp.miveza.hamiand1.tver.domain.repository

interface FirebaseRepository {
    fun getFeatureFlagStreaksPlayer(): Boolean
}
