/*
 * Tracks which phase a video view is in, as a pair of previous and current state codes: cast
 * scheduling, live or DVR loading, playback, pause, ads, completion and teardown. Each transition
 * returns a new VideoType whose previous is this instance's current, or returns this itself when
 * nothing changes, so callers must keep the returned value. Cast transitions, ad start and end,
 * completion and destroy accept any state. loadLive, loadDvr, playVideo and pauseVideo accept only
 * listed states and throw IllegalStateException otherwise. Every boolean property reads only
 * current, except isNotLoad.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import androidx.annotation.IntDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

import kotlin.annotation.AnnotationRetention

/**
 * previous holds the state before the last transition; finishedAd reads it to return to the state
 * an ad interrupted.
 */
data class VideoType(
        private var previous: Int = VIDEO_TYPE_NONE,
        private var current: Int = VIDEO_TYPE_NONE) {

    companion object {
        /**
         * Starting value of both fields; no transition sets current to it unless finishedAd
         * restores it.
         */
        private const val VIDEO_TYPE_NONE = -1

        // Cast
        private const val VIDEO_TYPE_CAST_BEFORE = 0
        private const val VIDEO_TYPE_CAST_ON_AIR = 1
        private const val VIDEO_TYPE_CAST_FINISHED = 2
        private const val VIDEO_TYPE_CAST_SUSPENDED = 3
        private const val VIDEO_TYPE_CAST_DELAYED = 4

        // Front Live 11 - 20
        private const val VIDEO_TYPE_LOADING_LIVE = 11
        private const val VIDEO_TYPE_PLAYING_LIVE = 12
        private const val VIDEO_TYPE_PLAYING_LIVE_PAUSE = 14

        // Front DVR 21 - 30
        private const val VIDEO_TYPE_LOADING_DVR = 21
        private const val VIDEO_TYPE_PLAYING_DVR = 22
        private const val VIDEO_TYPE_PLAYING_DVR_PAUSE = 23

        // Front AD 51 - 60
        private const val VIDEO_TYPE_PLAYING_AD = 52

        // -> Front STOP 79 -80
        private const val VIDEO_TYPE_FINISHED = 80

        private const val VIDEO_DESTRUCTION = 99

        /**
         * Lists every state code for lint checks; SOURCE retention keeps it out of the compiled
         * class.
         */
        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
        @Retention(RetentionPolicy.SOURCE)
        @IntDef(VIDEO_TYPE_CAST_BEFORE, VIDEO_TYPE_CAST_ON_AIR, VIDEO_TYPE_CAST_FINISHED, VIDEO_TYPE_CAST_SUSPENDED, VIDEO_TYPE_CAST_DELAYED,
                VIDEO_TYPE_LOADING_LIVE, VIDEO_TYPE_PLAYING_LIVE, VIDEO_TYPE_PLAYING_LIVE_PAUSE,
                VIDEO_TYPE_LOADING_DVR, VIDEO_TYPE_PLAYING_DVR, VIDEO_TYPE_PLAYING_DVR_PAUSE,
                VIDEO_TYPE_PLAYING_AD, VIDEO_TYPE_FINISHED,
                VIDEO_DESTRUCTION, VIDEO_TYPE_NONE)
        annotation class VideoTypeValue
    }

    /**
     * True for a default instance. No transition leaves NONE in both fields, because the value
     * written to previous is never NONE once a transition has run.
     */
    val isNotLoad: Boolean get() {
        return (current == VIDEO_TYPE_NONE && previous == VIDEO_TYPE_NONE)
    }

    val isCastBefore: Boolean get() {
        return current == VIDEO_TYPE_CAST_BEFORE
    }

    val isCastFinished: Boolean get() {
        return current == VIDEO_TYPE_CAST_FINISHED
    }

    val isCastSuspended: Boolean get() {
        return current == VIDEO_TYPE_CAST_SUSPENDED
    }

    val isCastDelayed: Boolean get() {
        return current == VIDEO_TYPE_CAST_DELAYED
    }

    /**
     * Covers a cast that is on air and finished playback, both states from which loadLive and
     * loadDvr proceed.
     */
    val isPlayPending: Boolean get() {
        return current == VIDEO_TYPE_CAST_ON_AIR || current == VIDEO_TYPE_FINISHED
    }

    /**
     * The thumbnail stays up while playback is pending and while a live or DVR stream loads.
     */
    val isVideoThumbnailAndLoading: Boolean get() {
        return isPlayPending || isLoading
    }

    val isLoading: Boolean get() {
        return current == VIDEO_TYPE_LOADING_LIVE || current == VIDEO_TYPE_LOADING_DVR
    }

    val isPlaying: Boolean get() {
        return current == VIDEO_TYPE_PLAYING_LIVE || current == VIDEO_TYPE_PLAYING_DVR
    }

    val isPausing: Boolean get() {
        return current == VIDEO_TYPE_PLAYING_LIVE_PAUSE || current == VIDEO_TYPE_PLAYING_DVR_PAUSE
    }

    val isLive: Boolean get() {
        return current == VIDEO_TYPE_LOADING_LIVE
                || current == VIDEO_TYPE_PLAYING_LIVE
                || current == VIDEO_TYPE_PLAYING_LIVE_PAUSE
    }

    val isDvr: Boolean get() {
        return current == VIDEO_TYPE_LOADING_DVR
                || current == VIDEO_TYPE_PLAYING_DVR
                || current == VIDEO_TYPE_PLAYING_DVR_PAUSE
    }

    val isPlayingAd: Boolean get() {
        return current == VIDEO_TYPE_PLAYING_AD
    }

    val isCompleted: Boolean get() {
        return current == VIDEO_TYPE_FINISHED
    }

    /**
     * Cast transitions are unconditional, so they are accepted even after destroy.
     */
    fun onBefore(): VideoType {
        return VideoType(previous = current, current = VIDEO_TYPE_CAST_BEFORE)
    }

    fun onAir(): VideoType {
        return VideoType(previous = current, current = VIDEO_TYPE_CAST_ON_AIR)
    }

    fun onFinished(): VideoType {
        return VideoType(previous = current, current = VIDEO_TYPE_CAST_FINISHED)
    }

    fun onPending(): VideoType {
        return VideoType(previous = current, current = VIDEO_TYPE_CAST_SUSPENDED)
    }

    fun onDelayed(): VideoType {
        return VideoType(previous = current, current = VIDEO_TYPE_CAST_DELAYED)
    }

    // DVR -> ライブ、
    fun loadLive(): VideoType {
        // && binds tighter than ||, so each commented line is one previous/current pair. A
        // previous of LOADING_DVR accepts any current except a destroyed one. A fresh NONE/NONE
        // instance or a destroyed one throws.
        if (current == VIDEO_TYPE_CAST_ON_AIR
                || previous == VIDEO_TYPE_LOADING_DVR && current != VIDEO_DESTRUCTION
                || previous == VIDEO_TYPE_CAST_ON_AIR && current == VIDEO_TYPE_LOADING_LIVE        // キャスト再開
                || previous == VIDEO_TYPE_LOADING_LIVE && current == VIDEO_TYPE_LOADING_LIVE       // 想定外、もう一度ライブ準備
                || current == VIDEO_TYPE_PLAYING_DVR                                        // 想定外、DVR->ライブ再生
                || previous == VIDEO_TYPE_LOADING_LIVE && current == VIDEO_TYPE_PLAYING_AD         // DVR再生 -> 別窓でライブ再生
                || current == VIDEO_TYPE_FINISHED                                            // キャスト終了後→ DVR開始時，DVRプレーヤーを破棄しなから，PlayViewをDVRに切り替わる
                || current == VIDEO_TYPE_PLAYING_LIVE) {
            // The old state becomes previous; for example, PLAYING_DVR becomes previous
            // PLAYING_DVR, current LOADING_LIVE.
            return VideoType(previous = current, current = VIDEO_TYPE_LOADING_LIVE)
        }

        // Example: previous PLAYING_LIVE with current PLAYING_AD matches no condition and reaches
        // this throw. Previous LOADING_LIVE with the same current passes.
        throw IllegalStateException("loadLive current: $current, " +
                "previous: $previous")
    }

    // ライブ -> DVR遷移
    fun loadDvr(): VideoType {
        // A pause state, LOADING_LIVE, any cast state other than ON_AIR, or a destroyed state
        // reaches the throw. PLAYING_DVR is accepted and reloads DVR.
        if (current == VIDEO_TYPE_CAST_ON_AIR
                || previous == VIDEO_TYPE_LOADING_DVR && current == VIDEO_TYPE_PLAYING_AD   // 想定外、error状態
                || current == VIDEO_TYPE_FINISHED
                || current == VIDEO_TYPE_PLAYING_LIVE
                || current == VIDEO_TYPE_PLAYING_DVR) {
            return VideoType(previous = current, current = VIDEO_TYPE_LOADING_DVR)
        }

        throw IllegalStateException("loadDvr current: $current, " +
                "previous: $previous")
    }

    // 再生開始
    fun playVideo(): VideoType {
        // Accepts only live, DVR or ad states; cast, finished, destroyed and fresh states throw.
        if (current == VIDEO_TYPE_LOADING_LIVE
                || current == VIDEO_TYPE_PLAYING_LIVE
                || current == VIDEO_TYPE_PLAYING_LIVE_PAUSE
                || current == VIDEO_TYPE_LOADING_DVR
                || current == VIDEO_TYPE_PLAYING_DVR
                || current == VIDEO_TYPE_PLAYING_DVR_PAUSE
                || current == VIDEO_TYPE_PLAYING_AD) {

            // Loading advances to playing and pause resumes, each recording the old state.
            // PLAYING_LIVE, PLAYING_DVR and PLAYING_AD return this unchanged, keeping the earlier
            // previous.
            when(current) {
                VIDEO_TYPE_PLAYING_LIVE_PAUSE -> return VideoType(previous = current, current = VIDEO_TYPE_PLAYING_LIVE)
                VIDEO_TYPE_PLAYING_DVR_PAUSE -> return VideoType(previous = current, current = VIDEO_TYPE_PLAYING_DVR)
                VIDEO_TYPE_LOADING_LIVE -> return VideoType(previous = current, current = VIDEO_TYPE_PLAYING_LIVE)
                VIDEO_TYPE_LOADING_DVR -> return VideoType(previous = current, current = VIDEO_TYPE_PLAYING_DVR)
                else -> return this
            }
        }

        throw IllegalStateException("playVideo current: $current, " +
                "previous: $previous")
    }

    // 再生中
    fun pauseVideo(): VideoType {
        // A second pause throws, because pause states are not in this list. An ad returns this
        // unchanged.
        if (current == VIDEO_TYPE_PLAYING_LIVE
                || current == VIDEO_TYPE_PLAYING_DVR
                || current == VIDEO_TYPE_PLAYING_AD) {

            when(current) {
                // ライブ一時停止
                VIDEO_TYPE_PLAYING_LIVE -> return VideoType(previous = current, current = VIDEO_TYPE_PLAYING_LIVE_PAUSE)
                VIDEO_TYPE_PLAYING_DVR -> return VideoType(previous = current, current = VIDEO_TYPE_PLAYING_DVR_PAUSE)
                else -> return this
            }
        }

        throw IllegalStateException("playVideo current: $current, " +
                "previous: $previous")
    }

    // 広告
    fun startedAd(): VideoType {
        // Returning this on a repeat call keeps previous at the pre-ad state, which finishedAd
        // needs. A second new instance here would overwrite it with PLAYING_AD.
        return if (current == VIDEO_TYPE_PLAYING_AD) this
                else VideoType(previous = current, current = VIDEO_TYPE_PLAYING_AD)
    }

    // 広告再生終了 -> 再生の前状態
    fun finishedAd(): VideoType {
        // Example: PLAYING_LIVE, then startedAd, gives previous PLAYING_LIVE, current PLAYING_AD.
        // This call then gives previous PLAYING_AD, current PLAYING_LIVE. Outside an ad, nothing
        // changes.
        return if (current == VIDEO_TYPE_PLAYING_AD) VideoType(previous = current, current = this.previous)
                else this
    }

    // 全部終了
    fun videoCompleted(): VideoType {
        // Unconditional. From FINISHED, both loadLive and loadDvr are accepted, and isPlayPending
        // is true.
        return VideoType(previous = current, current = VIDEO_TYPE_FINISHED)
    }

    /**
     * Unconditional. Afterwards loadLive, loadDvr, playVideo and pauseVideo all throw. The cast
     * transitions, ad methods and videoCompleted still return new states.
     */
    fun destroy(): VideoType {
        return VideoType(previous = current, current = VIDEO_DESTRUCTION)
    }
}
