/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves.
 * A small working cropper: with no source uri it asks for an image (ACTION_GET_CONTENT), cuts the
 * largest centred rectangle of the fixed aspect ratio (the whole image when the ratio is not
 * fixed), writes it as JPEG to the options' outputUri and returns CropImage.ActivityResult.
 * There is no interactive crop window; the guidelines option is carried but not drawn.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
  static final int PICK_IMAGE_REQUEST_CODE = 200;

  private Uri sourceUri;
  private CropImageOptions options;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
    if (bundle != null) {
      sourceUri = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
      options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
    }
    if (options == null) {
      options = new CropImageOptions();
    }
    if (savedInstanceState != null) {
      return;
    }
    if (sourceUri == null || sourceUri.equals(Uri.EMPTY)) {
      Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
      pick.setType("image/*");
      startActivityForResult(Intent.createChooser(pick, "Select source"), PICK_IMAGE_REQUEST_CODE);
    } else {
      cropAndFinish(sourceUri);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != PICK_IMAGE_REQUEST_CODE) {
      return;
    }
    if (resultCode != RESULT_OK || data == null || data.getData() == null) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    sourceUri = data.getData();
    cropAndFinish(sourceUri);
  }

  /** The largest centred rectangle of the given width:height ratio inside width x height. */
  static Rect centredRect(int width, int height, int ratioX, int ratioY) {
    int cropWidth = width;
    int cropHeight = (int) ((long) width * ratioY / ratioX);
    if (cropHeight > height) {
      cropHeight = height;
      cropWidth = (int) ((long) height * ratioX / ratioY);
    }
    int left = (width - cropWidth) / 2;
    int top = (height - cropHeight) / 2;
    return new Rect(left, top, left + cropWidth, top + cropHeight);
  }

  private void cropAndFinish(Uri source) {
    Uri output = options.outputUri;
    try {
      Bitmap bitmap;
      try (InputStream in = getContentResolver().openInputStream(source)) {
        bitmap = BitmapFactory.decodeStream(in);
      }
      if (bitmap == null) {
        throw new IllegalStateException("Failed to decode image: " + source);
      }
      Rect rect = options.fixAspectRatio
          ? centredRect(bitmap.getWidth(), bitmap.getHeight(), options.aspectRatioX, options.aspectRatioY)
          : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
      if (output == null || output.equals(Uri.EMPTY)) {
        output = Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
      }
      try (OutputStream out = getContentResolver().openOutputStream(output)) {
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      Intent result = new Intent();
      result.putExtras(getIntent());
      result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, output, null, rect));
      setResult(RESULT_OK, result);
    } catch (Exception e) {
      Intent result = new Intent();
      result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, output, e, null));
      setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
    }
    finish();
  }
}
