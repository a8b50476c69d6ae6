/*
 * Reads text, existence and directory listings from the app's bundled assets through the context's
 * AssetManager. Each public method catches IOException, logs it and returns a fallback instead of
 * throwing. loadAssetsText streams the asset through readStream and decodes the bytes as UTF-8 in
 * loadText.
 */
package jp.miveza.hamiand1.tver.domainModel.apis

import android.content.Context
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import timber.log.Timber

/**
 * Assets 内のテキストファイルの読み込み処理
 *
 */
class AssetsTextLoader constructor(private val mContext: Context) {
    /**
     * Assetsに格納されたファイルをテキストとして読み込み、文字列を返す.
     * @param file Assetsにあるファイルのフルパス 例:"[MASTER_DATA_PATH]/Common/sample.json"
     * @return テキスト内容
     */
    fun loadAssetsText(file: String): String {
        val assetManager = mContext.resources.assets

        // A missing or unreadable asset yields an empty string, so callers cannot tell it apart
        // from an empty file.
        try {
            return loadText(assetManager.open(file))
        } catch (e: IOException) {
            Timber.e(e)
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 指定パスにファイルが存在するかどうかを返す.
     * @param file Assetsにあるファイルのフルパス 例:"[MASTER_DATA_PATH]/Common/sample.json"
     * @return true: 存在する, false: 存在しない
     */
    fun exists(file: String): Boolean {
        val assetManager = mContext.resources.assets

        try {
            // The stream is opened only to test for the asset and is closed by use before true is
            // returned.
            assetManager.open(file).use { inStream ->
                return true
            }
        } catch (e: IOException) {
            Timber.w("exists e=" + e.localizedMessage)
            Timber.e(e)
            e.printStackTrace()
        }
        return false
    }

    /**
     * 指定パスのファイル一覧を取得する.
     * @param dirName Assetsにあるディレクトリのフルパス 例:"[MASTER_DATA_PATH]/Common"
     * @return ディレクトリ内の一覧
     */
    fun getFileList(dirName: String): Array<String>? {
        val assetManager = mContext.resources.assets

        try {
            return assetManager.list(dirName)
        } catch (e: IOException) {
            Timber.e(e)
            e.printStackTrace()
        }
        return null
    }

    companion object {
        /**
         * 指定のInputStreamを読み込み、そのデータを返す.
         * @param aInStream 読み込むファイルのInputStream
         * @param aReadLength 読み込むサイズ(Byte)
         * @return 読み込んだデータ
         */
        @Throws(IOException::class)
        private fun readStream(aInStream: InputStream, aReadLength: Int = DEFAULT_READ_LENGTH): ByteArray {
            val bos = ByteArrayOutputStream(aReadLength)
            val buffer = ByteArray(aReadLength)

            val bis = BufferedInputStream(aInStream, aReadLength)
            try {
                // Reads at most 81,920 bytes per call until read returns -1 at end of stream, so a
                // 200,000-byte asset takes at least three reads.
                var size: Int = bis.read(buffer, 0, aReadLength)
                while (size > 0) {
                    bos.write(buffer, 0, size)
                    size = bis.read(buffer, 0, aReadLength)
                }
                // The byte array is copied out before the finally block resets the buffer, so the
                // reset does not affect the returned data.
                return bos.toByteArray()
            } finally {
                try {
                    bos.reset()
                    // Closing the buffered wrapper also closes the caller's stream; failures here
                    // are only logged, not rethrown.
                    bis.close()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        @Throws(IOException::class, UnsupportedEncodingException::class)
        private fun loadText(aInStream: InputStream, aCharset: Charset = StandardCharsets.UTF_8): String {
            val bytes = readStream(aInStream)
            // Decodes with UTF-8 by default; bytes that are not valid in that charset become
            // replacement characters.
            return String(bytes, aCharset)
        }

        private const val DEFAULT_READ_LENGTH = 81920
    }
}
