/*
 * Enumerates three dialog choices, with NONE alongside QUESTIONNAIRE and TAG_QUESTION.
 */
package jp.miveza.hamiand1.tver.domain.model

enum class ShowDialogType {
    NONE,
    QUESTIONNAIRE,
    TAG_QUESTION,
}
