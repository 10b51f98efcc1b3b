/*
 * Binds the fragment_asset_inventory layout to typed fields. inflate builds the view tree from the
 * layout and hands the root to bind. bind looks up six required children by id and passes them,
 * with the root cast to FrameLayout, to the constructor. The lookups run in a fixed order and stop
 * at the first miss, throwing a NullPointerException that names that id, so a binding that is
 * returned has every field non-null. getRoot returns the same root instance the caller adds to the
 * screen.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.StateView;

public final class FragmentAssetInventoryBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final LinearLayout llInventory;

   public final RecyclerView recyclerView;

   public final StateView stateView;

   public final TextView tv1;

   public final TextView tv2;

   public final TextView tv3;

   public FragmentAssetInventoryBinding(FrameLayout rootView, LinearLayout llInventory, RecyclerView recyclerView, StateView stateView, TextView tv1, TextView tv2, TextView tv3) {
      this.rootView = rootView;
      this.llInventory = llInventory;
      this.recyclerView = recyclerView;
      this.stateView = stateView;
      this.tv1 = tv1;
      this.tv2 = tv2;
      this.tv3 = tv3;
   }

   @NonNull
   public static FragmentAssetInventoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // With a null parent, the inflated root gets no layout params from a container, and false
      // keeps the three-argument overload from touching any parent.
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentAssetInventoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root can take layout params from it. Attaching is done
      // separately below, so with attachToParent true a null parent fails at addView.
      View view = layoutInflater.inflate(R.layout.fragment_asset_inventory, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static FragmentAssetInventoryBinding bind(@NonNull View view) {
      // viewId always holds the id of the lookup in progress, so when a check fails the code below
      // can report exactly that id. For example, if ll_inventory is found but recycler_view is
      // not, the message names recycler_view.
      int viewId = R.id.ll_inventory;
      LinearLayout llInventory = (LinearLayout)ViewBindings.findChildViewById(view, viewId);
      if (llInventory != null) {
         viewId = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, viewId);
         if (recyclerView != null) {
            viewId = R.id.state_view;
            StateView stateView = (StateView)ViewBindings.findChildViewById(view, viewId);
            if (stateView != null) {
               viewId = R.id.tv_1;
               TextView tv1 = (TextView)ViewBindings.findChildViewById(view, viewId);
               if (tv1 != null) {
                  viewId = R.id.tv_2;
                  TextView tv2 = (TextView)ViewBindings.findChildViewById(view, viewId);
                  if (tv2 != null) {
                     viewId = R.id.tv_3;
                     TextView tv3 = (TextView)ViewBindings.findChildViewById(view, viewId);
                     if (tv3 != null) {
                        return new FragmentAssetInventoryBinding
                        ((FrameLayout)view, llInventory, recyclerView, stateView, tv1, tv2, tv3);
                     }
                  }
               }
            }
         }
      }

      String missingId = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
