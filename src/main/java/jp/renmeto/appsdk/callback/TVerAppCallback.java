package jp.renmeto.appsdk.callback;

/**
 * Result callback of a TVerApp call: exactly one of the two methods is called, on the main thread.
 *
 * @param <T> response type
 * @param <E> error type
 */
public interface TVerAppCallback<T, E> {
    void onSuccess(T response);

    void onFailure(E error);
}
