/*
 * Base class giving subclasses typed reads and writes on one named, app-private SharedPreferences
 * file. The file is looked up from applicationContext on every call, so that context must be
 * assigned before the storage is usable. Reads fall back to the caller's default while the context
 * is null. Writes and removal go through apply, so they are queued and their result only means the
 * edit was submitted.
 */
package jp.miveza.hamiand1.tver.domainModel.preferences

import android.content.Context
import android.content.SharedPreferences

open class LocalStorageManager {

    /**
     * Null until assigned from outside; each lookup reads it afresh, so replacing it changes which
     * context backs later calls.
     */
    var applicationContext: Context? = null
    private var fileName: String

    constructor(fileName: String) {
        this.fileName = fileName
    }

    protected fun getSharedPreferences(): SharedPreferences? {
        // MODE_PRIVATE limits the file to this app; Android caches the instance per file name, so
        // calling this repeatedly is cheap.
        return applicationContext?.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    @JvmOverloads
    protected fun getStringValue(key: String?, defaultValue: String? = null): String? {
        // The trailing elvis covers a null context: with none set, getStringValue("k", "x")
        // returns "x" instead of failing.
        return getSharedPreferences()?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getBooleanValue(key: String?, defaultValue: Boolean = false): Boolean {
        return getSharedPreferences()?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getIntValue(key: String?, defaultValue: Int = 0): Int {
        return getSharedPreferences()?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getFloatValue(key: String?, defaultValue: Float = 0F): Float {
        return getSharedPreferences()?.getFloat(key, defaultValue) ?: defaultValue
    }

    @JvmOverloads
    protected fun getLongValue(key: String?, defaultValue: Long = 0): Long {
        return getSharedPreferences()?.getLong(key, defaultValue) ?: defaultValue
    }

    // Writing requires an application context; throws if it has not been set.
    protected fun saveValue(key: String?, value: String?): Boolean {
        val e = getSharedPreferences()!!.edit() ?: return false
        e.putString(key, value)
        // apply updates memory at once and writes to disk in the background without reporting
        // failure, so true is returned regardless.
        e.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Int): Boolean {
        val e = getSharedPreferences()!!.edit() ?: return false
        e.putInt(key, value)
        e.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Boolean): Boolean {
        val e = getSharedPreferences()!!.edit() ?: return false
        e.putBoolean(key, value)
        e.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Float): Boolean {
        val e = getSharedPreferences()!!.edit() ?: return false
        e.putFloat(key, value)
        e.apply()
        return true
    }

    protected fun saveValue(key: String?, value: Long): Boolean {
        val e = getSharedPreferences()!!.edit() ?: return false
        e.putLong(key, value)
        e.apply()
        return true
    }

    protected fun remove(key: String?): Boolean {
        val e = getSharedPreferences()!!.edit() ?: return false
        // Removing a key that is not stored changes nothing, yet the method still returns true.
        e.remove(key)
        e.apply()
        return true
    }
}
