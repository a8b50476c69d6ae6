package jp.co.renrevia.integralcore.interfaces;

/**
 * A function handed to Integralcore: applied to a DTO before it is sent, or called back with the
 * result.
 */
public interface IntegralcoreFunction<T, R> {
    R apply(T t);
}
