package jp.miveza.hamiand1.tver.olympic.data

// HTTPレスポンスが2xx以外のものであるとき
data class OlympicNetworkError(val code: Int) : OlympicError()
