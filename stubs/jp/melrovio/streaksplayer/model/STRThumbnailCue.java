// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: one
// sprite image of scrub thumbnails (rows by columns, one per interval).
package jp.melrovio.streaksplayer.model;

public class STRThumbnailCue {
    private final String baseUrl;
    private final String fileName;
    private final long startTime;
    private final double interval;
    private final int rows;
    private final int columns;

    public STRThumbnailCue(String baseUrl, String fileName, long startTime, double interval, int rows, int columns) {
        this.baseUrl = baseUrl;
        this.fileName = fileName;
        this.startTime = startTime;
        this.interval = interval;
        this.rows = rows;
        this.columns = columns;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Seconds between two thumbnails. */
    public double getInterval() {
        return interval;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }
}
