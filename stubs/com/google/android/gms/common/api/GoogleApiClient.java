// Stand-in for the Google Play services client: the handle that GameHelper gives to Games.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
