/*
 * Empty final class with nothing declared in its body.
 */
package com.tordato.countryradios.screens.survey;

public final class SurveyStub {
}
