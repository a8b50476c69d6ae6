/*
 * Request for the list-form link check, carrying the Links to check.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Link;

/**
 * マイリストリンク一覧チェックＡＰＩ用リクエスト
 */
public class MyLinksCheckRequest extends DataRequest {
    private static final String TAG = MyLinksCheckRequest.class.getSimpleName();
    private List<Link> links;

    /**
     * The list is stored by reference, and null or empty lists pass through unchanged to getLinks.
     */
    public MyLinksCheckRequest(List<Link> links) {
        this.links = links;
    }

    public List<Link> getLinks() {
        return this.links;
    }
}
