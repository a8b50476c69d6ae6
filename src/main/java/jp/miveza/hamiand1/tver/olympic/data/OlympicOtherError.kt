package jp.miveza.hamiand1.tver.olympic.data

// レスポンスコードが2xxであっても、bodyが不正な場合などのエラー
data class OlympicOtherError(override val message: String) : OlympicError()
