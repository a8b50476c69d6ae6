// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// information of a live stream.
package jp.melrovio.streaksplayer.model;

public class STRLiveInfo {
    private final PreviewImage previewImage;

    public STRLiveInfo(PreviewImage previewImage) {
        this.previewImage = previewImage;
    }

    public PreviewImage getPreviewImage() {
        return previewImage;
    }

    /** The stream's preview picture. */
    public static class PreviewImage {
        private final String src;

        public PreviewImage(String src) {
            this.src = src;
        }

        public String getSrc() {
            return src;
        }
    }
}
