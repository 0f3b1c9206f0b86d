/*
 * Builds HomeOtherTabViewModel for Koin from the scope's Android application and one scope lookup
 * typed by the constructor.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeOtherTabViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeOtherTabViewModelFactory : (Scope, DefinitionParameters) -> HomeOtherTabViewModel {
    /**
     * The definition parameters are not used.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = HomeOtherTabViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
