/*
 * Derives the SRP private key x as H(s || H(I || ":" || PBKDF2(p, s))). The password is stretched
 * with PBKDF2-HMAC-SHA256 first, and the two outer hashes use the digest passed in.
 */
package com.nimbusds.srp6.csrpcompat;

import com.nimbusds.srp6.XRoutine;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

public class CsrpXRoutine implements XRoutine {
    /**
     * Both sides must use the same iteration count, or they derive different x values.
     */
    private final int PBKDF2_ITERATIONS = 42_000;

    public CsrpXRoutine() {
    }

    /**
     * Computes a C-SRP-6a-compatible private key {@code x} using the provided
     * SRP crypto parameters and the user's account credentials.
     *
     * @param digest   The message digest used for hashing.
     * @param salt     The SRP salt {@code s}.
     * @param identity The user identity {@code I}.
     * @param password The user password {@code p}.
     *
     * @return The value of private key {@code x}.
     */
    @Override
    public BigInteger computeX(final MessageDigest digest, final byte[] salt, final byte[] identity, final byte[] password) {

        Digest sha256 = new SHA256Digest();
        PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(sha256);
        gen.init(password, salt, PBKDF2_ITERATIONS);
        // Asks for 256 bits, the SHA-256 output size, so the derived key is 32 bytes; this step
        // always uses SHA-256, whatever digest is passed in.
        KeyParameter key = (KeyParameter) gen.generateDerivedMacParameters(sha256.getDigestSize() * 8);

        digest.reset();
        digest.update(identity);
        digest.update(":".getBytes());
        byte[] inner = digest.digest(key.getKey()); // H(I || ":" || PBKDF2(p, s))

        // The salt comes first, so a 16-byte salt and a 32-byte inner hash make a 48-byte input.
        byte[] outer = new byte[inner.length + salt.length]; // s || H(I || ":" || PBKDF2(p, s))
        System.arraycopy(salt, 0, outer, 0, salt.length);
        System.arraycopy(inner, 0, outer, salt.length, inner.length);

        BigInteger x = new BigInteger(1, digest.digest(outer));
        return x;
    }
}
