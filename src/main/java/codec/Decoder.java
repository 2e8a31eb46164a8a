package codec;

/**
 * Generic interface for the <I>Decode</I> operation.<br>
 * <br>
 * <br>
 * Cet interface generic décrit l'opération <i>Decode</i>.<br>
 */
public interface Decoder {

    /**
	 * Method to decode data.<br>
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
	Object decode(Object decoded) throws DecodeException;

}
