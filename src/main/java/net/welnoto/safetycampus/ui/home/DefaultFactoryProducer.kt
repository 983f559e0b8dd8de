/*
 * Function object that returns the activity's default view model factory, read from the activity
 * on each call rather than at construction.
 */
package net.welnoto.safetycampus.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProducer(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
