package jp.miveza.hamiand1.tver.core.common.domain.error

/**
 * config取得失敗時
 *
 * @param responseBody
 */
data class ConfigDataError(val responseBody: String) : Error()
