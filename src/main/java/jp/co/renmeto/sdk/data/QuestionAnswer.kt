/*
 * Questionnaire answer data, where gender and type default to 0 rather than null.
 */
package jp.co.renmeto.sdk.data

data class QuestionAnswer(
    var gender: Int? = 0,
    var birthday: String? = null,
    var zipCode: String? = null,
    var type: Int? = 0
)
