// Minified name io.bidmachine.media3.extractor.t (the ad SDK's copy of media3's SeekMap, held by no
// source file): how a stream can be sought, as an extractor hands it to its output.
package io.bidmachine.media3.extractor

interface t
