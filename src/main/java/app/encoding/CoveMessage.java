/*
 * Empty abstract type that EncoderConfig pairs with CoveEncoder during registration.
 */
package app.encoding;

public abstract class CoveMessage {
}
