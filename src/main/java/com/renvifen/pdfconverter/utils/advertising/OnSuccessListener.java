// Stand-in: the ad network (CSJ) is not rebuilt here; this listener belongs to CSJAdvHelper,
// which shows no ad and always reports onFail.
package com.renvifen.pdfconverter.utils.advertising;

public interface OnSuccessListener {
    /**
     * The ad was shown to the end.
     */
    void onComplete(int index, int reward, boolean isTimeOver);

    /**
     * No ad was shown.
     */
    void onFail(int index);
}
