/*
 * Empty abstract type that EncoderConfig pairs with YewEncoder during registration.
 */
package app.encoding;

public abstract class YewMessage {
}
