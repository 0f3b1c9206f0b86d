/*
 * Builds a HomeViewModel for Koin from only the Android application held by the resolving scope,
 * ignoring any definition parameters.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.HomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, HomeViewModel> {
	override fun invoke(scope: Scope, defParams: DefinitionParameters): HomeViewModel = HomeViewModel(
			scope.androidApplication())
}
