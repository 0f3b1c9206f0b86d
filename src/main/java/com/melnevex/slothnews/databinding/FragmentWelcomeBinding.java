/*
 * Declares the view handles and the WelcomeViewModel variable for the welcome layout, plus the
 * static ways to inflate R.layout.fragment_welcome or bind a view that already holds it. Concrete
 * subclasses look the views up, pass them to the constructor and implement setModel, while
 * getModel reads the shared mModel field. Overloads without a component argument forward to
 * deprecated overloads that add DataBindingUtil's default component and call ViewDataBinding's
 * inflateInternal or bind.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.welcome.WelcomeViewModel;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnApple;
    @NonNull
    public final AppCompatButton btnFacebook;
    @NonNull
    public final AppCompatButton btnMelnevex;
    @NonNull
    public final TextView copyrightTv;
    @NonNull
    public final TextView helloTv;
    @NonNull
    public final ImageView logoImgv;
    @NonNull
    public final LinearLayout orLayout;
    @NonNull
    public final NestedScrollView scrollLayout;
    @NonNull
    public final LinearLayout signUpLayout;
    /**
     * This is the only view allowed to be null. One concrete binding passes null here and the
     * other passes a real button, so check it before use.
     */
    @Nullable
    public final AppCompatButton tvOpenSourceLicense;
    @NonNull
    public final AppCompatButton tvSignUp;
    @NonNull
    public final AppCompatButton tvSkip;
    @NonNull
    public final TextView welcomeBackTv;
    // variables
    @Bindable
    public WelcomeViewModel mModel;

    /**
     * Views arrive in alphabetical field order, not layout order, so a subclass must line up each
     * argument with the field it fills.
     */
    public FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnApple
        , AppCompatButton btnFacebook
        , AppCompatButton btnMelnevex
        , TextView copyrightTv
        , TextView helloTv
        , ImageView logoImgv
        , LinearLayout orLayout
        , NestedScrollView scrollLayout
        , LinearLayout signUpLayout
        , AppCompatButton tvOpenSourceLicense
        , AppCompatButton tvSignUp
        , AppCompatButton tvSkip
        , TextView welcomeBackTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApple = btnApple;
        this.btnFacebook = btnFacebook;
        this.btnMelnevex = btnMelnevex;
        this.copyrightTv = copyrightTv;
        this.helloTv = helloTv;
        this.logoImgv = logoImgv;
        this.orLayout = orLayout;
        this.scrollLayout = scrollLayout;
        this.signUpLayout = signUpLayout;
        this.tvOpenSourceLicense = tvOpenSourceLicense;
        this.tvSignUp = tvSignUp;
        this.tvSkip = tvSkip;
        this.welcomeBackTv = welcomeBackTv;
    }

    /**
     * Implemented by each subclass; it may be called with null.
     */
    public abstract void setModel(@Nullable WelcomeViewModel model);
    @Nullable
    public WelcomeViewModel getModel() {
        return mModel;
    }

    /**
     * Same as inflating with no parent; the returned root is not attached anywhere.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever ViewDataBinding.bind returns for R.layout.fragment_welcome, so view should be
     * the root of that layout.
     */
    @Deprecated
    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
    }

}
