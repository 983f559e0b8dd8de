/*
 * Launches pre-login in the ViewModel scope and publishes the result to exactly one of two flows:
 * environment on success, message on failure.
 */
package net.welnoto.safetycampus.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import net.welnoto.safetycampus.data.PlatformApiRepository
import net.welnoto.safetycampus.model.Environment

/**
 * 欢迎页面ViewModel
 */
class SplashViewModel @Inject constructor(
    private val repository: PlatformApiRepository
) : ViewModel() {

    /**
     * No replay or buffer, so results emitted before the screen collects are lost, and emit
     * suspends until current collectors take them.
     */
    private val _errorFlow: MutableSharedFlow<String> = MutableSharedFlow()

    /**
     * 错误流
     */
    val errorFlow: SharedFlow<String> = _errorFlow

    private val _environmentFlow: MutableSharedFlow<Environment> = MutableSharedFlow()

    /**
     * 环境流
     */
    val environmentFlow: SharedFlow<Environment> = _environmentFlow

    /**
     * 预登录
     */
    fun preLogin() {
        viewModelScope.launch {
            val result = repository.preLogin()
            if (result.isSuccess) {
                // Success is assumed to carry data; a null here would throw inside the coroutine.
                _environmentFlow.emit(result.data!!)
            } else {
                _errorFlow.emit(result.message)
            }
        }
    }
}
