package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ProfileViewViewModelDefinition use to get the instance of ProfileViewViewModel.
 * You can receive an instance from `val viewModel: ProfileViewViewModel by inject()`
 */
internal object ProfileViewViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): ProfileViewViewModel {
        // RegisterRepository comes before AccountRepository here, unlike Splash. Arguments are
        // positional, so this order must follow the ProfileViewViewModel constructor or the types
        // mismatch.
        return ProfileViewViewModel(
            scop.androidApplication(),
            scop.get<RegisterRepository>(),
            scop.get<AccountRepository>()
        )
    }
}
