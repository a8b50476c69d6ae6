/*
 * Answers my list new-items and mark-as-read requests from the local MyListDbManager instead of
 * over HTTP. Each public request overload builds a fresh MyListDataResponseConverter and passes
 * the request to it. The inner converter's createDataResponse chooses the database call by the
 * request's runtime type and wraps the boolean result in the matching response class. The HTTP
 * listener callbacks and cancelRequests inherited through ReadHistoryDataManager are empty here.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import android.content.Context;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.read_history.ReadHistoryDataManager;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.sqlite.mylist.MyListDbManager;

/**
 * 既読情報データの管理クラス
 * 
 */
public class MyListReadHistoryDataManager extends ReadHistoryDataManager {
    private static final String TAG = MyListReadHistoryDataManager.class.getSimpleName();

    /**
     * Created once in the constructor from the given context; the converter uses it for every
     * new-items query and every mark-as-read call.
     */
    private MyListDbManager myListDbManager = null;

    /**
     * Stores the context in the field inherited from DataManager and creates the MyListDbManager
     * before any request overload can run.
     */
    public MyListReadHistoryDataManager(Context applicationContext) {
        this.applicationContext = applicationContext;
        myListDbManager = new MyListDbManager(applicationContext);
    }

    /**
     * 全マイリスト新着情報リクエスト
     * 
     * @param request 全マイリスト新着情報取得リクエスト
     */
    public void request(MyListReadHistoryDataGetRequest request) {
        // All eight overloads have the same body. Overload choice depends on the static type, so a
        // MyCatchupDataReadRequest held as a MyListDataReadRequest calls the MyListDataReadRequest
        // overload, but the converter still dispatches on the runtime type and gives the same
        // result.
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        // The response argument is null; createDataResponse never reads its response parameter, so
        // no HTTP result is needed.
        converter.convertResponse(this, request, null);
    }

    /**
     * キャッチアップ新着情報リクエスト
     * 
     * @param request キャッチアップ新着情報取得リクエスト
     */
    public void request(MyCatchupReadHistoryDataGetRequest request) {
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        converter.convertResponse(this, request, null);
    }

    /**
     * 番組新着情報リクエスト
     * 
     * @param request 番組新着情報取得リクエスト
     */
    public void request(MyProgramReadHistoryDataGetRequest request) {
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        converter.convertResponse(this, request, null);
    }

    /**
     * トピックス新着情報リクエスト
     * 
     * @param request トピックス新着情報取得リクエスト
     */
    public void request(MyTopicReadHistoryDataGetRequest request) {
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        converter.convertResponse(this, request, null);
    }

    /**
     * 全マイリスト既読リクエスト
     * 
     * @param request 全マイリスト既読リクエスト
     */
    public void request(MyListDataReadRequest request) {
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        converter.convertResponse(this, request, null);
    }

    /**
     * キャッチアップ既読リクエスト
     * 
     * @param request キャッチアップ既読リクエスト
     */
    public void request(MyCatchupDataReadRequest request) {
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        converter.convertResponse(this, request, null);
    }
    
    /**
     * 番組既読リクエスト
     * 
     * @param request 番組既読リクエスト
     */
    public void request(MyProgramDataReadRequest request) {
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        converter.convertResponse(this, request, null);
    }
    
    /**
     * トピックス既読リクエスト
     * 
     * @param request トピックス既読リクエスト
     */
    public void request(MyTopicDataReadRequest request) {
        MyListDataResponseConverter converter = new MyListDataResponseConverter();
        converter.convertResponse(this, request, null);
    }

    /**
     * Inner class so that createDataResponse can reach the enclosing manager's myListDbManager.
     */
    private class MyListDataResponseConverter extends ResponseConverter {

        @Override
        protected DataResponse createDataResponse(DataRequest request, DataResponse response) {
            // Worked example for the all-kinds new-items branch: if hasNewMyCatchups returns false
            // and hasNewMyPrograms returns true, the || chain yields true and hasNewMyTopics is
            // never called.
            DataResponse convertedResponse = null;
            // Subclass checks must stay before their parent checks. A
            // MyCatchupReadHistoryDataGetRequest is also a MyListReadHistoryDataGetRequest, so
            // moving the parent test up would answer it with a plain
            // MyListReadHistoryDataGetResponse built from all three tables. The read requests
            // follow the same order for the same reason.
            if (request instanceof MyCatchupReadHistoryDataGetRequest) {
                //キャッチアップ・マイリスト新着情報取得
                convertedResponse = new MyCatchupReadHistoryDataGetResponse(myListDbManager.hasNewMyCatchups());
            } else if (request instanceof MyProgramReadHistoryDataGetRequest) {
                //番組・マイリスト新着情報取得
                convertedResponse = new MyProgramReadHistoryDataGetResponse(myListDbManager.hasNewMyPrograms());
            } else if (request instanceof MyTopicReadHistoryDataGetRequest) {
                //トピックス・マイリスト新着情報取得
                convertedResponse = new MyTopicReadHistoryDataGetResponse(myListDbManager.hasNewMyTopics());
            } else if (request instanceof MyListReadHistoryDataGetRequest) {
                //全マイリスト新着情報取得
                convertedResponse = new MyListReadHistoryDataGetResponse(
                        myListDbManager.hasNewMyCatchups() || 
                        myListDbManager.hasNewMyPrograms() ||
                        myListDbManager.hasNewMyTopics());
            } else if (request instanceof MyCatchupDataReadRequest) {
                //キャッチアップ既読
                convertedResponse = new MyCatchupDataReadResponse(
                        myListDbManager.readMyCatchups(((MyCatchupDataReadRequest)request).getCatchups()));
            } else if (request instanceof MyProgramDataReadRequest) {
                //番組既読
                convertedResponse = new MyProgramDataReadResponse(
                        myListDbManager.readMyPrograms(((MyProgramDataReadRequest)request).getPrograms()));
            } else if (request instanceof MyTopicDataReadRequest) {
                //トピックス既読
                convertedResponse = new MyTopicDataReadResponse(
                        myListDbManager.readMyTopics(((MyTopicDataReadRequest)request).getTopics()));
            } else if (request instanceof MyListDataReadRequest) {
                //全マイリスト既読
                final MyListDataReadRequest readRequest = (MyListDataReadRequest)request;
                // Marks catchups read first, then programs, then topics; && stops at the first
                // false. For example, if readMyCatchups returns false, readMyPrograms and
                // readMyTopics are never called and the response holds false.
                convertedResponse = new MyListDataReadResponse(
                        myListDbManager.readMyCatchups(readRequest.getCatchups()) &&
                        myListDbManager.readMyPrograms(readRequest.getPrograms()) &&
                        myListDbManager.readMyTopics(readRequest.getTopics()));
            }
            
            // Stays null when the request matches none of the eight types, for example a plain
            // DataRequest.
            return convertedResponse;
        }

    }

    /**
     * Empty, so HTTP completions do nothing; this manager builds its responses in
     * createDataResponse instead.
     */
    @Override
    public void onRequestFinish(HttpRequest request, HttpResponse response) {
        // 何もしない
    }
    /**
     * Empty, so HTTP errors are silently dropped.
     */
    @Override
    public void onRequestError(HttpRequest request) {
        // 何もしない
    }
    /**
     * Does nothing, so calling it has no effect on any request.
     */
    @Override
    public void cancelRequests() {
        // 何もしない
    }
}
