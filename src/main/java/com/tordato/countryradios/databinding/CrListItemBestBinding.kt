package com.tordato.countryradios.databinding

/** The search results' row binding, under the name of its layout (cr_list_item_best). */
typealias CrListItemBestBinding = BestListItemBinding
