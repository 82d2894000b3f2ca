/*
 * Receives the position and file name of a tapped record from RecordAdapter.
 */
package com.renvifen.pdfconverter.activity.adapter.inter;

public interface RecordCallBcak {
    void recordBack(int position,String fileName);
}
