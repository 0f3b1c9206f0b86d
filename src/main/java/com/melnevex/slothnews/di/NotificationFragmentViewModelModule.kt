/*
 * Adds a scoped NotificationFragmentViewModel definition to the given ScopeDSL, so Koin reuses one
 * instance per scope until it closes.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.NotificationFragmentViewModel
import org.koin.dsl.ScopeDSL

object NotificationFragmentViewModelModule : Function1<ScopeDSL, Unit> {
	override fun invoke(
			scopeDsl: ScopeDSL
	) {
		scopeDsl.apply {
			scoped<NotificationFragmentViewModel>(definition = NotificationFragmentViewModelDefinition)
		}
	}
}
