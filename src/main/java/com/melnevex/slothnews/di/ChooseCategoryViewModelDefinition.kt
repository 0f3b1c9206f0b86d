package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ChooseCategoryViewModelDefinition use to get the instance of ChooseCategoryViewModel.
 * You can receive an instance from `val viewModel: ChooseCategoryViewModel by inject()`
 */
internal object ChooseCategoryViewModelDefinition: Function2<Scope, DefinitionParameters, ChooseCategoryViewModel> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): ChooseCategoryViewModel {
        // ArticleRepository is the only repository resolved here. The order must match the
        // ChooseCategoryViewModel constructor, and creation fails if no ArticleRepository
        // definition exists.
        return ChooseCategoryViewModel(
            scop.androidApplication(),
            scop.get<ArticleRepository>()
        )
    }
}
