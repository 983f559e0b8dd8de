/*
 * Shows a settings screen whose back icon closes it, whose intercom row broadcasts an intercom
 * launch action, and whose logout button closes it with an OK result for the calling screen to act
 * on. Each time the screen resumes, it also broadcasts a safety launch action. Both broadcasts
 * reach only receivers that hold the launch permission.
 */
package net.welnoto.safetycampus.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import net.welnoto.safetycampus.databinding.SettingsActivityBinding

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: SettingsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backIcon.setOnClickListener {
            finish()
        }

        binding.intercomLayout.setOnClickListener {
            val intent = Intent()
            intent.action = INTERCOM_ACTION
            sendBroadcast(intent, LAUNCH_PERMISSION)
        }

        binding.logoutBtn.setOnClickListener {
            // RESULT_OK is what tells logout apart from the back icon, which finishes without
            // setting any result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val intent = Intent()
        intent.action = SAFETY_ACTION
        sendBroadcast(intent, LAUNCH_PERMISSION)
    }

    companion object {

        private const val LAUNCH_PERMISSION = "net.welnoto.safety.launch"

        private const val SAFETY_ACTION = "net.welnoto.safety.launch_safety"
        private const val INTERCOM_ACTION = "net.welnoto.safety.launch_intercom"
    }

}
