/*
 * Single-argument function whose apply may throw checked exceptions.
 */
package util.function;

public interface ThrowingFunction {
    Object apply(Object t) throws Exception;
}
