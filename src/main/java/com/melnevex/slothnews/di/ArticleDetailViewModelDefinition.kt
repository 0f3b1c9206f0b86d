package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.articledetail.ArticleDetailViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ArticleDetailViewModelDefinition use to get the instance of ArticleDetailViewModel.
 * You can receive an instance from `val viewModel: ArticleDetailViewModel by inject()`
 */
internal object ArticleDetailViewModelDefinition : Function2<Scope, DefinitionParameters, ArticleDetailViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): ArticleDetailViewModel {
        // ArticleRepository comes before AccountRepository, the reverse of Splash. Arguments are
        // positional, so keep this order in step with the ArticleDetailViewModel constructor.
        return ArticleDetailViewModel(
            scop.androidApplication(),
            scop.get<ArticleRepository>(),
            scop.get<AccountRepository>()
        )
    }
}
