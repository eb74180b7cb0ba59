package com.cyleren

/** The kinds of binding the SDK's task service accepts; its callers name none yet. */
enum class BinderType
