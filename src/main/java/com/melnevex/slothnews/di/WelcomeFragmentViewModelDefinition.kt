/*
 * Builds a WelcomeFragmentViewModel for Koin from the application, an AccountRepository and an
 * ArticleRepository, all taken from the resolving scope.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.welcome.WelcomeFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WelcomeFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, WelcomeFragmentViewModel> {
	/**
	 * Repositories are resolved on each invocation, and a missing definition for either makes
	 * Koin's get throw.
	 */
	override fun invoke(scope: Scope, defParams: DefinitionParameters): WelcomeFragmentViewModel =
			WelcomeFragmentViewModel(scope.androidApplication(), scope.get<AccountRepository>(),
					scope.get<ArticleRepository>())
}
