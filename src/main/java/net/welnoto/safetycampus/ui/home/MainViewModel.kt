/*
 * Runs the login and logout of a session. Login swaps an IAM token for platform login data, builds
 * the shared apiRepository from the returned API host, stores the uid, loads the user's details
 * and then starts GPS login. Logout undoes this. Results and errors reach the UI only through
 * shared flows that replay nothing, so collectors must subscribe before a call emits.
 */
package net.welnoto.safetycampus.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.mmkv.MMKV

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import net.welnoto.safetycampus.App
import net.welnoto.safetycampus.IAM
import net.welnoto.safetycampus.api.APIService
import net.welnoto.safetycampus.api.AttService
import net.welnoto.safetycampus.data.APIRepository
import net.welnoto.safetycampus.data.PlatformApiRepository
import net.welnoto.safetycampus.model.LoginResult
import net.welnoto.safetycampus.model.User

import okhttp3.CookieJar

/**
 * Stays null until the first successful login. Logout skips the server call while it is null.
 */
var apiRepository: APIRepository? = null

class MainViewModel @Inject constructor(
    private val repository: PlatformApiRepository,
    private val cookieJar: CookieJar,
    private val iam: IAM
) : ViewModel() {

    companion object {
        const val KEY_UID = "uid"
    }

    private val _errorFlow = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> = _errorFlow

    private val _loginResultFlow = MutableSharedFlow<LoginResult>()
    val loginResultFlow: SharedFlow<LoginResult> = _loginResultFlow

    private val _userInfoFlow = MutableSharedFlow<User>()
    val userInfoFlow: SharedFlow<User> = _userInfoFlow

    private val _logoutFlow = MutableSharedFlow<Boolean>()
    val logoutFlow: SharedFlow<Boolean> = _logoutFlow

    private var url: String = ""

    fun login() {
        viewModelScope.launch {
            val loginResult = repository.login(
                iam.repository?.getToken(iam.oauthConfig) ?: ""
            )

            if (!loginResult.isSuccess) {
                _errorFlow.emit(loginResult.message)
                return@launch
            }

            // If the login data has no deploy API host, the client is built with an empty base
            // URL.
            url = loginResult.data?.deploy?.apiHost ?: ""

            // This emits before apiRepository is rebuilt, so collectors reacting here may still
            // see the previous or a null repository.
            _loginResultFlow.emit(loginResult.data!!)

            apiRepository = APIRepository(
                App.context,
                APIService.create(url, cookieJar),
                AttService.create(cookieJar),
                iam
            )
            MMKV.defaultMMKV().encode(KEY_UID, loginResult.data.uid)

            val userResult = apiRepository?.getUserInfo()
            if (userResult == null || !userResult.isSuccess) {
                val errorMsg = userResult?.message ?: "用户信息获取失败"
                _errorFlow.emit(errorMsg)
            } else {
                _userInfoFlow.emit(userResult.data!!)
            }

            // GPS login runs whether or not loading the user's details succeeded.
            repository.loginGps()
        }
    }

    fun updateGps(longitude: Double, latitude: Double, accuracy: Float) {
        viewModelScope.launch {
            repository.updateGps(longitude, latitude, accuracy)
        }
    }

    fun logout() {
        viewModelScope.launch {
            apiRepository?.logout()
            // This wipes every key in the default MMKV store, not only the uid.
            MMKV.defaultMMKV().clearAll()
            repository.logoutGps()
            // apiRepository is not set back to null, so it keeps the last session's client.
            _logoutFlow.emit(true)
        }
    }
}
