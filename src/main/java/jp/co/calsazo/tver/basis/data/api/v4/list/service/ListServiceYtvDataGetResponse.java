/*
 * Response type that adds nothing of its own. Each constructor passes its arguments unchanged to
 * ListServiceDataGetResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.service;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Hero;

public class ListServiceYtvDataGetResponse extends ListServiceDataGetResponse {
    private static final String TAG = ListServiceYtvDataGetResponse.class.getSimpleName();

    /**
     * Success path: the pickup catchup and hero lists go to the parent as they are.
     */
    public ListServiceYtvDataGetResponse(List<Catchup> pickupCatchups, List<Hero> heroes) {
        super(pickupCatchups, heroes);
    }

    /**
     * Failure path: the parent keeps the code and error.
     */
    public ListServiceYtvDataGetResponse(int code, DataError error) {
        super(code, error);
    }
}
