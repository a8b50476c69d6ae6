/*
 * Runs a subclass's conversion of a request and an earlier response on the AsyncTask thread pool,
 * then reports the result to the DataManager on the main thread. A null result becomes
 * notifyRequestError and anything else becomes notifyRequestFinish. convertResponse must be called
 * first, because it sets the fields that doInBackground and onPostExecute read.
 */
package jp.co.calsazo.tver.basis.data;

import android.os.AsyncTask;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * レスポンスの汎用マッピング実装クラス.
 */
public abstract class ResponseConverter extends AsyncTask<Void, Void, DataResponse> {
    private DataManager dataManager;
    private DataRequest request;
    private DataResponse inputResponse;

    /*
     * レスポンスの生成処理を行う
     */
    public void convertResponse(DataManager dataManager, DataRequest request, DataResponse inputResponse) {
        this.dataManager = dataManager;
        this.request = request;
        this.inputResponse = inputResponse;
        // An AsyncTask can be executed only once, so each conversion needs a new converter
        // instance.
        executeOnExecutor(THREAD_POOL_EXECUTOR, new Void[]{});
    }

    @Override
    protected DataResponse doInBackground(Void... params) {
        return createDataResponse(request, inputResponse);
    }

    @Override
    protected void onPostExecute(DataResponse dataResponse) {
        super.onPostExecute(dataResponse);
        if (dataManager == null) {return;}
        if (dataResponse == null) {
            dataManager.notifyRequestError(request);
        } else {
            dataManager.notifyRequestFinish(request, dataResponse);
        }
    }

    /**
     * データレスポンスの生成処理本体
     */
    protected abstract DataResponse createDataResponse(DataRequest request, DataResponse response);
}
