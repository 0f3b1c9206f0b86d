package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.profile.changepassword.viewmodel.ChangePasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ChangePasswordViewModelDefinition use to get the instance of ChangePasswordViewModel.
 * You can receive an instance from `val viewModel: ChangePasswordViewModel by inject()`
 */
internal object ChangePasswordViewModelDefinition : Function2<Scope, DefinitionParameters, ChangePasswordViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): ChangePasswordViewModel {
        // This is built with no arguments, so the definition depends on nothing else declared in
        // the container.
        return ChangePasswordViewModel()
    }
}
