/*
 * Single-method factory returning a Shader for a given boolean direction flag.
 */
package io.bidmachine.rendering.internal.gradient;

import android.graphics.Shader;

public interface GradientShaderFactory {

    Shader createShader(boolean reverseDirection);
}
