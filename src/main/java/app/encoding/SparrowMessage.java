/*
 * Empty abstract type that EncoderConfig pairs with SparrowEncoder during registration.
 */
package app.encoding;

public abstract class SparrowMessage {
}
