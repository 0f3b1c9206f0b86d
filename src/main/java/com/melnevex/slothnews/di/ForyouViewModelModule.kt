/*
 * Registers ForyouViewModel as scoped, so one instance is reused within each Koin scope that
 * applies this block.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.hometab.viewmodel.ForyouViewModel
import org.koin.dsl.ScopeDSL

val ForyouViewModelModule: ScopeDSL.() -> Unit = {
    scoped<ForyouViewModel>(definition = ForyouViewModelFactory)
}
