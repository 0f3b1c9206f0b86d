package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ForgotPasswordViewModelDefinition use to get the instance of ForgotPasswordViewModel.
 * You can receive an instance from `val viewModel: ForgotPasswordViewModel by inject()`
 */
internal object ForgotPasswordViewModelDefinition: Function2<Scope, DefinitionParameters, ForgotPasswordViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): ForgotPasswordViewModel {
        // Only AccountRepository is resolved besides the Application. The order must match the
        // ForgotPasswordViewModel constructor, and a missing definition fails when the screen
        // first asks for it.
        return ForgotPasswordViewModel(
            scop.androidApplication(),
            scop.get<AccountRepository>()
        )
    }
}
