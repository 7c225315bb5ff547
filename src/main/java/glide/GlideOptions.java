/*
 * Subclass of q1.f_2 whose overrides return GlideOptions, so a chain of option calls keeps this
 * type. Most overrides call the matching superclass method and cast the result. The cast throws
 * ClassCastException if the superclass returns an object of another class.
 */
package glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public final class GlideOptions extends q1.f_2 {
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 B() {
      return (GlideOptions)super.B();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final GlideOptions a(@NonNull q1.a_2<?> options) {
      return (GlideOptions)super.a(options);
   }
   
   @Override
   @NonNull
   public final q1.a_2 b() {
      return (GlideOptions)super.b();
   }
   
   @Override
   @CheckResult
   public final Object clone() throws CloneNotSupportedException {
      // clone delegates to super.d_5 rather than super.clone, so both copy entry points share one
      // superclass path.
      return (GlideOptions)super.d_5();
   }
   
   @Override
   @CheckResult
   public final q1.a_2 d_5() {
      return (GlideOptions)super.d_5();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 e(@NonNull Class resourceClass) {
      return (GlideOptions)super.e(resourceClass);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 f(@NonNull a1.m_2 strategy) {
      return (GlideOptions)super.f(strategy);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 i(@NonNull h1.l_2 strategy) {
      return (GlideOptions)super.i(strategy);
   }
   
   @Override
   @NonNull
   public final q1.a_2 l() {
      // Unlike the other overrides, l does not call the superclass. It sets the inherited field v
      // directly and returns this without a cast.
      super.v = true;
      return this;
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 m() {
      return (GlideOptions)super.m();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 n() {
      return (GlideOptions)super.n();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 o() {
      return (GlideOptions)super.o();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 q(int width, int height) {
      return (GlideOptions)super.q(width, height);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 r() {
      return (GlideOptions)super.r();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 s() {
      return (GlideOptions)super.s();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 u(@NonNull y0.f_2 option, @NonNull Object value) {
      return (GlideOptions)super.u(option, value);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 v(@NonNull y0.e_2 key) {
      return (GlideOptions)super.v(key);
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 w() {
      return (GlideOptions)super.w();
   }
   
   @Override
   @CheckResult
   @NonNull
   public final q1.a_2 z(@NonNull y0.k_2 transformation) {
      // z has no same-named superclass call. It goes through A, passing true as the second
      // argument.
      return (GlideOptions)super.A(transformation, true);
   }
}
