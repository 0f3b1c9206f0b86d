/*
 * Registers WelcomeFragmentViewModelDefinition as scoped, so one WelcomeFragmentViewModel lives
 * per scope built from this block.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.welcome.WelcomeFragmentViewModel
import org.koin.dsl.ScopeDSL

object WelcomeFragmentViewModelModule : Function1<ScopeDSL, Unit> {
	override fun invoke(
			scopeDsl: ScopeDSL
	) {
		scopeDsl.apply {
			scoped<WelcomeFragmentViewModel>(definition = WelcomeFragmentViewModelDefinition)
		}
	}
}
