/*
 * RxJava helper functions: a shared null-safe equality BiPredicate and a check that a count is
 * positive.
 */
package util;

import java.util.Objects;

import io.reactivex.functions.BiPredicate;

public abstract class Functions {
    static final BiPredicate equalsPredicate = new EqualsPredicate();

    static final class EqualsPredicate implements BiPredicate {
        EqualsPredicate() {
        }

        @Override
        public boolean test(Object t1, Object t2) {
            // Two nulls are equal; one null against a non-null is not.
            return Objects.equals(t1, t2);
        }
    }

    public static BiPredicate getEqualsPredicate() {
        return equalsPredicate;
    }

    public static int requirePositive(int n, String kind) {
        if (n > 0) {
            return n;
        }
        // Zero and negatives fail; requirePositive(0, "bufferSize") throws "bufferSize > 0
        // required but it was 0".
        throw new IllegalArgumentException(kind + " > 0 required but it was " + n);
    }
}
