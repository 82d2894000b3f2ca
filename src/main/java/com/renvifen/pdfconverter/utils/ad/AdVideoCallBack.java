// Stand-in: the ad network (Pangle / CSJ) is not rebuilt here; this callback belongs to
// TTAdManagerHolder, which shows no ad.
package com.renvifen.pdfconverter.utils.ad;

public interface AdVideoCallBack {
    /**
     * Reports the end of a rewarded video; true when it was watched to the end.
     */
    void callback(boolean isDone);
}
