package codec;

/**
 * Generic interface for the <I>Encode</I> operation.<br>
 * <br>
 * <br>
 * Cet interface generic décrit l'opération <i>Encode</i>.<br>
 */
public interface Encoder {

    /**
	 * Method to encode data.<br>
	 * <br>
	 * <br>
	 * Méthode qui encode une suite d'octets.<br>
	 * 
	 * @param       encoded               sequence of octets to encode.<br>
	 *                                    <br>
	 *                                    suite d'octets à encoder.<br>
	 *                                    
	 * @return            sequence of encoded octets.<br>
	 *                    <br>
	 *                    suite d'octets encodés.<br>
	 *                    
	 * @exception  CodecException	if an error occurred.<br>
	 *                              <br>
	 *                              si une erreur est intervenue.<br>
	 */
	Object encode(Object encoded) throws CodecException;

}
