/*
 * Hashes a string with MD5 and returns the digest as lower-case hex.
 */
package jp.co.calsazo.tver.basis.old;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as 32 lower-case hex digits.
 */
public class OldMD5 {

    public static String Md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform's default charset, and a null text throws
            // NullPointerException here.
            byte[] bytes = digest.digest(text.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff makes the byte unsigned, so a byte of -1 prints as "ff", and %02x pads
                // 10 to "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // An empty string is the result when MD5 is not available.
            return "";
        }
    }
}
