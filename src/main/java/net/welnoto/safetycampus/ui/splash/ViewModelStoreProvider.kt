/*
 * Returns the activity's own ViewModelStore on every call, so ViewModels kept there live as long
 * as that activity's store.
 */
package net.welnoto.safetycampus.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [activity] 的默认[ViewModelStore]提供者
 * 用于[ComponentActivity.viewModels]方法的默认取值
 */
internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
