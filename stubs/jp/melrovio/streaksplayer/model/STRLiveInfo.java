// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// information of a live stream.
package jp.melrovio.streaksplayer.model;

public class STRLiveInfo {
    private final String previewImage;

    public STRLiveInfo(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }
}
