package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * PhoneNumberViewModelDefinition use to get the instance of PhoneNumberViewModel.
 * You can receive an instance from `val viewModel: PhoneNumberViewModel by inject()`
 */
internal object PhoneNumberViewModelDefinition: Function2<Scope, DefinitionParameters, PhoneNumberViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): PhoneNumberViewModel {
        // No Application is passed here, unlike most view models in this module. Only
        // AccountRepository has to be resolvable for creation to succeed.
        return PhoneNumberViewModel(
            scop.get<AccountRepository>()
        )
    }
}
