package jp.co.renrevia.integralcore.enums;

/**
 * Device types sent as deviceType (SP: smartphone).
 */
public enum DEVICE_TYPE {
    SP(1);

    public final Integer value;

    DEVICE_TYPE(Integer value) {
        this.value = value;
    }
}
