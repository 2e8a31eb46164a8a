/*
 * Single-argument action returning nothing that may throw checked exceptions.
 */
package util.function;

public interface ThrowingConsumer {
    void accept(Object t) throws Exception;
}
