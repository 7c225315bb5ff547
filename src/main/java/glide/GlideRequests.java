/*
 * Subclass of com.bumptech.glide.l_2 that makes its request builders GlideRequest and its stored
 * options GlideOptions. h constructs a GlideRequest from the inherited fields b and c. The other
 * builder overrides cast the superclass result to GlideRequest.
 */
package glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public final class GlideRequests extends com.bumptech.glide.l_2 {
   public GlideRequests(@NonNull com.bumptech.glide.c_2 glide, @NonNull n1.j_2 lifecycle, @NonNull n1.o_2 treeNode, @NonNull Context context) {
      super(glide, lifecycle, treeNode, context);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 h(@NonNull Class resourceClass) {
      // Passes this as the second argument, so each new GlideRequest is tied to this instance.
      return new GlideRequest(super.b, this, resourceClass, super.c);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 i() {
      return (GlideRequest)super.i();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 j() {
      return (GlideRequest)super.j();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 l(@Nullable Bitmap bitmap) {
      return (GlideRequest)super.l(bitmap);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 m(@DrawableRes @Nullable @RawRes Integer resourceId) {
      return (GlideRequest)super.m(resourceId);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 n(@Nullable String model) {
      return (GlideRequest)super.n(model);
   }
   
   @Override
   public final void q(@NonNull q1.f_2 options) {
      // Plain options are copied into a GlideOptions so the typed subclass is always stored
      if (options instanceof GlideOptions) {
         super.q(options);
      } else {
         // In this branch the caller's object is not stored. A fresh GlideOptions, with the given
         // options applied through a, is passed up instead.
         super.q((new GlideOptions()).a(options));
      }
   }
}
