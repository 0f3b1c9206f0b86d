/*
 * Base for data-binding fragments: it inflates the subclass layout, binds the subclass view model
 * to the layout variable, and runs the subclass hooks in a set order once the view exists. It
 * keeps its own view-scoped LifecycleOwner, made in onViewCreated and moved by hand through the
 * fragment's start, resume, pause, stop and destroy-view events. The network-error observer is
 * tied to that owner, so it ends with the view. Disposables from addDisposable are cleared when
 * the view is destroyed and disposed on detach, when the Koin scope keyed by class name and
 * instance hash is also deleted.
 */
package com.melnevex.slothnews.ui.mvbase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.melnevex.slothnews.ui.forgot.ForgotPasswordFragment
import com.melnevex.slothnews.ui.home.discovertab.fragment.DiscoverOtherFragment
import com.melnevex.slothnews.ui.home.hometab.fragment.OtherFragment
import com.melnevex.slothnews.ui.profile.addphonenumber.fragment.OTPFragment
import com.melnevex.slothnews.ui.profile.addphonenumber.fragment.PhoneNumberFragment
import com.melnevex.slothnews.ui.search.fragment.SearchAllFragment
import com.melnevex.slothnews.ui.search.fragment.SearchPostsFragment
import com.melnevex.slothnews.ui.search.fragment.SearchUsersFragment
import com.melnevex.slothnews.util.DialogUtil
import com.melnevex.slothnews.util.StringUtil
import com.melnevex.slothnews.view.InformationDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel, R : BaseActivity<*, *>> :
    Fragment() {

    /**
     * Set in onCreateView, so it is null before the first view is inflated.
     */
    var viewDataBinding: T? = null; private set
    /**
     * Set in onAttach and reset to null in onDetach.
     */
    var attachedActivity: R? = null; private set
    private var mRootView: View? = null
    /**
     * Taken from fragmentViewModel in onViewCreated; null before that.
     */
    private var mViewModel: V? = null

    @get:LayoutRes
    abstract val layoutId: Int
    /**
     * Data-binding variable id that receives the view model in onViewCreated.
     */
    abstract val bindingVariable: Int
    abstract val fragmentViewModel: V

    /**
     * These three hooks run in this order in onViewCreated, after the view model is bound and
     * pending bindings are executed.
     */
    abstract fun initToolbar()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * Inside this class this name means this field, not Fragment's own view lifecycle owner; it is
     * non-null only from onViewCreated until onDestroyView.
     */
    private var viewLifecycleOwner: ViewLifecycleOwner? = null

    /**
     * The scope is built at construction from the value this has then, while onDetach rebuilds the
     * scope id from its current value, so the two ids match only while it stays unchanged.
     */
    var SCOPE_ID: String = this@BaseFragment.javaClass.simpleName
    /**
     * A scope is opened when the fragment is constructed unless the simple class name is one of
     * those listed, which get null. The qualifier is the simple name; the id is the instance's
     * own, so a second live instance of one class (a second Home screen) gets its own scope.
     */
    val scope: Scope? =
        if(SCOPE_ID != PhoneNumberFragment::class.java.simpleName
            && SCOPE_ID != OTPFragment::class.java.simpleName
            && SCOPE_ID != OtherFragment::class.java.simpleName
            && SCOPE_ID != DiscoverOtherFragment::class.java.simpleName
            && SCOPE_ID != SearchAllFragment::class.java.simpleName
            && SCOPE_ID != ForgotPasswordFragment::class.java.simpleName
            && SCOPE_ID != SearchPostsFragment::class.java.simpleName
            && SCOPE_ID != SearchUsersFragment::class.java.simpleName) {
            getKoin().getOrCreateScope("$SCOPE_ID@${hashCode()}", named(SCOPE_ID))
        } else {
            null
        }
    /**
     * Cleared, and so still usable, when the view is destroyed; disposed on detach, after which
     * RxJava disposes anything added at once.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Checked in onCreate before super.onCreate.
     */
    abstract fun isPerformDependencyInjection(): Boolean

    private fun performDependencyInjection() {
    }

    /**
     * Returns this class's own hand-driven owner, not the one Fragment provides.
     */
    fun getViewLifeCycleOwner(): LifecycleOwner? {
        return viewLifecycleOwner
    }

    /**
     * A null argument throws NullPointerException.
     */
    fun addDisposable(disposable: Disposable?) {
        mCompositeDisposable.add(disposable!!)
    }

    fun back() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is taken as the activity type R and told that a fragment attached.
        this.attachedActivity = context as R
        attachedActivity!!.onFragmentAttached()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        if (isPerformDependencyInjection())
            performDependencyInjection()
        super.onCreate(savedInstanceState)
        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mRootView = viewDataBinding!!.root
        return mRootView
    }

    override fun onDestroyView() {
        // ON_DESTROY removes observers bound to this owner, such as the network observer, and
        // dropping it lets the next onViewCreated start a fresh one.
        viewLifecycleOwner?.run {
            this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            viewLifecycleOwner = null
        }
        super.onDestroyView()
        mCompositeDisposable.clear()
    }

    override fun onDetach() {
        this.attachedActivity = null
        mCompositeDisposable.dispose()
        // The view model's disposables are disposed on detach except for these two classes.
        if(SCOPE_ID != PhoneNumberFragment::class.java.simpleName
            && SCOPE_ID != OTPFragment::class.java.simpleName)
            mViewModel?.clearDispose()
        // Uses the same id as the one the scope was created with.
        getKoin().deleteScope("$SCOPE_ID@${hashCode()}")
        super.onDetach()

    }

    override fun onPause() {
        // Pause and stop reach the view owner before super, while start and resume reach it after
        // super.
        viewLifecycleOwner?.run {
            this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        viewLifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        viewLifecycleOwner?.run {
            this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs before onStart, so the new owner only reaches CREATED here; ON_START
        // and ON_RESUME arrive from onStart and onResume.
        viewLifecycleOwner = ViewLifecycleOwner()
        viewLifecycleOwner!!.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        mViewModel = fragmentViewModel
        if (mViewModel != null)
            viewDataBinding!!.setVariable(bindingVariable, mViewModel!!)
        // Applies the binding now, so the layout shows view model values before the hooks run.
        viewDataBinding!!.executePendingBindings()
        initToolbar()
        initView(savedInstanceState)
        initData(savedInstanceState)
        mViewModel?.onViewCreated()
        // Registered last, once the view owner exists; it needs mViewModel to be non-null.
        initNetworkObserver()
    }

    private fun initNetworkObserver() {
        mViewModel!!.networkViewAction.observe(getViewLifeCycleOwner()!!, Observer {
            // A value delivered while the fragment is not resumed shows no dialog.
            if (lifecycle.currentState == (Lifecycle.State.RESUMED) && it != null) {
                when (it) {
                    NetworkViewAction.SHOW_ERROR_CONNECT_EXCEPTION -> {
                        DialogUtil.showInformationDialog(
                            fragmentManager!!, getString(com.melnevex.slothnews.R.string.error_network_message),
                            getString(com.melnevex.slothnews.R.string.error_network_title)
                        ) {}
                    }
                    NetworkViewAction.SHOW_ERROR_UNAUTHORIZE -> {
                        // Resource names are built from the lowercased error code plus a suffix:
                        // code "E401" looks up "e401_title" and "e401_message"; an id of 0 or less
                        // falls back to the generic server error strings.
                        val titleId =
                            StringUtil.getResourceIdByName(
                                "${(mViewModel?.errorMessageCode
                                    ?: "").lowercase()}_title", attachedActivity!!
                            )
                        val messageId =
                            StringUtil.getResourceIdByName(
                                "${(mViewModel?.errorMessageCode
                                    ?: "").lowercase()}_message",
                                attachedActivity!!
                            )
                        val messError =
                            if (messageId > 0) getString(messageId) else getString(com.melnevex.slothnews.R.string.server_error_message)
                        val title =
                            getString(if (titleId > 0) titleId else com.melnevex.slothnews.R.string.server_error_title)
                        val newFragment =
                            InformationDialogFragment.newInstance(
                                messError,
                                title,
                                {}
                            )
                        newFragment.show(fragmentManager!!, "messDialog")
                    }
                    NetworkViewAction.SHOW_ERROR_SERVER_ERROR -> {
                        // Unlike the other branches, this uses fixed text rather than string
                        // resources.
                        DialogUtil.showInformationDialog(
                            fragmentManager!!, "Server error occurred.", "Server error"
                        ) {}
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun getBaseActivity(): BaseActivity<*, *>? {
        return attachedActivity
    }

    interface Callback {

        fun onFragmentAttached()

        fun onFragmentDetached(tag: String?)
    }

    /**
     * Owns a LifecycleRegistry whose events come only from the hand-made calls in BaseFragment.
     */
    class ViewLifecycleOwner : LifecycleOwner {

        private val lifecycleRegistry = LifecycleRegistry(this)

        override val lifecycle: LifecycleRegistry get() {

            return lifecycleRegistry
        }
    }
}
