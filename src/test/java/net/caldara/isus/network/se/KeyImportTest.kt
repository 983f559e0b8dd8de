package net.caldara.isus.network.se

import java.security.AlgorithmParameters
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.EncryptedPrivateKeyInfo
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class KeyImportTest {
    @Test
    fun readsAnEncryptedPkcs8KeyWithItsPassword() {
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private
        // What OpenSSL writes by default: PBES2 with HMAC-SHA256 and AES-256-CBC.
        val algorithm = "PBEWithHmacSHA256AndAES_256"
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(algorithm).apply {
            init(
                Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance(algorithm).generateSecret(PBEKeySpec("secret".toCharArray())),
                PBEParameterSpec(salt, 2048, IvParameterSpec(iv))
            )
        }
        // Under the PBES2 name, which the JDK can encode (it has no identifier for the name above).
        val parameters = AlgorithmParameters.getInstance("PBES2").apply { init(cipher.parameters.encoded) }
        val der = EncryptedPrivateKeyInfo(parameters, cipher.doFinal(key.encoded)).encoded
        val pem = "-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----\n" +
            "-----BEGIN ENCRYPTED PRIVATE KEY-----\n" +
            Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) +
            "\n-----END ENCRYPTED PRIVATE KEY-----\n"

        val read = KeyImport.readPrivateKey(pem.byteInputStream(), "secret")

        assertArrayEquals(key.encoded, read.encoded)
    }
}
