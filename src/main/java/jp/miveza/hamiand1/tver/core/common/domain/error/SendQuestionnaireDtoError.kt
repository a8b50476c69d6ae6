package jp.miveza.hamiand1.tver.core.common.domain.error

/**
 * アンケート送信（アンケートDtoへ送信）時のエラー
 * @param errors 0件以上のエラーを含むエラー一覧
 *   要素：入力エラーの一覧
 *     key：エラー項目名
 */
data class SendQuestionnaireDtoError(val errors: ArrayList<HashMap<String, Any>>) : Error()
