/*
 * Holds either a list of Topic items or an error code with its DataError on top of DataResponse.
 * Each constructor fills only its own part.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Topic;

public class ListMyListMyTopicDataGetResponse extends DataResponse {

    private static final String TAG = ListMyListMyTopicDataGetResponse.class.getSimpleName();

    private List<Topic> topics;

    /**
     * The list is kept by reference, and the parent is built with its no-argument constructor.
     */
    public ListMyListMyTopicDataGetResponse(List<Topic> topics) {
        this.topics = topics;
    }

    /**
     * Sets only the parent's error state; topics remains null, and getTopics returns null.
     */
    public ListMyListMyTopicDataGetResponse(int errorCode, DataError error) {
        super(errorCode, error);
    }

    public List<Topic> getTopics() {
        return topics;
    }
}
