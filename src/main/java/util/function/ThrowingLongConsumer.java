/*
 * Action on a primitive long value that may throw checked exceptions.
 */
package util.function;

public interface ThrowingLongConsumer {
    void accept(long value) throws Exception;
}
