// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: an
// ad load error.
package jp.melrovio.streaksplayer.imaad;

public class STRAdLoadException extends Exception {
    public STRAdLoadException(String message) {
        super(message);
    }
}
