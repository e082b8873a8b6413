package zalteria.crypto;

import javacard.security.Key;

public class KrKeyBuilder implements KrConstants {
	/**
	 * Package-private, so the static buildKey is the only entry point from outside.
	 */
	KrKeyBuilder() { }

	public static Key buildKey(byte keyType, short keyLength, boolean keyEncryption) {
		// Always returns null here, so callers must check the result.
		return null;
	}
	
}
