package io.bidmachine.rendering.model;

/** Stand-in for BidMachine rendering's event names: what the renderer reports to the ad's listeners. */
public enum RenderModel {
    OnStart, OnFirstQuartile, OnMidpoint, OnThirdQuartile, OnComplete, OnProgress, OnPause, OnResume,
    OnSkip, OnMute, OnUnMute
}
