/*
 * Empty singleton used as the receiver for the pack's extension properties.
 */
package jp.miveza.hamiand1.designsystem.icons.pack

object TVerIconPack
