/*
 * Builds ForyouViewModel for Koin from the scope's Android application and one dependency resolved
 * by type, without reading any definition parameters.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.hometab.viewmodel.ForyouViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForyouViewModelFactory : (Scope, DefinitionParameters) -> ForyouViewModel {
    /**
     * androidApplication() needs an Android context to have been registered when Koin was started.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = ForyouViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
