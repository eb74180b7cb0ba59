package com.garlano.mytunerlib.ui.list.mapping

/**
 * What a list's mapping flow (FlowTransform kind 5) is built with. The first commit names it only
 * there and calls none of its members, so it holds nothing.
 */
open class ListMappingContext
