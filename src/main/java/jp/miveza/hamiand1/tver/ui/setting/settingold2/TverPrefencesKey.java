/*
 * Defines the string keys used for one app's SharedPreferences entries, all built by prefixing a
 * shared namespace onto a short suffix.
 */
package jp.miveza.hamiand1.tver.ui.setting.settingold2;

public class TverPrefencesKey {

    /**
     * Every key below starts with this prefix, so changing it orphans values already stored under
     * the old names.
     */
    public static final String SHAREDPREFERENCES_KEY = "tver_preferences_key_";

    public static final String SEARCH_TABLE_SAVE_TIME = SHAREDPREFERENCES_KEY + "search_table_save_time";

    public static final String IDS_UPDATE_TIME = SHAREDPREFERENCES_KEY + "ids_update_time";

    /**
     * 最初の起動かどうかを判別
     */
    public static final String FIRST_LAUNCHER = SHAREDPREFERENCES_KEY + "firstLauncher";

    /**
     * These keys follow the same naming pattern as the contact-form detail fields (number, line,
     * device), but nothing in this class connects them.
     */
    public static final String SETTING_NUMBER = SHAREDPREFERENCES_KEY + "setting_number";

    public static final String SETTING_LINE = SHAREDPREFERENCES_KEY + "setting_line";

    public static final String SETTING_DEVICE = SHAREDPREFERENCES_KEY + "setting_device";

    /**
     * 初回アップデートとして保存
     */
    public static final String UPDATE_LAUNCHER = SHAREDPREFERENCES_KEY + "updateLauncher";
    /**
     * 更新ガイド表示ログをすでに保存
     */
    public static final String SHOW_UPDATE_GUIDE_LAUNCHER = SHAREDPREFERENCES_KEY + "show_update_guideLauncher";
    /**
     * 新しいアイテム追加の保存
     */
    public static final String NEW_ADD_ITEM = SHAREDPREFERENCES_KEY + "new_add_item";
    /**
     * TOKENのキー
     */
    public static final String TOKEN = SHAREDPREFERENCES_KEY + "token";
    /**
     * 会員情報のキー
     */
    public static final String USER = SHAREDPREFERENCES_KEY + "user";
    /**
     * バージョン番号
     */
    public static final String VERSION_NEW = SHAREDPREFERENCES_KEY + "version_new";

}
