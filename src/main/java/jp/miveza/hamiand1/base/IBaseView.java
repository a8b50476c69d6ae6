/*
 * Contract for screens that show messages and progress (optionally with a maximum), report coded
 * errors, and can close themselves.
 */
package jp.miveza.hamiand1.base;

public interface IBaseView {
    void showMessage(String message);
    void showProgress(String message);
    void showProgress(String message, int max);
    void hideProgress();
    void close();
    void showErrorMessage(String errorCode, String message);
}
