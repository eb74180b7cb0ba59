/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package com.tordato.countryradios.base.viewmodel;

public interface ViewModelMarker {
}
