/*
 * Collects analytics events as CSV rows in a static in-memory buffer and writes them to a file
 * named ga.csv. open() picks the directory, records the file path and starts the buffer with a
 * six-column header. writeCsv() appends one timestamped row per call, and flush() overwrites the
 * file with everything buffered since open(). The buffer and the path are shared static state, so
 * open() must run before either of the other methods.
 */
package jp.miveza.hamiand1.ga;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * csv出力処理
 */
public class CSVUtils {
    public static final String TAG = CSVUtils.class.getSimpleName();

    /******************************************************************
     * 設定値
     ******************************************************************/
    // 区切り文字
    public static final String mComma = ",";

    /******************************************************************
     * プライベート変数
     ******************************************************************/
    private static StringBuilder mStringBuilder = null;
    /**
     * Full path of the output file, set by open(). flush() treats null here as a missing open()
     * call.
     */
    private static String mFileName = null;

    public static void open(){
        DebugLog.d(TAG, "open");
        String csvPath = null;
        // Uses external storage when it is mounted and the device data directory otherwise; both
        // branches add a CSV subdirectory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            if(path != null){
                csvPath = path + "/CSV";
            }
        } else {
            String path = Environment.getDataDirectory().getAbsolutePath();
            if(path != null){
                csvPath = path + "/CSV";
            }
        }
        File file = new File(csvPath);
        if(! file.exists()){
            // mkdir creates only the last directory level, so the parent must already exist.
            file.mkdir();
        }
        mFileName = csvPath + "/ga.csv";
        // Replaces any earlier buffer, so rows written before a second open() are dropped unless
        // they were flushed first.
        mStringBuilder = new StringBuilder();
        // ヘッダ情報を追加しておく
        mStringBuilder.append("time");
        mStringBuilder.append(mComma);
        mStringBuilder.append("category");
        mStringBuilder.append(mComma);
        mStringBuilder.append("action");
        mStringBuilder.append(mComma);
        mStringBuilder.append("label");
        mStringBuilder.append(mComma);
        mStringBuilder.append("screen");
        mStringBuilder.append(mComma);
        mStringBuilder.append("customDimension");
        mStringBuilder.append("\n");
    }

    public static void writeCsv(String category, String action, String label, String screen, String customDimention) {
        DebugLog.d(TAG, "writeCsv-category" + category + ",action:" + action + ",label:" + label +",screen:" + screen
        + ",customDimension:" + customDimention);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.JAPANESE);
        String time = sdf.format(calendar.getTime());
        // Row fields follow the header order: time, category, action, label, screen,
        // customDimension. A null argument is written as the text null.
        mStringBuilder.append(time);
        mStringBuilder.append(mComma);
        mStringBuilder.append(category);
        mStringBuilder.append(mComma);
        mStringBuilder.append(action);
        mStringBuilder.append(mComma);
        mStringBuilder.append(label);
        mStringBuilder.append(mComma);
        mStringBuilder.append(screen);
        mStringBuilder.append(mComma);
        mStringBuilder.append(customDimention);
        mStringBuilder.append("\n");
    }
    public static void flush(){
        DebugLog.d(TAG, "flush");
        if(mFileName == null){
            throw new RuntimeException("You should call open() before flush()");
        }
        try {
            File file = new File(mFileName);
            // Passing false means overwrite, so the file ends up holding exactly the buffer's
            // current text, header included.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            try {
                // getBytes() encodes with the platform default charset.
                fileOutputStream.write(mStringBuilder.toString().getBytes());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            // Failures are only printed, and the caller is not told that the write failed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
