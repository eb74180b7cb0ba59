// Stand-in for Yandex ads's AdInfo (an ad network's SDK, not served here), as the
// ad quality SDK hands it on; none of its members is called.
package com.yandex.mobile.ads.common;

public class AdInfo {
}
