package com.cyleren

/** A task of the SDK's service, kept on the service locator; kind tells which. */
class ServiceTask(val serviceLocator: SdkServiceLocator, val kind: Int)
