/*
 * Marker subtype of PlayerEvent with no members, for grouping live playback events.
 */
package jp.miveza.hamiand1.tver.player

interface LivePlayerEvent
: PlayerEvent
