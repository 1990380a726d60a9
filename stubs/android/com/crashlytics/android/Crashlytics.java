// Stand-in for Crashlytics (com.crashlytics.sdk.android, not served here; its reports go to
// Google's servers): a kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
}
