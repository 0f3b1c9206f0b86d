/*
 * Registers LoginViewModelDefinition as scoped, so each scope built from this block holds one
 * LoginViewModel.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.login.LoginViewModel
import org.koin.dsl.ScopeDSL

object LoginViewModelModule : Function1<ScopeDSL, Unit> {
	override fun invoke(
			scopeDsl: ScopeDSL
	) {
		scopeDsl.apply {
			scoped<LoginViewModel>(definition = LoginViewModelDefinition)
		}
	}
}
