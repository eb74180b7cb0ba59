/*
 * Advances a critically damped spring by an elapsed time and returns the new position and velocity
 * packed into one long. Field a is the rest position, b the decay rate, and c records that the
 * rest-position check has already passed.
 */
package androidx.compose.animation.core;

public final class c0 {
    public float a;
    public double b;
    public boolean c;

    public final long a(float position, float velocity, long elapsedMillis) {
        // The check runs only once. Float.MAX_VALUE in a marks an unset rest position and aborts
        // with IllegalStateException.
        if (!this.c) {
            if (this.a == Float.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            this.c = true;
        }
        float displacement = position - this.a;
        double seconds = elapsedMillis / 1000.0d;
        double rate = this.b;
        double start = displacement;
        // Critically damped form: (x0 + (v0 + b * x0) * t) * e^(-b * t)
        double slope = rate * start + velocity;
        double linear = slope * seconds + start;
        double newDisplacement = Math.exp(-rate * seconds) * linear;
        // decayed has the same value as newDisplacement. The velocity below is the time derivative
        // e^(-bt)*slope - b*e^(-bt)*linear. Example: b=1, x0=1, v0=0, t=0 gives position a+1 and
        // velocity 1 - 1 = 0.
        double decayed = Math.exp(-this.b * seconds) * linear;
        double negativeRate = -this.b;
        double newVelocity = Math.exp(negativeRate * seconds) * slope + decayed * negativeRate;
        long positionBits = Float.floatToRawIntBits((float) (newDisplacement + this.a));
        // New position in the high 32 bits, new velocity in the low 32 bits.
        return Float.floatToRawIntBits((float) newVelocity) & 0xffffffffL | positionBits << 32;
    }
}
