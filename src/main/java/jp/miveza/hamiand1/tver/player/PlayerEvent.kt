/*
 * Empty marker type: anything emitted on Player.playerEvent must implement it.
 */
package jp.miveza.hamiand1.tver.player

interface PlayerEvent
