/*
 * Computes the SRP-6a client evidence M1 in the layout the Javadoc shows. It hashes with the
 * digest the crypto parameters supply and turns every big integer into bytes through
 * SRP6Routines.bigIntegerToUnsignedByteArray.
 */
package com.nimbusds.srp6.csrpcompat;

import com.nimbusds.srp6.ClientEvidenceRoutine;
import com.nimbusds.srp6.SRP6ClientEvidenceContext;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.CsrpCompat.SRP6Routines;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class CsrpClientEvidenceRoutine implements ClientEvidenceRoutine {
    /**
     * Computes a C-SRP-6a-compatible client evidence message {@code M1}
     * using the provided SRP crypto parameters and the client evidence
     * context.
     * <p>
     * <code>M1 = H(H(N) xor H(g) || H(I) || s || A || B || H(S))</code>
     *
     * @param cryptoParams The SRP crypto parameters. Its digest algorithm
     *                     should be SHA-256.
     * @param ctx          The client evidence routine context. Must not be
     *                     {@code null}.
     *
     * @return The value of constructed evidence message {@code M1}, as a
     * {@code BigInteger}.
     */
    @Override
    public BigInteger computeClientEvidence(final SRP6CryptoParams cryptoParams, final SRP6ClientEvidenceContext ctx) {

        MessageDigest md = cryptoParams.getMessageDigestInstance();
        // Each one-shot digest() call resets the instance, so one MessageDigest serves every hash
        // below.
        byte[] hashedN = md.digest(SRP6Routines.bigIntegerToUnsignedByteArray(cryptoParams.N));
        byte[] hashedG = md.digest(SRP6Routines.bigIntegerToUnsignedByteArray(cryptoParams.g));
        byte[] hashedI = md.digest(ctx.userID.getBytes(Charset.forName("UTF-8")));

        // XORs H(N) and H(g) byte by byte; both come from the same digest, so their lengths match.
        byte[] ng = new byte[hashedN.length];
        for (int i = 0; i < ng.length; ++i) {
            ng[i] = (byte) (hashedN[i] ^ hashedG[i]);
        }
        // H(S) is computed before the streaming updates start, because a digest() call in between
        // would consume and reset them.
        byte[] hashedK = md.digest(SRP6Routines.bigIntegerToUnsignedByteArray(ctx.S));

        // The update order is part of the result; reordering it changes M1, and the server would
        // no longer agree.
        md.update(ng);
        md.update(hashedI);
        md.update(SRP6Routines.bigIntegerToUnsignedByteArray(ctx.s));
        md.update(SRP6Routines.bigIntegerToUnsignedByteArray(ctx.A));
        md.update(SRP6Routines.bigIntegerToUnsignedByteArray(ctx.B));
        md.update(hashedK);

        byte[] M1 = md.digest();
        // Signum 1 reads the hash as non-negative even when its top bit is set.
        return new BigInteger(1, M1);
    }
}
