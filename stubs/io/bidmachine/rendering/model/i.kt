// Stand-in for the minified name io.bidmachine.rendering.model.i (the ad renderer,
// not served): the kind of animation an ad form's view runs, as it comes into view or leaves it.
package io.bidmachine.rendering.model

enum class i { Appear, Disappear }
