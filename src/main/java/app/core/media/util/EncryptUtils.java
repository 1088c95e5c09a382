/*
 * Encrypts a short text with an RSA public key that arrives as Base64 text, and returns the cipher
 * text as one line of Base64 that fits in a request field.
 */
package app.core.media.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of the login password with the server's public key.
 */
public class EncryptUtils {

    /**
     * @param plain     the text to encrypt, taken as UTF-8
     * @param publicKey the server's public key, Base64 of its X.509 encoding
     * @return Base64 (no line breaks) of the RSA/ECB/PKCS1Padding cipher text
     */
    public static String encrypt(String plain, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11, which is 245
        // bytes for a 2048-bit key; longer UTF-8 input makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
