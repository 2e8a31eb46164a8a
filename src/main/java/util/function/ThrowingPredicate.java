/*
 * Single-argument boolean test whose test method may throw checked exceptions.
 */
package util.function;

public interface ThrowingPredicate {
    boolean test(Object t) throws Exception;
}
