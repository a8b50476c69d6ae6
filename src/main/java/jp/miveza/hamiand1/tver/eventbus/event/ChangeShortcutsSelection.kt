package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity

/**
 * Carries the current shortcut selection
 */
class ChangeShortcutsSelection(
    val selection: List<ApiHomeResponseEntity.ShortcutsEntity.Shortcut>
): Event
