/*
 * Builds a WelcomeViewModel for Koin from the application and an AccountRepository resolved from
 * the calling scope.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.welcome.WelcomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WelcomeViewModelDefinition : Function2<Scope, DefinitionParameters, WelcomeViewModel> {
	/**
	 * defParams is ignored, so nothing passed at injection time reaches the view model.
	 */
	override fun invoke(scope: Scope, defParams: DefinitionParameters): WelcomeViewModel = WelcomeViewModel(
			scope.androidApplication(), scope.get<AccountRepository>())
}
