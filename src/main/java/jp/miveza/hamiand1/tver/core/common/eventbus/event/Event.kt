/*
 * Marker type that every EventBus payload must implement; declares no members.
 */
package jp.miveza.hamiand1.tver.core.common.eventbus.event

interface Event
