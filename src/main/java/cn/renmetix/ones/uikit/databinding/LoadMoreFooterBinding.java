package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

@SuppressWarnings("all")
public final class LoadMoreFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInfo;

  public LoadMoreFooterBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvInfo) {
    this.root = root;
    this.layout = layout;
    this.progressBar = progressBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link LoadMoreFooterBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link LoadMoreFooterBinding}
   */
  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LoadMoreFooterBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link LoadMoreFooterBinding}
   */
  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link LoadMoreFooterBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link LoadMoreFooterBinding}
   */
  @NonNull
  public static LoadMoreFooterBinding bind(@NonNull View rootView) {
    // Cast happens before lookups, so a wrong root type fails before any missing-id check.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      // progressBar is checked before tvInfo, so a layout missing both reports progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // root and layout are the same LinearLayout instance.
      return new LoadMoreFooterBinding((LinearLayout) rootView, layout, progressBar, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
