package codec;

/**
 * Exception in case of <I>Encode</I> operation unsuccessful.<br>
 * <br>
 * <br>
 * Exception dans le cas où l'opération <i>Encode</i> a échoué.<br>
 */
public class CodecException extends Exception {

    /**
	 * Constructor of <i>CodecException</i>.<br>
     * <br>
     * <br>
     * Constructeur de <i>CodecException</i>.<br>
	 * 
	 * @param      message             message to display in the exception.<br>
	 *                                 <br>
	 *                                 message à afficher dans l'exception.<br>
	 */
	public CodecException(String message) {
		// Only a message is kept; there is no constructor taking a cause, so callers wrapping
		// another error lose its stack trace.
		super(message);
	}

}
