/*
 * Implementers report their kind as one of four fixed enum values.
 */
package com.cyritro.sweetblue;

public interface P_ITransaction
{
	public static enum Type
	{
		AUTH,
		INIT,
		OTA,
		OTHER
	}
	
	Type getTransactionType();
}
