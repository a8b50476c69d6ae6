/*
 * Carries a list of key-value error maps as a domain error.
 */
package jp.miveza.hamiand1.tver.core.domain.error

import java.util.ArrayList
import java.util.HashMap

data class SendQuestionnaireDtoError(
    val errors: ArrayList<HashMap<String, Any>>
): Error()
