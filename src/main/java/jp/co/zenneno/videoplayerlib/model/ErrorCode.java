/*
 * Names five failure kinds as bare constants that carry no data or messages.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum ErrorCode {
    SYSTEM_ERROR,
    INIT_ERROR,
    LOAD_XML_ERROR,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE,
}
