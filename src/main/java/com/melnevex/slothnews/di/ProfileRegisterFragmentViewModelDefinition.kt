/*
 * Creates a ProfileRegisterFragmentViewModel for Koin, taking the application and a
 * RegisterRepository looked up from the scope doing the resolution.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileRegisterFragmentViewModelDefinition :
		Function2<Scope, DefinitionParameters, ProfileRegisterFragmentViewModel> {
	/**
	 * defParams is never read, so values passed with parametersOf do not reach the view model.
	 */
	override fun invoke(scope: Scope, defParams: DefinitionParameters): ProfileRegisterFragmentViewModel =
			ProfileRegisterFragmentViewModel(scope.androidApplication(), scope.get<RegisterRepository>())
}
