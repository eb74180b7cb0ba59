package com.cyleren

/** Refreshes a network contribution on its executor; force says whether to skip its evaluator. */
class ContributionRefresh(val force: Boolean, val contribution: NetworkContribution) : Runnable {
    override fun run() {
        if (force || contribution.evaluator.isEvaluable()) {
            contribution.handler?.run()
        }
    }
}
