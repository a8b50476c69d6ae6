/*
 * Argument exception whose message reports the view type value that was not recognized.
 */
package jp.miveza.hamiand1.feature.home.extention

class InvalidViewTypeException(
    viewType: Int,
) : IllegalArgumentException("Invalid viewType: $viewType")
