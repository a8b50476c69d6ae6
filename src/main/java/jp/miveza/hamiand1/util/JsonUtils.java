/*
 * Reads a file from the application's assets into one string.
 */
package jp.miveza.hamiand1.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.miveza.hamiand1.tver.TVerApplication;

public class JsonUtils {
    public static String getJsonFromAssets(String fileName) throws IOException {
        InputStream is;
        is = TVerApplication.getContext().getAssets().open(fileName);

        String note = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            // Lines are joined without their line breaks, e.g. "{\n\"a\":1\n}" becomes
            // "{\"a\":1}". This is fine for JSON but not for text whose newlines matter.
            while((note = reader.readLine()) != null){
                sb.append(note);
            }
            return sb.toString();
        } finally {
            // Closes the stream on success and on read failure.
            is.close();
        }
    }
}
