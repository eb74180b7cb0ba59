package com.garlano.mytunerlib.core

/**
 * The callback that the two location sync jobs of the media service's lambda group (task 3) share
 * with their result list. The first commit names it only as that task's capture and calls none
 * of its members, so it holds nothing.
 */
open class DelayedDispatcher
