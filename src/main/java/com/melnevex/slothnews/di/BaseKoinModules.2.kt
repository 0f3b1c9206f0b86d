package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.local.preference.Preference
import com.melnevex.slothnews.ui.home.ProfileFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every definition here resolves AccountRepository, ArticleRepository or RegisterRepository by
 * type. This module must be loaded alongside one that declares them, or a screen fails when it is
 * first created.
 */
val baseKoinModule: Module = module {

    /**
     * Preference
     */
    single<Preference> { PreferenceDefinition(this, it) }

    /**
     * Splash
     */
    viewModel { SplashViewModelDefinition(this, it) }

    /**
     * Profile fragment scope
     */
    scope(named<ProfileFragment>(), ProfileFragmentViewModelModule)

    /**
     * Profile, account and article screens
     */
    viewModel { ProfileViewViewModelDefinition(this, it) }
    viewModel { ProfileEditViewModelDefinition(this, it) }
    viewModel { ForgotPasswordViewModelDefinition(this, it) }
    viewModel { PhoneNumberViewModelDefinition(this, it) }
    viewModel { TermConditionViewModelDefinition(this, it) }
    viewModel { ChangePasswordViewModelDefinition(this, it) }
    viewModel { ChooseCategoryViewModelDefinition(this, it) }
    viewModel { PostNewsViewModelDefinition(this, it) }
    viewModel { ArticleDetailViewModelDefinition(this, it) }

}
