/*
 * Wraps an optional extras producer with a fallback, usable as the extrasProducer argument of
 * ComponentActivity.viewModels; each call works the value out again rather than caching it.
 */
package net.welnoto.safetycampus.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [activity] 的默认[CreationExtras]提供者
 * 用于[ComponentActivity.viewModels]方法的默认取值
 */
internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * 优先使用[extrasProducer]提供的[CreationExtras]，
     * 否则使用[activity]的默认[CreationExtras]
     */
    override fun invoke(): CreationExtras {
        // The activity's defaults apply only when no producer was supplied.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
