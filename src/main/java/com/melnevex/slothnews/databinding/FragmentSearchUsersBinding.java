/*
 * Declares the view handles for the search-users layout and the static ways to get a binding for
 * it, either by inflating R.layout.fragment_search_users or by binding a view that already holds
 * it. Each overload without a component argument forwards to a deprecated overload with
 * DataBindingUtil's default component, and that overload calls ViewDataBinding's inflateInternal
 * or bind.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;

public abstract class FragmentSearchUsersBinding extends ViewDataBinding {
    @NonNull
    public final View llNoData;
    @NonNull
    public final RecyclerView recyclerviewUsers;

    /**
     * Receives the two views already looked up by the concrete binding and keeps them in final
     * fields; _localFieldCount goes on to ViewDataBinding unchanged.
     */
    public FragmentSearchUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View llNoData
        , RecyclerView recyclerviewUsers
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoData = llNoData;
        this.recyclerviewUsers = recyclerviewUsers;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static FragmentSearchUsersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchUsersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchUsersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSearchUsersBinding>inflateInternal(inflater, R.layout.fragment_search_users, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSearchUsersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSearchUsersBinding>inflateInternal(inflater, R.layout.fragment_search_users, root, attachToRoot, component);
    }
    /**
     * view should be the root of R.layout.fragment_search_users, because that layout id is passed
     * to the lookup and the result is cast to this type.
     */
    @NonNull
    public static FragmentSearchUsersBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchUsersBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSearchUsersBinding)bind(component, view, R.layout.fragment_search_users);
    }

}
