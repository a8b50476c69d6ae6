/*
 * Response of the list-form link check, returning the Link list it was built with.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Link;

/**
 * マイリストリンク一覧チェックＡＰＩ用レスポンス
 */
public class MyLinksCheckResponse extends DataResponse {
    private static final String TAG = MyLinksCheckResponse.class.getSimpleName();
    private List<Link> links;

    /**
     * The list is kept by reference, so the caller and any reader of getLinks share the same list.
     */
    public MyLinksCheckResponse(List<Link> links) {
        this.links = links;
    }

    public List<Link> getLinks() {
        return this.links;
    }
}
