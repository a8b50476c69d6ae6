/*
 * Collects optional audience-log fields through chainable setters. Each setter stores its argument
 * and returns this same instance, so calls compose, as in
 * AudienceLogParams().setAction(a).isMute(true). The property setters are private, so these
 * methods are the only way to write a field. A field never set, or set to null, stays null.
 */
package jp.co.renmeto.sdk.data

class AudienceLogParams {
    var action: String? = null
        private set

    var viewPoint: String? = null
        private set

    var speed: String? = null
        private set

    var custom: String? = null
        private set

    var isCaption: Boolean? = null
        private set

    var isMute: Boolean? = null
        private set

    fun setAction(action: String?): AudienceLogParams {
        this.action = action
        return this
    }

    fun setViewPoint(viewPoint: String?): AudienceLogParams {
        this.viewPoint = viewPoint
        return this
    }

    fun setSpeed(speed: String?): AudienceLogParams {
        this.speed = speed
        return this
    }

    fun setCustom(custom: String?): AudienceLogParams {
        this.custom = custom
        return this
    }

    /**
     * Shares the property's name but takes an argument, so it writes isCaption rather than reading
     * it.
     */
    fun isCaption(isCaption: Boolean?): AudienceLogParams {
        this.isCaption = isCaption
        return this
    }

    fun isMute(isMute: Boolean?): AudienceLogParams {
        this.isMute = isMute
        return this
    }

}
