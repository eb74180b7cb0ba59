/*
 * Adapts a ConsentAction to a view click listener; each click calls the action's invoke and drops
 * its result.
 */
package com.tordato.countryradios.screens.datacollection.consent;

import android.view.View;

public final class ConsentActionClickListener implements View.OnClickListener {
  public final int id;
  public final ConsentAction action;

  public ConsentActionClickListener(ConsentAction action, int id) {
    this.id = id;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    int id = this.id;
    ConsentAction action = this.action;
    // Both branches call invoke the same way, so id does not change what a click does.
    switch (id) {
      case 0:
        {
          action.invoke();
          return;
        }
      default:
        {
          action.invoke();
          return;
        }
    }
  }
}
