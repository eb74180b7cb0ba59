/*
 * Holds one SnackbarFactory, created at class initialization, for callers to pass to make.
 */
package com.tordato.countryradios.base.ui;

import org.jetbrains.annotations.NotNull;

/** @noinspection CodeBlock2Expr, MissingJavadoc, UnnecessaryModifier */
public abstract class SnackbarFactoryHolder {
    @NotNull
    public static final SnackbarFactory Companion = new SnackbarFactory();
}
