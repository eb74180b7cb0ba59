package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.testing.business.DataQualityValidator
import com.pelmelix.m2sdk.testing.viewmodel.DataQualityViewModel
import org.koin.dsl.module

/**
 * Data Quality Module
 *
 * Provides the data quality view model and validator.
 */
internal val DataQualityModule = module {
    // ViewModel for data quality operations
    factory {
        // A factory builds a new instance on every request, so callers never share state.
        DataQualityViewModel()
    }

    // Business logic validator
    factory {
        // Needs CellInfoCollector bound in another module.
        DataQualityValidator(get<CellInfoCollector>())
    }
}
