/*
 * Argument exception whose message reports the rejected position together with the item count.
 */
package jp.miveza.hamiand1.feature.home.extention

class InvalidPositionException(
    position: Int,
    itemCount: Int,
) : IllegalArgumentException("Invalid position: $position, itemCount=$itemCount")
