/*
 * Performs one HTTP request with HttpURLConnection on the AsyncTask thread pool and delivers the
 * parsed response to a listener on the main thread. Set the listener first, then call
 * executeRequest, which stores the request and starts the task. doInBackground sets the headers
 * and, for methods other than GET and DELETE, writes the encoded parameters. It then reads the
 * status, headers and body. Any exception gives a null response, which the listener receives as an
 * error. Cancelling the task drops the listener, so nothing is reported afterwards.
 */
package jp.co.calsazo.tver.basis.http;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * 汎用HTTPアクセスクラス
 */
public class HttpRequestExecutor extends AsyncTask<Object, Void, HttpResponse> {

    private final static String TAG = "HttpRequestExecutor";

    private HttpRequest request;
    private HttpRequestExecutorListener listener;

    public interface HttpRequestExecutorListener {
        void onRequestError(HttpRequest request);
        void onRequestFinish(HttpRequest request, HttpResponse response);
    }

    public void setHttpRequestListener(HttpRequestExecutorListener l) {
        listener = l;
    }

    /**
     * Use one request per instance, because AsyncTask allows only one execution.
     */
    public void executeRequest(HttpRequest request) {
        this.request = request;
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void notifyEvent(HttpResponse response) {
        // A cancelled task or a missing listener reports nothing. Otherwise a null response means
        // failure.
        if(isCancelled() || listener == null) {return;}
        if(response != null) {
            listener.onRequestFinish(request, response);
        } else {
            listener.onRequestError(request);
        }
    }

    private void setHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if(connection == null || headers == null) {return;}
        for(String header: headers.keySet()) {
            connection.setRequestProperty(header, headers.get(header));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected HttpResponse doInBackground(Object... params) {
        HttpURLConnection connection = null;
        // Parameters are encoded before the cancel check and the connection. They are written only
        // for methods that send a body.
        String encodedParams = request.getEncodedParams();
        if(isCancelled()) {return null;}
        HttpResponse response = null;
        try {
            // リクエスト送信
            URL requestUrl = new URL(request.getUrl());
            DebugLog.d(TAG, "Http request url : " + requestUrl.toString());
            connection = (HttpURLConnection)requestUrl.openConnection();
            connection.setRequestMethod(request.getMethod());
            // ヘッダーセット
            setHeaders(connection, request.getHeaders());
            // 出力の有無を設定
            if(request.isMethodGet() || request.isMethodDelete()) {
                connection.setDoOutput(false);
            } else {
                connection.setDoOutput(true);
            }
            // パラメータの書き込み
            // getとdeleteの場合は無視
            if(connection.getDoOutput() && encodedParams != null) {
                OutputStreamWriter osWriter = new OutputStreamWriter(connection.getOutputStream());
                osWriter.write(encodedParams);
                osWriter.close();
            }
            connection.connect();
            // getResponseCode returns the HTTP status for error codes as well as for success
            // codes.
            int status = connection.getResponseCode();// HTTPのレスポンスコード取得
            Map<String, String> responseHeaders = HttpResponse.parseHeader(connection);
            // The body is handled by content type. With no type, no body is read; audio, image and
            // video are read as bytes; anything else is read as text. For example, "image/png"
            // contains "image" and is read as bytes.
            String contentType = responseHeaders.get("content-type");
            if (contentType == null) {
                response = new HttpResponse(status, responseHeaders);
            } else if (contentType.contains("audio")) {// 音声バイナリデータ
                byte[] bytes = HttpResponse.parseBinaryBody(connection);
                response = new HttpResponse(status, responseHeaders, bytes);
            } else if (contentType.contains("image")) {// 画像バイナリデータ
                byte[] bytes = HttpResponse.parseBinaryBody(connection);
                response = new HttpResponse(status, responseHeaders, bytes);
            } else if (contentType.contains("video")) {// 動画バイナリデータ
                byte[] bytes = HttpResponse.parseBinaryBody(connection);
                response = new HttpResponse(status, responseHeaders, bytes);
            } else {
                String body = HttpResponse.parseTextBody(connection);// テキストデータ
                response = new HttpResponse(status, responseHeaders, body);
            }
        } catch (IOException e) {
            DebugLog.d(TAG, e.getMessage(), e);
        } catch (Exception e) {
            DebugLog.d(TAG, e.getMessage(), e);
        } finally {
            // Disconnecting in finally releases the connection after success and after every
            // caught exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    @Override
    protected void onCancelled() {
        // Clearing the listener makes notifyEvent return early, so a cancelled request is never
        // reported.
        listener = null;
    }

    @Override
    protected void onPostExecute(HttpResponse httpResponse) {
        super.onPostExecute(httpResponse);
        if(isCancelled()) {return;}
        notifyEvent(httpResponse);
    }

}
