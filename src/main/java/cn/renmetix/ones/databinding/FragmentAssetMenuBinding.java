/*
 * Binds the fragment_asset_menu layout, whose root is itself a RecyclerView, so bind needs no
 * child lookup and inflate simply forwards the inflated root to it.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.renmetix.ones.R;

public final class FragmentAssetMenuBinding implements ViewBinding {
   /**
    * bind sets rootView and recyclerView to the same instance, so either field reaches the one
    * list.
    */
   public final RecyclerView rootView;

   public final RecyclerView recyclerView;

   public FragmentAssetMenuBinding(RecyclerView rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static FragmentAssetMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentAssetMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = layoutInflater.inflate(R.layout.fragment_asset_menu, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static FragmentAssetMenuBinding bind(@NonNull View view) {
      // A null view fails fast with the message rootView. A non-null root that is not a
      // RecyclerView fails instead at the cast below, with a ClassCastException.
      if (view == null) {
         throw new NullPointerException("rootView");
      } else {
         // the root view is itself the list
         RecyclerView recyclerView = (RecyclerView)view;
         return new FragmentAssetMenuBinding(recyclerView, recyclerView);
      }
   }

   @NonNull
   @Override
   public RecyclerView getRoot() {
      return this.rootView;
   }
}
