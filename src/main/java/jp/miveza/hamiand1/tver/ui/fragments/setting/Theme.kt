/*
 * Ties each theme to an app setting value, a device setting value and a list position.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

enum class Theme(val appSetting: Int, val deviceSetting: Int, val position: Int) {
    LIGHT(0, 1, 0),
    DARK(1, 2, 1),
    DEFAULT(2, -1, 2);

    companion object {
        /**
         * For example, mode 2 gives DEFAULT; an unmatched mode gives LIGHT.
         */
        fun getThemeWithMode(mode: Int): Theme {
            return values().find { it.appSetting == mode } ?: LIGHT
        }

        fun getThemeWithPosition(position: Int): Theme {
            return values().find { it.position == position } ?: LIGHT
        }
    }
}
