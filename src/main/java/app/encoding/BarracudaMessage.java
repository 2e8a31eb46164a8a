/*
 * Empty abstract type that EncoderConfig pairs with BarracudaEncoder during registration.
 */
package app.encoding;

public abstract class BarracudaMessage {
}
