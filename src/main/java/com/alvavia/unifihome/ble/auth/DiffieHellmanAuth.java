/*
 * Runs an X25519 key exchange through libsodium and hashes the result into a 32-byte shared key.
 * generateKeys must run first: it creates a random 32-byte private key and derives the matching
 * public key, and diffieHellman later reads both. generateDiffieHellmanSharedSecret records the
 * server's public key and returns a BLAKE2b hash of the raw shared point followed by the client
 * and server public keys.
 */
package com.alvavia.unifihome.ble.auth;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.goterl.lazysodium.SodiumAndroid;
import com.alvavia.unifihome.util.Util;

public class DiffieHellmanAuth {

    private final LazySodiumAndroid sodium;
    private byte[] mPrivateKey;
    private byte[] mPublicKey;
    private byte[] mServerPublicKey;

    public DiffieHellmanAuth(LazySodiumAndroid sodium) {
        this.sodium = sodium;
    }

    public void generateKeys() {
        mPrivateKey = generatePrivateKey();
        mPublicKey = generatePublicKey(mPrivateKey);
    }

    private byte[] generatePrivateKey() {
        return sodium.randomBytesBuf(32);
    }

    private byte[] generatePublicKey(byte[] privateKey) {
        byte[] publicKeyBytes = new byte[32];
        sodium.getSodium().crypto_scalarmult_base(publicKeyBytes, privateKey);
        Util.logByteArray(publicKeyBytes);
        return publicKeyBytes;
    }

    public byte[] generateDiffieHellmanSharedSecret(byte[] serverPublicKey) throws Exception {
        mServerPublicKey = serverPublicKey;
        return diffieHellman(serverPublicKey);
    }

    private byte[] diffieHellman(byte[] serverPublicKey) throws Exception {
        SodiumAndroid sodiumAndroid = sodium.getSodium();

        byte[] sharedPoint = new byte[32];

        // A nonzero return code from the scalar multiplication is handed to Util.logErrorAndThrow
        // before any hashing starts.
        int resultCode = sodiumAndroid.crypto_scalarmult(sharedPoint, privateKey(), serverPublicKey);
        if (resultCode != 0) {
            Util.logErrorAndThrow("Crypto scalarmult error: " + resultCode);
        }

        byte[] state = new byte[sodium.getSodium().crypto_generichash_statebytes()];
        byte[] finalDiffieHellmanSharedKey = new byte[32];

        // Unkeyed hash (empty key, length 0) with a 32-byte output; hashing both public keys after
        // the shared point ties the result to this exact key pair, so the other side must hash the
        // same bytes in the same order to get the same key.
        sodiumAndroid.crypto_generichash_init(state, new byte[0], 0, 32);
        sodiumAndroid.crypto_generichash_update(state, sharedPoint, 32);
        sodiumAndroid.crypto_generichash_update(state, mPublicKey, mPublicKey.length);
        sodiumAndroid.crypto_generichash_update(state, serverPublicKey, serverPublicKey.length);
        if (sodium.getSodium().crypto_generichash_final(state, finalDiffieHellmanSharedKey, 32) != 0) {
            Util.logErrorAndThrow("Crypto generichash DiffieHellman error: " + resultCode);
        }
        return finalDiffieHellmanSharedKey;
    }

    public byte[] privateKey() {
        return mPrivateKey;
    }

    public byte[] publicKey() {
        return mPublicKey;
    }
}
