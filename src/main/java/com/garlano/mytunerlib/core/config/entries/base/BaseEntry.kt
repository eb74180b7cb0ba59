package com.garlano.mytunerlib.core.config.entries.base

/**
 * A request the sync client sends (ApiClient.buildRequest takes one); the subclasses are the
 * request kinds that SyncRepository tells apart.
 */
abstract class BaseEntry
