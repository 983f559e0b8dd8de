/*
 * Builds the JSON reply for a scheme command. The constructor writes resultCode and resultMsg into
 * a lazily created JSONObject, setArg adds further keys, and textResults serialises the object.
 * For example, FunctionResult(RESULT_SUCCESS) yields {"resultCode":0,"resultMsg":""}.
 */
package net.welnoto.safetycampus.scheme

import org.json.JSONException
import org.json.JSONObject

class FunctionResult(resultCode: Int = RESULT_ERR_EXC, resultMsg: String = "") {

    companion object {
        const val KEY_RESULT_CODE = "resultCode"
        const val KEY_RESULT_MSG = "resultMsg"

        const val RESULT_SUCCESS = 0 //	正常
        const val RESULT_ERR_ARG = 1 //	参数或参数类型错误
        const val RESULT_ERR_EXC = 2 // 	JS方法执行时异常
        const val RESULT_ERR_CLIENT = 3 //	客户端异常
        const val RESULT_ERR_AUTH = 4 //	方法未授权调用
        const val RESULT_CANCEL = 100 //用户取消
    }

    private val result: JSONObject by lazy {
        JSONObject()
    }

    /**
     * The default code is RESULT_ERR_EXC, so a result built with no arguments reports an execution
     * error.
     */
    private var resultCode: Int = RESULT_ERR_EXC

    private var resultMsg: String = ""

    init {
        this.resultCode = resultCode
        this.resultMsg = resultMsg
        this.setArg(KEY_RESULT_CODE, this.resultCode)
        this.setArg(KEY_RESULT_MSG, this.resultMsg)
    }


    /**
     * Putting an existing key replaces its value. A JSONException, such as one for a non-finite
     * number, is only printed and leaves the object unchanged.
     */
    fun setArg(argName: String, argVal: Any) {
        try {
            this.result.putOpt(argName, argVal)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun textResults(): String {
        return this.result.toString()
    }
}
