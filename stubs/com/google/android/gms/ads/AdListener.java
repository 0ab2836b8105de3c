/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the banner stays empty
 * and nothing loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
}
