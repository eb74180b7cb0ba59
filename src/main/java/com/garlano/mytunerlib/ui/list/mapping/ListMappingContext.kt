package com.garlano.mytunerlib.ui.list.mapping

/**
 * What a list's mapping flow (FlowTransform kind 5) is built with. The app's sources name it only
 * there and call none of its members, so it holds nothing.
 */
open class ListMappingContext
