/*
 * Launch gate that checks a stored initialized flag before showing the splash screen. If the flag
 * is set, it moves straight to SplashActivity and closes itself. Otherwise it starts InitActivity
 * for a result. Only RESULT_OK moves on, and any other result shows a toast and starts
 * InitActivity again. The user therefore cannot reach the splash screen until initialization
 * reports success.
 */
package net.welnoto.safetycampus.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import net.caldara.isus.activity.InitActivity
import net.caldara.isus.preference.PreferenceManager
import net.welnoto.safetycampus.databinding.SplashActivityBinding

class PreSplashActivity : AppCompatActivity() {
    private lateinit var binding: SplashActivityBinding

    companion object {
        /**
         * Request code that onActivityResult matches to tell the InitActivity result apart.
         */
        private const val REQUEST_ISUS_INIT = 100   //初始化
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 验证是否已经初始化 根据结果跳转Activity
        checkInit()
    }

    private fun checkInit() {
        if (PreferenceManager.getInstance().initialized) {
            startActivity(Intent(this, SplashActivity::class.java))
            // Finishing removes this gate from the back stack, so Back from the splash screen does
            // not return here.
            finish()
        } else {
            startActivityForResult(
                Intent(this, InitActivity::class.java),
                REQUEST_ISUS_INIT
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold; a cancelled InitActivity or any other request code falls to
        // the retry branch.
        if (requestCode == REQUEST_ISUS_INIT && resultCode == Activity.RESULT_OK) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        } else {
            Toast.makeText(this, "初始化失败，请重试", Toast.LENGTH_SHORT).show()
            // The retry has no limit, so InitActivity is relaunched after every failure until it
            // returns RESULT_OK.
            startActivityForResult(
                Intent(this, InitActivity::class.java),
                REQUEST_ISUS_INIT
            )
        }
    }
}
