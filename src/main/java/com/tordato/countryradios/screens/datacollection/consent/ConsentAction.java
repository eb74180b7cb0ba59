/*
 * Gathers several consent-screen callbacks into one no-argument function whose result depends on
 * id. The results are a header string, a string array taken from the launching intent, accepting
 * or declining consent and then closing the activity, or handing the activity to x.C.
 */
package com.tordato.countryradios.screens.datacollection.consent;

import com.tordato.radios.egypt.R;
import com.facebook.appevents.x;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentAction implements Function0 {
  // Selects which of the consent screen's actions this instance runs.
  public final int id;
  public final DataCollectionConsentActivity activity;

  public ConsentAction(DataCollectionConsentActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int id = this.id;
    Unit unit = Unit.INSTANCE;
    DataCollectionConsentActivity activity = this.activity;
    switch (id) {
      case 0:
        {
          return activity.getString(R.string.app_header_name);
        }
      case 1:
        {
          // Reads the string-array extra stored under com.appgen.geolocation in the intent that
          // started the activity.
          String[] stringArrayExtra = activity.getIntent().getStringArrayExtra("com.appgen.geolocation");
          // A missing extra yields an empty array, so callers never receive null.
          return stringArrayExtra == null ? new String[0] : stringArrayExtra;
        }
      case 2:
        {
          // Id 2 applies consent as true and id 3 as false; both then call finish on the activity.
          activity.applyConsent(true);
          activity.finish();
          return unit;
        }
      case 3:
        {
          activity.applyConsent(false);
          activity.finish();
          return unit;
        }
      default:
        {
          // Every id other than 0 to 3 ends up here.
          x.C(activity);
          return unit;
        }
    }
  }
}
