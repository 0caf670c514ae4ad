package com.mibeza.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The host's part of the start command: launches the app's launcher activity, follows each
 * activity the app starts, applies the steps (type ID TEXT, click ID [N], clicktext TEXT, rotate
 * land|port, scroll LIST N, select SPINNER N, open CLASS, back, wait MS), and after
 * each one prints the screen (activity, fragments, dialog, each visible view's id and text) and
 * writes a PNG of it to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class HostSession {
  static final String STEPS_PROPERTY = "mibeza.steps";

  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private int shot;
  private String lastToast;

  @Test
  public void run() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The device: online, with an id of its own.
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
    // As Android does before the first activity: the manifest's content providers (Firebase's init).
    for (android.content.pm.ProviderInfo provider : context.getPackageManager()
        .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
      Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
    }
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    open(launch);
    show("start");
    String source = System.getProperty(STEPS_PROPERTY);
    BufferedReader steps = source.equals("-") ? new BufferedReader(new InputStreamReader(System.in))
        : Files.newBufferedReader(Path.of(source));
    for (String line = steps.readLine(); line != null; line = steps.readLine()) {
      String step = line.trim();
      if (step.isEmpty() || step.startsWith("#")) {
        continue;
      }
      String[] parts = step.split("\\s+", 3);
      switch (parts[0]) {
        case "type":
          ((TextView) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
          break;
        case "click":
          (parts.length > 2 ? nth(parts[1], Integer.parseInt(parts[2])) : find(parts[1])).performClick();
          break;
        case "clicktext":
          byText(root(), step.substring("clicktext".length()).trim()).performClick();
          break;
        case "rotate":
          // Turns the device (land or port); the activity gets the change as its manifest declares.
          RuntimeEnvironment.setQualifiers(parts[1].equals("land") ? "+land" : "+port");
          top();
          stack.peek().configurationChange();
          break;
        case "scroll":
          ((androidx.recyclerview.widget.RecyclerView) find(parts[1])).scrollToPosition(Integer.parseInt(parts[2]));
          break;
        case "back":
          // As Android does: a showing dialog takes the back press before its screen.
          Dialog dialog = shownDialog();
          if (dialog != null) {
            dialog.onBackPressed();
          } else {
            top().onBackPressed();
          }
          break;
        case "open":
          // As the activity manager's `am start -n`: any activity the manifest declares, by class name.
          String name = parts[1].startsWith(".") ? context.getPackageName() + parts[1] : parts[1];
          android.content.ComponentName component = new android.content.ComponentName(context.getPackageName(), name);
          context.getPackageManager().getActivityInfo(component, 0);
          open(new Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
          break;
        case "select":
          ((android.widget.AdapterView<?>) find(parts[1])).setSelection(Integer.parseInt(parts[2]));
          break;
        case "wait":
          settle(Long.parseLong(parts[1]));
          break;
        default:
          System.out.println("unknown step: " + step);
      }
      settle(200);
      show(step);
    }
  }

  private void open(Intent intent) throws ClassNotFoundException {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // As the activity manager does with the intent's flags: CLEAR_TASK finishes every followed
    // screen; CLEAR_TOP finishes a followed instance of this activity and the screens above it.
    boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
        && stack.stream().anyMatch(controller -> controller.get().getClass() == type);
    while (!stack.isEmpty() && (clearTask || clearTop)) {
      ActivityController<? extends Activity> cleared = stack.pop();
      clearTop &= cleared.get().getClass() != type;
      cleared.get().finish();
      cleared.destroy();
    }
    stack.push(Robolectric.buildActivity(type, intent).setup());
  }

  private Activity top() {
    while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
      stack.pop().destroy();
    }
    return stack.isEmpty() ? null : stack.peek().get();
  }

  /** Lets time pass on the main looper and the app's own threads, following started activities. */
  private void settle(long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        open(next);
      }
    } while (System.currentTimeMillis() < end);
  }

  private View root() {
    Dialog dialog = shownDialog();
    return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
  }

  /** The dialog showing on the top screen, if any. */
  private Dialog shownDialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() && ownerOf(dialog) == top() ? dialog : null;
  }

  /** The activity a dialog was opened on: a dialog left showing on a closed screen isn't on top. */
  private static Activity ownerOf(Dialog dialog) {
    Context context = dialog.getContext();
    while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }

  private static int idOf(String idName) {
    Context context = RuntimeEnvironment.getApplication();
    return context.getResources().getIdentifier(idName, "id", context.getPackageName());
  }

  private View find(String idName) {
    int id = idOf(idName);
    View view = root().findViewById(id);
    if (view == null) {
      view = top().getWindow().getDecorView().findViewById(id);
    }
    if (view == null) {
      throw new IllegalStateException("no view with id " + idName + " on this screen");
    }
    return view;
  }

  /**
   * The index-th visible view (from 0, in screen order) with this id, for rows that repeat an id,
   * or its nearest clickable parent.
   */
  private View nth(String idName, int index) {
    int id = idOf(idName);
    java.util.List<View> found = new java.util.ArrayList<>();
    collect(root(), v -> v.getId() == id, found);
    if (found.size() <= index) {
      throw new IllegalStateException("no view " + index + " with id " + idName + " on this screen");
    }
    return clickable(found.get(index));
  }

  /** The first visible view showing this text, or its nearest clickable parent (a list row, a tab). */
  private View byText(View root, String text) {
    java.util.List<View> found = new java.util.ArrayList<>();
    collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text), found);
    if (found.isEmpty()) {
      throw new IllegalStateException("no view with text " + text + " on this screen");
    }
    return clickable(found.get(0));
  }

  /** The view itself when it takes clicks, else its nearest parent that does. */
  private static View clickable(View view) {
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    return view;
  }

  private void collect(View view, java.util.function.Predicate<View> test, java.util.List<View> found) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (test.test(view)) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), test, found);
      }
    }
  }

  private void show(String step) throws Exception {
    Activity activity = top();
    StringBuilder out = new StringBuilder("== after: ").append(step).append('\n');
    if (activity == null) {
      System.out.println(out.append("(the app has closed)"));
      return;
    }
    out.append("activity ").append(activity.getClass().getName()).append('\n');
    if (activity instanceof FragmentActivity) {
      for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        out.append(fragment instanceof DialogFragment ? "dialog " : "fragment ")
            .append(fragment.getClass().getName()).append('\n');
      }
    }
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && !toast.equals(lastToast)) {
      out.append("toast ").append(toast).append('\n');
    }
    lastToast = toast;
    View root = root();
    describe(root, out, "  ");
    System.out.print(out);
    File dir = new File("target/screens");
    dir.mkdirs();
    if (root.getWidth() == 0) {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
    }
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File(dir, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
    try (FileOutputStream stream = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    System.out.println("screen saved: " + png.getPath());
  }

  private void describe(View view, StringBuilder out, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
      out.append(indent).append(view.getResources().getResourceEntryName(view.getId()));
      if (view instanceof TextView) {
        out.append(": ").append(((TextView) view).getText());
      }
      out.append('\n');
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(indent).append("\"").append(((TextView) view).getText()).append("\"\n");
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        describe(group.getChildAt(i), out, indent);
      }
    }
  }
}
