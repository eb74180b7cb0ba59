package com.garlano.mytunerlib.user.session.account

/** The user account a settings snapshot belongs to; its callers read no member. */
class UserAccount
