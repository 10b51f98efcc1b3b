/*
 * Binds the normal dialog layout, exposing two LinearLayout containers and five TextViews beneath
 * a LinearLayout root. Both inflate overloads delegate to bind. bind checks the seven ids in
 * order: layoutContent, layoutTwoTv, tvContent, tvLeft, tvRight, tvSingle and tvTitle. It builds
 * the binding only when every one resolves and otherwise throws, naming the first one absent.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTwoTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  public DialogNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutTwoTv,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvSingle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTwoTv = layoutTwoTv;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are left unapplied until a caller places the
    // view into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true the
    // next line adds the root itself, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A null result breaks out here and leaves id
    // pointing at the view that failed; for example, a layout missing tvLeft and tvTitle is
    // reported as missing tvLeft.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTwoTv;
      LinearLayout layoutTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoTv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException even when all seven children were found.
      return new DialogNormalBinding((LinearLayout) rootView, layoutContent, layoutTwoTv,
          tvContent, tvLeft, tvRight, tvSingle, tvTitle);
    }
    // The resource name for the failed id is put into the exception message, so the log names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
