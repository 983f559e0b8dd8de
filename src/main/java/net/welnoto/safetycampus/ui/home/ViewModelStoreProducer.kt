/*
 * Function object that returns the activity's view model store, read on each call.
 */
package net.welnoto.safetycampus.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(val activity: ComponentActivity) : () -> ViewModelStore {
override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
