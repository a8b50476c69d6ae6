/*
 * Logs the runtime's total, free, used and maximum heap sizes through DebugLog, each converted to
 * a readable unit; used is total minus free.
 */
package jp.co.calsazo.tver.basis.util;

import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * メモリ計測用ユーティリティ
 */
public class MemoryUtils {
    // リソース計測用ユーティリティ
    private static final String TAG = MemoryUtils.class.getSimpleName();

    // byteの閾値
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    // 単位ごとにビットシフトを行う
    private static String humanReadable(long bytes) {
        // The comparisons are strict and each shift truncates: exactly 1024 bytes prints "1024B",
        // 1536 bytes prints "1KB", and 1.5 GB prints "1GB".
        if (bytes > GB) {
            return (bytes >> 30) + "GB";
        } else if (bytes > MB) {
            return (bytes >> 20) + "MB";
        } else if (bytes > KB) {
            return (bytes >> 10) + "KB";
        } else {
            return bytes + "B";
        }
    }

    /**
     * 全体のメモリサイズ Log
     */
    public static void LogTotalMemorySize() {
        String total = humanReadable(Runtime.getRuntime().totalMemory());
        DebugLog.d(TAG, "Total Memory Size : " + total);
    }

    /**
     * 解放可能なメモリ Log
     */
    public static void logReleasedMemorySize() {
        String free = humanReadable(Runtime.getRuntime().freeMemory());
        DebugLog.d(TAG, "Released Memory Size : " + free);
    }

    /**
     * 解放不可のメモリ Log
     */
    public static void logUsedMemorySize() {
        String used = humanReadable(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
        DebugLog.d(TAG, "Used Memory Size : " + used);
    }

    /**
     * 最大限のメモリ Log
     */
    public static void logMaxMemorySize() {
        String max = humanReadable(Runtime.getRuntime().maxMemory());
        DebugLog.d(TAG, "Max Memory Size : " + max);
    }
}
