// Stand-in for the unserved analytics library of this package; it does nothing (the app calls no member).
package com.google.android.gms.analytics;

public class Tracker {
}
