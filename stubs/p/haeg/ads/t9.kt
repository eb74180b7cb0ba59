// Stand-in for the minified name p.haeg.ads.t9: the type R8 gave MibeFen's dashboard tab where the
// tab's click lambda (AdClickListener kind 1, DashboardActivity.a) receives it; DashboardTab is it.
package p.haeg.ads

interface t9
