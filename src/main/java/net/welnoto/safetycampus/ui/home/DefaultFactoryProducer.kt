package net.welnoto.safetycampus.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class DefaultFactoryProducer(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
/**
 * Resolved at each call rather than when this producer is constructed.
 */
override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
