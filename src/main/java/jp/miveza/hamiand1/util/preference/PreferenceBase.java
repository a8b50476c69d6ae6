/*
 * Wraps one private SharedPreferences file with typed read and write helpers, which subclasses
 * call with their own keys. The context is taken once from the application when an instance is
 * built. The savers return without writing when that context is null, and they commit with apply,
 * which writes asynchronously.
 */
package jp.miveza.hamiand1.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

import jp.miveza.hamiand1.tver.TVerApplication;

public class PreferenceBase
{
    /**
     * Every subclass stores its keys in this one file, so key names across subclasses must not
     * collide.
     */
    private final static String FILE_NAME = "tver.status";

    private Context context = TVerApplication.getContext();

    protected int getPreference(String key, int defValue) {
        return getSharePreference(this.context).getInt(key, defValue);
    }

    protected String getPreference(String key, String defValue) {
        return getSharePreference(this.context).getString(key, defValue);
    }

    protected Boolean getPreference(String key, Boolean defValue) {
        return getSharePreference(this.context).getBoolean(key, defValue);
    }

    protected void savePreference(String key, int value) {
        if(this.context==null){
            return;
        }
        SharedPreferences sp = getSharePreference(this.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    protected void savePreference(String key, Boolean value) {
        if(this.context==null){
            return;
        }

        SharedPreferences sp = getSharePreference(this.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected void savePreference(String key, String value) {
        if(this.context==null){
            return;
        }

        SharedPreferences sp = getSharePreference(this.context);
        SharedPreferences.Editor editor = sp.edit();
        // A null string is stored as empty, so reading it back returns "" instead of the getter's
        // default.
        if(value == null){
            editor.putString(key, "");
        }else{
            editor.putString(key, value);
        }

        editor.apply();
    }

    protected SharedPreferences getSharePreference(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
