/*
 * Delegates profile lookup and zip code verification to the login data source, returning its
 * result flows unchanged, with no caching or mapping here.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.repository.source.TVerLoginDataSource
import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import jp.miveza.hamiand1.tver.domain.model.LoginSdkVerifyZipCodeResult
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository

import kotlinx.coroutines.flow.Flow

/**
 * [TVerLoginRepository]の実装
 */
class TVerLoginRepositoryImpl @Inject constructor(
    private val dataSource: TVerLoginDataSource
) : TVerLoginRepository {
    override suspend fun getProfile(): Flow<LoginSdkProfileResult> = dataSource.getProfile()

    /**
     * The zip code is passed on without any check in this class.
     */
    override suspend fun verifyZipCode(zipCode: String): Flow<LoginSdkVerifyZipCodeResult> =
        dataSource.verifyZipCode(zipCode)
}
