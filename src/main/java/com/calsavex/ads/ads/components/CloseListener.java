/*
 * Callback run when the container is closed. It hides the ad by marking it not viewable, setting
 * its container state to "hidden", and then closing it. The variant only decides whether the html
 * is treated as an EndCard. Both branches run the same three steps in the same order.
 */
package com.calsavex.ads.ads.components;

import androidx.core.math.MathUtils;

import com.calsavex.ads.ads.Interstitial$InterstitialHtml;

public final class CloseListener extends MathUtils {
    public final Interstitial$InterstitialHtml html;
	public final int variant;
	
	public CloseListener(Interstitial$InterstitialHtml html, int variant) {
        super(0);
	
        this.variant = variant;
        this.html = html;
    }

    @Override
    public final void onClose() {
	    Interstitial$InterstitialHtml html;
	    
		switch (this.variant) {
		
			case 0:
		        html = this.html;
		
		        ((EndCard)html).setViewable(false);
                html.setContainerState("hidden");
		        ((Interstitial$InterstitialHtml)html).closeAd();
		        
		        break;
		        
		        
		    default:
		    	html = this.html;
		
		        html.setViewable(false);
                ((Interstitial$InterstitialHtml)html).setContainerState("hidden");
                html.closeAd();

		        break;
		}

	}
}
