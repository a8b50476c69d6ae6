/*
 * Reads the login profile and verifies a zip code; each call suspends and then yields a Flow of
 * its result type.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import jp.miveza.hamiand1.tver.domain.model.LoginSdkVerifyZipCodeResult

import kotlinx.coroutines.flow.Flow

interface TVerLoginDataSource {
    suspend fun getProfile(): Flow<LoginSdkProfileResult>
    suspend fun verifyZipCode(zipCode: String): Flow<LoginSdkVerifyZipCodeResult>
}
