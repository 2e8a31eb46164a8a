/*
 * Empty abstract type that EncoderConfig pairs with DingoEncoder during registration.
 */
package app.encoding;

public abstract class DingoMessage {
}
