package com.melnevex.slothnews.di

import com.melnevex.slothnews.data.local.preference.Preference
import com.melnevex.slothnews.ui.articledetail.ArticleDetailViewModel
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryViewModel
import com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel
import com.melnevex.slothnews.ui.editarticle.viewmodel.EditArticleViewModel
import com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel
import com.melnevex.slothnews.ui.home.HomeViewModel
import com.melnevex.slothnews.ui.home.NotificationFragment
import com.melnevex.slothnews.ui.home.ProfileFragment
import com.melnevex.slothnews.ui.home.discovertab.DiscoverFragment
import com.melnevex.slothnews.ui.home.discovertab.fragment.GeneralFragment
import com.melnevex.slothnews.ui.home.hometab.HomeFragment
import com.melnevex.slothnews.ui.home.hometab.fragment.ForYouFragment
import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeOtherTabViewModel
import com.melnevex.slothnews.ui.login.LoginFragment
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileViewModel
import com.melnevex.slothnews.ui.postnews.PostNewsViewModel
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel
import com.melnevex.slothnews.ui.profile.changepassword.viewmodel.ChangePasswordViewModel
import com.melnevex.slothnews.ui.profile.editprofile.ProfileEditViewModel
import com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel
import com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewViewModel
import com.melnevex.slothnews.ui.register.ProfileRegisterFragment
import com.melnevex.slothnews.ui.register.RegisterFragment
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel
import com.melnevex.slothnews.ui.splash.SplashViewModel
import com.melnevex.slothnews.ui.term.TermConditionViewModel
import com.melnevex.slothnews.ui.welcome.WelcomeFragment
import com.melnevex.slothnews.ui.welcome.WelcomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each get() here is resolved by type when the definition is built, so every constructor argument
 * must be declared in some loaded module or resolution fails at runtime.
 *
 * Every definition here resolves AccountRepository, ArticleRepository or RegisterRepository by
 * type. This module must be loaded alongside one that declares them, or a screen fails when it is
 * first created.
 */
val baseKoinModule: Module = module {
        /**
         * A module groups together dependencies definitions
         * -> Preference
         * -> ViewModel
         */
        /**
         * Preference
         */
        single<Preference> { PreferenceDefinition(this, it) }

        /**
         * factory dependencies
         */
        /**
         * Splash
         */
        viewModel { SplashViewModelDefinition(this, it) }
        viewModel { WelcomeViewModelDefinition(this, it) }
        // Scopes are named by the fragment's simple class name
        scope(named(LoginFragment::class.java.simpleName), LoginViewModelModule)
        // Each scope holds the fragment's own view model. Two fragment classes with the same
        // simple name in different packages would share one qualifier.
        scope(named(WelcomeFragment::class.java.simpleName), WelcomeFragmentViewModelModule)
        scope(named(RegisterFragment::class.java.simpleName), RegisterFragmentViewModelModule)
        scope(named(ProfileRegisterFragment::class.java.simpleName), ProfileRegisterFragmentViewModelModule)

        // Factories create a new instance on every resolution, so no state is shared between
        // callers. Only Preference, declared with single, is one shared instance.
        viewModel { HomeViewModelDefinition(this, it) }

        /*ProfileFragment*/
        scope(named(NotificationFragment::class.java.simpleName), NotificationFragmentViewModelModule)
        /**
         * Profile fragment scope
         */
        scope(named(ProfileFragment::class.java.simpleName), ProfileFragmentViewModelModule)

        /**
         * Profile, account and article screens
         */
        viewModel { ProfileViewViewModelDefinition(this, it) }
        viewModel { ProfileEditViewModelDefinition(this, it) }
        viewModel { ForgotPasswordViewModelDefinition(this, it) }
        viewModel { PhoneNumberViewModelDefinition(this, it) }
        viewModel { TermConditionViewModelDefinition(this, it) }
        viewModel { ChangePasswordViewModelDefinition(this, it) }


        // The definitions and factories pass the constructors' arguments in order. Changing a
        // constructor means updating the matching definition.
        viewModel { ChooseCategoryViewModelDefinition(this, it) }
        viewModel { PostNewsViewModelDefinition(this, it) }
        viewModel { ArticleDetailViewModelDefinition(this, it) }
        viewModel { CommentViewModelFactory(this, it) }

        viewModel { OtherUserProfileViewModelFactory(this, it) }


        /*HomeFragment*/
        scope(named(ForYouFragment::class.java.simpleName), ForyouViewModelModule)
        scope(named(HomeFragment::class.java.simpleName), HomeFragment2ViewModelModule)
        viewModel { HomeOtherTabViewModelFactory(this, it) }

        /*DiscoverFragment*/
        scope(named(DiscoverFragment::class.java.simpleName), DiscoverFragment2ViewModelModule)
        scope(named(GeneralFragment::class.java.simpleName), DiscoverGeneralViewModelModule)

        viewModel { NotificationsSettingViewModelFactory(this, it) }
        viewModel { EditArticleViewModelFactory(this, it) }
        viewModel { SearchViewModelDefinition(this, it) }
}
