/*
 * Binds the fragment_asset_position layout to typed fields. inflate creates the view tree without
 * attaching it during inflation, optionally adds it to the parent, then calls bind. bind resolves
 * seven required descendants by id, casts the root to FrameLayout and builds the binding. Any
 * missing id aborts binding with a NullPointerException naming that id, so a returned instance
 * never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.StateView;
import cn.renmetix.ones.uikit.widget.list.SListView;

public final class FragmentAssetPositionBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final FrameLayout flPositionParent;

   public final TextView labelOpenPrice;

   public final LinearLayout llPosition;

   /**
    * lvPosition is typed as the uikit SListView, so the layout element with id lv_position must be
    * that class or a subclass, or the cast in bind throws ClassCastException.
    */
   public final SListView lvPosition;

   public final StateView stateViewPosition;

   public final TextView tvLabel1;

   public final TextView tvLast;

   public FragmentAssetPositionBinding(FrameLayout rootView, FrameLayout flPositionParent, TextView labelOpenPrice, LinearLayout llPosition, SListView lvPosition, StateView stateViewPosition, TextView tvLabel1, TextView tvLast) {
      this.rootView = rootView;
      this.flPositionParent = flPositionParent;
      this.labelOpenPrice = labelOpenPrice;
      this.llPosition = llPosition;
      this.lvPosition = lvPosition;
      this.stateViewPosition = stateViewPosition;
      this.tvLabel1 = tvLabel1;
      this.tvLast = tvLast;
   }

   @NonNull
   public static FragmentAssetPositionBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Delegates with no parent and no attachment, giving a detached root for callers that attach
      // it themselves.
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentAssetPositionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = layoutInflater.inflate(R.layout.fragment_asset_position, parent, false);
      // Attaching after inflation, not through the inflater, lets the same bind path run in both
      // cases. It requires a non-null parent when attachToParent is true.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static FragmentAssetPositionBinding bind(@NonNull View view) {
      // Lookups go in a fixed order and viewId is reassigned before each one. If several ids are
      // missing, only the first in this order is reported, for example fl_position_parent ahead of
      // tv_last.
      int viewId = R.id.fl_position_parent;
      FrameLayout flPositionParent = (FrameLayout)ViewBindings.findChildViewById(view, viewId);
      if (flPositionParent != null) {
         viewId = R.id.label_open_price;
         TextView labelOpenPrice = (TextView)ViewBindings.findChildViewById(view, viewId);
         if (labelOpenPrice != null) {
            viewId = R.id.ll_position;
            LinearLayout llPosition = (LinearLayout)ViewBindings.findChildViewById(view, viewId);
            if (llPosition != null) {
               viewId = R.id.lv_position;
               SListView lvPosition = (SListView)ViewBindings.findChildViewById(view, viewId);
               if (lvPosition != null) {
                  viewId = R.id.state_view_position;
                  StateView stateViewPosition = (StateView)ViewBindings.findChildViewById(view, viewId);
                  if (stateViewPosition != null) {
                     viewId = R.id.tv_label_1;
                     TextView tvLabel1 = (TextView)ViewBindings.findChildViewById(view, viewId);
                     if (tvLabel1 != null) {
                        viewId = R.id.tv_last;
                        TextView tvLast = (TextView)ViewBindings.findChildViewById(view, viewId);
                        if (tvLast != null) {
                           return new FragmentAssetPositionBinding
                           ((FrameLayout)view, flPositionParent, labelOpenPrice, llPosition, lvPosition, stateViewPosition, tvLabel1, tvLast);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its package:type/entry name, so the message ends
      // in id/tv_last rather than showing a bare number.
      String missingId = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
