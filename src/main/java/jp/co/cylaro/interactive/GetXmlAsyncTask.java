/*
 * Downloads one URL in the background into an app-private file and reports the result to an
 * OnConnectionListener on the main thread. It takes exactly two arguments: the URL, then the file
 * name. The server's Date header in seconds and SystemClock.elapsedRealtime() are recorded
 * together, at the moment the connection opens. Both are passed to onSuccess, but only when the
 * HTTP status is 200. Any other status, a wrong number of arguments, or an exception ends in
 * onFailured.
 */
package jp.co.cylaro.interactive;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

class GetXmlAsyncTask extends AsyncTask<String, Integer, Integer> {
	
	private static final String TAG = "GetXmlAsyncTask";
	
	//サーバー時間
	private long mServerUnixTime;
	
	//経過時間
	private long mOldTime;
	
	//コンテキスト
	private Context context;
	
	//リスナー
	private OnConnectionListener mListener;
	
	
	
	public GetXmlAsyncTask(Context context, OnConnectionListener listener) {
		this.context = context;
		this.mListener = listener;
		
		mServerUnixTime = 0;
		mOldTime = 0;
	}

	@Override
	protected void onPreExecute() {
		//do nothing
	}

	@Override
	protected Integer doInBackground(String... params) {
		// Returning 0 here is never equal to HTTP_OK, so onPostExecute calls onFailured.
		if(params.length != 2){
			return 0;
		}
		
		//xmlを取得して保存
		return getXml(params[0], params[1]);
	}

	@Override
	protected void onPostExecute(Integer statusCode) {
		//成功・失敗リスナで返す
		if(statusCode == HttpURLConnection.HTTP_OK){
			// onPostExecute runs on the main thread, so the listener is called there. It receives
			// the values stored by getXml on the background thread.
			mListener.onSuccess(mServerUnixTime, mOldTime);
			
		} else {
			mListener.onFailured();
		}
	
	}

	/**
	 * XMLを取得
	 * @return HTTPステータス
	 */
	private int getXml(String urlString, String fileName){
		
		try {
			URL url = new URL(urlString);
			HttpURLConnection httpImpl = (HttpURLConnection)url.openConnection();
			httpImpl.setRequestMethod("GET");
			//タイムアウトの設定 ミリ秒で指定
			httpImpl.setConnectTimeout(Integer.valueOf(VrInteractiveTracking.mConfig_Timeout)*1000);
			httpImpl.setReadTimeout(Integer.valueOf(VrInteractiveTracking.mConfig_Timeout)*1000);
			httpImpl.connect();	
			
			//サーバ時刻を取得した際の時間（経過時間）を記録
			//getDateはmillisで返すのでUnixTimeに補正して代入
			mServerUnixTime = httpImpl.getDate()/1000;
			// Taken right after the server time, so later elapsedRealtime readings can be compared
			// with this pair.
			mOldTime = SystemClock.elapsedRealtime();
	
			//ステータスコードを取得
			int httpStatusCode = httpImpl.getResponseCode();
			
			if (httpStatusCode == HttpURLConnection.HTTP_OK){
				
				// MODE_PRIVATE replaces any existing file with the same name. This happens only on
				// a 200 response.
				FileOutputStream outputStream = context.openFileOutput(fileName,Context.MODE_PRIVATE);
				InputStream srcIs = null;
				try {
					//InputStream取得(XMLファイル)
					srcIs = httpImpl.getInputStream();
					//Xmlをバッファリング
					BufferedInputStream xmlIs = new BufferedInputStream(srcIs,4096);
					//bufferしているへXmlを書き込むためのOutputStreamを作成
					BufferedOutputStream bos = new BufferedOutputStream(outputStream, 4096);

					byte[] buff = new byte[4096];
					int d = -1;
					// Copies the body in chunks of up to 4096 bytes until read returns -1 at the
					// end of the stream.
					while( ( d = xmlIs.read(buff) ) != -1 ) {
					    bos.write(buff, 0, d);
					}
					bos.flush();
					
					bos.close();
					xmlIs.close();
				} finally {
					// Runs even if copying fails, so both streams are closed and the connection is
					// disconnected before any exception moves on to the catches below.
					try {
						outputStream.close();
						if (srcIs != null) {
							srcIs.close();
						}
					} finally {
						httpImpl.disconnect();
					}
				}
			
				
			}
			// Non-200 codes are also returned here. No file is written for them, and onPostExecute
			// then reports a failure.
			return httpStatusCode;
			
		} catch (SocketTimeoutException e) {
			LogUtil.e(TAG, "SocketTimeoutException");
			e.printStackTrace();
		} catch (UnknownHostException e) {
			LogUtil.e(TAG, "UnknownHostException");
			e.printStackTrace();
		} catch (MalformedURLException e) {
			LogUtil.e(TAG, "MalformedURLException");
			e.printStackTrace();
		} catch (IOException e) {
			LogUtil.e(TAG, "IOException");
			e.printStackTrace();
		} catch (Exception e) {
			LogUtil.e(TAG, "Exception");
			e.printStackTrace();
		} 
		
		return 0;
	}
	
	/**
	 * HTTP接続リスナー
	 *
	 */
	public interface OnConnectionListener {
		//接続成功
		public void onSuccess(long serverTime, long oldTime);
		//接続失敗
		public void onFailured();
	}
}
