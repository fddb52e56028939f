package app.main.ads;

import f.i.a.l;

public final class ErrorLogFunctionAlt extends f.i.b.g_2 implements l<Throwable, f.g_2> {
  public static final ErrorLogFunctionAlt INSTANCE = new ErrorLogFunctionAlt();

  @Override
  public f.g_2 b(Throwable throwable) {
    i.a.a_2.c(throwable);
    return f.g_2.a;
  }

  public ErrorLogFunctionAlt() {
    super(1, i.a.a_2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
  }
}
