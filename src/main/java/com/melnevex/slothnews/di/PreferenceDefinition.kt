package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.local.preference.Preference
import com.melnevex.slothnews.data.local.preference.PreferenceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * PreferenceDefinition use to get the instance of PreferenceImpl.
 * You can receive an instance from `val preference: Preference by inject()`
 */
internal object PreferenceDefinition: Function2<Scope, DefinitionParameters, Preference> {
    override fun invoke(scop: Scope, parameters: DefinitionParameters): Preference {
        // This is built from the Application rather than an Activity context. Because it is
        // registered with single, it runs once and the instance outlives every screen.
        return PreferenceImpl(scop.androidApplication())
    }
}
