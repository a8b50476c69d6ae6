package jp.renmeto.appsdk.callback;

import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Notified of session errors of any TVerApp call.
 */
public interface TVerAppErrorListener {
    void onError(TVerAppError error);
}
