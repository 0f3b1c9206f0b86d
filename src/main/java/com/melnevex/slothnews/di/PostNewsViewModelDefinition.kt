package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.postnews.PostNewsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * PostNewsViewModelDefinition use to get the instance of PostNewsViewModel.
 * You can receive an instance from `val viewModel: PostNewsViewModel by inject()`
 */
internal object PostNewsViewModelDefinition: Function2<Scope, DefinitionParameters, PostNewsViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): PostNewsViewModel {
        // This needs only ArticleRepository and no Application. Creation fails if no
        // ArticleRepository definition can be resolved from this scope.
        return PostNewsViewModel(scop.get<ArticleRepository>())
    }
}
