/*
 * Registers ProfileRegisterFragmentViewModel as scoped inside the supplied block; run behaves like
 * apply here because its result is discarded.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel
import org.koin.dsl.ScopeDSL

object ProfileRegisterFragmentViewModelModule : Function1<ScopeDSL, Unit> {
	override fun invoke(scopeDsl: ScopeDSL) {
		scopeDsl.run {
			scoped<ProfileRegisterFragmentViewModel>(definition = ProfileRegisterFragmentViewModelDefinition)
		}
	}
}
