/*
 * Two-argument function whose apply may throw any checked exception.
 */
package util.function;

public interface ThrowingBiFunction {
    Object apply(Object t, Object u) throws Exception;
}
