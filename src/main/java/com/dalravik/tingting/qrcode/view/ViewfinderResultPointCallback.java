package com.dalravik.tingting.qrcode.view;

import com.google.a.p;
import com.google.a.q;

/**
 * Callback which is invoked when a possible result point (significant point in
 * the scanned image) is found.
 *
 */
public final class ViewfinderResultPointCallback implements q {
  private final ViewfinderView viewfinderView;

  public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Override
  public void foundPossibleResultPoint(p point) {
    viewfinderView.addPossibleResultPoint(point);
  }

}
