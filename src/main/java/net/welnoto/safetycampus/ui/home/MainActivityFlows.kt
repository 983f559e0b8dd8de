/*
 * Connects MainActivity to its view model through four coroutines launched in the caller's scope,
 * which run side by side: initial loading, then collectors for user info, logout results and
 * errors. Launching returns at once, so this function doesn't wait for any of them.
 */
package net.welnoto.safetycampus.ui.home

import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.smtt.sdk.CookieManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.welnoto.safetycampus.App
import net.welnoto.safetycampus.ui.login.AuthorizeActivity

// Starts one collector per view model flow in the given scope.
suspend fun MainActivity.collectFlows(scope: CoroutineScope) {
    scope.launch {
        collectInitial()
    }
    scope.launch {
        viewModel.userInfoFlow.collect { user ->
            user ?: return@collect
            // A null user is skipped; otherwise the grid is rebuilt from the app list's value at
            // this moment, so it shows the list as it stands when user info arrives.
            binding.mainRvCommonApp.layoutManager = GridLayoutManager(this@collectFlows, 3)
            binding.mainRvCommonApp.adapter = CommonAppAdapter(this@collectFlows, viewModel.commonAppListFlow.value)
            binding.mainSrl.isRefreshing = false
            clearAccountExpired(viewModel.cookieExpiredFlow.value)
            doAppSetup(user, viewModel.commonAppListFlow.value)
        }
    }
    scope.launch {
        viewModel.logoutFlow.collect { success: Boolean ->
            if (success) {
                // Web databases and cookies are cleared before the authorization screen opens and
                // this activity finishes.
                deleteDatabase("webview.db")
                deleteDatabase("webviewCache.db")
                CookieManager.getInstance().removeAllCookies { }
                CookieManager.getInstance().flush()
                startActivity(Intent(this@collectFlows, AuthorizeActivity::class.java))
                finish()
            }
        }
    }
    scope.launch {
        viewModel.errorFlow.collect { error ->
            Toast.makeText(App.context, "网络错误：$error", Toast.LENGTH_LONG).show()
        }
    }
}
