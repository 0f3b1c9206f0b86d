/*
 * Gives Koin a factory object that builds a LoginViewModel from the application and two
 * repositories resolved from the same scope.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.login.LoginViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
	/**
	 * Koin's get throws when neither repository has a definition visible from this scope.
	 */
	override fun invoke(scope: Scope, defParams: DefinitionParameters): LoginViewModel = LoginViewModel(
			scope.androidApplication(), scope.get<AccountRepository>(), scope.get<ArticleRepository>())
}
