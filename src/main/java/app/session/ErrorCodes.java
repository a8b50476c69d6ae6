/*
 * Turns a result number from 1 to 57 into two parallel outputs: a negative numeric error code and
 * a Japanese message for the user. Both methods use the same case numbering, so a caller passes
 * the same result to each to get the code and the text for one failure. Neither method keeps
 * state, and both throw NullPointerException for any number outside that range.
 */
package app.session;

public final class ErrorCodes {

    /**
     * Returns the negative code for results 1 through 57 through a direct switch; for example, 6
     * gives -9010 and 57 gives -9999. The codes do not follow a formula of the result, so each one
     * must be read from this table rather than computed.
     */
    public static int getErrorCode(final int result) {
        int errorCode;

        switch (result) {
            // Result 1 is the only code in the -7000 range. Results 2 to 5 follow with -8202 to
            // -8205, so the last digit matches the result.
            case 1:
                errorCode = -7001;
                break;
            case 2:
                errorCode = -8202;
                break;
            case 3:
                errorCode = -8203;
                break;
            case 4:
                errorCode = -8204;
                break;
            case 5:
                errorCode = -8205;
                break;
            // Results 6 to 18 fall between -9010 and -9141 with uneven gaps. Only 8 to 14 step by
            // one, running from -9091 to -9097.
            case 6:
                errorCode = -9010;
                break;
            case 7:
                errorCode = -9080;
                break;
            case 8:
                errorCode = -9091;
                break;
            case 9:
                errorCode = -9092;
                break;
            case 10:
                errorCode = -9093;
                break;
            case 11:
                errorCode = -9094;
                break;
            case 12:
                errorCode = -9095;
                break;
            case 13:
                errorCode = -9096;
                break;
            case 14:
                errorCode = -9097;
                break;
            case 15:
                errorCode = -9100;
                break;
            case 16:
                errorCode = -9110;
                break;
            case 17:
                errorCode = -9140;
                break;
            case 18:
                errorCode = -9141;
                break;
            // Results 19 to 28 fill the -9220 to -9231 band but skip -9226 and -9229, so 25 gives
            // -9227 and 27 gives -9230.
            case 19:
                errorCode = -9220;
                break;
            case 20:
                errorCode = -9221;
                break;
            case 21:
                errorCode = -9222;
                break;
            case 22:
                errorCode = -9223;
                break;
            case 23:
                errorCode = -9224;
                break;
            case 24:
                errorCode = -9225;
                break;
            case 25:
                errorCode = -9227;
                break;
            case 26:
                errorCode = -9228;
                break;
            case 27:
                errorCode = -9230;
                break;
            case 28:
                errorCode = -9231;
                break;
            case 29:
                errorCode = -9310;
                break;
            // Results 30 to 42 run from -9510 to -9522 in steps of one.
            case 30:
                errorCode = -9510;
                break;
            case 31:
                errorCode = -9511;
                break;
            case 32:
                errorCode = -9512;
                break;
            case 33:
                errorCode = -9513;
                break;
            case 34:
                errorCode = -9514;
                break;
            case 35:
                errorCode = -9515;
                break;
            case 36:
                errorCode = -9516;
                break;
            case 37:
                errorCode = -9517;
                break;
            case 38:
                errorCode = -9518;
                break;
            case 39:
                errorCode = -9519;
                break;
            case 40:
                errorCode = -9520;
                break;
            case 41:
                errorCode = -9521;
                break;
            case 42:
                errorCode = -9522;
                break;
            // Result 43 takes -9528, while 44 to 48 take -9523 to -9527 and 49 to 53 take -9529 to
            // -9533. Each value from -9523 to -9533 is used once, but not in result order.
            case 43:
                errorCode = -9528;
                break;
            case 44:
                errorCode = -9523;
                break;
            case 45:
                errorCode = -9524;
                break;
            case 46:
                errorCode = -9525;
                break;
            case 47:
                errorCode = -9526;
                break;
            case 48:
                errorCode = -9527;
                break;
            case 49:
                errorCode = -9529;
                break;
            case 50:
                errorCode = -9530;
                break;
            case 51:
                errorCode = -9531;
                break;
            case 52:
                errorCode = -9532;
                break;
            case 53:
                errorCode = -9533;
                break;
            // The last four results leave the -95xx band: 54 and 55 give -9800 and -9801, 56 gives
            // -9901 and 57 gives -9999.
            case 54:
                errorCode = -9800;
                break;
            case 55:
                errorCode = -9801;
                break;
            case 56:
                errorCode = -9901;
                break;
            case 57:
                errorCode = -9999;
                break;
            // Any result below 1 or above 57, including 0, ends up here. Because throw null raises
            // a NullPointerException, callers must keep the result within 1 to 57 or catch that
            // exception.
            default:
                throw null;
        }


        // Every case above assigns errorCode before its break, and the default throws, so the
        // local needs no initial value.
        return errorCode;
    }


    /**
     * Returns the message for the same result numbering that getErrorCode uses. Many results share
     * identical text, so the message alone cannot tell failures apart; pair it with the code to do
     * that.
     */
    public static String getErrorMessage(final int result) {
        String errorMessage;

        switch (result) {
            // Results 1 to 5 each have their own text, while 6 to 18 all return the same string.
            case 1:
                errorMessage = ("該当する郵便番号が見つかりませんでした。");
                break;
            case 2:
                errorMessage = ("ログインできませんでした。");
                break;
            case 3:
                errorMessage = ("ログインの有効期限が切れました。もう一度ログインを開始してください。");
                break;
            case 4:
                errorMessage = ("PINコードが間違っています。");
                break;
            case 5:
                errorMessage = ("PINコードは登録されていません。");
                break;
            case 6:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 7:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 8:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 9:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 10:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 11:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 12:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 13:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 14:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 15:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 16:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 17:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 18:
                errorMessage = ("システムエラーが発生しました。");
                break;
            // Results 19 to 24 share one message, although their codes run from -9220 to -9225.
            case 19:
                errorMessage = ("ログインに失敗しました。");
                break;
            case 20:
                errorMessage = ("ログインに失敗しました。");
                break;
            case 21:
                errorMessage = ("ログインに失敗しました。");
                break;
            case 22:
                errorMessage = ("ログインに失敗しました。");
                break;
            case 23:
                errorMessage = ("ログインに失敗しました。");
                break;
            case 24:
                errorMessage = ("ログインに失敗しました。");
                break;
            case 25:
                errorMessage = ("認証できませんでした。パスワードを確認してください。");
                break;
            case 26:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 27:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 28:
                errorMessage = ("認証コードの有効期限が切れています。もう一度はじめから操作してください。");
                break;
            case 29:
                errorMessage = ("ログアウトできませんでした。");
                break;
            // Results 30, 32, 33, 39 and 45 share one text, and 34 to 38, 40 and 46 share another.
            // Changing a message therefore means editing each of those cases.
            case 30:
                errorMessage = ("設定情報を取得できませんでした。");
                break;
            case 31:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 32:
                errorMessage = ("設定情報を取得できませんでした。");
                break;
            case 33:
                errorMessage = ("設定情報を取得できませんでした。");
                break;
            case 34:
                errorMessage = ("設定を更新できませんでした。");
                break;
            case 35:
                errorMessage = ("設定を更新できませんでした。");
                break;
            case 36:
                errorMessage = ("設定を更新できませんでした。");
                break;
            case 37:
                errorMessage = ("設定を更新できませんでした。");
                break;
            case 38:
                errorMessage = ("設定を更新できませんでした。");
                break;
            case 39:
                errorMessage = ("設定情報を取得できませんでした。");
                break;
            case 40:
                errorMessage = ("設定を更新できませんでした。");
                break;
            // Results 41, 42 and 43 repeat the texts of 4, 2 and 3 but carry the codes -9521,
            // -9522 and -9528 instead of -8204, -8202 and -8203.
            case 41:
                errorMessage = ("PINコードが間違っています。");
                break;
            case 42:
                errorMessage = ("ログインできませんでした。");
                break;
            case 43:
                errorMessage = ("ログインの有効期限が切れました。もう一度ログインを開始してください。");
                break;
            case 44:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 45:
                errorMessage = ("設定情報を取得できませんでした。");
                break;
            case 46:
                errorMessage = ("設定を更新できませんでした。");
                break;
            case 47:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 48:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 49:
                errorMessage = ("通信エラーが発生しました。");
                break;
            // The strings for 50, 52 and 53 end without the full stop that the texts for 26 and 6
            // carry, so String.equals treats them as different texts.
            case 50:
                errorMessage = ("通信エラーが発生しました");
                break;
            case 51:
                errorMessage = ("プロフィールが見つかりませんでした");
                break;
            case 52:
                errorMessage = ("システムエラーが発生しました");
                break;
            case 53:
                errorMessage = ("システムエラーが発生しました");
                break;
            case 54:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 55:
                errorMessage = ("通信エラーが発生しました。");
                break;
            case 56:
                errorMessage = ("システムエラーが発生しました。");
                break;
            case 57:
                errorMessage = ("システムエラーが発生しました。");
                break;
            // As in getErrorCode, any result outside 1 to 57 ends in a NullPointerException rather
            // than a fallback message.
            default:
                throw null;
        }

        return errorMessage;
    }

}
