package jp.co.calsazo.tver.basis.local_strage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ローカルデータ[SharedPreferences]の保存/取得を行うクラス<br>
 */
public class LocalStorageManager{

	private static final String TAG = LocalStorageManager.class.getSimpleName();

	/**
	 * 保存ファイル名
	 */
	private String fileName;

	/**
	 *
	 * @param fileName 保存ファイル名
	 */
	protected LocalStorageManager(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Null until setApplicationContext is called. Each accessor checks it before touching storage.
	 */
	private Context applicationContext;

	/**
	 * 読み書きに使うコンテキストを設定する
	 * @param context
	 */
	protected void setApplicationContext(Context context) {
		applicationContext = context;
	}

	/**
	 * 設定ファイルを読み込む
	 * @return コンテキスト未設定の場合はnull
	 */
	protected SharedPreferences getSharedPreferences() {
		if (null == applicationContext) {
			return null;
		}
		// The file is looked up on every call and not cached, so a context set later takes effect
		// on the next access. MODE_PRIVATE limits the file to this app.
		return applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * 文字列値を取得<br>
	 *
	 * @param key 取得キー名
	 * @param defaultValue 取得失敗時に返す値
	 * @return 値を取得できた場合はその値,できない場合はdefaultValue
	 */
	protected String getStringValue(String key, String defaultValue) {
		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return defaultValue;
		}

		// If the key holds a value of another type, SharedPreferences throws ClassCastException
		// instead of returning the default.
		return sp.getString(key, defaultValue);
	}
	/**
	 * getStringValue(String , String)のオーバーロード(ショートカット)<br>
	 * nullの判断が必要<br>
	 *
	 * @param key 取得キー名
	 * @return 値を取得できた場合はその値,できない場合はnull
	 */
	protected String getStringValue(String key) {
		return getStringValue(key, null);
	}

	/**
	 * bool値を取得<br>
	 *
	 * @param key 取得キー名
	 * @param defaultValue 取得失敗時に返す値
	 * @return 値を取得できた場合はその値,できない場合はdefaultValue
	 */
	protected boolean getBooleanValue(String key, boolean defaultValue) {
		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return defaultValue;
		}
		return sp.getBoolean(key, defaultValue);
	}

	/**
	 * getBooleanValue(String key, boolean defaultValue)のショートカット<br>
	 * デフォルトとしてfalseを返す<br>
	 *
	 * @param key 取得キー名
	 * @return 取得データ<br>
	 * 取得できない場合デフォルトのfalse<br>
	 */
	protected boolean getBooleanValue(String key) {
		return getBooleanValue(key,false);
	}

	/**
	 * 整数取得
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	protected int getIntValue(String key, int defaultValue) {
		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return defaultValue;
		}
		return sp.getInt(key, defaultValue);
	}

	/**
	 * getIntValue(String, int)のショートカット
	 * @param key
	 * @return
	 */
	protected int getIntValue(String key) {
		return getIntValue(key, 0);
	}

	/**
	 * 浮動小数値取得
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	protected float getFloatValue(String key, float defaultValue) {
		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return defaultValue;
		}
		return sp.getFloat(key, defaultValue);
	}

	/**
	 * getFloatValue(String, float)のショートカット
	 * @param key
	 * @return
	 */
	protected float getFloatValue(String key) {
		// The int 0 widens to 0f.
		return getFloatValue(key, 0);
	}

	/**
	 * long値取得
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	protected long getLongValue(String key, long defaultValue) {
		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return defaultValue;
		}
		return sp.getLong(key, defaultValue);
	}

	/**
	 * getLongValue(String, long)のショートカット
	 * @param key
	 * @return
	 */
	protected long getLongValue(String key){
		return getLongValue(key,(long)0);
	}

	/**
	 * 文字列を保存<br>
	 * コンテキストはメンバ使用<br>
	 *
	 * @param key キー名
	 * @param value 保存値
	 */
	protected boolean saveValue(String key,String value){

		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return false;
		}
		SharedPreferences.Editor editor = sp.edit();
		if (null == editor) {
			return false;
		}
		// Per SharedPreferences, a null value is the same as removing the key, so a later read
		// returns the caller's default.
		editor.putString(key, value);
		// apply() updates the in-memory values at once and writes to disk in the background, so
		// true means the change was queued, not that it reached disk.
		editor.apply();
		return true;
	}

	/**
	 * saveValue(String,String)呼び出しの型別オーバーロード
	 * @param key
	 * @param value
	 */
	protected boolean saveValue(String key,int value){

		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return false;
		}
		SharedPreferences.Editor editor = sp.edit();
		if (null == editor) {
			return false;
		}
		editor.putInt(key, value);
		editor.apply();
		return true;
	}

	/**
	 * @param key
	 * @param value
	 */
	protected boolean saveValue(String key,boolean value){

		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return false;
		}
		SharedPreferences.Editor editor = sp.edit();
		if (null == editor) {
			return false;
		}
		editor.putBoolean(key, value);
		editor.apply();
		return true;
	}

	/**
	 *
	 * @param key
	 * @param value
	 */
	protected boolean saveValue(String key,float value){

		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return false;
		}
		SharedPreferences.Editor editor = sp.edit();
		if (null == editor) {
			return false;
		}
		editor.putFloat(key, value);
		editor.apply();
		return true;
	}

	/**
	 *
	 * @param key
	 * @param value
	 */
	protected boolean saveValue(String key,long value){

		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return false;
		}
		SharedPreferences.Editor editor = sp.edit();
		if (null == editor) {
			return false;
		}
		editor.putLong(key, value);
		editor.apply();
		return true;
	}

	/**
	 * Removes the key whatever type it holds. Returns true even when the key was absent, and false
	 * only when there is no context or editor.
	 */
	protected boolean remove(String key) {

		SharedPreferences sp = getSharedPreferences();
		if (null == sp) {
			return false;
		}
		SharedPreferences.Editor editor = sp.edit();
		if (null == editor) {
			return false;
		}
		editor.remove(key);
		editor.apply();
		return true;
	}
}
