/*
 * Models the playback states for the next episode as a closed set, so a when over
 * NextContentPlayEvent can cover every case. States without data are singletons, and Error carries
 * the failure. The five states that hold a VodNextContent extend HasContent, which reads the
 * episode id, titles and thumbnail URL from it once, at construction. StandBy and the other
 * HasContent states are plain classes, not data classes, so two instances with equal content still
 * compare unequal.
 */
package jp.miveza.hamiand1.tver.domainModel

import jp.miveza.hamiand1.tver.domain.model.VodNextContent

/**
 * 次のエピソードの再生状況を表す状態
 */
sealed interface NextContentPlayEvent {

    /**
     * 初期状態
     */
    data object Initialized : NextContentPlayEvent

    /**
     * 次のエピソードが存在しない場合の状態
     */
    data object Finished : NextContentPlayEvent

    /**
     * 次のエピソードのメタ情報を詳細取得を開始した状態
     */
    data object Fetching : NextContentPlayEvent

    /**
     * 次のエピソードのメタ情報を詳細取得時にエラーが発生した場合の状態
     */
    data class Error(val throwable: Throwable) : NextContentPlayEvent

    /**
     * 次のエピソードのメタ情報を詳細取得後にスタンバイを開始した状態
     */
    class StandBy(
        nextContent: VodNextContent,
        val remainTimeSecForPlay: Int,
    ) : HasContent(nextContent)

    /**
     * スタンバイ中のカウントダウンを表す状態
     */
    class StandByCount(
        nextContent: VodNextContent,
        val remainTimeSecForPlay: Int,
    ) : HasContent(nextContent)

    /**
     * スタンバイを一時停止した状態
     */
    class StandByPaused(nextContent: VodNextContent) : HasContent(nextContent)

    /**
     * ユーザーが「次の動画へ」の要求を出しており、Playerが Playback 中かどうかの判断を行う状態
     */
    class Confirm(nextContent: VodNextContent) : HasContent(nextContent)

    /**
     * 「次の動画」の再生準備が完了した状態
     */
    class Ready(
        nextContent: VodNextContent,
        /** Playerが Playback 中かどうか */
        val isActivePlayback: Boolean,
    ) : HasContent(nextContent)

    /**
     * 「次の動画」の取得をキャンセルした状態
     */
    data object Canceled : NextContentPlayEvent

    /**
     * Event で共通で使用するデータ
     */
    abstract class HasContent(val nextContent: VodNextContent): NextContentPlayEvent {
        /**
         * Each lookup goes null-safe through two nested content levels, so a missing level leaves
         * the field null instead of throwing.
         */
        val episodeId = nextContent.content?.content?.id
        val seriesTitle = nextContent.content?.content?.seriesTitle
        val episodeTitle = nextContent.content?.content?.title
        val episodeThumbnailUrl = nextContent.episodeThumbnailUrl

        /**
         * True only for a non-null title with at least one character, so an empty string is hidden
         * just like null.
         */
        val isVisibleSeriesTitle = seriesTitle.isNullOrEmpty().not()
        val isVisibleEpisodeTitle = episodeTitle.isNullOrEmpty().not()
    }
}
