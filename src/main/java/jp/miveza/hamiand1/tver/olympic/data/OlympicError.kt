package jp.miveza.hamiand1.tver.olympic.data

/**
 * OlympicNetworkErrorとOlympicResponseErrorを処理するために利用
 */
sealed class OlympicError : Exception()
