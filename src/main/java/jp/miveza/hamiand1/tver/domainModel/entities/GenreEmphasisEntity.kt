/*
 * Holds genre, name and color. colorInt parses color on every read, so a malformed color throws
 * there.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import android.graphics.Color
import java.io.Serializable

class GenreEmphasisEntity(
    val genre: String,
    val name: String,
    val color: String,
) : Entity(), Serializable {
    // color parsed into an ARGB int
    val colorInt: Int
        get() = Color.parseColor(color)
}
