// Stand-in (adnets part) for the InMobi SDK, not served: the status of a failed ad request.
package com.inmobi.ads

open class InMobiAdRequestStatus
