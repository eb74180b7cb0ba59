package com.garlano.mytuner.dataprovider.db.objects.userdata

/** The name part of the code gives [UserSelectedEntity.MediaType]: a favourite's media type. */
typealias EntityType = UserSelectedEntity.MediaType
