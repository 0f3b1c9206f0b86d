/*
 * Builds a SearchViewModel for Koin from an ArticleRepository and an AccountRepository resolved
 * from the scope; no application is passed.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchViewModelDefinition : Function2<Scope, DefinitionParameters, SearchViewModel> {
	/**
	 * get throws if either repository lacks a definition reachable from this scope; defParams is
	 * unused.
	 */
	override fun invoke(scope: Scope, defParams: DefinitionParameters): SearchViewModel = SearchViewModel(
			scope.get<ArticleRepository>(), scope.get<AccountRepository>())
}
