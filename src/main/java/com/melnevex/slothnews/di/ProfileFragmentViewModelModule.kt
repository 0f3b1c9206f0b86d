/*
 * Registers ProfileFragmentViewModel as a scoped Koin definition, built by
 * ProfileFragmentViewModelDefinition.
 */
package com.melnevex.slothnews.di

import com.melnevex.slothnews.ui.home.ProfileFragmentViewModel
import org.koin.dsl.ScopeDSL

internal object ProfileFragmentViewModelModule: Function1<ScopeDSL, Unit> {
    override fun invoke(scopeDSL: ScopeDSL) {
        // Passes the resolving scope and its definition parameters straight through.
        scopeDSL.scoped<ProfileFragmentViewModel> { ProfileFragmentViewModelDefinition(this, it) }
    }

}
