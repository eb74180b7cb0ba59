/*
 * Builds one of two view models, chosen by the type code given at construction, handing each the
 * stored argument cast to the class its constructor needs.
 */
package com.tordato.countryradios.screens.buypremium;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p1;

import com.garlano.coreprovider.billing.BillingListenerRegistry;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.screens.podcasts.PodcastDetailLoadViewModel;

public final class ViewModelFactory implements p1 {
    public final int type;
    public final Object arg;

    @Override
    public final ViewModel c(Class modelClass) {
        switch (type) {
            case 0:
                return new BuyPremiumViewModel((BillingListenerRegistry) arg);
            default:
                // Every type other than 0 lands here, so arg must then be a Podcast or the cast
                // throws ClassCastException.
                return new PodcastDetailLoadViewModel((Podcast) arg);
        }
    }

    public ViewModelFactory(final Object arg, final int type) {
        this.type = type;
        this.arg = arg;
    }
}
