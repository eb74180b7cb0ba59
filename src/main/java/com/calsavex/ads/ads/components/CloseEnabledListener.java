/*
 * Callback run when an interstitial's close control becomes enabled. It marks the hosting activity
 * as closeable and attaches a key listener to the ad's web view. The variant fixed at construction
 * picks the key listener's second argument: 2 for variant 0, 1 for any other.
 */
package com.calsavex.ads.ads.components;

import android.view.View;

import androidx.preference.SeekBarPreference$2;

import com.calsavex.ads.DioGenericActivity;
import com.calsavex.ads.ads.Interstitial$InterstitialHtml;

import de.pellatec.truth.b0$a;

public final class CloseEnabledListener extends b0$a {
    public final Interstitial$InterstitialHtml html;
	public final int variant;
	
	public CloseEnabledListener(Interstitial$InterstitialHtml html, int variant) {
        super();
	
	    this.variant = variant;
	    this.html = html;
    }

    @Override
    public final void onCloseEnabled() {
	    Interstitial$InterstitialHtml html;
	
	    switch (this.variant) {
		
			case 0:
			    // EndCard constructs variant 0 with itself, so the html is treated as an EndCard
			    // here.
			    html = (EndCard) this.html;
		
		        // Both steps are skipped when no activity is attached, and the key listener also
		        // needs a web view.
		        if ((DioGenericActivity)html.activity != null) {
        	        html.activity.closeEnabled = true;
        	        if ((View)html.webView != null) {
        	            html.webView.setOnKeyListener(new SeekBarPreference$2(this, 2));
        	        }
        	    }

	        break;
	        
	        
	        default:
	        	html = this.html;
			
			    if ((DioGenericActivity)html.activity != null) {
        	        html.activity.closeEnabled = true;
        	        if ((View)html.webView != null) {
        	            html.webView.setOnKeyListener(new SeekBarPreference$2(this, 1));
        	        }
        	    }
        	    
        	    break;
		
		}
    
	}
    
}
