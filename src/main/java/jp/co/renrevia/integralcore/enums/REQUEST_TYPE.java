/*
 * Each constant carries the fixed integer, 1 to 4, that stands for its request kind.
 */
package jp.co.renrevia.integralcore.enums;

/**
 * Request types sent as requestType.
 */
public enum REQUEST_TYPE {
    MEASURE(1), QUESTIONNAIRE_FETCH(2), QUESTIONNAIRE_SEND(3), DMGR_CHECK_SUM_FETCH(4);

    public final Integer value;

    REQUEST_TYPE(Integer value) {
        this.value = value;
    }
}
