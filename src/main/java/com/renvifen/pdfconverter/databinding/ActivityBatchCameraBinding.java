/*
 * Binds the activity_batch_camera layout to typed fields: a SurfaceView named preview, two
 * AppCompatButtons, four ImageViews and a TextView named takeOverImgCount, all under a
 * LinearLayout root. inflate creates the tree from the layout resource, and bind resolves the
 * eight ids in a fixed order. An instance therefore exists only when every view was found. The
 * fields are final and set once in the private constructor, so the references stay fixed for the
 * life of the object.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityBatchCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton batchBtnOver;

  @NonNull
  public final ImageView btnBackAca;

  @NonNull
  public final AppCompatButton btnPhotoAca;

  @NonNull
  public final ImageView btnPisAca;

  @NonNull
  public final ImageView cameraFlashImg;

  /**
   * Only the reference is stored; this class does nothing with the SurfaceView's surface.
   */
  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final ImageView takeOverImg;

  @NonNull
  public final TextView takeOverImgCount;

  private ActivityBatchCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton batchBtnOver, @NonNull ImageView btnBackAca,
      @NonNull AppCompatButton btnPhotoAca, @NonNull ImageView btnPisAca,
      @NonNull ImageView cameraFlashImg, @NonNull SurfaceView preview,
      @NonNull ImageView takeOverImg, @NonNull TextView takeOverImgCount) {
    this.rootView = rootView;
    this.batchBtnOver = batchBtnOver;
    this.btnBackAca = btnBackAca;
    this.btnPhotoAca = btnPhotoAca;
    this.btnPisAca = btnPisAca;
    this.cameraFlashImg = cameraFlashImg;
    this.preview = preview;
    this.takeOverImg = takeOverImg;
    this.takeOverImgCount = takeOverImgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when asked, so bind always
    // sees the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_batch_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchCameraBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives the break
    // and can name the missing view.
    int id;
    missingId: {
      id = R.id.batch_btn_over;
      AppCompatButton batchBtnOver = rootView.findViewById(id);
      if (batchBtnOver == null) {
        break missingId;
      }

      id = R.id.btn_back_aca;
      ImageView btnBackAca = rootView.findViewById(id);
      if (btnBackAca == null) {
        break missingId;
      }

      id = R.id.btn_photo_aca;
      AppCompatButton btnPhotoAca = rootView.findViewById(id);
      if (btnPhotoAca == null) {
        break missingId;
      }

      id = R.id.btn_pis_aca;
      ImageView btnPisAca = rootView.findViewById(id);
      if (btnPisAca == null) {
        break missingId;
      }

      id = R.id.camera_flash_img;
      ImageView cameraFlashImg = rootView.findViewById(id);
      if (cameraFlashImg == null) {
        break missingId;
      }

      // Lookups run in the order the fields are listed, so if both preview and a later view are
      // missing, the exception names preview, the first one reached.
      id = R.id.preview;
      SurfaceView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.take_over_img;
      ImageView takeOverImg = rootView.findViewById(id);
      if (takeOverImg == null) {
        break missingId;
      }

      id = R.id.take_over_img_count;
      TextView takeOverImgCount = rootView.findViewById(id);
      if (takeOverImgCount == null) {
        break missingId;
      }

      return new ActivityBatchCameraBinding((LinearLayout) rootView, batchBtnOver, btnBackAca,
          btnPhotoAca, btnPisAca, cameraFlashImg, preview, takeOverImg, takeOverImgCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message such as one ending in id/preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
