package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.home.ProfileFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ProfileFragmentViewModelDefinition use to get the instance of ProfileFragmentViewModel.
 * You can receive an instance from `val viewModel: ProfileFragmentViewModel by inject()`
 */
internal object ProfileFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileFragmentViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): ProfileFragmentViewModel {
        // This is only reached through the scoped definition for ProfileFragment, so each scope
        // gets its own instance. Argument order must match the ProfileFragmentViewModel
        // constructor.
        return ProfileFragmentViewModel(
            scop.androidApplication(),
            scop.get<AccountRepository>(),
            scop.get<ArticleRepository>()
        )
    }
}
