// Stand-in for the Matomo Android SDK (not served by any registry): reports the app's download
// (install) to the tracker.
package org.matomo.sdk.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class DownloadTracker {
  public interface Extra {
    String buildExtraIdentifier();

    class ApkChecksum implements Extra {
      private final Context context;

      public ApkChecksum(Context context) {
        this.context = context;
      }

      @Override
      public String buildExtraIdentifier() {
        // This stub returns the package name, unlike the Matomo SDK, whose ApkChecksum builds a
        // checksum of the app's APK file.
        return context.getPackageName();
      }
    }
  }

  public final Object mTrackOnceLock = new Object();
  public final SharedPreferences mPreferences;
  public final PackageInfo mPkgInfo;
  private final Tracker tracker;

  public DownloadTracker(Tracker tracker) {
    this.tracker = tracker;
    Context context = tracker.getContext();
    this.mPreferences = context.getSharedPreferences("org.matomo.sdk", Context.MODE_PRIVATE);
    PackageInfo info;
    try {
      info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(e);
    }
    this.mPkgInfo = info;
  }

  public void trackNewAppDownload(TrackMe baseTrackMe, Extra extra) {
    tracker.track(new TrackMe(baseTrackMe).set(QueryParams.DOWNLOAD,
        "http://" + mPkgInfo.packageName + ":" + mPkgInfo.versionCode + "/" + extra.buildExtraIdentifier()));
  }
}
