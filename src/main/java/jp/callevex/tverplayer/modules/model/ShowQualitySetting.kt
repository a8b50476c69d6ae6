/*
 * An empty PlayerControllerEvent subtype whose type alone identifies the event.
 */
package jp.callevex.tverplayer.modules.model

class ShowQualitySetting : PlayerControllerEvent()
