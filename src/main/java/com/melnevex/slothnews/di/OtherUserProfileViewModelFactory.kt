/*
 * Builds OtherUserProfileViewModel for Koin from the scope's Android application and one
 * dependency resolved by type from the scope.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.otheruser.OtherUserProfileViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OtherUserProfileViewModelFactory : (Scope, DefinitionParameters) -> OtherUserProfileViewModel {
    /**
     * The definition parameters are ignored.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = OtherUserProfileViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
