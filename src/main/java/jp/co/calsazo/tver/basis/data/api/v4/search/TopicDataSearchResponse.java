/*
 * Result of a topic keyword search, adding a topic list to the inherited recommend list; the
 * converter fills it from the topics API reply on HTTP success.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Topic;

public class TopicDataSearchResponse extends SearchResponse {

        private static final String TAG = TopicDataSearchResponse.class.getSimpleName();

        private List<Topic> topics;

        public TopicDataSearchResponse(List<Catchup> recommend, List<Topic> topics) {
            super(recommend);
            this.topics = topics;
        }

        /**
         * Error form, used when the HTTP call fails; topics stays null.
         */
        public TopicDataSearchResponse(int status, DataError error) {
            super(status, error);
        }

        public List<Topic> getTopics() {
            return this.topics;
        }
}
