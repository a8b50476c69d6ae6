/*
 * Response of the single-link my-list check, holding the Link passed to its constructor.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Link;

/**
 * マイリストリンクチェックＡＰＩ用レスポンス
 */
public class MyLinkCheckResponse extends DataResponse {
    private static final String TAG = MyLinkCheckResponse.class.getSimpleName();
    private Link link;

    /**
     * The reference is stored as given, and no validation is done.
     */
    public MyLinkCheckResponse(Link link) {
        this.link = link;
    }

    public Link getLink() {
        return this.link;
    }
}
