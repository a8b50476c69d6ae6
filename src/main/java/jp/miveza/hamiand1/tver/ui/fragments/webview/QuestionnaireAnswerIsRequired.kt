package jp.miveza.hamiand1.tver.ui.fragments.webview

/**
 * Fixed web-content message error asking the user to answer the questionnaire.
 */
internal class QuestionnaireAnswerIsRequired : WebContentsMessageError(100000, "アンケートに回答してください。", null)
