package jp.miveza.hamiand1.tver.domainModel.apis

/**
 * レトロフィットで使うサービスを保持するクラス
 */
internal class ApiConfig (val apiService: CdnService)
