/*
 * Registers DiscoverGeneralViewModel as scoped, so one instance is created for each Koin scope
 * that applies this block.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverGeneralViewModel
import org.koin.dsl.ScopeDSL

val DiscoverGeneralViewModelModule: ScopeDSL.() -> Unit = {
    scoped<DiscoverGeneralViewModel>(definition = DiscoverGeneralViewModelFactory)
}
