package zalteria.crypto;

import javacard.security.Key;

public abstract class KrSignature implements KrConstants {
	
	protected KrSignature() {}

	/**
	 * Always returns null here, so callers must check the result before use.
	 */
	public static final KrSignature getInstance(byte algorithm, boolean externalAccess) {
		return null;
	}
	public abstract byte getAlgorithm();
	public abstract short getLength();
	
	public abstract void init(Key theKey, byte theMode);
	/**
	 * Overload that passes EC system parameters as a byte range, as ECKCDSA needs.
	 */
	public abstract void init(Key theKey, byte theMode, byte[] ecSysParam, short offset, short length);
	public abstract void update(byte[] inBuff, short inOffset, short inLength);
	public abstract short sign(byte[] inBuff, short inOffset, short inLength, byte[] signBuffer, short signOffset);
	/**
	 * signLength is given because the signature length varies, while sign returns the count it
	 * wrote.
	 */
	public abstract boolean verify(byte[] inBuff, short inOffset, short inLength, byte[] signBuffer, short signOffset, short signLength);
	
}
