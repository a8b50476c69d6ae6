/*
 * Holds the string keys and enums shared by player logging and playback settings. The companion
 * supplies category, action, label, theme and screen-name strings; only the theme and screen-name
 * ones are public, and the rest are internal to the module. Nested enums describe video, media and
 * player kinds plus rate, size and quality choices, and their lookup helpers fall back to a
 * default on unknown input. Rendition is the only Parcelable, written and read field by field in
 * one fixed order.
 */
package jp.callevex.tverplayer.modules.model

import android.os.Parcel
import android.os.Parcelable

class PlayerTypeDefs {
    companion object {
        //カテゴリ
        internal const val CATEGORY_APP: String = "app"
        internal const val CATEGORY_USER: String = "user"
        internal const val CATEGORY_PLAYER: String = "player"
        internal const val CATEGORY_LOG: String = "log"

        //共通動画アクション
        internal const val PLATFORM_UID: String = "platform_uid"
        internal const val ACTION_VIEW: String = "view"
        internal const val ACTION_SHARE: String = "share"
        internal const val ACTION_LIKE_REMOVE: String = "like/remove"
        internal const val ACTION_LIKE_ADD: String = "like/add"
        internal const val ACTION_LATER_REMOVE: String = "later/remove"
        internal const val ACTION_LATER_ADD: String = "later/add"
        internal const val ACTION_FAVORITE_REMOVE: String = "fav/remove"
        internal const val ACTION_FAVORITE_ADD: String = "fav/add"
        internal const val ACTION_ALERT_REMOVE: String = "alert/remove"
        internal const val ACTION_ALERT_ADD: String = "alert/add"

        // レコメンド関連
        internal const val ACTION_RECOMMEND_REQUEST: String = "recommend/request"
        internal const val ACTION_RECOMMEND_RESPONSE: String = "recommend/response"
        internal const val ACTION_RECOMMEND_VISIBLE: String = "recommend/visible"

        //動画再生アクション
        internal const val ACTION_PLAY: String = "play"
        internal const val ACTION_RESUME: String = "resume"
        internal const val ACTION_PAUSE: String = "pause"
        internal const val ACTION_END = "end"

        //動画UIアクション
        internal const val ACTION_SWIPE_BACK: String = "swipe/back"
        internal const val ACTION_WEBVIEW_BACK: String = "webview/back"
        internal const val ACTION_WEBVIEW_FORWARD: String = "webview/forward"
        internal const val ACTION_WEBVIEW_CLOSE: String = "webview/close"
        internal const val ACTION_BUTTON_BACK: String = "button/back"
        internal const val ACTION_CLICK: String = "click"
        /**
         * Has the same value as LABEL_SWIPE, so string comparison alone cannot tell the action
         * from the label.
         */
        internal const val ACTION_SWIPE: String = "swipe"
        internal const val ACTION_FLICK: String = "flick"
        internal const val ACTION_INFO: String = "info"
        internal const val ACTION_MAIN_ONLY_ON: String = "main_only/on"
        internal const val ACTION_MAIN_ONLY_OFF: String = "main_only/off"
        internal const val ACTION_FAV_GROUP_ON: String = "fav_group/on"
        internal const val ACTION_FAV_GROUP_OFF: String = "fav_group/off"

        //アプリアクション
        internal const val ACTION_PRIVACY_POLICY_ACCEPT: String = "privacypolicy/accept"

        //動画共通イベントラベル
        internal const val LABEL_SWIPE: String = "swipe"

        //動画再生イベントラベル
        internal const val LABEL_CLOSE: String = "close"

        //動画UIイベントラベル
        internal const val LABEL_OUTSIDE: String = "outside"
        internal const val DESCRIPTION_OPEN: String = "description/open"
        internal const val DESCRIPTION_CLOSE: String = "description/close"


        //プッシュ通知関連
        internal const val ACTION_PUSH_RECEIVE: String = "push/receive" //プッシュ通知を受信した
        internal const val ACTION_PUSH_OPEN: String = "push/open" //プッシュ通知を開く（タップ）

        //テーマ種別
        const val THEME_SYSTEM: String = "system"
        const val THEME_LIGHT: String = "light"
        const val THEME_DARK: String = "dark"

        // 通知センタ画面
        const val SCREEN_NAME_NOTIFICATIONS_VIEW: String = "/notifications_view/push"

        // 通知センタ詳細画面
        const val SCREEN_NAME_NOTIFICATION_VIEW: String = "/notification_view"
    }

    //動画種別
    enum class VideoType {
        VOD,
        VR360,
        LIVE,
        SIMUL_LIVE,
        UNKNOWN;
    }

    //ストリーミング種別
    enum class TPPlaybackStartType {
        //通常視聴
        Normal,

        //URLのみ共有視聴
        Share;
    }

    /**
     * The parcel order is cd, label, maxBitrate, minBitrate in both writeToParcel and
     * createFromParcel; changing one side alone shifts every later read.
     */
    data class Rendition(val cd: String?, val label: String,val maxBitrate: Int,  val minBitrate: Int) : Parcelable {
        /**
         * Zero means no file descriptors are carried in the parcel.
         */
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(cd)
                writeString(label)
                writeInt(maxBitrate)
                writeInt(minBitrate)
            }
        }
        /**
         * label is read with !!, so a null in that slot throws; writeToParcel cannot put one there
         * because label is non-null.
         */
        class Creator : Parcelable.Creator<Rendition> {
            override fun createFromParcel(parcel: Parcel): Rendition = Rendition(
                cd = parcel.readString(),
                label = parcel.readString()!!,
                maxBitrate = parcel.readInt(),
                minBitrate = parcel.readInt()
            )
            /**
             * Returns an array of nulls of the requested size, which the Parcel machinery then
             * fills as it reads.
             */
            override fun newArray(size: Int): Array<Rendition?> = arrayOfNulls(size)
        }
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Rendition> = Creator()
        }
    }

    //再生レート
    enum class TPPlaybackRate(val value: Float) {
        Type10(1f),
        Type125(1.25f),
        Type15(1.5f),
        Type175(1.75f),
        Type20(2f);

        companion object {
            /**
             * Matches by exact float equality, so 1.5f gives Type15, while 1.3f or a computed
             * 1.4999f falls back to Type10.
             */
            fun lookup(value: Float): TPPlaybackRate {
                return values().find { it.value == value } ?: Type10
            }

            /**
             * Ordinals follow declaration order, so 2 gives Type15 and anything outside 0..4 gives
             * Type10; reordering the entries changes this mapping.
             */
            fun lookupWithOrdinal(ordinal: Int): TPPlaybackRate {
                return values().find { it.ordinal == ordinal } ?: Type10
            }
        }
    }

    //再生サイズ
    enum class TPPlaybackSize(val width: Int, val height: Int) {
        UHD(1920, 1080),
        FHD(1280, 720),
        HD(960, 540),
        SD(640, 360),
        LD(360, 180);
    }

    //動画品質
    enum class TPPlaybackQualityType(val label: String) {
        /**
         * label holds the Japanese display text for each quality choice.
         */
        Auto("自動で最適化"),
        High("高画質"),
        Mid("標準画質"),
        Low("低画質"),
        None("画質"),
        Saving("通信節約モード");

        companion object {
            /**
             * Ordinals 0..5 map in declaration order, so 5 gives Saving; any other value, such as
             * 6 or -1, gives Auto.
             */
            fun lookupWithOrdinal(ordinal: Int): TPPlaybackQualityType {
                return values().find { it.ordinal == ordinal } ?: Auto
            }
        }
    }

    // メディアタイプ
    enum class MediaType {
        /**
         * orEmpty in PlayerTypeDefsKt maps a null MediaType to UNKNOWN.
         */
        UNKNOWN, // 不明
        VOD,     // VOD
        LIVE,    // TSライブ(SSAI通常)
        DVR;     // DVRライブ（非SSAI）
    }

    // プレイヤータイプ
    enum class PlayerType() {
        SSAI, // SSAIライブ
        DVR;  // DVRライブ
    }
}
