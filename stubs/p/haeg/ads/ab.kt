// Stand-in for the minified name p.haeg.ads.ab: the type R8 gave the status of the engine's
// requests where their callbacks (za) receive it; ResultStatus is it.
package p.haeg.ads

interface ab
