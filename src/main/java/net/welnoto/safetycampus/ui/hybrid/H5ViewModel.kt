/*
 * Uploads picked or captured images for the stored user id and reports the outcome on shared
 * flows. The isCapture flag routes a successful JSON result to the capture flow or the select
 * flow, and any failure goes to the error flow.
 */
package net.welnoto.safetycampus.ui.hybrid

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import net.welnoto.safetycampus.ui.home.MainViewModel
import net.welnoto.safetycampus.ui.home.apiRepository
import org.json.JSONObject

class H5ViewModel @Inject constructor() : ViewModel() {
    /**
     * With default MutableSharedFlow settings there is no replay, so values emitted while nothing
     * collects are dropped.
     */
    private val _errorFlow = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> get() = _errorFlow

    private val _selectResultFlow = MutableSharedFlow<JSONObject>()
    val selectResultFlow: SharedFlow<JSONObject> get() = _selectResultFlow

    private val _captureResultFlow = MutableSharedFlow<JSONObject>()
    val captureResultFlow: SharedFlow<JSONObject> get() = _captureResultFlow

    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping uploads can emit in
     * either order.
     */
    fun uploadAttaches(uris: List<Uri>, isCapture: Boolean = false) {
        viewModelScope.launch {
            val uid = MMKV.defaultMMKV().decodeLong(MainViewModel.KEY_UID)
            val result = apiRepository?.uploadPicture(uid, uris)
            // A missing repository and a failed result both end in the error branch.
            if (result != null && result.isSuccess) {
                // A success without data still emits, as an empty JSONObject.
                val res = result.data ?: JSONObject()
                if (isCapture) {
                    _captureResultFlow.emit(res)
                } else {
                    _selectResultFlow.emit(res)
                }
            } else {
                _errorFlow.emit(result?.message ?: "")
            }
        }
    }
}
