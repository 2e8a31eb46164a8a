/*
 * Checked failure of a decode, carrying only a message and no cause.
 */
package codec;

/**
 * Exception in case of <I>Decode</I> operation unsuccessful; the counterpart of
 * {@link CodecException} for {@link Decoder}.
 */
public class DecodeException extends Exception {

	public DecodeException(String message) {
		super(message);
	}

}
