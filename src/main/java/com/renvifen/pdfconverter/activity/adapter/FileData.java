package com.renvifen.pdfconverter.activity.adapter;

/**
 * Holder for one picked file of the upload screen. The screen only creates instances and keeps
 * them in a list, so it carries no fields.
 */
public class FileData {
}
