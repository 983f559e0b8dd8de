/*
 * Runs an authorization-code login with PKCE in an embedded web view, then opens the main screen.
 * onCreate inflates the layout and launches webAuth in the lifecycle scope. A state match lets the
 * code and verifier go to IAM.saveToken; any exception shows a toast and closes the activity.
 */
package net.welnoto.safetycampus.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.welnoto.safetycampus.IAM
import net.welnoto.safetycampus.R
import net.welnoto.safetycampus.databinding.AuthorizeActivityBinding
import net.welnoto.safetycampus.ui.home.MainActivity

@AndroidEntryPoint
class AuthorizeActivity : Hilt_AuthorizeActivity() {
    companion object {
        private const val TAG = "AuthorizeActivity"
    }

    private lateinit var binding: AuthorizeActivityBinding

    @Inject
    lateinit var iam: IAM
    private val pkceCode by lazy { iam.pkceCode }
    private val stateCode: String by lazy { iam.csrfToken }

    /**
     * Building the URL forces pkceCode and stateCode, and lazy keeps them fixed, so the state
     * check and token exchange reuse the values sent in the URL.
     */
    private val accessUrl: String by lazy { iam.generateAccessUrl(pkceCode, stateCode) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthorizeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            webAuth()
        }
    }

    private suspend fun webAuth() {
        Log.i(TAG, "load url: $accessUrl")
        try {
            val result = binding.webview.oauth(accessUrl)
            // A returned state that differs from the one sent rejects the response before any
            // token is saved.
            if (result.state != stateCode) {
                throw IllegalStateException(getString(R.string.state_code_not_match))
            }
            Log.i(TAG, "finish stage2: ${result.state}")
            iam.saveToken(result.code, pkceCode.verifier)
            setResult(Activity.RESULT_OK)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } catch (e: Exception) {
            Toast.makeText(this,
                getString(R.string.auth_error, e.message),
                Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
