/*
 * Builds NotificationsSettingViewModel for Koin from the scope's Android application and one
 * dependency that the scope resolves by type.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationsSettingViewModelFactory : (Scope, DefinitionParameters) -> NotificationsSettingViewModel {
    /**
     * Definition parameters go unused, so the scope's current bindings alone decide what get()
     * returns.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = NotificationsSettingViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
