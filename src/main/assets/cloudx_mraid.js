// CloudX MRAID runtime (plain form), injected at document start by MraidJavaScriptBuilder, which
// fills the {{NAME}} placeholders. Calls from the creative go to the native side as JSON messages
// through the {{BRIDGE_NAME}} web message listener; the native side answers through
// mraid._internal.
(function () {
  if (window.mraid) return;
  var bridge = window["{{BRIDGE_NAME}}"];
  var debug = {{RENDERER_DEBUG}};
  var state = "loading";
  var viewable = false;
  var exposure = null;
  var volume = null;
  var placementType = {{PLACEMENT_TYPE}};
  var screenSize = { width: {{SCREEN_WIDTH}}, height: {{SCREEN_HEIGHT}} };
  var maxSize = { width: {{MAX_WIDTH}}, height: {{MAX_HEIGHT}} };
  var defaultPosition = { x: 0, y: 0, width: 0, height: 0 };
  var currentPosition = { x: 0, y: 0, width: 0, height: 0 };
  var orientation = { allowOrientationChange: true, forceOrientation: "none" };
  var listeners = {};
  var pending = [];
  var busy = false;

  function log(msg) { if (debug && window.console) console.log("[CloudX MRAID] " + msg); }

  function fire(event) {
    var args = Array.prototype.slice.call(arguments, 1);
    (listeners[event] || []).slice().forEach(function (fn) {
      try { fn.apply(null, args); } catch (e) { log("listener for " + event + " threw: " + e); }
    });
  }

  function send(message) {
    if (!bridge || !bridge.postMessage) { log("no native bridge for " + message.action); return; }
    pending.push(JSON.stringify(message));
    flush();
  }

  function flush() {
    if (busy || pending.length === 0) return;
    var next = pending.shift();
    busy = /"action":"(open|close|unload|setOrientationProperties)"/.test(next);
    bridge.postMessage(next);
    if (!busy) flush();
  }

  var mraid = {
    getVersion: function () { return "3.0"; },
    getState: function () { return state; },
    getPlacementType: function () { return placementType; },
    isViewable: function () { return viewable; },
    getAudioVolume: function () { return volume; },
    getScreenSize: function () { return { width: screenSize.width, height: screenSize.height }; },
    getMaxSize: function () { return { width: maxSize.width, height: maxSize.height }; },
    getDefaultPosition: function () { return JSON.parse(JSON.stringify(defaultPosition)); },
    getCurrentPosition: function () { return JSON.parse(JSON.stringify(currentPosition)); },
    getOrientationProperties: function () { return JSON.parse(JSON.stringify(orientation)); },
    getExpandProperties: function () { return { width: screenSize.width, height: screenSize.height, useCustomClose: false, isModal: true }; },
    getResizeProperties: function () { return null; },
    getLocation: function () { return -1; },
    supports: function (feature) {
      return feature === "inlineVideo" ? {{SUPPORTS_INLINE_VIDEO}} : false;
    },
    addEventListener: function (event, fn) {
      if (typeof fn !== "function") return;
      (listeners[event] = listeners[event] || []).push(fn);
    },
    removeEventListener: function (event, fn) {
      if (!listeners[event]) return;
      listeners[event] = fn ? listeners[event].filter(function (f) { return f !== fn; }) : [];
    },
    open: function (url) { send({ action: "open", url: url }); },
    close: function () { send({ action: "close" }); },
    unload: function () { send({ action: "unload" }); },
    expand: function () { send({ action: "unsupportedFeature", feature: "expand" }); },
    resize: function () { send({ action: "unsupportedFeature", feature: "resize" }); },
    useCustomClose: function () { send({ action: "unsupportedFeature", feature: "useCustomClose" }); },
    setResizeProperties: function () {},
    setExpandProperties: function () {},
    setOrientationProperties: function (props) {
      props = props || {};
      if (typeof props.allowOrientationChange === "boolean") orientation.allowOrientationChange = props.allowOrientationChange;
      if (typeof props.forceOrientation === "string") orientation.forceOrientation = props.forceOrientation;
      send({ action: "setOrientationProperties", allowOrientationChange: orientation.allowOrientationChange, forceOrientation: orientation.forceOrientation });
    },
    playVideo: function (url) { mraid.open(url); },
    storePicture: function () { fire("error", "storePicture is not supported", "storePicture"); },
    createCalendarEvent: function () { fire("error", "createCalendarEvent is not supported", "createCalendarEvent"); },
    _internal: {
      sdkVersion: {{SDK_VERSION}},
      ifa: {{IFA}},
      limitAdTracking: {{LIMIT_AD_TRACKING}},
      appId: {{APP_ID}},
      nativeCallComplete: function () { busy = false; flush(); },
      markReady: function () {
        if (state === "loading") state = "default";
        fire("ready");
      },
      onStateChange: function (newState) { state = newState; fire("stateChange", newState); },
      onViewableChange: function (isViewable) {
        if (viewable === isViewable) return;
        viewable = isViewable;
        fire("viewableChange", isViewable);
      },
      onExposureChange: function (value) {
        exposure = value;
        fire("exposureChange", value.exposedPercentage, value.visibleRectangle, value.occlusionRectangles);
      },
      onAudioVolumeChange: function (value) { volume = value; fire("audioVolumeChange", value); },
      setScreenSize: function (w, h) { screenSize = { width: w, height: h }; },
      setMaxSize: function (w, h) { maxSize = { width: w, height: h }; },
      setDefaultPosition: function (x, y, w, h) { defaultPosition = { x: x, y: y, width: w, height: h }; },
      setCurrentPosition: function (x, y, w, h) { currentPosition = { x: x, y: y, width: w, height: h }; },
      onSizeChange: function (w, h) { fire("sizeChange", w, h); },
      onError: function (message, action) { fire("error", message, action); },
      dispose: function () { listeners = {}; pending = []; busy = false; }
    }
  };

  window.addEventListener("error", function (e) {
    var t = e && e.target;
    if (t && t !== window && (t.tagName === "IMG" || t.tagName === "VIDEO" || t.tagName === "SOURCE")) {
      send({ action: "contentError", mediaType: t.tagName === "IMG" ? "image" : "video", src: t.src || t.currentSrc || "", error: "Failed to load" });
    }
  }, true);

  window.mraid = mraid;
  log("runtime installed (" + placementType + ")");
})();
