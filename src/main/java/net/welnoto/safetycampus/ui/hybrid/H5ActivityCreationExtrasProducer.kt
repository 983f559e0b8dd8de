/*
 * Supplies ViewModel creation extras, using the given producer when one exists and otherwise the
 * activity's default extras.
 */
package net.welnoto.safetycampus.ui.hybrid

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class H5ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
