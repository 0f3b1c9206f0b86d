/*
 * Registers HomeFragment2ViewModel as scoped, so each Koin scope that applies this block holds one
 * instance.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeFragment2ViewModel
import org.koin.dsl.ScopeDSL

val HomeFragment2ViewModelModule: ScopeDSL.() -> Unit = {
    scoped<HomeFragment2ViewModel>(definition = HomeFragment2ViewModelFactory)
}
