/*
 * Builds a NotificationFragmentViewModel for Koin from the application and an AccountRepository
 * resolved from the calling scope.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.home.NotificationFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, NotificationFragmentViewModel> {
	/**
	 * As a Function2, this object fits where Koin expects a definition lambda; defParams is
	 * ignored.
	 */
	override fun invoke(scope: Scope, defParams: DefinitionParameters): NotificationFragmentViewModel =
			NotificationFragmentViewModel(scope.androidApplication(), scope.get<AccountRepository>())
}
