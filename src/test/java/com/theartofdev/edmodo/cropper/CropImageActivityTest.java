package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** The cropper stand-in cuts the centred square the profile asks for and writes it as JPEG. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class CropImageActivityTest {

  @Test
  public void cropsTheCentredSquareIntoTheOutputUri() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // 300 x 100: left third red, middle third green, right third blue
    Bitmap source = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 300; x++) {
      for (int y = 0; y < 100; y++) {
        source.setPixel(x, y, x < 100 ? Color.RED : x < 200 ? Color.GREEN : Color.BLUE);
      }
    }
    File in = new File(app.getCacheDir(), "source.png");
    try (FileOutputStream out = new FileOutputStream(in)) {
      source.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    File cropped = new File(app.getCacheDir(), "cropped.jpg");

    CropImageOptions options = new CropImageOptions();
    options.outputUri = Uri.fromFile(cropped);
    options.guidelines = CropImageView.Guidelines.ON;
    options.aspectRatioX = 1;
    options.aspectRatioY = 1;
    options.fixAspectRatio = true;
    options.validate();
    Bundle bundle = new Bundle();
    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri.fromFile(in));
    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
    Intent intent = new Intent(app, CropImageActivity.class).putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);

    Activity activity = Robolectric.buildActivity(CropImageActivity.class, intent).create().get();
    CropImage.ActivityResult result = shadowOf(activity).getResultIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
    assertNotNull(result);
    assertEquals(String.valueOf(result.getError()), Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(Uri.fromFile(cropped), result.getUri());
    assertEquals(100, result.getCropRect().left);

    Bitmap written;
    try (FileInputStream in2 = new FileInputStream(cropped)) {
      written = BitmapFactory.decodeStream(in2);
    }
    assertEquals(100, written.getWidth());
    assertEquals(100, written.getHeight());
    int centre = written.getPixel(50, 50);
    // JPEG keeps the colour close: green dominates
    assertEquals(true, Color.green(centre) > 200 && Color.red(centre) < 60 && Color.blue(centre) < 60);
  }

  @Test
  public void withoutASourceItAsksForAnImage() {
    Application app = RuntimeEnvironment.getApplication();
    Bundle bundle = new Bundle();
    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, null);
    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, new CropImageOptions());
    Intent intent = new Intent(app, CropImageActivity.class).putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
    Activity activity = Robolectric.buildActivity(CropImageActivity.class, intent).create().get();
    Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("image/*", pick.getType());
  }
}
