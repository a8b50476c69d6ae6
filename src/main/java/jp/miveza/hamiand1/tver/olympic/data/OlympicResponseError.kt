package jp.miveza.hamiand1.tver.olympic.data

// HTTPレスポンスが200でもJSON内部でエラーが起きたとき
data class OlympicResponseError(val code: Int, val resultMessage: String) : OlympicError()
