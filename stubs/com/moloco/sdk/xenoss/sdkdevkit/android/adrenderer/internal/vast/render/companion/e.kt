// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): a
// companion ad's result: d failed (a the error), a shown, c clicked, b closed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

interface e
