package jp.co.renrevia.integralcore.enums;

/**
 * OS types sent as osType.
 */
public enum OS_TYPE {
    ANDROID(2);

    public final Integer value;

    OS_TYPE(Integer value) {
        this.value = value;
    }
}
