/*
 * Mutable settings for movie logging. Unset strings are null, isShare starts false and
 * videoSeconds starts at 0.
 */
package jp.co.renmeto.sdk.data

class TVerMovieLoggerConfig {
     var isShare: Boolean = false

     var screenName: String? = null

     var provider: String? = null

     var project: String? = null

     var referenceID: String? = null

     var episodeID: String? = null

     var videoSeconds: Int = 0
}
