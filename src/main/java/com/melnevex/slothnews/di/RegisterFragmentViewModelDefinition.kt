/*
 * Builds a RegisterFragmentViewModel for Koin from the application and the RegisterRepository that
 * the resolving scope provides.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.register.RegisterFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterFragmentViewModel> {
	/**
	 * Both dependencies come from the scope on each call, and defParams is ignored.
	 */
	override fun invoke(scope: Scope, defParams: DefinitionParameters): RegisterFragmentViewModel = RegisterFragmentViewModel(
			scope.androidApplication(), scope.get<RegisterRepository>())
}
