package com.garlano.mytunerlib.core

/**
 * The callback that the two location sync jobs of the media service's lambda group (task 3) share
 * with their result list. The app's sources name it only as that task's capture and call none
 * of its members, so it holds nothing.
 */
open class DelayedDispatcher
