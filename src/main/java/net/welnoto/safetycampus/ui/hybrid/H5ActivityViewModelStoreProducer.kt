/*
 * Function object returning the activity's ViewModelStore, so ViewModels obtained through it live
 * in the activity's scope.
 */
package net.welnoto.safetycampus.ui.hybrid

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class H5ActivityViewModelStoreProducer(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
