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
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each get() here is resolved by type when the definition is built, so every constructor argument
 * must be declared in some loaded module or resolution fails at runtime.
 */
val baseKoinModule = module {
        /**
         * A module groups together dependencies definitions
         * -> Preference
         * -> ViewModel
         */
        single<Preference> { Preference(get()) }

        /**
         * factory dependencies
         */
        factory { SplashViewModel(get(), get()) }
        factory { WelcomeViewModel(get(), get()) }
        // Scopes are named by the fragment's simple class name
        scope(named(LoginFragment::class.java.simpleName)) { }
        // These scope blocks hold no definitions, so they only register a qualifier. Two fragment
        // classes with the same simple name in different packages would share one qualifier.
        scope(named(WelcomeFragment::class.java.simpleName)) { }
        scope(named(RegisterFragment::class.java.simpleName)) { }
        scope(named(ProfileRegisterFragment::class.java.simpleName)) { }

        // Factories create a new instance on every resolution, so no state is shared between
        // callers. Only Preference, declared with single, is one shared instance.
        factory { HomeViewModel(get(),get()) }

        /*ProfileFragment*/
        scope(named(NotificationFragment::class.java.simpleName)) { }
        scope(named(ProfileFragment::class.java.simpleName)) { }
        factory { ProfileViewViewModel(get(), get()) }
        factory { ProfileEditViewModel(get(), get()) }
        factory { ForgotPasswordViewModel(get(), get()) }
        factory { PhoneNumberViewModel(get(), get()) }
        factory { TermConditionViewModel(get(), get()) }
        factory { ChangePasswordViewModel(get(), get()) }


        // These view models take one dependency and the others take two. Changing a constructor's
        // arity means updating the matching get() count here.
        factory { ChooseCategoryViewModel(get()) }
        factory { PostNewsViewModel(get()) }
        factory { ArticleDetailViewModel(get()) }
        factory { CommentViewModel(get()) }

        factory { OtherUserProfileViewModel(get()) }


        /*HomeFragment*/
        scope(named(ForYouFragment::class.java.simpleName)) { }
        scope(named(HomeFragment::class.java.simpleName)) { }
        factory { HomeOtherTabViewModel(get(), get()) }

        /*DiscoverFragment*/
        scope(named(DiscoverFragment::class.java.simpleName)) { }
        scope(named(GeneralFragment::class.java.simpleName)) { }

        factory { NotificationsSettingViewModel(get(), get()) }
        factory { EditArticleViewModel(get()) }
        factory { SearchViewModel(get(),get()) }
}
