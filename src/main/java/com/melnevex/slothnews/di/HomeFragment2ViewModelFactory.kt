/*
 * Builds HomeFragment2ViewModel for Koin from the scope's Android application and one dependency
 * resolved by type.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeFragment2ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeFragment2ViewModelFactory : (Scope, DefinitionParameters) -> HomeFragment2ViewModel {
    /**
     * Definition parameters passed at injection are not read.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = HomeFragment2ViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
