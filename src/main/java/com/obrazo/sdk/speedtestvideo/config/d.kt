package com.obrazo.sdk.speedtestvideo.config

import com.cyleren.ContributionRefresh
import com.cyleren.NetworkContribution

/**
 * A task the measurement SDK posts on a contribution's executor, by kind. Kind 4: the follow-up
 * that the SDK posts after a contribution's refresh once its evaluator has said it is evaluable;
 * it runs the contribution's handler without asking the evaluator again.
 */
class d(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> ContributionRefresh(true, target as NetworkContribution).run()
            else -> throw UnsupportedOperationException("speedtestvideo.config.d: kind $kind is not written")
        }
    }
}
