/*
 * Creates DiscoverGeneralViewModel for Koin from the scope's Android application and a second
 * dependency that the scope resolves by type.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverGeneralViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DiscoverGeneralViewModelFactory : (Scope, DefinitionParameters) -> DiscoverGeneralViewModel {
    /**
     * The definition parameters are never read.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = DiscoverGeneralViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
