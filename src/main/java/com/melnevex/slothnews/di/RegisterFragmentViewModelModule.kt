/*
 * Registers RegisterFragmentViewModelDefinition as scoped, so each scope using this block keeps
 * one RegisterFragmentViewModel instance.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.register.RegisterFragmentViewModel
import org.koin.dsl.ScopeDSL

object RegisterFragmentViewModelModule : Function1<ScopeDSL, Unit> {
	override fun invoke(
			scopeDsl: ScopeDSL
	) {
		scopeDsl.apply {
			scoped<RegisterFragmentViewModel>(definition = RegisterFragmentViewModelDefinition)
		}
	}
}
