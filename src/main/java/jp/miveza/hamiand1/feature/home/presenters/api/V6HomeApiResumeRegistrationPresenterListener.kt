package jp.miveza.hamiand1.feature.home.presenters.api

/**
 * V6ホームApi再生登録PRSENTERListener.
 */
interface V6HomeApiResumeRegistrationPresenterListener {
    /**
     * [callback] 再生登録
     */
    @Suppress("EmptyFunctionBlock")
    fun onApiResumeRegistered() {}

    /**
     * [callback] 再生登録解除
     */
    @Suppress("EmptyFunctionBlock")
    fun onApiResumeUnregistered() {}

    /**
     * [callback] 再生登録Error
     *
     * @param error エラーレスポンス
     */
    @Suppress("EmptyFunctionBlock")
    fun onApiResumeRegistrationError(error: V6HomeApiServiceError) {}
}
