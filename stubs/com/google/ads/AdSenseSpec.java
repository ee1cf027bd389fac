/*
 * Every setter drops its argument and returns the same object, so chained configuration calls run
 * but store nothing.
 */
package com.google.ads;

/**
 * Stand-in for the AdSense ad SDK, an ad service that no registry serves: it only takes the
 * settings that the app chains onto it. It reaches no ad server and shows no ads.
 */
public class AdSenseSpec {

	public enum AdType { TEXT_IMAGE }

	public enum ExpandDirection { TOP }

	public enum AdFormat { FORMAT_320x50 }

	public AdSenseSpec(String clientId) {
	}

	public AdSenseSpec setCompanyName(String companyName) {
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		return this;
	}

	public AdSenseSpec setExpandDirection(ExpandDirection expandDirection) {
		return this;
	}

	public AdSenseSpec setChannel(String channel) {
		return this;
	}

	public AdSenseSpec setColorBackground(String color) {
		return this;
	}

	public AdSenseSpec setColorBorder(String color) {
		return this;
	}

	public AdSenseSpec setColorLink(String color) {
		return this;
	}

	public AdSenseSpec setColorText(String color) {
		return this;
	}

	public AdSenseSpec setColorUrl(String color) {
		return this;
	}

	public AdSenseSpec setAdFormat(AdFormat adFormat) {
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		return this;
	}
}
