/*
 * Computes the SRP-6a server evidence M2 as H(A || M1 || H(S)), using the crypto parameters'
 * digest and the same big-integer encoding as CsrpClientEvidenceRoutine.
 */
package com.nimbusds.srp6.csrpcompat;

import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.CsrpCompat.SRP6Routines;
import com.nimbusds.srp6.SRP6ServerEvidenceContext;
import com.nimbusds.srp6.ServerEvidenceRoutine;

import java.math.BigInteger;
import java.security.MessageDigest;

public class CsrpServerEvidenceRoutine implements ServerEvidenceRoutine {
    /**
     * Computes a C-SRP-6a-compatible server evidence message {@code M2}
     * using the provided SRP crypto parameters and the server evidence
     * context.
     * <p>
     * <code>M2 = H(A || M1 || H(S))</code>
     *
     * @param cryptoParams The SRP crypto parameters. Its digest algorithm
     *                     should be SHA-256.
     * @param ctx          The server evidence routine context. Must not be
     *                     {@code null}.
     *
     * @return The computed value of server evidence message {@code M2}, as a
     * {@code BigInteger}.
     */
    @Override
    public BigInteger computeServerEvidence(final SRP6CryptoParams cryptoParams, final SRP6ServerEvidenceContext ctx) {
        MessageDigest md = cryptoParams.getMessageDigestInstance();
        // H(S) is taken first because digest() resets the instance; computing it after the updates
        // would discard A and M1.
        byte[] hashedK = md.digest(SRP6Routines.bigIntegerToUnsignedByteArray(ctx.S));

        md.update(SRP6Routines.bigIntegerToUnsignedByteArray(ctx.A));
        md.update(SRP6Routines.bigIntegerToUnsignedByteArray(ctx.M1));
        md.update(hashedK);

        byte[] M2 = md.digest();
        // Signum 1 keeps M2 non-negative whatever the top bit of the hash.
        return new BigInteger(1, M2);
    }
}
