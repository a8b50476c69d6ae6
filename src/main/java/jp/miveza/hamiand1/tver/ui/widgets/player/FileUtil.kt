/*
 * Reads the first line of a text file under the app's internal files directory on the IO
 * dispatcher, so callers must be in a coroutine.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.readLines

object FileUtil {
    suspend fun readOneLineTextFromFile(
        context: Context,
        path: String
    ): String? {
        return withContext(Dispatchers.IO) {
            try {
                val file = File(context.filesDir, path)
                val fileReader = FileReader(file)
                // The whole file is read first, and an empty file gives null, as a missing one
                // does.
                BufferedReader(fileReader).readLines().firstOrNull()
            } catch (e: FileNotFoundException) {
                null
            }
        }
    }
}
