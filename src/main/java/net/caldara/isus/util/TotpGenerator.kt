/*
 * Generates and checks six-digit time-based one-time codes with HMAC-SHA512 over ten-minute steps.
 * The secret is read once from the preference store as Base32 text. The generator is built lazily
 * on first use, so the key must be stored before genCode or isValid is first called, and later key
 * changes are not seen.
 */
package net.caldara.isus.util

import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import net.caldara.isus.preference.PreferenceManager
import org.apache.commons.codec.binary.Base32
import java.util.concurrent.TimeUnit

object TotpGenerator {

    /**
     * Step length in seconds: 600 s is ten minutes per code.
     */
    private const val TIME_STEP = 600L

    private val generator by lazy {
        val key = PreferenceManager.getInstance().totpKeyWithBase32()
        val config = TimeBasedOneTimePasswordConfig(
            TIME_STEP,
            TimeUnit.SECONDS,
            6,
            HmacAlgorithm.SHA512
        )
        val secret = Base32().decode(key)
        TimeBasedOneTimePasswordGenerator(secret, config)
    }

    // Accepts codes from up to six time steps before or after now.
    fun isValid(code: String): Boolean {
        val timeMillis = System.currentTimeMillis()
        val wantCodes = mutableListOf(generator.generate(timeMillis))
        for (i in 1..6) {
            // Offset in milliseconds: i = 1 gives 600 * 1000 = 600000 (one step), and i = 6 gives
            // 3600000, so 13 codes spanning an hour either side are compared.
            val step = i * TIME_STEP * 1000
            wantCodes.add(generator.generate(timeMillis + step))
            wantCodes.add(generator.generate(timeMillis - step))
        }
        return wantCodes.contains(code)

    }

    fun genCode(): String {
        return generator.generate(System.currentTimeMillis())
    }
}
