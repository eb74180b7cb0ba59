package com.garlano.mytunerlib.core

// The names EventLink.executeRequest gives the outcomes of an API call and of the operation it
// serves: the Success and Failure of Result2.
typealias ApiSuccess = Success
typealias ApiError = Failure
typealias OperationSucceeded = Success
typealias OperationFailed = Failure
