package jp.miveza.hamiand1.tver.domain.repository

import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import jp.miveza.hamiand1.tver.domain.model.LoginSdkVerifyZipCodeResult
import kotlinx.coroutines.flow.Flow

/**
 *  Login関連のApiRepository
 */
interface TVerLoginRepository {
    /**
     * ログインしているアカウントのプロフィールを取得します
     */
    suspend fun getProfile(): Flow<LoginSdkProfileResult>

    /**
     * 入力された郵便番号をTVer APIを経由して地域判定します
     * @param zipCode zipCode
     * @return LoginSdkVerifyZipCodeResult
     */
    suspend fun verifyZipCode(zipCode: String): Flow<LoginSdkVerifyZipCodeResult>
}
