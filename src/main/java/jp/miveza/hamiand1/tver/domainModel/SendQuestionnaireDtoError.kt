/*
 * Error holding a list of string-keyed maps whose values are untyped.
 */
package jp.miveza.hamiand1.tver.domainModel

data class SendQuestionnaireDtoError(val errors: ArrayList<HashMap<String, Any>>) : Error()
