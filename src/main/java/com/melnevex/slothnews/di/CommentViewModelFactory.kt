/*
 * Supplies Koin with a CommentViewModel built from the scope's Android application and two lookups
 * in that scope.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CommentViewModelFactory : (Scope, DefinitionParameters) -> CommentViewModel {
    /**
     * Each scope.get() resolves by the type of its constructor parameter, and the definition
     * parameters are never read.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = CommentViewModel(
        scope.androidApplication(),
            scope.get(),
            scope.get()
    )
}
