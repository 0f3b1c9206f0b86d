package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.splash.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SplashViewModelDefinition use to get the instance of SplashViewModel.
 * You can receive an instance from `val viewModel: SplashViewModel by inject()`
 */
internal object SplashViewModelDefinition: Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): SplashViewModel {
        // Arguments are positional, so their order must match the SplashViewModel constructor.
        // Each get() fails at creation time if its type has no definition in the container.
        return SplashViewModel(
            scop.androidApplication(),
            scop.get<AccountRepository>(),
            scop.get<ArticleRepository>()
        )
    }
}
