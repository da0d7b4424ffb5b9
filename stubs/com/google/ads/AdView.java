// Stand-in for AdMob's banner view; this build shows no banner ads.
package com.google.ads;

/**
 * A plain object here, unlike the AdMob class, which is a View.
 */
public class AdView {
}
