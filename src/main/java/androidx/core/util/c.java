package androidx.core.util;

import androidx.lifecycle.MutableLiveData;

import com.mibeza.utils.Resource;

/** The app's outlined helpers that the minifier parked here. */
public final class c {
  private c() {
  }

  /** Posts a Resource with the given status, data and message to the LiveData. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void b(String status, Object data, String message, MutableLiveData liveData) {
    liveData.postValue(new Resource(status, data, message));
  }

  /** Appends value, then suffix, and returns the text. */
  public static String a(StringBuilder builder, Object value, String suffix) {
    return builder.append(value).append(suffix).toString();
  }
}
