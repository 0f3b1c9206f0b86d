package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.profile.editprofile.ProfileEditViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ProfileEditViewModelDefinition use to get the instance of ProfileEditViewModel.
 * You can receive an instance from `val viewModel: ProfileEditViewModel by inject()`
 */
internal object ProfileEditViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileEditViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): ProfileEditViewModel {
        // RegisterRepository comes before AccountRepository, as in ProfileViewViewModel. Arguments
        // are positional, so keep this order in step with the ProfileEditViewModel constructor.
        return ProfileEditViewModel(
            scop.androidApplication(),
            scop.get<RegisterRepository>(),
            scop.get<AccountRepository>()
        )
    }
}
