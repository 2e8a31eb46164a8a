/*
 * Two-argument boolean test that is allowed to throw checked exceptions.
 */
package util.function;

public interface ThrowingBiPredicate {
    boolean test(Object t, Object u) throws Exception;
}
