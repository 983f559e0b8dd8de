package net.welnoto.safetycampus.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ViewModelStoreProducer(val activity: ComponentActivity) : Function0<ViewModelStore> {
/**
 * Resolved at each call, returning the activity's store at that moment.
 */
override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
