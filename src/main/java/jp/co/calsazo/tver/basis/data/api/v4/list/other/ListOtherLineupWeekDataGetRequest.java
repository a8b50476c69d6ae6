package jp.co.calsazo.tver.basis.data.api.v4.list.other;

/**
 * [API] /list/other/lineup/* - GET - request model
 */

public class ListOtherLineupWeekDataGetRequest extends ListOtherLineupDataGetRequest {
    /** リクエストパラメータ */
    public static final int LINEUP_WEEK_GET_PARAM = 1;
}
