/*
 * Empty abstract type that EncoderConfig pairs with MackerelEncoder during registration.
 */
package app.encoding;

public abstract class MackerelMessage {
}
