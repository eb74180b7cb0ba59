package com.garlano.mytunerlib.billing.products

/** One part of the settings snapshot: the billing state, in the order the snapshot lists them (unset values are null); its callers read none by name. */
class BillingState(vararg val values: Any?)
