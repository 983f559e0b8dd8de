/*
 * Function object that supplies CreationExtras for building view models.
 */
package net.welnoto.safetycampus.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Defaults apply only when no producer was given, because the producer itself returns
        // non-null extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
