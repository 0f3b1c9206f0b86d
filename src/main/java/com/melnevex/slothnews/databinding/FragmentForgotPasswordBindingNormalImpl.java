/*
 * Concrete forgot-password binding that shows the LinearLayout at slot 2 only while the view
 * model's isLoading value is above zero, and forwards btnForgot clicks to forgotPassword.
 * invalidateAll, setViewmodel and the isLoading observer each set a dirty bit and ask for a
 * rebind. executeBindings takes and clears those bits under the lock, reads the current model,
 * re-registers the observer on its isLoading field and updates the views. The single click
 * callback is made in the constructor and attached only when the full-invalidation bit is set.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.generated.callback.OnClickListener;

public class FragmentForgotPasswordBindingNormalImpl extends FragmentForgotPasswordBinding implements com.melnevex.slothnews.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only views with ids are mapped here; slots 0 to 2 (root, btnForgot and the LinearLayout) are
    // filled from their layout tags.
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.imgvBack, 4);
    sViewsWithIds.put(R.id.logoImgv, 5);
    sViewsWithIds.put(R.id.welcomeBackTv, 6);
    sViewsWithIds.put(R.id.tilEmail, 7);
    sViewsWithIds.put(R.id.edtEmail, 8);
    sViewsWithIds.put(R.id.copyrightTv, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public FragmentForgotPasswordBindingNormalImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 10 slots, indices 0 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentForgotPasswordBindingNormalImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, slot 0, which executeBindings fills with viewmodel.isLoading.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatButton) bindings[1]
      , (android.widget.TextView) bindings[9]
      , (com.google.android.material.textfield.TextInputEditText) bindings[8]
      , (androidx.appcompat.widget.AppCompatButton) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (androidx.core.widget.NestedScrollView) bindings[3]
      , (com.google.android.material.textfield.TextInputLayout) bindings[7]
      , (android.widget.TextView) bindings[6]
      );
    // Clearing these tags finishes the view lookup; setRootTag then ties the root view to this
    // binding.
    this.btnForgot.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone lets the first executeBindings attach the listener and compute the
        // visibility, since it falls inside the 0x7 mask.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the "viewmodel" variable
    if (3 == variableId) {
      setViewmodel((com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read isLoading from the new model, which may be null.
      mDirtyFlags |= 0x2L;
    }
    // Reports a change of the bindable viewmodel property to this binding's observers.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any local field id other than 0 is ignored because only one field is registered.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
    // 0 means the whole observable changed
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 causes the next pass to re-read isLoading; returning true makes the base class
          // request that pass.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags for zero under the lock keeps any bit set by a concurrent change for
      // the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel viewmodel = mViewmodel;
    int booleanToVisibilityViewmodelIsLoading2 = 0;
    java.lang.Integer viewmodelIsLoadingGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
    boolean viewmodelIsLoadingInt0 = false;
    int viewmodelIsLoading2 = 0;

    // Any of isLoading, model or full invalidation (0x1, 0x2, 0x4) forces the visibility to be
    // computed again.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Moves the observer onto the current isLoading field; passing null when there is
                // no model removes any earlier observer.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }


                // read ViewModelSafeUnbox.safeUnbox(viewmodel.isLoading.get())
                viewmodelIsLoading2 = ViewDataBinding.safeUnbox(viewmodelIsLoadingGet);
            // read ViewModelSafeUnbox.safeUnbox(viewmodel.isLoading.get()) > 0
            viewmodelIsLoadingInt0 = (viewmodelIsLoading2) > (0);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewmodelIsLoadingInt0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read ViewModelSafeUnbox.safeUnbox(viewmodel.isLoading.get()) > 0 ? View.VISIBLE : View.GONE
        booleanToVisibilityViewmodelIsLoading2 = ((viewmodelIsLoadingInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Only the full-invalidation bit attaches the listener, so later model or field changes do
      // not re-attach it.
      this.btnForgot.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a value of 3 gives VISIBLE. A value of 0 or a null value gives GONE, and so does
      // a missing model, because safeUnbox turns null into 0.
      this.mboundView2.setVisibility(booleanToVisibilityViewmodelIsLoading2);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The model is read once, so the check below and the call act on one reference even if
    // setViewmodel runs in between.
    com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel viewmodel = mViewmodel;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;



    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    // With no model set the click is dropped; sourceId and the clicked view play no part.
    if (viewmodelJavaLangObjectNull) {



      viewmodel.forgotPassword();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.isLoading
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
      flag 3 (0x8L): ViewModelSafeUnbox.safeUnbox(viewmodel.isLoading.get()) > 0 ? View.VISIBLE : View.GONE
      flag 4 (0x10L): ViewModelSafeUnbox.safeUnbox(viewmodel.isLoading.get()) > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
