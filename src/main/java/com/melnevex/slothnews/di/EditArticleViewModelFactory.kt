/*
 * Builds EditArticleViewModel for Koin from the scope's Android application and one dependency
 * resolved by type, and it does not read the definition parameters.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.editarticle.viewmodel.EditArticleViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditArticleViewModelFactory : (Scope, DefinitionParameters) -> EditArticleViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = EditArticleViewModel(
        scope.androidApplication(),
            scope.get()
    )
}
