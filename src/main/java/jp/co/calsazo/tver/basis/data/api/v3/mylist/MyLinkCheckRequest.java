/*
 * Request for the single-link my-list check, carrying one Link set at construction; there is no
 * setter to change it.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Link;

/**
 * マイリストリンクチェックＡＰＩ用リクエスト
 */
public class MyLinkCheckRequest extends DataRequest {
    private static final String TAG = MyLinkCheckRequest.class.getSimpleName();
    private Link link;

    /**
     * A null Link is stored without complaint.
     */
    public MyLinkCheckRequest(Link link) {
        this.link = link;
    }

    public Link getLink() {
        return this.link;
    }
}
