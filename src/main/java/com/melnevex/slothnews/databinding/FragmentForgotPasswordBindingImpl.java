/*
 * Concrete forgot-password binding: it keeps the LinearLayout at slot 2 visible while the view
 * model's isLoading is positive, and it routes btnForgot clicks to the view model. A change
 * arrives through invalidateAll, setViewmodel, or onFieldChange when the observed isLoading field
 * fires. Each one sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, re-reads the model, moves the observer to the current isLoading
 * field and applies the results. The click listener is built once in the constructor and attached
 * on a full invalidation.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.generated.callback.OnClickListener;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements com.melnevex.slothnews.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 0 to 2 (root, btnForgot and the LinearLayout) have no entry here; they are found
    // through their layout tags instead.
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
  private final android.view.View.OnClickListener mCallback10;

  public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, covering slots 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed, and slot 0 holds viewmodel.isLoading, matching case 0 in
    // onFieldChange.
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
    // These setTag(null) calls clear the tags that located the views during mapping.
    this.btnForgot.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x4 is enough: it passes the 0x4 listener check and both 0x7 checks in
        // executeBindings.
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
      // Bit 0x2 marks the model as replaced, so the next pass reads isLoading from the new model
      // and moves the observer to it.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding's bindable viewmodel property.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is ever registered, so any other id returns false and no rebind is
    // requested.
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
          // Returning true makes the base class schedule executeBindings, which then sees bit 0x1.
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
      // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
      // bits and gets its own later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel viewmodel = mViewmodel;
    int booleanToVisibilityViewmodelIsLoading2 = 0;
    boolean viewmodelIsLoadingInt0 = false;
    java.lang.Integer viewmodelIsLoadingGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
    int viewmodelIsLoading2 = 0;

    // Mask 0x7 covers the isLoading, viewmodel and full-invalidation bits; any one of them forces
    // the visibility to be recomputed.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Ties local field 0 to the current isLoading field; with no model this passes
                // null, which drops any earlier registration.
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

      // Guarded by 0x4 alone, so the listener is attached on invalidateAll and not again on model
      // or field changes.
      this.btnForgot.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: isLoading holding 2 gives 2 > 0 and VISIBLE. Holding 0, holding null, or having
      // no model gives 0 from safeUnbox and GONE.
      this.mboundView2.setVisibility(booleanToVisibilityViewmodelIsLoading2);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the field once into a local, so the null check and the call use the same reference.
    com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel viewmodel = mViewmodel;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;



    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    // A click before any model is set, or after it is set to null, does nothing; sourceId and the
    // view are not consulted.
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
