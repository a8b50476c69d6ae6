/*
 * Builds a POST request to the v3 video ping path at version 2. It carries the catchup id given at
 * construction, plus optional position and integer width and height parameters, each of which can
 * be removed again before the request is sent.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.ping;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

public class PingVideoPostApiRequest extends ApiRequest {

    private static final String CATCHUP_ID = "catchup_id";
    private static final String POS = "pos";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";

    private static final String TAG = PingVideoPostApiRequest.class.getSimpleName();

    public PingVideoPostApiRequest(String catchupId) {
        super("/v3/tver/ping/video", 2);

        // A null or empty id leaves catchup_id unset instead of failing.
        if (catchupId != null && catchupId.length() > 0) {
            super.setParam(CATCHUP_ID, catchupId);
        }
    }

    public void setPos(String pos) {
        // A null or empty position is skipped, so any pos set earlier stays.
        if (pos != null && pos.length() > 0) {
            super.setParam(POS, pos);
        }
    }

    public void setWidth(int width) {
        super.setParam(WIDTH, width);
    }

    public void setHeight(int height) {
        super.setParam(HEIGHT, height);
    }

    public void removePos() {
        super.removeParam(POS);
    }

    public void removeWidth() {
        super.removeParam(WIDTH);
    }

    public void removeHeight() {
        super.removeParam(HEIGHT);
    }

}
