/*
 * Back-press callback whose handler depends on the mode set by its constructor. The function-based
 * variant starts enabled and passes this callback to the function. The navigation-based variant
 * starts disabled and calls e() on the stored object.
 */
package androidx.activity;

public final class l0 extends OnBackPressedCallback {
    // 0: b is a kotlin.jvm.functions.l invoked with this callback; 1: b is an androidx.navigation.r.
    public final int a;
    public final Object b;

    public l0(kotlin.jvm.functions.l onBack) {
        super(true);
        this.a = 0;
        this.b = onBack;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.a) {
            case 1:
                ((androidx.navigation.r) this.b).e();
                break;
            default:
                ((kotlin.jvm.functions.l) this.b).invoke(this);
                break;
        }
    }

    public l0(androidx.navigation.r navigation) {
        super(false);
        this.a = 1;
        this.b = navigation;
    }
}
