package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorReportRef extends FunctionReferenceImpl implements Function1<Throwable, Unit> {

    public static final ErrorReportRef INSTANCE = new ErrorReportRef();

    public ErrorReportRef() {

        super(1, i.a.a_2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Throwable p1) {
        i.a.a_2.c(p1);
        return Unit.INSTANCE;
    }
}
