/*
 * Maps one row of the browser table; the no-argument constructor sets id 0, which the insert in
 * BrowserDaoImpl turns into a fresh key.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "browser")
data class BrowserEntity(

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "browser_id") var browseId: String? = null,
    @ColumnInfo(name = "current_profile_id") var currentProfileId: String? = null

){
    @Ignore
    constructor(): this(0)
}
