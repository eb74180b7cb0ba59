// Stand-in for a minified class of the data SDK (not served): the device detector
// the media service's lambda group's last task reads.
package io.ipinfo.device

open class u
