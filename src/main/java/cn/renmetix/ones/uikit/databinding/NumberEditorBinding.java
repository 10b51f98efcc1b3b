/*
 * Holds typed references to the number_editor layout: an EditText for the number and two
 * ImageViews, ivAdd and ivSubstract, under a LinearLayout root. The inflate overloads delegate to
 * bind, which resolves the three children by id and wraps them. bind exposes the root twice, as
 * rootView and as rootLayout.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class NumberEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubstract;

  /**
   * This is the same object as rootView, because bind fills both from the one root view, so either
   * may be used.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public NumberEditorBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSubstract,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivAdd = ivAdd;
    this.ivSubstract = ivSubstract;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivSubstract;
      ImageView ivSubstract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstract == null) {
        break missingId;
      }

      // findChildViewById only searches the root's children, so rootLayout is taken by casting
      // rootView rather than by an id lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new NumberEditorBinding((LinearLayout) rootView, etNumber, ivAdd, ivSubstract,
          rootLayout);
    }
    // getResourceName turns the stored id into a full resource name of the form package:id/entry
    // for the message. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
