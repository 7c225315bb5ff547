/*
 * Subclass of com.bumptech.glide.k_2 whose overrides return GlideRequest, so chained builder calls
 * keep this type. Most overrides call the same-named superclass method and cast the result, which
 * throws ClassCastException if another class comes back. Several reroute instead: L and M both go
 * through N, a goes through D_3, clone and d_5 go through F_3, and z goes through A. l is the only
 * override that sets state itself rather than delegating.
 */
package glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public final class GlideRequest<TranscodeType> extends com.bumptech.glide.k_2 {
   public GlideRequest(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.l_2 requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
      // Arguments pass straight to the superclass constructor, with no checks here.
      super(glide, requestManager, transcodeClass, context);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 B() {
      return (GlideRequest)super.B();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 C(@Nullable q1.e_2 listener) {
      return (GlideRequest)super.C(listener);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 D_3(@NonNull q1.a_2 options) {
      return (GlideRequest)super.D_3(options);
   }
   
   @Override
   @CheckResult
   public final com.bumptech.glide.k_2 F_3() {
      return (GlideRequest)super.F_3();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 I(@Nullable q1.e_2 listener) {
      return (GlideRequest)super.I(listener);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 J(@Nullable Bitmap bitmap) {
      return (GlideRequest)super.J(bitmap);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 K(@DrawableRes @Nullable @RawRes Integer resourceId) {
      return (GlideRequest)super.K(resourceId);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 L(@Nullable String model) {
      // The String overload calls super.N rather than super.L.
      return (GlideRequest)super.N(model);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final com.bumptech.glide.k_2 M(@Nullable x0.a_2 model) {
      // M also sends its x0.a_2 model to super.N, so both model overloads share one superclass
      // entry.
      return (GlideRequest)super.N(model);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 a(@NonNull q1.a_2 options) {
      // a applies options through super.D_3, the same call D_3 makes, so the two names behave
      // alike here.
      return (GlideRequest)super.D_3(options);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 c() {
      return (GlideRequest)super.c();
   }
   
   @Override
   @CheckResult
   public final Object clone() throws CloneNotSupportedException {
      // clone and d_5 both return super.F_3, matching F_3 above, instead of the superclass clone.
      return (GlideRequest)super.F_3();
   }
   
   @Override
   @CheckResult
   public final q1.a_2 d_5() {
      return (GlideRequest)super.F_3();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 e(@NonNull Class resourceClass) {
      return (GlideRequest)super.e(resourceClass);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 f(@NonNull a1.m_2 strategy) {
      return (GlideRequest)super.f(strategy);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 g() {
      return (GlideRequest)super.g();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 i(@NonNull h1.l_2 strategy) {
      return (GlideRequest)super.i(strategy);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 j() {
      return (GlideRequest)super.j();
   }
   
   @Override
   @NonNull
   public final q1.a_2 l() {
      // l skips the superclass. It sets the inherited v to true and returns this directly.
      super.v = true;
      return this;
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 m() {
      return (GlideRequest)super.m();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 n() {
      return (GlideRequest)super.n();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 o() {
      return (GlideRequest)super.o();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 q(int width, int height) {
      return (GlideRequest)super.q(width, height);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 r() {
      return (GlideRequest)super.r();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 s() {
      return (GlideRequest)super.s();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 u(@NonNull y0.f_2 option, @NonNull Object value) {
      return (GlideRequest)super.u(option, value);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 v(@NonNull y0.e_2 key) {
      return (GlideRequest)super.v(key);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 w() {
      return (GlideRequest)super.w();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 z(@NonNull y0.k_2 transformation) {
      // z goes through super.A with true as the second argument rather than a same-named
      // superclass call.
      return (GlideRequest)super.A(transformation, true);
   }
}
