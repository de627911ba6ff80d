/*
 * Stand-in for the composer's quick camera (the device camera cannot be had here): a plain
 * preview area and a capture button; a capture writes a solid-colour JPEG into the app's cache
 * and hands its file back as the captured photo. A tap on the preview expands or collapses it.
 */
package com.facebook.composer.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ComposerQuickCamFragment extends FbFragment {
  private ComposerQuickCamFragment$QuickCamCallBack callBack;
  private View cameraPreview;
  private boolean expanded;

  public void setCallBack(ComposerQuickCamFragment$QuickCamCallBack callBack) {
    this.callBack = callBack;
  }

  public View getCameraPreview() {
    return cameraPreview;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.composer_quick_cam, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    cameraPreview = view.findViewById(R.id.quick_cam_preview);
    cameraPreview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        expanded = !expanded;
        callBack.onExpandChanged(expanded);
      }
    });
    view.findViewById(R.id.quick_cam_capture).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callBack.onMediaCaptured(capture());
      }
    });
    view.findViewById(R.id.quick_cam_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callBack.onDismissed();
      }
    });
    callBack.onCameraViewCreated(view);
  }

  private Uri capture() {
    File file = new File(getActivity().getCacheDir(), "quick_cam_" + System.currentTimeMillis() + ".jpg");
    Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.DKGRAY);
    try (FileOutputStream out = new FileOutputStream(file)) {
      photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write the captured photo", e);
    }
    return Uri.fromFile(file);
  }
}
