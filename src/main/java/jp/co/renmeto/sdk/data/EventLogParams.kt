/*
 * Builds event-log fields with fluent setters that each assign one nullable value and return this.
 * Private property setters limit writes to these methods. A later call overwrites an earlier one,
 * and nothing is validated or trimmed, e.g. setLabel("x").setLabel(null) leaves label null.
 */
package jp.co.renmeto.sdk.data

class EventLogParams {

    var screenName: String? = null
        private set

    var action: String? = null
        private set

    var category: String? = null
        private set

    var label: String? = null
        private set

    var provider: String? = null
        private set

    var custom: String? = null
        private set

    /**
     * Returning the receiver lets a caller chain all six setters in any order.
     */
    fun setScreenName(screenName: String?): EventLogParams {
        this.screenName = screenName
        return this
    }

    fun setAction(action: String?): EventLogParams {
        this.action = action
        return this
    }

    fun setCategory(category: String?): EventLogParams {
        this.category = category
        return this
    }

    fun setLabel(label: String?): EventLogParams {
        this.label = label
        return this
    }

    fun setProvider(provider: String?): EventLogParams {
        this.provider = provider
        return this
    }

    fun setCustom(custom: String?): EventLogParams {
        this.custom = custom
        return this
    }

}
