// Stand-in for Google Play services' Api (play-services-base, not in the build): names an API a
// GoogleApiClient is built with, and the type of the options it takes.
package com.google.android.gms.common.api;

public final class Api<O> {
}
