package com.garlano.mytuner.dataprovider.db.objects.userdata

/** The name the preferences screen gives [UserSelectedEntity.MediaType]. */
typealias UserSelectedType = UserSelectedEntity.MediaType
