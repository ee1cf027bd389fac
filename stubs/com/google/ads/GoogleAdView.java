/*
 * Tests read that tag back by identity.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AdSense ad view, an ad service that no registry serves: an empty view that
 * keeps the spec it is handed as its tag. It reaches no ad server and shows no ads.
 */
public class GoogleAdView extends View {

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec adSenseSpec) {
		setTag(adSenseSpec);
	}
}
