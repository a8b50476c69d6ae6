/*
 * Enumerates the login stages a callback can report: Start, Completed or Canceled.
 */
package jp.co.renmeto.sdk.callback

enum class LoginState {
    Start,
    Completed,
    Canceled,
    ;
}
