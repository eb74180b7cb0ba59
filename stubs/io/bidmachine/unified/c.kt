// Stand-in (ads SDK name) for the minified BidMachine name
// io.bidmachine.unified.c: a role the merged base class androidx.compose.runtime.tooling.b takes
// on; its callers reach the holder through its own type, so the role declares no member.
package io.bidmachine.unified

interface c
