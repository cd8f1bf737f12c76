// Stand-in for the publisher's SDK application, which is not rebuilt: a plain Application.
package com.newsea.third.sdk;

import android.app.Application;

public class QiSuApplication extends Application {
}
