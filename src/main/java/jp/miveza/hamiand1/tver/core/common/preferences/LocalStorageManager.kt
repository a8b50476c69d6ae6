/*
 * Wraps a named private SharedPreferences file for subclasses and looks it up through an optional
 * context on every use. Reads fall back to the given default when no context is set or the key is
 * absent. Writes and remove dereference the preferences with !!, so a context must be supplied by
 * the constructor or setApplicationContext before they are called. Each write is queued with apply
 * and returns true.
 */
package jp.miveza.hamiand1.tver.core.common.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * ローカルストレージ管理クラス
 *
 */
open class LocalStorageManager {

    private var fileName: String
    private var applicationContext: Context? = null

    /**
     * With only a file name, every read returns its default until setApplicationContext supplies a
     * context.
     */
    constructor(fileName: String) {
        this.fileName = fileName
    }

    constructor(context: Context, fileName: String) : this(fileName) {
        applicationContext = context
    }

    /**
     * Passing null makes every later read return its default.
     */
    fun setApplicationContext(applicationContext: Context?) {
        this.applicationContext = applicationContext
    }

    /**
     * Null whenever no context is set, which is what sends each getter to its default.
     */
    protected val sharedPreferences: SharedPreferences?
        get() = applicationContext?.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    @JvmOverloads
    protected fun getStringValue(key: String?, defaultValue: String? = null): String? {
        // The elvis also covers a stored null string, returning defaultValue in that case.
        return sharedPreferences?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getBooleanValue(key: String?, defaultValue: Boolean = false): Boolean {
        return sharedPreferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getIntValue(key: String?, defaultValue: Int = 0): Int {
        return sharedPreferences?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getFloatValue(key: String?, defaultValue: Float = 0.0f): Float {
        return sharedPreferences?.getFloat(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getLongValue(key: String?, defaultValue: Long = 0): Long {
        return sharedPreferences?.getLong(key, defaultValue) ?: defaultValue
    }

    protected fun saveValue(key: String?, value: String?): Boolean {
        val editor = sharedPreferences!!.edit() ?: return false
        editor.putString(key, value)
        // apply writes to disk asynchronously, so true means the change is queued and visible to
        // readers, not that it has reached storage.
        editor.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Int): Boolean {
        val editor = sharedPreferences!!.edit() ?: return false
        editor.putInt(key, value)
        editor.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Boolean): Boolean {
        val editor = sharedPreferences!!.edit() ?: return false
        editor.putBoolean(key, value)
        editor.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Float): Boolean {
        val editor = sharedPreferences!!.edit() ?: return false
        editor.putFloat(key, value)
        editor.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Long): Boolean {
        val editor = sharedPreferences!!.edit() ?: return false
        editor.putLong(key, value)
        editor.apply()
        return true
    }

    /**
     * Returns true even when the key was not present.
     */
    protected fun remove(key: String?): Boolean {
        val editor = sharedPreferences!!.edit() ?: return false
        editor.remove(key)
        editor.apply()
        return true
    }

    protected fun hasValue(key: String?): Boolean {
        // False both when the key is absent and when no context is set.
        return sharedPreferences?.contains(key) ?: false
    }
}
