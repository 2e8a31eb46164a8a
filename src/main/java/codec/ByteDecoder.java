package codec;

/**
 * Generic interface for the <I>Decode</I> operation on multi-octets objects.<br>
 * <br>
 * <br>
 * Cet interface generic décrit l'opération <i>Decode</i> pour un objet contenant des suites d'octets.<br>
 */
public interface ByteDecoder extends Decoder {

    /**
     * Repeats the Decoder signature so both overloads sit together; a call whose argument is typed
     * byte[] binds to the byte[] overload below.
     */
    @Override
    Object decode(Object decoded) throws DecodeException;

    /**
	 * Method to decode octet data.<br>
	 * <br>
	 * <br>
	 * Méthode qui décode une suite d'octets.<br>
	 * 
	 * @param       decoded               sequence of octets to decode.<br>
	 *                                    <br>
	 *                                    suite d'octets à décoder.<br>
	 *                                    
	 * @return            sequence of decoded octets.<br>
	 *                    <br>
	 *                    suite d'octets décodés.<br>
	 *                    
	 * @exception  DecodeException	if an error occurred.<br>
	 *                             <br>
	 *                             si une erreur est intervenue.<br>
	 */
	byte[] decode(byte[] decoded) throws DecodeException;

}
