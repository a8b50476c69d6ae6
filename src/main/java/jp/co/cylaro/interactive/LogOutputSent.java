/*
 * Appends one line to beacon.log in a folder named after the app's package, under the external
 * storage root. The line is made of a formatted time, a status code, a client type and a message,
 * separated by spaces. The call returns without writing if external storage is missing or not
 * writable. Write errors are printed and not thrown.
 */
package jp.co.cylaro.interactive;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

class LogOutputSent {

	//TAG
	private static final String TAG = "LogOutputSent";
	
	//コンストラクタ
	public LogOutputSent() {
	}
	
	/**
	 * ログデータをファイル出力
	 * @param timestamp タイムスタンプ
	 * @param message 送信結果ident
	 * @param statusCode 結果ステータス
	 */
	public void logOutputSent(Context context, int timestamp, String message, String statusCode, String clientType) {
		//時間をフォーマットして送信結果、ステータスコードと一緒にログ用の文字列を生成
		String logText = datetimeConversion(timestamp) + " "+ statusCode + " " + clientType + " " + message + "\n";
		
		//外部ストレージにログファイルを出力
		File externalDir = Environment.getExternalStorageDirectory();
		// Both checks return quietly, so the caller gets no sign that nothing was logged.
		if(!externalDir.exists()){
			return;
		}
		if(!externalDir.canWrite()){
			return;
		}
		
		
		//パスを作成
		String path = Environment.getExternalStorageDirectory().getPath() + "/" + context.getPackageName() + "/" + "beacon.log";
		
		//ファイルを作成。ファイルのfileobを取得
		File beaconFile = new File(path);
		// mkdir creates only the package-named folder itself, one level below the storage root.
		beaconFile.getParentFile().mkdir();
		
		//新規ファイルに文字コードをutf-8にして書き込み
		BufferedWriter writer = null;
		try {
			// The true flag opens the file in append mode, so each call adds one line at the end.
			// The text is encoded as UTF-8.
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path, true), "UTF-8"));
			writer.write(logText);
			writer.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * unixtimestampを時間表示へ変換
	 * @param timestamp 日付のunixtimestamp
	 * @return unixtimestampを時間表示へ変換
	 */
	private String datetimeConversion(int timestamp){
		// Multiplying by the long 1000L makes the product a long. With int arithmetic, seconds
		// such as 1700000000 times 1000 would overflow.
		long ts = timestamp * 1000L;
		Date date = new Date(ts);
		// The pattern gives year-month-day, then hour:minute:second on a 24-hour clock, using the
		// device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss");
		return sdf.format(date);
	}
}
