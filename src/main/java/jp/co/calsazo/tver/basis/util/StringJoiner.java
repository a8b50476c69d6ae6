package jp.co.calsazo.tver.basis.util;

import java.util.List;

public class StringJoiner {
    private static final String TAG = StringJoiner.class.getSimpleName();

    /**
     * 文字列配列を区切り文字で連結して返す
     *
     * @param delim 区切り文字
     * @param args  連結する文字列
     * @return 連結した文字列
     */
    public static String join(String delim, String[] args) {
        StringBuilder sb = new StringBuilder();

        // An empty array gives "", and null elements appear as "null". Joining ["a","b"] with ","
        // gives "a,b". A null array throws.
        if (args.length > 0) {
            sb.append(args[0]);
            for (int i = 1; i < args.length; i++) {
                sb.append(delim);
                sb.append(args[i]);
            }
        } else {
            sb.append("");
        }

        return sb.toString();
    }

    /**
     * 文字列リストを区切り文字で連結して返す
     *
     * @param delim 区切り文字
     * @param args  連結する文字列
     * @return 連結した文字列
     */
    public static String join(String delim, List<String> args) {
        return join(delim, (String[]) args.toArray(new String[]{}));
    }
}
