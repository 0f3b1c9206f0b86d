package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.term.TermConditionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * TermConditionViewModelDefinition use to get the instance of TermConditionViewModel.
 * You can receive an instance from `val viewModel: TermConditionViewModel by inject()`
 */
internal object TermConditionViewModelDefinition: Function2<Scope, DefinitionParameters, TermConditionViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): TermConditionViewModel {
        // The same three dependencies as SplashViewModel, in the same order. Arguments are
        // positional, so reordering the TermConditionViewModel constructor means changing this
        // call too.
        return TermConditionViewModel(
            scop.androidApplication(),
            scop.get<AccountRepository>(),
            scop.get<ArticleRepository>()
        )
    }
}
