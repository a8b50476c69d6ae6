/*
 * Abstract base for list-API GET requests that adds two optional request parameters, watched and
 * watching, each given either as a string or as a list joined with commas; a blank value leaves
 * the parameter unset.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list;

import java.util.List;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.StringJoiner;

public abstract class ListApiGetRequest extends ApiRequest {
    // PARAM
    private static final String WATCHED = "watched";
    private static final String WATCHING = "watching";

    protected ListApiGetRequest(String apiPath, int versionCode) {
        super(apiPath, versionCode);
    }

    protected ListApiGetRequest(String apiPath, int versionCode, boolean isTokenApi) {
        super(apiPath, versionCode, isTokenApi);
    }

    public void setWatched(String watched) {
        // A null or empty value is skipped, so any value set by an earlier call stays as it was.
        if (watched != null && watched.length() > 0) {
            setParam(WATCHED, watched);
        }
    }

    public void setWatched(List<String> watched) {
        setWatched(StringJoiner.join(",", watched));
    }

    public void setWatching(String watching) {
        if (watching != null && watching.length() > 0) {
            setParam(WATCHING, watching);
        }
    }

    public void setWatching(List<String> watching) {
        setWatching(StringJoiner.join(",", watching));
    }
}
