/*
 * Wraps the dialog_span layout, whose root is itself a TextView. Both inflate overloads pass their
 * result to bind, which checks the view for null and casts it to TextView once for each field.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

/**
 * Bindings for {@code R.layout.dialog_span}.
 */
public final class DialogSpanBinding implements ViewBinding {
  /**
   * This is the same object as spanText, because bind passes the single root view for both
   * constructor arguments.
   */
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView spanText;

  public DialogSpanBinding(@NonNull TextView root, @NonNull TextView spanText) {
    this.root = root;
    this.spanText = spanText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static DialogSpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_span, parent, false);
    // Attaching is done by hand after the detached inflate. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView spanText = (TextView) rootView;

    return new DialogSpanBinding((TextView) rootView, spanText);
  }
}
