// Stand-in for the minified name kotlinx.coroutines.flow.l1: the command a sharing strategy gives a
// shared flow (start, stop, stop and reset the replay cache), the served SharingCommand.
package kotlinx.coroutines.flow

typealias l1 = SharingCommand
