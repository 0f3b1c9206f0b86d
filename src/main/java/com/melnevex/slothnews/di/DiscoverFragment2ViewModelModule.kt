/*
 * Registers DiscoverFragment2ViewModel as scoped, so each Koin scope this block is applied to
 * reuses one instance.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverFragment2ViewModel
import org.koin.dsl.ScopeDSL

val DiscoverFragment2ViewModelModule: ScopeDSL.() -> Unit = {
    scoped<DiscoverFragment2ViewModel>(definition = DiscoverFragment2ViewModelFactory)
}
