package net.caldara.isus.network.se

import java.io.IOException
import java.io.InputStream
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.EncryptedPrivateKeyInfo
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Reads a private key from PEM with the JDK alone.
 */
object KeyImport {
    private const val ENCRYPTED = "ENCRYPTED PRIVATE KEY"
    private const val PLAIN = "PRIVATE KEY"
    private const val PBES2 = "PBES2"
    private const val PBES2_OID = "1.2.840.113549.1.5.13"

    /**
     * The first private key block of the stream, which may hold certificates as well: an encrypted
     * PKCS#8 key ("ENCRYPTED PRIVATE KEY"), decrypted with password, or an unencrypted PKCS#8 key
     * ("PRIVATE KEY"). RSA and EC keys are read.
     */
    @JvmStatic
    fun readPrivateKey(input: InputStream, password: String): PrivateKey {
        val pem = input.readBytes().toString(Charsets.US_ASCII)
        val encrypted = pemBlock(pem, ENCRYPTED)
        val keySpec = if (encrypted != null) {
            decrypt(EncryptedPrivateKeyInfo(encrypted), password)
        } else {
            PKCS8EncodedKeySpec(pemBlock(pem, PLAIN) ?: throw IOException("no private key in the PEM"))
        }
        return toPrivateKey(keySpec)
    }

    private fun pemBlock(pem: String, label: String): ByteArray? {
        val begin = "-----BEGIN $label-----"
        val start = pem.indexOf(begin)
        if (start < 0) return null
        val end = pem.indexOf("-----END $label-----", start)
        if (end < 0) throw IOException("unterminated $label block")
        val base64 = pem.substring(start + begin.length, end).filterNot { it.isWhitespace() }
        return Base64.getDecoder().decode(base64)
    }

    private fun decrypt(info: EncryptedPrivateKeyInfo, password: String): PKCS8EncodedKeySpec {
        // For PBES2 (what OpenSSL writes) the JDK names the actual scheme only in the parameters,
        // e.g. "PBEWithHmacSHA256AndAES_256".
        val algorithm = if (info.algName == PBES2 || info.algName == PBES2_OID) {
            info.algParameters.toString()
        } else {
            info.algName
        }
        val key = SecretKeyFactory.getInstance(algorithm).generateSecret(PBEKeySpec(password.toCharArray()))
        val cipher = Cipher.getInstance(algorithm)
        cipher.init(Cipher.DECRYPT_MODE, key, info.algParameters)
        return info.getKeySpec(cipher)
    }

    private fun toPrivateKey(keySpec: PKCS8EncodedKeySpec): PrivateKey {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(keySpec)
        } catch (_: InvalidKeySpecException) {
        }
        return KeyFactory.getInstance("EC").generatePrivate(keySpec)
    }
}
