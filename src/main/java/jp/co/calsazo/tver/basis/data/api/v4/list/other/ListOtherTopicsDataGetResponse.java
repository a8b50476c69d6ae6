/*
 * Holds the topics list result in one of three states, each set by its own constructor: a list of
 * Topic, an error code with a DataError, or an int passed to DataResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Topic;

/**
 * [API] /list/other/* - GET - response model
 */

public class ListOtherTopicsDataGetResponse extends DataResponse {

    private static final String TAG = ListOtherTopicsDataGetResponse.class.getSimpleName();

    // 型・変数
    private List<Topic> topics;

    /**
     * Constructor
     *
     * @param topics
     */
    public ListOtherTopicsDataGetResponse(List<Topic> topics) {
        this.topics = topics;
    }

    /**
     * Constructor
     */
    public ListOtherTopicsDataGetResponse(int responseCode, DataError error) {
        super(responseCode, error);
    }

    public ListOtherTopicsDataGetResponse(int loading) {
        // Forwards the int to DataResponse's one-int constructor; topics stays null.
        super(loading);
    }

    /**
     * getter
     */
    public List<Topic> getTopics() {
        // Null unless the list constructor was used.
        return topics;
    }
}
