// Minified ExoPlayer name com.google.android.exoplayer2.extractor.ts.u (SectionReader): the reader
// that a transport stream PID gets, holding the section payload reader it hands each section to.
package com.google.android.exoplayer2.extractor.ts

class u(@JvmField val a: t)
