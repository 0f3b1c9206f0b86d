/*
 * Creates DiscoverFragment2ViewModel for Koin from the scope's Android application and one
 * dependency looked up in the same scope.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverFragment2ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DiscoverFragment2ViewModelFactory : (Scope, DefinitionParameters) -> DiscoverFragment2ViewModel {
    /**
     * Definition parameters passed at injection are not read.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = DiscoverFragment2ViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
