/*
 * Supplies an ArticleDetailViewModel on demand by resolving it from the Koin root scope tied to
 * the given component, passing the optional qualifier and parameter definition to get on every
 * invoke call.
 */
package com.melnevex.slothnews.ui.articledetail

import android.content.ComponentCallbacks
import app.util.UtilHelpers
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleDetailInjectLambda(private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ArticleDetailViewModel {
    override fun invoke(): ArticleDetailViewModel = UtilHelpers.getKoinRootScope(thisInject).get(ArticleDetailViewModel::class, qualifier, parameters)
}
