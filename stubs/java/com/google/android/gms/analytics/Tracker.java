// Stand-in for the unserved Google Analytics library; it does nothing (the app calls no member).
package com.google.android.gms.analytics;

public class Tracker {
}
