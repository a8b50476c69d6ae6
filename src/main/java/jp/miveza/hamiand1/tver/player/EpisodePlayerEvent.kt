/*
 * Marker subtype of PlayerEvent with no members, for grouping episode playback events.
 */
package jp.miveza.hamiand1.tver.player

interface EpisodePlayerEvent
    : PlayerEvent
