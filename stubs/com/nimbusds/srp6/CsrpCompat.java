// Stands in for public access to srp6a's SRP6Routines.bigIntegerToUnsignedByteArray, which every served
// com.nimbusds:srp6a keeps protected. The app's csrpcompat routines import CsrpCompat.SRP6Routines in
// place of com.nimbusds.srp6.SRP6Routines; from this package the call reaches the library's routine.
package com.nimbusds.srp6;

import java.math.BigInteger;

public final class CsrpCompat {
	private CsrpCompat() {
	}

	public static final class SRP6Routines {
		private SRP6Routines() {
		}

		/** The library's routine: the magnitude bytes, without a sign byte. */
		public static byte[] bigIntegerToUnsignedByteArray(BigInteger value) {
			return com.nimbusds.srp6.SRP6Routines.bigIntegerToUnsignedByteArray(value);
		}
	}
}
