package codec;

/**
 * Generic interface for the <I>Encode</I> operation on multi-octets objects.<br>
 * <br>
 * <br>
 * Cet interface generic décrit l'opération <i>Encode</i> pour un objet contenant des suites d'octets.<br>
 */
public interface ByteEncoder extends Encoder {

    /**
     * Repeats the Encoder signature so both overloads sit together; a call whose argument is typed
     * byte[] binds to the byte[] overload below.
     */
    @Override
    Object encode(Object encoded) throws CodecException;

    /**
	 * Method to encode octet data.<br>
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
	byte[] encode(byte[] encoded) throws CodecException;

}
