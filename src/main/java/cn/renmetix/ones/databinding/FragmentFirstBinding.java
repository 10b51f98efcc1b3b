/*
 * Binds the fragment_first layout, a NestedScrollView root holding a button and a text view.
 * inflate inflates and optionally attaches the root, bind looks up the two required children and
 * casts the root, and getRoot returns that root.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class FragmentFirstBinding implements ViewBinding {
   public final NestedScrollView rootView;

   public final Button buttonFirst;

   public final TextView textviewFirst;

   public FragmentFirstBinding(NestedScrollView rootView, Button buttonFirst, TextView textviewFirst) {
      this.rootView = rootView;
      this.buttonFirst = buttonFirst;
      this.textviewFirst = textviewFirst;
   }

   @NonNull
   public static FragmentFirstBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentFirstBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
      // needs. Attaching is done afterwards and needs a non-null parent.
      View view = layoutInflater.inflate(R.layout.fragment_first, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static FragmentFirstBinding bind(@NonNull View view) {
      // button_first is looked up first, so if both ids are missing the error names button_first.
      // If only textview_first is missing, viewId has moved on and the message names
      // textview_first.
      int viewId = R.id.button_first;
      Button buttonFirst = (Button)ViewBindings.findChildViewById(view, viewId);
      if (buttonFirst != null) {
         viewId = R.id.textview_first;
         TextView textviewFirst = (TextView)ViewBindings.findChildViewById(view, viewId);
         if (textviewFirst != null) {
            return new FragmentFirstBinding((NestedScrollView)view, buttonFirst, textviewFirst);
         }
      }

      String missingId = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public NestedScrollView getRoot() {
      return this.rootView;
   }
}
