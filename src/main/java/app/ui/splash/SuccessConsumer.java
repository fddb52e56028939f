package app.ui.splash;

import f.i.a.l;
import f.i.b.h_2;

public final class SuccessConsumer implements e.c.r.b_2 {

   public final l function;

   public SuccessConsumer(l function) {
      this.function = function;
   }

   @Override
   public final void c(Object value) {
      Object result = this.function.b(value);
      h_2.d(result, "invoke(...)");
   }
}
