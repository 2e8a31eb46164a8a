/*
 * Empty abstract type that EncoderConfig pairs with HareEncoder during registration.
 */
package app.encoding;

public abstract class HareMessage {
}
